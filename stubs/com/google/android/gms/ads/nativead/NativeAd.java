// Stand-in for the Google Mobile Ads SDK's NativeAd (written from the app's calls): the assets of one ad, which only a test creates.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    private final String headline, body, callToAction, price;
    private final Image icon;
    private final List<Image> images;
    private final Double starRating;
    private final MediaContent mediaContent;

    /**
     * The SDK's NativeAd is abstract with no public constructor; here a test builds one directly.
     */
    public NativeAd(String headline, String body, String callToAction, Image icon, List<Image> images,
                    String price, Double starRating, MediaContent mediaContent) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.images = images == null ? new ArrayList<Image>() : images;
        this.price = price;
        this.starRating = starRating;
        this.mediaContent = mediaContent;
    }

    public String getHeadline() { return headline; }
    public String getBody() { return body; }
    public String getCallToAction() { return callToAction; }
    public Image getIcon() { return icon; }
    public List<Image> getImages() { return images; }
    public String getPrice() { return price; }
    public Double getStarRating() { return starRating; }
    public MediaContent getMediaContent() { return mediaContent; }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    /**
     * This stub's Image holds only a drawable; the SDK's Image also has getUri and getScale.
     */
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) { this.drawable = drawable; }

        public Drawable getDrawable() { return drawable; }
    }
}
