/*
 * Lays out the top block. pnltopo spans the full width, pnlday runs from 2%x to 98%x, and
 * lbldaytip fills pnlday less 2%x on each side. lblday and lbldayweek are right-aligned 2%x inside
 * pnlday's width, and panel2 is centred on the screen.
 */
package br.com.as2.aplicativos.daystickers.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_blocotopo {

    /**
     * lblday, lbldayweek and panel2 keep the widths scaleAll gave them; only their left moves.
     * Example with width 1000: pnlday gets left 20 and width 960, and lbldaytip gets width 920. A
     * 200-wide lblday gets left 960 - 20 - 200 = 740. A 301-wide panel2 gets left 500 - 150 = 350,
     * because the halving is integer division.
     */
    static public void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent,
                                  anywheresoftware.b4a.keywords.LayoutValues LV,
                                  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) throws Exception {
        //BA.debugLine="'set scale rate to 30%"
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        //BA.debugLine="LayoutBuilder.ScaleAll(Views)"
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        //BA.debugLine="pnltopo.Left        = 0"
        views.get("pnltopo").vw.setLeft((int) (0));
        //BA.debugLine="pnltopo.Width       = 100%x - 0"
        views.get("pnltopo").vw.setWidth((int) (1d*width-0d));
        //BA.debugLine="pnlday.Left         = 2%x"
        views.get("pnlday").vw.setLeft((int) (0.02*width));
        //BA.debugLine="pnlday.Width        = 98%x - 2%x"
        views.get("pnlday").vw.setWidth((int) (0.98*width-0.02*width));
        //BA.debugLine="lbldaytip.Left      = 2%x"
        views.get("lbldaytip").vw.setLeft((int) (0.02*width));
        //BA.debugLine="lbldaytip.Width     = pnlday.Width - 2%x - 2%x"
        views.get("lbldaytip").vw.setWidth((int) (views.get("pnlday").vw.getWidth()-0.02*width-0.02*width));
        //BA.debugLine="lblday.Left         = pnlday.Width - 2%x - lblday.Width"
        views.get("lblday").vw.setLeft((int) (views.get("pnlday").vw.getWidth()-0.02*width-views.get("lblday").vw.getWidth()));
        //BA.debugLine="lbldayweek.Left     = pnlday.Width - 2%x - lbldayweek.Width"
        views.get("lbldayweek").vw.setLeft((int) (views.get("pnlday").vw.getWidth()-0.02*width-views.get("lbldayweek").vw.getWidth()));
        //BA.debugLine="panel2.Left         = 50%x - (panel2.Width / 2)"
        views.get("panel2").vw.setLeft((int) (0.5d*width-(views.get("panel2").vw.getWidth()/2)));
        //BA.debugLine="End Sub"
        return;
    }
}
