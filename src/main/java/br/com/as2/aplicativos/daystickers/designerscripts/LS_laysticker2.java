/*
 * Lays out the views of one screen: after scaling every control at rate 0.3, it pins pbanner2 to
 * the bottom and stacks pnlab, pinfo and pcontent above it, then sizes the full-screen
 * pcompartilha with its inner pnlbotoes2, card, share buttons and pbanner3. Many lines read values
 * that earlier lines just wrote, so changing their order changes the result. The banner height s
 * is worked out once and reused for both banners and for two vertical offsets.
 */
package br.com.as2.aplicativos.daystickers.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_laysticker2 {
 
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View rootPanel, 
		anywheresoftware.b4a.keywords.LayoutValues devScales, java.util.Map  myDeviceBase, 
		Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> b4aControls,
		int width, int height , float scale) throws Exception{ 
// Scaling runs first, so every getWidth or getHeight read below returns the size after scaleAll,
// and the assignments that follow override it.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(b4aControls);


// banner height: larger on screens of 6.9 inches and up
double s ;
	 // With scale 2, s is 104 on smaller screens and 184 on larger ones.
	 if (LayoutBuilder.getScreenSize()<6.9){
		s = 52*(double)(scale);
	 } else {
		 s = 92*(double)(scale);
	 }

	 b4aControls.get("pbanner2").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(s))));
	 // (100-50)/100 is 0.5, which the int cast turns into 0, so the banner starts at the left
	 // edge.
	 b4aControls.get("pbanner2").vw.setLeft((int)((1*(double)(100-50))/100d+0));
	 b4aControls.get("pbanner2").vw.setWidth((int)((1*(double)(width)-0)));
	 // Top is height minus the full banner height, which puts the banner flush with the bottom;
	 // with height 1280 and a banner of 104 the top is 1176.
	 b4aControls.get("pbanner2").vw.setTop((int)(1*(double)(height)-(1*(double)(100))/100d*(double)(b4aControls.get("pbanner2").vw.getHeight())));
 
	 b4aControls.get("pnlbacksticker").vw.setLeft((int)((1*(double)(0))/100d+0));
	 b4aControls.get("pnlbacksticker").vw.setWidth((int)((1*(double)(width)-0)));
	 b4aControls.get("pnlbacksticker").vw.setTop((int)((1*(double)(0))/100d+0));
	 // The backdrop fills everything above the banner, so pbanner2's top must be set first.
	 b4aControls.get("pnlbacksticker").vw.setHeight((int)((1*(double)(b4aControls.get("pbanner2").vw.getTop())-0)));
 
	 b4aControls.get("pnlab").vw.setWidth((int)(1*(double)(width)));

	 b4aControls.get("pcontent").vw.setWidth((int)(1*(double)(width)));

	 b4aControls.get("pinfo").vw.setWidth((int)(1*(double)(width)));

	 b4aControls.get("pnlrodape").vw.setWidth((int)(1*(double)(width)));

	 b4aControls.get("pinfo").vw.setTop((int)(b4aControls.get("pnlab").vw.getTop()+b4aControls.get("pnlab").vw.getHeight()));
 
	 b4aControls.get("pnlbtnwhats").vw.setLeft((int)((1*(double)(0))/100d+0));
	 b4aControls.get("pnlbtnwhats").vw.setWidth((int)((1*(double)(width)-0)));
	 // Bottom-aligns pnlbtnwhats with pnlbacksticker; since pnlbacksticker's top is 0, its height
	 // is also its bottom.
	 b4aControls.get("pnlbtnwhats").vw.setTop((int)(b4aControls.get("pnlbacksticker").vw.getHeight()-b4aControls.get("pnlbtnwhats").vw.getHeight()));
 
	 b4aControls.get("pb1").vw.setLeft((int)((1*(double)(0))/100d+0));
	 b4aControls.get("pb1").vw.setWidth((int)((1*(double)(width)-0)));
 
	 // btnwhatsstk spans 8% to 92% of the width: with width 720 its left is 57 and its width 604.
	 b4aControls.get("btnwhatsstk").vw.setLeft((int)(1*(double)(width)*0.08));
	 b4aControls.get("btnwhatsstk").vw.setWidth((int)(1*(double)(width)*0.92-(1*(double)(width)*0.08)));
 
	 b4aControls.get("pnlrodape").vw.setTop((int)(b4aControls.get("pbanner2").vw.getTop()-(1*(double)scale)-b4aControls.get("pnlrodape").vw.getHeight()));

	 b4aControls.get("pcontent").vw.setTop((int)(b4aControls.get("pinfo").vw.getTop()+b4aControls.get("pinfo").vw.getHeight()));
	 // Stretches pcontent from pinfo's bottom down to pnlbtnwhats' top, so both of those tops must be
	 // set first.
	 b4aControls.get("pcontent").vw.setHeight((int)(b4aControls.get("pnlbtnwhats").vw.getTop()-(b4aControls.get("pinfo").vw.getTop()+b4aControls.get("pinfo").vw.getHeight())));

	 // Centres ivstkfundo in pcontent; its own width is halved with integer division, so widths
	 // 720 and 201 give left 360 - 100 = 260.
	 b4aControls.get("ivstkfundo").vw.setLeft((int)((1)*((double)(b4aControls.get("pcontent").vw.getWidth()))/(double)(2)-(double)(b4aControls.get("ivstkfundo").vw.getWidth()/2)));
 
	 b4aControls.get("ivstkfundo").vw.setTop((int)((1)*((double)(b4aControls.get("pcontent").vw.getHeight()))/(double)(2)-(double)(b4aControls.get("ivstkfundo").vw.getHeight()/2)));
 
	 b4aControls.get("lbload").vw.setTop((int)(b4aControls.get("ivstkfundo").vw.getTop()+b4aControls.get("ivstkfundo").vw.getHeight()));

	 b4aControls.get("lbload").vw.setLeft((int)((1)*((double)(b4aControls.get("pcontent").vw.getWidth()))/(double)(2)-(double)(b4aControls.get("lbload").vw.getWidth()/2)));
 
	 // Right-aligns lbanuncio inside pinfo with a gap of 3% of the screen width; lbpremium below
	 // uses a 1% gap.
	 b4aControls.get("lbanuncio").vw.setLeft((int)(b4aControls.get("pinfo").vw.getWidth()-(1*(double)(width))*0.03-b4aControls.get("lbanuncio").vw.getWidth()));
 
	 b4aControls.get("lbpremium").vw.setLeft((int)(b4aControls.get("pinfo").vw.getWidth()-(1*(double)(width))*0.01-b4aControls.get("lbpremium").vw.getWidth()));
 
	 b4aControls.get("lbtipo2").vw.setLeft((int)(b4aControls.get("lbinfo2").vw.getLeft()));
	 // lbtipo2 starts at lbinfo2's left and stops 3% of the width short of lbpremium, so
	 // lbpremium's left must already be set.
	 b4aControls.get("lbtipo2").vw.setWidth((int)(b4aControls.get("lbpremium").vw.getLeft()-(1*(double)(width))*0.03-b4aControls.get("lbinfo2").vw.getLeft()));
 
	 b4aControls.get("lbclique").vw.setLeft((int)((1*(double)(0))/100d+0));
	 b4aControls.get("lbclique").vw.setWidth((int)((1*(double)(b4aControls.get("pinfo").vw.getWidth())-0)));

	 b4aControls.get("pcompartilha").vw.setHeight((int)(1*(double)(height)));

	 b4aControls.get("pcompartilha").vw.setWidth((int)(1*(double)(width)));

	 // pnlbotoes2 is 4 scale units smaller each way and centred below, leaving 2 units per side;
	 // with width 720 and scale 2 it is 712 wide at left 4.
	 b4aControls.get("pnlbotoes2").vw.setWidth((int)(1*(double)(width)-(double)scale*4));

	 b4aControls.get("pnlbotoes2").vw.setHeight((int)(1*(double)(height)-(double)scale*4));

	 b4aControls.get("pnlbotoes2").vw.setTop((int)((1)*((double)(b4aControls.get("pcompartilha").vw.getHeight()))/(double)(2)-(double)(b4aControls.get("pnlbotoes2").vw.getHeight()/2)));

	 b4aControls.get("pnlbotoes2").vw.setLeft((int)((1)*((double)(b4aControls.get("pcompartilha").vw.getWidth()))/(double)(2)-(double)(b4aControls.get("pnlbotoes2").vw.getWidth()/2)));
 
	 // pcartao is inset 4% of the width on each side of pnlbotoes2; with width 720 and pnlbotoes2
	 // 712 wide, left is 28 and width 654.
	 b4aControls.get("pcartao").vw.setLeft((int)((1*(double)(width))*0.04));
	 b4aControls.get("pcartao").vw.setWidth((int)((1)*((double)(b4aControls.get("pnlbotoes2").vw.getWidth()))/(double)(1)-(1*(double)(width))*0.04-(1*(double)(width))*0.04));
 
	 b4aControls.get("pcartao").vw.setHeight((int)(b4aControls.get("pcartao").vw.getWidth()));
	 // Centres the square card in the part of pnlbotoes2 above lbcompartilha2, pnlbtncomp and a
	 // 0.8% gap, then lifts it by half of s plus 1% of the height; those two heights come from
	 // scaling alone.
	 b4aControls.get("pcartao").vw.setTop((int)((b4aControls.get("pnlbotoes2").vw.getHeight()-(b4aControls.get("lbcompartilha2").vw.getHeight()+b4aControls.get("pnlbtncomp").vw.getHeight()+0.008*height))/2-Double.parseDouble(BA.NumberToString(s))/2-(1*(double)height)*0.01-b4aControls.get("pcartao").vw.getHeight()/2));

	 // btnfechar2's left reuses its top, so its gap from pnlbotoes2's right edge is also 1% of the
	 // height, 12 when height is 1280.
	 b4aControls.get("btnfechar2").vw.setTop((int)((1*(double)height)*0.01));
	 b4aControls.get("btnfechar2").vw.setLeft((int)(b4aControls.get("pnlbotoes2").vw.getWidth()-b4aControls.get("btnfechar2").vw.getTop()-b4aControls.get("btnfechar2").vw.getWidth()));
 
	 b4aControls.get("ivcartao").vw.setTop((int)(0.011000000000000001*(double)height));
	 b4aControls.get("ivcartao").vw.setHeight((int)(1*(double)(b4aControls.get("pcartao").vw.getHeight())-0.011000000000000001*(double)height-0.011000000000000001*(double)height));
 
	 b4aControls.get("ivcartao").vw.setWidth((int)(b4aControls.get("ivcartao").vw.getHeight()));
 
	 b4aControls.get("ivcartao").vw.setLeft((int)((1)*((double)(b4aControls.get("pcartao").vw.getWidth()))/(double)(2)-(double)(b4aControls.get("ivcartao").vw.getWidth()/2)));
 
	 b4aControls.get("pnlbtncomp").vw.setLeft((int)((1*(double)(0))/100d+0));
	 b4aControls.get("pnlbtncomp").vw.setWidth((int)((1*(double)(b4aControls.get("pnlbotoes2").vw.getWidth()))-0));

	 b4aControls.get("lbcompartilha2").vw.setLeft((int)((1*(double)(width))*0.01));
	 b4aControls.get("lbcompartilha2").vw.setWidth((int)((1*(double)(b4aControls.get("pnlbotoes2").vw.getWidth()))-(1*(double)(width))*0.01-(1*(double)(width))*0.01));
 
	 // Its bottom sits 3.5% of the height plus s above pnlbotoes2's bottom, leaving room for
	 // pbanner3, which is also s tall.
	 b4aControls.get("lbcompartilha2").vw.setTop((int)(b4aControls.get("pnlbotoes2").vw.getHeight()-(0.035*(double)height+Double.parseDouble(BA.NumberToString(s)))-b4aControls.get("lbcompartilha2").vw.getHeight()));

	 // pnlbtncomp ends 0.5% of the height above lbcompartilha2, so lbcompartilha2's top must be
	 // set first.
	 b4aControls.get("pnlbtncomp").vw.setTop((int)(b4aControls.get("lbcompartilha2").vw.getTop()-0.005*(double)height-b4aControls.get("pnlbtncomp").vw.getHeight()));

	 // The six buttons are centred at 9%, 25%, 41.5%, 58.5%, 75% and 91% of pnlbtncomp's width;
	 // with width 712 and a button 80 wide, btnwhats lands at 24.
	 b4aControls.get("btnwhats").vw.setLeft((int)(0.09*(double)(b4aControls.get("pnlbtncomp").vw.getWidth())-b4aControls.get("btnwhats").vw.getWidth()/2));

	 b4aControls.get("btninsta").vw.setLeft((int)(0.25*(double)(b4aControls.get("pnlbtncomp").vw.getWidth())-b4aControls.get("btninsta").vw.getWidth()/2));

	 b4aControls.get("btntelegram").vw.setLeft((int)(0.415*(double)(b4aControls.get("pnlbtncomp").vw.getWidth())-b4aControls.get("btntelegram").vw.getWidth()/2));

	 b4aControls.get("btnface").vw.setLeft((int)(0.585*(double)(b4aControls.get("pnlbtncomp").vw.getWidth())-b4aControls.get("btnface").vw.getWidth()/2));

	 b4aControls.get("btntwitter").vw.setLeft((int)(0.75*(double)(b4aControls.get("pnlbtncomp").vw.getWidth())-b4aControls.get("btntwitter").vw.getWidth()/2));

	 b4aControls.get("btnshare2").vw.setLeft((int)(0.91*(double)(b4aControls.get("pnlbtncomp").vw.getWidth())-b4aControls.get("btnshare2").vw.getWidth()/2));

	 b4aControls.get("pbanner3").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(s))));

	 // pbanner3 ends 6 scale units above pnlbotoes2's bottom and is inset one scale unit on each
	 // side.
	 b4aControls.get("pbanner3").vw.setTop((int)(b4aControls.get("pnlbotoes2").vw.getHeight()-(double)scale*6-b4aControls.get("pbanner3").vw.getHeight()));

	 b4aControls.get("pbanner3").vw.setLeft((int)(1*(double)scale));
	 b4aControls.get("pbanner3").vw.setWidth((int)((1*(double)(b4aControls.get("pnlbotoes2").vw.getWidth()))-(double)scale-(double)scale));

	 // Starts 2 scale units right of btntelegram's horizontal centre, so btntelegram's left must
	 // be set first.
	 b4aControls.get("pnlsticker1").vw.setLeft((int)(b4aControls.get("btntelegram").vw.getLeft()+b4aControls.get("btntelegram").vw.getWidth()/2.0+(double)scale*2));
	 b4aControls.get("pnlsticker1").vw.setTop((int)(b4aControls.get("btntelegram").vw.getTop()+(double)scale));

	 b4aControls.get("lbsite").vw.setLeft((int)((1)*((double)(b4aControls.get("pcartao").vw.getWidth()))/(double)(2)-(double)(b4aControls.get("lbsite").vw.getWidth()/2)));

	 b4aControls.get("lbsite").vw.setTop((int)(b4aControls.get("pcartao").vw.getHeight()-b4aControls.get("lbsite").vw.getHeight()));

	 // iv1 to iv6 are centred at 25% to 75% of pinfo's width in steps of 10%.
	 b4aControls.get("iv1").vw.setLeft((int)(0.25*(double)(b4aControls.get("pinfo").vw.getWidth())-b4aControls.get("iv1").vw.getWidth()/2));

	 b4aControls.get("iv2").vw.setLeft((int)(0.35*(double)(b4aControls.get("pinfo").vw.getWidth())-b4aControls.get("iv2").vw.getWidth()/2));

	 b4aControls.get("iv3").vw.setLeft((int)(0.45*(double)(b4aControls.get("pinfo").vw.getWidth())-b4aControls.get("iv3").vw.getWidth()/2));

	 b4aControls.get("iv4").vw.setLeft((int)(0.55*(double)(b4aControls.get("pinfo").vw.getWidth())-b4aControls.get("iv4").vw.getWidth()/2));

	 b4aControls.get("iv5").vw.setLeft((int)(0.65*(double)(b4aControls.get("pinfo").vw.getWidth())-b4aControls.get("iv5").vw.getWidth()/2));

	 b4aControls.get("iv6").vw.setLeft((int)(0.75*(double)(b4aControls.get("pinfo").vw.getWidth())-b4aControls.get("iv6").vw.getWidth()/2));
}}
