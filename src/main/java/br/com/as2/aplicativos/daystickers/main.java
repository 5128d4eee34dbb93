/*
 * Bridges the Android activity lifecycle to the app's event subs. onCreate builds the process BA
 * once and a fresh layout. WaitForLayout then polls every 5 ms until the layout has a width;
 * afterFirstLayout creates the activity BA, runs process globals and raises activity_create, then
 * activity_resume. mostCurrent marks the instance in front, and each handler checks it so a
 * replaced or paused instance raises nothing. The back key goes through activity_keypress to the
 * pages manager, and resume and pause are passed on to the top page.
 */
package br.com.as2.aplicativos.daystickers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * The launcher activity and B4XPages host: Activity_Create creates the pages manager, which
 * creates b4xmainpage; Back goes to the top page's B4XPage_CloseRequest.
 */
public class main extends Activity {
    /**
     * mostCurrent is set in onCreate and onResume, and set to null in onPause.
     */
    public static main mostCurrent;
    static boolean afterFirstLayout;
    /**
     * isFirst is true for the first activity_create in the process and false for every later one.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public static b4xpagesmanager _pagesmanager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "br.com.as2.aplicativos.daystickers", "br.com.as2.aplicativos.daystickers.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // The activity stays marked paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // The previous instance's activity BA is dropped until afterFirstLayout makes this one's.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When starter has not run yet, the helper posts wl once its Service_Create is done.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // The loop stops once the layout work is done, or when no instance is in front (after
            // onPause).
            if (afterFirstLayout || mostCurrent == null)
                return;
            // A width of 0 means the layout has not been measured yet, so the check runs again 5
            // ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The layout is pinned to the size of its first measurement.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "br.com.as2.aplicativos.daystickers", "br.com.as2.aplicativos.daystickers.main");
        // A weak reference, so the shared process BA does not keep this activity from being
        // collected.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // The flag makes this call run the globals only once; they must be set before
        // activity_create uses _pagesmanager.
        initializeProcessGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can lead to onPause, which sets mostCurrent to null; resume is raised
        // only if this instance is still in front.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled only after activity_create. Returning true consumes the key, so the
        // activity does not close by default; the pages manager decides. Other keys take the
        // default path.
        if (keyCode == KeyCodes.KEYCODE_BACK && activityBA != null) {
            processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The event is skipped before the first layout (no _activity) and for an instance that is
        // no longer current.
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        if (activityBA != null) {
            // On the first resume activityBA is still null, and afterFirstLayout raises resume
            // itself. The posted run checks again, in case the activity paused in between.
            BA.handler.post(new Runnable() {
                public void run() {
                    if (mostCurrent != main.this)
                        return;
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Activity (main) Resume **");
                    processBA.raiseEvent(_activity, "activity_resume");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    /** Runs every module's Process_Globals once per process. */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun)
            return;
        processGlobalsRun = true;
        try {
            main._process_globals();
            starter._process_globals();
            sticker2._process_globals();
            alarme._process_globals();
            funcoes._process_globals();
            lg._process_globals();
            utils._process_globals();
            xuiviewsutils._process_globals();
            firebasemessaging._process_globals();
            msgerro._process_globals();
        } catch (Exception e) {
            // Checked exceptions from the subs are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /** Hidden strings: the bytes are turned into a String; nothing is decoded. */
    public static String decodeString(byte[] data, int key) {
        return new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }

    public static String _process_globals() throws Exception {
        _pagesmanager = null;
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        _pagesmanager = new b4xpagesmanager();
        // This runs from afterFirstLayout, while mostCurrent is the instance that raised it.
        _pagesmanager._initialize(mostCurrent.activityBA, mostCurrent._activity);
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK)
            _pagesmanager.handleBack();
        return true;
    }

    public static String _activity_resume() throws Exception {
        // _pagesmanager is null until activity_create, so an early resume or pause reaches no
        // page.
        Object top = _pagesmanager == null ? null : _pagesmanager.getTopPage();
        if (top != null)
            ((B4AClass) top).getBA().raiseEvent(null, "b4xpage_appear");
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        Object top = _pagesmanager == null ? null : _pagesmanager.getTopPage();
        if (top != null)
            ((B4AClass) top).getBA().raiseEvent(null, "b4xpage_disappear");
        return "";
    }

    /** Raises <adname>_ReceiveAd / <adname>_FailedToReceiveAd(code) on Page_Main. */
    public static class MyAdListener extends com.google.android.gms.ads.AdListener {
        private final String adName;

        public MyAdListener(String adName) {
            // The name is lowercased so it matches the event sub names built from it below.
            this.adName = adName.toLowerCase(BA.cul);
        }

        private BA pageBA() {
            // The page is looked up by its id on each event.
            return ((B4AClass) b4xpages._getpage(processBA, "Page_Main")).getBA();
        }

        @Override
        public void onAdLoaded() {
            pageBA().raiseEvent(this, adName + "_receivead");
        }

        @Override
        public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
            // The failure code is passed as a string.
            pageBA().raiseEvent(this, adName + "_failedtoreceivead", String.valueOf(error.getCode()));
        }
    }
}
