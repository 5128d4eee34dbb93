/*
 * Drives the loaded main page with a pinned clock and checks what its list cells do: pack cells,
 * the packages header, the rating cell and its dialogs, promotion images, the ad panels, and the
 * helpers for seasons, language, shuffling and ad error names. Each test calls startOn, which
 * builds a fresh AppHost with 53 sample packs, fixes DateTime.clock, starts the app and advances
 * 12 seconds so Page_Main is loaded. The helpers then reach views through the customlistview's raw
 * items. Assertions read the shared results of each tap: analytics events in starter, the queue of
 * started activities and host.errors.
 */
package br.com.as2.aplicativos.daystickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

import b4a.example3.customlistview;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** The cells of the loaded main page: packs, rating, promotion, ads and language. */
@RunWith(RobolectricTestRunner.class)
public class MainPageCellsTest {
    /**
     * The app under test. Each startOn call replaces it, so answer and later clicks always act on
     * the most recent start.
     */
    private AppHost host;

    /**
     * Used again inside a test to simulate the next load on another day; each call gives a new
     * host and a new Page_Main.
     */
    private pagemain startOn(LocalDateTime when) {
        host = new AppHost(AppHost.samplePacks(53));
        // The clock is pinned before start because the page reads the week and season while it
        // loads. Converting through the system zone keeps the given wall time unchanged.
        DateTime.clock = java.time.Clock.fixed(when.atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        host.start();
        // 12 seconds of simulated time let the splash run to its end; assertions made earlier
        // would find Page_Main not yet built.
        host.advance(12000);
        return (pagemain) b4xpages._mainmanager._getpage("Page_Main");
    }

    /** The content of the list item whose value is the given one. */
    private static View cell(pagemain page, int value) throws Exception {
        // Searches by item value, not by index, because ad, separator and promotion items sit
        // between the packs. It returns child 0 of the item's panel, which is the cell's content.
        // A missing value raises an AssertionError that names the value.
        customlistview clv = page._clvsticker;
        for (int i = 0; i < clv._getsize(); i++)
            if (Integer.valueOf(value).equals(clv._getvalue(i)))
                return ((ViewGroup) clv._getrawlistitem(i).Panel.getObject()).getChildAt(0);
        throw new AssertionError("no item " + value);
    }

    /** The view with that id in the list's items, or null. */
    private static View find(pagemain page, int id) throws Exception {
        for (int i = 0; i < page._clvsticker._getsize(); i++) {
            // Each item's panel is searched in list order, so the first item holding the id wins.
            // A null result is how tests check that a cell was not added on this load.
            View v = ((View) page._clvsticker._getrawlistitem(i).Panel.getObject()).findViewById(id);
            if (v != null)
                return v;
        }
        return null;
    }

    /** Taps a button of the latest dialog. */
    private void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // The 100 ms let the dialog's result event reach the page's waiting code before the test
        // asserts on its effects.
        host.advance(100);
    }

    private static List<Object> events() {
        List<Object> names = new ArrayList<Object>();
        // Each sent entry is an Object[] whose element 0 is the event name; parameters are
        // dropped, so only names and their order are compared.
        for (Object[] e : starter._firebaseanalytics.sent)
            names.add(e[0]);
        return names;
    }

