/*
 * Shows one sticker pack from the app's assets, lets the user share a single sticker as a JPEG
 * card, and registers the whole pack with an external sticker app. Android lifecycle callbacks are
 * forwarded to a process-wide BA, which raises the lower-case underscore subs further down by
 * name. Those subs run only after WaitForLayout finds a measured layout. Creation copies and
 * unzips the pack into the file provider's shared folder, then PreencherStickers fills the grid
 * and the pack. Static fields and mostCurrent are shared by every instance, so each static sub
 * assumes mostCurrent is the live activity.
 */
package br.com.as2.aplicativos.daystickers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.flm.archiverplus.ArchiverPlusZip;

import ferdari.stickerComm.StickerCommander;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements B4AActivity so the BA runtime can add menu items and send events here. The screen's
 * own behaviour sits in the static underscore subs, which processBA calls by event name, for
 * example activity_create runs _activity_create.
 */
public class sticker2 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Every static
	 * sub dereferences it, so those subs must only run while an instance is current.
	 */
	public static sticker2 mostCurrent;
	/**
	 * Reset to false by each onCreate. WaitForLayout sets it once the layout has a width and then
	 * stops rescheduling itself.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It is passed to that
	 * sub as its firsttime argument and cleared right after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept across activity instances. It holds
	 * the sub table and receives every lifecycle hook.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA built in afterFirstLayout. It stays null until the layout is measured, which
	 * onResume relies on.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. It stays null when no item is added, and onCreateOptionsMenu
     * then shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that paused without finishing. A later onCreate finishes
     * it, so two instances of this screen do not stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cleared by globals and set after the second banner's first LoadAd in AbreCompartilhamento,
     * so that banner is loaded at most once per globals run.
     */
    public static boolean _ban2_carregado;

public sticker2() {
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, loads the sub table and sets
		// the device scale from the display density. Later instances reuse all three.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "br.com.as2.aplicativos.daystickers", "br.com.as2.aplicativos.daystickers.sticker2");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Finishes an earlier instance that is still held by the weak reference, unless the
			// reference points to this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (sticker2).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
		// Clears the shared activity BA, so nothing reaches the previous instance's views while
		// this one waits for its layout.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check is posted 5 ms later only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then copies the measured
	 * size into the layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the layout is not measured yet, so the check is posted again
			// instead of loading views into an unsized root.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Storing the measured height and width turns the layout params into fixed pixel sizes
			// before any view is loaded.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs only for mostCurrent. A replaced instance whose layout finished late returns at once.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "br.com.as2.aplicativos.daystickers", "br.com.as2.aplicativos.daystickers.sticker2");
        // The process BA holds this activity BA only through a weak reference.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation, and CREATE passes the BA
        // objects, the density and this instance.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "br.com.as2.aplicativos.daystickers.sticker2", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run first through main, then globals. globals builds the view wrappers
        // that activity_create and every later sub dereference.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (sticker2) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish or replace this instance, so mostCurrent is checked again
		// before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sticker2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so that menu items added during
        // activity_create get built.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
         if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
             return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item's listener raises the lower-cased event name plus "_click", which matches
			// the sub naming.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar home id is handled as activity_actionbarhomeclick. Every other item falls
    // through to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}

@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Only runs the hook. It always returns true, so the menu is always displayed.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when its sub exists. This screen defines none, so here it
       // is only a check.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event with the item title as the sender and always reports the click
	 * as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object. _getba turns its string form into a class name, and the action bar
     * and grid receive it as their owning module.
     */
    public static Class<?> getObject() {
		return sticker2.class;
	}
    /**
     * Both key caches start as null, meaning not yet checked. The first key event looks the sub up
     * once and stores the answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly raises activity_keypress. A null or true result consumes the key. A false result
	 * on back finishes the activity directly, because the default back handling was already
	 * skipped.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Closes any open message box before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (sticker2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (sticker2) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Once mostCurrent is null, static subs triggered before the next resume would dereference
        // null.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference so a later onCreate does not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During first creation activityBA is still null, and afterFirstLayout raises the resume
        // itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. The resume is dropped if another instance became mostCurrent in
     * the meantime or this one was paused again.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (sticker2) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA receives the result first, and that is where a listener started through
		// processBA's startActivityForResult gets it. The hook only gets the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and creates new wrappers for this instance's
	 * views.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised for each requested permission, with true when it was granted.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Finds the package's main class by name and calls its initializeProcessGlobals. Any failure,
 * including a missing class, is rethrown unchecked, so activity creation stops.
 */
public static void initializeProcessGlobals() {
    		try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	
}
public Common __c = null;
public PanelWrapper _pnlbacksticker = null;
public br.com.as2.aplicativos.daystickers.grid _gridstickers = null;
public PanelWrapper _pcontent = null;
public PanelWrapper _pnlab = null;
public br.com.as2.aplicativos.daystickers.clsactionbar _actionbar = null;
public ButtonWrapper _btnwhatsstk = null;
public ImageViewWrapper _ivtray = null;
public StickerCommander _stickercommander = null;
/**
 * _packname and _packid are set in activity_create from starter's lists, and PreencherStickers
 * reads them to create and fill the pack.
 */
public static String _packname = "";
public static String _packid = "";
/**
 * _url_app and _nome_app are set in globals and passed to CreatePack together with the pack name
 * and id.
 */
public static String _url_app = "";
public static String _nome_app = "";
public AdViewWrapper _adview1 = null;
public AdViewWrapper _adview2 = null;
public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public PanelWrapper _pbanner2 = null;
public PanelWrapper _pbanner3 = null;
public ProgressBarWrapper _pb1 = null;
public LabelWrapper _lbanuncio = null;
public LabelWrapper _lbinfo2 = null;
public LabelWrapper _lbtipo2 = null;
public PanelWrapper _pnlheader = null;
public LabelWrapper _lbclique = null;
public PanelWrapper _pcompartilha = null;
public ImageViewWrapper _ivcartao = null;
/**
 * Index of the last sticker, which is the pack size minus one. PreencherStickers loops from 0 to
 * this value inclusive.
 */
public static int _packlastindex = 0;
public LabelWrapper _lbinfocartao = null;
public LabelWrapper _lbalteracartao = null;
public PanelWrapper _pcartao = null;
/**
 * The 1-based number of the sticker last tapped in the grid, kept as text. It is the stem of the
 * file name that is loaded and the "fig" value sent with each share event.
 */
public static String _id_stk = "";
public ButtonWrapper _btnwhats = null;
public ButtonWrapper _btninsta = null;
public ButtonWrapper _btnface = null;
public ButtonWrapper _btntwitter = null;
public ButtonWrapper _btnshare2 = null;
public ButtonWrapper _btntelegram = null;
public PanelWrapper _pnlsticker1 = null;
/**
 * Replaced in activity_create by the size funcoes computes. Its Height sets both banner panels.
 */
public br.com.as2.aplicativos.daystickers.starter._adsize _adsize = null;
public B4XViewWrapper.XUI _xui = null;
public PanelWrapper _pnlbtnwhats = null;
public PanelWrapper _pinfo = null;
public PanelWrapper _pnlbotoes2 = null;
/**
 * Decrypts and unzips the pack archive. It reports through the Arc prefix, which raises
 * Arc_ZipResult.
 */
public ArchiverPlusZip _archiver = null;
public ImageViewWrapper _ivstkfundo = null;
// receives the IOnActivityResult event object used by startActivityForResult
public static Object _ion = null;
public dateutils _dateutils = null;
public br.com.as2.aplicativos.daystickers.main _main = null;
public br.com.as2.aplicativos.daystickers.historico _historico = null;
public br.com.as2.aplicativos.daystickers.starter _starter = null;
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
 * _ion starts as a plain Object until _startintentforresult stores the event proxy in it.
 */
public static String  _process_globals() throws Exception{
_ion = new Object();
return "";
}
/**
 * Runs the create sequence as a resumable state machine. The call returns at the first Sleep, and
 * the rest continues on later message-loop turns.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each case is one step. state names the next step and catchState names where an exception jumps.
 * Only the ad setup reached from state 4 up to the catch at state 14 is guarded.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(br.com.as2.aplicativos.daystickers.sticker2 parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
br.com.as2.aplicativos.daystickers.sticker2 parent;
boolean _firsttime;
/**
 * Bounds of the loop that deletes every file listed in the shared folder.
 */
int limit65;
int step65;
CSBuilder _cs = null;
int _iheight = 0;
ColorDrawable _cd1 = null;
ColorDrawable _cd2 = null;
String[] _numbers = null;
int _tot = 0;
List _lstdir = null;
int _i = 0;
String _zipname = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

// The layout must be loaded first, because it fills pnlab and the other view fields that the
// action bar setup and later steps read.
case 0:
this.state = 1;
mostCurrent._activity.LoadLayout("laysticker2",mostCurrent.activityBA);
mostCurrent._actionbar._initialize(mostCurrent.activityBA,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._pnlab.getObject()),Common.True,Common.True,mostCurrent._pnlab.getHeight(),Common.False,sticker2.getObject());
_create_actionbar();
mostCurrent._pcompartilha.setVisible(Common.False);
_cs = new CSBuilder();
_cs.Initialize().Bold().Append(BA.ObjectToCharSequence("Clique na imagem")).Pop().Append(BA.ObjectToCharSequence(" para compartilhar diretamente ")).Bold().Append(BA.ObjectToCharSequence("ou")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("adicione")).Pop().Append(BA.ObjectToCharSequence(" o pacote ao WhatsApp como figurinhas")).PopAll();
mostCurrent._lbclique.setText(BA.ObjectToCharSequence(_cs.getObject()));
_iheight = 0;
mostCurrent._pnlheader.Initialize(mostCurrent.activityBA,"pAdmob80");
// The ad size from funcoes sets _iheight, which becomes the height of both banner panels in state
// 15.
mostCurrent._adsize = mostCurrent._funcoes._getadsize(mostCurrent.activityBA);
_iheight = mostCurrent._adsize.Height;
break;

