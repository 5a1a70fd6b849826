// Stand-in for the Google Mobile Ads ad view settings (an ad service, not rebuilt): holds the
// listener, size and unit id.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.c;
import com.google.android.gms.ads.f;

public class ra {
    private c listener;
    private f size;
    private String unitId;

    public c b() {
        return listener;
    }

    public f c() {
        return size;
    }

    public String e() {
        return unitId;
    }

    public void n(c listener) {
        this.listener = listener;
    }

    public void o(f size) {
        this.size = size;
    }

    public void p(String unitId) {
        this.unitId = unitId;
    }
}
