// Stand-in for the Google Mobile Ads ad size (an ad service, not rebuilt): a width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width in pixels. */
    public int getWidthInPixels(Context context) {
        // Special sizes such as FULL_WIDTH are just scaled here, unlike the library, which
        // resolves them to screen width.
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    /** Height in pixels. */
    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
