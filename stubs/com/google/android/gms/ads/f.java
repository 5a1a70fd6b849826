// Stand-in for the Google Mobile Ads ad size (an ad service, not rebuilt): a width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class f {
    private final int width, height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width in pixels. */
    public int d(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    /** Height in pixels. */
    public int b(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