case 1:
this.state = 16;
// When isvalueone holds for starter's pending count, all ad setup and banner placement is skipped
// and flow goes straight to state 16. Otherwise states 3 to 15 run.
if (!mostCurrent._funcoes._isvalueone(mostCurrent.activityBA,mostCurrent._starter._pendingcount)) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 15;
this.catchState = 14;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 14;
break;

case 7:
this.state = 12;
// The developer-device check picks which set of ad unit ids initializes the interstitial and both
// banners.
if (mostCurrent._funcoes._check_device_developer(mostCurrent.activityBA)) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"mwadi2","ca-app-pub-3940256099942544/1033173712");
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"Adv1","ca-app-pub-3940256099942544/6300978111",mostCurrent._adsize.Native);
mostCurrent._adview2.Initialize2(mostCurrent.activityBA,"Adv2","ca-app-pub-3940256099942544/6300978111",mostCurrent._adsize.Native);
break;

case 11:
this.state = 12;
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"mwadi2","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"Adv1","YOUR_BANNER_AD_UNIT_ID_1",mostCurrent._adsize.Native);
mostCurrent._adview2.Initialize2(mostCurrent.activityBA,"Adv2","YOUR_BANNER_AD_UNIT_ID_2",mostCurrent._adsize.Native);
break;

case 12:
this.state = 15;
break;

// Reached only when ad initialization throws. The error is logged and flow continues at state 15
// like the normal path.
case 14:
this.state = 15;
this.catchState = 0;
Common.LogImpl("141484321",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 15:
this.state = 16;
this.catchState = 0;
// pbanner2 is pinned to the bottom at 100% of the height minus its own height. For example, on 800
// px with _iheight 50 its top is 750. pnlbacksticker then spans 0 to 750, pnlbtnwhats ends at
// pnlbacksticker's bottom, and pcontent spans from pinfo's bottom to pnlbtnwhats's top.
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
mostCurrent._pbanner2.setHeight(_iheight);
mostCurrent._pbanner2.setTop((int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pbanner2.getHeight()));
mostCurrent._scalexy._settopbottom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnlbacksticker.getObject())),(int) (0),mostCurrent._pbanner2.getTop());
mostCurrent._scalexy._setbottom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnlbtnwhats.getObject())),mostCurrent._pnlbacksticker.getHeight());
mostCurrent._scalexy._settopbottom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pcontent.getObject())),mostCurrent._scalexy._getbottom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pinfo.getObject()))),mostCurrent._pnlbtnwhats.getTop());
mostCurrent._pbanner3.setHeight(_iheight);
// pbanner3 sits 6 dip above the bottom of pnlbotoes2. For example, with a 400 px panel, 50 px
// banner and 6 dip as 12 px, its top is 338.
mostCurrent._pbanner3.setTop((int) (mostCurrent._pnlbotoes2.getHeight()-(mostCurrent._pbanner3.getHeight()+Common.DipToCurrent((int) (6)))));
mostCurrent._adview1.LoadAd();
mostCurrent._pbanner2.AddView((View)(mostCurrent._adview1.getObject()),(int) (0),(int) (0),mostCurrent._pbanner2.getWidth(),mostCurrent._adsize.Height);
mostCurrent._pbanner3.AddView((View)(mostCurrent._adview2.getObject()),(int) (0),(int) (0),mostCurrent._pbanner3.getWidth(),_iheight);
break;

case 16:
// The send-to-app button stays hidden until PreencherStickers finishes. The progress bar gets its
// two drawables from funcoes and fades in over 1000 ms.
this.state = 17;
mostCurrent._btnwhatsstk.setVisible(Common.False);
_cd1 = new ColorDrawable();
_cd1.Initialize(Colors.RGB((int) (34),(int) (139),(int) (34)),(int) (0));
_cd2 = new ColorDrawable();
_cd2.Initialize(Colors.RGB((int) (211),(int) (211),(int) (211)),(int) (0));
mostCurrent._funcoes._setprogressdrawable(mostCurrent.activityBA,mostCurrent._pb1,_cd1.getObject(),_cd2.getObject());
mostCurrent._pb1.SetVisibleAnimated((int) (1000),Common.True);
break;

case 17:
this.state = 20;
// A pack number of zero means no pack was chosen. It is forced to pack 1 so the list lookups below,
// which use packnumber-1, do not read index -1.
if (mostCurrent._starter._packnumber==0) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
mostCurrent._starter._packnumber = (int) (1);
Common.ToastMessageShow(BA.ObjectToCharSequence("O pacote não foi carregado corretamente!\nRetorne para a tela anterior e abra-o novamente.\nDúvidas? Contate nosso suporte."),Common.True);
break;

