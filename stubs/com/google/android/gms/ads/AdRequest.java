// Stand-in for the Google Mobile Ads ad request (an ad service, not rebuilt): it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    /** Builder of a request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
