/*
 * Builds the app's first page, a splash screen that animates a randomly chosen image and a title,
 * then hands control to the main page. When the page is created, it registers the two other pages
 * and creates the splash panel, title label, colours and fonts. It then loads the splash layout,
 * places the views and starts a resumable animation. The animation moves through numbered states,
 * with a pause between each step, and drives a progress bar from 10 to 100. Every position is
 * taken from the content panel's size through the percent helpers.
 */
package br.com.as2.aplicativos.daystickers;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * A state machine for the animation. Each state sets state to -1, starts its animations and
	 * calls Sleep with this object, then stores the next state and returns. When the pause ends,
	 * the runtime calls resume again and the next case runs.
	 */
	public static class ResumableSub_SplashAnimation extends BA.ResumableSub {
		public ResumableSub_SplashAnimation(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = -1;
						parent._anotherprogressbar1._setvalue((int) (10));
						// the background grows to the splash panel's bounds
						parent._background.SetLayoutAnimated((int) (700),parent._splashpanel.getLeft(),parent._splashpanel.getTop(),parent._splashpanel.getWidth(),parent._splashpanel.getHeight());
						// The image is inset 30 dip on every side of the splash panel's bounds, so
						// its width and height are each 60 dip smaller than the panel's.
						parent._imgsplash.SetLayoutAnimated((int) (700),(int) (parent._splashpanel.getLeft()+parent.__c.DipToCurrent((int) (30))),(int) (parent._splashpanel.getTop()+parent.__c.DipToCurrent((int) (30))),(int) (parent._splashpanel.getWidth()-parent.__c.DipToCurrent((int) (60))),(int) (parent._splashpanel.getHeight()-parent.__c.DipToCurrent((int) (60))));
						parent.__c.Sleep(ba,this,350);
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						parent._anotherprogressbar1._setvalue((int) (20));
						parent._imgsplash.SetVisibleAnimated((int) (600),parent.__c.True);
						parent.__c.Sleep(ba,this,500);
						this.state = 2;
						return;
					case 2:
						this.state = -1;
						parent._anotherprogressbar1._setvalue((int) (30));
						parent._background.SetRotationAnimated((int) (1000),(float) (90));
						parent.__c.Sleep(ba,this,1000);
						this.state = 3;
						return;
					case 3:
						this.state = -1;
						parent._anotherprogressbar1._setvalue((int) (40));
						parent._imgsplash.BringToFront();
						parent._splashpanel.setVisible(parent.__c.True);
						parent._background.SetVisibleAnimated((int) (200),parent.__c.False);
						// Grows the panel by 60% of the content height on every side: left and top
						// move back by that amount and width and height grow by twice it, so the
						// panel stays centred. With a content height of 1000 px, left moves by 600
						// and width grows by 1200.
						parent._splashpanel.SetLayoutAnimated((int) (700),(int) (parent._splashpanel.getLeft()-parent._percent_y((int) (60))),(int) (parent._splashpanel.getTop()-parent._percent_y((int) (60))),(int) (parent._splashpanel.getWidth()+parent._percent_y((int) (120))),(int) (parent._splashpanel.getHeight()+parent._percent_y((int) (120))));
						parent.__c.Sleep(ba,this,700);
						this.state = 4;
						return;
					case 4:
						this.state = -1;
						parent._anotherprogressbar1._setvalue((int) (50));
						// Widens the image by 6% of the screen width and moves it left by half
						// that, so it stays centred. It also lifts the image so its bottom edge
						// sits 8% of the width above the title label's top.
						parent._imgsplash.SetLayoutAnimated((int) (600),(int) (parent._imgsplash.getLeft()-parent.__c.PerXToCurrent((float) (3),ba)),(int) (parent._titlelabel.getTop()-parent._imgsplash.getHeight()-parent.__c.PerXToCurrent((float) (8),ba)),(int) (parent._imgsplash.getWidth()+parent.__c.PerXToCurrent((float) (6),ba)),(int) (parent._imgsplash.getHeight()+parent.__c.PerXToCurrent((float) (5),ba)));
						parent.__c.Sleep(ba,this,500);
						this.state = 5;
						return;
					case 5:
						this.state = -1;
						parent._anotherprogressbar1._setvalue((int) (60));
						parent._titlelabel.BringToFront();
						parent._titlelabel.SetVisibleAnimated((int) (500),parent.__c.True);
						parent.__c.Sleep(ba,this,1000);
						this.state = 6;
						return;
					case 6:
						this.state = -1;
						parent._anotherprogressbar1._setvalue((int) (75));
						parent._titlelabel.SetVisibleAnimated((int) (400),parent.__c.False);
						parent.__c.Sleep(ba,this,400);
						this.state = 7;
						return;
					case 7:
						this.state = -1;
						parent._anotherprogressbar1._setvalue((int) (95));
						// Same centring as state 4, but larger: left moves back 8% and width grows
						// 16%, for a shift of 8% on each side. Height also grows by 16% of the
						// width.
						parent._imgsplash.SetLayoutAnimated((int) (300),(int) (parent._imgsplash.getLeft()-parent.__c.PerXToCurrent((float) (8),ba)),(int) (parent._titlelabel.getTop()-parent._imgsplash.getHeight()-parent.__c.PerXToCurrent((float) (8),ba)),(int) (parent._imgsplash.getWidth()+parent.__c.PerXToCurrent((float) (16),ba)),(int) (parent._imgsplash.getHeight()+parent.__c.PerXToCurrent((float) (16),ba)));
						parent.__c.Sleep(ba,this,300);
						this.state = 8;
						return;
					case 8:
						this.state = -1;
						parent._anotherprogressbar1._setvalue((int) (100));
						// the title label is reused as a loading message
						parent._titlelabel.setTop(parent._percent_y((int) (60)));
						parent._titlelabel.setFont(parent._xui.CreateFont(parent.__c.Typeface.DEFAULT,(float) (22)));
						parent._titlelabel.setTextColor(parent._xui.Color_Gray);
						parent._titlelabel.setText(BA.ObjectToCharSequence("Carregando pacotes..."));
						parent._titlelabel.SetVisibleAnimated((int) (400),parent.__c.True);
						parent.__c.Sleep(ba,this,400);
						this.state = 9;
						return;
					case 9:
						this.state = -1;
						// The last state makes no Sleep call and sets no new state, so the
						// animation ends here. The splash page is replaced by the main page
						// registered in _b4xpage_created.
						b4xpages._showpageandremovepreviouspages(ba,"Page_Main");
						return;
					default:
						continue;
				}
			}
		}
	}
    /**
     * Shared by every instance, so the sub lookup table is built only by the first instance to
     * initialize.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _rootview = null;
    public B4XViewWrapper.XUI _xui = null;
    public pagemain _pagemain = null;
    public pageassina _pageassina = null;
    public PanelWrapper _pcontentsplash = null;
    public B4XViewWrapper _background = null;
    public ImageViewWrapper _imgsplash = null;
    public B4XViewWrapper _titlelabel = null;
    public B4XViewWrapper _splashpanel = null;
    public int _lightcolor = 0;
    public int _darkcolor = 0;
    public B4XViewWrapper.B4XFont _boldfont = null;
    public B4XViewWrapper.B4XFont _regularfont = null;
    public B4XViewWrapper.B4XFont _titlefont = null;
    public anotherprogressbar _anotherprogressbar1 = null;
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
     * Creates the BA context only once per instance. Global fields are then reset through
     * class_globals, either by reflection in shell mode or as a raised event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.aplicativos.daystickers.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public String _stylelabel(LabelWrapper _label1,int _lblcolor,int _fontsize,String _lbltext,String _lblgravity,String _lbltype) throws Exception{
// switchObjectToInt gives 0 only when the type is exactly "Bold". Any other value leaves the
// label's current typeface as it is.
switch (BA.switchObjectToInt(_lbltype,"Bold")) {
case 0: {
_label1.setTypeface(__c.Typeface.DEFAULT_BOLD);
 break; }
}
;
_label1.setTextColor(_lblcolor);
_label1.setTextSize((float) (_fontsize));
_label1.setText(BA.ObjectToCharSequence(_lbltext));
// the gravity argument is not used; labels are always centered
_label1.setGravity(Gravity.CENTER);
_label1.setSingleLine(__c.False);
return "";
}
/**
 * Creates a native label and wraps the same view object as a B4XView. The caller can then position
 * it generically while _stylelabel still styles it as a label.
 */
