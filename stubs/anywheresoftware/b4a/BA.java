// Stand-in for the B4A runtime's BA (written from the app's calls): finds subs by name, raises
// events, parks and resumes resumable subs, and sends escaped exceptions to starter's
// Application_Error.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public static boolean debugMode = false;
    private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

    public HashMap<String, Method> htSubs;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final Context context;
    public final Object eventsTarget;
    public final String className;
    public Activity activity;
    public Service service;
    public BALayout vg;
    private Exception lastException;
    private final HashMap<Integer, IOnActivityResult> resultCallbacks = new HashMap<Integer, IOnActivityResult>();

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isService;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    /** A sub that waits: resume() runs its state machine from `state`. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public boolean completed;
        public Object returnValue;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    private static class Waiter {
        final String event; final BA ba; final ResumableSub rs; final Object sender;
        Waiter(String event, BA ba, ResumableSub rs, Object sender) {
            this.event = event; this.ba = ba; this.rs = rs; this.sender = sender;
        }
    }

    /** Activity or service BA; a process BA when processBA is null. */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        if (applicationContext == null && context != null) {
            applicationContext = context.getApplicationContext();
            packageName = applicationContext.getPackageName();
        }
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.eventsTarget = null;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (processBA != null)
            this.htSubs = processBA.htSubs;
        if (context instanceof Activity)
            this.activity = (Activity) context;
        if (context instanceof Service)
            this.service = (Service) context;
    }

    /** A class instance's BA: events are raised on eventsTarget. */
    public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.processBA = parentBA.processBA == null ? parentBA : parentBA.processBA;
        this.sharedProcessBA = parentBA.sharedProcessBA;
        this.context = parentBA.context;
        this.activity = parentBA.activity;
        this.vg = parentBA.vg;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public Activity getActivity() {
        if (activity != null)
            return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    /** The context dialogs and views need: the current activity, else the app. */
    public Context getUIContext() {
        Activity a = getActivity();
        return a != null ? a : (context != null ? context : applicationContext);
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * This stub ignores allowDuringPause and throwErrorIfMissingSub, so a missing sub gives null
     * even when the flag asks B4A to throw.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        event = event.toLowerCase(cul);
        Waiter w = takeWaiter(event, sender, this);
        try {
            if (w != null) {
                w.rs.resume(w.ba, params);
                return null;
            }
            return callSubByName(event, sender, params);
        } catch (Throwable t) {
            RuntimeException r = reportError(t);
            if (r != null)
                throw r;
            return null;
        }
    }

    private Object callSubByName(String event, Object sender, Object[] params) throws Exception {
        Object prev = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
                senderHolder.set(sender);
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m == null)
                return null;
            Object[] args = params == null ? new Object[0] : params;
            if (args.length != m.getParameterTypes().length)
                args = java.util.Arrays.copyOf(args, m.getParameterTypes().length);
            return m.invoke(eventsTarget, args);
        } finally {
            senderHolder.set(prev);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() { raiseEvent2(sender, true, event, false, params); }
        });
    }

    /**
     * Like B4A, this posts the event to the main thread, but this stub ignores container, taskId
     * and throwErrorIfMissingSub.
     */
    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    /** Parks a resumable sub until `event` is raised on this BA (from `sender` when given). */
    public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
        event = event.toLowerCase(cul);
        if (event.equals("complete") && sender instanceof ResumableSub && ((ResumableSub) sender).completed) {
            final Object value = ((ResumableSub) sender).returnValue;
            final BA b = ba; final ResumableSub r = rs;
            handler.post(new Runnable() {
                public void run() { resumeSafely(b, r, new Object[]{value}); }
            });
            return;
        }
        synchronized (waiters) {
            waiters.add(new Waiter(event, ba, rs, sender));
        }
    }

    private static Waiter takeWaiter(String event, Object sender, BA target) {
        synchronized (waiters) {
            for (int i = 0; i < waiters.size(); i++) {
                Waiter w = waiters.get(i);
                if (w.event.equals(event) && (target == null || w.ba == target)
                        && (w.sender == null || w.sender == sender)) {
                    waiters.remove(i);
                    return w;
                }
            }
        }
        return null;
    }

    /** Completes a resumable sub: a waiter on "complete" with this sub as sender gets the value. */
    public static void completeResumableSub(ResumableSub rs, Object value) {
        rs.completed = true;
        rs.returnValue = value;
        final Waiter w = takeWaiter("complete", rs, null);
        if (w != null) {
            final Object v = value;
            handler.post(new Runnable() {
                public void run() { resumeSafely(w.ba, w.rs, new Object[]{v}); }
            });
        }
    }

    public static void resumeSafely(BA ba, ResumableSub rs, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Throwable t) {
            RuntimeException r = ba.reportError(t);
            if (r != null)
                throw r;
        }
    }

    /** Thrown on after Application_Error has seen the error, so outer subs do not report it again. */
    public static class B4AUncaughtException extends RuntimeException {
        public B4AUncaughtException(Throwable cause) { super(cause); }
    }

    public RuntimeException reportError(Throwable t) {
        while ((t instanceof InvocationTargetException) && t.getCause() != null)
            t = t.getCause();
        if (t instanceof B4AUncaughtException)
            return (RuntimeException) t;
        BA pba = processBA == null ? this : processBA;
        pba.lastException = t instanceof Exception ? (Exception) t : new RuntimeException(t);
        java.io.StringWriter sw = new java.io.StringWriter();
        t.printStackTrace(new java.io.PrintWriter(sw));
        Log.e("B4A", sw.toString());
        boolean throwOn = true;
        try {
            Class<?> starter = Class.forName(packageName + ".starter");
            Method m = starter.getMethod("_application_error", anywheresoftware.b4a.objects.B4AException.class, String.class);
            anywheresoftware.b4a.objects.B4AException ex = new anywheresoftware.b4a.objects.B4AException();
            ex.setObject(pba.lastException);
            throwOn = (Boolean) m.invoke(null, ex, sw.toString());
        } catch (Throwable inner) {
            Log.e("B4A", "Application_Error failed", inner);
        }
        return throwOn ? new B4AUncaughtException(t) : null;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /**
     * The body is empty in this stub, so no paused state is kept and raiseEvent2 never holds back
     * an event for a paused activity.
     */
    public void setActivityPaused(boolean value) { }

    public void setLastException(Exception e) {
        (processBA == null ? this : processBA).lastException = e;
    }

    public Exception getLastException() {
        return (processBA == null ? this : processBA).lastException;
    }

    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        BA pba = processBA == null ? this : processBA;
        int code = (pba.resultCallbacks.size() + 1) & 0xffff;
        pba.resultCallbacks.put(code, callback);
        getActivity().startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BA pba = processBA == null ? this : processBA;
        IOnActivityResult c = pba.resultCallbacks.remove(requestCode);
        if (c != null)
            c.ResultArrived(resultCode, data);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }

    public static void LogInfo(String msg) { Log.i("B4A", msg); }
    public static void Log(String msg) { Log.i("B4A", msg); }
    public static void debugLine(String line) { }

    public static String ObjectToString(Object o) { return String.valueOf(o); }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        if (o instanceof Boolean) throw new NumberFormatException("Boolean is not a number");
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        return (long) ObjectToNumber(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
        return Double.toString(d);
    }
    public static String NumberToString(float f) { return NumberToString((double) f); }
    public static String NumberToString(int i) { return Integer.toString(i); }
    public static String NumberToString(long l) { return Long.toString(l); }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue()) return i;
            } else if (test instanceof String && v instanceof Number) {
                try { if (Double.parseDouble((String) test) == ((Number) v).doubleValue()) return i; } catch (NumberFormatException e) { }
            } else if (test != null && test.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public static String TypeToString(Object o, boolean clazz) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            try {
                if (sb.length() > 1) sb.append(", ");
                sb.append(f.getName()).append("=").append(f.get(o));
            } catch (IllegalAccessException e) { }
        }
        return sb.append("]").toString();
    }
}
