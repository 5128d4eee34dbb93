// Stand-in for the B4X FileProvider class (written from the app's calls) and the read-only provider that serves its shared folder.
package br.com.as2.aplicativos.daystickers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Keeps a folder "shared" under the app's files and makes content:// Uris for the files in it.
 * The Uris are served by {@link Provider}, declared in the manifest with the authority
 * "&lt;package&gt;.provider". Apps that receive a Uri in an ACTION_SEND intent's EXTRA_STREAM get
 * read access through the grant Android adds when it starts that intent.
 */
public class fileprovider extends B4AClass.ImplB4AClass {
    private static HashMap<String, Method> htSubs;
    /** The path segment under which shared files appear in a Uri. */
    static final String SHARED = "shared";

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.aplicativos.daystickers.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _sharedfolder = "";

    public String _class_globals() throws Exception {
        _sharedfolder = "";
        return "";
    }

    /** Makes (when missing) the folder "shared" under the app's files dir. */
    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        java.io.File dir = sharedDir(context(_ba));
        if (!dir.isDirectory() && !dir.mkdirs())
            throw new IOException("Cannot create " + dir);
        _sharedfolder = dir.getAbsolutePath();
        return "";
    }

    /** content://&lt;package&gt;.provider/shared/&lt;fileName&gt; (an android.net.Uri). */
    public Object _geturiobject(String _filename) throws Exception {
        Context c = context(ba);
        return new Uri.Builder().scheme("content").authority(authority(c))
                .appendPath(SHARED).appendPath(_filename).build();
    }

    private static Context context(BA b) {
        if (b != null && b.context != null)
            return b.context.getApplicationContext();
        return BA.applicationContext;
    }

    static String authority(Context c) { return c.getPackageName() + ".provider"; }

    static java.io.File sharedDir(Context c) { return new java.io.File(c.getFilesDir(), SHARED); }

    /** Serves the files of the shared folder, read only. */
    public static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() { return true; }

        /** The file a Uri names: shared/&lt;name&gt;, and never outside the shared folder. */
        private java.io.File fileOf(Uri uri) throws FileNotFoundException {
            List<String> seg = uri.getPathSegments();
            if (seg.size() != 2 || !SHARED.equals(seg.get(0)))
                throw new FileNotFoundException("Unknown uri " + uri);
            java.io.File dir = sharedDir(getContext());
            java.io.File f = new java.io.File(dir, seg.get(1));
            try {
                if (!f.getCanonicalFile().getParentFile().equals(dir.getCanonicalFile()))
                    throw new FileNotFoundException("Outside the shared folder: " + uri);
            } catch (IOException e) {
                throw new FileNotFoundException(e.toString());
            }
            return f;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // This stub is read only. androidx FileProvider also opens files for writing.
            if (mode != null && !mode.equals("r"))
                throw new SecurityException("Read only: " + uri);
            java.io.File f = fileOf(uri);
            if (!f.isFile())
                throw new FileNotFoundException(f.toString());
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            String name = uri.getLastPathSegment();
            if (name == null)
                return null;
            // Only these extensions get a type here. androidx FileProvider asks MimeTypeMap, so a
            // .gif gets image/gif there.
            name = name.toLowerCase(Locale.US);
            if (name.endsWith(".jpg") || name.endsWith(".jpeg"))
                return "image/jpeg";
            if (name.endsWith(".webp"))
                return "image/webp";
            if (name.endsWith(".png"))
                return "image/png";
            return "application/octet-stream";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            java.io.File f;
            try {
                f = fileOf(uri);
            } catch (FileNotFoundException e) {
                return null;
            }
            if (projection == null)
                projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            java.util.ArrayList<String> cols = new java.util.ArrayList<String>();
            java.util.ArrayList<Object> values = new java.util.ArrayList<Object>();
            for (String col : projection) {
                if (OpenableColumns.DISPLAY_NAME.equals(col)) {
                    cols.add(col);
                    values.add(f.getName());
                } else if (OpenableColumns.SIZE.equals(col)) {
                    cols.add(col);
                    values.add(f.length());
                }
            }
            MatrixCursor c = new MatrixCursor(cols.toArray(new String[0]), 1);
            if (f.isFile())
                c.addRow(values.toArray());
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException("Read only"); }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) { throw new UnsupportedOperationException("Read only"); }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { throw new UnsupportedOperationException("Read only"); }
    }
}