public B4XViewWrapper _createlabelautoheight(String _text) throws Exception{
LabelWrapper _label = null;
_label = new LabelWrapper();
_label.Initialize(ba,_text);
_label.setSingleLine(__c.True);
return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _label.getObject());
}
/**
 * The order matters. setupsplashscreen must create _splashpanel and _titlelabel before
 * initializesplashscreen adds them to the layout and animates them.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
DateTime.setDateFormat("dd/MM/yyyy");
DateTime.setTimeFormat("HH:mm");
// Logs the current time using the date and time formats just set.
__c.LogImpl("136438019","Date/time: "+__c.SmartStringFormatter("date",(Object)(DateTime.getNow()))+" "+__c.SmartStringFormatter("time",(Object)(DateTime.getNow())),0);
_rootview = _root1;
_rootview.LoadLayout("splash0",ba);
_pagemain._initialize(ba);
b4xpages._addpageandcreate(ba,"Page_Main",_pagemain);
_pageassina._initialize(ba);
b4xpages._addpageandcreate(ba,"Page_Assina",_pageassina);
_setupsplashscreen();
_initializesplashscreen();
return "";
}
/**
 * Resets every view and font field to a fresh empty wrapper. _lightcolor and _darkcolor are set to
 * 0 until _setupsplashscreen assigns their real values.
 */
