/*
 * Static view and text helpers: centering a view inside its parent, overriding the activity
 * transition with animations looked up by name, parsing non-negative integers, giving a panel
 * pressed and selected system-drawable states, extracting text between delimiters, and checking
 * orientation. process_globals fills the animation name fields and resets the pending counter. The
 * module itself has no retrievable instance, because getObject always throws.
 */
package br.com.as2.aplicativos.daystickers;

import anywheresoftware.b4a.BA;

public class utils {
private static utils mostCurrent = new utils();
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
    public anywheresoftware.b4a.keywords.Common __c = null;
public static String _animation_left_right = "";
public static String _animation_left_right1 = "";
public static String _animation_right_left = "";
public static String _animation_right_left1 = "";
public static String _animation_zoom_enter = "";
public static String _animation_zoom_exit = "";
public static long _pendings = 0L;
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
public br.com.as2.aplicativos.daystickers.b4xcollections _b4xcollections = null;
public br.com.as2.aplicativos.daystickers.b4xpages _b4xpages = null;
public br.com.as2.aplicativos.daystickers.httputils2service _httputils2service = null;
public br.com.as2.aplicativos.daystickers.xuiviewsutils _xuiviewsutils = null;
public static String  _centerhorizontal(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _child,anywheresoftware.b4a.objects.ConcreteViewWrapper _parent) throws Exception{
// Example: parent left 10, parent width 300 and child width 100 give 10 + 200 / 2 = 110. The
// division is done in double and then truncated to int.
_child.setLeft((int) (_parent.getLeft()+(_parent.getWidth()-_child.getWidth())/(double)2));
return "";
}
public static String  _centervertical(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _child,anywheresoftware.b4a.objects.ConcreteViewWrapper _parent) throws Exception{
// The same rule applied vertically: parent top 0, parent height 500 and child height 100 give a
// top of 200.
_child.setTop((int) (_parent.getTop()+(_parent.getHeight()-_child.getHeight())/(double)2));
return "";
}
public static String  _process_globals() throws Exception{
// Animation resource names are kept encoded and decoded at startup.
_animation_left_right = main.decodeString(new byte[]{}, 807530);
_animation_left_right1 = main.decodeString(new byte[]{}, 328756);
_animation_right_left = main.decodeString(new byte[]{}, 212175);
_animation_right_left1 = main.decodeString(new byte[]{}, 652084);
_animation_zoom_enter = main.decodeString(new byte[]{}, 638462);
_animation_zoom_exit = main.decodeString(new byte[]{}, 66168);
_pendings = 0L;
return "";
}
/**
 * Reads each animation name as a static int field of the class named by BA.packageName. The two
 * resolved ids are passed to overridePendingTransition on the current activity, which is taken
 * from the process BA when there is one.
 */
public static String  _overrideactivityanimation(anywheresoftware.b4a.BA _ba,String _enteranimation,String _exitanimation) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
String _packagename = "";
int _enterrid = 0;
int _exitrid = 0;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packagename = BA.ObjectToString(_reflector.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_enterrid = (int)(BA.ObjectToNumber(_reflector.GetStaticField(_packagename+"",_enteranimation)));
_exitrid = (int)(BA.ObjectToNumber(_reflector.GetStaticField(_packagename+"",_exitanimation)));
_reflector.Target = _reflector.GetActivity(_ba.processBA!=null?_ba.processBA:_ba);
_reflector.RunMethod4("overridePendingTransition",new Object[]{(Object)(_enterrid),(Object)(_exitrid)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Anything that is not a number, or is negative, becomes 0. Otherwise the text is parsed as a
 * double and truncated, so "7.9" gives 7, while "-3" and "abc" give 0.
 */
public static int  _parsenonnegativeint(anywheresoftware.b4a.BA _ba,String _value) throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(_value)==anywheresoftware.b4a.keywords.Common.False) { 
_value = BA.NumberToString(0);
 };
if (BA.ObjectToNumber(_value)<0) { 
_value = BA.NumberToString(0);
 };
if (true) return (int) (Double.parseDouble(_value));
return 0;
}
/**
 * The pressed and selected states use the system list selector drawables. Every other state keeps
 * the panel's current background, so this must run after that background is set.
 */
public static String  _setselectorbackground(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _d = null;
Object _idrawablefocus = null;
Object _idrawablepressed = null;
_d = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_idrawablefocus = new Object();
_idrawablepressed = new Object();
_idrawablepressed = _getdrawablebyname(_ba,"list_selector_background_pressed");
_idrawablefocus = _getdrawablebyname(_ba,"list_selector_background_focus");
_d.Initialize();
_d.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_idrawablepressed));
_d.AddState(android.R.attr.state_selected,(android.graphics.drawable.Drawable)(_idrawablefocus));
_d.AddCatchAllState(_pnl.getBackground());
_pnl.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
return "";
}
/**
 * Returns the text after the first start delimiter and before the next end delimiter, or "" when
 * either delimiter is not found. Example: "a[b]c" with "[" and "]" gives p1 1 and p2 3, so
 * substring(2, 3) returns "b".
 */
public static String  _gettextbetween(anywheresoftware.b4a.BA _ba,String _iinput,String _istartdelimiter,String _ienddelimiter) throws Exception{
long _p1 = 0L;
long _p2 = 0L;
_p1 = 0L;
_p2 = 0L;
_p1 = (long) (_iinput.indexOf(_istartdelimiter));
if (_p1>-1) { 
_p2 = (long) (_iinput.indexOf(_ienddelimiter,(int) (_p1+_istartdelimiter.length())));
if (_p2>0) { 
if (true) return _iinput.substring((int) (_p1+_istartdelimiter.length()),(int) (_p2));};
 };
if (true) return "";
return "";
}
/**
 * Resolves the id among the framework's system resources (package android, type drawable), then
 * loads the drawable through the app context's resources.
 */
public static Object  _getdrawablebyname(anywheresoftware.b4a.BA _ba,String _iname) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_id = 0;
_r.Target = _r.GetContext(_ba.processBA!=null?_ba.processBA:_ba);
_r.Target = _r.RunMethod("getResources");
_r.Target = _r.RunMethod("getSystem");
_id = (int)(BA.ObjectToNumber(_r.RunMethod4("getIdentifier",new Object[]{(Object)(_iname),(Object)("drawable"),(Object)("android")},new String[]{"java.lang.String","java.lang.String","java.lang.String"})));
_r.Target = _r.GetContext(_ba.processBA!=null?_ba.processBA:_ba);
_r.Target = _r.RunMethod("getResources");
if (true) return _r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int");
return null;
}
/**
 * A square activity, where width equals height, counts as portrait.
 */
public static boolean  _isportrait(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity1) throws Exception{
if (true) return _activity1.getWidth()<=_activity1.getHeight();
return false;
}
}