// Pack numbers start at 1 and the lists at 0, so pack 3 reads index 2 of typeslist and sizeslist.
case 20:
this.state = 21;
_packid = BA.NumberToString(mostCurrent._starter._packnumber);
_packname = BA.ObjectToString(mostCurrent._starter._typeslist.Get((int) (mostCurrent._starter._packnumber-1)));
mostCurrent._lbtipo2.setText(BA.ObjectToCharSequence(_packname));
_numbers = new String[(int) (0)];
Arrays.fill(_numbers,"");
// The sizes entry is comma-separated and element 1 is the sticker count. For example "x,30" shows
// "x  -  30 figurinhas", sets _tot to 30 and _packlastindex to 29. An entry with fewer than two
// parts cannot be indexed this way.
_numbers = Regex.Split(",",BA.ObjectToString(mostCurrent._starter._sizeslist.Get((int) (mostCurrent._starter._packnumber-1))));
mostCurrent._lbinfo2.setText(BA.ObjectToCharSequence(_numbers[(int) (0)]+"  -  "+_numbers[(int) (1)]+" figurinhas"));
mostCurrent._ivtray.setBitmap((Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),BA.NumberToString(mostCurrent._starter._packnumber)+"/tray_1.png",mostCurrent._ivtray.getWidth(),mostCurrent._ivtray.getHeight(),Common.True).getObject()));
mostCurrent._ivstkfundo.setVisible(Common.False);
mostCurrent._ivstkfundo.setBitmap((Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),BA.NumberToString(mostCurrent._starter._packnumber)+"/tray_1.png",mostCurrent._ivstkfundo.getWidth(),mostCurrent._ivstkfundo.getHeight(),Common.True).getObject()));
mostCurrent._ivstkfundo.SetVisibleAnimated((int) (300),Common.True);
// This dialog stays up until state 40 hides it.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando pacote..."));
// The count is parsed as a double and then cut to an int, so "30" and "30.0" both give 30.
_tot = (int)(Double.parseDouble(_numbers[(int) (1)]));
_packlastindex = (int) (_tot-1);
break;

// If the shared folder exists, every file it lists is deleted before the new pack is copied in, so
// files from another pack do not remain.
case 21:
this.state = 32;
if (File.Exists(mostCurrent._starter._fileprovider._sharedfolder,"")) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
_lstdir = new List();
_lstdir = File.ListFiles(mostCurrent._starter._fileprovider._sharedfolder);
break;

case 24:
this.state = 31;
if (_lstdir.getSize()>0) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
break;

// States 37, 29 and 38 form a loop with i from 0 to size minus 1. Each pass deletes one listed
// name.
case 27:
this.state = 30;
step65 = 1;
limit65 = (int) (_lstdir.getSize()-1);
_i = (int) (0) ;
this.state = 37;
break;

case 29:
this.state = 38;
File.Delete(mostCurrent._starter._fileprovider._sharedfolder,BA.ObjectToString(_lstdir.Get(_i)));
break;

case 30:
this.state = 31;
break;

case 31:
this.state = 32;
break;

// Copies assets file n/n.zip into the shared folder, sets the decryption string from starter's
// configtext2, then starts UnZip into the same folder. The outcome is reported through
// Arc_ZipResult.
case 32:
this.state = 33;
File.Copy(File.getDirAssets(),BA.NumberToString(mostCurrent._starter._packnumber)+"/"+BA.NumberToString(mostCurrent._starter._packnumber)+".zip",mostCurrent._starter._fileprovider._sharedfolder,BA.NumberToString(mostCurrent._starter._packnumber)+".zip");
mostCurrent._archiver.DecryptZipWithString(mostCurrent._starter._configtext2);
_zipname = BA.NumberToString(mostCurrent._starter._packnumber)+".zip";
mostCurrent._archiver.UnZip(processBA,File.Combine(mostCurrent._starter._fileprovider._sharedfolder,_zipname),mostCurrent._starter._fileprovider._sharedfolder,"Arc");
break;

// While the archiver's result code equals 1, states 35 and 39 sleep 0 ms, which gives control back
// to the message loop, and then check again. Any other code moves on.
case 33:
this.state = 36;
if (mostCurrent._archiver.getZipResultCode()==1) { 
this.state = 35;
}
break;

case 35:
this.state = 33;
Common.Sleep(processBA,this,(int) (0));
this.state = 39;
return;

// A further 100 ms sleep comes before the grid is filled in state 40.
case 36:
this.state = -1;
Common.Sleep(processBA,this,(int) (100));
this.state = 40;
return;

case 37:
this.state = 30;
if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) this.state = 29;
break;

case 38:
this.state = 37;
_i = _i + 0 + step65;
break;

case 39:
this.state = 33;
break;

// _preencherstickers returns at its first wait, so the progress dialog closes while the copy and
// grid filling continue on later turns.
case 40:
this.state = -1;
_preencherstickers(mostCurrent._starter._packnumber,_packlastindex);
Common.ProgressDialogHide();
break;

default:
break;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Pauses only the banners that were initialized, since the ad setup in activity_create can be
 * skipped.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._adview1.IsInitialized()) { 
mostCurrent._adview1.Pause();
 };
if (mostCurrent._adview2.IsInitialized()) { 
mostCurrent._adview2.Pause();
 };
if (_userclosed) { 
// This stores the elapsed milliseconds since starter._pageloadtime, cut to an int. It runs only when
// the user closes the screen, not on a plain pause.
mostCurrent._starter._elapsedtime = (int) (DateTime.getNow()-mostCurrent._starter._pageloadtime);
 };
return "";
}
/**
 * Any key first closes an open share panel and is consumed. Otherwise back shows the interstitial
 * if it is ready, finishes with the slide animation, and is consumed. Other keys return false and
 * reach the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (mostCurrent._pcompartilha.getVisible()) { 
mostCurrent._pcompartilha.SetVisibleAnimated((int) (200),Common.False);
return Common.True;
 };
if (_keycode == KeyCodes.KEYCODE_BACK) {
_showinterstitial();
mostCurrent._activity.Finish();
mostCurrent._utils._overrideactivityanimation(mostCurrent.activityBA,mostCurrent._utils._animation_left_right,mostCurrent._utils._animation_left_right1);
return Common.True;
}
return Common.False;
}
public static void  _btnwhatsstk_click() throws Exception{
ResumableSub_btnWhatsStk_Click rsub = new ResumableSub_btnWhatsStk_Click(null);
rsub.resume(processBA, null);
}
/**
 * If starter's fl_v is set, EnviarStickers runs and this sub ends. Otherwise, without a connection
 * it shows a message box and waits for it. After that only a developer device goes on to
 * PremiadoCompleto, while other devices stop. With a connection it goes straight to
 * PremiadoCompleto.
 */
