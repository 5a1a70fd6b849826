package com.google.android.gms.ads.x;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.c;
import com.google.android.gms.ads.f;
import com.google.android.gms.internal.ads.ra;
import com.google.android.gms.internal.ads.w6;

/**
 * Centres its first child, and sizes itself to that child or, with no visible child, to the ad
 * size.
 */
public final class b_2 extends ViewGroup {
    private ra b;

    public final c getAdListener() {
        return b.b();
    }

    public final f getAdSize() {
        return b.c();
    }

    public final String getAdUnitId() {
        return b.e();
    }

    @Override
    protected final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // Only a visible child is placed; a GONE child or no child leaves nothing to lay out.
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != 8) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Centring: with 300 px of width and a 200 px wide child, the left edge is (300 - 200)
            // / 2 = 50.
            i = (i3 - i) - measuredWidth;
            i /= 2;
            i4 = ((i4 - i2) - measuredHeight) / 2;
            childAt.layout(i, i4, measuredWidth + i, measuredHeight + i4);
        }
    }

    @Override
    protected final void onMeasure(int i, int i2) {
        int max;
        int i3;
        View childAt = getChildAt(0);
        // With no visible child, measure from the ad size; without one, the size falls back to the
        // suggested minimum.
        if (childAt == null || childAt.getVisibility() == 8) {
            f adSize;
            max = 0;
            i3 = 0;
            // A NullPointerException from getAdSize is logged and treated as no ad size.
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                w6.c("Unable to retrieve ad size.", e);
                adSize = null;
            }
            if (adSize != null) {
                Context context = getContext();
                max = adSize.d(context);
                i3 = adSize.b(context);
            }
        } else {
            measureChild(childAt, i, i2);
            max = childAt.getMeasuredWidth();
            i3 = childAt.getMeasuredHeight();
        }
        max = Math.max(max, getSuggestedMinimumWidth());
        i3 = Math.max(i3, getSuggestedMinimumHeight());
        // resolveSize lets an EXACTLY spec override the wanted size and an AT_MOST spec cap it.
        setMeasuredDimension(View.resolveSize(max, i), View.resolveSize(i3, i2));
    }

    public final void setAdListener(c listener) {
        this.b.n(listener);
    }

    public final void setAdSize(f adSize) {
        this.b.o(adSize);
    }

    public final void setAdUnitId(String adUnitId) {
        this.b.p(adUnitId);
    }

    protected b_2() {
        super(null);
    }
}
