// Stand-in for the B4A runtime's Activity object (written from the app's calls).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<ViewGroup> {
    private BA ba;

    public ActivityWrapper() { }
    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
        setEvents(ba, ba.vg, eventName);
    }
    public void reinitializeForShell(BA ba, String eventName) { }
    /**
     * Returns nothing in this stub, unlike B4A, whose Activity.LoadLayout returns a LayoutValues.
     */
    public void LoadLayout(String name, BA ba) throws Exception { LayoutBuilder.loadLayout(name, ba, getObject()); }
    public void AddView(View v, int left, int top, int width, int height) { PanelWrapper.addView(getObject(), v, left, top, width, height); }
    public int getNumberOfViews() { return getObject().getChildCount(); }
    public void RemoveAllViews() { getObject().removeAllViews(); }
    @Override public int getWidth() { return getObject().getWidth(); }
    @Override public int getHeight() { return getObject().getHeight(); }
    public void Finish() { ba.activity.finish(); }
    public void setTitle(CharSequence title) { ba.activity.setTitle(title); }
}
