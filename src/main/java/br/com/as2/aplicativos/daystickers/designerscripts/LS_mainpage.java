/*
 * Positions the main page's views after scaling them at rate 0.3: pbanner sits at the bottom with
 * a height chosen from screen size. btnmenu goes at the left, lbldate and lblweeknumber are
 * right-aligned against pnlab's width, and label1name stretches between them. clvsticker fills the
 * gap between pnlab and the banner.
 */
package br.com.as2.aplicativos.daystickers.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_mainpage {
 
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View rootPanel, 
		anywheresoftware.b4a.keywords.LayoutValues devScales, java.util.Map  myDeviceBase, 
		Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> b4aControls,
		int width, int height , float scale) throws Exception{ 
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(b4aControls);


// banner height: larger on screens of 6.9 inches and up
double s ;
	 // With scale 2, s is 124 on smaller screens and 184 on larger ones.
	 if (LayoutBuilder.getScreenSize()<6.9){
		s = 62*(double)(scale);
	 } else {
		 s = 92*(double)(scale);
	 }

	 b4aControls.get("pbanner").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(s))));

	 // Bottom-aligns the banner; with height 1280 and a banner of 124 its top is 1156.
	 b4aControls.get("pbanner").vw.setTop((int)(1*(double)(height)-b4aControls.get("pbanner").vw.getHeight()));

	 b4aControls.get("btnmenu").vw.setLeft((int)((1*(double)(width))*0.01));

	 b4aControls.get("label1name").vw.setLeft((int)(b4aControls.get("btnmenu").vw.getLeft()+b4aControls.get("btnmenu").vw.getWidth()+(1*(double)(width))*0.02));

	 b4aControls.get("lbldate").vw.setLeft((int)(b4aControls.get("pnlab").vw.getWidth()-(1*(double)(width))*0.02-b4aControls.get("lbldate").vw.getWidth()));

	 b4aControls.get("lblweeknumber").vw.setLeft((int)(b4aControls.get("pnlab").vw.getWidth()-(1*(double)(width))*0.02-b4aControls.get("lblweeknumber").vw.getWidth()));

	 b4aControls.get("label1name").vw.setLeft((int)(b4aControls.get("btnmenu").vw.getLeft()+b4aControls.get("btnmenu").vw.getWidth()+(1*(double)(width))*0.02));
	 // label1name spans from 2% of the width past btnmenu's right edge to 1% short of lbldate, so
	 // lbldate must be placed first; with width 720 and btnmenu at 7 and 60 wide, its left is 81.
	 b4aControls.get("label1name").vw.setWidth((int)(b4aControls.get("lbldate").vw.getLeft()-(1*(double)(width))*0.01-(b4aControls.get("btnmenu").vw.getLeft()+b4aControls.get("btnmenu").vw.getWidth()+(1*(double)(width))*0.02)));
 
	 b4aControls.get("clvsticker").vw.setLeft((int)((1*(double)(0))/100d+0));
	 b4aControls.get("clvsticker").vw.setWidth((int)((1*(double)(width)-0)));
	 b4aControls.get("clvsticker").vw.setTop((int)(b4aControls.get("pnlab").vw.getTop()+b4aControls.get("pnlab").vw.getHeight()+(double)scale*1));
	 // Fills the space from one scale unit below pnlab down to the banner's top, so it depends on
	 // the banner being placed above.
	 b4aControls.get("clvsticker").vw.setHeight((int)(b4aControls.get("pbanner").vw.getTop()-(b4aControls.get("pnlab").vw.getTop()+b4aControls.get("pnlab").vw.getHeight()+(double)scale*1)));
}}
