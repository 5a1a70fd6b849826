// Stand-in for the Google Mobile Ads interstitial ad: an ad service, not rebuilt. Nothing is
// fetched or drawn; a load replaces any loaded interstitial, completes on the main looper, as a real
// one does later, and leaves one interstitial loaded, which show() shows (nothing appears) and uses up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id; no ad service is reached, so nothing reads it. */
    public void setAdUnitId(String unitId) {
    }

    /** Loads an interstitial for the request. */
    public void loadAd(AdRequest request) {
        // Unlike the library, which throws IllegalStateException when loadAd runs before
        // setAdUnitId, this stub does not check that an ad unit id was set.
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    /** Whether an interstitial is loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded interstitial; once shown it is gone. */
    public void show() {
        loaded = false;
    }

    /** Sets the ad listener; the stand-in has no ad events to tell it of. */
    public void setAdListener(AdListener listener) {
    }
}
