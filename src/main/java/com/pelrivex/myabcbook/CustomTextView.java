/*
 * A text view whose text size scales uniformly to fill its bounds, ranging from 1 to 250 dp in 1
 * dp steps.
 */
package com.pelrivex.myabcbook;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(final Context context, final AttributeSet attrs) {
        this(context,attrs,0);
    }
    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        // This call switches uniform auto-sizing on with default limits. The next call then
        // replaces that default range with 1 to 250 dp.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,
                1, 250, 1, TypedValue.COMPLEX_UNIT_DIP);
    }
}
