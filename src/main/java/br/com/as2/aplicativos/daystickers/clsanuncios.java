package br.com.as2.aplicativos.daystickers;

import android.graphics.Bitmap;
import android.text.Layout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsanuncios extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: it is filled from this class on the first
     * initialization and reused afterwards.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance; a repeat call skips this block but still runs
        // the class_globals step below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.aplicativos.daystickers.clsanuncios");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise class_globals is raised
        // as an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsanuncios.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

	/**
	 * References to the app's other modules; nothing shown assigns them, and the subs below reach
	 * starter through its static field instead.
	 */
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public historico _historico = null;
	public starter _starter = null;
	public sticker2 _sticker2 = null;
	public firebasemessaging _firebasemessaging = null;
	public funcoes _funcoes = null;
	public alarme _alarme = null;
	public b4x_transition _b4x_transition = null;
	public lg _lg = null;
	public msgerro _msgerro = null;
	public scalexy _scalexy = null;
	public utils _utils = null;
	public b4xcollections _b4xcollections = null;
	public b4xpages _b4xpages = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;
/**
 * Must be called before any _anunciosticker method, because they hand the ba field set here to
 * their resumable sub.
 */
public String  _initialize(BA ba) throws Exception {
innerInitialize(ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports SubNotFound for every name, so no sub of this class is
// dispatched by name through this method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
return "";
}
/**
 * Empty body: the resumable subs take the button code from the msgbox_result event through
 * WaitFor, in result[0], not through this method.
 */
public void  _msgbox_result(int _result) throws Exception{
}
public void  _anunciosticker4() throws Exception{
// The sub starts at state 0 and this call returns once it suspends at WaitFor, so the caller does
// not wait for the user's choice.
ResumableSub_AnuncioSticker4 rsub = new ResumableSub_AnuncioSticker4(this);
rsub.resume(ba, null);
}
/**
 * States: 0 builds and shows the dialog, 10 takes the button code, 1 branches, 3 exits on any
 * other button, 4 and 6 launch the store with catchState 8, 8 logs a failure, and 9 ends at -1.
 */
public static class ResumableSub_AnuncioSticker4 extends BA.ResumableSub {
public ResumableSub_AnuncioSticker4(clsanuncios parent) {
this.parent = parent;
}
clsanuncios parent;
CSBuilder _cs = null;
int _result = 0;
IntentWrapper _intent = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Cases run one after another until one returns; a thrown exception goes to catchState, or
    // leaves resume when catchState is 0.
    while (true) {
		try {
		switch (state) {
			case -1:
return;

case 0:
this.state = 1;
_cs = new CSBuilder();
// Pushes Alignment, Color, Bold, Size and Typeface, then three Pops close Typeface, Size and Bold.
// Color and centering stay open for the image, which is 200x200 dip from the assets folder, and
// PopAll closes the rest.
_cs.Initialize().Append(BA.ObjectToCharSequence("Compartilhe lindas figurinhas e imagens para status com frases de amor e cantadas...")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).Append(BA.ObjectToCharSequence("Instale o aplicativo")).Append(BA.ObjectToCharSequence("\n")).Color(Colors.RGB((int) (205),(int) (20),(int) (55))).Bold().Size(22).Append(BA.ObjectToCharSequence("Figurinhas e Status de Amor e Cantadas  ")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf004)))).Pop().Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Image(Common.LoadBitmap(File.getDirAssets(),"4-1.webp").getObject(),Common.DipToCurrent((int) (200)),Common.DipToCurrent((int) (200)),false).PopAll();
// Sent before the dialog appears, so every display is counted whichever button is pressed; the map
// holds the app id with the value 1.
starter._firebaseanalytics.SendEvent("Sticker_Show",Common.createMap(new Object[]{(Object)("br.com.aplicativosejogos.stickersamor"),(Object)(1)}));
// The empty middle text leaves that button out, so only "Instalar App" (positive) and "Fechar"
// remain. No icon is given, and the final true lets the dialog be cancelled.
Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Figurinhas e Status..."),"Instalar App","","Fechar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
// The next state is set before returning, so the resume fired by msgbox_result continues at case
// 10.
this.state = 10;
return;
case 10:
this.state = 1;
// result[0] carries the button code, compared with DialogResponse.POSITIVE in case 1.
_result = (Integer) result[0];
break;

case 1:
// Anything but the positive button ends the sub
this.state = 4;
if (_result != DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Returns without reaching the install step or state -1.
return;

case 4:
this.state = 9;
// The handler is set before the intent is built, so an exception from StartActivity, for example
// when no app handles the market URI, goes to case 8 and does not leave resume.
this.catchState = 8;
this.state = 6;
break;

case 6:
this.state = 9;
this.catchState = 8;
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","market://details?id=br.com.aplicativosejogos.stickersamor");
Common.StartActivity(ba,_intent.getObject());
// Logged only when StartActivity returned without throwing, so a failed launch counts no install.
starter._firebaseanalytics.SendEvent("Sticker_Install",Common.createMap(new Object[]{(Object)("br.com.aplicativosejogos.stickersamor"),(Object)(1)}));
break;

case 8:
this.state = 9;
this.catchState = 0;
// Logs the exception that the catch block stored with setLastException, read back through the
// parent's activity BA.
Common.LogImpl("145350933", BA.ObjectToString(Common.LastException(parent.getActivityBA())), 0);
break;

case 9:
// State -1 makes the next pass through the loop return, which ends the sub.
this.state = -1;
this.catchState = 0;
break;
}
		} catch (Exception e) {
			// With no handler the exception is rethrown to whoever called resume; otherwise it is
			// recorded and the loop jumps to the handler state.
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);
		}
}
}
}
public void  _anunciosticker5() throws Exception{
// Same flow as _anunciosticker4 but for the gratitude app; this call also returns at the first
// suspension.
ResumableSub_AnuncioSticker5 rsub = new ResumableSub_AnuncioSticker5(this);
rsub.resume(ba, null);
}
public static class ResumableSub_AnuncioSticker5 extends BA.ResumableSub {
public ResumableSub_AnuncioSticker5(clsanuncios parent) {
this.parent = parent;
}
clsanuncios parent;
CSBuilder _cs = null;
String _txt = "";
int _result = 0;
IntentWrapper _intent = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		try {
		switch (state) {
			case -1:
return;

case 0:
this.state = 1;
_cs = new CSBuilder();
// The intro text is kept in _txt and appended first, before the centered block.
_txt = "Compartilhe todo o sentimento de gratidão em lindas figurinhas...";
// The same push and pop order as in the first ad; only the title colour (190,0,0), the heading,
// the glyph and the asset 5-1.webp differ.
_cs.Initialize().Append(BA.ObjectToCharSequence(_txt)).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).Append(BA.ObjectToCharSequence("Instale o aplicativo")).Append(BA.ObjectToCharSequence("\n")).Color(Colors.RGB((int) (190),(int) (0),(int) (0))).Bold().Size(22).Append(BA.ObjectToCharSequence("Figurinhas de Gratidão  ")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf0bb)))).Pop().Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Image(Common.LoadBitmap(File.getDirAssets(),"5-1.webp").getObject(),Common.DipToCurrent((int) (200)),Common.DipToCurrent((int) (200)),false).PopAll();
// Unlike the first ad, this display is logged as Sticker_Click, before any button is pressed.
starter._firebaseanalytics.SendEvent("Sticker_Click",Common.createMap(new Object[]{(Object)("br.com.aplicativosejogos.stickers.gratitude"),(Object)(1)}));
Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Figurinhas e Status..."),"Instalar App","","Fechar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 10;
return;
case 10:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
// Anything but the positive button ends the sub
this.state = 4;
if (_result != DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
break;

case 6:
// The handler stays armed until case 8 or 9 clears catchState.
this.state = 9;
this.catchState = 8;
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","market://details?id=br.com.aplicativosejogos.stickers.gratitude");
Common.StartActivity(ba,_intent.getObject());
starter._firebaseanalytics.SendEvent("Sticker_Install",Common.createMap(new Object[]{(Object)("br.com.aplicativosejogos.stickers.gratitude"),(Object)(1)}));
break;

case 8:
this.state = 9;
this.catchState = 0;
Common.LogImpl("145416470", BA.ObjectToString(Common.LastException(parent.getActivityBA())), 0);
break;

case 9:
this.state = -1;
this.catchState = 0;
break;
}
		} catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);
		}
}
}
}
public void  _anunciosticker6() throws Exception{
// Christmas app ad, with the same states as the others.
ResumableSub_AnuncioSticker6 rsub = new ResumableSub_AnuncioSticker6(this);
rsub.resume(ba, null);
}
public static class ResumableSub_AnuncioSticker6 extends BA.ResumableSub {
public ResumableSub_AnuncioSticker6(clsanuncios parent) {
this.parent = parent;
}
clsanuncios parent;
CSBuilder _cs = null;
String _txt = "";
int _result = 0;
IntentWrapper _intent = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		try {
		switch (state) {
			case -1:
return;

case 0:
this.state = 1;
_cs = new CSBuilder();
_txt = "O Natal está chegando! Espalhe bons sentimentos compartilhando lindas figurinhas de Natal e Ano Novo...";
// The colours and glyph match the gratitude ad; only the text, heading and asset 6-1.webp change.
_cs.Initialize().Append(BA.ObjectToCharSequence(_txt)).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).Append(BA.ObjectToCharSequence("Instale o aplicativo")).Append(BA.ObjectToCharSequence("\n")).Color(Colors.RGB((int) (190),(int) (0),(int) (0))).Bold().Size(22).Append(BA.ObjectToCharSequence("Figurinhas de Natal e Ano Novo  ")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf0bb)))).Pop().Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Image(Common.LoadBitmap(File.getDirAssets(),"6-1.webp").getObject(),Common.DipToCurrent((int) (200)),Common.DipToCurrent((int) (200)),false).PopAll();
starter._firebaseanalytics.SendEvent("Sticker_Click",Common.createMap(new Object[]{(Object)("br.com.aplicativosejogos.natalstickers"),(Object)(1)}));
Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Figurinhas e Status..."),"Instalar App","","Fechar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 10;
return;
case 10:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
// Anything but the positive button ends the sub
this.state = 4;
if (_result != DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
break;

case 6:
this.state = 9;
this.catchState = 8;
_intent = new IntentWrapper();
// The app id in this URI is the same one sent with both analytics events of this sub.
_intent.Initialize("android.intent.action.VIEW","market://details?id=br.com.aplicativosejogos.natalstickers");
Common.StartActivity(ba,_intent.getObject());
starter._firebaseanalytics.SendEvent("Sticker_Install",Common.createMap(new Object[]{(Object)("br.com.aplicativosejogos.natalstickers"),(Object)(1)}));
break;

case 8:
this.state = 9;
this.catchState = 0;
Common.LogImpl("145482008", BA.ObjectToString(Common.LastException(parent.getActivityBA())), 0);
break;

case 9:
this.state = -1;
this.catchState = 0;
break;
}
		} catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);
		}
}
}
}
/**
 * _img picks which numbered asset the dialog shows, so callers can rotate images for the same ad.
 */
