// Stand-in for Play billing (written from the app's calls): there is no store here, so it
// answers unpaid: nothing is ever bought.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class BillingClientWrapper {
    public void Initialize(BA ba, String eventName) { }
}
