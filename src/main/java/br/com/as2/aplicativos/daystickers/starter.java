/*
 * Runs the app's process-wide startup service. On its first creation it builds a shared BA
 * context, calls main's initializeProcessGlobals and registers this class's subs, then raises
 * service_create, which fills the static fields that other modules read: key-value store, billing
 * client, analytics, log buffer, type and size lists, and index map. Android lifecycle callbacks
 * become named events through processBA.raiseEvent, which finds the underscore methods at the end
 * of the class. A nested receiver forwards broadcasts into the service. Logcat output is kept in a
 * bounded buffer, and the error handler adds a stack trace to it before opening the error screen.
 */
package br.com.as2.aplicativos.daystickers;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.stickerbook.StickerContentProvider;

import java.lang.reflect.Method;

public class starter extends Service{
public static boolean _fl_v;
public static CanvasWrapper.BitmapWrapper _img_bmp;
public static boolean _recarrega_ad250;
public static RuntimePermissions _runtimepermissions;
public static keyvaluestore _keyvaluestore;
/**
 * Holds the most recent logcat text, capped by _logcat_logcatdata; _application_error adds the
 * stack trace at its end.
 */
public static StringBuilderWrapper _logbuffer;
public static String _configtext = "";
public static BillingClientWrapper _billingclient;
public static fileprovider _fileprovider;
public static String _deviceid = "";
public static FirebaseAnalyticsWrapper _firebaseanalytics;
public static int _pendingcount;
public static int _packnumber;
public static List _typeslist;
public static List _sizeslist;
public static int _elapsedtime;
public static int _pageloadtime;
public static String _comunicadotext = "";
public static String _comunicadobutton = "";
public static String _configtext2 = "";
/**
 * Maps a possibly out-of-range position onto a valid one, filled in _service_create.
 */
public static b4xorderedmap _indexmap;
public static B4XViewWrapper.XUI _xui;
public static Phone.LogCat _logcat;
/**
 * Set in onCreate; _service_start reaches serviceHelper through it, so it is only usable once the
 * service has been created.
 */
static starter mostCurrent;
/**
 * Shared by the whole process and created once; later onCreate calls reuse it and skip the
 * one-time setup.
 */
public static BA processBA;
private ServiceHelper serviceHelper;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public historico _historico = null;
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
     * Returns the class itself, the form that calls such as Common.StartActivity take to name a
     * component.
     */
    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The block below runs once per process, because processBA stays set after the first
        // creation.
        if (processBA == null) {
		processBA = new BA(this, null, null, "br.com.as2.aplicativos.daystickers", "br.com.as2.aplicativos.daystickers.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
		try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
			// Reflection keeps this class from referring to main directly; any failure is rethrown
			// unchecked, so service creation fails instead of continuing with uninitialized
			// globals.
			c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Fills processBA.htSubs from this class's methods, which handleStart and raiseEvent
		// depend on to find the service_* subs.
		processBA.loadHtSubs(this.getClass());
		ServiceHelper.init();
        }
        serviceHelper = new ServiceHelper(this);
        processBA.service = this;
   
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "br.com.as2.aplicativos.daystickers.starter", processBA, serviceHelper, Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // Runs any starts that onStartCommand queued while creation was still pending.
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
        // The older onStart entry point is routed through onStartCommand, so both paths share the
        // same ready check.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // When the helper reports the starter is ready, it takes the runnable that calls
        // handleStart, and the true branch has nothing left to do.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
            // the starter is not ready yet: run the create event and the start once layouts are done
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
        BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        // START_NOT_STICKY below is Android's signal not to recreate the service after the system
        // kills it.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    /**
     * Raises service_start only if such a sub was registered, passing the start intent wrapped
     * when the sub declares parameters; _service_start takes an IntentWrapper, so that branch is
     * the one used here.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, serviceHelper, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        // Only logs; no destroy event is raised, so _service_destroy is not reached from this
        // callback.
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
	public IBinder onBind(android.content.Intent intent) {
		return null;
	}

/**
 * Exposes StickerContentProvider under a class nested in starter, adding nothing to it.
 */
public static class MyContentProvider extends StickerContentProvider {}

/**
 * Plain record of a width, a height and a native object; Initialize sets IsInitialized, a fresh
 * Object and zero sizes.
 */
public static class _adsize{
public boolean IsInitialized;
public Object Native;
public int Width;
public int Height;
public void Initialize() {
IsInitialized = true;
Native = new Object();
Width = 0;
Height = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

/**
 * Turns any broadcast into a start of this service, attaching the received intent as the extra
 * b4a_internal_intent; a null intent starts the service with no extra.
 */
public static class starter_BR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (starter) OnReceive **");
        Intent serviceIntent = new Intent(context, starter.class);
        if (intent != null) {
            serviceIntent.putExtra("b4a_internal_intent", intent);
        }
        ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, true, BA.class);
    }
}

/**
 * Logs the time and device info, pauses, then stops the logcat reader so that no later chunk lands
 * after the stack trace appended next; msgerro is started only once the buffer holds the trace.
 */
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
Common.LogImpl("","Time error: "+Common.SmartStringFormatter("time",DateTime.getNow()),0);
funcoes._getdeviceinfo(starter.processBA);
// give the log reader a moment to collect the last lines
new JavaObject().InitializeStatic("java.lang.Thread").RunMethod("sleep",new Object[]{500L});
_logcat.LogCatStop();
_logbuffer.Append(_stacktrace);
Common.StartActivity(starter.processBA,msgerro.getObject());
return true;
}
public static String  _logcat_logcatdata(byte[] _buffer,int _length) throws Exception{
try {
_logbuffer.Append(Common.BytesToString(_buffer,0,_length,"utf8"));
// keep only the most recent part of the log
if (_logbuffer.getLength()>4000) { 
_logbuffer.Remove(0,_logbuffer.getLength()-3000);
 };
 }catch (Exception e20) {
			// A failing append is recorded, logged and shown as a toast rather than thrown back to
			// the logcat event.
			processBA.setLastException(e20);
Common.LogImpl("",BA.ObjectToString(Common.LastException(processBA)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao gravar logs de erros!"),false);
 };
return "";
}
/**
 * Creates the static objects in their uninitialized state; their Initialize calls happen in
 * _service_create, so they must not be used before that event.
 */
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_keyvaluestore = new keyvaluestore();
_logbuffer = new StringBuilderWrapper();
_logcat = new Phone.LogCat();
_configtext = main.decodeString(new byte[]{}, 749545);
_runtimepermissions = new RuntimePermissions();
_fileprovider = new fileprovider();
_deviceid = "";
_firebaseanalytics = new FirebaseAnalyticsWrapper();
_fl_v = false;
_pendingcount = 0;
_packnumber = 1;
_typeslist = new List();
_sizeslist = new List();
_billingclient = new BillingClientWrapper();
_recarrega_ad250 = false;
_elapsedtime = 0;
_pageloadtime = 0;
_comunicadotext = "";
_comunicadobutton = "";
_img_bmp = new CanvasWrapper.BitmapWrapper();
_configtext2 = main.decodeString(new byte[]{}, 469596);
_indexmap = new b4xorderedmap();
return "";
}
public static String  _service_create() throws Exception{
// The device id is logged only on devices that funcoes reports as developer devices.
_deviceid = funcoes._get_device_id(starter.processBA);
boolean _isdeveloper = funcoes._check_device_developer(starter.processBA);
if (_isdeveloper) { 
Common.LogImpl("",""+_deviceid,0);
 };
_fileprovider._initialize(starter.processBA);
_xui.SetDataFolder("");
// Opened in xui's default folder, so it has to follow SetDataFolder.
_keyvaluestore._initialize(starter.processBA,_xui.getDefaultFolder(),"");
_firebaseanalytics.Initialize();
new AdViewWrapper.MobileAdsWrapper().Initialize(starter.processBA);
JavaObject _mobileads = new JavaObject();
_mobileads.InitializeStatic("com.google.android.gms.ads.MobileAds");
// Calls the Google Mobile Ads SDK to mute audio from all ads in the app.
_mobileads.RunMethod("setAppMuted",new Object[]{true});
lg.initializeLanguage(starter.processBA);
// The buffer is initialized before LogCatStart so that the first logcat data event has somewhere
// to append.
_logbuffer.Initialize();
_logcat.LogCatStart(starter.processBA,new String[]{"","","",""},"logcat");
_billingclient.Initialize(starter.processBA,"billing");
_typeslist.Initialize();
// Each call adds one entry, giving the list 53 entries whose size is logged afterwards.
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
_typeslist.Add("");
Common.LogImpl("","tipos: "+BA.NumberToString(_typeslist.getSize()),Colors.Magenta);
_indexmap._initialize(starter.processBA);
// Keys -6 to -1 wrap to 47 to 52, keys 0 to 52 map to themselves, and 53 wraps to 0; for example,
// stepping back from 0 gives key -1, which resolves to 52, the last of the 53 list positions.
_indexmap._put(-6,47);
_indexmap._put(-5,48);
_indexmap._put(-4,49);
_indexmap._put(-3,50);
_indexmap._put(-2,51);
_indexmap._put(-1,52);
_indexmap._put(0,0);
_indexmap._put(1,1);
_indexmap._put(2,2);
_indexmap._put(3,3);
_indexmap._put(4,4);
_indexmap._put(5,5);
_indexmap._put(6,6);
_indexmap._put(7,7);
_indexmap._put(8,8);
_indexmap._put(9,9);
_indexmap._put(10,10);
_indexmap._put(11,11);
_indexmap._put(12,12);
_indexmap._put(13,13);
_indexmap._put(14,14);
_indexmap._put(15,15);
_indexmap._put(16,16);
_indexmap._put(17,17);
_indexmap._put(18,18);
_indexmap._put(19,19);
_indexmap._put(20,20);
_indexmap._put(21,21);
_indexmap._put(22,22);
_indexmap._put(23,23);
_indexmap._put(24,24);
_indexmap._put(25,25);
_indexmap._put(26,26);
_indexmap._put(27,27);
_indexmap._put(28,28);
_indexmap._put(29,29);
_indexmap._put(30,30);
_indexmap._put(31,31);
_indexmap._put(32,32);
_indexmap._put(33,33);
_indexmap._put(34,34);
_indexmap._put(35,35);
_indexmap._put(36,36);
_indexmap._put(37,37);
_indexmap._put(38,38);
_indexmap._put(39,39);
_indexmap._put(40,40);
_indexmap._put(41,41);
_indexmap._put(42,42);
_indexmap._put(43,43);
_indexmap._put(44,44);
_indexmap._put(45,45);
_indexmap._put(46,46);
_indexmap._put(47,47);
_indexmap._put(48,48);
_indexmap._put(49,49);
_indexmap._put(50,50);
_indexmap._put(51,51);
_indexmap._put(52,52);
_indexmap._put(53,0);
_sizeslist.Initialize();
// Each call adds one entry; this list also ends with 53 entries, matching _typeslist.
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
_sizeslist.Add("");
Common.LogImpl("","tamanho: "+BA.NumberToString(_sizeslist.getSize()),Colors.Magenta);
// Called delayed, so topic subscription runs only after this create event has returned.
Common.CallSubDelayed(starter.processBA,firebasemessaging.getObject(),"SubscribeToTopics");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Leaves the helper's automatic foreground mode as soon as the start event runs.
mostCurrent.serviceHelper.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
}
