/*
 * Runs the app with 53 sample packs and the clock at 06:00, and checks that one alarm is set for
 * 08:00 that day. It then destroys the activity and starts a fresh host with no packs, as a new
 * process. With the clock at 08:00, it delivers the alarm's intent to alarme_BR. Finally it checks
 * the posted notification, an alarm for 08:00 the next day, and that the alarme service stopped
 * itself.
 */
package br.com.as2.aplicativos.daystickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

/** The daily notification: the alarm the main page schedules fires and alarme posts it. */
@RunWith(RobolectricTestRunner.class)
public class AlarmeTest {
    /**
     * Local time in the system zone becomes epoch millis, the unit of the alarm's trigger time.
     */
    private static long at(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static void clock(LocalDateTime t) {
        // The app reads time through DateTime.clock, so a fixed clock makes the times it computes
        // exact; resetStatics restores the system clock.
        DateTime.clock = Clock.fixed(Instant.ofEpochMilli(at(t)), ZoneId.systemDefault());
    }

    @Test
    public void firedAlarmPostsTheGreetingWithTheQuoteAndSchedulesTomorrow() throws Exception {
        AppHost host = new AppHost(AppHost.samplePacks(53));
        clock(LocalDateTime.of(2026, 3, 2, 6, 0));
        host.start();
        // 12000 ms of looper time in 50 ms steps lets start-up, the started services and the alarm
        // scheduling all run.
        host.advance(12000);
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(am).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(at(LocalDateTime.of(2026, 3, 2, 8, 0)), alarms.get(0).triggerAtTime);
        // the app's process is gone when the alarm fires at 08:00
        host.controller.pause().stop().destroy();
        // The new host resets the statics, so the receiver starts as in a new process; with null
        // packs, starter's lists are left as the app fills them.
        host = new AppHost(null);
        clock(LocalDateTime.of(2026, 3, 2, 8, 0));
        // the host has no manifest receivers: the alarm's broadcast goes to the receiver it names
        Intent fired = shadowOf(alarms.get(0).operation).getSavedIntent();
        assertEquals(alarme.alarme_BR.class.getName(), fired.getComponent().getClassName());
        // onReceive is called directly, with the same intent the alarm would broadcast.
        new alarme.alarme_BR().onReceive(RuntimeEnvironment.getApplication(), fired);
        host.advance(1000);
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 1.
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("Bom dia, Monday", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Para hoje: mente firme, alma limpa e pensamento positivo.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("default", n.getChannelId());
        alarms = shadowOf(am).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(at(LocalDateTime.of(2026, 3, 3, 8, 0)), alarms.get(0).triggerAtTime);
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(alarme.class.getName(), stopped.getComponent().getClassName());
    }
}
