// Stand-in for the Google Mobile Ads ad view settings (an ad service, not rebuilt): holds the
// listener, size and unit id.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class ra {
    private AdListener listener;
    private AdSize size;
    private String unitId;

    public AdListener b() {
        return listener;
    }

    public AdSize c() {
        return size;
    }

    public String e() {
        return unitId;
    }

    public void n(AdListener listener) {
        this.listener = listener;
    }

    public void o(AdSize size) {
        this.size = size;
    }

    public void p(String unitId) {
        this.unitId = unitId;
    }
}
