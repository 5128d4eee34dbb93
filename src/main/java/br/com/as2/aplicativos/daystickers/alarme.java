/*
 * Shows a daily morning notification and then schedules itself to run again. The nested receiver
 * passes any broadcast on to the service. onCreate builds the shared processBA once per process.
 * onStartCommand then runs handleStart, either at once or after a wait for layout. handleStart
 * raises service_start, which reads the stored notification hour, posts a greeting notification,
 * sets an exact alarm for the next occurrence through _getnextalarmtime and stops the service.
 * Static subs reach the instance fields through mostCurrent, so they need a live service between
 * onCreate and onDestroy.
 */
package br.com.as2.aplicativos.daystickers;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class alarme extends Service{
	/**
	 * Wraps the received intent in the "b4a_internal_intent" extra so that handleStartIntent can
	 * later hand it to service_start.
	 */
	public static class alarme_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (alarme) OnReceive **");
			Intent in = new Intent(context, alarme.class);
			// With a null intent the service still starts, just without the extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy, and every static sub reads the instance fields
     * through it.
     */
    static alarme mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return alarme.class;
    }
    
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is created only by the first service instance in the process, so process
        // globals and the sub table are set up once and then reused.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "br.com.as2.aplicativos.daystickers", "br.com.as2.aplicativos.daystickers.alarme");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
		    try {
                // Reflectively runs initializeProcessGlobals on the package's main class, and any
                // failure aborts service creation as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
			    throw new RuntimeException(e);
		    }
            // Registers this class's subs so that raiseEvent and htSubs.get("service_start") can
            // find them.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "br.com.as2.aplicativos.daystickers.alarme", processBA, _service, Common.Density);
		}
        // If this returns false, service_create is raised later instead, inside the
        // wait-for-layout runnable in onStartCommand, just before the start event.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
                processBA.setActivityPaused(false);
                BA.LogInfo("*** Service (alarme) Create ***");
                processBA.raiseEvent(null, "service_create");
            }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A true result means the helper runs handleStart itself; otherwise the create and start
        // events are deferred together until layout is ready.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (alarme) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system will not recreate the service after it is killed, so the next run depends
		// only on the exact alarm set in _service_start.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (alarme) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// Checking the parameter count lets service_start be declared with or without the
    		// starting intent, and nothing happens if no such sub is registered.
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (alarme) Destroy **");
        // service_destroy is raised before mostCurrent is cleared, so the sub can still reach
        // instance fields.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public historico _historico = null;
public starter _starter = null;
public sticker2 _sticker2 = null;
public firebasemessaging _firebasemessaging = null;
public funcoes _funcoes = null;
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
 * Sorts the caller's list in place in ascending order, so the loop returns the earliest time still
 * ahead today. For example, with hours [8] and a current time of 09:30, today's 08:00 has passed,
 * so it returns tomorrow at 08:00. An empty list fails at Get(0).
 */
