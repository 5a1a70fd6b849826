package com.pelrivex.myabcbook;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * The two-argument constructor delegates with a default style attribute of 0.
 */
public class CustomTextView extends AppCompatTextView {
    public CustomTextView(final Context context, final AttributeSet attrs) {
        this(context,attrs,0);
    }
    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, 1);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,
                1, 250, 1, 1);
    }
}
