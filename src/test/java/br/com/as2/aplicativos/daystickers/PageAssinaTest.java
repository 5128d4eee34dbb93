/*
 * Starts the app, opens the drawer, taps the menu row whose value is 201 and checks the
 * subscription page it shows. It follows the suggestion button to the mail chooser, the manage
 * link to the store's subscriptions page in a browser, and the back button to Page_Main with the
 * slide-out snapshot. Every step reads the shared AppHost and advances simulated time so
 * animations and waiting code finish before the next check.
 */
package br.com.as2.aplicativos.daystickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The subscription page, reached from the drawer menu's Remover Anúncios row. */
@RunWith(RobolectricTestRunner.class)
public class PageAssinaTest {
    @Test
    public void menuOpensTheSubscriptionPageAndItsButtonsWork() throws Exception {
        AppHost host = new AppHost(AppHost.samplePacks(53));
        host.start();
        // 12 seconds of simulated time take the start through the splash to the loaded Page_Main.
        host.advance(12000);
        pagemain main = (pagemain) b4xpages._mainmanager._getpage("Page_Main");
        main._btnmenu.getObject().performClick();
        // 500 ms let the drawer open before its rows are searched.
        host.advance(500);
        // Rows are found by value, not position; with several matches the last one is kept.
        int row = -1;
        for (int i = 0; i < main._clvmenu._getsize(); i++)
            if (Integer.valueOf(201).equals(main._clvmenu._getvalue(i)))
                row = i;
        ((View) main._clvmenu._getrawlistitem(row).Panel.getObject()).performClick();
        host.advance(500);
        pageassina page = (pageassina) b4xpages._mainmanager._getpage("Page_Assina");
        // After the tap the subscription page is on top and the drawer has closed.
        assertSame(page, b4xpages._mainmanager.getTopPage());
        assertFalse(main._drawer._getleftopen());
        // Texts are collected from the whole window, so both the page's labels and the button text
        // are seen.
        java.util.List<String> texts = AppHost.visibleTexts(host.controller.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(page._lbinfo2.getText()));
        assertTrue(texts.contains("Tenho interesse na versão PRO\nEnviar sugestões de melhorias"));

        // the suggestion: the paid-version dialog, whose Enviar e-mail starts the mail chooser
        page._btnsugestao.getObject().performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Versão sem Anúncios", shadowOf(dialog).getTitle().toString());
        // Enviar e-mail is the positive button; the 100 ms advance lets the chooser start.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.advance(100);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real mail intent in EXTRA_INTENT, a SENDTO with a bare mailto:
        // address.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());

        // manage subscription: the store's subscriptions page in the browser
        View manage = host.controller.get().findViewById(R.id.lbmanagesubscription);
        manage.performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", browser.getDataString());

        // back: the page closes and a snapshot of it slides out to the right over Page_Main
        View root = (View) page._page.getObject();
        ViewGroup parent = (ViewGroup) root.getParent();
        host.controller.get().findViewById(R.id.btnback).performClick();
        assertSame(main, b4xpages._mainmanager.getTopPage());
        assertTrue(main._rootview.getVisible());
        assertEquals(View.GONE, root.getVisibility());
        // The snapshot is inserted just before Page_Main's root view in the parent.
        View shot = parent.getChildAt(parent.indexOfChild((View) main._rootview.getObject()) - 1);
        assertTrue(shot instanceof ImageView);
        host.advance(500);
        // After 500 ms the snapshot has moved one page width to the right, within half a pixel.
        assertEquals(root.getWidth(), shot.getTranslationX(), 0.5);
        // Once the slide ends the snapshot is removed from the parent.
        assertEquals(-1, parent.indexOfChild(shot));
        assertTrue(host.errors.toString(), host.errors.isEmpty());
    }
}
