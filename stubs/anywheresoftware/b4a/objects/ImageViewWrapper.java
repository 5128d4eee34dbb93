// Stand-in for the B4A runtime's ImageView (written from the app's calls).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView createView(BA ba) {
        ImageView iv = new ImageView(ba.getUIContext());
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }
    public void setBitmap(Bitmap b) {
        getObject().setScaleType(ImageView.ScaleType.FIT_XY);
        getObject().setImageBitmap(b);
    }
    public Bitmap getBitmap() {
        Drawable d = getObject().getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }
    public void setGravity(int g) { getObject().setScaleType(g == android.view.Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER); }
}
