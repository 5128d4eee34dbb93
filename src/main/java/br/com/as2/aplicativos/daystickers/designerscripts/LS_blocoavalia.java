/*
 * Sizes a rating panel and its contents from the screen width. pnlavaliacao spans 1.5%x to 98.5%x,
 * the two text labels and the separator psepara8 fill its width less small margins, and
 * lbnaoavaliar and lbavaliar split it into two halves. Every child width reads pnlavaliacao's
 * width, so that panel must be set before anything else.
 */
package br.com.as2.aplicativos.daystickers.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_blocoavalia {

    /**
     * Example with width 1000: pnlavaliacao gets left 15 and width 970, and lbgostou and
     * lbinfoavaliar get left 30 and width 920. psepara8 gets left 20 and width 930. lbnaoavaliar
     * gets left 20 and width 485 - 10 - 20 = 455, ending at 475. lbavaliar gets left 485 + 10 =
     * 495 and width 970 - 10 - 495 = 465, leaving a 2%x gap between the halves and 1%x before the
     * panel's width. Each (int) cast drops fractions, so odd widths can lose a pixel.
     */
    static public void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent,
                                  anywheresoftware.b4a.keywords.LayoutValues LV,
                                  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) throws Exception {
        //BA.debugLine="'set scale rate to 30%"
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        //BA.debugLine="LayoutBuilder.ScaleAll(Views)"
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        //BA.debugLine="pnlavaliacao.Left      = 1.5%x"
        views.get("pnlavaliacao").vw.setLeft((int) (0.015*width));
        //BA.debugLine="pnlavaliacao.Width     = 98.5%x - 1.5%x"
        views.get("pnlavaliacao").vw.setWidth((int) (0.985*width-0.015*width));
        //BA.debugLine="lbgostou.Left          = 3%x"
        views.get("lbgostou").vw.setLeft((int) (0.03*width));
        //BA.debugLine="lbgostou.Width         = pnlavaliacao.Width - (2%x) - 3%x"
        views.get("lbgostou").vw.setWidth((int) (views.get("pnlavaliacao").vw.getWidth()-(0.02*width)-0.03*width));
        //BA.debugLine="lbinfoavaliar.Left     = 3%x"
        views.get("lbinfoavaliar").vw.setLeft((int) (0.03*width));
        //BA.debugLine="lbinfoavaliar.Width    = pnlavaliacao.Width - (2%x) - 3%x"
        views.get("lbinfoavaliar").vw.setWidth((int) (views.get("pnlavaliacao").vw.getWidth()-(0.02*width)-0.03*width));
        //BA.debugLine="psepara8.Left          = 2%x"
        views.get("psepara8").vw.setLeft((int) (0.02*width));
        //BA.debugLine="psepara8.Width         = pnlavaliacao.Width - 2%x - 2%x"
        views.get("psepara8").vw.setWidth((int) (views.get("pnlavaliacao").vw.getWidth()-0.02*width-0.02*width));
        //BA.debugLine="lbnaoavaliar.Left      = 2%x"
        views.get("lbnaoavaliar").vw.setLeft((int) (0.02*width));
        //BA.debugLine="lbnaoavaliar.Width     = pnlavaliacao.Width / 2 - (1%x) - 2%x"
        views.get("lbnaoavaliar").vw.setWidth((int) (views.get("pnlavaliacao").vw.getWidth()/2.0-(0.01*width)-0.02*width));
        //BA.debugLine="lbavaliar.Left         = pnlavaliacao.Width / 2 + (1%x)"
        views.get("lbavaliar").vw.setLeft((int) (views.get("pnlavaliacao").vw.getWidth()/2.0+(0.01*width)));
        //BA.debugLine="lbavaliar.Width        = pnlavaliacao.Width - (1%x) - (pnlavaliacao.Width / 2 + (1%x))"
        views.get("lbavaliar").vw.setWidth((int) (views.get("pnlavaliacao").vw.getWidth()-(0.01*width)-(views.get("pnlavaliacao").vw.getWidth()/2.0+(0.01*width))));
        //BA.debugLine="End Sub"
        return;
    }
}
