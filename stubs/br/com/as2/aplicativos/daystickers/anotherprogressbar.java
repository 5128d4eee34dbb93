// Stand-in for the B4X AnotherProgressBar custom view (written from the app's calls).
package br.com.as2.aplicativos.daystickers;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * A horizontal progress bar drawn in its base: a rounded track that fills the base and a filled
 * bar, from the left, whose width is value percent (0..100) of the base's width.
 */
@SuppressWarnings("deprecation")
public class anotherprogressbar extends B4AClass.ImplB4AClass {
    public static final int TRACK_COLOR = 0xffe0e0e0, PROGRESS_COLOR = 0xff2196f3;

    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper _mbackground = null;
    public B4XViewWrapper _mprogress = null;
    public B4XViewWrapper.XUI _xui = null;
    /** The current value, 0..100. */
    public int _value = 0;

    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _mbackground = new B4XViewWrapper();
        _mprogress = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _value = 0;
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        if (ba == null)
            ba = new BA(_ba, this, null, "br.com.as2.aplicativos.daystickers.anotherprogressbar");
        _class_globals();
        _mcallback = _callback;
        _meventname = _eventname;
        return "";
    }

    private static B4XViewWrapper wrap(Object o) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), o);
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        _mbase = wrap(_base);
        _mbase.setTag(this);
        ViewGroup base = (ViewGroup) _base;
        View track = new View(base.getContext());
        GradientDrawable tb = new GradientDrawable();
        tb.setColor(TRACK_COLOR);
        track.setBackground(tb);
        View bar = new View(base.getContext());
        GradientDrawable bb = new GradientDrawable();
        bb.setColor(PROGRESS_COLOR);
        bar.setBackground(bb);
        base.addView(track, new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
        base.addView(bar, new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
        _mbackground = wrap(track);
        _mprogress = wrap(bar);
        draw();
        return "";
    }

    public String _base_resize(double _width, double _height) throws Exception {
        draw();
        return "";
    }

    private void draw() {
        if (_mprogress == null || !_mprogress.IsInitialized())
            return;
        int w = _mbase.getWidth(), h = _mbase.getHeight();
        float r = h / 2f;
        ((GradientDrawable) ((View) _mbackground.getObject()).getBackground()).setCornerRadius(r);
        ((GradientDrawable) ((View) _mprogress.getObject()).getBackground()).setCornerRadius(r);
        _mbackground.SetLayoutAnimated(0, 0, 0, w, h);
        // The bar takes its new width at once (duration 0) in this stub, while the real
        // AnotherProgressBar animates the change of value.
        _mprogress.SetLayoutAnimated(0, 0, 0, (int) Math.round(w * _value / 100.0), h);
        _mprogress.setVisible(_value > 0);
    }

    /** Sets the value (kept within 0..100) and redraws the bar. */
    public String _setvalue(int _v) throws Exception {
        _value = Math.max(0, Math.min(100, _v));
        draw();
        return "";
    }

    public int _getvalue() throws Exception { return _value; }
}
