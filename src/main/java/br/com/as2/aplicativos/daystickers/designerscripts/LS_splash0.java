/*
 * Scales every view in the splash layout, then sizes the splash content panel to the full width
 * and height passed in.
 */
package br.com.as2.aplicativos.daystickers.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_splash0 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, 
    java.util.Map Props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
    int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Multiplier 1.000 gives the full width, so a width of 720 yields 720; the int cast drops any
// fraction.
views.get("pcontentsplash").vw.setWidth((int)((1.000 * width)));
views.get("pcontentsplash").vw.setHeight((int)((1.000 * height)));
}
}
