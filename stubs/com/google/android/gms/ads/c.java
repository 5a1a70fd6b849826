// Stand-in for the Google Mobile Ads ad listener (an ad service, not rebuilt).
package com.google.android.gms.ads;

public abstract class c {
    public void l() {
    }
}
