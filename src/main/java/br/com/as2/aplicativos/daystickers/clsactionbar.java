package br.com.as2.aplicativos.daystickers;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * An action bar drawn in a given panel: a title label and square image buttons (height x height)
 * at its left or right edge. A button's tap raises its event sub on the callback module with
 * (this bar, the button's view).
 */
public class clsactionbar extends B4AClass.ImplB4AClass {
    /**
     * Shared by all instances: the subs are looked up by reflection once per class.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.aplicativos.daystickers.clsactionbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // class_globals runs on every Initialize and resets all fields, including the button
        // counters.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

// Flags of AddButton.
public static final int BUTTON_VISIBLE = 0x01;
public static final int BUTTON_RIGHT = 0x02;
public static final int BUTTON_FADE_IN = 0x04;

public Common __c = null;
public B4XViewWrapper _pnl = null;
public LabelWrapper _lbltitle = null;
public Object _callback = null;
public int _height = 0;
public int _leftbuttons = 0;
public int _rightbuttons = 0;

public String  _class_globals() throws Exception{
_pnl = new B4XViewWrapper();
_lbltitle = new LabelWrapper();
_callback = null;
_height = 0;
_leftbuttons = 0;
_rightbuttons = 0;
return "";
}
// panel: the bar; showTitle: the title label is visible; shadow: the bar is raised 4 dip above
// what follows; height: the bar's (and the buttons') height; centerTitle: the title is centered,
// else left aligned; callback: the module whose subs the buttons raise.
public String  _initialize(BA _ba,B4XViewWrapper _panel,boolean _showtitle,boolean _shadow,int _nheight,boolean _centertitle,Object _callbackmodule) throws Exception{
innerInitialize(_ba);
_pnl = _panel;
_callback = _callbackmodule;
_height = _nheight;
_pnl.setHeight(_height);
if (_shadow)
    ((View) _pnl.getObject()).setElevation(Common.DipToCurrent(4));
_lbltitle.Initialize(ba, "");
_lbltitle.setSingleLine(true);
_lbltitle.setGravity(Gravity.CENTER_VERTICAL | (_centertitle ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT));
_lbltitle.setVisible(_showtitle);
_pnl.AddView((View) _lbltitle.getObject(), 0, 0, barWidth(), _height);
return "";
}
// A square image button. flags: BUTTON_VISIBLE shows it now, BUTTON_RIGHT puts it at the right
// edge (else the left), BUTTON_FADE_IN fades it in over millis. text is its content description,
// text2 (when not empty) is shown as a toast on a long tap. n is its slot from the edge (0 is
// outermost); below 0 the next free slot on that side. A tap raises eventSub(this bar, button).
public String  _addbutton(Bitmap _bmp,String _text,byte _flags,short _millis,String _eventsub,final String _text2,int _n) throws Exception{
final ImageView iv = new ImageView(ba.getUIContext());
iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
// A quarter of the height on each side; a 144 px bar leaves the image a 72 px square.
int pad = _height / 4;
iv.setPadding(pad, pad, pad, pad);
if (_bmp != null)
    iv.setImageBitmap(_bmp);
iv.setContentDescription(_text);
boolean right = (_flags & BUTTON_RIGHT) != 0;
// The counters hold one past the highest slot used on each side. After an explicit n = 3, the next
// automatic button gets slot 4, not 0.
int slot = _n >= 0 ? _n : (right ? _rightbuttons : _leftbuttons);
if (right)
    _rightbuttons = Math.max(_rightbuttons, slot + 1);
else
    _leftbuttons = Math.max(_leftbuttons, slot + 1);
// Right-side slots are counted from the right edge: with a 1080 px bar and 144 px buttons, slot 0
// starts at 936 and slot 1 at 792.
int left = right ? barWidth() - (slot + 1) * _height : slot * _height;
_pnl.AddView(iv, left, 0, _height, _height);
final B4XViewWrapper button = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), iv);
final String sub = _eventsub;
iv.setClickable(true);
iv.setOnClickListener(new View.OnClickListener() {
    public void onClick(View v) {
        try {
            // The listener cannot throw checked exceptions; wrapping keeps an error in the event
            // sub from passing silently.
            callbackBA().raiseEvent(clsactionbar.this, sub, clsactionbar.this, button);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
});
if (_text2 != null && _text2.length() > 0) {
    iv.setOnLongClickListener(new View.OnLongClickListener() {
        public boolean onLongClick(View v) {
            Common.ToastMessageShow(_text2, false);
            // Returning true consumes the long tap, so no click follows it.
            return true;
        }
    });
}
// BUTTON_FADE_IN has no effect without BUTTON_VISIBLE; with millis 0 the button just shows at
// once.
if ((_flags & BUTTON_VISIBLE) == 0) {
    iv.setVisibility(View.GONE);
} else if ((_flags & BUTTON_FADE_IN) != 0 && _millis > 0) {
    iv.setAlpha(0f);
    iv.animate().alpha(1f).setDuration(_millis);
}
return "";
}
// The panel's width; before its first layout a full-width bar is the screen's width.
private int barWidth() {
int w = _pnl.getWidth();
return w > 0 ? w : ba.getUIContext().getResources().getDisplayMetrics().widthPixels;
}
public B4XViewWrapper  _getpanel() throws Exception{
return _pnl;
}
// The BA that runs the callback's subs: a class instance's own, or a module's processBA.
private BA callbackBA() throws Exception {
if (_callback instanceof B4AClass)
    return ((B4AClass) _callback).getBA();
// A name given as a String is lowercased and looked up in this package; the class must have a
// static processBA field.
Class<?> cls = _callback instanceof Class ? (Class<?>) _callback
        : Class.forName(BA.packageName + "." + String.valueOf(_callback).toLowerCase(BA.cul));
return (BA) cls.getField("processBA").get(null);
}
}