public static long  _getnextalarmtime(List _alarmhours) throws Exception{
_alarmhours.Sort(Common.True);
{
final int step2 = 1;
final int limit2 = (int) (_alarmhours.getSize()-1);
for (int i = (int) (0) ; (step2 > 0 && i <= limit2) || (step2 < 0 && i >= limit2); i = ((int)(0 + i + step2)) ) {
// first alarm time still ahead today
if (_toalarmtime(BA.ObjectToNumber(_alarmhours.Get(i)))>DateTime.getNow()) { 
return _toalarmtime(BA.ObjectToNumber(_alarmhours.Get(i)));
 };
 }
};
// all times have passed today: earliest one, one day later
return DateTime.Add(_toalarmtime(BA.ObjectToNumber(_alarmhours.Get((int) (0)))),(int) (0),(int) (0),(int) (1));
}
public static String  _service_create() throws Exception{
// 2: automatic foreground mode when needed
mostCurrent._service.AutomaticForegroundMode = 2;
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
double _horadisparo = 0;
long _agendardisparo = 0L;
// These formats are process-wide and affect every later DateTime formatting or parsing.
DateTime.setDateFormat("dd/MM/yyyy");
DateTime.setTimeFormat("HH:mm");
// Fallback hour, kept when the stored value can't be read or parsed.
_horadisparo = 8;
try {
// hour part of the stored "HH:mm" notification time
_horadisparo = (double)(Double.parseDouble(BA.ObjectToString(mostCurrent._starter._keyvaluestore._getdefault("notif_hora","08:00")).substring((int) (0),(int) (2))));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("147972365",BA.ObjectToString(Common.LastException(processBA)),0);
 };
// Greeting title with today's weekday name, a quote of the day as body and rod1.png as large icon.
_simple_notificationnb6txt("Bom dia, "+mostCurrent._dateutils._getdayofweekname(processBA,DateTime.getNow()),mostCurrent._funcoes._getquoteofday(processBA),"rod1.png");
// A one-element list, so the result is today at that hour if it is still ahead, else the same hour
// tomorrow.
_agendardisparo = _getnextalarmtime(Common.ArrayToList(new double[]{_horadisparo}));
// The true argument asks for the alarm to fire even while the device sleeps; this re-arming is
// what keeps the daily cycle going.
Common.StartServiceAtExact(processBA,(Object)(alarme.getObject()),_agendardisparo,Common.True);
// The service stops right after scheduling and leaves the foreground mode set in service_create.
Common.StopService(processBA,(Object)(alarme.getObject()));
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static long  _toalarmtime(double _hora) throws Exception{
int _hr = 0;
int _mn = 0;
// The fraction becomes minutes: 7.5 gives 7:30, and 8.25 gives 8:15.
_hr = (int) (Common.Floor(_hora));
_mn = (int) (Common.Round((_hora-_hr)*60));
// today's date at the given hour and minute
return mostCurrent._dateutils._setdateandtime(processBA,DateTime.GetYear(DateTime.getNow()),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()),_hr,_mn,(int) (0));
}
/**
 * Builds a notification with the title bold on a yellow background, the body below it and an asset
 * image resized to fit 500x300 dip.
 */
public static String  _simple_notificationnb6img(String _title,String _body,String _img) throws Exception{
nb6 _n = null;
CanvasWrapper.BitmapWrapper _smiley = null;
CSBuilder _sb = null;
B4XViewWrapper.B4XBitmapWrapper _bmp = null;
_n = new nb6();
_smiley = new CanvasWrapper.BitmapWrapper();
_smiley = Common.LoadBitmapResize(File.getDirAssets(),"smiley.png",Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),Common.False);
// Uses channel "default" named after the app label, with importance "DEFAULT", auto-cancel and a
// 24 dip smiley as small icon.
_n._initialize(processBA,"default",B4AApplication.getLabelName(),"DEFAULT").setAutoCancel(Common.True).setSmallIcon(_smiley);
_n.setColor(Colors.RGB((int) (220),(int) (0),(int) (0)));
_n.setStyle("SMALL").setPriority((int) (1));
_sb = new CSBuilder();
_sb.Initialize().BackgroundColor(Colors.Yellow).Bold().Append(BA.ObjectToCharSequence(_title)).Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence(_body)).PopAll();
_bmp = new B4XViewWrapper.B4XBitmapWrapper();
_bmp = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmapResize(File.getDirAssets(),_img,Common.DipToCurrent((int) (500)),Common.DipToCurrent((int) (300)),Common.True).getObject());
// The same bitmap is given for both bitmap arguments.
_n.setBigPicture((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_bmp.getObject())),(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_bmp.getObject())),"",_sb.getObject());
// Notification id 5, which _simple_notificationwithcsbuilderandafewextrafields also uses, so
// either one replaces the other.
_n.Build("",(Object)(_sb.getObject()),"alNotifica",(Object)(mostCurrent._main.getObject())).Notify((int) (5));
return "";
}
public static void  _simple_notificationnb6txt(String _title,String _body,String _img) throws Exception{
// Runs as a resumable sub because the API 23 path sleeps. parent is null, but only static fields
// are read through it, and in Java that does not throw.
ResumableSub_Simple_NotificationNB6Txt rsub = new ResumableSub_Simple_NotificationNB6Txt(null,_title,_body,_img);
rsub.resume(processBA, null);
}
public static class ResumableSub_Simple_NotificationNB6Txt extends BA.ResumableSub {
public ResumableSub_Simple_NotificationNB6Txt(alarme parent,String _title,String _body,String _img) {
this.parent = parent;
this._title = _title;
this._body = _body;
this._img = _img;
}
alarme parent;
String _title;
String _body;
String _img;
CanvasWrapper.BitmapWrapper _smiley = null;
nb6 _n = null;
CanvasWrapper.BitmapWrapper _largeicon = null;
Phone _p = null;
NotificationWrapper _notif = null;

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
this.state = 6;
// The title is logged only when the developer-device check passes.
if (parent.mostCurrent._funcoes._check_device_developer(parent.processBA)) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
Common.LogImpl("148234497","Simple_NotificationNB6Txt: "+_title,Colors.Cyan);
break;

case 6:
this.state = 7;
_smiley = new CanvasWrapper.BitmapWrapper();
_smiley = Common.LoadBitmapResize(File.getDirAssets(),"smiley.png",Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),Common.False);
_n = new nb6();
// Importance "HIGH" with sound, yellow accent and auto-cancel, while the large icon is the given
// asset at 128 dip.
_n._initialize(processBA,"default",B4AApplication.getLabelName(),"HIGH").setAutoCancel(Common.True).setSmallIcon(_smiley)
        .setColor(Colors.Yellow).setSound(Common.True);
