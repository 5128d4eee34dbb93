// Stand-in for the Google Mobile Ads SDK's AdSize (written from the app's calls): sizes in dips; the adaptive banner is 50 dip high.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The anchored adaptive banner: the given width (dips), 50 dips high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is always 50 here, while the SDK picks it from the device's screen.
        return new AdSize(width, 50);
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getWidthInPixels(Context context) { return Math.round(width * context.getResources().getDisplayMetrics().density); }
    public int getHeightInPixels(Context context) { return Math.round(height * context.getResources().getDisplayMetrics().density); }
}