public static class ResumableSub_btnWhatsStk_Click extends BA.ResumableSub {
public ResumableSub_btnWhatsStk_Click(br.com.as2.aplicativos.daystickers.sticker2 parent) {
this.parent = parent;
}
br.com.as2.aplicativos.daystickers.sticker2 parent;
CSBuilder _cs = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
if (mostCurrent._starter._fl_v) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_enviarstickers();
return;

case 4:
this.state = 5;
_cs = new CSBuilder();
break;

case 5:
this.state = 12;
if (!mostCurrent._funcoes._isconnected(mostCurrent.activityBA)) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
_cs.Initialize().Append(BA.ObjectToCharSequence("Sem conexão com a internet!")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Ative para continuar...")).PopAll();
Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Sem conexão"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),processBA,Common.True);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 13;
return;

case 13:
this.state = 8;
// The button answer is stored but not used for the decision that follows.
_result = (Integer) result[0];
break;

case 8:
this.state = 11;
if (Common.Not(mostCurrent._funcoes._check_device_developer(mostCurrent.activityBA))) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
return;

case 11:
this.state = 12;
break;

case 12:
this.state = -1;
_premiadocompleto();
break;

default:
break;
            }
        }
    }
}
public static void  _enviarstickers() throws Exception{
ResumableSub_EnviarStickers rsub = new ResumableSub_EnviarStickers(null);
rsub.resume(processBA, null);
}
/**
 * Builds the enable-pack intent with the pack id, provider authority and pack name, starts it for
 * a result, and waits for the ion_event raised when the result comes back.
 */
public static class ResumableSub_EnviarStickers extends BA.ResumableSub {
public ResumableSub_EnviarStickers(br.com.as2.aplicativos.daystickers.sticker2 parent) {
this.parent = parent;
}
br.com.as2.aplicativos.daystickers.sticker2 parent;
IntentWrapper _in = null;
String _pct = "";
String _methodname = "";
Object[] _args = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_in = new IntentWrapper();
_in.Initialize("com.whatsapp.intent.action.ENABLE_STICKER_PACK","");
_pct = BA.NumberToString(mostCurrent._starter._packnumber);
_in.PutExtra("sticker_pack_id",_pct);
// The analytics event name carries the pack number, for example "sticker_4", and is sent without a
// parameter map.
mostCurrent._starter._firebaseanalytics.SendEvent("sticker_"+BA.NumberToString(mostCurrent._starter._packnumber),(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(Common.Null)));
// The authority is the app's package name followed by ".stickercontentprovider". It must match the
// provider that serves the pack files.
_in.PutExtra("sticker_pack_authority",B4AApplication.getPackageName()+".stickercontentprovider");
_in.PutExtra("sticker_pack_name",mostCurrent._starter._typeslist.Get((int) (mostCurrent._starter._packnumber-1)));
// The read-permission flag lets the receiving app read the provider's files.
_in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
// _startintentforresult stores the event proxy in _ion before WaitFor starts listening for
// ion_event.
_startintentforresult(_in);
Common.WaitFor("ion_event", processBA, this, null);
this.state = 1;
return;

// result holds the method name and argument array of the event. After logging, the screen shows
// the interstitial if it is ready and closes.
case 1:
this.state = -1;
_methodname = (String) result[0];
_args = (Object[]) result[1];
// The wait takes the event in place of the plain ion_event sub, which logs the result's extras.
_ion_event(_methodname,_args);
_showinterstitial();
mostCurrent._activity.Finish();
mostCurrent._utils._overrideactivityanimation(mostCurrent.activityBA,mostCurrent._utils._animation_left_right,mostCurrent._utils._animation_left_right1);
break;

default:
break;
            }
        }
    }
}
/**
 * switchObjectToInt maps code 0 to case 0, code 2 to case 1, code 3 to case 2, and any other code,
 * including 1, to default. So code 2 logs the error and finishes, code 3 logs a cancel and
 * finishes, and code 0 only logs.
 */
public static String  _arc_zipresult(int _ziprescode,String _errormsg) throws Exception{
Common.LogImpl("141549825","Archiver_ZipResult: "+BA.NumberToString(_ziprescode),0);
switch (BA.switchObjectToInt(_ziprescode,0,2,3)) {
case 0:
Common.LogImpl("141549828","OK",Colors.RGB((int) (0),(int) (140),(int) (0)));
 break;
case 1:
Common.LogImpl("141549832","ERROR / ErrorMsg="+_errormsg,Colors.Red);
mostCurrent._activity.Finish();
 break;
case 2:
Common.LogImpl("141549835","CANCELLED",Colors.Magenta);
mostCurrent._activity.Finish();
 break;
default:
Common.LogImpl("141549838","???",Colors.Cyan);
 break;
}
;
return "";
}
/**
 * Creates a fresh wrapper for every view and helper of this instance. It runs before
 * activity_create, whose LoadLayout then binds the view wrappers. It also resets the pack name,
 * id, last index and the banner flag.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlbacksticker = new PanelWrapper();
mostCurrent._gridstickers = new br.com.as2.aplicativos.daystickers.grid();
mostCurrent._pcontent = new PanelWrapper();
mostCurrent._pnlab = new PanelWrapper();
mostCurrent._actionbar = new br.com.as2.aplicativos.daystickers.clsactionbar();
mostCurrent._btnwhatsstk = new ButtonWrapper();
mostCurrent._ivtray = new ImageViewWrapper();
mostCurrent._stickercommander = new StickerCommander();
_packname = "";
_packid = "";
_url_app = "https://play.google.com/store/apps/details?id=br.com.as2.aplicativos.daystickers";
_nome_app = "Figurinhas de Bom Dia";
mostCurrent._adview1 = new AdViewWrapper();
mostCurrent._adview2 = new AdViewWrapper();
_ban2_carregado = false;
mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._pbanner2 = new PanelWrapper();
mostCurrent._pbanner3 = new PanelWrapper();
mostCurrent._pb1 = new ProgressBarWrapper();
mostCurrent._lbanuncio = new LabelWrapper();
mostCurrent._lbinfo2 = new LabelWrapper();
mostCurrent._lbtipo2 = new LabelWrapper();
mostCurrent._pnlheader = new PanelWrapper();
mostCurrent._lbclique = new LabelWrapper();
mostCurrent._pcompartilha = new PanelWrapper();
mostCurrent._ivcartao = new ImageViewWrapper();
mostCurrent._lbinfocartao = new LabelWrapper();
mostCurrent._lbalteracartao = new LabelWrapper();
mostCurrent._pcartao = new PanelWrapper();
_id_stk = "";
mostCurrent._btnwhats = new ButtonWrapper();
mostCurrent._btninsta = new ButtonWrapper();
mostCurrent._btnface = new ButtonWrapper();
mostCurrent._btntwitter = new ButtonWrapper();
mostCurrent._btnshare2 = new ButtonWrapper();
mostCurrent._btntelegram = new ButtonWrapper();
mostCurrent._pnlsticker1 = new PanelWrapper();
mostCurrent._adsize = new br.com.as2.aplicativos.daystickers.starter._adsize();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._pnlbtnwhats = new PanelWrapper();
mostCurrent._pinfo = new PanelWrapper();
mostCurrent._pnlbotoes2 = new PanelWrapper();
mostCurrent._archiver = new ArchiverPlusZip();
_packlastindex = (int) (0);
mostCurrent._ivstkfundo = new ImageViewWrapper();
return "";
}
/**
 * Closes the share panel with a 200 ms fade if it is open.
 */
public static String  _btnfechar2_click() throws Exception{
if (mostCurrent._pcompartilha.getVisible()) { 
mostCurrent._pcompartilha.SetVisibleAnimated((int) (200),Common.False);
 };
return "";
}
/**
 * Each share button first writes a snapshot of the card panel to cartaomensagem.jpg in the shared
 * folder. The share intents attach that file through the provider URI.
 */
