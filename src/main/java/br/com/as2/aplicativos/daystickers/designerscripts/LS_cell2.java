/*
 * Lays out an ad cell. Three images are centred at 18%, 50% and 82% of pstickerad's width, and
 * lbtipo and lbinfoinstall span 3%x to 90%x. Each lbad label is placed directly below its image
 * and widened 5%x past both of its sides. The labels read their image's final left, so the images
 * are moved first; the images' tops and heights stay as scaleAll made them.
 */
package br.com.as2.aplicativos.daystickers.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Each image's left is pstickerad.Width * f - image.Width / 2. With pstickerad 900 wide and a
 * 151-wide ivstickad2, that is 450 - 75 = 375, because the image half-width uses integer division
 * while the panel half divides by 2.0.
 */
public class LS_cell2 {

    /**
     * Each lbad label's width reduces to image width + 10%x. With width 1000 and ivstickad1 at
     * left 87, top 10, width 150 and height 120, lbad1 gets top 130, left 37 and width 250. If an
     * image sits closer than 5%x to the left, its label's left goes negative. lbtipo and
     * lbinfoinstall both get left 30 and width 870. A name missing from views makes views.get
     * return null, and the .vw access then throws NullPointerException, which reaches the caller
     * through the throws clause.
     */
    static public void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent,
                                  anywheresoftware.b4a.keywords.LayoutValues LV,
                                  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) throws Exception {
        //BA.debugLine="'set scale rate to 30%"
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        //BA.debugLine="LayoutBuilder.ScaleAll(Views)"
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        //BA.debugLine="ivstickad2.Left       =  pstickerad.Width / 2 - (ivstickad2.Width / 2)"
        views.get("ivstickad2").vw.setLeft((int) (views.get("pstickerad").vw.getWidth()/2.0-(views.get("ivstickad2").vw.getWidth()/2)));
        //BA.debugLine="ivstickad1.Left       = pstickerad.Width * 0.18 - (ivstickad1.Width / 2)"
        views.get("ivstickad1").vw.setLeft((int) (views.get("pstickerad").vw.getWidth()*0.18-(views.get("ivstickad1").vw.getWidth()/2)));
        //BA.debugLine="ivstickad3.Left       = pstickerad.Width * 0.82 - (ivstickad3.Width / 2)"
        views.get("ivstickad3").vw.setLeft((int) (0.82*views.get("pstickerad").vw.getWidth()-(views.get("ivstickad3").vw.getWidth()/2)));
        //BA.debugLine="lbtipo.Left           = 3%x"
        views.get("lbtipo").vw.setLeft((int) (0.03*width));
        //BA.debugLine="lbtipo.Width          = 90%x  - (3%x)"
        views.get("lbtipo").vw.setWidth((int) (0.9*width-(0.03*width)));
        //BA.debugLine="lbinfoinstall.Left    = 3%x"
        views.get("lbinfoinstall").vw.setLeft((int) (0.03*width));
        //BA.debugLine="lbinfoinstall.Width   = 90%x  - (3%x)"
        views.get("lbinfoinstall").vw.setWidth((int) (0.9*width-(0.03*width)));
        //BA.debugLine="lbad1.Top              = ivstickad1.Top + ivstickad1.Height"
        views.get("lbad1").vw.setTop((int) (views.get("ivstickad1").vw.getTop()+views.get("ivstickad1").vw.getHeight()));
        //BA.debugLine="lbad2.Top              = ivstickad2.Top + ivstickad2.Height"
        views.get("lbad2").vw.setTop((int) (views.get("ivstickad2").vw.getTop()+views.get("ivstickad2").vw.getHeight()));
        //BA.debugLine="lbad3.Top              = ivstickad3.Top + ivstickad3.Height"
        views.get("lbad3").vw.setTop((int) (views.get("ivstickad3").vw.getTop()+views.get("ivstickad3").vw.getHeight()));
        //BA.debugLine="lbad1.Left             = ivstickad1.Left - (5%x)"
        views.get("lbad1").vw.setLeft((int) (views.get("ivstickad1").vw.getLeft()-(0.05*width)));
        //BA.debugLine="lbad1.Width            = ivstickad1.Left + ivstickad1.Width + (5%x) - (ivstickad1.Left - (5%x))"
        views.get("lbad1").vw.setWidth((int) (views.get("ivstickad1").vw.getLeft()+views.get("ivstickad1").vw.getWidth()+(0.05*width)-(views.get("ivstickad1").vw.getLeft()-(0.05*width))));
        //BA.debugLine="lbad2.Left             = ivstickad2.Left - (5%x)"
        views.get("lbad2").vw.setLeft((int) (views.get("ivstickad2").vw.getLeft()-(0.05*width)));
        //BA.debugLine="lbad2.Width            = ivstickad2.Left + ivstickad2.Width + (5%x) - (ivstickad2.Left - (5%x))"
        views.get("lbad2").vw.setWidth((int) (views.get("ivstickad2").vw.getLeft()+views.get("ivstickad2").vw.getWidth()+(0.05*width)-(views.get("ivstickad2").vw.getLeft()-(0.05*width))));
        //BA.debugLine="lbad3.Left             = ivstickad3.Left - (5%x)"
        views.get("lbad3").vw.setLeft((int) (views.get("ivstickad3").vw.getLeft()-(0.05*width)));
        //BA.debugLine="lbad3.Width            = ivstickad3.Left + ivstickad3.Width + (5%x) - (ivstickad3.Left - (5%x))"
        views.get("lbad3").vw.setWidth((int) (views.get("ivstickad3").vw.getLeft()+views.get("ivstickad3").vw.getWidth()+(0.05*width)-(views.get("ivstickad3").vw.getLeft()-(0.05*width))));
        //BA.debugLine="End Sub"
        return;
    }
}
