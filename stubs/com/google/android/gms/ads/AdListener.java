// Stand-in for the Google Mobile Ads ad listener (an ad service, not rebuilt): l() is the one ad
// event the app overrides, and the stand-in raises none.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void l() {
    }
}
