/*
 * Declares eight callbacks that return nothing: six take no arguments, one takes an int and one
 * takes a b_2.
 */
package com.google.android.gms.ads.w;

public interface c {
    void E();

    void F();

    void O();

    void T();

    void U(int i);

    void W();

    void e0();

    void f0(b_2 item);
}
