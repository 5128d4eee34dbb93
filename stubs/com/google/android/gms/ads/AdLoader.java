// Stand-in for the Google Mobile Ads SDK's AdLoader (written from the app's calls): no ad server, so loads fail with code 3 "No fill" unless a test hands it an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    /** Set only by a test: while set, loadAd delivers this ad to the loaded-listener instead of failing. */
    public static volatile NativeAd testAd;

    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder b) {
        nativeListener = b.nativeListener;
        adListener = b.adListener;
    }

    /** Answers on the UI thread, as the SDK does. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                NativeAd ad = testAd;
                if (ad != null && nativeListener != null)
                    nativeListener.onNativeAdLoaded(ad);
                else if (adListener != null)
                    adListener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * Context and ad unit id are kept but never read, while the SDK loads from that ad unit.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() { return new AdLoader(this); }
    }
}
