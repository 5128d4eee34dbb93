// Stand-in for the B4A runtime's view wrapper (written from the app's calls): positions are
// absolute (BALayout), events are raised by name.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** Creates the wrapped view; subclasses make their own kind. */
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(createView(ba));
        setEvents(ba, getObject(), eventName);
    }

    @SuppressWarnings("unchecked")
    protected T createView(BA ba) { return (T) new View(ba.getUIContext()); }

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName == null ? "" : eventName.toLowerCase(BA.cul), false);
    }

    /** Raises <event>_click (and _touch for panels) on ba when those subs exist. */
    public static void setEvents(final BA ba, final View v, final String eventName) {
        if (eventName == null || eventName.length() == 0)
            return;
        if (ba.subExists(eventName + "_click")) {
            v.setClickable(true);
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) { ba.raiseEvent(view, eventName + "_click"); }
            });
        }
        if (ba.subExists(eventName + "_longclick")) {
            v.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) { ba.raiseEvent(view, eventName + "_longclick"); return true; }
            });
        }
        if (v instanceof ViewGroup && ba.subExists(eventName + "_touch")) {
            v.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent e) {
                    Object r = ba.raiseEvent(view, eventName + "_touch", e.getAction(), e.getX(), e.getY());
                    return !(r instanceof Boolean) || (Boolean) r;
                }
            });
        }
    }

    static AbsoluteLayout.LayoutParams absParams(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof AbsoluteLayout.LayoutParams)
            return (AbsoluteLayout.LayoutParams) lp;
        AbsoluteLayout.LayoutParams a = lp == null ? new AbsoluteLayout.LayoutParams(v.getWidth(), v.getHeight(), 0, 0)
                : new AbsoluteLayout.LayoutParams(lp.width, lp.height, (int) v.getX(), (int) v.getY());
        if (lp == null || !(v.getParent() instanceof ViewGroup)) {
            v.setLayoutParams(a);
            return a;
        }
        return null;
    }

    static void apply(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
        v.requestLayout();
    }

    public static int leftOf(View v) {
        AbsoluteLayout.LayoutParams a = absParams(v);
        return a != null ? a.x : (int) v.getX();
    }
    public static int topOf(View v) {
        AbsoluteLayout.LayoutParams a = absParams(v);
        return a != null ? a.y : (int) v.getY();
    }
    public static int widthOf(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp == null || lp.width < 0 ? v.getWidth() : lp.width;
    }
    public static int heightOf(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp == null || lp.height < 0 ? v.getHeight() : lp.height;
    }
    public static void setLayout(View v, int left, int top, int width, int height) {
        AbsoluteLayout.LayoutParams a = absParams(v);
        if (a != null) {
            a.x = left; a.y = top; a.width = width; a.height = height;
            apply(v, a);
        } else {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.width = width; lp.height = height;
            apply(v, lp);
        }
    }

    public int getLeft() { return leftOf(getObject()); }
    public int getTop() { return topOf(getObject()); }
    public int getWidth() { return widthOf(getObject()); }
    public int getHeight() { return heightOf(getObject()); }
    public void setLeft(int v) { setLayout(getObject(), v, getTop(), getWidth(), getHeight()); }
    public void setTop(int v) { setLayout(getObject(), getLeft(), v, getWidth(), getHeight()); }
    public void setWidth(int v) { setLayout(getObject(), getLeft(), getTop(), v, getHeight()); }
    public void setHeight(int v) { setLayout(getObject(), getLeft(), getTop(), getWidth(), v); }
    public void SetLayout(int left, int top, int width, int height) { setLayout(getObject(), left, top, width, height); }
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) { SetLayout(left, top, width, height); }

    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean v) { getObject().setVisibility(v ? View.VISIBLE : View.GONE); }
    public void SetVisibleAnimated(int duration, boolean visible) { setVisible(visible); }
    public boolean getEnabled() { return getObject().isEnabled(); }
    public void setEnabled(boolean e) { getObject().setEnabled(e); }
    public void setColor(int color) { getObject().setBackgroundColor(color); }
    public int getColor() {
        Drawable d = getObject().getBackground();
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : 0;
    }
    public Drawable getBackground() { return getObject().getBackground(); }
    public void setBackground(Drawable d) { getObject().setBackground(d); }
    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }
    public void BringToFront() { getObject().bringToFront(); }
    public float getElevation() { return getObject().getElevation(); }
    public void setElevation(float e) { getObject().setElevation(e); }
    public void setPadding(int[] p) { getObject().setPadding(p[0], p[1], p[2], p[3]); }
}
