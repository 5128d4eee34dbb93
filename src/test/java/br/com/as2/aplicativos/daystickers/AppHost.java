package br.com.as2.aplicativos.daystickers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The host's part, as Android would do it: starts main, creates the services it starts, runs the clock. */
public class AppHost {
    /** Pack entries ({type, "info,count"}) put into starter's lists after its Service_Create. */
    public List<String[]> packs;
    public final List<Throwable> errors = new ArrayList<Throwable>();
    public ActivityController<main> controller;

    public AppHost(List<String[]> packs) {
        this.packs = packs;
        resetStatics();
    }

    /** Robolectric keeps the app's classes between tests: each start begins a fresh process. */
    static void resetStatics() {
        try {
            // With processBA null, each component builds a new BA on its next onCreate.
            for (Class<?> c : new Class<?>[]{main.class, starter.class, sticker2.class, alarme.class, firebasemessaging.class})
                set(c, "processBA", null);
            set(main.class, "processGlobalsRun", false);
            set(main.class, "isFirst", true);
            set(sticker2.class, "isFirst", true);
            set(BA.class, "applicationContext", null);
            set(Class.forName("anywheresoftware.b4a.objects.ServiceHelper$StarterHelper"), "starterReady", false);
            // Waiters left by an earlier test would otherwise run in this one.
            Field w = BA.class.getDeclaredField("waiters");
            w.setAccessible(true);
            ((List<?>) w.get(null)).clear();
            // Undoes a fixed clock left by a test.
            DateTime.clock = java.time.Clock.systemDefaultZone();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static void set(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Entries for packs 1..n (the list is read at code - 1). */
    public static List<String[]> samplePacks(int n) {
        List<String[]> l = new ArrayList<String[]>();
        for (int p = 1; p <= n; p++)
            l.add(new String[]{"Pacote " + p, "Info " + p + "," + (p + 10)});
        return l;
    }

    public main start() {
        controller = Robolectric.buildActivity(main.class).setup();
        runServices();
        return controller.get();
    }

    /** Creates each service the app has started, as the OS would. */
    @SuppressWarnings("unchecked")
    public void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent i;
        // The loop runs until nothing new is started, because a created service may start others.
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
                Robolectric.buildService(cls, i).create().startCommand(0, 1);
                if (cls == starter.class && packs != null) {
                    // Only slots that starter's Service_Create already made are overwritten; extra
                    // packs are dropped.
                    for (int p = 0; p < packs.size() && p < starter._typeslist.getSize(); p++) {
                        starter._typeslist.Set(p, packs.get(p)[0]);
                        starter._sizeslist.Set(p, packs.get(p)[1]);
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper for ms in small steps; errors that Application_Error threw on are kept. */
    public void advance(long ms) {
        // Time runs in 50 ms steps, so services started in between are created before the next
        // step. A request of 120 ms runs 150 ms.
        for (long t = 0; t < ms; t += 50) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            } catch (RuntimeException e) {
                // The error is kept and time goes on, so a test can assert on errors afterwards.
                errors.add(e);
            }
            runServices();
        }
    }

    /** Taps a view as a user does; an error that Application_Error threw on is kept. */
    public void click(View v) {
        try {
            v.performClick();
        } catch (RuntimeException e) {
            errors.add(e);
        }
    }

    /** Runs the looper until cond holds, giving the app's background work (copies, unzip) real time too. */
    public void advanceUntil(java.util.function.BooleanSupplier cond) {
        // This gives up after 60 s of wall time without failing; the caller must check the
        // condition itself.
        long deadline = System.currentTimeMillis() + 60000;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < deadline) {
            advance(50);
            try {
                // The sleep gives the app's background threads real time between looper steps.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Whether this exact message was logged. */
    public static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (item.msg.equals(text))
                return true;
        return false;
    }

    /** The visible texts under a view, in order. */
    public static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<String>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view hides its whole subtree, so none of its texts are listed.
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }
}
