/*
 * Builds and runs the main page of a sticker app on the B4XPages framework. When the page is
 * created, StartPage checks connectivity and then _loadmainlayout builds the drawer menu and fills
 * the sticker list with a top cell, six weekly pack cells, separators, ad cells and an optional
 * rating cell. Menu rows, clicks and ad events go to small handlers that open intents, dialogs or
 * other pages, or schedule and cancel the daily alarm service through the shared starter key-value
 * store. Dialog flows and native ad loading run as ResumableSub state machines that stop at each
 * WaitFor and resume with the event's result. Each layout load rebinds the matching view fields,
 * so every cell builder fills its views right after loading that cell's layout.
 */
package br.com.as2.aplicativos.daystickers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements BA.SubDelegator. Its callSub handles B4XPAGE_CREATED directly and reports every other
 * sub name as not found.
 */
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Maps sub names to methods. It is static, so the first instance's innerInitialize fills it
     * and later instances reuse the same table.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _rootview = null;
    public B4XViewWrapper.XUI _xui = null;
    public b4xdrawer _drawer = null;
    public customlistview _clvmenu = null;
    /**
     * Text built by ResumableSub_InfoTecnica from version, device and date format data. It stays
     * empty until that dialog has run, and _email_info reads it.
     */
    public String _txt_info = "";
    public PanelWrapper _pnlab = null;
    public customlistview _clvsticker = null;
    public LabelWrapper _lbpacote = null;
    public LabelWrapper _lbnovo = null;
    public LabelWrapper _lbtipo = null;
    public ImageViewWrapper _ivstick1 = null;
    /**
     * Set to 1 or 2 by _createadcell. It picks the 8-, 5- and 4- asset variants, and
     * _ivstickad1_click passes it on, so the click matches the image shown.
     */
    public int _id_ad = 0;
    public LabelWrapper _lbinfoinstall = null;
    public PanelWrapper _pstickers = null;
    public PanelWrapper _pstickerad = null;
    public ImageViewWrapper _ivstickad1 = null;
    public ImageViewWrapper _ivstickad2 = null;
    public ImageViewWrapper _ivstickad3 = null;
    public LabelWrapper _lbad1 = null;
    public LabelWrapper _lbad2 = null;
    public LabelWrapper _lbad3 = null;
    public PanelWrapper _pnlavaliacao = null;
    public LabelWrapper _lbavaliar = null;
    public AdViewWrapper _adview = null;
    public PanelWrapper _pbanner = null;
    /**
     * Filled from funcoes._getadsize in _loadmainlayout. Its Height sizes the bottom banner panel,
     * and its Native value is passed to the banner AdView.
     */
    public starter._adsize _adsize = null;
    public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
    /**
     * _adpanel250 and _adpanel140 are single panels initialized in _loadmainlayout. The ad cells
     * embed them, and the NativeAd subs replace their children with a loaded ad, so an ad can show
     * up after the list has been built.
     */
    public PanelWrapper _adpanel250 = null;
    public PanelWrapper _adpanel140 = null;
    public clsanuncios _ads = null;
    public ImageViewWrapper _adimage = null;
    public LabelWrapper _lbinfopacote = null;
    public LabelWrapper _lbpackages = null;
    public ButtonWrapper _btnmenu = null;
    public LabelWrapper _lbldaytip = null;
    public LabelWrapper _lbldate = null;
    public LabelWrapper _lblweeknumber = null;
    public ImageViewWrapper _ivstickerday = null;
    public ButtonWrapper _btnhoranotifica = null;
    /**
     * Notification switch. _criar_menu sets it from the stored alarme flag, ConfigurarNotificacao
     * sets it to true, and its ValueChanged event schedules or cancels the alarm.
     */
    public b4xswitchas _swnot = null;
    public LabelWrapper _lblday = null;
    public LabelWrapper _lbldayweek = null;
    public LabelWrapper _label1name = null;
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
     * Creates the BA context once per instance and fills the shared htSubs table on first use. It
     * then runs _class_globals, by reflection in shell mode or as the class_globals event
     * otherwise, so every field starts as a fresh wrapper.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "br.com.as2.aplicativos.daystickers.pagemain");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pagemain.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Starts the announcement dialog state machine. The call returns at the first WaitFor, before
     * the user answers.
     */
    public void _abrir_comunicado() throws Exception {
        new ResumableSub_Abrir_Comunicado(this).resume(ba, null);
    }

    /**
     * Starts the privacy policy dialog state machine. It returns as soon as the dialog is shown.
     */
    public void _abrir_politica() throws Exception {
        new ResumableSub_Abrir_Politica(this).resume(ba, null);
    }

    /**
     * Failure handler for the 140 native ad. The error is logged only while a connection exists,
     * so offline failures stay silent. The AdvLista140 prefix equals the ad name that
     * ResumableSub_NativeAd140 passes to _loadnativead.
     */
    public String _advlista140_failedtoreceivead(String errorCode) throws Exception {
        if (funcoes._isconnected(ba)) {
            Common.LogImpl("140566788", "AdvLista140 failed: " + funcoes._describeaderror(ba, errorCode), 0);
        }
        return "";
    }

    /**
     * Success notice for the 140 native ad. It only logs, because the loaded view itself is
     * returned through _loadnativead.
     */
    public String _advlista140_receivead() throws Exception {
        Common.LogImpl("140632321", "AdvLista140_ReceiveAd", 0);
        return "";
    }

    /**
     * Failure handler for the 250 native ad. Like the 140 handler, it logs the described error
     * only when a connection is available.
     */
    public String _advlista250_failedtoreceivead(String errorCode) throws Exception {
        if (funcoes._isconnected(ba)) {
            Common.LogImpl("140370180", "AdvLista250 failed: " + funcoes._describeaderror(ba, errorCode), 0);
        }
        return "";
    }

    /**
     * Success notice for the 250 native ad. It only logs; ResumableSub_NativeAd250 places the
     * view.
     */
    public String _advlista250_receivead() throws Exception {
        Common.LogImpl("140435713", "AdvLista250_ReceiveAd", 0);
        return "";
    }

    /**
     * Turns the stored notification time into the next matching instant. It marks the alarm as on
     * in the store, then replaces any pending alarme schedule with an exact one.
     */
    public String _schedulenotification() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("140894465", "AtivarNotificacao", Colors.Green);
        }
        double hour;
        // Only the first two characters are parsed, so "21:30" gives 21.0 and the minutes are
        // dropped. A value shorter than two characters or not numeric throws, which is logged, and
        // hour 9.0 is used.
        try {
            // the stored value has the form "HH:mm"
            hour = Double.parseDouble(BA.ObjectToString(starter._keyvaluestore._getdefault("notif_hora", "08:00")).substring(0, 2));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("140894476", BA.ObjectToString(Common.LastException(ba)), 0);
            hour = 9.0;
        }
        // Passes a one-element list, so _nextalarmtime returns today at that hour if it is still
        // ahead, otherwise the same hour tomorrow.
        long alarmTime = _nextalarmtime(Common.ArrayToList(new double[]{hour}));
        starter._keyvaluestore._put("alarme", true);
        // Cancelling first means repeated calls leave a single pending schedule; each menu build
        // with the switch on makes such a call. The final true lets the service start while the
        // device sleeps.
        Common.CancelScheduledService(ba, alarme.getObject());
        Common.StartServiceAtExact(ba, alarme.getObject(), alarmTime, true);
        return "";
    }

    /**
     * Opens the Play Store page of this app with a market: VIEW intent built from the running
     * package name.
     */
    public String _avaliar() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.VIEW", "market://details?id=" + B4AApplication.getPackageName());
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    /**
     * Resumes the banner when the page appears. The check skips the call when _loadmainlayout
     * never initialized the banner, for example when _fl_v is set or ad setup threw before
     * Initialize2.
     */
    public String _b4xpage_appear() throws Exception {
        if (_adview.IsInitialized()) {
            _adview.Resume();
        }
        return "";
    }

    /**
     * Starts the close-request state machine and returns it wrapped, so B4XPages can wait for its
     * boolean. False keeps the page open and only closes the drawer; true lets the page close.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * B4XPages calls this with the page root. The root is stored before _startpage because
     * _loadmainlayout loads the MainPage layout into _rootview, and the ads helper is initialized
     * before any cell that uses it is built.
     */
    public String _b4xpage_created(B4XViewWrapper root) throws Exception {
        String date = Common.SmartStringFormatter("date", DateTime.getNow());
        Common.LogImpl("137683201", "Date/time: " + date + " " + Common.SmartStringFormatter("time", DateTime.getNow()), 0);
        _rootview = root;
        Common.LogImpl("137683206", starter._configtext, 0);
        _ads._initialize(ba);
        _startpage();
        return "";
    }

    /**
     * Pauses the banner while the page is hidden, with the same initialization check as
     * _b4xpage_appear.
     */
    public String _b4xpage_disappear() throws Exception {
        if (_adview.IsInitialized()) {
            _adview.Pause();
        }
        return "";
    }

    /**
     * Click on the time button inside the notification dialog. It opens the hour list and writes
     * the choice into the button text, which ConfigurarNotificacao reads when the dialog is
     * confirmed.
     */
    public void _btnhoranotifica_click() throws Exception {
        new ResumableSub_btnHoraNotifica_Click(this).resume(ba, null);
    }

    /**
     * Toggles the left drawer. The DrawerOpened and DrawerClosed events then swap the glyph on
     * this button.
     */
    public String _btnmenu_click() throws Exception {
        _drawer._setleftopen(Common.Not(_drawer._getleftopen()));
        return "";
    }

    /**
     * Gives every UI field a new, uninitialized wrapper. Later layout loads bind real views to
     * these fields, and checks such as _adview.IsInitialized depend on this fresh state.
     */
    public String _class_globals() throws Exception {
        _rootview = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _drawer = new b4xdrawer();
        _clvmenu = new customlistview();
        _txt_info = "";
        _pnlab = new PanelWrapper();
        _clvsticker = new customlistview();
        _lbpacote = new LabelWrapper();
        _lbnovo = new LabelWrapper();
        _lbtipo = new LabelWrapper();
        _ivstick1 = new ImageViewWrapper();
        _id_ad = 0;
        _lbinfoinstall = new LabelWrapper();
        _pstickers = new PanelWrapper();
        _pstickerad = new PanelWrapper();
        _ivstickad1 = new ImageViewWrapper();
        _ivstickad2 = new ImageViewWrapper();
        _ivstickad3 = new ImageViewWrapper();
        _lbad1 = new LabelWrapper();
        _lbad2 = new LabelWrapper();
        _lbad3 = new LabelWrapper();
        _pnlavaliacao = new PanelWrapper();
        _lbavaliar = new LabelWrapper();
        _adview = new AdViewWrapper();
        _pbanner = new PanelWrapper();
        _adsize = new starter._adsize();
        _interstitialad = new AdViewWrapper.InterstitialAdWrapper();
        _adpanel250 = new PanelWrapper();
        _adpanel140 = new PanelWrapper();
        _ads = new clsanuncios();
        _adimage = new ImageViewWrapper();
        _lbinfopacote = new LabelWrapper();
        _lbpackages = new LabelWrapper();
        _btnmenu = new ButtonWrapper();
        _lbldaytip = new LabelWrapper();
        _lbldate = new LabelWrapper();
        _lblweeknumber = new LabelWrapper();
        _ivstickerday = new ImageViewWrapper();
        _btnhoranotifica = new ButtonWrapper();
        _swnot = new b4xswitchas();
        _lblday = new LabelWrapper();
        _lbldayweek = new LabelWrapper();
        _label1name = new LabelWrapper();
        return "";
    }

    /**
     * Closes the drawer, then switches on the value stored with the tapped row. switchObjectToInt
     * returns the value's position among 2, 8, 10, 14, 16, 18, 20, 201 and 202. So 2 opens the
     * notification dialog, 8 the technical info, 10 the contact mail, 14 the credits, 16 the store
     * rating, 18 sharing, 20 the privacy policy and 201 the Page_Assina page. Values not in that
     * list, such as 101 and 204 from _criar_menu, reach default and only the drawer closes.
     */
    public String _clvmenu_itemclick(int index, Object value) throws Exception {
        if (_drawer._getleftopen()) {
            _drawer._setleftopen(false);
        }
        switch (BA.switchObjectToInt(value, 2, 8, 10, 14, 16, 18, 20, 201, 202)) {
            case 0:
                _configurarnotificacao();
                break;
            case 1:
                _infotecnica();
                break;
            case 2:
                _email_contato();
                break;
            case 3:
                _showcredits();
                break;
            case 4:
                _avaliar();
                break;
            case 5:
                _share_app();
                break;
            case 6:
                _abrir_politica();
                break;
            case 7:
                b4xpages._showpage(ba, "Page_Assina");
                break;
            // Value 202. Offline, a toast is shown and nothing else happens. Online, a progress
            // dialog is shown, and the catch hides it again only if showing it threw.
            case 8:
                if (!funcoes._isconnected(ba)) {
                    Common.ToastMessageShow(BA.ObjectToCharSequence("Conex\u00e3o de dados/wi-fi n\u00e3o dispon\u00edvel!"),
                            false);
                    break;
                }
                try {
                    Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Consultando..."));
                } catch (Exception e) {
                    ba.setLastException(e);
                    Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao verificar valor!"), false);
                    Common.ProgressDialogHide();
                    Common.LogImpl("138404170", BA.ObjectToString(Common.LastException(ba)), 0);
                }
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Sends a plain-text message with the store link for this package through a chooser titled
     * "Compartilhar", so the user picks the target app.
     */
    public String _share_app() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        String message = "Lindas mensagens e figurinhas de Bom Dia.\nConfira este incr\u00edvel app na Play Store: \nhttps://play.google.com/store/apps/details?id="
                + B4AApplication.getPackageName();
        intent.Initialize("android.intent.action.SEND", "");
        intent.PutExtra("android.intent.extra.TEXT", message);
        intent.SetType("text/plain");
        intent.WrapAsIntentChooser("Compartilhar");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    /**
     * Starts the notification time dialog state machine. It returns at its first WaitFor.
     */
    public void _configurarnotificacao() throws Exception {
        new ResumableSub_ConfigurarNotificacao(this).resume(ba, null);
    }

    /**
     * Builds one sticker pack cell from layout cell3. _pacotestring must hold at least two
     * comma-separated parts and is shown as second part then first, so "Amor,30" becomes "30
     * figurinhas  -  Amor". The preview is one of 1.webp to 3.webp in the folder named by _pacote,
     * chosen by shuffling 1..3; for pack 4 with shuffle start 2 it loads "4/2.webp". A non-empty
     * _newlabelstring shows the badge.
     */
    public PanelWrapper _createpackcell(int _cellwidth, String _tipo, String _pacotestring, int _pacote,
            String _newlabelstring) throws Exception {
        // first load only measures the height of the layout
        B4XViewWrapper measure = B4XViewWrapper.XUI.CreatePanel(ba, "");
        // The parent is full screen so the layout's first child keeps its designed height. That
        // height sizes the real cell, and then the measuring copy is emptied.
        measure.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        measure.LoadLayout("cell3", ba);
        int height = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) measure.GetView(0).getObject())).getHeight();
        measure.RemoveAllViews();
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        cell.SetLayoutAnimated(0, 0, Common.DipToCurrent(2), _cellwidth, height);
        // This second load rebinds the cell3 fields (_lbtipo, _ivstick1, _lbnovo, _lbpacote,
        // _lbinfopacote, _pstickers) to this cell's views. The setters below therefore fill this
        // cell and not the discarded measuring copy.
        cell.LoadLayout("cell3", ba);
        // The final height is the pack panel height plus 15dip, which replaces the measured
        // height.
        cell.setHeight(_pstickers.getHeight() + Common.DipToCurrent(15));
        _lbtipo.setText(BA.ObjectToCharSequence(_tipo));
        String[] parts = Regex.Split(",", _pacotestring);
        List numbers = new List();
        List shuffled = new List();
        numbers.Initialize();
        shuffled.Initialize();
        for (int i = 1; i <= 3; i++) {
            numbers.Add(i);
        }
        _lbinfopacote.setText(BA.ObjectToCharSequence(parts[1] + " figurinhas  -  " + parts[0]));
        shuffled.AddAll(funcoes._shufflelist(ba, numbers));
        _ivstick1.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),
                BA.NumberToString(_pacote) + "/" + BA.ObjectToString(shuffled.Get(0)) + ".webp", _ivstick1.getWidth(),
                _ivstick1.getHeight()).getObject());
        _lbnovo.setVisible(false);
        // The badge starts hidden. Only the first pack, which is passed " NOVO ", shows it, and
        // the canvas measures the text so the label is exactly as wide as the text.
        if (_newlabelstring.length() > 0) {
            _lbnovo.setVisible(true);
            _lbnovo.setText(BA.ObjectToCharSequence(_newlabelstring));
            CanvasWrapper canvas = new CanvasWrapper();
            canvas.Initialize(_lbnovo.getObject());
            _lbnovo.setWidth((int) canvas.MeasureStringWidth(_lbnovo.getText(), _lbnovo.getTypeface(),
                    _lbnovo.getTextSize()));
        }
        // Shows the pack code, the same number used for the asset folder, e.g. 4.
        _lbpacote.setText(BA.ObjectToCharSequence(_pacote));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    /**
     * Builds the promotion cell from layout cell2 with three sticker images and three captions.
     * Rnd(1, 3) excludes the upper bound, so _id_ad is 1 or 2, which gives for example "8-2.webp",
     * "5-2.webp" and "4-2.webp". The same value is used again when the first image is tapped.
     */
    public PanelWrapper _createadcell(int _cellwidth) throws Exception {
        // first load only measures the height of the layout
        B4XViewWrapper measure = B4XViewWrapper.XUI.CreatePanel(ba, "");
        measure.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        measure.LoadLayout("cell2", ba);
        int height = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) measure.GetView(0).getObject())).getHeight();
        measure.RemoveAllViews();
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        cell.SetLayoutAnimated(0, 0, Common.DipToCurrent(2), _cellwidth, height);
        cell.LoadLayout("cell2", ba);
        // The second load rebinds _pstickerad and the promotion image and label fields to this
        // cell. The height is that panel's height plus 15dip.
        cell.setHeight(_pstickerad.getHeight() + Common.DipToCurrent(15));
        _id_ad = Common.Rnd(1, 3);
        _ivstickad1.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "8-" + BA.NumberToString(_id_ad) + ".webp",
                _ivstickad1.getWidth(), _ivstickad1.getHeight(), true).getObject());
        _ivstickad2.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "5-" + BA.NumberToString(_id_ad) + ".webp",
                _ivstickad2.getWidth(), _ivstickad2.getHeight(), true).getObject());
        CSBuilder build = new CSBuilder();
        build.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold()
                .Append(BA.ObjectToCharSequence("Jesus")).PopAll();
        _lbad1.setText(BA.ObjectToCharSequence(build.getObject()));
        build.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de")).Append(BA.ObjectToCharSequence("\n"))
                .Bold().Append(BA.ObjectToCharSequence("Gratid\u00e3o")).PopAll();
        _lbad2.setText(BA.ObjectToCharSequence(build.getObject()));
        build.Initialize().Append(BA.ObjectToCharSequence("Figurinhas de ")).Bold()
                .Append(BA.ObjectToCharSequence("Amor")).PopAll();
        _lbad3.setText(BA.ObjectToCharSequence(build.getObject()));
        _ivstickad3.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "4-" + BA.NumberToString(_id_ad) + ".webp",
                _ivstickad3.getWidth(), _ivstickad3.getHeight(), true).getObject());
        // Blue marks "CLIQUE" and "PARA INSTALAR". Pop ends the first color span, so the middle
        // text keeps the default color.
        build.Initialize().Color(Colors.RGB(0, 0, 220)).Append(BA.ObjectToCharSequence("CLIQUE")).Pop()
                .Append(BA.ObjectToCharSequence(" NA IMAGEM ABAIXO ")).Color(Colors.RGB(0, 0, 220))
                .Append(BA.ObjectToCharSequence("PARA INSTALAR")).PopAll();
        _lbinfoinstall.setText(BA.ObjectToCharSequence(build.getObject()));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    /**
     * Wraps the shared _adpanel140 in a 150dip cell, inset 1dip at left, top and right, then sets
     * the cell to 160dip, leaving about 10dip below the panel. The cell shows whatever native ad
     * ResumableSub_NativeAd140 later puts into that same panel.
     */
    public PanelWrapper _createad140cell(int _cellwidth) throws Exception {
        int h = Common.DipToCurrent(150);
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        cell.SetLayoutAnimated(0, 0, Common.DipToCurrent(1), _cellwidth, h);
        cell.AddView(_adpanel140.getObject(), Common.DipToCurrent(1), Common.DipToCurrent(1),
                _cellwidth - Common.DipToCurrent(2), h - Common.DipToCurrent(1));
        cell.setHeight(Common.DipToCurrent(160));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    /**
     * Same wrapping for _adpanel250 with 2dip insets. The panel ends at 256dip and the cell is set
     * to 260dip, leaving 4dip below.
     */
    public PanelWrapper _createad250cell(int _cellwidth) throws Exception {
        int h = Common.DipToCurrent(256);
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        cell.SetLayoutAnimated(0, 0, Common.DipToCurrent(2), _cellwidth, h);
        cell.AddView(_adpanel250.getObject(), Common.DipToCurrent(2), Common.DipToCurrent(2),
                _cellwidth - Common.DipToCurrent(4), h - Common.DipToCurrent(2));
        cell.setHeight(Common.DipToCurrent(260));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    /**
     * Builds the rating prompt cell from blocoAvalia. The measured height gets 10dip extra, but
     * the final height comes from _pnlavaliacao after the second load. _lbavaliar gets five
     * repeated FontAwesome glyphs in a yellow span at size 17, then " Avaliar" at size 15.
     */
    public PanelWrapper _createratingcell(int _cellwidth) throws Exception {
        // first load only measures the height of the layout
        B4XViewWrapper measure = B4XViewWrapper.XUI.CreatePanel(ba, "");
        measure.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        measure.LoadLayout("blocoAvalia", ba);
        PanelWrapper measured = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) measure.GetView(0).getObject());
        int height = measured.getHeight() + Common.DipToCurrent(10);
        measure.RemoveAllViews();
        // Both the measuring root and its inner panel are emptied, so no view of the discarded
        // copy stays attached.
        measured.RemoveAllViews();
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        cell.SetLayoutAnimated(0, 0, Common.DipToCurrent(2), _cellwidth, height);
        cell.LoadLayout("blocoAvalia", ba);
        cell.setHeight(_pnlavaliacao.getHeight());
        // pp is the root panel of this cell. Its second child, index 1, is the label that gets the
        // two-line request text below.
        PanelWrapper pp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) cell.GetView(0).getObject());
        CSBuilder cs = new CSBuilder();
        cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.RGB(240, 210, 15)).Size(17)
                .Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61445))
                + BA.ObjectToString(Common.Chr(61445)) + BA.ObjectToString(Common.Chr(61445))
                + BA.ObjectToString(Common.Chr(61445)) + BA.ObjectToString(Common.Chr(61445)))).Pop().Pop();
        cs.Size(15).Append(BA.ObjectToCharSequence(" Avaliar")).PopAll();
        _lbavaliar.setText(BA.ObjectToCharSequence(cs.getObject()));
        LabelWrapper lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) pp.GetView(1).getObject());
        cs.Initialize().Bold().Append(BA.ObjectToCharSequence("Poderia avali\u00e1-lo na Play Store?")).Pop()
                .Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("A sua boa avalia\u00e7\u00e3o nos ajuda a melhorar ainda mais o app."))
                .PopAll();
        lb.setText(BA.ObjectToCharSequence(cs.getObject()));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    /**
     * Builds one 60dip drawer row from cell_menu, 85% of the screen wide, the same width
     * _loadmainlayout gives the drawer. Child 0 of the row's panel takes the styled caption. With
     * _visa, child 1 becomes the base view of a new b4xswitchas and is shown. With _alterahora,
     * child 2 is shown.
     */
    public PanelWrapper _createmenuitem(CSBuilder _tipo, boolean _visa, boolean _alterahora) throws Exception {
        B4XViewWrapper bp = B4XViewWrapper.XUI.CreatePanel(ba, "");
        bp.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(85.0F, ba), Common.DipToCurrent(60));
        bp.LoadLayout("cell_menu", ba);
        PanelWrapper pp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) bp.GetView(0).getObject());
        ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) pp.GetView(0).getObject())).setText(BA.ObjectToCharSequence(_tipo.getObject()));
        if (_visa) {
            b4xswitchas b = new b4xswitchas();
            b._mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    pp.GetView(1).getObject());
            b._mbase.setVisible(true);
        }
        if (_alterahora) {
            ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) pp.GetView(2).getObject())).setVisible(true);
        }
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) bp.getObject());
    }

    /**
     * A 40dip laySepara row at the given width, used between groups of pack cells.
     */
    public PanelWrapper _createseparator(int _cellwidth) throws Exception {
        int h = Common.DipToCurrent(40);
        B4XViewWrapper bp = B4XViewWrapper.XUI.CreatePanel(ba, "");
        bp.SetLayoutAnimated(0, 0, 0, _cellwidth, h);
        bp.LoadLayout("laySepara", ba);
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) bp.getObject());
    }

    /**
     * Reuses laySepara at 30dip with its first view hidden, and makes _lbpackages visible.
     * _loadmainlayout sets that label's text after adding this row, and _lbpackages_click scrolls
     * to the row.
     */
    public PanelWrapper _createpackagesheader(int _cellwidth) throws Exception {
        int h = Common.DipToCurrent(30);
        B4XViewWrapper bp = B4XViewWrapper.XUI.CreatePanel(ba, "");
        bp.SetLayoutAnimated(0, 0, 0, _cellwidth, h);
        bp.LoadLayout("laySepara", ba);
        bp.GetView(0).setVisible(false);
        _lbpackages.setVisible(true);
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) bp.getObject());
    }

    /**
     * Same two-pass build as the other cells, using layout blocoTopo. Unlike the pack cells, it
     * keeps the measured height, and _loadmainlayout fills several of its views right after adding
     * it.
     */
    public PanelWrapper _createtopcell(int _cellwidth) throws Exception {
        Common.LogImpl("138993921", "CreateItemTopo", 0);
        // first load only measures the height of the layout
        B4XViewWrapper measure = B4XViewWrapper.XUI.CreatePanel(ba, "");
        measure.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        measure.LoadLayout("blocoTopo", ba);
        int height = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) measure.GetView(0).getObject())).getHeight();
        measure.RemoveAllViews();
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        cell.SetLayoutAnimated(0, 0, 0, _cellwidth, height);
        cell.LoadLayout("blocoTopo", ba);
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    /**
     * Fills the drawer list. Each row is a Material Icons glyph sized 8 above the designer label
     * text size, two tabs and a caption, lowered by 5dip. The value given with each row is what
     * _clvmenu_itemclick switches on. The first row holds the notification switch, whose state is
     * restored here from the store.
     */
    public String _criar_menu() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("138338561", "Criar_Menu", 0);
        }
        CSBuilder build = new CSBuilder();
        int iconSize = (int) _clvmenu._designerlabel.getTextSize() + 8;
        build.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                .Append(BA.ObjectToCharSequence(Common.Chr(59380))).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                .VerticalAlign(-Common.DipToCurrent(5));
        build.Append(BA.ObjectToCharSequence("Notifica\u00e7\u00f5es")).PopAll();
        _clvmenu._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createmenuitem(build, true, false).getObject()), 101);
        // The default is the string "True", and the switch is off only when the stored value
        // equals Boolean false, which is what _cancelnotification stores. Any other stored value
        // keeps it on, and an on switch reschedules the alarm each time the menu is built.
        boolean alarmOn = !starter._keyvaluestore._getdefault("alarme", "True").equals(false);
        _swnot._setvalue(alarmOn);
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("138338580", "swNot.Value: " + BA.ObjectToString(_swnot._getvalue()), Colors.Cyan);
        }
        if (_swnot._getvalue()) {
            _schedulenotification();
        }
        build.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                .Append(BA.ObjectToCharSequence(Common.Chr(57746))).Pop().Pop().Bold()
                .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                .VerticalAlign(-Common.DipToCurrent(5));
        build.Append(BA.ObjectToCharSequence("Alterar Hor\u00e1rio")).PopAll();
        // The "Alterar Horário" row uses cell_menu with only child 2 shown. Its value 2 opens the
        // notification dialog.
        _clvmenu._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createmenuitem(build, false, true).getObject()), 2);
        build.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                .Append(BA.ObjectToCharSequence(Common.Chr(59557))).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                .VerticalAlign(-Common.DipToCurrent(5));
        build.Append(BA.ObjectToCharSequence("Informa\u00e7\u00f5es T\u00e9cnicas")).PopAll();
        // Rows from here on are plain text items. Only the first two rows use the custom cell_menu
        // layout.
        _clvmenu._addtextitem(build.getObject(), 8);
        // subscribers get a management entry instead of the ad removal offer
        if (!funcoes._isvalueone(ba, starter._pendingcount)) {
            build.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                    .Append(BA.ObjectToCharSequence(Common.Chr(59544))).Pop().Pop()
                    .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            build.Append(BA.ObjectToCharSequence("Remover An\u00fancios")).PopAll();
            _clvmenu._addtextitem(build.getObject(), 201);
        } else {
            build.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                    .Append(BA.ObjectToCharSequence(Common.Chr(59504))).Pop().Pop()
                    .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            build.Append(BA.ObjectToCharSequence("Gerenciar Assinatura")).PopAll();
            _clvmenu._addtextitem(build.getObject(), 204);
        }
        build.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                .Append(BA.ObjectToCharSequence(Common.Chr(57688))).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                .VerticalAlign(-Common.DipToCurrent(5));
        build.Append(BA.ObjectToCharSequence("Fale Conosco")).PopAll();
        _clvmenu._addtextitem(build.getObject(), 10);
        build.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                .Append(BA.ObjectToCharSequence(Common.Chr(59534))).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                .VerticalAlign(-Common.DipToCurrent(5));
        build.Append(BA.ObjectToCharSequence("Sobre")).PopAll();
        _clvmenu._addtextitem(build.getObject(), 14);
        build.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                .Append(BA.ObjectToCharSequence(Common.Chr(58154))).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                .VerticalAlign(-Common.DipToCurrent(5));
        build.Append(BA.ObjectToCharSequence("Pol\u00edtica de Privacidade")).PopAll();
        _clvmenu._addtextitem(build.getObject(), 20);
        build.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                .Append(BA.ObjectToCharSequence(Common.Chr(59448))).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                .VerticalAlign(-Common.DipToCurrent(5));
        build.Append(BA.ObjectToCharSequence("Est\u00e1 gostando do App? Avalie...")).PopAll();
        _clvmenu._addtextitem(build.getObject(), 16);
        build.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                .Append(BA.ObjectToCharSequence(Common.Chr(59405))).Pop().Pop()
                .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                .VerticalAlign(-Common.DipToCurrent(5));
        build.Append(BA.ObjectToCharSequence("Compartilhe este App")).PopAll();
        _clvmenu._addtextitem(build.getObject(), 18);
        return "";
    }

    /**
     * Marks the alarm as off, which _criar_menu reads on its next build, and cancels the pending
     * alarme schedule.
     */
    public String _cancelnotification() throws Exception {
        starter._keyvaluestore._put("alarme", false);
        Common.CancelScheduledService(ba, alarme.getObject());
        return "";
    }

    /**
     * Swaps the menu button glyph when the drawer closes. _drawer_draweropened sets the other
     * glyph.
     */
    public String _drawer_drawerclosed() throws Exception {
        _btnmenu.setText(BA.ObjectToCharSequence(Common.Chr(58834)));
        return "";
    }

    public String _drawer_draweropened() throws Exception {
        _btnmenu.setText(BA.ObjectToCharSequence(Common.Chr(58829)));
        return "";
    }

    /**
     * Opens a mail chooser with a fixed recipient. The subject carries the version name and code,
     * so version 1.2 with code 12 ends in "1.2 (12)" and each message identifies its build.
     */
    public String _email_contato() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SENDTO", "mailto:");
        intent.PutExtra("android.intent.extra.EMAIL", new String[]{"contato@empresa.example"});
        String versionName = B4AApplication.getVersionName();
        intent.PutExtra("android.intent.extra.SUBJECT",
                "Figurinhas para as M\u00e3es " + versionName + " ("
                + BA.NumberToString(B4AApplication.getVersionCode()) + ")");
        intent.PutExtra("android.intent.extra.TEXT",
                "Informa\u00e7\u00f5es, d\u00favidas ou sugest\u00f5es..." + "\n");
        intent.WrapAsIntentChooser("Enviar e-mail");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    /**
     * The body carries the info text built by ResumableSub_InfoTecnica followed by
     * starter._logbuffer, so _infotecnica must have run first.
     */
    public String _email_info() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SENDTO", "mailto:");
        intent.PutExtra("android.intent.extra.EMAIL", new String[]{"contato@empresa.example"});
        intent.PutExtra("android.intent.extra.SUBJECT",
                "Informa\u00e7\u00f5es T\u00e9cnicas: Figurinhas para as M\u00e3es");
        intent.PutExtra("android.intent.extra.TEXT",
                _txt_info + "\n\nLOGS DO APLICATIVO:\n" + BA.ObjectToString(starter._logbuffer));
        intent.WrapAsIntentChooser("Enviar");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    /**
     * Mail chooser that states interest in a paid version without ads. It uses the same recipient
     * as the other mail actions.
     */
    public String _email_versaopaga() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SENDTO", "mailto:");
        intent.PutExtra("android.intent.extra.EMAIL", new String[]{"contato@empresa.example"});
        intent.PutExtra("android.intent.extra.SUBJECT",
                "Figurinhas para as M\u00e3es " + B4AApplication.getVersionName());
        intent.PutExtra("android.intent.extra.TEXT",
                "Tenho interesse na vers\u00e3o paga sem an\u00fancios..." + "\n");
        intent.WrapAsIntentChooser("Enviar e-mail");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    /**
     * Shows the interstitial only when _loadmainlayout initialized it and it has finished loading.
     * Otherwise nothing happens and no load starts here; after an ad closes, _mwadi_adclosed loads
     * the next one.
     */
    public String _showinterstitialad() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("140239106", "(DEV) ExibeAd", 0);
            Common.LogImpl("140239107",
                    BA.ObjectToString(_interstitialad.IsInitialized()) + " - "
                    + BA.ObjectToString(_interstitialad.getReady()), 0);
        }
        if (_interstitialad.IsInitialized() && _interstitialad.getReady()) {
            _interstitialad.Show(ba);
            utils._overrideactivityanimation(ba, utils._animation_left_right, utils._animation_left_right1);
        }
        return "";
    }

    /**
     * Sorts the hours ascending, in place, and returns today's instant for the first hour still in
     * the future. For hours [7, 20] at 10:00 it returns today at 20:00. At 21:00 both have passed,
     * so it returns 7:00 tomorrow. An empty list throws at Get(0).
     */
    public long _nextalarmtime(List _hours) throws Exception {
        _hours.Sort(true);
        int size = _hours.getSize();
        for (int i = 0; i < size; i++) {
            double hour = BA.ObjectToNumber(_hours.Get(i));
            long time = _hourtotime(hour);
            if (time > DateTime.getNow()) {
                return _hourtotime(hour);
            }
        }
        // every hour has already passed today, so use the first one tomorrow
        return DateTime.Add(_hourtotime(BA.ObjectToNumber(_hours.Get(0))), 0, 0, 1);
    }

    /**
     * Builds one centered rich text with the app name, two asset images, company text and credits,
     * and shows it in a message box. The result is not awaited.
     */
    public String _showcredits() throws Exception {
        CSBuilder cs = new CSBuilder();
        cs.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).Bold()
                .Append(BA.ObjectToCharSequence("Figurinhas para as M\u00e3es")).Pop()
                .Append(BA.ObjectToCharSequence("\n"));
        cs.Image(Common.LoadBitmap(File.getDirAssets(), "rod4.png").getObject(), Common.DipToCurrent(70),
                Common.DipToCurrent(70), false).Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("Desenvolvido por:")).Append(BA.ObjectToCharSequence("\n"));
        cs.Image(Common.LoadBitmap(File.getDirAssets(), "logo_as2.png").getObject(), Common.DipToCurrent(120),
                Common.DipToCurrent(56), false).Pop().Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("Desenvolvemos solu\u00e7\u00f5es \u00e1geis e eficientes para diversos ramos de atividades."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("Confira solu\u00e7\u00f5es em softwares para reduzir custos, melhorar a qualidade de atendimento, aumentar a produtividade e a lucratividade da sua empresa. "));
        cs.Append(BA.ObjectToCharSequence("Nossos softwares comerciais podem ser utilizados gratuitamente por 30 dias. Acesse nosso site:"))
                .Append(BA.ObjectToCharSequence("\n"));
        cs.Bold().Append(BA.ObjectToCharSequence("empresa.example")).Pop().Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("Confira tamb\u00e9m nossos aplicativos para Android na Google Play Store."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        cs.Bold().Append(BA.ObjectToCharSequence("CREDITOS")).Pop().Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("As imagens utilizadas s\u00e3o de dom\u00ednio p\u00fablico, dispon\u00edveis no site www.pixabay.com, e podem ser utilizadas sem qualquer atribui\u00e7\u00e3o em formato digital ou impresso, mesmo para aplica\u00e7\u00f5es comerciais, conforme termos do site: https://pixabay.com/pt/service/terms/"))
                .Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("Os \u00edcones utilizados no aplicativo est\u00e3o dispon\u00edveis nos sites: iconsdb.com, flaticon.com e flaticons.net."))
                .Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("- Icons made by Freepik flaticon.com</a> is licensed by CC 3.0 BY"))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("Outras imagens utilizadas poder\u00e3o ser adquiridas por esta empresa junto a sites de comercializa\u00e7\u00e3o de imagens e todos os seus direitos s\u00e3o reservados e pertencem ao seus respectivos autores."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("Parte dos textos utilizados foram retirados de nossos outros aplicativos. Demais textos foram retirados de diversos sites, n\u00e3o tendo refer\u00eancias a autores (exceto quando citados)."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("Os respons\u00e1veis pelo aplicativo reservam-se o direito de modificar quaisquer das condi\u00e7\u00f5es e termos contidos neste texto, a qualquer momento, por meio de atualiza\u00e7\u00e3o dos mesmos no aplicativo."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        cs.Bold().Append(BA.ObjectToCharSequence("\u00a9 Empresa Exemplo Ltda.")).Pop()
                .Append(BA.ObjectToCharSequence("\n"));
        Common.MsgboxAsync(BA.ObjectToCharSequence(cs.getObject()), BA.ObjectToCharSequence("Cr\u00e9ditos"), ba);
        return "";
    }

    /**
     * Starts the technical info dialog state machine. _txt_info is filled in its first state.
     */
    public void _infotecnica() throws Exception {
        new ResumableSub_InfoTecnica(this).resume(ba, null);
    }

    /**
     * Creates the page's context and runs _class_globals through innerInitialize. It returns this
     * instance to the caller.
     */
    public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return this;
    }

    /**
     * Passes _id_ad as text, e.g. "2", so the ad shown matches the 8- image variant that
     * _createadcell loaded.
     */
    public String _ivstickad1_click() throws Exception {
        Common.LogImpl("139321601", "ivStickAd1_Click", 0);
        String id = BA.NumberToString(_id_ad);
        Common.CallSubNew2(ba, _ads, "AnuncioSticker8", id);
        return "";
    }

    /**
     * Second promotion image. It always calls the same ad sub with no argument.
     */
    public String _ivstickad2_click() throws Exception {
        Common.LogImpl("139387137", "ivStickAd2_Click", 0);
        Common.CallSubNew(ba, _ads, "AnuncioSticker5");
        return "";
    }

    /**
     * Calls AnuncioSticker6 when funcoes reports the before-Christmas or new-year season,
     * otherwise AnuncioSticker4.
     */
    public String _ivstickad3_click() throws Exception {
        Common.LogImpl("139452673", "ivStickAd3_Click", 0);
        if (!funcoes._isbeforechristmas(ba) && !funcoes._isnewyearseason(ba)) {
            Common.CallSubNew(ba, _ads, "AnuncioSticker4");
        } else {
            Common.CallSubNew(ba, _ads, "AnuncioSticker6");
        }
        return "";
    }

    /**
     * Setting avisorank to 0 keeps _loadmainlayout from adding the rating cell again. An analytics
     * event without parameters is sent before the store opens.
     */
    public String _lbavaliar_click() throws Exception {
        starter._keyvaluestore._put("avisorank", 0);
        starter._firebaseanalytics.SendEvent("avaliar_sim",
                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
        _avaliar();
        return "";
    }

    /**
     * Starts the decline dialog state machine, which asks again and records the user's final
     * choice.
     */
    public void _lbnaoavaliar_click() throws Exception {
        new ResumableSub_lbNaoAvaliar_Click(this).resume(ba, null);
    }

    /**
     * The index counts items in the order _loadmainlayout adds them: 0 is the top cell, 1 is the
     * packages header and 2 is the 250 ad cell, so the header is at 1 with or without the ad.
     */
    public String _lbpackages_click() throws Exception {
        if (!starter._fl_v) {
            // The header row is at index 1 whether or not the ad cell follows it, so both branches
            // scroll to the same row.
            _clvsticker._scrolltoitem(1);
        } else {
            _clvsticker._scrolltoitem(1);
        }
        return "";
    }

    /**
     * Starts the loader state machine with its arguments and returns it wrapped, so callers can
     * WaitFor "complete". The result is the native ad view panel, or null when the sub ends
     * without one.
     */
    public Common.ResumableSubWrapper _loadnativead(String _adname, String _idad, String _lay, int _wid, int _heig)
            throws Exception {
        ResumableSub_LoadNativeAd rsub = new ResumableSub_LoadNativeAd(this, _adname, _idad, _lay, _wid, _heig);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Loads the next interstitial as soon as one closes, so a later _showinterstitialad finds one
     * ready.
     */
    public String _mwadi_adclosed() throws Exception {
        if (_interstitialad.IsInitialized()) {
            _interstitialad.LoadAd(ba);
        }
        return "";
    }

    /**
     * Describes the error code first, but logs it only while online, like the other failure
     * handlers.
     */
    public String _mwadi_adfailedtoload(String _errorcode) throws Exception {
        String code = funcoes._describeaderror(ba, _errorcode);
        if (funcoes._isconnected(ba)) {
            Common.LogImpl("139976965", "mwadi failed code : " + code, 0);
        }
        return "";
    }

    /**
     * Interstitial load notice. It only logs; readiness is checked through getReady in
     * _showinterstitialad.
     */
    public String _mwadi_adloaded() throws Exception {
        Common.LogImpl("140108033", "mwadi loaded", 0);
        return "";
    }

    public String _mwadi_receivead() throws Exception {
        if (funcoes._isconnected(ba)) {
            Common.LogImpl("140173570", "mwadi received", 0);
        }
        return "";
    }

    public void _nativead140() throws Exception {
        new ResumableSub_NativeAd140(this).resume(ba, null);
    }

    public void _nativead250() throws Exception {
        new ResumableSub_NativeAd250(this).resume(ba, null);
    }

    /**
     * Opens the tapped sticker pack. Offline, a toast is shown and ordinary devices stop, while
     * developer devices continue. The tapped view's list position gives the item value, which for
     * pack cells is the pack code from _loadmainlayout. That code goes into starter._packnumber
     * before Sticker2 starts. Without _fl_v, the interstitial is tried as well.
     */
    public String _pstickers_click() throws Exception {
        if (!funcoes._isconnected(ba)) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u00c9 necess\u00e1rio conex\u00e3o de internet para acessar as figurinhas!"),
                    false);
            if (Common.Not(funcoes._check_device_developer(ba))) {
                return "";
            }
        }
        int pos = _clvsticker._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                Common.Sender(ba)));
        starter._packnumber = (int) BA.ObjectToNumber(_clvsticker._getvalue(pos));
        Common.StartActivity(ba, "Sticker2");
        if (!starter._fl_v) {
            _showinterstitialad();
        }
        // Overrides the transition for Sticker2 with the right-to-left pair, the reverse of the
        // pair used after the interstitial.
        utils._overrideactivityanimation(ba, utils._animation_right_left1, utils._animation_right_left);
        return "";
    }

    /**
     * Sets avisorank to 1 only while lastrank is still 0. Later launches keep whatever the rating
     * dialogs stored, so only the first run turns the rating cell on.
     */
    public String _updaterankstate() throws Exception {
        // first run: remember the date and ask for a rating later
        if (starter._keyvaluestore._getdefault("lastrank", 0).equals(0)) {
            starter._keyvaluestore._put("lastrank", DateTime.getNow());
            starter._keyvaluestore._put("avisorank", 1);
        }
        return "";
    }

    /**
     * Splits a fractional hour into whole hours and rounded minutes on today's date. 7.5 gives
     * 07:30, 8.25 gives 08:15 and 8.0 gives 08:00; seconds are zero.
     */
    public long _hourtotime(double _h) throws Exception {
        int hours = (int) Common.Floor(_h);
        int minutes = (int) Common.Round((_h - hours) * 60.0);
        return dateutils._setdateandtime(ba, DateTime.GetYear(DateTime.getNow()), DateTime.GetMonth(DateTime.getNow()),
                DateTime.GetDayOfMonth(DateTime.getNow()), hours, minutes, 0);
    }

    /**
     * Builds the whole page in this order: layout, rank state, language, ads, banner sizing, ad
     * panels, drawer and menu, date labels, then the sticker list. The list order sets the
     * positions that _lbpackages_click relies on, and each pack item's value is its pack code.
     */
    public String _loadmainlayout() throws Exception {
        _rootview.LoadLayout("MainPage", this.ba);
        _updaterankstate();
        // If checking the language throws, the language is initialized from scratch instead.
        try {
            if (!lg.isInitialized(this.ba)) {
                Common.LogImpl("138010896", "lg (main)", Colors.Yellow);
                lg.initializeLanguage(this.ba);
            } else {
                lg.detectSystemLanguage(this.ba);
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            lg.initializeLanguage(this.ba);
        }
        // Keys follow DateTime.GetDayOfWeek, where 1 is Sunday and 7 is Saturday.
        Map weekDays = Common.createMap(new Object[]{1, "Domingo", 2, "Segunda-Feira", 3, "Ter\u00e7a-Feira", 4,
                "Quarta-Feira", 5, "Quinta-Feira", 6, "Sexta-Feira", 7, "S\u00e1bado"});
        _label1name.setText(BA.ObjectToCharSequence("Figurinhas de Bom Dia"));
        _adsize = funcoes._getadsize(this.ba);
        // Ads are set up only when _fl_v is false. Developer devices use other unit IDs. A failure
        // is logged and the page continues without a loaded ad.
        if (!starter._fl_v) {
            try {
                if (funcoes._check_device_developer(this.ba)) {
                    _interstitialad.Initialize(this.ba, "mwadi", "ca-app-pub-3940256099942544/1033173712");
                    _adview.Initialize2(this.ba, "Adv1", "ca-app-pub-3940256099942544/6300978111",
                            _adsize.Native);
                } else {
                    _interstitialad.Initialize(this.ba, "mwadi", "YOUR_INTERSTITIAL_AD_UNIT_ID");
                    _adview.Initialize2(this.ba, "Adv1", "YOUR_BANNER_AD_UNIT_ID", _adsize.Native);
                }
                _interstitialad.LoadAd(this.ba);
                _adview.LoadAd();
            } catch (Exception e) {
                this.ba.setLastException(e);
                Common.LogImpl("138010933", BA.ObjectToString(Common.LastException(this.ba)), 0);
            }
        }
        // With _fl_v set, the banner view is added with height 0.
        int adViewHeight = starter._fl_v ? 0 : _adsize.Height;
        // Non-subscribers get a bottom banner. The list height is the screen minus the top bar,
        // the banner and 3dip. For example, an 800px screen, a 56px bar and a 50px banner give a
        // 691px list, and the banner top is 750px. Subscribers get the list without the banner.
        if (!funcoes._isvalueone(this.ba, starter._pendingcount)) {
            _pbanner.setHeight(_adsize.Height);
            _clvsticker._asview()
                    .setHeight(Common.PerYToCurrent(100.0F, this.ba)
                    - (_pnlab.getHeight() + _pbanner.getHeight() + Common.DipToCurrent(3)));
            _pbanner.setTop(Common.PerYToCurrent(100.0F, this.ba) - _pbanner.getHeight());
            _pbanner.setVisible(true);
            _pbanner.AddView(_adview.getObject(), 0, 0, _pbanner.getWidth(), adViewHeight);
        } else {
            _pbanner.setVisible(false);
            _clvsticker._asview()
                    .setHeight(Common.PerYToCurrent(100.0F, this.ba) - (_pnlab.getHeight() + Common.DipToCurrent(3)));
        }
        // The 140 panel gets a white fill, corner radius 5 and a light gray border of width 2. The
        // 250 panel stays transparent, so the loaded ad supplies its own look.
        ColorDrawable background140 = new ColorDrawable();
        background140.Initialize2(Colors.White, 5, 2, Colors.LightGray);
        _adpanel140.Initialize(this.ba, "pnlAdmob140");
        _adpanel140.setBackground(background140.getObject());
        ColorDrawable background250 = new ColorDrawable();
        background250.Initialize(Colors.Transparent, 0);
        _adpanel250.Initialize(this.ba, "pnlAdmob250");
        _adpanel250.setBackground(background250.getObject());
        // The drawer is built on the root with a left panel 85% wide, matching _createmenuitem,
        // and with the top bar height. leftmenu is loaded into that panel before _criar_menu fills
        // _clvmenu.
        _drawer._initialize(this.ba, this, "Drawer", _rootview,
                Common.PerXToCurrent(85.0F, this.ba), _pnlab.getHeight());
        _drawer._getleftpanel().LoadLayout("leftmenu", this.ba);
        _criar_menu();
        // Gives today's date at midnight: Jan 1 plus day-of-year minus one days. On Feb 3, day 34,
        // it adds 33 days.
        long yearStart = dateutils._setdate(this.ba, DateTime.GetYear(DateTime.getNow()), 1, 1);
        dateutils._period period = new dateutils._period();
        period.Days = DateTime.GetDayOfYear(DateTime.getNow()) - 1;
        long today = dateutils._addperiod(this.ba, yearStart, period);
        // The week number comes from funcoes and indexes starter._indexmap below. The label shows
        // it plus one.
        int week = funcoes._getweekofyear(this.ba, today);
        List packs = new List();
        packs.Initialize();
        _lbldate.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())));
        CSBuilder weekText = new CSBuilder();
        // The week is shown 1-based, one more than the value used as a key into _indexmap.
        weekText.Initialize().Append(BA.ObjectToCharSequence("Semana: ")).Bold().Append(BA.ObjectToCharSequence(week + 1))
                .PopAll();
        _lblweeknumber.setText(BA.ObjectToCharSequence(weekText.getObject()));
        // packages of the current week and of the five weeks before
        int lastWeek = week - 5;
        // Collects six index map entries, from week down to week - 5. For week 10 that is keys 10,
        // 9, 8, 7, 6 and 5, so packs.Get(0) holds the newest pack.
        for (; week >= lastWeek; week--) {
            packs.Add(starter._indexmap._get(week));
        }
        // Clearing first makes a rebuild start at position 0. The top cell goes there with value
        // -1, the value used for every row that is not a pack.
        _clvsticker._clear();
        _clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createtopcell(_clvsticker._asview().getWidth()).getObject()), -1);
        _lbldayweek.setText(BA.ObjectToCharSequence(weekDays.Get(DateTime.GetDayOfWeek(DateTime.getNow()))));
        _lblday.setText(BA.ObjectToCharSequence(Common.NumberFormat(DateTime.GetDayOfMonth(DateTime.getNow()), 2, 0)));
        _lbldaytip.setText(BA.ObjectToCharSequence(funcoes._getquoteofday(this.ba)));
        _lbldaytip.setTextColor(Colors.White);
        ConcreteViewWrapper dayTipView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbldaytip.getObject());
        funcoes._setviewshadow(this.ba, dayTipView, 1.0F, 1.0F, 1.0F, Colors.Black);
        String stickerFile = funcoes._getrandomstickerpath(this.ba);
        _ivstickerday.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), stickerFile, _ivstickerday.getWidth(),
                _ivstickerday.getHeight()).getObject());
        // The packages header goes at position 1, the row _lbpackages_click scrolls to.
        _clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createpackagesheader(_clvsticker._asview().getWidth()).getObject()), -1);
        CSBuilder packagesText = new CSBuilder();
        packagesText.Initialize().Color(Colors.RGB(200, 0, 0)).Append(BA.ObjectToCharSequence("6 Pacotes")).Pop()
                .Append(BA.ObjectToCharSequence(" (novas figurinhas ")).Color(Colors.RGB(200, 0, 0))
                .Append(BA.ObjectToCharSequence("TODA SEMANA")).Pop().Append(BA.ObjectToCharSequence(")  "));
        packagesText.BackgroundColor(Colors.RGB(145, 35, 255)).Typeface(TypefaceWrapper.getFONTAWESOME())
                .Append(BA.ObjectToCharSequence("  ")).Size(11).Color(Colors.White);
        packagesText.VerticalAlign(-Common.DipToCurrent(1)).Append(BA.ObjectToCharSequence(Common.Chr(61539)))
                .Append(BA.ObjectToCharSequence("  ")).PopAll();
        _lbpackages.setText(BA.ObjectToCharSequence(packagesText.getObject()));
        // The 250 ad cell sits at position 2 only when _fl_v is false, so pack positions shift by
        // one when ads are on. Clicks read item values, not positions.
        if (!starter._fl_v) {
            _clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _createad250cell(_clvsticker._asview().getWidth()).getObject()), -1);
        }
        // The pack code is the stored pack index plus one. It is both the asset folder used by
        // _createpackcell and the value stored on the list item, which _pstickers_click later
        // copies into starter._packnumber. For example, index 3 gives code 4 and the folder
        // "4/".
        int code0 = (int) (BA.ObjectToNumber(packs.Get(0)) + 1.0);
        // Only the newest pack gets the " NOVO " badge. The type and size strings are read from
        // the starter lists at the raw pack index, while the cell and item value use the code, so
        // index 3 reads entry 3 and shows pack 4.
        _clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createpackcell(_clvsticker._asview().getWidth(),
                BA.ObjectToString(starter._typeslist.Get((int) BA.ObjectToNumber(packs.Get(0)))),
                BA.ObjectToString(starter._sizeslist.Get((int) BA.ObjectToNumber(packs.Get(0)))), code0, " NOVO ").getObject()),
                code0);
        int code1 = (int) (BA.ObjectToNumber(packs.Get(1)) + 1.0);
        _clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createpackcell(_clvsticker._asview().getWidth(),
                BA.ObjectToString(starter._typeslist.Get((int) BA.ObjectToNumber(packs.Get(1)))),
                BA.ObjectToString(starter._sizeslist.Get((int) BA.ObjectToNumber(packs.Get(1)))), code1, "").getObject()), code1);
        // A separator and the promotion cell sit between the first two packs and the next two.
        _clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createseparator(_clvsticker._asview().getWidth()).getObject()), -1);
        _clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createadcell(_clvsticker._asview().getWidth()).getObject()), -1);
        int code2 = (int) (BA.ObjectToNumber(packs.Get(2)) + 1.0);
        _clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createpackcell(_clvsticker._asview().getWidth(),
                BA.ObjectToString(starter._typeslist.Get((int) BA.ObjectToNumber(packs.Get(2)))),
                BA.ObjectToString(starter._sizeslist.Get((int) BA.ObjectToNumber(packs.Get(2)))), code2, "").getObject()), code2);
        int code3 = (int) (BA.ObjectToNumber(packs.Get(3)) + 1.0);
        _clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createpackcell(_clvsticker._asview().getWidth(),
                BA.ObjectToString(starter._typeslist.Get((int) BA.ObjectToNumber(packs.Get(3)))),
                BA.ObjectToString(starter._sizeslist.Get((int) BA.ObjectToNumber(packs.Get(3)))), code3, "").getObject()), code3);
        _clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createseparator(_clvsticker._asview().getWidth()).getObject()), -1);
        // The 140 ad cell comes before the last two packs and only without _fl_v.
        if (!starter._fl_v) {
            _clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _createad140cell(_clvsticker._asview().getWidth()).getObject()), -1);
        }
        int code4 = (int) (BA.ObjectToNumber(packs.Get(4)) + 1.0);
        _clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createpackcell(_clvsticker._asview().getWidth(),
                BA.ObjectToString(starter._typeslist.Get((int) BA.ObjectToNumber(packs.Get(4)))),
                BA.ObjectToString(starter._sizeslist.Get((int) BA.ObjectToNumber(packs.Get(4)))), code4, "").getObject()), code4);
        int code5 = (int) (BA.ObjectToNumber(packs.Get(5)) + 1.0);
        _clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createpackcell(_clvsticker._asview().getWidth(),
                BA.ObjectToString(starter._typeslist.Get((int) BA.ObjectToNumber(packs.Get(5)))),
                BA.ObjectToString(starter._sizeslist.Get((int) BA.ObjectToNumber(packs.Get(5)))), code5, "").getObject()), code5);
        // The rating block is added only while avisorank is 1. _updaterankstate sets that on first
        // run, and choosing "Depois" in the decline dialog keeps it.
        if (1.0 == BA.ObjectToNumber(starter._keyvaluestore._get("avisorank"))) {
            _clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _createseparator(_clvsticker._asview().getWidth()).getObject()), -1);
            _clvsticker._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _createratingcell(_clvsticker._asview().getWidth()).getObject()), -1);
        }
        // Ends the list with an empty text row whose value is -1.
        _clvsticker._addtextitem("", -1);
        // Records the build time and flags the 250 ad for reload; ResumableSub_NativeAd250 clears
        // the flag once an ad is placed. Both native ad loads start last, after their cells are
        // already in the list.
        starter._pageloadtime = (int) DateTime.getNow();
        starter._recarrega_ad250 = true;
        if (_adpanel250.IsInitialized()) {
            _nativead250();
        }
        if (_adpanel140.IsInitialized()) {
            _nativead140();
        }
        return "";
    }

    /**
     * Starts the page start state machine. It may wait for a message box before building anything.
     */
    public void _startpage() throws Exception {
        new ResumableSub_StartPage(this).resume(ba, null);
    }

    /**
     * Follows the switch: on schedules the daily alarm, off cancels it and stores the flag that
     * _criar_menu reads.
     */
    public String _swnot_valuechanged(boolean _newvalue) throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("140828929", "swNot_ValueChanged: " + BA.ObjectToString(_newvalue), Colors.Yellow);
        }
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("140828930", "swNot.Value: " + BA.ObjectToString(_swnot._getvalue()), Colors.Yellow);
        }
        if (_newvalue) {
            _schedulenotification();
        } else {
            _cancelnotification();
        }
        return "";
    }

    /**
     * Fast dispatch used by the framework. The sender is stored so Sender calls can read it,
     * B4XPAGE_CREATED goes straight to _b4xpage_created with the root view, and any other name
     * returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(PanelWrapper result) throws Exception {}

    public void _dialog_ready(PanelWrapper pnl) throws Exception {}

    public void _dialog_result(int result) throws Exception {}

    public void _inputlist_result(int result) throws Exception {}

    public void _msgbox_result(int result) throws Exception {}

    public void _unifiedadloaded_event(String methodName, Object[] args) throws Exception {}

    /**
     * State machine for page start. Online, the layout loads at once, and offline with _fl_v set
     * it loads too. Offline without _fl_v, a no-internet message is shown and awaited. After that,
     * developer devices still load the layout and other devices close the page. State -1 ends the
     * sub.
     */
    public static class ResumableSub_StartPage extends BA.ResumableSub {
        CSBuilder _cs = null;
        int _res = 0;
        pagemain parent;

        public ResumableSub_StartPage(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case stores the next state before acting. A return at a WaitFor therefore
            // continues at the stored state when resume is called again with the event result.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 18;
                        if (!funcoes._isconnected(ba)) {
                            state = 3;
                            continue;
                        }
                        state = 17;
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 15;
                        if (!starter._fl_v) {
                            state = 6;
                            continue;
                        }
                        state = 14;
                        continue;
                    case 6:
                        state = 7;
                        (_cs = new CSBuilder()).Initialize().Bold()
                                .Append(BA.ObjectToCharSequence("\u00c9 necess\u00e1rio conex\u00e3o de internet para acessar as figurinhas!"))
                                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("Ative a internet a abra o app novamente."))
                                .PopAll();
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_cs.getObject()),
                                BA.ObjectToCharSequence("Sem Internet"), ba);
                        // Waits until the message box closes. State 19 stores the button result
                        // and moves to state 7.
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 19;
                        return;
                    case 7:
                        state = 12;
                        if (funcoes._check_device_developer(ba)) {
                            state = 9;
                            continue;
                        }
                        state = 11;
                        continue;
                    case 9:
                        state = 12;
                        parent._loadmainlayout();
                        continue;
                    case 11:
                        state = 12;
                        b4xpages._closepage(ba, parent);
                        continue;
                    case 12:
                        state = 15;
                        continue;
                    case 14:
                        state = 15;
                        parent._loadmainlayout();
                        continue;
                    case 15:
                        state = 18;
                        continue;
                    case 17:
                        state = 18;
                        parent._loadmainlayout();
                        continue;
                    case 18:
                        state = -1;
                        continue;
                    case 19:
                        state = 7;
                        _res = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Loads the 250dip native ad. If one arrives, it becomes the only child of _adpanel250 at 99%
     * of the screen width, and starter._recarrega_ad250 is cleared. Any exception while loading or
     * placing the ad is routed to state 14 and logged, not passed to the caller.
     */
    public static class ResumableSub_NativeAd250 extends BA.ResumableSub {
        String _ad_id = "";
        PanelWrapper _result = null;
        pagemain parent;

        public ResumableSub_NativeAd250(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _ad_id = "";
                                continue;
                            case 1:
                                state = 6;
                                if (funcoes._check_device_developer(ba)) {
                                    state = 3;
                                    continue;
                                }
                                state = 5;
                                continue;
                            case 3:
                                state = 6;
                                _ad_id = "ca-app-pub-3940256099942544/1044960115";
                                continue;
                            case 5:
                                state = 6;
                                _ad_id = "YOUR_NATIVE_AD250_UNIT_ID";
                                continue;
                            case 6:
                                // Enters the try region. From here, a thrown exception sets the
                                // state to catchState 14.
                                state = 15;
                                catchState = 14;
                                state = 8;
                                continue;
                            case 8:
                                state = 9;
                                catchState = 14;
                                // Waits for the "complete" event of the loader started by
                                // _loadnativead. State 16 stores the returned panel, or null, in
                                // _result.
                                Common.WaitFor("complete", ba, this,
                                        parent._loadnativead("AdvLista250", _ad_id, "layadmob250",
                                        Common.PerXToCurrent(99.0F, ba), Common.DipToCurrent(250)));
                                state = 16;
                                return;
                            case 9:
                                state = 12;
                                // loading the ad may fail
                                if (_result != null) {
                                    state = 11;
                                }
                                continue;
                            case 11:
                                state = 12;
                                parent._adpanel250.RemoveAllViews();
                                parent._adpanel250.AddView(_result.getObject(), 0, 0, Common.PerXToCurrent(99.0F, ba),
                                        Common.DipToCurrent(250));
                                // Cleared only after an ad was placed, so the flag stays true
                                // after a failed or empty load.
                                starter._recarrega_ad250 = false;
                                continue;
                            case 12:
                                state = 15;
                                continue;
                            case 14:
                                state = 15;
                                catchState = 0;
                                Common.LogImpl("140304658", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 15:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 16:
                                state = 9;
                                _result = (PanelWrapper) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // An exception with catchState 0, outside any try region, is rethrown. Inside
                    // a region, the loop continues at the catch state with the exception recorded
                    // for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Same flow as the 250 version, with the 140 layout and unit, placed 2dip down and 140dip
     * high. This one has no try region, so an exception reaches the caller, and it does not touch
     * the reload flag.
     */
    public static class ResumableSub_NativeAd140 extends BA.ResumableSub {
        String _ad_id = "";
        PanelWrapper _result = null;
        pagemain parent;

        public ResumableSub_NativeAd140(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _ad_id = "";
                        continue;
                    case 1:
                        state = 6;
                        if (funcoes._check_device_developer(ba)) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        _ad_id = "ca-app-pub-3940256099942544/2247696110";
                        continue;
                    case 5:
                        state = 6;
                        _ad_id = "YOUR_NATIVE_AD140_UNIT_ID";
                        continue;
                    case 6:
                        state = 7;
                        Common.WaitFor("complete", ba, this,
                                parent._loadnativead("AdvLista140", _ad_id, "layadmob140",
                                Common.PerXToCurrent(99.0F, ba), Common.DipToCurrent(142)));
                        state = 11;
                        return;
                    case 7:
                        state = 10;
                        // loading the ad may fail
                        if (_result != null) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        parent._adpanel140.RemoveAllViews();
                        parent._adpanel140.AddView(_result.getObject(), 0, Common.DipToCurrent(2),
                                Common.PerXToCurrent(99.0F, ba), Common.DipToCurrent(140));
                        continue;
                    case 10:
                        state = -1;
                        continue;
                    case 11:
                        state = 7;
                        _result = (PanelWrapper) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Loads one native ad through the Mobile Ads SDK by way of JavaObject and builds its view from
     * _lay. The children of the layout's root panel are addressed by index: 0 ad badge, 1 icon or
     * image, 2 headline, 3 body, 4 action button, 5 media or image, 6 price and 7 stars. Only
     * layadmob250 gets media, price and stars.
     */
    public static class ResumableSub_LoadNativeAd extends BA.ResumableSub {
        String _adunitid = "";
        JavaObject _ctxt = null;
        JavaObject _builder = null;
        Object _onunifiedadloadedlistener = null;
        JavaObject _listener = null;
        JavaObject _adloader = null;
        JavaObject _adrequestbuilder = null;
        String _methodname = "";
        Object[] _args = null;
        JavaObject _nativead = null;
        JavaObject _nativeadview = null;
        PanelWrapper _pnativeadview = null;
        PanelWrapper _content = null;
        PanelWrapper _padmob2 = null;
        LabelWrapper _lblad = null;
        LabelWrapper _lbl = null;
        LabelWrapper _lbl2 = null;
        JavaObject _logo = null;
        PanelWrapper _logoview = null;
        List _images = null;
        JavaObject _image = null;
        JavaObject _mediacontent = null;
        JavaObject _vid = null;
        boolean _hasvid = false;
        PanelWrapper _pimg = null;
        JavaObject _mediaview = null;
        int _esq = 0;
        PanelWrapper _imgview = null;
        String _pr = "";
        LabelWrapper _lblprice = null;
        float _sr = 0.0F;
        int _i = 0;
        LabelWrapper _lblstars = null;
        ButtonWrapper _btaction = null;
        ColorDrawable _cd = null;
        pagemain parent;
        String _adname;
        String _idad;
        String _lay;
        int _wid;
        int _heig;

        public ResumableSub_LoadNativeAd(pagemain parent, String _adname, String _idad, String _lay, int _wid,
                int _heig) {
            this.parent = parent;
            this._adname = _adname;
            this._idad = _idad;
            this._lay = _lay;
            this._wid = _wid;
            this._heig = _heig;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _adunitid = _idad;
                                (_ctxt = new JavaObject()).InitializeContext(ba);
                                (_builder = new JavaObject())
                                        .InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder",
                                        new Object[]{_ctxt.getObject(), _adunitid});
                                // Creates a listener whose callbacks are raised as
                                // UnifiedAdLoaded_Event with the method name and an argument
                                // array, using the builder as the sender. The WaitFor below waits
                                // on that same sender.
                                _onunifiedadloadedlistener = _builder.CreateEventFromUI(ba,
                                        "com/google/android/gms/ads/nativead/NativeAd.OnNativeAdLoadedListener"
                                        .replace("/", "."), "UnifiedAdLoaded", Common.Null);
                                _builder.RunMethod("forNativeAd", new Object[]{_onunifiedadloadedlistener});
                                // the ad listener is a separate class of the main module
                                (_listener = new JavaObject()).InitializeNewInstance(B4AApplication.getPackageName()
                                        + ".main$MyAdListener", new Object[]{_adname});
                                // _adname is handed to the listener. It equals the prefix of the
                                // AdvLista140 and AdvLista250 handlers in this class.
                                _builder.RunMethod("withAdListener", new Object[]{_listener.getObject()});
                                _adloader = new JavaObject();
                                _adloader = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                        _builder.RunMethod("build", (Object[]) Common.Null));
                                (_adrequestbuilder = new JavaObject()).InitializeNewInstance(
                                        "com/google/android/gms/ads/AdRequest.Builder".replace("/", "."),
                                        (Object[]) Common.Null);
                                _adloader.RunMethod("loadAd",
                                        new Object[]{_adrequestbuilder.RunMethod("build", (Object[]) Common.Null)});
                                // Waits until the ad arrives. State 53 then receives the method
                                // name and argument array, whose first element is the native ad.
                                Common.WaitFor("unifiedadloaded_event", ba, this, _builder.getObject());
                                state = 53;
                                return;
                            case 1:
                                state = 16;
                                catchState = 15;
                                state = 3;
                                continue;
                            // Entering the try region for the icon step. Any error here is logged
                            // through state 15, and the sub continues at state 16.
                            case 3:
                                state = 4;
                                catchState = 15;
                                _logo = new JavaObject();
                                _logo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                        _nativead.RunMethod("getIcon", (Object[]) Common.Null));
                                continue;
                            // The icon becomes the background of child 1 when the ad has one.
                            // Otherwise the first image, if there is one, takes that place and is
                            // registered as the image view.
                            case 4:
                                state = 13;
                                if (_logo.IsInitialized()) {
                                    state = 6;
                                    continue;
                                }
                                state = 8;
                                continue;
                            case 6:
                                state = 13;
                                _logoview = new PanelWrapper();
                                _logoview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) _padmob2.GetView(1).getObject());
                                _logoview.setBackground((Drawable) _logo.RunMethod("getDrawable",
                                        (Object[]) Common.Null));
                                _nativeadview.RunMethod("setIconView", new Object[]{_logoview.getObject()});
                                continue;
                            case 8:
                                state = 9;
                                _images = new List();
                                _images = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                        (java.util.List) _nativead.RunMethod("getImages", (Object[]) Common.Null));
                                continue;
                            case 9:
                                state = 12;
                                if (_images.IsInitialized() && _images.getSize() > 0) {
                                    state = 11;
                                }
                                continue;
                            case 11:
                                state = 12;
                                _logoview = new PanelWrapper();
                                _logoview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) _padmob2.GetView(1).getObject());
                                _image = new JavaObject();
                                _image = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                        _images.Get(0));
                                _logoview.setBackground((Drawable) _image.RunMethod("getDrawable",
                                        (Object[]) Common.Null));
                                _nativeadview.RunMethod("setImageView", new Object[]{_logoview.getObject()});
                                continue;
                            case 12:
                                state = 13;
                                continue;
                            case 13:
                                state = 16;
                                continue;
                            case 15:
                                state = 16;
                                catchState = 0;
                                Common.LogImpl("140697942", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            // Leaves the try region. _vid is reset here so it stays uninitialized
                            // when the ad has no media content.
                            case 16:
                                state = 17;
                                catchState = 0;
                                _vid = new JavaObject();
                                _mediacontent = new JavaObject();
                                _mediacontent = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                        _nativead.RunMethod("getMediaContent", (Object[]) Common.Null));
                                continue;
                            case 17:
                                state = 20;
                                if (_mediacontent.IsInitialized()) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 20;
                                _vid = new JavaObject();
                                _vid = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                        _mediacontent.RunMethod("getVideoController", (Object[]) Common.Null));
                                continue;
                            // The 140 layout jumps straight to state 52 and only gets the action
                            // button.
                            case 20:
                                state = 52;
                                if (_lay.equals("layadmob250")) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                state = 23;
                                // _vid comes from the media content. If the ad has no media
                                // content, _vid stays uninitialized and the ad has no video.
                                _hasvid = _vid.IsInitialized() && BA.ObjectToBoolean(_vid.RunMethod("hasVideoContent",
                                        (Object[]) Common.Null));
                                continue;
                            case 23:
                                state = 36;
                                if (_hasvid) {
                                    state = 25;
                                    continue;
                                }
                                state = 31;
                                continue;
                            case 25:
                                state = 26;
                                continue;
                            case 26:
                                state = 29;
                                if (_vid.IsInitialized()) {
                                    state = 28;
                                }
                                continue;
                            // Centers a 300 by 130dip MediaView at the top of child 5. With a
                            // 700px panel at density 2, esq is 350 - 300 = 50px.
                            case 28:
                                state = 29;
                                _pimg = new PanelWrapper();
                                _pimg = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) _padmob2.GetView(5).getObject());
                                (_mediaview = new JavaObject())
                                        .InitializeNewInstance("com/google/android/gms/ads/nativead/MediaView"
                                        .replace("/", "."), new Object[]{_ctxt.getObject()});
                                _esq = 0;
                                // center the 300dip wide media view
                                _esq = (int) (_padmob2.getWidth() / 2.0 - Common.DipToCurrent(150));
                                _content.AddView((View) _mediaview.getObject(), _esq, _pimg.getTop(),
                                        Common.DipToCurrent(300), Common.DipToCurrent(130));
                                _nativeadview.RunMethod("setMediaView", new Object[]{_mediaview.getObject()});
                                continue;
                            case 29:
                                state = 36;
                                continue;
                            // Without video, the first image becomes the background of child 5 and
                            // is registered as the image view.
                            case 31:
                                state = 32;
                                _images = new List();
                                _images = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                        (java.util.List) _nativead.RunMethod("getImages", (Object[]) Common.Null));
                                continue;
                            case 32:
                                state = 35;
                                if (_images.IsInitialized() && _images.getSize() > 0) {
                                    state = 34;
                                }
                                continue;
                            case 34:
                                state = 35;
                                _imgview = new PanelWrapper();
                                _imgview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) _padmob2.GetView(5).getObject());
                                _image = new JavaObject();
                                _image = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                        _images.Get(0));
                                _imgview.setBackground((Drawable) _image.RunMethod("getDrawable",
                                        (Object[]) Common.Null));
                                _nativeadview.RunMethod("setImageView", new Object[]{_imgview.getObject()});
                                continue;
                            case 35:
                                state = 36;
                                continue;
                            // The price is shown in child 6 only when getPrice is not null and its
                            // text is not "null".
                            case 36:
                                state = 43;
                                if (!funcoes._isnull(ba,
                                        _nativead.RunMethod("getPrice", (Object[]) Common.Null))) {
                                    state = 38;
                                }
                                continue;
                            case 38:
                                state = 39;
                                _pr = BA.ObjectToString(_nativead.RunMethod("getPrice", (Object[]) Common.Null));
                                continue;
                            case 39:
                                state = 42;
                                if (!funcoes._isnull(ba, _pr) && !_pr.toLowerCase().equals("null")) {
                                    state = 41;
                                }
                                continue;
                            case 41:
                                state = 42;
                                _lblprice = new LabelWrapper();
                                (_lblprice = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (TextView) _padmob2.GetView(6).getObject()))
                                        .setText(BA.ObjectToCharSequence(_pr));
                                continue;
                            case 42:
                                state = 43;
                                continue;
                            // Stars are drawn only for ratings above 3, using the floored value.
                            // 4.6 draws 4 stars and 3.0 draws none.
                            case 43:
                                state = 44;
                                _sr = 0.0F;
                                continue;
                            case 44:
                                state = 51;
                                if (!funcoes._isnull(ba,
                                        _nativead.RunMethod("getStarRating", (Object[]) Common.Null))) {
                                    state = 46;
                                }
                                continue;
                            case 46:
                                state = 47;
                                _sr = (float) BA.ObjectToNumber(_nativead.RunMethod("getStarRating",
                                        (Object[]) Common.Null));
                                continue;
                            case 47:
                                state = 50;
                                if (_sr > 3.0F) {
                                    state = 49;
                                }
                                continue;
                            case 49:
                                state = 50;
                                _i = 0;
                                _i = (int) Common.Floor(_sr);
                                _lblstars = new LabelWrapper();
                                _lblstars = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (TextView) _padmob2.GetView(7).getObject());
                                _lblstars.setText(BA.ObjectToCharSequence(funcoes._buildstaricons(ba, (float) _i,
                                        Colors.RGB(255, 165, 0)).getObject()));
                                continue;
                            case 50:
                                state = 51;
                                continue;
                            case 51:
                                state = 52;
                                continue;
                            // Styles the call-to-action button: green, 3dip radius, bold white
                            // text and no padding. It then registers the button, binds the ad to
                            // the view after all asset views are set, and returns the view as the
                            // sub's result.
                            case 52:
                                state = -1;
                                _btaction = new ButtonWrapper();
                                _btaction = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                        (Button) _padmob2.GetView(4).getObject());
                                _cd = new ColorDrawable();
                                _cd.Initialize(Colors.RGB(0, 180, 0), Common.DipToCurrent(3));
                                _btaction.setBackground(_cd.getObject());
                                _btaction.setTextColor(Colors.White);
                                _btaction.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                                _btaction.setPadding(new int[]{0, 0, 0, 0});
                                _btaction.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getCallToAction",
                                        (Object[]) Common.Null)));
                                _nativeadview.RunMethod("setCallToActionView",
                                        new Object[]{_btaction.getObject()});
                                _nativeadview.RunMethod("setNativeAd", new Object[]{_nativead.getObject()});
                                Common.ReturnFromResumableSub(this, _pnativeadview);
                                return;
                            // Wraps a new NativeAdView as a panel, adds a content panel of _wid by
                            // _heig, loads _lay into it and takes its first child as _padmob2. The
                            // headline and body are set and registered here, and then the icon
                            // step runs from state 1.
                            case 53:
                                state = 1;
                                _methodname = (String) result[0];
                                _args = (Object[]) result[1];
                                _nativead = new JavaObject();
                                _nativead = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                        _args[0]);
                                (_nativeadview = new JavaObject())
                                        .InitializeNewInstance("com/google/android/gms/ads/nativead/NativeAdView"
                                        .replace("/", "."), new Object[]{_ctxt.getObject()});
                                _pnativeadview = new PanelWrapper();
                                _pnativeadview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) _nativeadview.getObject());
                                (_content = new PanelWrapper()).Initialize(ba, "");
                                _pnativeadview.AddView(_content.getObject(), 0, 0, _wid, _heig);
                                _content.LoadLayout(_lay, ba);
                                _padmob2 = new PanelWrapper();
                                _padmob2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) _content.GetView(0).getObject());
                                _lblad = new LabelWrapper();
                                _lblad = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (TextView) _padmob2.GetView(0).getObject());
                                _lblad.setVisible(true);
                                _lbl = new LabelWrapper();
                                _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (TextView) _padmob2.GetView(2).getObject());
                                _lbl.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getHeadline",
                                        (Object[]) Common.Null)));
                                _nativeadview.RunMethod("setHeadlineView", new Object[]{_lbl.getObject()});
                                _lbl2 = new LabelWrapper();
                                _lbl2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (TextView) _padmob2.GetView(3).getObject());
                                _lbl2.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getBody",
                                        (Object[]) Common.Null)));
                                _nativeadview.RunMethod("setBodyView", new Object[]{_lbl2.getObject()});
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Shows a centered dialog with an image and a regret message. Msgbox2Async takes the positive,
     * cancel and negative texts in that order, so "Mudei de ideia !" rates now, "Não avaliar" maps
     * to CANCEL and "Depois" to NEGATIVE. Positive and cancel set avisorank to 0 so the rating
     * cell stops appearing, while negative keeps it at 1. Each choice sends its own analytics
     * event.
     */
    public static class ResumableSub_lbNaoAvaliar_Click extends BA.ResumableSub {
        CSBuilder _cs = null;
        int _actionmsg = 0;
        pagemain parent;

        public ResumableSub_lbNaoAvaliar_Click(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            (_cs = new CSBuilder()).Initialize();
                            Bitmap sadFace = Common.LoadBitmap(File.getDirAssets(), "sad-face-emoji-7184_128.png").getObject();
                            _cs.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))
                                    .Image(sadFace, Common.DipToCurrent(80), Common.DipToCurrent(80), true)
                                    .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
                            _cs.Append(BA.ObjectToCharSequence("Que pena n\u00e3o podermos contar com sua avalia\u00e7\u00e3o, pois ela \u00e9 muito importante para n\u00f3s."))
                                    .PopAll();
                            CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                    new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                            Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),
                                    BA.ObjectToCharSequence("Avaliar o Figurinhas de Gratid\u00e3o e F\u00e9"),
                                    "Mudei de ideia !", "N\u00e3o avaliar", "Depois", icon, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 9;
                            return;
                        }
                    case 1:
                        state = 8;
                        // switchObjectToInt maps POSITIVE, CANCEL and NEGATIVE to 0, 1 and 2. Any
                        // other result reaches state 8 and ends without storing anything.
                        switch (BA.switchObjectToInt(_actionmsg, DialogResponse.POSITIVE, DialogResponse.CANCEL,
                                DialogResponse.NEGATIVE)) {
                            case 0:
                                state = 3;
                                break;
                            case 1:
                                state = 5;
                                break;
                            case 2:
                                state = 7;
                                break;
                            default:
                                break;
                        }
                        continue;
                    case 3:
                        state = 8;
                        starter._keyvaluestore._put("avisorank", 0);
                        starter._firebaseanalytics.SendEvent("avaliar_sim",
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        parent._avaliar();
                        continue;
                    case 5:
                        state = 8;
                        starter._keyvaluestore._put("avisorank", 0);
                        starter._firebaseanalytics.SendEvent("avaliar_nao",
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        continue;
                    case 7:
                        state = 8;
                        starter._keyvaluestore._put("avisorank", 1);
                        starter._firebaseanalytics.SendEvent("avaliar_depois",
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        continue;
                    case 8:
                        state = -1;
                        continue;
                    case 9:
                        state = 1;
                        _actionmsg = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Builds _txt_info from the version, device info and date and time formats. It shows the text
     * with "Enviar e-mail" and "Cancelar" and calls _email_info only for the positive button.
     * _txt_info stays set afterwards.
     */
    public static class ResumableSub_InfoTecnica extends BA.ResumableSub {
        int _result = 0;
        pagemain parent;

        public ResumableSub_InfoTecnica(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            parent._txt_info = "Vers\u00e3o: " + B4AApplication.getVersionName()
                                    + "\nC\u00f3digo da Vers\u00e3o: " + BA.NumberToString(B4AApplication.getVersionCode())
                                    + "\nDispositivo: \n" + funcoes._getdeviceinfo(ba) + "\nFormato Data/Hora: \n"
                                    + DateTime.getDateFormat() + " - " + DateTime.getTimeFormat();
                            CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                    new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                            Common.Msgbox2Async(BA.ObjectToCharSequence(parent._txt_info),
                                    BA.ObjectToCharSequence("Informa\u00e7\u00f5es T\u00e9cnicas"), "Enviar e-mail", "",
                                    "Cancelar", icon, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 5;
                            return;
                        }
                    case 1:
                        state = 4;
                        if (_result == DialogResponse.POSITIVE) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        parent._email_info();
                        continue;
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        state = 1;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Opens a custom dialog and, once it is ready, fills it with laynotifica and shows the stored
     * time on the time button, defaulting to "08:00". Then it waits for the result. Any result
     * except CANCEL saves the button text as notif_hora, turns the switch on, schedules the alarm
     * and, when online, sends an analytics event.
     */
    public static class ResumableSub_ConfigurarNotificacao extends BA.ResumableSub {
        InputDialog.CustomLayoutDialog _dd = null;
        Object _sf = null;
        PanelWrapper _pnl = null;
        int _res = 0;
        pagemain parent;

        public ResumableSub_ConfigurarNotificacao(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _dd = new InputDialog.CustomLayoutDialog();
                        _sf = _dd.ShowAsync("Hor\u00e1rio da Notifica\u00e7\u00e3o Di\u00e1ria", "Confirmar", "Cancelar", "",
                                ba, (Bitmap) Common.Null, true);
                        // SetSize is called after ShowAsync. The dialog takes the full width and
                        // half the screen height.
                        _dd.SetSize(Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(50.0F, ba));
                        Common.WaitFor("dialog_ready", ba, this, _sf);
                        state = 11;
                        return;
                    case 1:
                        state = 10;
                        if (_res != DialogResponse.CANCEL) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        // The saved text keeps the "HH:mm" form that _schedulenotification parses
                        // from its first two characters.
                        starter._keyvaluestore._put("notif_hora", parent._btnhoranotifica.getText());
                        parent._swnot._setvalue(true);
                        parent._schedulenotification();
                        continue;
                    case 4:
                        state = 9;
                        if (funcoes._isconnected(ba)) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 9;
                        starter._firebaseanalytics.SendEvent("stkamor_Notifica_Config",
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        state = -1;
                        continue;
                    case 11:
                        state = 1;
                        (_pnl = (PanelWrapper) result[0]).LoadLayout("laynotifica", ba);
                        parent._btnhoranotifica.setText(BA.ObjectToCharSequence(starter._keyvaluestore._getdefault("notif_hora",
                                "08:00")));
                        Common.WaitFor("dialog_result", ba, this, _sf);
                        state = 12;
                        return;
                    case 12:
                        state = 1;
                        _res = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Offers twenty whole hours, 04:00 to 23:00. InputListAsync returns the 0-based index or
     * DialogResponse.CANCEL, so index 4 puts "08:00" on the button. Nothing is saved here; the
     * text is read when the notification dialog is confirmed.
     */
    public static class ResumableSub_btnHoraNotifica_Click extends BA.ResumableSub {
        List _lst = null;
        int _res = 0;
        pagemain parent;

        public ResumableSub_btnHoraNotifica_Click(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        (_lst = new List()).Initialize();
                        _lst.Add("04:00");
                        _lst.Add("05:00");
                        _lst.Add("06:00");
                        _lst.Add("07:00");
                        _lst.Add("08:00");
                        _lst.Add("09:00");
                        _lst.Add("10:00");
                        _lst.Add("11:00");
                        _lst.Add("12:00");
                        _lst.Add("13:00");
                        _lst.Add("14:00");
                        _lst.Add("15:00");
                        _lst.Add("16:00");
                        _lst.Add("17:00");
                        _lst.Add("18:00");
                        _lst.Add("19:00");
                        _lst.Add("20:00");
                        _lst.Add("21:00");
                        _lst.Add("22:00");
                        _lst.Add("23:00");
                        _res = 0;
                        Common.InputListAsync(_lst, BA.ObjectToCharSequence("Hor\u00e1rio da Notifica\u00e7\u00e3o"), -1, ba,
                                false);
                        Common.WaitFor("inputlist_result", ba, this, null);
                        state = 5;
                        return;
                    case 1:
                        state = 4;
                        if (_res != DialogResponse.CANCEL) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        parent._btnhoranotifica.setText(BA.ObjectToCharSequence(_lst.Get(_res)));
                        continue;
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        state = 1;
                        _res = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Decides whether the page may close. If the drawer is not initialized or not open, it returns
     * true.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        pagemain parent;

        public ResumableSub_B4XPage_CloseRequest(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 8;
                        if (parent._drawer.IsInitialized()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 7;
                        if (parent._drawer._getleftopen()) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        // an open drawer is only closed; the page stays
                        state = 7;
                        parent._drawer._setleftopen(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 7:
                        state = 8;
                        continue;
                    case 8:
                        state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Explains the privacy policy and opens the policy page in a browser only for the "Ver
     * Política" button. "Fechar" or any other result returns without opening it.
     */
    public static class ResumableSub_Abrir_Politica extends BA.ResumableSub {
        CSBuilder _cs = null;
        int _res = 0;
        IntentWrapper _inten = null;
        String _url = "";
        pagemain parent;

        public ResumableSub_Abrir_Politica(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            (_cs = new CSBuilder()).Initialize()
                                    .Append(BA.ObjectToCharSequence("Confira informa\u00e7\u00f5es, visando proporcionar transpar\u00eancia, sobre como o app coleta, trata, usa e compartilha os seus dados."))
                                    .PopAll();
                            CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                    new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                            Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),
                                    BA.ObjectToCharSequence("Pol\u00edtica de Privacidade"), "Ver Pol\u00edtica", "", "Fechar",
                                    icon, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 5;
                            return;
                        }
                    case 1:
                        state = 4;
                        if (_res != DialogResponse.POSITIVE) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        return;
                    case 4:
                        state = -1;
                        _inten = new IntentWrapper();
                        _url = "https://empresa.example/download/politicaapps.html";
                        _inten.Initialize("android.intent.action.VIEW", _url);
                        Common.StartActivity(ba, _inten.getObject());
                        continue;
                    case 5:
                        state = 1;
                        _res = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Shows the announcement from starter._comunicadotext with an image. The bitmap is loaded from
     * assets only when starter._img_bmp is not yet initialized, so later calls reuse it. An
     * analytics event records the display. The positive button, labeled by
     * starter._comunicadobutton, opens the link in _lbad3's tag and logs an install event. A
     * failure there is logged through state 12.
     */
    public static class ResumableSub_Abrir_Comunicado extends BA.ResumableSub {
        CSBuilder _cs = null;
        int _result = 0;
        IntentWrapper _it = null;
        pagemain parent;

        public ResumableSub_Abrir_Comunicado(pagemain parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _cs = new CSBuilder();
                                continue;
                            case 1:
                                state = 4;
                                if (!starter._img_bmp.IsInitialized()) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                starter._img_bmp = Common.LoadBitmap(File.getDirAssets(), "mobile-phone-8-128.png");
                                continue;
                            case 4:
                                {
                                    state = 5;
                                    _cs.Initialize()
                                            .Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))
                                            .Color(Colors.Black).Bold()
                                            .Append(BA.ObjectToCharSequence(starter._comunicadotext)).Pop();
                                    _cs.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"))
                                            .Image(starter._img_bmp.getObject(), Common.DipToCurrent(200),
                                            Common.DipToCurrent(200), false).PopAll();
                                    starter._firebaseanalytics.SendEvent("Dica_Com_Show",
                                            Common.createMap(new Object[]{"app", "app_natal"}));
                                    CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                            new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                                    Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),
                                            BA.ObjectToCharSequence(""), starter._comunicadobutton, "", "Fechar", icon,
                                            ba, true);
                                    Common.WaitFor("msgbox_result", ba, this, null);
                                    state = 14;
                                    return;
                                }
                            case 5:
                                state = 8;
                                if (_result != DialogResponse.POSITIVE) {
                                    state = 7;
                                }
                                continue;
                            case 7:
                                state = 8;
                                return;
                            case 8:
                                state = 13;
                                catchState = 12;
                                state = 10;
                                continue;
                            case 10:
                                state = 13;
                                catchState = 12;
                                (_it = new IntentWrapper())
                                        .Initialize("android.intent.action.VIEW",
                                        BA.ObjectToString(parent._lbad3.getTag()));
                                Common.StartActivity(ba, _it.getObject());
                                starter._firebaseanalytics.SendEvent("Dica_Com_Install",
                                        Common.createMap(new Object[]{"app", "app_natal"}));
                                continue;
                            case 12:
                                state = 13;
                                catchState = 0;
                                Common.LogImpl("139518232", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 13:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 14:
                                state = 5;
                                _result = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
