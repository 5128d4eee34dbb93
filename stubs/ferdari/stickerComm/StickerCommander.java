// Stand-in for ferdari's StickerCommander library (written from the app's calls): a small sticker-pack store kept as JSON in the app's files dir.
package ferdari.stickerComm;

import android.content.Context;
import android.net.Uri;

import anywheresoftware.b4a.BA;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class StickerCommander {
    /** The store: a JSON array of packs; com.stickerbook.StickerContentProvider serves it. */
    public static final String STORE_FILE = "sticker_packs.json";

    public boolean StickerPackExists(BA ba, String identifier) throws IOException, JSONException {
        return indexOf(readPacks(context(ba)), identifier) >= 0;
    }

    /** Adds (or replaces) an empty pack; trayImage is a content Uri of the tray file. */
    public void CreatePack(BA ba, String name, String publisher, Uri trayImage, String identifier, boolean animated,
                           String imageDataVersion, String playStoreLink, boolean avoidCache) throws IOException, JSONException {
        Context ctx = context(ba);
        synchronized (StickerCommander.class) {
            JSONArray packs = readPacks(ctx);
            int i = indexOf(packs, identifier);
            JSONObject p = new JSONObject()
                    .put("identifier", identifier).put("name", name).put("publisher", publisher)
                    .put("tray_file", trayImage.getLastPathSegment()).put("tray_uri", trayImage.toString())
                    .put("animated", animated).put("image_data_version", imageDataVersion)
                    .put("android_play_store_link", playStoreLink).put("avoid_cache", avoidCache)
                    .put("stickers", new JSONArray());
            packs.put(i >= 0 ? i : packs.length(), p);
            writePacks(ctx, packs);
        }
    }

    /** Adds the sticker file behind the content Uri to the pack (a file of the same name is replaced). */
    public void AddStickerToPack(BA ba, Uri sticker, String identifier) throws IOException, JSONException {
        Context ctx = context(ba);
        synchronized (StickerCommander.class) {
            JSONArray packs = readPacks(ctx);
            int i = indexOf(packs, identifier);
            if (i < 0)
                throw new IllegalArgumentException("No sticker pack: " + identifier);
            JSONArray stickers = packs.getJSONObject(i).getJSONArray("stickers");
            String file = sticker.getLastPathSegment();
            int at = stickers.length();
            for (int k = 0; k < stickers.length(); k++)
                if (stickers.getJSONObject(k).getString("file").equals(file)) at = k;
            stickers.put(at, new JSONObject().put("file", file).put("uri", sticker.toString()).put("emoji", ""));
            writePacks(ctx, packs);
        }
    }

    public void DeletePack(BA ba, String identifier) throws IOException, JSONException {
        Context ctx = context(ba);
        synchronized (StickerCommander.class) {
            JSONArray packs = readPacks(ctx);
            int i = indexOf(packs, identifier);
            if (i >= 0) {
                packs.remove(i);
                writePacks(ctx, packs);
            }
        }
    }

    private static Context context(BA ba) {
        return ba != null && ba.context != null ? ba.context : BA.applicationContext;
    }

    // ---- the store, shared with the content provider ----

    public static synchronized JSONArray readPacks(Context ctx) throws IOException, JSONException {
        File f = new File(ctx.getFilesDir(), STORE_FILE);
        if (!f.exists())
            return new JSONArray();
        byte[] b = new byte[(int) f.length()];
        try (FileInputStream in = new FileInputStream(f)) {
            int n = 0;
            while (n < b.length) {
                int r = in.read(b, n, b.length - n);
                if (r < 0) break;
                n += r;
            }
        }
        return new JSONArray(new String(b, StandardCharsets.UTF_8));
    }

    private static synchronized void writePacks(Context ctx, JSONArray packs) throws IOException {
        File f = new File(ctx.getFilesDir(), STORE_FILE);
        File tmp = new File(f.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(packs.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (!tmp.renameTo(f))
            throw new IOException("Cannot write " + f);
    }

    public static int indexOf(JSONArray packs, String identifier) throws JSONException {
        for (int i = 0; i < packs.length(); i++)
            if (packs.getJSONObject(i).getString("identifier").equals(identifier))
                return i;
        return -1;
    }
}