public static String  _btnwhats_click() throws Exception{
_savecardimage(mostCurrent._starter._fileprovider._sharedfolder,"cartaomensagem.jpg");
_postwhatsapp();
return "";
}
public static String  _btninsta_click() throws Exception{
_savecardimage(mostCurrent._starter._fileprovider._sharedfolder,"cartaomensagem.jpg");
_shareinstagram();
return "";
}
public static String  _btnface_click() throws Exception{
_savecardimage(mostCurrent._starter._fileprovider._sharedfolder,"cartaomensagem.jpg");
_sharefacebook();
return "";
}
public static String  _btnshare2_click() throws Exception{
_savecardimage(mostCurrent._starter._fileprovider._sharedfolder,"cartaomensagem.jpg");
_sharegeneric();
return "";
}
/**
 * Sends the card to the one package set below. If no activity can take the intent, StartActivity
 * throws and a toast is shown. The analytics event with the tapped sticker is sent either way.
 */
public static String  _btntelegram_click() throws Exception{
IntentWrapper _intent3 = null;
_savecardimage(mostCurrent._starter._fileprovider._sharedfolder,"cartaomensagem.jpg");
_intent3 = new IntentWrapper();
_intent3.Initialize("android.intent.action.SEND","");
_intent3.SetType("image/*");
_intent3.PutExtra("android.intent.extra.STREAM",mostCurrent._starter._fileprovider._geturiobject("cartaomensagem.jpg"));
_intent3.SetPackage("org.telegram.messenger");
try {
Common.StartActivity(processBA,(Object)(_intent3.getObject()));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.ToastMessageShow(BA.ObjectToCharSequence("Telegram não disponível!"),Common.False);
 };
mostCurrent._starter._firebaseanalytics.SendEvent("PostTelegram",Common.createMap(new Object[]{(Object)("fig"),(Object)(_id_stk)}));
return "";
}
public static String  _btntwitter_click() throws Exception{
_savecardimage(mostCurrent._starter._fileprovider._sharedfolder,"cartaomensagem.jpg");
_sharetwitter();
return "";
}
/**
 * Resumes only the banners that were initialized. This runs on every resume after the first
 * layout.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._adview1.IsInitialized()) { 
mostCurrent._adview1.Resume();
 };
if (mostCurrent._adview2.IsInitialized()) { 
mostCurrent._adview2.Resume();
 };
return "";
}
public static String  _lbclique_click() throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence("Clique na figurinha para compartilhar!"),Common.False);
return "";
}
public static String  _pcompartilha_click() throws Exception{
if (mostCurrent._pcompartilha.getVisible()) { 
mostCurrent._pcompartilha.SetVisibleAnimated((int) (200),Common.False);
 };
return "";
}
public static String  _pcompartilha_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Ad failures are logged only while connected, so failures while offline stay silent.
 */
public static String  _adv1_failedtoreceivead(String _errorcode) throws Exception{
if (mostCurrent._funcoes._isconnected(mostCurrent.activityBA)) { 
Common.LogImpl("142467332","Adv1 failed: "+mostCurrent._funcoes._describeaderror(mostCurrent.activityBA,_errorcode),0);
 };
return "";
}
public static String  _adv1_adscreendismissed() throws Exception{
return "";
}
public static String  _adv1_receivead() throws Exception{
if (mostCurrent._funcoes._isconnected(mostCurrent.activityBA)) { 
Common.LogImpl("142532866","Adv1 received ",0);
 };
return "";
}
public static String  _adv2_failedtoreceivead(String _errorcode) throws Exception{
if (mostCurrent._funcoes._isconnected(mostCurrent.activityBA)) { 
Common.LogImpl("142663940","Adv2 failed: "+mostCurrent._funcoes._describeaderror(mostCurrent.activityBA,_errorcode),0);
 };
return "";
}
public static String  _adv2_adscreendismissed() throws Exception{
return "";
}
public static String  _adv2_receivead() throws Exception{
if (mostCurrent._funcoes._isconnected(mostCurrent.activityBA)) { 
Common.LogImpl("142729474","Adv2 received ",0);
 };
return "";
}
/**
 * When fl_v is false and the interstitial is initialized, it reloads the interstitial. Then it
 * always shows a toast, sleeps 100 ms and starts EnviarStickers.
 */
public static void  _premiadocompleto() throws Exception{
ResumableSub_PremiadoCompleto rsub = new ResumableSub_PremiadoCompleto(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_PremiadoCompleto extends BA.ResumableSub {
public ResumableSub_PremiadoCompleto(br.com.as2.aplicativos.daystickers.sticker2 parent) {
this.parent = parent;
}
br.com.as2.aplicativos.daystickers.sticker2 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 10;
if (!mostCurrent._starter._fl_v) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
if (mostCurrent._interstitialad.IsInitialized()) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
break;

case 9:
this.state = 10;
break;

case 10:
this.state = -1;
Common.ToastMessageShow(BA.ObjectToCharSequence("Instale o pacote!"),Common.False);
Common.Sleep(processBA,this,(int) (100));
this.state = 11;
return;

case 11:
this.state = -1;
_enviarstickers();
break;

default:
break;
            }
        }
    }
}
public static String  _mwadi2_receivead() throws Exception{
Common.LogImpl("143057153","mwadi2 received",0);
return "";
}
/**
 * The error text is described before the connection check, but it is logged only while connected.
 */
public static String  _mwadi2_adfailedtoload(String _errorcode) throws Exception{
String _error2 = "";
_error2 = mostCurrent._funcoes._describeaderror(mostCurrent.activityBA,_errorcode);
if (mostCurrent._funcoes._isconnected(mostCurrent.activityBA)) { 
Common.LogImpl("142860549","mwadi2 failed code : "+_error2,0);
 };
return "";
}
public static String  _mwadi2_adloaded() throws Exception{
Common.LogImpl("142991617","mwadi2 loaded",0);
return "";
}
/**
 * Empty sub for the msgbox_result event. The WaitFor calls in the resumable subs take that event
 * and read the button from result.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Empty sub for the complete event, which PreencherStickers waits for after its async copy.
 */
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Reloads the interstitial after it is closed, so a later _showinterstitial can find it ready.
 */
public static String  _mwadi2_adclosed() throws Exception{
if (mostCurrent._interstitialad.IsInitialized()) { 
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
 };
return "";
}
/**
 * Adds a back-arrow button that raises Home_Click, visible and fading in over 1 ms. The title is
 * moved right by the action bar panel's height and styled bold black with a white shadow.
 */
public static String  _create_actionbar() throws Exception{
byte _flags = 0;
short _animationmillis = 0;
_flags = (byte) (clsactionbar.BUTTON_VISIBLE|clsactionbar.BUTTON_FADE_IN);
_animationmillis = (short) (1);
mostCurrent._actionbar._addbutton((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"ic_arrow_left_black_24dp.png").getObject()),"",_flags,_animationmillis,"Home_Click","",(int) (0));
mostCurrent._actionbar._lbltitle.setLeft(mostCurrent._actionbar._getpanel().getHeight());
mostCurrent._actionbar._lbltitle.setText(BA.ObjectToCharSequence("Detalhes de Stickers"));
mostCurrent._actionbar._lbltitle.setTextColor(Colors.Black);
mostCurrent._actionbar._lbltitle.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._actionbar._lbltitle.setTextSize((float) (19));
mostCurrent._funcoes._setviewshadow(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._actionbar._lbltitle.getObject())),(float) (2),(float) (1),(float) (1),Colors.White);
return "";
}
/**
 * Same exit path as the back key: interstitial if it is ready, finish, then the slide animation.
 */
