// Stand-in for the B4A runtime's Canvas and Bitmap objects (written from the app's calls).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    private android.graphics.Canvas canvas;

    /** A canvas that draws on the view's background. */
    public void Initialize(android.view.View view) {
        canvas = new android.graphics.Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888));
    }

    /** The text's width in pixels at the given size (in scaled pixels). */
    public float MeasureStringWidth(String text, android.graphics.Typeface typeface, float textSize) {
        android.graphics.Paint p = new android.graphics.Paint();
        p.setTypeface(typeface);
        p.setTextSize(textSize * anywheresoftware.b4a.BA.applicationContext.getResources().getDisplayMetrics().scaledDensity);
        return p.measureText(text);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** A file that is missing or no image leaves the bitmap uninitialized. */
        public void Initialize(String dir, String file) throws java.io.IOException {
            try {
                setObject(anywheresoftware.b4a.keywords.Common.LoadBitmap(dir, file).getObject());
            } catch (java.io.FileNotFoundException | RuntimeException e) {
                setObject(null);
            }
        }
        public int getWidth() { return getObject().getWidth(); }
        public int getHeight() { return getObject().getHeight(); }
        public void WriteToStream(java.io.OutputStream out, int quality, Bitmap.CompressFormat format) throws java.io.IOException {
            getObject().compress(format, quality, out);
            out.flush();
            out.close();
        }
    }
}
