/*
 * Lays out a banner block. After every view is scaled at a 0.3 rate, it stretches pbanner140 to
 * the full width less a 1*scale margin on each side. It then fits ivbanner2 inside it as a square,
 * inset by 1%y at top and bottom and centred on the screen width.
 */
package br.com.as2.aplicativos.daystickers.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * scaleAll runs first over every entry of views, so each explicit setter afterwards overrides the
 * scaled value for the one property it touches and leaves the rest as scaled.
 */
public class LS_bloco19 {

    /**
     * Steps must run in this order: ivbanner2's height reads pbanner140's new height, its width
     * copies that height, and its left uses that width. Example with width 1080, height 1920 and
     * scale 3: pbanner140 gets height 426, left 3 and width 1074. ivbanner2 gets height 426 - 38.4
     * = 387 after truncation, width 387, and left 540 - 193 = 347, where 193 comes from integer
     * division.
     */
    static public void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent,
                                  anywheresoftware.b4a.keywords.LayoutValues LV,
                                  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) throws Exception {
        //BA.debugLine="'set scale rate to 30%"
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        //BA.debugLine="LayoutBuilder.ScaleAll(Views)"
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        //BA.debugLine="pbanner140.Height    = 142 * scale"
        views.get("pbanner140").vw.setHeight((int) (142d*scale));
        //BA.debugLine="pbanner140.Left      = 1 * scale"
        views.get("pbanner140").vw.setLeft((int) (1d*scale));
        //BA.debugLine="pbanner140.Width     = 100%x - 2 * scale"
        views.get("pbanner140").vw.setWidth((int) (1d*width-1d*scale-1d*scale));
        //BA.debugLine="ivbanner2.Top        = pbanner140.Top + (1%y)"
        views.get("ivbanner2").vw.setTop((int) (views.get("pbanner140").vw.getTop()+(0.01*height)));
        //BA.debugLine="ivbanner2.Height     = pbanner140.Top + pbanner140.Height - (1%y) - (pbanner140.Top + (1%y))"
        views.get("ivbanner2").vw.setHeight((int) (views.get("pbanner140").vw.getTop()+views.get("pbanner140").vw.getHeight()-(0.01*height)-(views.get("pbanner140").vw.getTop()+(0.01*height))));
        //BA.debugLine="ivbanner2.Width      = ivbanner2.Height"
        views.get("ivbanner2").vw.setWidth((int) (views.get("ivbanner2").vw.getHeight()));
        //BA.debugLine="ivbanner2.Left       = 50%x - (ivbanner2.Width / 2)"
        views.get("ivbanner2").vw.setLeft((int) (0.5d*width-(views.get("ivbanner2").vw.getWidth()/2)));
        //BA.debugLine="End Sub"
        return;
    }
}
