package br.com.as2.aplicativos.daystickers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Page transitions: the page that leaves is drawn into an image that slides off the screen, while
 * the page that stays is shown in place under it.
 */
public class b4x_transition {
private static b4x_transition mostCurrent = new b4x_transition();
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
    public anywheresoftware.b4a.keywords.Common __c = null;
public static int _duration = 300;
public static String  _process_globals() throws Exception{
_duration = 300;
return "";
}
// Slides fromPage out towards direction ("LEFT", "RIGHT", "TOP" or "BOTTOM") over _duration ms;
// fromPage itself is hidden at once (a snapshot of it moves) and toPage is shown where it is.
public static String  _preparetransition_slideout(BA _ba,B4XViewWrapper.XUI _xui,int _width,int _height,B4XViewWrapper _frompage,B4XViewWrapper _topage,String _direction) throws Exception{
float dx = 0, dy = 0;
String d = _direction.toUpperCase(BA.cul);
if (d.equals("LEFT")) dx = -_width;
else if (d.equals("RIGHT")) dx = _width;
else if (d.equals("TOP")) dy = -_height;
else if (d.equals("BOTTOM")) dy = _height;
else throw new IllegalArgumentException("Unknown direction: " + _direction);
View from = (View) _frompage.getObject();
View to = (View) _topage.getObject();
to.setVisibility(View.VISIBLE);
// The snapshot is made only when the page sits in a ViewGroup and the size is positive (a bitmap
// cannot be 0 pixels wide); otherwise the page is just hidden, with no slide.
if (from.getParent() instanceof ViewGroup && _width > 0 && _height > 0) {
    final ViewGroup parent = (ViewGroup) from.getParent();
    final ImageView shot = new ImageView(from.getContext());
    shot.setImageBitmap(snapshot(from, _width, _height));
    PanelWrapper.addView(parent, shot, _frompage.getLeft(), _frompage.getTop(), _width, _height);
    // The snapshot must be above the page that stays, or the slide would run hidden under it.
    shot.bringToFront();
    // again once the caller is done, as the page that stays may be brought to the front after this
    BA.handler.post(new Runnable() {
        public void run() { if (shot.getParent() == parent) shot.bringToFront(); }
    });
    // The translation is counted from the snapshot's own place, so with a width of 1080, dx =
    // -1080 moves it exactly one page left. The end action removes it, so snapshots never pile up
    // in the parent.
    shot.animate().translationX(dx).translationY(dy).setDuration(_duration).withEndAction(new Runnable() {
        public void run() { parent.removeView(shot); }
    });
}
// The page is hidden only after the snapshot has been drawn from it.
from.setVisibility(View.GONE);
return "";
}
// The view drawn at width x height (laid out at that size first when it is not).
private static Bitmap snapshot(View v, int width, int height) {
// Measure and layout run only when the size differs, so a page already laid out keeps its own
// layout.
if (v.getWidth() != width || v.getHeight() != height) {
    v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    v.layout(v.getLeft(), v.getTop(), v.getLeft() + width, v.getTop() + height);
}
Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
v.draw(new Canvas(b));
return b;
}
}
