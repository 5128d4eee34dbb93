/*
 * Runs the app from its main activity with a pinned clock and a given pack list, then checks what
 * the start leaves behind. The first test sees the splash finish and be removed, the week label,
 * the six newest packs with the NOVO mark on the newest, and the wrap back to pack 1 in the 53rd
 * week. The second test starts with no pack entries; a sub fails and Application_Error sends its
 * stack trace to msgerro. startOn gives each start a fresh AppHost and advances 12 seconds so
 * loading completes.
 */
package br.com.as2.aplicativos.daystickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

/** The app's start from main: splash, then the loaded main page; errors reach Application_Error. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppHost startOn(LocalDateTime when, List<String[]> packs) {
        AppHost host = new AppHost(packs);
        // The clock is fixed before start because the week number, and so the packs shown, come
        // from it.
        DateTime.clock = java.time.Clock.fixed(when.atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        host.start();
        host.advance(12000);
        return host;
    }

    @Test
    public void startShowsTheLoadedMainPage() throws Exception {
        AppHost host = startOn(LocalDateTime.of(2026, 12, 12, 10, 0), AppHost.samplePacks(53));
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
        b4xpagesmanager pages = b4xpages._mainmanager;
        pagemain page = (pagemain) pages._getpage("Page_Main");
        // the splash ran to its end and was removed
        assertSame(page, pages.getTopPage());
        // Only Page_Main is left on the page stack after the splash removes itself.
        assertEquals(1, pages.stack.size());
        b4xmainpage splash = (b4xmainpage) pages._getpage("MainPage");
        // The splash's bar ended at 100 with its loading title before it was hidden.
        assertEquals(100, splash._anotherprogressbar1._getvalue());
        assertEquals("Carregando pacotes...", splash._titlelabel.getText());
        assertFalse(splash._rootview.getVisible());
        assertTrue(page._rootview.getVisible());
        assertEquals("Semana: 50", page._lblweeknumber.getText());
        List<String> texts = AppHost.visibleTexts(host.controller.get().getWindow().getDecorView());
        // this week's pack and the five before, the newest marked new
        int previous = -1;
        // Walks packs 50 down to 45 and requires each to appear after the previous one, so the
        // newest is listed first. Each info line shows p + 10 stickers; pack 50 gives "60
        // figurinhas  -  Info 50".
        for (int p = 50; p >= 45; p--) {
            int at = texts.indexOf("Pacote " + p);
            assertTrue("pack " + p + " in " + texts, at > previous);
            assertTrue(texts.contains((p + 10) + " figurinhas  -  Info " + p));
            previous = at;
        }
        // The NOVO mark is the third text after the newest pack's title, and it appears only once.
        assertEquals(" NOVO ", texts.get(texts.indexOf("Pacote 50") + 3));
        assertEquals(texts.indexOf(" NOVO "), texts.lastIndexOf(" NOVO "));
        // The drawer menu lists nine rows.
        assertEquals(9, page._clvmenu._getsize());
        assertTrue(page._pbanner.getVisible());
        // the last week of a year that has 53 starts again at the first pack
        host = startOn(LocalDateTime.of(2024, 12, 31, 10, 0), AppHost.samplePacks(53));
        assertTrue(String.valueOf(host.errors), host.errors.isEmpty());
        texts = AppHost.visibleTexts(host.controller.get().getWindow().getDecorView());
        // In that week the newest pack, and so the NOVO mark, is pack 1.
        assertEquals(" NOVO ", texts.get(texts.indexOf("Pacote 1") + 3));
    }

    @Test
    public void errorInASubOpensMsgerroWithTheStackTrace() {
        // without pack entries (hidden strings) the first pack cell cannot split its text
        AppHost host = startOn(LocalDateTime.of(2026, 12, 12, 10, 0), null);
        assertFalse(host.errors.isEmpty());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(msgerro.class.getName(), next.getComponent().getClassName());
        // Building msgerro from the started intent shows the stack trace, which names a Page_Main
        // frame.
        msgerro m = Robolectric.buildActivity(msgerro.class, next).setup().get();
        String text = m._lblerro.getText().toString();
        assertTrue(text, text.contains("at br.com.as2.aplicativos.daystickers.pagemain"));
        assertTrue(text, text.contains("Exception"));
    }
}
