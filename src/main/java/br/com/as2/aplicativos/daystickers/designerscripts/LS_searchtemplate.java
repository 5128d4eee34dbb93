/*
 * Applies the layout builder's scaling at rate 0.3 to all controls of this layout; no view is
 * placed by hand.
 */
package br.com.as2.aplicativos.daystickers.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_searchtemplate {
 
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View rootPanel, 
		anywheresoftware.b4a.keywords.LayoutValues devScales, java.util.Map  myDeviceBase, 
		Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> b4aControls,
		int width, int height , float scale) throws Exception{ 
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(b4aControls);

}}
