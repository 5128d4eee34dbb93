// Stand-in for the Google Mobile Ads SDK's AdRequest (written from the app's calls): a request that carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() { }

    public static class Builder {
        public Builder() { }
        public AdRequest build() { return new AdRequest(); }
    }
}
