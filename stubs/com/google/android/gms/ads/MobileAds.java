// Stand-in for the Google Mobile Ads SDK's MobileAds (written from the app's calls): there is no ad server to reach.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static volatile boolean initialized, appMuted;

    private MobileAds() { }

    public static void initialize(Context context) { initialized = true; }

    /**
     * Only stored here; the SDK mutes ad audio.
     */
    public static void setAppMuted(boolean muted) { appMuted = muted; }
}
