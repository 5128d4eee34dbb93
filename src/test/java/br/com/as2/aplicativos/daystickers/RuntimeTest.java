/*
 * Checks the resumable-sub rules the app's start depends on. WaitFor resumes once, and only for
 * its event name in any letter case, raised on its own BA by its sender; a null sender accepts
 * any. Sleep resumes on the main looper after its delay. ReturnFromResumableSub hands its value to
 * the sub waiting on "complete", even when the return comes before the wait. Every resume goes
 * through recorder, so the resumed list shows each resume and its order.
 */
package br.com.as2.aplicativos.daystickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The runtime rules the start rests on: WaitFor, Sleep and ReturnFromResumableSub. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    private BA ba;
    private final List<Object> resumed = new ArrayList<Object>();
    private final BA.ResumableSub recorder = new BA.ResumableSub() {
        // Records result[0], or "no result" when resumed with a null result array, as Sleep does.
        public void resume(BA b, Object[] result) { resumed.add(result == null ? "no result" : result[0]); }
    };

    @Before
    public void setUp() {
        // Clears static state left by earlier tests before a new BA is made for this package and
        // its starter class.
        AppHost.resetStatics();
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "br.com.as2.aplicativos.daystickers", "br.com.as2.aplicativos.daystickers.starter");
    }

    private static void idle(long ms) {
        // Runs every main-looper task due within the given span of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void waitForResumesOnlyForItsEventAndSender() {
        Object sender = new Object();
        Common.WaitFor("msgbox_result", ba, recorder, sender);
        // Three events that must not resume: a different name, a different sender, and the right
        // name and sender on another BA.
        ba.raiseEvent(sender, "dialog_result", 1);
        ba.raiseEvent(new Object(), "msgbox_result", 2);
        new BA(RuntimeEnvironment.getApplication(), null, null, "", "x").raiseEvent(sender, "msgbox_result", 3);
        assertTrue(resumed.isEmpty());
        // The mixed-case name still matches, which shows the name match ignores case.
        ba.raiseEvent(sender, "MsgBox_Result", 4);
        // This one is ignored because the wait was used up by the previous event.
        ba.raiseEvent(sender, "msgbox_result", 5);
        assertEquals(List.of(4), resumed);
        Common.WaitFor("inputlist_result", ba, recorder, null);
        // A wait with a null sender resumes for the same name from any sender.
        ba.raiseEvent(new Object(), "inputlist_result", 6);
        assertEquals(List.of(4, 6), resumed);
    }

    @Test
    public void sleepResumesAfterItsDelay() {
        Common.Sleep(ba, recorder, 500);
        // At 499 ms the 500 ms sleep is one millisecond short; idle(2) takes it past 500.
        idle(499);
        assertTrue(resumed.isEmpty());
        idle(2);
        assertEquals(List.of("no result"), resumed);
    }

    @Test
    public void returnFromResumableSubReachesTheCompleteWaiter() {
        BA.ResumableSub called = new BA.ResumableSub() {
            public void resume(BA b, Object[] result) { }
        };
        Common.WaitFor("complete", ba, recorder, called);
        // A return from an unrelated sub does not reach this waiter.
        Common.ReturnFromResumableSub(new BA.ResumableSub() {
            public void resume(BA b, Object[] result) { }
        }, "other");
        Common.ReturnFromResumableSub(called, "value");
        // The value reaches the waiter only through a posted task, so the looper must run before
        // the check.
        idle(1);
        assertEquals(List.of("value"), resumed);
        // a sub that completed before the wait still hands on its value
        Common.WaitFor("complete", ba, recorder, called);
        idle(1);
        assertEquals(List.of("value", "value"), resumed);
    }
}
