// Stand-in for the Google Mobile Ads log (an ad service, not rebuilt): writes to Android's log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class w6 {
    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
