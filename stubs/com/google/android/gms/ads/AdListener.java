// Stand-in for the Google Mobile Ads SDK's AdListener (written from the app's calls): no-op callbacks to override.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's click, open, close and impression callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() { }
    public void onAdFailedToLoad(LoadAdError error) { }
}
