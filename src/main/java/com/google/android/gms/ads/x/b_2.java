/*
 * A ViewGroup that centres its first child and takes its own size from that child, or from the ad
 * size when there is no visible child. The listener, size and unit id are not stored here. Each
 * getter and setter forwards to the ra held in b, so that object owns the ad state. onMeasure
 * settles the size first, and onLayout then places the child using the child's measured width and
 * height.
 */
package com.google.android.gms.ads.x;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.ra;
import com.google.android.gms.internal.ads.w6;

public final class b_2 extends ViewGroup {
    /**
     * Every public getter and setter reads or writes through this object.
     */
    private ra b;

    public final AdListener getAdListener() {
        return b.b();
    }

    public final AdSize getAdSize() {
        return b.c();
    }

    public final String getAdUnitId() {
        return b.e();
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Leftover space is split evenly. A 320 px wide frame with a 300 px child gives
            // childLeft (320 - 300) / 2 = 10. An odd remainder is lost, because integer division
            // rounds toward zero.
            int childLeft = ((right - left) - measuredWidth) / 2;
            int childTop = ((bottom - top) - measuredHeight) / 2;
            childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        View childAt = getChildAt(0);
        // With no child, or a GONE one, the size comes from the ad size, converted to pixels for
        // the current screen density. If no ad size is available, width and height stay 0.
        if (childAt == null || childAt.getVisibility() == View.GONE) {
            AdSize adSize;
            width = 0;
            height = 0;
            // getAdSize dereferences b, so if b is null the NullPointerException is caught here.
            // It is logged, and measurement goes on with size 0.
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                w6.c("Unable to retrieve ad size.", e);
                adSize = null;
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            }
        } else {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        }
        // The suggested minimum, which comes from minWidth/minHeight or the background, acts as a
        // floor.
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        // resolveSize follows the parent's spec. EXACTLY forces the spec size, AT_MOST caps the
        // wanted size at the spec size, and UNSPECIFIED keeps the wanted size.
        setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
    }

    public final void setAdListener(AdListener listener) {
        this.b.n(listener);
    }

    public final void setAdSize(AdSize adSize) {
        this.b.o(adSize);
    }

    public final void setAdUnitId(String adUnitId) {
        this.b.p(adUnitId);
    }

    protected b_2() {
        super(null);
    }
}
