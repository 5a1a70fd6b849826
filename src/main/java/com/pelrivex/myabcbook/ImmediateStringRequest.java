package com.pelrivex.myabcbook;

import b.a.a.n;
import b.a.a.p;
import b.a.a.w.o;

/**
 * Every instance reports IMMEDIATE priority through v().
 */
public class ImmediateStringRequest extends o  {
    private n.c priority = n.c.IMMEDIATE;
    public ImmediateStringRequest(int method, String url, p.b_2<String> listener, p.a_2 errorListener) {
        super(method, url, listener, errorListener);

    }

    @Override
    public n.c v() {
        return  priority;

    }

}
