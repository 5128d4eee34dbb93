package br.com.as2.aplicativos.daystickers;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Places a view by its edges: top and bottom, or only the bottom, and reads its bottom edge.
 */
public class scalexy {
private static scalexy mostCurrent = new scalexy();
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
    public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
// Top = top and Height = bottom - top; left and width stay.
public static String  _settopbottom(BA _ba,ConcreteViewWrapper _v,int _top,int _bottom) throws Exception{
// Height is bottom - top, so top 100 and bottom 300 give 200; a bottom above the top gives a
// negative height.
_v.SetLayout(_v.getLeft(),_top,_v.getWidth(),_bottom-_top);
return "";
}
// Moves the view so that its bottom edge is at bottom; the height stays.
public static String  _setbottom(BA _ba,ConcreteViewWrapper _v,int _bottom) throws Exception{
_v.setTop(_bottom-_v.getHeight());
return "";
}
/**
 * The bottom edge: top 100 with height 200 gives 300.
 */
public static int  _getbottom(BA _ba,ConcreteViewWrapper _v) throws Exception{
return _v.getTop()+_v.getHeight();
}
}
