/*
 * Static helpers for cross-platform views: padding a custom list view with a bottom filler panel,
 * building default image and label views, and setting haptic feedback, alpha, bitmap and text. The
 * _isinitialized flag, reset in process_globals, makes initialize a one-time step, and the haptic
 * helper calls initialize first. The shared XUI instance, also created in process_globals, is used
 * only to check the platform when sizing the filler.
 */
package br.com.as2.aplicativos.daystickers;

import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4j.object.JavaObject;

public class xuiviewsutils {
private static xuiviewsutils mostCurrent = new xuiviewsutils();
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
    public anywheresoftware.b4a.keywords.Common __c = null;
public static boolean _isinitialized = false;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.example.dateutils _dateutils = null;
public br.com.as2.aplicativos.daystickers.main _main = null;
public br.com.as2.aplicativos.daystickers.historico _historico = null;
public br.com.as2.aplicativos.daystickers.starter _starter = null;
public br.com.as2.aplicativos.daystickers.sticker2 _sticker2 = null;
public br.com.as2.aplicativos.daystickers.firebasemessaging _firebasemessaging = null;
public br.com.as2.aplicativos.daystickers.funcoes _funcoes = null;
public br.com.as2.aplicativos.daystickers.alarme _alarme = null;
public br.com.as2.aplicativos.daystickers.b4x_transition _b4x_transition = null;
public br.com.as2.aplicativos.daystickers.lg _lg = null;
public br.com.as2.aplicativos.daystickers.msgerro _msgerro = null;
public br.com.as2.aplicativos.daystickers.scalexy _scalexy = null;
public br.com.as2.aplicativos.daystickers.utils _utils = null;
public br.com.as2.aplicativos.daystickers.b4xcollections _b4xcollections = null;
public br.com.as2.aplicativos.daystickers.b4xpages _b4xpages = null;
public br.com.as2.aplicativos.daystickers.httputils2service _httputils2service = null;
/**
 * Does nothing on an empty list. Otherwise, if the last item's bottom (offset plus panel height)
 * lies above the list view's bottom, it appends a panel in the given color that fills the gap
 * minus 3dip. Example: view height 800 and a last item at 600 with height 100 give a filler of 100
 * minus 3dip. The scroll content height is then reduced by one divider size.
 */
public static String  _addbottomfiller(anywheresoftware.b4a.BA _ba,b4a.example3.customlistview _clv,int _backgroundcolor) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
b4a.example3.customlistview._clvitem _item = null;
int _height = 0;
if (_clv._getsize()==0) { 
if (true) return "";};
_item = _clv._getrawlistitem((int) (_clv._getsize()-1));
if (_item.Offset+_item.Panel.getHeight()<_clv._asview().getHeight()) { 
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_v = B4XViewWrapper.XUI.CreatePanel(_ba.processBA!=null?_ba.processBA:_ba,"stub");
_v.setColor(_backgroundcolor);
_height = (int) (_clv._asview().getHeight()-_item.Offset-_item.Panel.getHeight()-Common.DipToCurrent((int) (3)));
if (_xui.getIsB4J()) { 
// On B4J the filler is made 5 units taller.
_height = (int) (_height+5);};
_v.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv._asview().getWidth(),_height);
_clv._add(_v,(Object)(""));
_clv._sv.setScrollViewContentHeight((int) (_clv._sv.getScrollViewContentHeight()-_clv._getdividersize()));
 };
return "";
}
/**
 * Creates a b4ximageview inside a 100x100dip panel through its designer path. It passes a null
 * label and a property map: not round, empty resize mode, gray background, zero corner radius.
 */
public static br.com.as2.aplicativos.daystickers.b4ximageview  _createroundimageview(anywheresoftware.b4a.BA _ba) throws Exception{
br.com.as2.aplicativos.daystickers.b4ximageview _rim = null;
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_rim = new br.com.as2.aplicativos.daystickers.b4ximageview();
_rim._initialize(_ba,Common.Null,"");
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_v = B4XViewWrapper.XUI.CreatePanel(_ba.processBA!=null?_ba.processBA:_ba,"");
_v.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (100)));
_m = Common.createMap(new Object[]{(Object)("Round"),(Object)(Common.False),(Object)("ResizeMode"),(Object)(""),(Object)("BackgroundColor"),(Object)(0xffaaaaaa),(Object)("CornersRadius"),(Object)(0)});
_rim._designercreateview(_v.getObject(),(LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Null),_m);
if (true) return _rim;
return null;
}
/**
 * The label gets an empty event name and is returned as a B4XView that wraps the same native view.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createlabelview(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
if (true) return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
return null;
}
/**
 * Only sets the flag, so any later call returns at once.
 */
public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
if (_isinitialized) { 
if (true) return "";};
_isinitialized = Common.True;
return "";
}
public static String  _performhapticfeedback(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_initialize(_ba);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject());
// Calls the native view's performHapticFeedback with the virtual-key constant.
_jo.RunMethod("performHapticFeedback",new Object[]{(Object)(android.view.HapticFeedbackConstants.VIRTUAL_KEY)});
return "";
}
public static String  _process_globals() throws Exception{
_isinitialized = false;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public static String  _setviewalpha(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _mbase,float _value) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mbase.getObject());
// The float goes unchanged to the native view's setAlpha.
_jo.RunMethod("setAlpha",new Object[]{(Object)(_value)});
return "";
}
public static String  _setviewbitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bw) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_v.SetBitmap(_bw.getObject());
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The cast to ImageView means _v must wrap an image view. Gravity FILL then stretches the bitmap
// over the whole view.
_iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _v.getObject());
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
public static String  _setviewtext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,Object _text) throws Exception{
_v.setText(BA.ObjectToCharSequence(_text));
return "";
}
}
