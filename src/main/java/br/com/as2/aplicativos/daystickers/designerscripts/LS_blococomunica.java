/*
 * Places a notice panel between 2%x and 98%x and lines up the title and body labels to the right
 * of the ivcomunicado image, both ending at the panel's width. ivcomunicado itself is only scaled,
 * not moved, so its left and width after scaleAll decide where the text starts.
 */
package br.com.as2.aplicativos.daystickers.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_blococomunica {

    /**
     * pnlcomunicado's width must be set before the label widths read it. Example with width 1000
     * and ivcomunicado at left 20 with width 150: the panel gets left 20 and width 960.
     * lbtitulocom and lbcomunicado each get left 20 + 150 + 30 = 200 and width 960 - 200 = 760.
     */
    static public void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent,
                                  anywheresoftware.b4a.keywords.LayoutValues LV,
                                  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) throws Exception {
        //BA.debugLine="'set scale rate to 30%"
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        //BA.debugLine="LayoutBuilder.ScaleAll(Views)"
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        //BA.debugLine="pnlcomunicado.Left       = 2%x"
        views.get("pnlcomunicado").vw.setLeft((int) (0.02*width));
        //BA.debugLine="pnlcomunicado.Width      = 98%x - 2%x"
        views.get("pnlcomunicado").vw.setWidth((int) (0.98*width-0.02*width));
        //BA.debugLine="lbtitulocom.Left         = ivcomunicado.Left + ivcomunicado.Width + (3%x)"
        views.get("lbtitulocom").vw.setLeft((int) (views.get("ivcomunicado").vw.getLeft()+views.get("ivcomunicado").vw.getWidth()+(0.03*width)));
        //BA.debugLine="lbtitulocom.Width        = pnlcomunicado.Width - (ivcomunicado.Left + ivcomunicado.Width + (3%x))"
        views.get("lbtitulocom").vw.setWidth((int) (views.get("pnlcomunicado").vw.getWidth()-(views.get("ivcomunicado").vw.getLeft()+views.get("ivcomunicado").vw.getWidth()+(0.03*width))));
        //BA.debugLine="lbcomunicado.Left        = ivcomunicado.Left + ivcomunicado.Width + (3%x)"
        views.get("lbcomunicado").vw.setLeft((int) (views.get("ivcomunicado").vw.getLeft()+views.get("ivcomunicado").vw.getWidth()+(0.03*width)));
        //BA.debugLine="lbcomunicado.Width       = pnlcomunicado.Width - (ivcomunicado.Left + ivcomunicado.Width + (3%x))"
        views.get("lbcomunicado").vw.setWidth((int) (views.get("pnlcomunicado").vw.getWidth()-(views.get("ivcomunicado").vw.getLeft()+views.get("ivcomunicado").vw.getWidth()+(0.03*width))));
        //BA.debugLine="End Sub"
        return;
    }
}
