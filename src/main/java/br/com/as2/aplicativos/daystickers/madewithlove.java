/*
 * Implements a designer custom view that shows a centered label reading "Made with ♥ in B4X", with
 * the heart drawn in red FontAwesome. _initialize stores the name and parent, and
 * _designercreateview then wraps the base view and adds the styled label as a child. _base_resize
 * keeps that child sized to the base.
 */
package br.com.as2.aplicativos.daystickers;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class madewithlove extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances, so the sub lookup table is built only once, by the first instance.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once. The class_globals step resets fields each time it is
     * called, either by direct reflection in shell mode or by raising the event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.aplicativos.daystickers.madewithlove");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", madewithlove.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public String _name = "";
public Object _parent = null;
public B4XViewWrapper _rootview = null;
public B4XViewWrapper.XUI _xui = null;
public Object _roottag = null;
public dateutils _dateutils = null;
public main _main = null;
public historico _historico = null;
public starter _starter = null;
public sticker2 _sticker2 = null;
public firebasemessaging _firebasemessaging = null;
public funcoes _funcoes = null;
public alarme _alarme = null;
public b4x_transition _b4x_transition = null;
public lg _lg = null;
public msgerro _msgerro = null;
public scalexy _scalexy = null;
public utils _utils = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Assumes the label added in _designercreateview is child 0. It resizes the label instantly
 * (duration 0) to the new width and height, keeping it centered.
 */
public String  _base_resize(double _width,double _height) throws Exception{
B4XViewWrapper _g = null;
_g = _rootview.GetView(0);
_g.SetLayoutAnimated(0,0,0,(int) _width,(int) _height);
return "";
}
public String  _class_globals() throws Exception{
_name = "";
_parent = new Object();
_rootview = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_roottag = new Object();
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
B4XViewWrapper _reallbl = null;
CSBuilder _cs = null;
_rootview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
// The base's original tag is saved in _roottag before the tag is replaced with this instance, so
// code holding the view can reach the class.
_roottag = _rootview.getTag();
_rootview.setTag(this);
_reallbl = new B4XViewWrapper();
_reallbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
// In the text, the two Pop calls close the Color and Typeface spans, so only the glyph is red and
// in FontAwesome.
_cs = new CSBuilder();
// "Made with <red heart icon> in B4X"
_cs.Initialize().Append(BA.ObjectToCharSequence("Made with ")).Typeface(Common.Typeface.getFONTAWESOME()).Color(Common.Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf004)))).Pop().Pop().Append(BA.ObjectToCharSequence(" in B4X")).PopAll();
_reallbl.setText(BA.ObjectToCharSequence(_cs.getObject()));
_reallbl.SetTextAlignment("CENTER","CENTER");
// The label fills the base view at the base's size when this line runs.
_rootview.AddView((View) _reallbl.getObject(),0,0,_rootview.getWidth(),_rootview.getHeight());
return "";
}
public String  _initialize(BA _ba,Object _parent,String _name) throws Exception{
innerInitialize(_ba);
this._name = _name;
this._parent = _parent;
return "";
}
/**
 * No subs are dispatched here: it records the sender and always returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