public static String  _home_click(br.com.as2.aplicativos.daystickers.clsactionbar _view,B4XViewWrapper _arrow) throws Exception{
_showinterstitial();
mostCurrent._activity.Finish();
mostCurrent._utils._overrideactivityanimation(mostCurrent.activityBA,mostCurrent._utils._animation_left_right,mostCurrent._utils._animation_left_right1);
return "";
}
/**
 * _args[1] is cast to the returned Intent. When it is null nothing is logged. Otherwise all extras
 * are logged, plus any validation_error extra. It always returns Null.
 */
public static Object  _ion_event(String _methodname,Object[] _args) throws Exception{
IntentWrapper _in = null;
if (_args[1] != null) {
_in = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_args[1]));
Common.LogImpl("142008580","ExtrasToString: "+_in.ExtrasToString(),0);
if (_in.HasExtra("validation_error")) {
Common.LogImpl("142008584","Validation-Error: "+Common.SmartStringFormatter("",BA.ObjectToString(_in.GetExtra("validation_error"))),0);
 };
 };
return Common.Null;
}
public static void  _preencherstickers(int _pct,int _totf) throws Exception{
ResumableSub_PreencherStickers rsub = new ResumableSub_PreencherStickers(null,_pct,_totf);
rsub.resume(processBA, null);
}
/**
 * Copies the tray icon asynchronously and shows it. It then recreates the pack, deleting any
 * existing pack with the same id, and copies stickers 1 to 3 from the pack's asset folder. Finally
 * it adds each sticker file from the shared folder to both the grid and the pack.
 */
public static class ResumableSub_PreencherStickers extends BA.ResumableSub {
public ResumableSub_PreencherStickers(br.com.as2.aplicativos.daystickers.sticker2 parent,int _pct,int _totf) {
this.parent = parent;
this._pct = _pct;
this._totf = _totf;
}
br.com.as2.aplicativos.daystickers.sticker2 parent;
int _pct;
int _totf;
CanvasWrapper.BitmapWrapper _bmp = null;
String _nome_fig = "";
String _nome_tray = "";
boolean _success = false;
B4XViewWrapper.B4XBitmapWrapper _img = null;
int step17;
int limit17;
int step22;
int limit22;
int _i = 0;
int _id_arq = 0;
int _id_arq2 = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_bmp = new CanvasWrapper.BitmapWrapper();
_nome_fig = "";
_nome_tray = "tray_1.png";
mostCurrent._ivstkfundo.SetVisibleAnimated((int) (300),Common.False);
// CopyAsync raises complete when the copy ends, and the sub resumes at state 18 with the success
// flag in result.
Common.WaitFor("complete", processBA, this, File.CopyAsync(processBA,File.getDirAssets(),BA.NumberToString(_pct)+"/"+_nome_tray,mostCurrent._starter._fileprovider._sharedfolder,_nome_tray));
this.state = 18;
return;

case 18:
this.state = 1;
_success = (Boolean) result[0];
_img = new B4XViewWrapper.B4XBitmapWrapper();
_img = mostCurrent._xui.LoadBitmapResize(mostCurrent._starter._fileprovider._sharedfolder,_nome_tray,mostCurrent._ivtray.getWidth(),mostCurrent._ivtray.getHeight(),Common.True);
mostCurrent._ivtray.setBitmap(_img.getObject());
break;

case 1:
this.state = 6;
// A pack with the same id is deleted first, so CreatePack always starts with an empty pack.
if (mostCurrent._stickercommander.StickerPackExists(processBA,_packid)) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
Common.LogImpl("141943068","Pack already exists.",0);
mostCurrent._stickercommander.DeletePack(processBA,_packid);
Common.LogImpl("141943070","Pack DELETED.",0);
break;

case 5:
this.state = 6;
Common.LogImpl("141943072","Pack NOT exist.",0);
break;

case 6:
this.state = 7;
mostCurrent._stickercommander.CreatePack(processBA,_packname,_nome_app,(Uri)(mostCurrent._starter._fileprovider._geturiobject(_nome_tray)),_packid,Common.False,"1",_url_app,Common.False);
mostCurrent._gridstickers._initialize(mostCurrent.activityBA,sticker2.getObject(),mostCurrent._pcontent,(int) (3),Common.DipToCurrent((int) (10)),14,Colors.RGB((int) (90),(int) (90),(int) (90)),Colors.White,Common.DipToCurrent((int) (2)),Common.True);
break;

// The loop runs i from 0 to 2, copying 1.webp, 2.webp and 3.webp from assets folder pct into the
// shared folder and overwriting the copies from the unzip.
case 7:
this.state = 10;
step17 = 1;
limit17 = (int) (2);
_i = (int) (0) ;
this.state = 19;
break;

case 19:
this.state = 10;
if ((step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17)) this.state = 9;
break;

case 9:
this.state = 20;
_id_arq = (int) (_i+1);
_nome_fig = BA.NumberToString(_id_arq)+".webp";
File.Copy(File.getDirAssets(),BA.NumberToString(_pct)+"/"+_nome_fig,mostCurrent._starter._fileprovider._sharedfolder,_nome_fig);
break;

case 20:
this.state = 19;
_i = _i + 0 + step17;
break;

// The loop runs i from 0 to _totf inclusive and loads file i+1. For example, 30 stickers give
// _totf 29, so 30 passes read 1.webp to 30.webp.
case 10:
this.state = 17;
step22 = 1;
limit22 = _totf;
_i = (int) (0) ;
this.state = 21;
break;

case 21:
this.state = 17;
if ((step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22)) this.state = 12;
break;

case 12:
this.state = 13;
_id_arq2 = (int) (_i+1);
_nome_fig = BA.NumberToString(_id_arq2)+".webp";
_bmp.Initialize(mostCurrent._starter._fileprovider._sharedfolder,_nome_fig);
break;

case 13:
this.state = 16;
// Only an initialized bitmap is added to the grid and the pack. The index still advances when it
// is not initialized.
if (_bmp.IsInitialized()) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
mostCurrent._gridstickers._additem(_i,"","",_bmp);
mostCurrent._stickercommander.AddStickerToPack(processBA,(Uri)(mostCurrent._starter._fileprovider._geturiobject(_nome_fig)),_packid);
// Divides as a double so the progress is not cut to 0. For example, i 14 of 29 gives 48, and the
// last pass gives 100.
mostCurrent._pb1.setProgress((int) (_i/(double)_totf*100));
// The 20 ms sleep lets the UI redraw between stickers, so the grid and the progress bar grow
// visibly.
Common.Sleep(processBA,this,(int) (20));
this.state = 23;
return;

case 23:
this.state = 16;
break;

case 16:
this.state = 22;
break;

case 22:
this.state = 21;
_i = _i + 0 + step22;
break;

// The send-to-app button appears only after every sticker has been added.
case 17:
this.state = -1;
mostCurrent._btnwhatsstk.SetVisibleAnimated((int) (800),Common.True);
break;

default:
break;
            }
        }
    }
}
/**
 * value is the 0-based grid index, and adding 1 gives the file number. For example, value 4 sets
 * _id_stk to "5" and loads 5.webp.
 */
