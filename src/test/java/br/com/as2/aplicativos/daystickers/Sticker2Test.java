package br.com.as2.aplicativos.daystickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ViewGroup;

import ferdari.stickerComm.StickerCommander;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** The sticker screen, reached from a pack tap on the main page. */
@RunWith(RobolectricTestRunner.class)
public class Sticker2Test {
    private AppHost host;

    /** Starts the app, taps the first pack cell (pack 50) and builds the sticker2 it started. */
    private ActivityController<sticker2> openPack(List<String[]> packs, Runnable before) {
        host = new AppHost(packs);
        main m = host.start();
        host.advance(12000);
        if (before != null)
            before.run();
        try {
            m.findViewById(R.id.pstickers).performClick();
        } catch (RuntimeException e) {
            // utils' animation call fails on its hidden names (GAPS.md section 7)
        }
        Intent i;
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!i.getComponent().getClassName().equals(sticker2.class.getName()));
        ActivityController<sticker2> c = Robolectric.buildActivity(sticker2.class, i).setup();
        host.advance(3000);
        return c;
    }

    private static JSONObject pack(String id) throws Exception {
        JSONArray packs = StickerCommander.readPacks(RuntimeEnvironment.getApplication());
        return packs.getJSONObject(StickerCommander.indexOf(packs, id));
    }

    @Test
    public void openingAPackUnpacksItFillsTheGridAndCreatesTheWhatsAppPack() throws Exception {
        List<String[]> packs = AppHost.samplePacks(53);
        packs.get(49)[1] = "Info 50,6";
        ActivityController<sticker2> c = openPack(packs, () -> {
            try {
                assertTrue(new File(starter._fileprovider._sharedfolder, "old.webp").createNewFile());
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
        assertEquals(1, ((ViewGroup) s._pnlab.getObject()).getChildCount() - 1); // the back button beside the title
        assertNotNull(s._ivtray.getObject().getDrawable());
        ProgressDialog pd = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Carregando pacote...", shadowOf(pd).getMessage().toString());
        assertFalse(pd.isShowing());
        // the old file is gone; the zip was copied and unpacked
        List<String> shared = java.util.Arrays.asList(new File(starter._fileprovider._sharedfolder).list());
        assertFalse(shared.contains("old.webp"));
        assertTrue(shared.toString(), shared.containsAll(java.util.Arrays.asList("50.zip", "4.webp", "6.webp", "tray_1.png")));
        assertEquals(0, s._archiver.getZipResultCode());
        // six stickers in three columns, the progress bar at its end, the pack made anew
        assertEquals(6, s._gridstickers._count);
        assertEquals(s._gridstickers._inner.getChildAt(0).getLeft(), s._gridstickers._inner.getChildAt(3).getLeft());
        assertTrue(s._gridstickers._inner.getChildAt(3).getTop() > s._gridstickers._inner.getChildAt(2).getTop());
        assertEquals(100, s._pb1.getProgress());
        JSONObject p = pack("50");
        assertEquals("Pacote 50", p.getString("name"));
        assertEquals(6, p.getJSONArray("stickers").length());
        assertEquals("content://br.com.as2.aplicativos.daystickers.provider/shared/6.webp", p.getJSONArray("stickers").getJSONObject(5).getString("uri"));
        assertTrue(s._btnwhatsstk.getVisible());
    }
}
