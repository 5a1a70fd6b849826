/*
 * Declares two read-only accessors, one returning an int and one returning a String.
 */
package com.google.android.gms.ads.w;

public interface b_2 {
    int A();

    String y();
}
