/*
 * Caches bitmaps for Volley's ImageLoader in an LruCache keyed by URL, sizing each bitmap in whole
 * kilobytes, so maxSize is a kilobyte budget.
 */
package com.pelrivex.myabcbook;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache extends androidx.collection.LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Integer division rounds down, so a 100x100 ARGB_8888 bitmap counts as 400*100/1024 = 39.
        return value.getRowBytes() * value.getHeight() / 1024;
    }
}