_n.setStyle("SMALL").setPriority((int) (1));
_largeicon = new CanvasWrapper.BitmapWrapper();
_largeicon = Common.LoadBitmapResize(File.getDirAssets(),_img,Common.DipToCurrent((int) (128)),Common.DipToCurrent((int) (128)),Common.True);
_n.setLargeIcon(_largeicon);
_n.setContent(_title,"",_body);
_p = new Phone();
break;

case 7:
this.state = 12;
// API 23 (Marshmallow): cancel, wait briefly, then notify again
if (_p.getSdkVersion()==Build.VERSION_CODES.M) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
_notif = new NotificationWrapper();
// Tag "fbPush", opening main when tapped.
_notif = _n.Build(_title,_body,"fbPush",(Object)(parent.mostCurrent._main.getObject()));
// Cancels any notification with id 1 before re-posting it.
_notif.Cancel((int) (1));
// Pauses 50 ms, and state 13 then posts with the same id 1.
Common.Sleep(processBA,this,(int) (50));
this.state = 13;
return;
case 13:
this.state = 12;
_notif.Notify((int) (1));
break;

case 11:
this.state = 12;
// On every other SDK version the notification is built and posted at once with id 1, so each daily
// greeting replaces the previous one.
_n.Build(_title,_body,"fbPush",(Object)(parent.mostCurrent._main.getObject())).Notify((int) (1));
break;

case 12:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Posts a notification whose title and body are CharSequences, stamped with the current time and
 * carrying a 128 dip large icon.
 */
public static String  _simple_notificationwithcsbuilderandafewextrafields(String _title,String _body,String _image1) throws Exception{
nb6 _n = null;
CanvasWrapper.BitmapWrapper _smiley = null;
CSBuilder _b = null;
Object _tt = null;
Object _bb = null;
CanvasWrapper.BitmapWrapper _largeicon = null;
_n = new nb6();
_smiley = new CanvasWrapper.BitmapWrapper();
_smiley = Common.LoadBitmapResize(File.getDirAssets(),"smiley.png",Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),Common.False);
_n._initialize(processBA,"default",B4AApplication.getLabelName(),"DEFAULT").setAutoCancel(Common.True).setSmallIcon(_smiley);
_b = new CSBuilder();
// getObject is read before the builder is reinitialized, so the title and body stay separate even
// though one CSBuilder is reused.
_tt = _b.Initialize().Append(BA.ObjectToCharSequence(_title)).PopAll().getObject();
_bb = _b.Initialize().Append(BA.ObjectToCharSequence(_body)).PopAll().getObject();
_largeicon = new CanvasWrapper.BitmapWrapper();
_largeicon = Common.LoadBitmapResize(File.getDirAssets(),_image1,Common.DipToCurrent((int) (128)),Common.DipToCurrent((int) (128)),Common.True);
_n.setLargeIcon(_largeicon);
_n.setStyle("SMALL").setPriority((int) (1));
_n.setWhen(DateTime.getNow());
_n.Build(_tt,_bb,"alNotifica",(Object)(mostCurrent._main.getObject())).Notify((int) (5));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
