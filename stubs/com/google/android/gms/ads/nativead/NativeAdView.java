// Stand-in for the Google Mobile Ads SDK's NativeAdView (written from the app's calls): a FrameLayout that records its asset views and ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView, bodyView, callToActionView, iconView, imageView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View v) { headlineView = v; }
    public void setBodyView(View v) { bodyView = v; }
    public void setCallToActionView(View v) { callToActionView = v; }
    public void setIconView(View v) { iconView = v; }
    public void setImageView(View v) { imageView = v; }
    public void setMediaView(MediaView v) { mediaView = v; }

    /** Ties the ad to this view; its media goes into the media view. */
    public void setNativeAd(NativeAd ad) {
        // Only records the ad, with no click or impression tracking as in the SDK.
        nativeAd = ad;
        if (mediaView != null)
            mediaView.setMediaContent(ad == null ? null : ad.getMediaContent());
    }
}
