/*
 * Hosts the push-message wrapper in a service. On its first creation in the process, onCreate
 * builds the process BA and runs every module's process globals, which creates _fm. It then raises
 * service_create, which initializes _fm. _subscribetotopics calls into _fm, so it needs
 * service_create to have run first.
 */
package br.com.as2.aplicativos.daystickers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.FirebaseMessagingWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

/** Push messages: SubscribeToTopics subscribes the app to one topic named after its package. */
public class firebasemessaging extends Service {
    static firebasemessaging mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;
    public static FirebaseMessagingWrapper _fm;

    public static Class<?> getObject() {
        return firebasemessaging.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is set only on the first creation in the process; a later onCreate reuses it
        // and its loaded subs.
        if (processBA == null) {
            processBA = new BA(this, null, null, "br.com.as2.aplicativos.daystickers", "br.com.as2.aplicativos.daystickers.firebasemessaging");
            // This must come before service_create: _fm is created in _process_globals, and
            // _service_create calls Initialize on it.
            main.initializeProcessGlobals();
            processBA.loadHtSubs(this.getClass());
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: after the system kills the service, it does not recreate it on its
        // own.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static String _process_globals() throws Exception {
        _fm = new FirebaseMessagingWrapper();
        return "";
    }

    public static String _service_create() throws Exception {
        _fm.Initialize(processBA, "fm");
        return "";
    }

    public static String _subscribetotopics() throws Exception {
        _fm.SubscribeToTopic(BA.packageName);
        return "";
    }
}
