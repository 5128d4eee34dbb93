/*
 * Checks the sticker screen that a pack tap starts, on a fixed day in week 50. openPack starts the
 * app, runs optional setup, taps the first pack cell and builds the sticker2 it started; tapPack
 * waits for the background unpacking before handing it back. The tests cover the unpacking into
 * the shared folder, the grid and progress bar, the pack sent to the sticker app and read back
 * through the content provider, the offline dialog, the share panel and its buttons, missing share
 * apps, a failing zip and the ways to close the screen. Started intents, dialogs, toasts and the
 * analytics events in starter are what the assertions read.
 */
package br.com.as2.aplicativos.daystickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ButtonWrapper;

import ferdari.stickerComm.StickerCommander;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

/** The sticker screen, reached from a pack tap on the main page. */
@RunWith(RobolectricTestRunner.class)
public class Sticker2Test {
    /**
     * The current app; tapPack uses its controller and clock, so openPack must run first.
     */
    private AppHost host;

    /** Starts the app in week 50, taps the first pack cell (pack 50) and builds the sticker2 it started. */
    private ActivityController<sticker2> openPack(List<String[]> packs, Runnable before) {
        // before runs after the start and before the tap, so it can place files, packs or
        // resolvable apps the screen will meet.
        host = new AppHost(packs);
        DateTime.clock = Clock.fixed(LocalDateTime.of(2026, 12, 12, 10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        main m = host.start();
        host.advance(12000);
        if (before != null)
            before.run();
        return tapPack(m);
    }

    private ActivityController<sticker2> tapPack(main m) {
        try {
            // pstickers is the first pack cell, pack 50 in week 50.
            m.findViewById(R.id.pstickers).performClick();
        } catch (RuntimeException e) {
            // utils' animation call fails on its hidden names
        }
        Intent i;
        // Skips earlier starts such as msgerro until the sticker2 intent is found.
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!i.getComponent().getClassName().equals(sticker2.class.getName()));
        ActivityController<sticker2> c = Robolectric.buildActivity(sticker2.class, i).setup();
        sticker2 s = c.get();
        // the pack is unpacked and copied on threads: done when the add button shows or the screen closes
        host.advanceUntil(() -> s.isFinishing() || (s._btnwhatsstk != null && s._btnwhatsstk.IsInitialized() && s._btnwhatsstk.getVisible()));
        // Three more seconds let the last posted work and animations finish after the add button
        // shows.
        host.advance(3000);
        // Empties the for-result queue so each test sees only the starts its own taps cause.
        while (shadowOf(c.get()).getNextStartedActivityForResult() != null)
            ; // msgerro, started by the tap's error
        return c;
    }

    /** Makes an app's activity answer the intent, as if that app were installed. */
    private static void resolve(Intent intent, String component) {
        // The component string is "package/class"; it is split at the slash into the activity's
        // package and class name.
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = component.substring(0, component.indexOf('/'));
        ri.activityInfo.name = component.substring(component.indexOf('/') + 1);
        ri.activityInfo.applicationInfo = new ApplicationInfo();
        ri.activityInfo.applicationInfo.packageName = ri.activityInfo.packageName;
        // Registers the info so the package manager reports that activity as a match for this
        // intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, ri);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Object lastEvent() {
        // The last analytics entry as its name and its parameters joined by a space, for example
        // "sticker_50 null".
        java.util.ArrayList<Object[]> sent = starter._firebaseanalytics.sent;
        Object[] e = sent.get(sent.size() - 1);
        return e[0] + " " + e[1];
    }

    /** Taps sticker `index` (0-based) and lets the share buttons appear. */
    private void openShare(sticker2 s, int index) {
        s._gridstickers._inner.getChildAt(index).performClick();
        // 1600 ms cover the staggered buttons: the first shows after 100 + 200 ms and the sixth
        // after 100 + 6 × 200 = 1300 ms.
        host.advance(1600);
    }

    private static JSONObject pack(String id) throws Exception {
        // Reads every stored pack as JSON and picks the one with the given id.
        JSONArray packs = StickerCommander.readPacks(RuntimeEnvironment.getApplication());
        return packs.getJSONObject(StickerCommander.indexOf(packs, id));
    }

    @Test
    public void openingAPackUnpacksItFillsTheGridAndCreatesTheWhatsAppPack() throws Exception {
        List<String[]> packs = AppHost.samplePacks(53);
        // Pack 50's entry now carries a count of 6 after the comma, shown as "Info 50  -  6
        // figurinhas"; the sample entries announce p + 10, here 60.
        packs.get(49)[1] = "Info 50,6";
        ActivityController<sticker2> c = openPack(packs, () -> {
            try {
                // A stray file in the shared folder that opening the pack must remove.
                assertTrue(new File(starter._fileprovider._sharedfolder, "old.webp").createNewFile());
                // An existing pack "50" with a single sticker, which opening must replace with the
                // six from the zip.
                new StickerCommander().CreatePack(null, "old", "", android.net.Uri.parse("content://x/tray.png"), "50", false, "1", "", false);
                new StickerCommander().AddStickerToPack(null, android.net.Uri.parse("content://x/9.webp"), "50");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
        sticker2 s = c.get();
        List<String> texts = AppHost.visibleTexts(s.getWindow().getDecorView());
        assertEquals("Detalhes de Stickers", texts.get(0));
        assertTrue(texts.contains("Pacote 50"));
        assertTrue(texts.contains("Info 50  -  6 figurinhas"));
        // The bar holds the title plus one more child, the back button.
        assertEquals(1, ((ViewGroup) s._pnlab.getObject()).getChildCount() - 1); // the back button beside the title
        assertNotNull(s._ivtray.getObject().getDrawable());
        // The latest dialog is the loading dialog, which must have been dismissed.
        ProgressDialog pd = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Carregando pacote...", shadowOf(pd).getMessage().toString());
        assertFalse(pd.isShowing());
        // the old file is gone; the zip was copied and unpacked
        List<String> shared = java.util.Arrays.asList(new File(starter._fileprovider._sharedfolder).list());
        assertFalse(shared.contains("old.webp"));
        assertTrue(shared.toString(), shared.containsAll(java.util.Arrays.asList("50.zip", "4.webp", "6.webp", "tray_1.png")));
        // A zip result of 0 means the unpacking succeeded.
        assertEquals(0, s._archiver.getZipResultCode());
        // six stickers in three columns, the progress bar at its end, the pack made anew
        assertEquals(6, s._gridstickers._count);
        // Child 3 starts a new row at the same left as child 0 and sits lower than child 2, which
        // gives three columns.
        assertEquals(s._gridstickers._inner.getChildAt(0).getLeft(), s._gridstickers._inner.getChildAt(3).getLeft());
        assertTrue(s._gridstickers._inner.getChildAt(3).getTop() > s._gridstickers._inner.getChildAt(2).getTop());
        assertEquals(100, s._pb1.getProgress());
        JSONObject p = pack("50");
        assertEquals("Pacote 50", p.getString("name"));
        assertEquals(6, p.getJSONArray("stickers").length());
        // Each sticker's URI points through the app's file provider into the shared folder.
        assertEquals("content://br.com.as2.aplicativos.daystickers.provider/shared/6.webp", p.getJSONArray("stickers").getJSONObject(5).getString("uri"));
        assertTrue(s._btnwhatsstk.getVisible());
    }

    @Test
    public void addToWhatsAppSendsThePackAndClosesWhenTheResultComesBack() throws Exception {
        sticker2 s = openPack(AppHost.samplePacks(53), null).get();
        s._btnwhatsstk.getObject().performClick();
        host.advance(500);
        // The add button starts a for-result intent carrying the pack id, the provider authority
        // and the pack name.
        ShadowActivity.IntentForResult r = shadowOf(s).getNextStartedActivityForResult();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", r.intent.getAction());
        assertEquals("50", r.intent.getStringExtra("sticker_pack_id"));
        assertEquals("br.com.as2.aplicativos.daystickers.stickercontentprovider", r.intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Pacote 50", r.intent.getStringExtra("sticker_pack_name"));
        assertEquals("sticker_50 null", lastEvent());
        // WhatsApp reads the pack through the content provider
        android.content.ContentResolver cr = s.getContentResolver();
        String base = "content://br.com.as2.aplicativos.daystickers.stickercontentprovider/";
        // The metadata row gives the name and tray icon; the stickers query gives one row per
        // sticker.
        try (android.database.Cursor c = cr.query(Uri.parse(base + "metadata/50"), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Pacote 50", c.getString(c.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("tray_1.png", c.getString(c.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (android.database.Cursor c = cr.query(Uri.parse(base + "stickers/50"), null, null, null, null)) {
            assertEquals(6, c.getCount());
        }
        byte[] expected = java.nio.file.Files.readAllBytes(new File(starter._fileprovider._sharedfolder, "2.webp").toPath());
        // The asset URI returns the same bytes as the unpacked file.
        try (java.io.InputStream in = cr.openInputStream(Uri.parse(base + "stickers_asset/50/2.webp"))) {
            assertTrue(java.util.Arrays.equals(expected, in.readAllBytes()));
        }
        assertFalse(s.isFinishing());
        try {
            // A cancelled result with a validation error closes the screen and logs the error
            // text.
            shadowOf(s).receiveResult(r.intent, android.app.Activity.RESULT_CANCELED, new Intent().putExtra("validation_error", "x"));
        } catch (RuntimeException e) {
            // utils' animation call after Finish fails on its hidden names
        }
        assertTrue(s.isFinishing());
        assertTrue(AppHost.logged("Validation-Error: x"));
    }

    @Test
    public void withoutAConnectionADialogSaysSoAndOnlyDeveloperDevicesGoOn() {
        sticker2 s = openPack(AppHost.samplePacks(53), null).get();
        ConnectivityManager cm = (ConnectivityManager) s.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the add button show the no-connection dialog instead of
        // starting anything.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The same steps run for two ANDROID_ID values.
        for (String id : new String[]{"0", "1faba858be0cecf2"}) {
            Settings.Secure.putString(s.getContentResolver(), Settings.Secure.ANDROID_ID, id);
            s._btnwhatsstk.getObject().performClick();
            android.app.AlertDialog d = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("Sem conexão", shadowOf(d).getTitle().toString());
            assertNull(shadowOf(s).getNextStartedActivityForResult());
            d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            host.advance(500);
            ShadowActivity.IntentForResult r = shadowOf(s).getNextStartedActivityForResult();
            // After OK nothing starts for "0"; for the other id the add intent is started.
            assertEquals(id, id.equals("0"), r == null);
        }
    }

    @Test
    public void tappingAStickerOpensTheSharePanelAndCloseTapOrBackHidesIt() {
        sticker2 s = openPack(AppHost.samplePacks(53), null).get();
        s._gridstickers._inner.getChildAt(1).performClick();
        assertTrue(s._pcompartilha.getVisible());
        assertNotNull(s._ivcartao.getObject().getDrawable());
        ButtonWrapper[] buttons = {s._btnwhats, s._btninsta, s._btntelegram, s._btnface, s._btntwitter, s._btnshare2};
        // 100 ms in, no share button shows yet; then one more appears every 200 ms, in table
        // order.
        host.advance(100);
        assertFalse(s._btnwhats.getVisible());
        for (int b = 0; b < buttons.length; b++) {
            host.advance(200);
            assertTrue(b + "", buttons[b].getVisible());
            // The next button must still be hidden, so the buttons appear one at a time.
            assertTrue(b + "", b == buttons.length - 1 || !buttons[b + 1].getVisible());
        }
        ((android.view.View) s.findViewById(R.id.btnfechar2)).performClick();
        assertFalse(s._pcompartilha.getVisible());
        openShare(s, 0);
        // Tapping the panel itself hides it as the close button does.
        s._pcompartilha.getObject().performClick();
        assertFalse(s._pcompartilha.getVisible());
        openShare(s, 0);
        // Back while the panel is open only hides the panel; the screen stays.
        s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.advance(100);
        assertFalse(s._pcompartilha.getVisible());
        assertFalse(s.isFinishing());
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
    }

    @Test
    public void eachShareButtonSavesTheCardAndStartsItsAppWithTheFile() throws Exception {
        Intent jpg = new Intent(Intent.ACTION_SEND).setType("image/jpg");
        Intent image = new Intent(Intent.ACTION_SEND).setType("image/*");
        sticker2 s = openPack(AppHost.samplePacks(53), () -> {
            // Registers a launcher entry for that package, so the share code finds the app
            // installed.
            resolve(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp"), "com.whatsapp/com.whatsapp.Main");
            resolve(jpg, "com.facebook.katana/com.facebook.composer.shareintent.ShareAlias");
            // Two ContactPicker components answer image/jpg; the table expects the first button's
            // intent to target the w4b one.
            resolve(jpg, "com.whatsapp.w4b/com.whatsapp.ContactPicker");
            resolve(jpg, "com.whatsapp/com.whatsapp.ContactPicker");
            resolve(image, "com.instagram.android/com.instagram.direct.DirectShareActivity");
            resolve(image, "com.instagram.android/com.instagram.share.ShareHandlerActivity");
            resolve(image, "com.twitter.android/com.twitter.composer.ComposerActivity");
        }).get();
        openShare(s, 1);
        Uri card = Uri.parse("content://br.com.as2.aplicativos.daystickers.provider/shared/cartaomensagem.jpg");
        // Each row gives the button, the component its intent must name (null when none) and the
        // analytics event.
        Object[][] shares = {
                {s._btnwhats, "com.whatsapp.w4b/com.whatsapp.ContactPicker", "PostWhatsApp"},
                {s._btninsta, "com.instagram.android/com.instagram.share.ShareHandlerActivity", "PostInstagram"},
                {s._btntelegram, null, "PostTelegram"},
                {s._btnface, "com.facebook.katana/com.facebook.composer.shareintent.ShareAlias", "PostFacebook"},
                {s._btntwitter, "com.twitter.android/com.twitter.composer.ComposerActivity", "PostTwitter"},
                {s._btnshare2, null, "PostShare"}};
        for (Object[] share : shares) {
            File f = new File(starter._fileprovider._sharedfolder, "cartaomensagem.jpg");
            // Deleted before each click, so the read below proves each click writes the card anew.
            f.delete();
            ((ButtonWrapper) share[0]).getObject().performClick();
            byte[] jpeg = java.nio.file.Files.readAllBytes(f.toPath());
            // The first two bytes FF D8 mark a JPEG file.
            assertEquals((byte) 0xFF, jpeg[0]);
            assertEquals((byte) 0xD8, jpeg[1]);
            Intent i = nextStarted();
            assertEquals(Intent.ACTION_SEND, i.getAction());
            assertEquals(card, i.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(share[1], i.getComponent() == null ? null : i.getComponent().flattenToString());
            // Sticker index 1 is reported as fig=2, a 1-based number.
            assertEquals(share[2] + " {fig=2}", lastEvent());
            if (share[2].equals("PostTelegram"))
                assertEquals("org.telegram.messenger", i.getPackage());
        }
        // the receiving app reads the card through the Uri
        try (java.io.InputStream in = s.getContentResolver().openInputStream(card)) {
            assertEquals(0xFF, in.read());
        }
    }

    @Test
    public void missingAppsAskForAnotherAppTellOrFallBackToTheDefaultComponent() {
        sticker2 s = openPack(AppHost.samplePacks(53), null).get();
        // Nothing is registered as resolvable in this test.
        openShare(s, 0);
        // WhatsApp missing: asked to use another app, "Sim" opens the generic share
        s._btnwhats.getObject().performClick();
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("WhatsApp não encontrado!", shadowOf(d).getTitle().toString());
        assertNull(nextStarted());
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        host.advance(100);
        java.util.List<Intent> started = new java.util.ArrayList<Intent>();
        // Empties the queue so every start caused by Sim is counted.
        for (Intent i; (i = nextStarted()) != null; )
            started.add(i);
        assertEquals(1, started.size());
        assertTrue(started.stream().anyMatch(i -> "image/*".equals(i.getType()) && i.getComponent() == null));
        // Facebook not resolved: its default component
        s._btnface.getObject().performClick();
        assertEquals("com.facebook.katana/com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias",
                nextStarted().getComponent().flattenToString());
        // Telegram missing: a toast
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        s._btntelegram.getObject().performClick();
        assertEquals("Telegram não disponível!", ShadowToast.getTextOfLatestToast());
        // The event is still logged, with fig=1 for sticker index 0.
        assertEquals("PostTelegram {fig=1}", lastEvent());
    }

    @Test
    public void aZipThatFailsClosesTheScreen() {
        sticker2 s = openPack(AppHost.samplePacks(53), () -> {
            // a folder in the way of 1.webp (not emptied: it is not empty) makes the unzip fail
            assertTrue(new File(starter._fileprovider._sharedfolder, "1.webp/x").mkdirs());
        }).get();
        // The archiver reports code 2 and the screen closes.
        assertEquals(2, s._archiver.getZipResultCode());
        assertTrue(s.isFinishing());
    }

    @Test
    public void progressFollowsTheLastIndexAndMissingStickersAreLeftOut() throws Exception {
        // 60 stickers announced, six in the zip: 7..60 are missing
        sticker2 s = openPack(AppHost.samplePacks(53), null).get();
        assertEquals(6, s._gridstickers._count);
        assertEquals(6, pack("50").getJSONArray("stickers").length());
        // Progress is index × 100 / (announced − 1) in integer math: the last index 5 of 60 gives
        // 500 / 59 = 8.
        assertEquals(5 * 100 / 59, s._pb1.getProgress());
        assertTrue(s._btnwhatsstk.getVisible());
    }

    @Test
    public void backAndTheBarsBackButtonCloseTheScreen() {
        ActivityController<sticker2> c = openPack(AppHost.samplePacks(53), null);
        try {
            ((ViewGroup) c.get()._pnlab.getObject()).getChildAt(1).performClick();
        } catch (RuntimeException e) {
            // utils' animation call after Finish fails on its hidden names
        }
        assertTrue(c.get().isFinishing());
        // The same app's main activity taps the pack again for a second screen.
        sticker2 s = tapPack(host.controller.get()).get();
        // Clears earlier errors so the first error checked comes from the back key.
        host.errors.clear();
        s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.advance(100);
        assertTrue(s.isFinishing());
        assertTrue(String.valueOf(host.errors), host.errors.get(0).getCause() instanceof ClassNotFoundException);
    }
}