public static String  _grid_itemclick(Object _pposition,Object _value) throws Exception{
_id_stk = BA.NumberToString(BA.ObjectToNumber(_value)+1);
try {
// If loading fails, a toast is shown but the share panel still opens, showing the card's previous
// image.
mostCurrent._ivcartao.setBitmap((Bitmap)(Common.LoadBitmapSample(mostCurrent._starter._fileprovider._sharedfolder,_id_stk+".webp",Common.DipToCurrent((int) (300)),Common.DipToCurrent((int) (300))).getObject()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
Common.LogImpl("143122697",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao carregar imagem!\nRetorne para a tela principal e abra novamente o pacote.\nDúvidas? Contate nosso suporte."),Common.True);
 };
_abrecompartilhamento();
return "";
}
public static void  _abrecompartilhamento() throws Exception{
ResumableSub_AbreCompartilhamento rsub = new ResumableSub_AbreCompartilhamento(null);
rsub.resume(processBA, null);
}
/**
 * When fl_v is false, it logs on developer devices and loads the second banner on the first call
 * only. It then hides all six share buttons, shows the dimmed panel and reveals the buttons one
 * after another.
 */
public static class ResumableSub_AbreCompartilhamento extends BA.ResumableSub {
public ResumableSub_AbreCompartilhamento(br.com.as2.aplicativos.daystickers.sticker2 parent) {
this.parent = parent;
}
br.com.as2.aplicativos.daystickers.sticker2 parent;
int _tempo = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 24;
if (!mostCurrent._starter._fl_v) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
if (mostCurrent._funcoes._check_device_developer(mostCurrent.activityBA)) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
Common.LogImpl("143188228",BA.ObjectToString(mostCurrent._adview2.IsInitialized()),0);
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 23;
if (mostCurrent._adview2.IsInitialized()) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
if (mostCurrent._funcoes._check_device_developer(mostCurrent.activityBA)) { 
this.state = 15;
}
break;

case 15:
this.state = 18;
Common.LogImpl("143188230","ban2_carregado: "+BA.ObjectToString(_ban2_carregado),0);
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 22;
if (!_ban2_carregado) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
mostCurrent._adview2.LoadAd();
_ban2_carregado = Common.True;
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 24;
break;

case 24:
this.state = 25;
mostCurrent._btnwhats.setVisible(Common.False);
mostCurrent._btninsta.setVisible(Common.False);
mostCurrent._btntelegram.setVisible(Common.False);
mostCurrent._btnface.setVisible(Common.False);
mostCurrent._btntwitter.setVisible(Common.False);
mostCurrent._btnshare2.setVisible(Common.False);
mostCurrent._pcompartilha.setColor(Colors.ARGB((int) (180),(int) (60),(int) (60),(int) (60)));
mostCurrent._pcompartilha.setLeft((int) (0));
mostCurrent._pcompartilha.SetVisibleAnimated((int) (200),Common.True);
// The pause between buttons is 200 ms, or 50 ms when fl_v is set. Each fade also lasts 120 ms
// longer than the one before, from 120 up to 720 ms.
_tempo = (int) (200);
break;

case 25:
this.state = 28;
if (mostCurrent._starter._fl_v) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
_tempo = (int) (50);
break;

case 28:
this.state = -1;
Common.Sleep(processBA,this,_tempo);
this.state = 29;
return;

case 29:
this.state = -1;
mostCurrent._btnwhats.SetVisibleAnimated((int) (120),Common.True);
Common.Sleep(processBA,this,_tempo);
this.state = 30;
return;

case 30:
this.state = -1;
mostCurrent._btninsta.SetVisibleAnimated((int) (240),Common.True);
Common.Sleep(processBA,this,_tempo);
this.state = 31;
return;

case 31:
this.state = -1;
mostCurrent._btntelegram.SetVisibleAnimated((int) (360),Common.True);
Common.Sleep(processBA,this,_tempo);
this.state = 32;
return;

case 32:
this.state = -1;
mostCurrent._btnface.SetVisibleAnimated((int) (480),Common.True);
Common.Sleep(processBA,this,_tempo);
this.state = 33;
return;

case 33:
this.state = -1;
mostCurrent._btntwitter.SetVisibleAnimated((int) (600),Common.True);
Common.Sleep(processBA,this,_tempo);
this.state = 34;
return;

case 34:
this.state = -1;
mostCurrent._btnshare2.SetVisibleAnimated((int) (720),Common.True);
break;

default:
break;
            }
        }
    }
}
/**
 * Snapshots the card panel and writes it as JPEG at quality 90, replacing the file. An
 * uninitialized snapshot returns without writing. A write error is logged and shown as a toast.
 */
public static String  _savecardimage(String _dir,String _filename) throws Exception{
B4XViewWrapper _card = null;
CanvasWrapper.BitmapWrapper _snapshot = null;
File.OutputStreamWrapper _out = null;
_card = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._pcartao.getObject());
_snapshot = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_card.Snapshot().getObject()));
if (!_snapshot.IsInitialized()) {
return "";
 };
try {
_out = File.OpenOutput(_dir,_filename,Common.False);
_snapshot.WriteToStream(_out.getObject(),(int) (90),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
Common.LogImpl("143253771",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao gravar imagem do cartão!"),Common.False);
 };
return "";
}
/**
 * Uses reflection to read this class's static processBA field, taking the class name from
 * getObject.
 */
public static Object  _getba() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
// getObject() renders as "class <name>", so the prefix is cut off to get the class name
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring((int) (6)));
return _jo.GetField("processBA");
}
/**
 * Creates an IOnActivityResult proxy with the ion prefix and passes it to processBA's
 * startActivityForResult. The result then arrives as the ion_event that EnviarStickers waits for.
 */
public static String  _startintentforresult(IntentWrapper _intent) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
_ion = _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{_ion,_intent.getObject()});
return "";
}
/**
 * Queries the activities that handle an image SEND. It picks the first whose name begins with the
 * 21-character package prefix compared below and contains ShareHandlerActivity. With no match the
 * component stays an empty string.
 */
public static String  _shareinstagram() throws Exception{
IntentWrapper _inst = null;
BA.IterableList _activities = null;
String _cn = "";
int _i = 0;
_inst = new IntentWrapper();
_inst.Initialize("android.intent.action.SEND","");
_inst.SetType("image/*");
_inst.PutExtra("android.intent.extra.STREAM",mostCurrent._starter._fileprovider._geturiobject("cartaomensagem.jpg"));
_activities = new PackageManagerWrapper().QueryIntentActivities(_inst.getObject());
_cn = "";
for (_i = 0; _i < _activities.getSize(); _i++) {
String _candidate = BA.ObjectToString(_activities.Get(_i));
if (_candidate.substring((int) (0),(int) (21)).equals("com.instagram.android") && _candidate.contains("ShareHandlerActivity")) {
_cn = _candidate;
break;
 };
}
_inst.SetComponent(_cn);
try {
Common.StartActivity(processBA,(Object)(_inst.getObject()));
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto não disponível!\nContate nosso suporte."),Common.False);
 };
mostCurrent._starter._firebaseanalytics.SendEvent("PostInstagram",Common.createMap(new Object[]{(Object)("fig"),(Object)(_id_stk)}));
return "";
}
/**
 * Shows the interstitial only when fl_v is false and an ad has finished loading. Otherwise it does
 * nothing, so the callers simply close the screen.
 */
public static String  _showinterstitial() throws Exception{
if (Common.Not(mostCurrent._starter._fl_v) && mostCurrent._interstitialad.getReady()) { 
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
mostCurrent._utils._overrideactivityanimation(mostCurrent.activityBA,mostCurrent._utils._animation_left_right,mostCurrent._utils._animation_left_right1);
 };
return "";
}
/**
 * Starts from a fixed component name. The loop replaces it with the first queried handler that
 * begins with the 20-character prefix compared below. The card URI is added only after that
 * choice.
 */