public void  _anunciosticker8(String _img) throws Exception{
ResumableSub_AnuncioSticker8 rsub = new ResumableSub_AnuncioSticker8(this,_img);
rsub.resume(ba, null);
}
public static class ResumableSub_AnuncioSticker8 extends BA.ResumableSub {
public ResumableSub_AnuncioSticker8(clsanuncios parent,String _img) {
this.parent = parent;
// Kept on the sub so the value survives the suspension at WaitFor.
this._img = _img;
}
clsanuncios parent;
String _img;
CSBuilder _cs = null;
String _txt = "";
int _result = 0;
IntentWrapper _intent = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		try {
		switch (state) {
			case -1:
return;

case 0:
this.state = 1;
// Logs the chosen image before building the dialog, which helps trace a missing asset.
Common.LogImpl("145547521", "AnuncioSticker8: "+_img, 0);
_cs = new CSBuilder();
_txt = "Compartilhe lindas figurinhas e imagens para status com frases cristãs...";
// The asset name is built from _img: for example "3" loads 8-3.webp. If that file is missing,
// LoadBitmap throws here, in state 0, before any handler is set.
_cs.Initialize().Append(BA.ObjectToCharSequence(_txt)).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).Append(BA.ObjectToCharSequence("Instale o aplicativo")).Append(BA.ObjectToCharSequence("\n")).Color(Colors.RGB((int) (190),(int) (0),(int) (0))).Bold().Size(22).Append(BA.ObjectToCharSequence("Figurinhas de Jesus  ")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf0bb)))).Pop().Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Image(Common.LoadBitmap(File.getDirAssets(),"8-"+_img+".webp").getObject(),Common.DipToCurrent((int) (200)),Common.DipToCurrent((int) (200)),false).PopAll();
// The analytics label here is the short name, not the full app id used in the market URI below.
starter._firebaseanalytics.SendEvent("Sticker_Click",Common.createMap(new Object[]{(Object)("stickersjesus"),(Object)(1)}));
// The title differs from the other ads, but the buttons and cancelable flag are the same.
Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Figurinhas de Jesus..."),"Instalar App","","Fechar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 10;
return;
case 10:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
// Anything but the positive button ends the sub
this.state = 4;
if (_result != DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
break;

case 6:
this.state = 9;
this.catchState = 8;
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","market://details?id=br.com.as2.aplicativos.stickersjesus");
Common.StartActivity(ba,_intent.getObject());
// Uses the same short label as the click event so both can be matched.
starter._firebaseanalytics.SendEvent("Sticker_Install",Common.createMap(new Object[]{(Object)("stickersjesus"),(Object)(1)}));
break;

case 8:
this.state = 9;
this.catchState = 0;
// Same failure path as the other ads; only the log id differs.
Common.LogImpl("145547545", BA.ObjectToString(Common.LastException(parent.getActivityBA())), 0);
break;

case 9:
this.state = -1;
this.catchState = 0;
break;
}
		} catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);
		}
}
}
}
}
