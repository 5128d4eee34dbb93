/*
 * Centres pstickers horizontally on the screen width and lbseta vertically within pstickers's
 * height, after the shared 0.3-rate scaleAll pass.
 */
package br.com.as2.aplicativos.daystickers.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_cell3 {

    /**
     * Both centrings halve the child's size with integer division. With width 1000 and a 601-wide
     * pstickers, left is 500 - 300 = 200. With pstickers 300 high and lbseta 61 high, top is 150 -
     * 30 = 120.
     */
    static public void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent,
                                  anywheresoftware.b4a.keywords.LayoutValues LV,
                                  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) throws Exception {
        //BA.debugLine="'set scale rate to 30%"
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        //BA.debugLine="LayoutBuilder.ScaleAll(Views)"
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        //BA.debugLine="pstickers.Left         = 50%x - (pstickers.Width / 2)"
        views.get("pstickers").vw.setLeft((int) (0.5d*width-(views.get("pstickers").vw.getWidth()/2)));
        //BA.debugLine="lbseta.Top              = pstickers.Height / 2 - (lbseta.Height / 2)"
        views.get("lbseta").vw.setTop((int) (views.get("pstickers").vw.getHeight()/2.0-(views.get("lbseta").vw.getHeight()/2)));
        //BA.debugLine="End Sub"
        return;
    }
}
