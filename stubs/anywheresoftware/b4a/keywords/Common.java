// Stand-in for the B4A runtime's keywords (written from the app's calls): dialogs are real
// Android dialogs, services start through the OS, resumable subs park on BA.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Most keywords run straight on Android. Dialog choices raise an event on the caller's BA with the
 * dialog as sender, bitmaps come from assets or plain files, and calls to a module go through its
 * static processBA field. CallSubDelayed queues the sub name in pendingCalls for a service that is
 * not running, and the queue is replayed only when runPendingCalls is called for that class.
 */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final String TAB = "\t";
    public static float Density = 1;
    public static final File File = null;
    public static final DateTime DateTime = null;
    public static final B4AApplication Application = null;
    public static final TypefaceWrapper Typeface = null;
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final DialogResponse DialogResponse = null;
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;
    private static final HashMap<Class<?>, ArrayList<Object[]>> pendingCalls = new HashMap<Class<?>, ArrayList<Object[]>>();

    static {
        if (BA.applicationContext != null)
            Density = BA.applicationContext.getResources().getDisplayMetrics().density;
    }

    private static float density() {
        return BA.applicationContext.getResources().getDisplayMetrics().density;
    }

    public static int DipToCurrent(int length) { return (int) (density() * length); }

    public static int PerXToCurrent(float percent, BA ba) {
        Activity a = ba.getActivity();
        int w = a != null && a.getWindow().getDecorView().getWidth() > 0 ? a.getWindow().getDecorView().getWidth()
                : BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
        return (int) (percent / 100 * w);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        Activity a = ba.getActivity();
        int h = a != null && a.getWindow().getDecorView().getHeight() > 0 ? a.getWindow().getDecorView().getHeight()
                : BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
        return (int) (percent / 100 * h);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return LayoutValues.of(BA.applicationContext.getResources().getDisplayMetrics());
    }

    /**
     * The id and color arguments are ignored here; in B4A the color sets how the line shows in the
     * IDE log.
     */
    public static void LogImpl(String id, String message, int color) { Log.i("B4A", message); }
    public static void Log(String message) { Log.i("B4A", message); }

    public static char Chr(int code) { return (char) code; }
    public static boolean Not(boolean b) { return !b; }
    public static double Floor(double d) { return Math.floor(d); }
    public static long Round(double d) { return Math.round(d); }
    public static int Rnd(int min, int max) { return min + random.nextInt(max - min); }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        return nf.format(number);
    }

    /**
     * Only "date" and "time" are handled here; other B4A formats such as "datetime", "xml" or
     * number patterns fall through to plain conversion in this stub.
     */
    public static String SmartStringFormatter(String format, Object value) {
        format = format.toLowerCase(BA.cul);
        if (format.equals("date"))
            return anywheresoftware.b4a.keywords.DateTime.Date(BA.ObjectToLongNumber(value));
        if (format.equals("time"))
            return anywheresoftware.b4a.keywords.DateTime.Time(BA.ObjectToLongNumber(value));
        if (value instanceof Double || value instanceof Float)
            return BA.NumberToString(((Number) value).doubleValue());
        return String.valueOf(value);
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) throws java.io.UnsupportedEncodingException {
        return new String(data, start, length, charset.equalsIgnoreCase("utf8") ? "UTF-8" : charset);
    }

    public static List ArrayToList(Object array) {
        List l = new List();
        l.Initialize();
        int n = java.lang.reflect.Array.getLength(array);
        for (int i = 0; i < n; i++)
            l.Add(java.lang.reflect.Array.get(array, i));
        return l;
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static Object Sender(BA ba) { return BA.senderHolder.get(); }

    // ---- bitmaps
    private static InputStream open(String dir, String file) throws java.io.IOException {
        if (dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets()))
            return BA.applicationContext.getAssets().open(file);
        return new java.io.FileInputStream(new java.io.File(dir, file));
    }

    private static CanvasWrapper.BitmapWrapper wrap(Bitmap b, String file) {
        if (b == null)
            throw new RuntimeException("Error loading bitmap: " + file);
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.setObject(b);
        return w;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws java.io.IOException {
        InputStream in = open(dir, file);
        try {
            return wrap(BitmapFactory.decodeStream(in), file);
        } finally {
            in.close();
        }
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String file, int maxWidth, int maxHeight) throws java.io.IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        InputStream in = open(dir, file);
        BitmapFactory.decodeStream(in, null, o);
        in.close();
        int sample = 1;
        while (maxWidth > 0 && maxHeight > 0 && (o.outWidth / (sample * 2) >= maxWidth || o.outHeight / (sample * 2) >= maxHeight))
            sample *= 2;
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = sample;
        in = open(dir, file);
        try {
            return wrap(BitmapFactory.decodeStream(in, null, o2), file);
        } finally {
            in.close();
        }
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepAspectRatio) throws java.io.IOException {
        Bitmap b = LoadBitmap(dir, file).getObject();
        int w = Math.max(1, width), h = Math.max(1, height);
        if (keepAspectRatio) {
            double r = Math.min((double) w / b.getWidth(), (double) h / b.getHeight());
            w = Math.max(1, (int) (b.getWidth() * r));
            h = Math.max(1, (int) (b.getHeight() * r));
        }
        return wrap(Bitmap.createScaledBitmap(b, w, h, true), file);
    }

    // ---- resumable subs
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        if (sender instanceof ResumableSubWrapper)
            sender = ((ResumableSubWrapper) sender).getObject();
        BA.waitFor(event, ba, rs, sender);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() { BA.resumeSafely(ba, rs, null); }
        }, Math.max(0, milliseconds));
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        BA.completeResumableSub(rs, value);
    }

    // ---- dialogs
    private static Context uiContext(BA ba) { return ba.getUIContext(); }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** A listener that raises event(which) on ba, the dialog being the sender. */
    private static DialogInterface.OnClickListener raiser(final BA ba, final String event) {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) { ba.raiseEvent(d, event, which); }
        };
    }

    /** Shows the dialog; cancelling it raises event(DialogResponse.CANCEL). */
    private static Object show(AlertDialog.Builder b, final BA ba, final String event) {
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) { ba.raiseEvent(d, event, anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL); }
        });
        AlertDialog d = b.create();
        d.show();
        return d;
    }

    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                      CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        AlertDialog.Builder b = new AlertDialog.Builder(uiContext(ba)).setMessage(message).setTitle(title).setCancelable(cancelable);
        DialogInterface.OnClickListener l = raiser(ba, "msgbox_result");
        if (positive.length() > 0) b.setPositiveButton(positive, l);
        if (cancel.length() > 0) b.setNeutralButton(cancel, l);
        if (negative.length() > 0) b.setNegativeButton(negative, l);
        if (icon != null && icon.IsInitialized())
            b.setIcon(new BitmapDrawable(uiContext(ba).getResources(), icon.getObject()));
        return show(b, ba, "msgbox_result");
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /**
     * checkedItem is ignored and the items show as a plain list, whereas B4A shows that item as
     * checked.
     */
    public static Object InputListAsync(List items, CharSequence title, int checkedItem, BA ba, boolean cancelable) {
        CharSequence[] entries = new CharSequence[items.getSize()];
        for (int i = 0; i < entries.length; i++)
            entries[i] = BA.ObjectToCharSequence(items.Get(i));
        AlertDialog.Builder b = new AlertDialog.Builder(uiContext(ba)).setTitle(title).setCancelable(cancelable);
        b.setItems(entries, raiser(ba, "inputlist_result"));
        return show(b, ba, "inputlist_result");
    }

    @SuppressWarnings("deprecation")
    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(uiContext(ba));
        progressDialog.setMessage(text);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            try { progressDialog.dismiss(); } catch (Exception e) { }
            progressDialog = null;
        }
    }

    // ---- activities and services
    public static Class<?> componentClass(Object component) throws ClassNotFoundException {
        if (component instanceof Class)
            return (Class<?>) component;
        return Class.forName(BA.packageName + "." + String.valueOf(component).toLowerCase(BA.cul));
    }

    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Context ctx = ba.getActivity() != null ? ba.getActivity() : BA.applicationContext;
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(ctx, componentClass(activity));
        if (!(ctx instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    public static void StopService(BA ba, Object service) throws ClassNotFoundException {
        BA.applicationContext.stopService(new Intent(BA.applicationContext, componentClass(service)));
    }

    /** The broadcast that starts a service at a set time goes through the module's receiver. */
    private static PendingIntent scheduledIntent(Object service) throws ClassNotFoundException {
        Class<?> cls = componentClass(service);
        Class<?> receiver = Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR");
        Intent i = new Intent(BA.applicationContext, receiver);
        return PendingIntent.getBroadcast(BA.applicationContext, 1, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void StartServiceAtExact(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
        AlarmManager am = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
        am.setExact(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, scheduledIntent(service));
    }

    public static void CancelScheduledService(BA ba, Object service) throws ClassNotFoundException {
        AlarmManager am = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
        am.cancel(scheduledIntent(service));
    }

    /** The BA that runs a component's subs: a class instance's own, or a module's processBA. */
    private static BA targetBA(Object component) throws Exception {
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA();
        return (BA) componentClass(component).getField("processBA").get(null);
    }

    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        return targetBA(component).raiseEvent(null, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
        return targetBA(component).raiseEvent(null, sub, arg);
    }

    /** Posts the call; a service that is not running is started and gets the call once created. */
    public static void CallSubDelayed(BA ba, final Object component, final String sub) {
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    BA target = component instanceof B4AClass ? ((B4AClass) component).getBA() : null;
                    Class<?> cls = target == null ? componentClass(component) : null;
                    if (target == null)
                        target = (BA) cls.getField("processBA").get(null);
                    if (target != null && (cls == null || !Service.class.isAssignableFrom(cls) || target.service != null)) {
                        target.raiseEvent(null, sub);
                        return;
                    }
                    synchronized (pendingCalls) {
                        if (!pendingCalls.containsKey(cls))
                            pendingCalls.put(cls, new ArrayList<Object[]>());
                        pendingCalls.get(cls).add(new Object[]{sub});
                    }
                    BA.applicationContext.startService(new Intent(BA.applicationContext, cls));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /** Runs the calls that waited for this service to be created. */
    public static void runPendingCalls(final Class<?> cls, final BA processBA) {
        final ArrayList<Object[]> calls;
        synchronized (pendingCalls) {
            calls = pendingCalls.remove(cls);
        }
        if (calls == null)
            return;
        BA.handler.post(new Runnable() {
            public void run() {
                for (Object[] c : calls)
                    processBA.raiseEvent(null, (String) c[0]);
            }
        });
    }
}
