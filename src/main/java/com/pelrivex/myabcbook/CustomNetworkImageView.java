/*
 * A NetworkImageView that can also show a bitmap supplied by the app instead of one fetched from a
 * URL. setLocalImageBitmap stores the bitmap, raises a flag and requests a layout. onLayout lets
 * the base class run its URL handling first and then puts the local bitmap back over whatever that
 * set.
 */
package com.pelrivex.myabcbook;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

public class CustomNetworkImageView extends NetworkImageView {
    private boolean hasLocalBitmap;
    private Bitmap localBitmap;


    public CustomNetworkImageView(Context c, AttributeSet atts) {
        this(c,atts,0);
    }

    public CustomNetworkImageView(Context c, AttributeSet atts, int defStyle) {
        super(c, atts, defStyle);
    }

    @Override
    public void setImageUrl(String str, ImageLoader loader) {
        // Dropping the flag here keeps onLayout from laying an old local bitmap over the newly
        // requested URL image.
        hasLocalBitmap = false;
        super.setImageUrl(str,loader);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (hasLocalBitmap) {
            setImageBitmap(localBitmap);
        }
    }
    public void setLocalImageBitmap(Bitmap bm) {
        // A null bitmap leaves the flag unchanged. If a bitmap was set earlier, the next layout
        // passes null to setImageBitmap.
        if (bm!=null) hasLocalBitmap = true;
        localBitmap = bm;
        //and request layout for the view
        requestLayout();
    }
}