    private static Intent nextActivity() {
        // Each call removes one intent from Robolectric's queue, so repeated calls walk through
        // several starts; it gives null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tappingAPackOpensItsStickerScreen() throws Exception {
        pagemain page = startOn(LocalDateTime.of(2026, 3, 2, 9, 0));
        // Fails early if loading itself raised errors, so the later count of exactly one error
        // belongs to the tap.
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
        // items: top, header, ad 250, two packs, separator, promotion, then the fourth pack
        int code = (int) page._clvsticker._getvalue(8);
        // The item value is the pack code; a positive value shows that index 8 holds a pack rather
        // than one of the other items.
        assertTrue(code > 0);
        // Child 0 of the cell content is the tappable part; the tap sets starter._packnumber
        // before any activity starts.
        host.click(((ViewGroup) cell(page, code)).getChildAt(0));
        assertEquals(code, starter._packnumber);
        // the latest first: utils' animation names are hidden, so msgerro; no interstitial filled
        assertEquals(msgerro.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals(sticker2.class.getName(), nextActivity().getComponent().getClassName());
        // Only the error behind the msgerro start is allowed; any other failure would raise the
        // count.
        assertEquals(1, host.errors.size());
        assertTrue(String.valueOf(host.errors.get(0)), String.valueOf(host.errors.get(0)).contains("ClassNotFoundException"));
    }

    @Test
    public void tappingThePackagesHeaderScrollsTheListToIt() throws Exception {
        pagemain page = startOn(LocalDateTime.of(2026, 3, 2, 9, 0));
        // Item 1 is the header item, which holds the lbpackages label.
        View header = ((View) page._clvsticker._getrawlistitem(1).Panel.getObject()).findViewById(R.id.lbpackages);
        assertEquals(View.VISIBLE, header.getVisibility());
        host.click(header);
        host.advance(100);
        ScrollView sv = (ScrollView) page._clvsticker._sv.getObject();
        // The scroll must end exactly at the header item's offset; the next check rules out both
        // values being zero.
        assertEquals(page._clvsticker._getrawlistitem(1).Offset, sv.getScrollY());
        assertTrue(sv.getScrollY() > 0);
    }

    @Test
    public void ratingFromTheCellOpensThePlayStoreAndRemovesTheCell() throws Exception {
        // The same day is reused so the reload at the end sees the stored answer under the same
        // date.
        LocalDateTime day = LocalDateTime.of(2026, 3, 2, 9, 0);
        pagemain page = startOn(day);
        host.click(find(page, R.id.lbavaliar));
        // Accepting stores 0 under avisorank, which the last check of this test relies on.
        assertEquals(0, starter._keyvaluestore._get("avisorank"));
        assertEquals(List.of("avaliar_sim"), events());
        Intent store = nextActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), store.getDataString());
        // the cell stays until the next load
        host.click(find(page, R.id.lbnaoavaliar));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The decline dialog's positive button reverses the decline, so it counts as a second
        // acceptance and opens the store again.
        assertEquals("Mudei de ideia !", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("avaliar_sim", "avaliar_sim"), events());
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), nextActivity().getDataString());
        // A fresh start on the same day leaves out the rating cell because avisorank is now 0.
        assertNull(find(startOn(day), R.id.lbavaliar));
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
    }

    @Test
    public void decliningTheRatingAsksNeverOrLater() throws Exception {
        LocalDateTime day = LocalDateTime.of(2026, 3, 2, 9, 0);
        pagemain page = startOn(day);
        host.click(find(page, R.id.lbnaoavaliar));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("N\u00e3o avaliar", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("Depois", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Later stores 1, which keeps the rating cell for the next load.
        assertEquals(1, starter._keyvaluestore._get("avisorank"));
        assertEquals(List.of("avaliar_depois"), events());
        // later: back at the next load, which keeps the first run's date
        Object firstRun = starter._keyvaluestore._get("lastrank");
        // lastrank holds the clock value of the first run.
        assertEquals(DateTime.getNow(), firstRun);
        page = startOn(day.plusDays(1));
        // Loading a day later shows the cell again without overwriting the stored first-run value.
        assertEquals(firstRun, starter._keyvaluestore._get("lastrank"));
        host.click(find(page, R.id.lbnaoavaliar));
        answer(DialogInterface.BUTTON_NEUTRAL);
        // Never also stores 0, the same value accepting leaves, so the cell is dropped; unlike
        // accepting it starts no activity.
        assertEquals(0, starter._keyvaluestore._get("avisorank"));
        assertEquals(List.of("avaliar_nao"), events());
        assertNull(nextActivity());
        // never: gone at the next load
        assertNull(find(startOn(day), R.id.lbavaliar));
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
    }

    /** Taps a promotion image; gives its dialog's message. */
    private String promotion(pagemain page, int id) throws Exception {
        // A 100 ms advance lets the tap's dialog show; the helper returns the text of whichever
        // dialog is latest.
        host.click(find(page, id));
        host.advance(100);
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void promotionImagesOpenTheirDialogs() throws Exception {
        // This day falls inside the before-Christmas range checked in christmasAndNewYearRanges,
        // so image 3 offers the holiday pack.
        pagemain page = startOn(LocalDateTime.of(2026, 12, 12, 10, 0));
        assertTrue(promotion(page, R.id.ivstickad1).contains("Figurinhas de Jesus"));
        // The negative button starts nothing, yet the tap itself has already logged Sticker_Click.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(nextActivity());
        assertEquals(List.of("Sticker_Click"), events());
        assertTrue(promotion(page, R.id.ivstickad2).contains("Figurinhas de Gratid\u00e3o"));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=br.com.aplicativosejogos.stickers.gratitude", nextActivity().getDataString());
        // Events accumulate across taps on the same start: one click per image and one install for
        // the accepted offer.
        assertEquals(List.of("Sticker_Click", "Sticker_Click", "Sticker_Install"), events());
        assertTrue(promotion(page, R.id.ivstickad3).contains("Natal e Ano Novo"));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=br.com.aplicativosejogos.natalstickers", nextActivity().getDataString());
        // out of the season image 3 offers the love stickers
        page = startOn(LocalDateTime.of(2026, 1, 7, 10, 0));
        assertTrue(promotion(page, R.id.ivstickad3).contains("Amor e Cantadas"));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=br.com.aplicativosejogos.stickersamor", nextActivity().getDataString());
        // Out of season the tap on image 3 logs Sticker_Show where the in-season taps logged
        // Sticker_Click.
        assertEquals(List.of("Sticker_Show", "Sticker_Install"), events());
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
    }

    @Test
    public void christmasAndNewYearRanges() throws Exception {
        // Each row holds a date, the expected result of isbeforechristmas and that of
        // isnewyearseason. The rows are the first and last days of each range and the days just
        // outside, so an off-by-one boundary fails.
        String[][] days = {{"2026-11-30", "false", "false"}, {"2026-12-01", "true", "false"}, {"2026-12-26", "true", "false"},
                {"2026-12-27", "false", "true"}, {"2027-01-06", "false", "true"}, {"2027-01-07", "false", "false"}};
        for (String[] d : days) {
            // Noon keeps the fixed instant well away from midnight in any system zone.
            DateTime.clock = java.time.Clock.fixed(java.time.LocalDate.parse(d[0]).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant(),
                    ZoneId.systemDefault());
            assertEquals(d[0], Boolean.parseBoolean(d[1]), funcoes._isbeforechristmas(null));
            assertEquals(d[0], Boolean.parseBoolean(d[2]), funcoes._isnewyearseason(null));
        }
        // Restores the system clock so code run after this test does not keep the last fixed day.
        DateTime.clock = java.time.Clock.systemDefaultZone();
    }

    @Test
    public void withNoFillTheAdsStayEmptyAndTheFailuresAreLogged() throws Exception {
        pagemain page = startOn(LocalDateTime.of(2026, 3, 2, 9, 0));
        // With no fill, no native view is ever added to the banner or to either list panel.
        assertEquals(0, ((ViewGroup) page._adview.getObject()).getChildCount());
        assertEquals(0, page._adpanel250.getNumberOfViews());
        assertEquals(0, page._adpanel140.getNumberOfViews());
        // Each logged failure carries the code passed through describeaderror, the same text
        // adErrorCodesAreNamed expects for code 3.
        assertTrue(AppHost.logged("mwadi failed code : 3 - NO_FILL"));
        assertTrue(AppHost.logged("AdvLista250 failed: 3 - NO_FILL"));
        assertTrue(AppHost.logged("AdvLista140 failed: 3 - NO_FILL"));
        // The interstitial stays unready too, which is why the pack tap in the first test starts
        // the sticker screen directly.
        assertFalse(page._interstitialad.getReady());
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
    }

    @Test
    public void aNativeAdFillsThe250Panel() throws Exception {
        // One opaque drawable serves as both image and media content.
        android.graphics.drawable.ColorDrawable image = new android.graphics.drawable.ColorDrawable(0xff00ff00);
        pagemain page = startWithAd(new NativeAd("Manchete", "Texto do an\u00fancio", "Instalar", new NativeAd.Image(image),
                null, "R$ 1,99", 4.6, new MediaContent(image, false)));
        // the 250 panel is the list's third item; it shows the ad's texts
        View item = (View) page._clvsticker._getrawlistitem(2).Panel.getObject();
        List<String> texts = AppHost.visibleTexts(item);
        // With the rating 4.6 passed above the cell shows four of this character.
        String stars = "\ue838\ue838\ue838\ue838";
        // The texts are compared in visible order, with the "Ad" label first and the rating
        // characters last.
        assertEquals(List.of("Ad", "Manchete", "Texto do an\u00fancio", "Instalar", "R$ 1,99", stars), texts);
        // The 140 panel gets the same ad; only its headline and button text are checked.
        assertTrue(AppHost.visibleTexts((View) page._adpanel140.getObject()).containsAll(List.of("Manchete", "Instalar")));
        // an ad without media content loads too
        startWithAd(new NativeAd("Manchete", "Texto", "Instalar", null, List.of(new NativeAd.Image(image)),
                null, null, null));
    }

    /** Starts with the given ad delivered to every native ad request; the 250 ad loads without errors. */
    private pagemain startWithAd(NativeAd ad) {
        // AdLoader.testAd is static and read on every native request; the finally clears it even
        // when the start fails, so later tests see no fill again.
        AdLoader.testAd = ad;
        pagemain page;
        try {
            page = startOn(LocalDateTime.of(2026, 3, 2, 9, 0));
        } finally {
            AdLoader.testAd = null;
        }
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
        // A false reload flag shows the 250 ad was placed and no retry is pending.
        assertFalse(starter._recarrega_ad250);
        return page;
    }

    @Test
    public void theStoredLanguageDecidesTheLanguageFile() throws Exception {
        // The default locale is JVM-wide, so it is restored in finally for the tests that follow.
        Locale system = Locale.getDefault();
        try {
            // a first run stores the system language
            Locale.setDefault(Locale.ENGLISH);
            startOn(LocalDateTime.of(2026, 3, 2, 9, 0));
            // The first run writes the system language both to the stored key-value store and to
            // the loaded language map.
            assertEquals("en", lg._kvs_lang._get("idioma"));
            assertEquals("en", lg._langmap.Get("idioma"));
            // later runs keep it
            Locale.setDefault(new Locale("pt", "BR"));
            // The second start runs under a Portuguese locale, yet the stored value still picks
            // English.
            startOn(LocalDateTime.of(2026, 3, 2, 9, 0));
            assertEquals("en", lg._langmap.Get("idioma"));
        } finally {
            Locale.setDefault(system);
        }
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
    }

    @Test
    public void aPortugueseSystemGetsThePortugueseFile() throws Exception {
        Locale system = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("pt", "BR"));
            startOn(LocalDateTime.of(2026, 3, 2, 9, 0));
        } finally {
            Locale.setDefault(system);
        }
        // Checked after the locale is restored: the values come from the store and map written
        // during the start, not from the current locale.
        assertEquals("pt", lg._kvs_lang._get("idioma"));
        assertEquals("pt", lg._langmap.Get("idioma"));
    }

    @Test
    public void shuffleKeepsTheItemsAndReachesEveryOrder() throws Exception {
        // 200 shuffles of three items. Each result must hold all three, and every item must come
        // first at least once; with an even shuffle an item misses first place 200 times in a row
        // with chance (2/3)^200, so the test does not flake in practice.
        Set<String> firsts = new java.util.HashSet<String>();
        for (int n = 0; n < 200; n++) {
            anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
            l.Initialize();
            l.AddAll(Common.ArrayToList(new Object[]{1, 2, 3}));
            funcoes._shufflelist(null, l);
            List<String> items = new ArrayList<String>();
            for (int i = 0; i < l.getSize(); i++)
                items.add(String.valueOf(l.Get(i)));
            // Set.copyOf turns the shuffled list into a set, so order is ignored and only
            // membership is checked.
            assertEquals(Set.of("1", "2", "3"), Set.copyOf(items));
            firsts.add(items.get(0));
        }
        assertEquals(Set.of("1", "2", "3"), firsts);
    }

    @Test
    public void adErrorCodesAreNamed() throws Exception {
        assertEquals("0 - INTERNAL_ERROR", funcoes._describeaderror(null, "0"));
        assertEquals("1 - INVALID_REQUEST", funcoes._describeaderror(null, "1"));
        assertEquals("2 - NETWORK_ERROR", funcoes._describeaderror(null, "2"));
        assertEquals("3 - NO_FILL", funcoes._describeaderror(null, "3"));
        assertEquals("10 - REQUEST_ID_MISMATCH", funcoes._describeaderror(null, "10"));
        // An unknown code keeps its number and the separator with an empty name.
        assertEquals("8 - ", funcoes._describeaderror(null, "8"));
    }
}
