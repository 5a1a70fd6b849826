package com.pelrivex.myabcbook;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.z;
import androidx.core.widget.j;

/**
 * The two-argument constructor delegates with a default style attribute of 0.
 */
public class CustomTextView extends z {
    public CustomTextView(final Context context, final AttributeSet attrs) {
        this(context,attrs,0);
    }
    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        j.g(this, 1);
        j.f(this,
                1, 250, 1, 1);
    }
}
