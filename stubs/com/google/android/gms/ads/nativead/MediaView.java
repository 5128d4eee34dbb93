// Stand-in for the Google Mobile Ads SDK's MediaView (written from the app's calls): a FrameLayout that shows the ad's main image.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private final ImageView image;

    public MediaView(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** NativeAdView.setNativeAd hands the ad's media here. */
    void setMediaContent(MediaContent content) {
        // Shows the image only, while the SDK's MediaView also plays video.
        image.setImageDrawable(content == null ? null : content.getMainImage());
    }
}
