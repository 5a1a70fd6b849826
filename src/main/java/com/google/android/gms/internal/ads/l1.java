/*
 * Android IInterface with a single method, j1, that accepts an a1.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface l1 extends IInterface {
    void j1(a1 value);
}
