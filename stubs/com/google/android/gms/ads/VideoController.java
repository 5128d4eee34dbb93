// Stand-in for the Google Mobile Ads SDK's VideoController (written from the app's calls).
package com.google.android.gms.ads;

public final class VideoController {
    private final boolean hasVideo;

    public VideoController(boolean hasVideo) { this.hasVideo = hasVideo; }

    public boolean hasVideoContent() { return hasVideo; }
}
