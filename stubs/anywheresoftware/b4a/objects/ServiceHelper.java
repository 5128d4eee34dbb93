// Stand-in for the B4A runtime's service helper (written from the app's calls): starter runs
// first; services and activities started before it wait until its Service_Create has run.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ServiceHelper {
    public int AutomaticForegroundMode;
    private final Service service;

    public ServiceHelper(final Service service) {
        this.service = service;
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    Common.runPendingCalls(service.getClass(), (BA) service.getClass().getField("processBA").get(null));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public static void init() { }

    public void StopAutomaticForeground() { service.stopForeground(true); }

    public static class StarterHelper {
        private static boolean starterReady;
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        private static void startStarter(Context context) {
            try {
                context.startService(new Intent(context, Class.forName(BA.packageName + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        /** Called when starter's Service_Create has run: whatever waited for it runs now. */
        public static void runWaitForLayouts() {
            starterReady = true;
            ArrayList<Runnable> list = new ArrayList<Runnable>(waiting);
            waiting.clear();
            for (Runnable r : list)
                r.run();
        }

        public static void addWaitForLayout(Runnable r) {
            if (starterReady) r.run();
            else waiting.add(r);
        }

        public static void removeWaitForLayout() { }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterReady)
                return false;
            handleStart.run();
            return true;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
            if (starterReady)
                return true;
            startStarter(processBA.context);
            return false;
        }

        /** True when the activity may go on now; else it goes on once starter is ready. */
        public static boolean startFromActivity(Activity activity, BA processBA, final Runnable wl, boolean isStarter) {
            if (starterReady)
                return true;
            waiting.add(new Runnable() {
                public void run() { BA.handler.postDelayed(wl, 5); }
            });
            startStarter(activity);
            return false;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> baClass) {
            context.startService(intent);
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = (Intent) intent.getParcelableExtra("b4a_internal_intent");
            w.setObject(intent);
            return w;
        }
    }
}
