// Stand-in for the Google Mobile Ads ad request (an ad service, not rebuilt): it carries nothing.
package com.google.android.gms.ads;

public class e {
    /** Builder of a request. */
    public static class a_2 {
        public e d() {
            return new e();
        }
    }
}
