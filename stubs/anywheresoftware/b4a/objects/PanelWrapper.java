// Stand-in for the B4A runtime's Panel (written from the app's calls): a BALayout.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup createView(BA ba) { return new BALayout(ba.getUIContext()); }

    public static void addView(ViewGroup parent, View v, int left, int top, int width, int height) {
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
        parent.addView(v, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }
    public void AddView(View v, int left, int top, int width, int height) { addView(getObject(), v, left, top, width, height); }
    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper c = new ConcreteViewWrapper();
        c.setObject(getObject().getChildAt(index));
        return c;
    }
    public int getNumberOfViews() { return getObject().getChildCount(); }
    public void RemoveAllViews() { getObject().removeAllViews(); }
    public void LoadLayout(String name, BA ba) throws Exception { LayoutBuilder.loadLayout(name, ba, getObject()); }
}
