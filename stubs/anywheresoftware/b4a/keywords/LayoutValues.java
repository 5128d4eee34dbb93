// Stand-in for the B4A runtime's device layout values (written from the app's calls).
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;

    public static LayoutValues of(DisplayMetrics dm) {
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    @Override
    public String toString() {
        return Width + " x " + Height + ", scale = " + Scale + " (" + (int) (Scale * 160) + " dpi)";
    }
}
