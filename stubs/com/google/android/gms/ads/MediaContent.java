// Stand-in for the Google Mobile Ads SDK's MediaContent (written from the app's calls): an ad's main image and whether it has video.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public class MediaContent {
    private final Drawable mainImage;
    private final VideoController videoController;

    public MediaContent(Drawable mainImage, boolean hasVideo) {
        this.mainImage = mainImage;
        this.videoController = new VideoController(hasVideo);
    }

    public Drawable getMainImage() { return mainImage; }
    public VideoController getVideoController() { return videoController; }
}