public String  _class_globals() throws Exception{
_rootview = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pagemain = new pagemain();
_pageassina = new pageassina();
_pcontentsplash = new PanelWrapper();
_background = new B4XViewWrapper();
_imgsplash = new ImageViewWrapper();
_titlelabel = new B4XViewWrapper();
_splashpanel = new B4XViewWrapper();
_lightcolor = 0;
_darkcolor = 0;
_boldfont = new B4XViewWrapper.B4XFont();
_regularfont = new B4XViewWrapper.B4XFont();
_titlefont = new B4XViewWrapper.B4XFont();
_anotherprogressbar1 = new anotherprogressbar();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Page transitions are made instant, so the switch to Page_Main at the end of the splash is not
// animated again.
b4xpages._getmanager(ba)._logevents = true;
b4xpages._getmanager(ba)._transitionanimationduration = (int) (0);
return "";
}
public int  _percent_x(int _i) throws Exception{
// The width times i/100, with the fraction dropped. With a width of 1080 and i of 25, the result
// is 270. If the content panel has not been laid out yet, the result is 0.
return (int) (_pcontentsplash.getWidth()*(_i/(double)100));
}
public int  _percent_y(int _i) throws Exception{
// The same calculation on height. With a height of 1920 and i of 42, 806.4 becomes 806.
return (int) (_pcontentsplash.getHeight()*(_i/(double)100));
}
public void  _startsplashanimation() throws Exception{
// The first call runs state 0. Later states run when the runtime resumes the object after each
// Sleep.
ResumableSub_SplashAnimation rsub = new ResumableSub_SplashAnimation(this);
rsub.resume(ba, null);
}
public String  _setupsplashscreen() throws Exception{
_titlelabel = _createlabelautoheight("");
_splashpanel = _xui.CreatePanel(ba,"");
// 0xfff54bdc and 0xff141414 are opaque ARGB values. Only _darkcolor is used in the shown code, as
// the title colour.
_lightcolor = _xui.PaintOrColorToColor((int) (0xfff54bdc));
_darkcolor = _xui.PaintOrColorToColor((int) (0xff141414));
_regularfont = _xui.CreateFont(__c.Typeface.DEFAULT,(float) (19));
_boldfont = _xui.CreateFont(__c.Typeface.DEFAULT_BOLD,(float) (20));
_titlefont = _xui.CreateFont(__c.Typeface.DEFAULT_BOLD,(float) (20));
return "";
}
public String  _initializesplashscreen() throws Exception{
// The layout must be loaded before _applysplashelements runs, because the percent helpers read
// this panel's current size.
_pcontentsplash.LoadLayout("laysplash",ba);
_applysplashelements();
_startsplashanimation();
return "";
}
public String  _applysplashelements() throws Exception{
int _imgnumber = 0;
// picks one of the splash images at random
_imgnumber = __c.Rnd((int) (1),(int) (5));
_imgsplash.setBitmap((android.graphics.Bitmap)(__c.LoadBitmapSample(File.getDirAssets(),"rod"+BA.NumberToString(_imgnumber)+".png",__c.DipToCurrent((int) (256)),__c.DipToCurrent((int) (256))).getObject()));
// The splash panel is a square: both width and height are 50% of the content width. It starts at
// 25% across and 42% down. With a 1080 by 1920 screen, it sits at 270, 806 and is 540 by 540.
_pcontentsplash.AddView((View)(_splashpanel.getObject()),_percent_x((int) (25)),_percent_y((int) (42)),_percent_x((int) (50)),_percent_x((int) (50)));
_splashpanel.setVisible(__c.False);
_stylelabel((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_titlelabel.getObject())),_darkcolor,(int) (27),"Figurinhas de Bom Dia","CENTER","Bold");
// The title spans the full width minus 20 dip on each side and starts 55% down. It begins hidden
// until state 5 fades it in.
_pcontentsplash.AddView((View)(_titlelabel.getObject()),__c.DipToCurrent((int) (20)),_percent_y((int) (55)),(int) (_pcontentsplash.getWidth()-__c.DipToCurrent((int) (40))),__c.DipToCurrent((int) (80)));
_titlelabel.setVisible(__c.False);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
