// Stand-in for the B4A runtime's Typeface object (written from the app's calls): the icon fonts
// and the fonts that layouts name load from assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT;
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
    public static final Typeface SANS_SERIF = Typeface.SANS_SERIF;
    public static final Typeface SERIF = Typeface.SERIF;
    public static final Typeface MONOSPACE = Typeface.MONOSPACE;
    private static final HashMap<String, Typeface> loaded = new HashMap<String, Typeface>();

    public static Typeface getFONTAWESOME() { return LoadFromAssets("fontawesome.ttf"); }

    public static Typeface getMATERIALICONS() { return LoadFromAssets("materialicons.ttf"); }

    /** Loads a font file from assets once (layouts name their fonts by file too). */
    public static Typeface LoadFromAssets(String file) {
        if (!loaded.containsKey(file))
            loaded.put(file, Typeface.createFromAsset(BA.applicationContext.getAssets(), file));
        return loaded.get(file);
    }
}
