// Stand-in for the B4X B4XDrawer library (written from the app's calls).
package br.com.as2.aplicativos.daystickers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * A left drawer over a parent view: a dark semi-transparent overlay and a left panel, both below
 * the given top offset. Opening slides the panel in from the left and shows the overlay; a tap on
 * the overlay closes it. <event>_DrawerOpened / <event>_DrawerClosed are raised on the callback
 * when the state changes.
 */
@SuppressWarnings("deprecation")
public class b4xdrawer extends B4AClass.ImplB4AClass {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mparent = null;
    public B4XViewWrapper _mleftpanel = null;
    public B4XViewWrapper _mdarkpanel = null;
    public int _mleftwidth = 0;
    public int _mtopoffset = 0;
    public boolean _mleftopen = false;
    public int _animationduration = 0;
    public B4XViewWrapper.XUI _xui = null;
    /** The callback's BA, on which the events are raised. */
    private BA callbackBA;

    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mparent = new B4XViewWrapper();
        _mleftpanel = new B4XViewWrapper();
        _mdarkpanel = new B4XViewWrapper();
        _mleftwidth = 0;
        _mtopoffset = 0;
        _mleftopen = false;
        _animationduration = 250;
        _xui = new B4XViewWrapper.XUI();
        return "";
    }

    private static B4XViewWrapper wrap(Object o) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), o);
    }

    /**
     * Adds the overlay and the (closed) left panel to the parent. The left panel is
     * _leftpanelwidth wide and reaches from _topoffset to the parent's bottom.
     */
    public String _initialize(BA _ba, Object _callback, String _eventname, B4XViewWrapper _parent,
            int _leftpanelwidth, int _topoffset) throws Exception {
        if (ba == null)
            ba = new BA(_ba, this, null, "br.com.as2.aplicativos.daystickers.b4xdrawer");
        _class_globals();
        callbackBA = _ba;
        _mcallback = _callback;
        _meventname = _eventname;
        _mparent = _parent;
        _mleftwidth = _leftpanelwidth;
        _mtopoffset = _topoffset;
        ViewGroup parent = (ViewGroup) _parent.getObject();
        int parentHeight = _parent.getHeight() > 0 ? _parent.getHeight() : Common.PerYToCurrent(100.0F, _ba);

        BALayout dark = new BALayout(parent.getContext());
        dark.setBackgroundColor(0x99000000);
        dark.setVisibility(View.GONE);
        dark.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    _setleftopen(false);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        parent.addView(dark, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(0, parentHeight - _topoffset), 0, _topoffset));
        _mdarkpanel = wrap(dark);

        BALayout left = new BALayout(parent.getContext());
        left.setBackgroundColor(0xffffffff);
        // taps on the panel stay in the panel (they do not reach the overlay below)
        left.setClickable(true);
        left.setTranslationX(-_leftpanelwidth);
        left.setVisibility(View.INVISIBLE);
        left.setElevation(Common.DipToCurrent(8));
        parent.addView(left, new AbsoluteLayout.LayoutParams(_leftpanelwidth,
                Math.max(0, parentHeight - _topoffset), 0, _topoffset));
        _mleftpanel = wrap(left);
        return "";
    }

    public B4XViewWrapper _getleftpanel() throws Exception { return _mleftpanel; }

    public boolean _getleftopen() throws Exception { return _mleftopen; }

    /**
     * This stub opens and closes the drawer only through this method and taps on the overlay. The
     * library's B4XDrawer also follows swipe gestures.
     */
    public String _setleftopen(boolean _b) throws Exception {
        if (_b == _mleftopen)
            return "";
        _mleftopen = _b;
        final View dark = (View) _mdarkpanel.getObject();
        final View left = (View) _mleftpanel.getObject();
        dark.animate().cancel();
        left.animate().cancel();
        if (_b) {
            // above anything added to the parent since
            dark.bringToFront();
            left.bringToFront();
            dark.setAlpha(0);
            dark.setVisibility(View.VISIBLE);
            left.setVisibility(View.VISIBLE);
            dark.animate().alpha(1).setDuration(_animationduration);
            left.animate().translationX(0).setDuration(_animationduration);
            callbackBA.raiseEvent(this, _meventname + "_draweropened");
        } else {
            dark.animate().alpha(0).setDuration(_animationduration).withEndAction(new Runnable() {
                public void run() {
                    if (!_mleftopen)
                        dark.setVisibility(View.GONE);
                }
            });
            left.animate().translationX(-_mleftwidth).setDuration(_animationduration).withEndAction(new Runnable() {
                public void run() {
                    if (!_mleftopen)
                        left.setVisibility(View.INVISIBLE);
                }
            });
            callbackBA.raiseEvent(this, _meventname + "_drawerclosed");
        }
        return "";
    }
}
