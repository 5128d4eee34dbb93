/*
 * Arranges a sticker-pack row. Five items inside pstickers are centred on fixed fractions of its
 * width, a logo sits 2%x from the left and top with lbtipo and lbinfo beside it, and three tags
 * are chained from the right edge of pstickers. pstickers is not resized here, so its width after
 * scaleAll drives the row. Each tag reads the one placed before it, so the last three steps must
 * keep their order.
 */
package br.com.as2.aplicativos.daystickers.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Each centred item gets left = pstickers.Width * f - item.Width / 2, with f of 0.12, 0.33, 0.54,
 * 0.75 or 0.92. With pstickers 1000 wide and ivstick1 150 wide, that is 120 - 75 = 45. ivlogo's
 * top uses 2%x rather than 2%y, so it matches the left margin. lbtipo is centred vertically on
 * ivlogo: ivlogo at top 20 with height 100 has its middle at 70, so a 40-high lbtipo gets top 50.
 */
public class LS_cell1 {

    /**
     * lbtipo ends at 90%x and lbinfo at 75%x, both measured from ivlogo's right edge plus a 3%x or
     * 4%x gap. Tag chain with width 1000, pstickers 1000 wide and lbpacote 120 wide: lbpacote gets
     * left 1000 - 16 - 120 = 864 and top 16. A 60-wide lbnovo then gets left 864 + 120 - 60 = 924,
     * sharing lbpacote's right edge. An 80-wide lbpremium gets left 924 - 20 - 80 = 824.
     */
    static public void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent,
                                  anywheresoftware.b4a.keywords.LayoutValues LV,
                                  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) throws Exception {
        //BA.debugLine="'set scale rate to 30%"
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        //BA.debugLine="LayoutBuilder.ScaleAll(Views)"
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        //BA.debugLine="ivstick1.Left          = pstickers.Width * 0.12 - (ivstick1.Width / 2)"
        views.get("ivstick1").vw.setLeft((int) (views.get("pstickers").vw.getWidth()*0.12-(views.get("ivstick1").vw.getWidth()/2)));
        //BA.debugLine="ivstick2.Left          = pstickers.Width * 0.33 - (ivstick2.Width / 2)"
        views.get("ivstick2").vw.setLeft((int) (views.get("pstickers").vw.getWidth()*0.33-(views.get("ivstick2").vw.getWidth()/2)));
        //BA.debugLine="ivstick3.Left          = pstickers.Width * 0.54 - (ivstick3.Width / 2)"
        views.get("ivstick3").vw.setLeft((int) (views.get("pstickers").vw.getWidth()*0.54-(views.get("ivstick3").vw.getWidth()/2)));
        //BA.debugLine="ivstick4.Left          = pstickers.Width * 0.75 - (ivstick4.Width / 2)"
        views.get("ivstick4").vw.setLeft((int) (views.get("pstickers").vw.getWidth()*0.75-(views.get("ivstick4").vw.getWidth()/2)));
        //BA.debugLine="btnstickers1.Left      = pstickers.Width * 0.92 - (btnstickers1.Width / 2)"
        views.get("btnstickers1").vw.setLeft((int) (views.get("pstickers").vw.getWidth()*0.92-(views.get("btnstickers1").vw.getWidth()/2)));
        //BA.debugLine="ivlogo.Left            = 2%x"
        views.get("ivlogo").vw.setLeft((int) (0.02*width));
        //BA.debugLine="ivlogo.Top             = 2%x"
        views.get("ivlogo").vw.setTop((int) (0.02*width));
        //BA.debugLine="lbtipo.Left            = ivlogo.Left + ivlogo.Width + (3%x)"
        views.get("lbtipo").vw.setLeft((int) (views.get("ivlogo").vw.getLeft()+views.get("ivlogo").vw.getWidth()+(0.03*width)));
        //BA.debugLine="lbtipo.Width           = 90%x  - (ivlogo.Left + ivlogo.Width + (3%x))"
        views.get("lbtipo").vw.setWidth((int) (0.9*width-(views.get("ivlogo").vw.getLeft()+views.get("ivlogo").vw.getWidth()+(0.03*width))));
        //BA.debugLine="lbtipo.Top             = (ivlogo.Top + ivlogo.Height / 2) - (lbtipo.Height / 2)"
        views.get("lbtipo").vw.setTop((int) ((views.get("ivlogo").vw.getTop()+views.get("ivlogo").vw.getHeight()/2.0)-(views.get("lbtipo").vw.getHeight()/2.0)));
        //BA.debugLine="lbinfo.Left            = ivlogo.Left + ivlogo.Width + (4%x)"
        views.get("lbinfo").vw.setLeft((int) (views.get("ivlogo").vw.getLeft()+views.get("ivlogo").vw.getWidth()+(0.04*width)));
        //BA.debugLine="lbinfo.Width           = 75%x - (ivlogo.Left + ivlogo.Width + (4%x))"
        views.get("lbinfo").vw.setWidth((int) (0.75*width-(views.get("ivlogo").vw.getLeft()+views.get("ivlogo").vw.getWidth()+(0.04*width))));
        //BA.debugLine="lbpacote.Left          = pstickers.Width - (1.6%x) - lbpacote.Width"
        views.get("lbpacote").vw.setLeft((int) (views.get("pstickers").vw.getWidth()-(0.016*width)-views.get("lbpacote").vw.getWidth()));
        //BA.debugLine="lbpacote.Top           = (1.6%x)"
        views.get("lbpacote").vw.setTop((int) ((0.016*width)));
        //BA.debugLine="lbnovo.Left            = lbpacote.Left + lbpacote.Width - lbnovo.Width"
        views.get("lbnovo").vw.setLeft((int) (views.get("lbpacote").vw.getLeft()+views.get("lbpacote").vw.getWidth()-views.get("lbnovo").vw.getWidth()));
        //BA.debugLine="lbpremium.Left         = lbnovo.Left - (2%x) - lbpremium.Width"
        views.get("lbpremium").vw.setLeft((int) (views.get("lbnovo").vw.getLeft()-(0.02*width)-views.get("lbpremium").vw.getWidth()));
        //BA.debugLine="End Sub"
        return;
    }
}
