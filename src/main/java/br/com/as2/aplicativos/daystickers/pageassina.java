/*
 * Builds the subscription information page: on creation it loads a layout, fills an info label and
 * gives the suggestion button a two-line styled caption. Clicking that button starts a resumable
 * sub that shows an async message box, waits for its result event and opens an e-mail chooser only
 * on a positive answer. A separate label click opens the store's subscription management page in a
 * browser, and the back button closes the page. When the page disappears, it prepares a slide-out
 * transition toward the main page's root view.
 */
package br.com.as2.aplicativos.daystickers;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class pageassina extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call. The sub lookup table is built by reflection once per
     * class and cached in the static htSubs, so later instances reuse it. Either branch then runs
     * class_globals, by reflection in shell mode or through the event system otherwise, so the
     * view wrappers exist before b4xpage_created uses them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.aplicativos.daystickers.pageassina");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", pageassina.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _page = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbinfo2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsugestao = null;
public b4a.example.dateutils _dateutils = null;
public br.com.as2.aplicativos.daystickers.main _main = null;
public br.com.as2.aplicativos.daystickers.historico _historico = null;
public br.com.as2.aplicativos.daystickers.starter _starter = null;
public br.com.as2.aplicativos.daystickers.sticker2 _sticker2 = null;
public br.com.as2.aplicativos.daystickers.firebasemessaging _firebasemessaging = null;
public br.com.as2.aplicativos.daystickers.funcoes _funcoes = null;
public br.com.as2.aplicativos.daystickers.alarme _alarme = null;
public br.com.as2.aplicativos.daystickers.b4x_transition _b4x_transition = null;
public br.com.as2.aplicativos.daystickers.lg _lg = null;
public br.com.as2.aplicativos.daystickers.msgerro _msgerro = null;
public br.com.as2.aplicativos.daystickers.scalexy _scalexy = null;
public br.com.as2.aplicativos.daystickers.utils _utils = null;
public br.com.as2.aplicativos.daystickers.b4xcollections _b4xcollections = null;
public br.com.as2.aplicativos.daystickers.b4xpages _b4xpages = null;
public br.com.as2.aplicativos.daystickers.httputils2service _httputils2service = null;
public br.com.as2.aplicativos.daystickers.xuiviewsutils _xuiviewsutils = null;
/**
 * _root becomes the page root. LoadLayout must run before _lbinfo2 and _btnsugestao are touched,
 * because it binds those wrappers to the layout's views.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _b = null;
_page = _root;
_page.LoadLayout("layassina",ba);
_lbinfo2.setText(BA.ObjectToCharSequence("No plano de assinatura você não verá mais anúncios, terá acesso a opções offline, recursos adicionais e contribuirá para o desenvolvimento e melhorias no Figurinhas de Bom Dia."));
_b = new anywheresoftware.b4a.objects.CSBuilder();
_b.Initialize();
// The first line keeps the default size. Size(15) applies only to the text after the line break,
// and PopAll closes that style before the builder becomes the button caption.
_b.Append(BA.ObjectToCharSequence("Tenho interesse na versão PRO")).Append(BA.ObjectToCharSequence("\n")).Size(15).Append(BA.ObjectToCharSequence("Enviar sugestões de melhorias")).PopAll();
_btnsugestao.setText(BA.ObjectToCharSequence(_b.getObject()));
return "";
}
public String  _b4xpage_disappear() throws Exception{
// Fetches the main page by its id and casts it to pagemain to reach its root view. The slide-out
// uses that view as the target, sliding to the right over this page's current width and height.
_b4x_transition._preparetransition_slideout(ba,_xui,_page.getWidth(),_page.getHeight(),_page,((br.com.as2.aplicativos.daystickers.pagemain)(_b4xpages._getpage(ba,"Page_Main")))._rootview,"RIGHT");
return "";
}
public String  _btnback_click() throws Exception{
_b4xpages._closepage(ba,this);
return "";
}
public String  _btnsugestao_click() throws Exception{
_showpaidversionmessage();
return "";
}
public String  _class_globals() throws Exception{
_page = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_lbinfo2 = new anywheresoftware.b4a.objects.LabelWrapper();
_btnsugestao = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public String  _email_versaopaga() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _emailintent = null;
_emailintent = new anywheresoftware.b4a.objects.IntentWrapper();
// SENDTO with a bare mailto: target limits the chooser to e-mail apps, and the recipient list is
// left empty for the user to fill.
_emailintent.Initialize("android.intent.action.SENDTO","mailto:");
_emailintent.PutExtra("android.intent.extra.EMAIL",new String[]{""});
// The subject is the app label and version name joined by a space, so label "App" with version
// "1.2" gives "App 1.2".
_emailintent.PutExtra("android.intent.extra.SUBJECT",(Object)(anywheresoftware.b4a.keywords.Common.Application.getLabelName()+" "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()));
_emailintent.PutExtra("android.intent.extra.TEXT",(Object)("Tenho interesse na assinatura da versão paga sem anúncios..."+"\n"));
// Wrapping the intent in a chooser makes the system ask which mail app to use, titled with the
// given text, instead of launching a default one.
_emailintent.WrapAsIntentChooser("Enviar e-mail");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_emailintent.getObject()));
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _lbmanagesubscription_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// Opens the store account's subscriptions page in a browser through a view intent.
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_pi.OpenBrowser("https://play.google.com/store/account/subscriptions")));
return "";
}
/**
 * Runs the dialog flow as a resumable state machine. The first resume shows the message box and
 * returns, so this method returns before the user answers.
 */
public void  _showpaidversionmessage() throws Exception{
ResumableSub_MsgVersaoPaga rsub = new ResumableSub_MsgVersaoPaga(this);
rsub.resume(ba, null);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, ""))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
public void  _msgbox_result(int _res) throws Exception{
}
// Shows the subscription notice and opens the e-mail composer when the user confirms.
public static class ResumableSub_MsgVersaoPaga extends BA.ResumableSub {
public ResumableSub_MsgVersaoPaga(br.com.as2.aplicativos.daystickers.pageassina parent) {
this.parent = parent;
}
br.com.as2.aplicativos.daystickers.pageassina parent;
/**
 * Holds the message box answer between resume calls.
 */
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // State flow: 0 shows the dialog and parks in 5; 5 stores the answer and moves to 1; 1
        // moves to 3 on POSITIVE and straight to 4 otherwise; 3 sends the e-mail and moves to 4; 4
        // sets -1, which returns on the next pass of the loop.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The message ends with the running app's version code. Only the positive and negative buttons get
// labels, and the null bitmap gives the dialog no icon.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("Estamos analisando o desenvolvimento de uma versão com assinatura, sem a exibição de anúncios e com mais opções."+"\n"+"\n"+"Caso tenha interesse nesta versão encaminhe e-mail, com dúvidas e sugestões, para:"+"\n"+"contato@aplicativo.example"+"\n"+"\n"+"Versão do App:  "+BA.NumberToString(parent.__c.Application.getVersionCode())),BA.ObjectToCharSequence("Versão sem Anúncios"),"Enviar e-mail","","Cancelar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null),ba,true);
// WaitFor registers this sub to be resumed when the msgbox_result event fires. State 5 is set
// before returning, so the next resume reads the answer instead of showing the dialog again.
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
// result[0] is the dialog response code delivered with the event.
_res = (int) result[0];
if (true) break;

case 1:
this.state = 4;
if (_res==parent.__c.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._email_versaopaga();
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
}