public static String  _sharefacebook() throws Exception{
PackageManagerWrapper _pm = null;
IntentWrapper _fb = null;
BA.IterableList _activities = null;
int _i = 0;
String _cn = "";
_pm = new PackageManagerWrapper();
_fb = new IntentWrapper();
_fb.Initialize("android.intent.action.SEND","");
_fb.SetType("image/jpg");
_activities = _pm.QueryIntentActivities(_fb.getObject());
_cn = "com.facebook.katana/com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";
for (_i = 0; _i < _activities.getSize(); _i++) {
String _candidate = BA.ObjectToString(_activities.Get(_i));
if (_candidate.substring((int) (0),(int) (20)).equals("com.facebook.katana/")) {
_cn = _candidate;
Common.LogImpl("143581452","cn: "+_cn,0);
break;
 };
}
_fb.PutExtra("android.intent.extra.TEXT","");
_fb.SetComponent(_cn);
_fb.PutExtra("android.intent.extra.STREAM",mostCurrent._starter._fileprovider._geturiobject("cartaomensagem.jpg"));
try {
Common.StartActivity(processBA,(Object)(_fb.getObject()));
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
Common.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível compartilhar diretamente via Facebook!\nTente o botão Compartilhar."),Common.True);
 };
mostCurrent._starter._firebaseanalytics.SendEvent("PostFacebook",Common.createMap(new Object[]{(Object)("fig"),(Object)(_id_stk)}));
return "";
}
/**
 * Sends the card without choosing a package, so the system decides which handler receives the
 * intent.
 */
public static String  _sharegeneric() throws Exception{
IntentWrapper _intent2 = null;
_intent2 = new IntentWrapper();
_intent2.Initialize("android.intent.action.SEND","");
_intent2.SetType("image/*");
_intent2.SetComponent("");
_intent2.PutExtra("android.intent.extra.STREAM",mostCurrent._starter._fileprovider._geturiobject("cartaomensagem.jpg"));
try {
Common.StartActivity(processBA,(Object)(_intent2.getObject()));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.ToastMessageShow(BA.ObjectToCharSequence("Opção não disponível!"),Common.False);
 };
mostCurrent._starter._firebaseanalytics.SendEvent("PostShare",Common.createMap(new Object[]{(Object)("fig"),(Object)(_id_stk)}));
return "";
}
/**
 * Same pattern as the other shares, with a 19-character package prefix. An empty component is set
 * when nothing matches.
 */
public static String  _sharetwitter() throws Exception{
IntentWrapper _twitter = null;
BA.IterableList _activities = null;
int _i = 0;
String _cn = "";
_twitter = new IntentWrapper();
_twitter.Initialize("android.intent.action.SEND","");
_twitter.SetType("image/*");
_twitter.PutExtra("android.intent.extra.STREAM",mostCurrent._starter._fileprovider._geturiobject("cartaomensagem.jpg"));
_activities = new PackageManagerWrapper().QueryIntentActivities(_twitter.getObject());
_cn = "";
for (_i = 0; _i < _activities.getSize(); _i++) {
String _candidate = BA.ObjectToString(_activities.Get(_i));
if (_candidate.substring((int) (0),(int) (19)).equals("com.twitter.android")) {
_cn = _candidate;
break;
 };
}
_twitter.SetComponent(_cn);
try {
Common.StartActivity(processBA,(Object)(_twitter.getObject()));
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
Common.ToastMessageShow(BA.ObjectToCharSequence("Twitter não disponível!"),Common.False);
 };
mostCurrent._starter._firebaseanalytics.SendEvent("PostTwitter",Common.createMap(new Object[]{(Object)("fig"),(Object)(_id_stk)}));
return "";
}
public static void  _postwhatsapp() throws Exception{
ResumableSub_PostWhatsApp rsub = new ResumableSub_PostWhatsApp(null);
rsub.resume(processBA, null);
}
/**
 * If neither app check in funcoes passes, it asks whether to share elsewhere: yes runs
 * ShareGeneric and no ends the sub, with no analytics event on either path. Otherwise it picks the
 * first image SEND handler whose name begins with the 12-character prefix and starts it with the
 * card attached.
 */
public static class ResumableSub_PostWhatsApp extends BA.ResumableSub {
public ResumableSub_PostWhatsApp(br.com.as2.aplicativos.daystickers.sticker2 parent) {
this.parent = parent;
}
br.com.as2.aplicativos.daystickers.sticker2 parent;
BA.IterableList group16;
int groupLen16;
int index16;
String _filetosend = "";
PackageManagerWrapper _pm = null;
IntentWrapper _it = null;
int _result = 0;
String _wpptxt = "";
String _cn = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_filetosend = "cartaomensagem.jpg";
_pm = new PackageManagerWrapper();
_it = new IntentWrapper();
_it.Initialize("android.intent.action.SEND","");
_it.SetType("image/jpg");
break;

case 1:
this.state = 10;
if (!mostCurrent._funcoes._iswhatsappinstalled(mostCurrent.activityBA) && !mostCurrent._funcoes._iswhatsappbusinessinstalled(mostCurrent.activityBA)) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja utilizar outro aplicativo para compartilhamento?"),BA.ObjectToCharSequence("WhatsApp não encontrado!"),"Sim","","Não",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),processBA,Common.True);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 25;
return;

case 25:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
this.state = 9;
if (_result == DialogResponse.POSITIVE) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
_sharegeneric();
return;

case 8:
this.state = 9;
return;

case 9:
this.state = 10;
break;

case 10:
this.state = 11;
_wpptxt = "";
break;

case 11:
this.state = 18;
group16 = _pm.QueryIntentActivities(_it.getObject());
index16 = 0;
groupLen16 = group16.getSize();
this.state = 26;
break;

case 26:
this.state = 18;
if (index16 < groupLen16) {
this.state = 13;
_cn = BA.ObjectToString(group16.Get(index16));
}
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 17;
// Any handler whose name begins with these 12 characters matches, so the first such handler in
// query order is used.
if (_cn.substring((int) (0),(int) (12)).equals("com.whatsapp")) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
_wpptxt = _cn;
// Jumping straight to state 18 leaves the loop at the first match.
this.state = 18;
break;

case 17:
this.state = 27;
break;

case 27:
this.state = 26;
index16++;
break;

case 18:
this.state = 19;
_it.SetComponent(_wpptxt);
_it.PutExtra("android.intent.extra.STREAM",mostCurrent._starter._fileprovider._geturiobject(_filetosend));
break;

// Only StartActivity is guarded. If it throws, a toast is shown and the analytics event is still
// sent in state 24.
case 19:
this.state = 24;
this.catchState = 23;
this.state = 21;
break;

case 21:
this.state = 24;
this.catchState = 23;
Common.StartActivity(processBA,(Object)(_it.getObject()));
break;

case 23:
this.state = 24;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("Whatsapp não disponível!"),Common.False);
break;

case 24:
this.state = -1;
this.catchState = 0;
mostCurrent._starter._firebaseanalytics.SendEvent("PostWhatsApp",Common.createMap(new Object[]{(Object)("fig"),(Object)(_id_stk)}));
break;

default:
break;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
}
