// Stand-in for the B4X B4XImageView custom view (written from the app's calls).
package br.com.as2.aplicativos.daystickers;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * An ImageView that fills its base. Designer properties: BackgroundColor, CornersRadius, Round
 * (clips to a circle) and ResizeMode (FIT, FILL, FILL_NO_DISTORTIONS, NONE; FIT when empty).
 */
@SuppressWarnings("deprecation")
public class b4ximageview extends B4AClass.ImplB4AClass {
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    /**
     * Unlike B4XImageView, this stub has no Bitmap, Load or Clear members.
     */
    public B4XViewWrapper _iv = null;
    public B4XViewWrapper.XUI _xui = null;
    public boolean _round = false;
    public String _resizemode = "";
    public int _mbackgroundcolor = 0;
    public int _mcornersradius = 0;

    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _iv = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _round = false;
        _resizemode = "";
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        if (ba == null)
            ba = new BA(_ba, this, null, "br.com.as2.aplicativos.daystickers.b4ximageview");
        _class_globals();
        _mcallback = _callback;
        _meventname = _eventname;
        return "";
    }

    private static Object prop(Map props, String key, Object def) {
        return props == null || !props.IsInitialized() ? def : props.GetDefault(key, def);
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        _mbase.setTag(this);
        _round = BA.ObjectToBoolean(prop(_props, "Round", false));
        _resizemode = String.valueOf(prop(_props, "ResizeMode", ""));
        _mbackgroundcolor = (int) BA.ObjectToLongNumber(prop(_props, "BackgroundColor", 0));
        _mcornersradius = (int) BA.ObjectToNumber(prop(_props, "CornersRadius", 0));
        ViewGroup base = (ViewGroup) _base;
        ImageView iv = new ImageView(base.getContext());
        switch (_resizemode) {
            case "FILL": iv.setScaleType(ImageView.ScaleType.FIT_XY); break;
            case "FILL_NO_DISTORTIONS": iv.setScaleType(ImageView.ScaleType.CENTER_CROP); break;
            case "NONE": iv.setScaleType(ImageView.ScaleType.CENTER); break;
            // FILL_WIDTH and FILL_HEIGHT, which B4XImageView also offers, fall back to FIT here.
            default: iv.setScaleType(ImageView.ScaleType.FIT_CENTER); break;
        }
        base.addView(iv, new AbsoluteLayout.LayoutParams(_mbase.getWidth(), _mbase.getHeight(), 0, 0));
        _iv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), iv);
        _mbase.SetColorAndBorder(_mbackgroundcolor, 0, 0, _mcornersradius);
        // the base clips its content to its rounded (or round) outline
        base.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth(), h = view.getHeight();
                float r = _round ? Math.min(w, h) / 2f : _mcornersradius;
                outline.setRoundRect(0, 0, w, h, r);
            }
        });
        base.setClipToOutline(_round || _mcornersradius > 0);
        return "";
    }

    public String _base_resize(double _width, double _height) throws Exception {
        _iv.SetLayoutAnimated(0, 0, 0, (int) _width, (int) _height);
        ((View) _mbase.getObject()).invalidateOutline();
        return "";
    }
}
