// Stand-in for the sticker-book content provider (written from the app's calls): serves StickerCommander's packs the way WhatsApp reads them.
package com.stickerbook;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import ferdari.stickerComm.StickerCommander;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.util.List;

public class StickerContentProvider extends ContentProvider {
    private static final int METADATA = 1, METADATA_ONE = 2, STICKERS = 3, ASSET = 4;
    private static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher",
            "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
            "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website",
            "image_data_version", "whatsapp_will_not_cache_stickers", "animated_sticker_pack"};
    private static final String[] STICKER_COLUMNS = {"sticker_file_name", "sticker_emoji"};

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private String authority;

    @Override
    public boolean onCreate() {
        authority = getContext().getPackageName() + ".stickercontentprovider";
        matcher.addURI(authority, "metadata", METADATA);
        matcher.addURI(authority, "metadata/*", METADATA_ONE);
        matcher.addURI(authority, "stickers/*", STICKERS);
        matcher.addURI(authority, "stickers_asset/*/*", ASSET);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            JSONArray packs = StickerCommander.readPacks(getContext());
            int code = matcher.match(uri);
            if (code == METADATA || code == METADATA_ONE) {
                MatrixCursor c = new MatrixCursor(PACK_COLUMNS);
                for (int i = 0; i < packs.length(); i++) {
                    JSONObject p = packs.getJSONObject(i);
                    if (code == METADATA_ONE && !p.getString("identifier").equals(uri.getLastPathSegment()))
                        continue;
                    c.addRow(new Object[]{p.getString("identifier"), p.getString("name"), p.getString("publisher"),
                            p.getString("tray_file"), p.optString("android_play_store_link"), "", "", "", "", "",
                            p.optString("image_data_version", "1"), p.optBoolean("avoid_cache") ? 1 : 0,
                            p.optBoolean("animated") ? 1 : 0});
                }
                return notifying(c, uri);
            }
            if (code == STICKERS) {
                MatrixCursor c = new MatrixCursor(STICKER_COLUMNS);
                JSONObject p = pack(packs, uri.getLastPathSegment());
                JSONArray stickers = p == null ? new JSONArray() : p.getJSONArray("stickers");
                for (int i = 0; i < stickers.length(); i++)
                    c.addRow(new Object[]{stickers.getJSONObject(i).getString("file"), stickers.getJSONObject(i).optString("emoji")});
                return notifying(c, uri);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the sticker packs", e);
        }
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    private Cursor notifying(MatrixCursor c, Uri uri) {
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        switch (matcher.match(uri)) {
            case METADATA: return "vnd.android.cursor.dir/vnd." + authority + ".metadata";
            case METADATA_ONE: return "vnd.android.cursor.item/vnd." + authority + ".metadata";
            case STICKERS: return "vnd.android.cursor.dir/vnd." + authority + ".stickers";
            case ASSET: return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default: throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /** /stickers_asset/<identifier>/<file>: the pack's tray image or one of its stickers, read through the Uri it was added with. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> seg = uri.getPathSegments();
        if (matcher.match(uri) != ASSET || !"r".equals(mode))
            throw new FileNotFoundException("Not readable: " + uri + " (" + mode + ")");
        String source = null;
        try {
            JSONObject p = pack(StickerCommander.readPacks(getContext()), seg.get(1));
            if (p != null) {
                if (p.getString("tray_file").equals(seg.get(2)))
                    source = p.getString("tray_uri");
                JSONArray stickers = p.getJSONArray("stickers");
                for (int i = 0; source == null && i < stickers.length(); i++)
                    if (stickers.getJSONObject(i).getString("file").equals(seg.get(2)))
                        source = stickers.getJSONObject(i).getString("uri");
            }
        } catch (Exception e) {
            throw (FileNotFoundException) new FileNotFoundException("Cannot read the sticker packs").initCause(e);
        }
        if (source == null)
            throw new FileNotFoundException("No such sticker: " + uri);
        Uri src = Uri.parse(source);
        if ("file".equals(src.getScheme()))
            return ParcelFileDescriptor.open(new java.io.File(src.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        return getContext().getContentResolver().openFileDescriptor(src, "r");
    }

    private static JSONObject pack(JSONArray packs, String identifier) throws Exception {
        int i = StickerCommander.indexOf(packs, identifier);
        return i < 0 ? null : packs.getJSONObject(i);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException("read-only"); }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) { throw new UnsupportedOperationException("read-only"); }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { throw new UnsupportedOperationException("read-only"); }
}
