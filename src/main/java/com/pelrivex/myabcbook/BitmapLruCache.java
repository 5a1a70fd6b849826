package com.pelrivex.myabcbook;

import android.graphics.Bitmap;

import b.a.a.w.k;

public class BitmapLruCache extends a.c.e<String, Bitmap> implements k.e {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public Bitmap a(String url) {
        return e(url);
    }

    @Override
    public void b(String url, Bitmap bitmap) {
        f(url, bitmap);
    }

    @Override
    protected int h(String key, Bitmap value) {
        // Entry size in whole kilobytes, e.g. 100x100 ARGB_8888: 400 row bytes * 100 / 1024 = 39.
        // Bitmaps under 1 KB count as 0.
        return value.getRowBytes() * value.getHeight() / 1024;
    }
}
