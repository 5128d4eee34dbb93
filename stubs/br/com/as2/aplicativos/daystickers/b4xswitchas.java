// Stand-in for the B4X B4XSwitch (AS) custom view (written from the app's calls).
package br.com.as2.aplicativos.daystickers;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * An on/off switch drawn in its base: a rounded track (green when on, grey when off) and a white
 * thumb at the track's right (on) or left (off) end. A tap toggles it and raises
 * <event>_ValueChanged(value) on the callback; _setvalue changes it without raising the event (the
 * app schedules or cancels the notification itself after each _setvalue).
 */
@SuppressWarnings("deprecation")
public class b4xswitchas extends B4AClass.ImplB4AClass {
    public static final int ON_COLOR = 0xff4caf50, OFF_COLOR = 0xffbdbdbd, THUMB_COLOR = 0xffffffff;

    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper.XUI _xui = null;
    public boolean _value = false;
    /** The callback's BA, on which the event is raised. */
    private BA callbackBA;
    /**
     * Every base this switch was drawn into, with its track and thumb. When a layout that holds
     * the switch is loaded again, the loader re-creates the same instance on the new base: all its
     * bases then show (and toggle) the one value.
     */
    private final ArrayList<View[]> drawn = new ArrayList<View[]>();

    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, null, "br.com.as2.aplicativos.daystickers.b4xswitchas");
            _class_globals();
        }
        callbackBA = _ba;
        _mcallback = _callback;
        _meventname = _eventname;
        return "";
    }

    /** Draws the switch in the base; a designer "Value" property sets the value, else it is kept. */
    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        _mbase.setTag(this);
        if (_props != null && _props.IsInitialized() && _props.ContainsKey("Value"))
            _value = BA.ObjectToBoolean(_props.Get("Value"));
        ViewGroup base = (ViewGroup) _base;
        View track = new View(base.getContext());
        View thumb = new View(base.getContext());
        GradientDrawable tb = new GradientDrawable();
        track.setBackground(tb);
        GradientDrawable hb = new GradientDrawable();
        hb.setShape(GradientDrawable.OVAL);
        hb.setColor(THUMB_COLOR);
        hb.setStroke(1, 0x33000000);
        thumb.setBackground(hb);
        base.addView(track, new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
        base.addView(thumb, new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
        final View[] parts = new View[]{base, track, thumb};
        drawn.add(parts);
        base.setClickable(true);
        base.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                _value = !_value;
                redraw();
                callbackBA.raiseEvent(b4xswitchas.this, _meventname + "_valuechanged", _value);
            }
        });
        redraw();
        return "";
    }

    public String _base_resize(double _width, double _height) throws Exception {
        redraw();
        return "";
    }

    private void redraw() {
        for (View[] parts : drawn) {
            View base = parts[0];
            int w = anywheresoftware.b4a.objects.ViewWrapper.widthOf(base);
            int h = anywheresoftware.b4a.objects.ViewWrapper.heightOf(base);
            int trackH = Math.max(1, h * 6 / 10);
            AbsoluteLayout.LayoutParams tl = (AbsoluteLayout.LayoutParams) parts[1].getLayoutParams();
            tl.x = 0; tl.y = (h - trackH) / 2; tl.width = w; tl.height = trackH;
            parts[1].setLayoutParams(tl);
            GradientDrawable tb = (GradientDrawable) parts[1].getBackground();
            tb.setCornerRadius(trackH / 2f);
            tb.setColor(_value ? ON_COLOR : OFF_COLOR);
            int d = Math.max(1, h - 2);
            AbsoluteLayout.LayoutParams hl = (AbsoluteLayout.LayoutParams) parts[2].getLayoutParams();
            hl.x = _value ? Math.max(0, w - d - 1) : 1; hl.y = 1; hl.width = d; hl.height = d;
            parts[2].setLayoutParams(hl);
            parts[1].invalidate();
        }
    }

    public boolean _getvalue() throws Exception { return _value; }

    /** Sets the value and redraws; raises no event. */
    public String _setvalue(boolean _b) throws Exception {
        _value = _b;
        redraw();
        return "";
    }
}
