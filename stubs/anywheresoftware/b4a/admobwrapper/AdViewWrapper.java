// Stand-in for the AdMob library (written from the app's calls): there is no ad server, so
// nothing fills; banners and interstitials raise their failed-to-load event with code 3.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    private BA ba;
    private String eventName;

    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new FrameLayout(ba.getUIContext()));
    }
    public void LoadAd() { ba.raiseEventFromUI(getObject(), eventName + "_failedtoreceivead", "3"); }
    public void Pause() { }
    public void Resume() { }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;
        public boolean IsInitialized() { return ba != null; }
        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }
        public void LoadAd(BA ba) { ba.raiseEventFromUI(this, eventName + "_adfailedtoload", "3"); }
        /**
         * Always false in this stub, while the library reports true once an interstitial has
         * loaded.
         */
        public boolean getReady() { return false; }
        public void Show(BA ba) { }
    }

    public static class MobileAdsWrapper {
        public void Initialize(BA ba) { }
    }
}
