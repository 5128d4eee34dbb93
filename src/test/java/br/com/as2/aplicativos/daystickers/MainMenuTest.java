/*
 * Drives the pagemain drawer menu the way a user would. start builds a fresh AppHost with 53
 * sample packs and a fixed DateTime clock, runs it for 12 seconds and keeps the Page_Main page.
 * The tests then tap the menu button and list rows, advancing simulated time so that posted work
 * runs. Results are read from Robolectric shadows (scheduled alarms, latest dialogs and toasts,
 * the queue of started activities) and from the starter's key-value store. Some tests call page
 * subs and funcoes directly to pin down alarm times, week numbers and the developer-device check.
 */
package br.com.as2.aplicativos.daystickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

/** The main page's drawer and menu, as a user reaches them on the loaded page. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * The fixed moment the clock is set to in start: 10:00, after the default 08:00 notification
     * hour and before 15:00.
     */
    static final LocalDateTime NOW = LocalDateTime.of(2026, 3, 2, 10, 0);
    private AppHost host;
    private pagemain page;

    /**
     * Epoch milliseconds of a local time in the system zone, the same zone the fixed clock uses,
     * so expected trigger times match the app's.
     */
    private static long at(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private void start() {
        host = new AppHost(AppHost.samplePacks(53));
        // The clock must be fixed before host.start, so that the startup alarm is computed from
        // NOW.
        DateTime.clock = java.time.Clock.fixed(Instant.ofEpochMilli(at(NOW)), ZoneId.systemDefault());
        host.start();
        host.advance(12000);
        page = (pagemain) b4xpages._mainmanager._getpage("Page_Main");
    }

    /** The menu row as the list shows it (the panel a tap on the row reaches). */
    private View row(int index) throws Exception {
        // index is the 0-based position in the menu list.
        return (View) page._clvmenu._getrawlistitem(index).Panel.getObject();
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The alarms the app has scheduled and not cancelled.
        return shadowOf(am).getScheduledAlarms();
    }

    private void back() {
        // The back key goes to the current activity's onKeyDown, then 500 ms run so the work it
        // triggers finishes.
        host.controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.advance(500);
    }

    @Test
    public void menuButtonTogglesTheDrawerAndBackClosesItThenThePage() throws Exception {
        start();
        // Each click toggles the drawer; the 500 ms advance lets it settle before its state is
        // read.
        page._btnmenu.getObject().performClick();
        host.advance(500);
        assertTrue(page._drawer._getleftopen());
        // The button shows one glyph from the Material Icons typeface while the drawer is open and
        // another while it is closed.
        assertEquals(String.valueOf(Common.Chr(58829)), page._btnmenu.getText());
        assertSame(TypefaceWrapper.getMATERIALICONS(), page._btnmenu.getTypeface());
        page._btnmenu.getObject().performClick();
        host.advance(500);
        assertFalse(page._drawer._getleftopen());
        assertEquals(String.valueOf(Common.Chr(58834)), page._btnmenu.getText());
        // With the drawer left open, the first back only closes it and keeps the page on top and
        // the activity running; the second back finishes the activity.
        page._btnmenu.getObject().performClick();
        back();
        assertFalse(page._drawer._getleftopen());
        assertSame(page, b4xpages._mainmanager.getTopPage());
        assertFalse(host.controller.get().isFinishing());
        back();
        // host.errors is printed as the failure message when the list is not empty.
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
        assertTrue(host.controller.get().isFinishing());
    }

    @Test
    public void notificationsSwitchSchedulesAndCancelsTheAlarmAndIsReadBackAtTheNextStart() throws Exception {
        start();
        // first run: on, at the default 08:00, which has passed today
        assertTrue(page._swnot._getvalue());
        assertEquals(1, alarms().size());
        assertEquals(at(NOW.toLocalDate().plusDays(1).atTime(8, 0)), alarms().get(0).triggerAtTime);
        page._btnmenu.getObject().performClick();
        View sw = menuSwitch();
        assertEquals(View.VISIBLE, sw.getVisibility());
        // Switching off cancels the alarm and stores false under "alarme".
        sw.performClick();
        host.advance(500);
        assertFalse(page._swnot._getvalue());
        assertTrue(alarms().isEmpty());
        assertEquals(false, starter._keyvaluestore._get("alarme"));
        // The first activity is torn down before a second start, so the stored false must be read
        // back by the new start.
        host.controller.pause().stop().destroy();
        start();
        assertFalse(page._swnot._getvalue());
        assertTrue(alarms().isEmpty());
        page._btnmenu.getObject().performClick();
        menuSwitch().performClick();
        host.advance(500);
        // Switching back on stores true and schedules a single alarm again.
        assertEquals(true, starter._keyvaluestore._get("alarme"));
        assertEquals(1, alarms().size());
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
    }

    private View menuSwitch() throws Exception {
        // Finds the switch by position: row 0's first child, that view's first child, then its
        // second child. A change to the row layout changes this path.
        return ((ViewGroup) ((ViewGroup) ((ViewGroup) row(0)).getChildAt(0)).getChildAt(0)).getChildAt(1);
    }

    /** Opens the drawer and taps the menu row. */
    private void tapMenu(int index) throws Exception {
        page._btnmenu.getObject().performClick();
        row(index).performClick();
        host.advance(500);
    }

    /**
     * Opens the hour list from the dialog's hour button, checks that it offers 20 hours from 04:00
     * to 23:00, and picks the item at index. Index i gives hour 4 + i, so 11 gives 15:00 and 2
     * gives 06:00.
     */
    private AlertDialog pickHour(int index) {
        page._btnhoranotifica.getObject().performClick();
        host.advance(100);
        AlertDialog list = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(20, shadowOf(list).getItems().length);
        assertEquals("04:00", shadowOf(list).getItems()[0].toString());
        assertEquals("23:00", shadowOf(list).getItems()[19].toString());
        shadowOf(list).clickOnItem(index);
        host.advance(100);
        return list;
    }

    @Test
    public void changeTimeDialogStoresThePickedHourAndSwitchesOnOnlyWhenConfirmed() throws Exception {
        start();
        page._btnmenu.getObject().performClick();
        // The switch starts on, so this turns it off first; confirming the dialog is then what
        // turns it back on.
        menuSwitch().performClick();
        host.advance(500);
        tapMenu(1);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Hor\u00e1rio da Notifica\u00e7\u00e3o Di\u00e1ria", shadowOf(dialog).getTitle().toString());
        assertEquals("08:00", page._btnhoranotifica.getText());
        pickHour(11);
        assertEquals("15:00", page._btnhoranotifica.getText());
        // Confirming stores the picked hour and switches notifications on. Since 15:00 is still
        // ahead of NOW, the alarm is set for today at 15:00.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.advance(500);
        assertEquals("15:00", starter._keyvaluestore._get("notif_hora"));
        assertTrue(page._swnot._getvalue());
        assertEquals(true, starter._keyvaluestore._get("alarme"));
        assertEquals(1, alarms().size());
        assertEquals(at(NOW.toLocalDate().atTime(15, 0)), alarms().get(0).triggerAtTime);
        // Cancelar keeps the stored hour and the alarm
        tapMenu(1);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("15:00", page._btnhoranotifica.getText());
        pickHour(2);
        assertEquals("06:00", page._btnhoranotifica.getText());
        // The neutral button discards the picked 06:00: the stored hour and the alarm stay at
        // 15:00, even though the button showed the new hour.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        host.advance(500);
        assertEquals("15:00", starter._keyvaluestore._get("notif_hora"));
        assertEquals(at(NOW.toLocalDate().atTime(15, 0)), alarms().get(0).triggerAtTime);
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one,
        // and null means nothing more was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intent a chooser wraps, after checking it is a chooser with that title. */
    private Intent chosen(String title) {
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The wrapped intent is carried in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void technicalInfoShowsVersionAndDeviceAndMailsThemWithTheLog() throws Exception {
        start();
        tapMenu(2);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Informa\u00e7\u00f5es T\u00e9cnicas", shadowOf(dialog).getTitle().toString());
        String info = shadowOf(dialog).getMessage().toString();
        // Only the start of the message is fixed: version name, version code, then a device line
        // followed by the manufacturer.
        assertTrue(info, info.startsWith("Vers\u00e3o: 1.0\nC\u00f3digo da Vers\u00e3o: 1\nDispositivo: \n" + Build.MANUFACTURER));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.advance(100);
        Intent mail = chosen("Enviar");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The mail body is the dialog's text, a blank line, a logs header and the starter's log
        // buffer.
        assertEquals(info + "\n\nLOGS DO APLICATIVO:\n" + starter._logbuffer.ToString(), mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
    }

    @Test
    public void contactStartsAMailChooser() throws Exception {
        start();
        tapMenu(4);
        Intent mail = chosen("Enviar e-mail");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // There is a single recipient, and the subject ends with the version name and code in
        // parentheses.
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(" 1.0 (1)"));
    }

    @Test
    public void aboutShowsTheCredits() throws Exception {
        start();
        tapMenu(5);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Cr\u00e9ditos", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("CREDITOS"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.advance(100);
        // The credits dialog closes when its positive button is pressed.
        assertFalse(dialog.isShowing());
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
    }

    @Test
    public void privacyPolicyOpensTheBrowserOnlyFromVerPolitica() throws Exception {
        start();
        tapMenu(6);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Pol\u00edtica de Privacidade", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.advance(100);
        // Null here shows that the negative button started nothing.
        assertNull(nextStarted());
        tapMenu(6);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.advance(100);
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Only the https scheme of the link is checked.
        assertTrue(browser.getDataString().startsWith("https://"));
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
    }

    @Test
    public void rateOpensTheStorePage() throws Exception {
        start();
        tapMenu(7);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=br.com.as2.aplicativos.daystickers", store.getDataString());
    }

    @Test
    public void shareStartsAShareChooserWithTheStoreLink() throws Exception {
        start();
        tapMenu(8);
        Intent share = chosen("Compartilhar");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=br.com.as2.aplicativos.daystickers"));
    }

    @Test
    public void value202ToastsWithoutAConnectionAndShowsProgressWithOne() throws Exception {
        start();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        // no menu row carries 202: the list's event is raised with it
        page.getBA().raiseEvent(page._clvmenu, "clvmenu_itemclick", 0, 202);
        // Without a connection the sub shows only the toast and no progress dialog.
        assertEquals("Conex\u00e3o de dados/wi-fi n\u00e3o dispon\u00edvel!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowProgressDialog.getLatestDialog());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With a connected network, the same value shows a progress dialog instead.
        page.getBA().raiseEvent(page._clvmenu, "clvmenu_itemclick", 0, 202);
        ProgressDialog progress = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Consultando...", shadowOf(progress).getMessage().toString());
    }

    private static int week(int y, int m, int d) throws Exception {
        // Uses noon of the given day in the system zone; BA is null, and the week sub runs without
        // one.
        return funcoes._getweekofyear(null, at(LocalDateTime.of(y, m, d, 12, 0)));
    }

    @Test
    public void nextAlarmTimeIsTheFirstHourStillAheadTodayElseTheEarliestTomorrow() throws Exception {
        start();
        DateTime.clock = java.time.Clock.fixed(Instant.ofEpochMilli(at(LocalDateTime.of(2026, 12, 31, 10, 0))), ZoneId.systemDefault());
        // Hours are decimals, 7.5 being 07:30 and 18.75 being 18:45. At 10:00 the result is the
        // earliest hour still ahead, 18:45, not the 20 listed first.
        assertEquals(at(LocalDateTime.of(2026, 12, 31, 18, 45)), page._nextalarmtime(Common.ArrayToList(new double[]{20, 7.5, 18.75})));
        // an hour that is now is not ahead
        assertEquals(at(LocalDateTime.of(2027, 1, 1, 10, 0)), page._nextalarmtime(Common.ArrayToList(new double[]{10})));
        DateTime.clock = java.time.Clock.fixed(Instant.ofEpochMilli(at(LocalDateTime.of(2026, 12, 31, 21, 0))), ZoneId.systemDefault());
        // At 21:00 every hour has passed, so the earliest one, 07:30, is used on the next day.
        assertEquals(at(LocalDateTime.of(2027, 1, 1, 7, 30)), page._nextalarmtime(Common.ArrayToList(new double[]{20, 7.5, 18.75})));
    }

    @Test
    public void weeksStartOnMondayAndTheDaysBeforeTheFirstMondayAreWeekZero() throws Exception {
        // In a year starting on a Thursday, the four days before the first Monday are week 0 and
        // that Monday starts week 1. In a year starting on a Monday, that day is already week 1
        // and the next Monday starts week 2. No started app is needed.
        assertEquals(0, week(2026, 1, 1));
        assertEquals(0, week(2026, 1, 4));
        assertEquals(1, week(2026, 1, 5));
        assertEquals(1, week(2024, 1, 1));
        assertEquals(1, week(2024, 1, 7));
        assertEquals(2, week(2024, 1, 8));
    }

    @Test
    public void developerDeviceIsASerialOrAndroidIdOnTheList() throws Exception {
        start();
        BA ba = page.getBA();
        // The test device's own serial and android_id are not on the list.
        assertFalse(funcoes._check_device_developer(ba));
        // without a serial the android_id decides, compared exactly
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "1FABA858BE0CECF2");
        // The same id in upper case does not match; in lower case it does.
        assertFalse(funcoes._check_device_developer(ba));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "1faba858be0cecf2");
        assertTrue(funcoes._check_device_developer(ba));
        // Setting the id to "0" takes it off the list, so the serial alone decides the next check.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "0");
        String serial = Build.SERIAL;
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "BY900AHBTZ");
        try {
            assertTrue(funcoes._check_device_developer(ba));
        } finally {
            // Build.SERIAL is static and is restored so later tests see the original value.
            ReflectionHelpers.setStaticField(Build.class, "SERIAL", serial);
        }
    }
}
