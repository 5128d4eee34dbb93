// Stand-in for Firebase Cloud Messaging (written from the app's calls): records the topics
// subscribed to, sends nothing.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class FirebaseMessagingWrapper {
    public final ArrayList<String> topics = new ArrayList<String>();
    public void Initialize(BA ba, String eventName) { }
    public void SubscribeToTopic(String topic) { topics.add(topic); }
}
