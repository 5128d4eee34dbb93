// Stand-in for Firebase Analytics (written from the app's calls): records what was sent, sends
// nothing.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class FirebaseAnalyticsWrapper {
    public final ArrayList<Object[]> sent = new ArrayList<Object[]>();
    public void Initialize() { }
    public void SendEvent(String event, Map parameters) {
        sent.add(new Object[]{event, parameters == null || !parameters.IsInitialized() ? null : parameters.getObject()});
    }
}
