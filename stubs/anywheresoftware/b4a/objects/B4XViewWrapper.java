// Stand-in for the B4A runtime's cross-platform view (B4XView) and XUI (written from the app's
// calls).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.streams.File;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View v() { return (View) getObject(); }
    private TextView tv() { return (TextView) getObject(); }

    public int getLeft() { return ViewWrapper.leftOf(v()); }
    public int getTop() { return ViewWrapper.topOf(v()); }
    public int getWidth() { return ViewWrapper.widthOf(v()); }
    public int getHeight() { return ViewWrapper.heightOf(v()); }
    public void setLeft(int x) { ViewWrapper.setLayout(v(), x, getTop(), getWidth(), getHeight()); }
    public void setTop(int y) { ViewWrapper.setLayout(v(), getLeft(), y, getWidth(), getHeight()); }
    public void setWidth(int w) { ViewWrapper.setLayout(v(), getLeft(), getTop(), w, getHeight()); }
    public void setHeight(int h) { ViewWrapper.setLayout(v(), getLeft(), getTop(), getWidth(), h); }
    /**
     * The duration is ignored and the view jumps straight to the new layout, unlike B4A, which
     * animates the change over that many milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        ViewWrapper.setLayout(v(), left, top, width, height);
        Object tag = v().getTag();
        // a B4X custom view whose base this is follows the new size
        if (tag != null && LayoutBuilder.findMethod(tag.getClass(), "_base_resize") != null) {
            try {
                LayoutBuilder.findMethod(tag.getClass(), "_base_resize").invoke(tag, (double) width, (double) height);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
    /**
     * The duration is ignored and the visibility changes at once, unlike B4A, which fades the view
     * in or out.
     */
    public void SetVisibleAnimated(int duration, boolean visible) { setVisible(visible); }
    /**
     * The duration is ignored and the rotation is set at once, unlike B4A, which animates it.
     */
    public void SetRotationAnimated(int duration, float degrees) { v().setRotation(degrees); }
    public float getRotation() { return v().getRotation(); }
    public void setRotation(float r) { v().setRotation(r); }
    public boolean getVisible() { return v().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean b) { v().setVisibility(b ? View.VISIBLE : View.GONE); }
    public boolean getEnabled() { return v().isEnabled(); }
    public void setEnabled(boolean b) { v().setEnabled(b); }
    public void BringToFront() { v().bringToFront(); }
    public B4XViewWrapper getParent() {
        B4XViewWrapper p = new B4XViewWrapper();
        p.setObject(v().getParent());
        return p;
    }
    public Object getTag() { return v().getTag(); }
    public void setTag(Object tag) { v().setTag(tag); }
    public int getColor() {
        Drawable d = v().getBackground();
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : 0;
    }
    public void setColor(int color) { v().setBackgroundColor(color); }
    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int radius) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        g.setStroke(borderWidth, borderColor);
        g.setCornerRadius(radius);
        v().setBackground(g);
    }

    public void LoadLayout(String name, BA ba) throws Exception { LayoutBuilder.loadLayout(name, ba, (ViewGroup) v()); }
    public void AddView(View view, int left, int top, int width, int height) {
        if (v() instanceof ScrollView) {
            ((ViewGroup) ((ScrollView) v()).getChildAt(0)).addView(view, new android.widget.AbsoluteLayout.LayoutParams(width, height, left, top));
            return;
        }
        PanelWrapper.addView((ViewGroup) v(), view, left, top, width, height);
    }
    public B4XViewWrapper GetView(int index) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(((ViewGroup) v()).getChildAt(index));
        return w;
    }
    public int getNumberOfViews() { return ((ViewGroup) v()).getChildCount(); }
    public void RemoveAllViews() { ((ViewGroup) v()).removeAllViews(); }

    public String getText() { return String.valueOf(tv().getText()); }
    public void setText(CharSequence s) { tv().setText(s); }
    public int getTextColor() { return tv().getCurrentTextColor(); }
    public void setTextColor(int c) { tv().setTextColor(c); }
    public float getTextSize() { return tv().getTextSize() / tv().getResources().getDisplayMetrics().scaledDensity; }
    public void setTextSize(float size) { tv().setTextSize(TypedValue.COMPLEX_UNIT_SP, size); }
    public void setFont(B4XFont f) {
        tv().setTypeface(f.getObject());
        tv().setTextSize(TypedValue.COMPLEX_UNIT_SP, f.size);
    }
    public void SetTextAlignment(String vertical, String horizontal) {
        int g = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        g |= horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        tv().setGravity(g);
    }

    public void SetBitmap(Bitmap b) {
        if (v() instanceof ImageView) ((ImageView) v()).setImageBitmap(b);
        else v().setBackground(new android.graphics.drawable.BitmapDrawable(v().getResources(), b));
    }
    public B4XBitmapWrapper Snapshot() {
        View view = v();
        int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
        if (view.getWidth() != w || view.getHeight() != h) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + w, view.getTop() + h);
        }
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        B4XBitmapWrapper r = new B4XBitmapWrapper();
        r.setObject(b);
        return r;
    }

    public int getScrollViewContentHeight() { return ViewWrapper.heightOf(((ScrollView) v()).getChildAt(0)); }
    public void setScrollViewContentHeight(int h) {
        View inner = ((ScrollView) v()).getChildAt(0);
        ViewGroup.LayoutParams lp = inner.getLayoutParams();
        lp.height = h;
        inner.setLayoutParams(lp);
    }
    public void setScrollViewOffsetY(int y) { ((ScrollView) v()).scrollTo(0, y); }

    public static class B4XFont extends AbsObjectWrapper<Typeface> {
        float size;
        public float getSize() { return size; }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() { return getObject().getWidth(); }
        public int getHeight() { return getObject().getHeight(); }
        public void WriteToStream(java.io.OutputStream out, int quality, String format) throws java.io.IOException {
            getObject().compress(Bitmap.CompressFormat.valueOf(format), quality, out);
            out.flush();
        }
    }

    public static class XUI {
        public static final int Color_Black = 0xff000000, Color_White = 0xffffffff, Color_Gray = 0xff888888,
                Color_Red = 0xffff0000, Color_Green = 0xff00ff00, Color_Blue = 0xff0000ff, Color_Transparent = 0,
                Color_LightGray = 0xffd3d3d3, Color_DarkGray = 0xff444444, Color_Yellow = 0xffffff00,
                Color_Magenta = 0xffff00ff, Color_Cyan = 0xff00ffff;
        public static final int DialogResponse_Positive = -1, DialogResponse_Cancel = -3, DialogResponse_Negative = -2;

        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(p.getObject());
            return w;
        }
        public int PaintOrColorToColor(Object color) { return ((Number) color).intValue(); }
        public static int Color_ARGB(int a, int r, int g, int b) { return (a << 24) | (r << 16) | (g << 8) | b; }
        public B4XFont CreateFont(Typeface t, float size) {
            B4XFont f = new B4XFont();
            f.setObject(t);
            f.size = size;
            return f;
        }
        public void SetDataFolder(String name) { }
        public String getDefaultFolder() { return File.getDirInternal(); }
        public B4XBitmapWrapper LoadBitmap(String dir, String file) throws java.io.IOException {
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.setObject(Common.LoadBitmap(dir, file).getObject());
            return b;
        }
        public B4XBitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepAspectRatio) throws java.io.IOException {
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.setObject(Common.LoadBitmapResize(dir, file, width, height, keepAspectRatio).getObject());
            return b;
        }
        public boolean getIsB4J() { return false; }
    }
}
