/*
 * Draws a round, shadowed, tappable button with an optional centered icon, and a builder that
 * places it over an activity's content. The builder collects color, icon, gravity and dp margins,
 * then build() creates the view, applies the color before the icon, and adds the button to the
 * activity's android.R.id.content frame with fixed 72 dp square layout params. setButtonColor
 * rebuilds both paints and must run before the first draw, which the constructor ensures by
 * calling it with white. Pressing dims the view until release.
 */
package com.pelrivex.myabcbook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A simple custom view that adds a material-like floating action button to an activity.
 */
@SuppressWarnings("unused")
public class FloatingActionButton extends View {

    /**
     * Drawn at its own pixel size, not scaled to the button; null means no icon.
     */
    Bitmap icon;
    Paint iconPaint;
    Paint circlePaint;
    static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
    static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

    public FloatingActionButton(Context context) {
        super(context);
        setButtonColor(Color.WHITE);
    }

    public void setButtonColor(int color) {
        setWillNotDraw(false);
        // Paint shadow layers on shapes only render with software drawing, so the view leaves
        // hardware acceleration; setWillNotDraw(false) keeps onDraw being called.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(color);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setShadowLayer(10.0f, 0.0f, 3.5f, Color.argb(100, 0, 0, 0));
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        setClickable(true);
        final float centerX = this.getWidth() / 2;
        final float centerY = this.getHeight() / 2;
        // The radius is width/2.6, so a 144 px view gets a circle of about 55 px, leaving room
        // inside the bounds for the shadow layer; centerX uses integer division, so odd sizes lose
        // half a pixel.
        canvas.drawCircle(centerX, centerY, (float) (this.getWidth() / 2.6), circlePaint);
        // A button built without an icon shows only its circle.
        if (icon != null) {
            // The offsets use integer division, so the icon is centered to the pixel; an icon
            // bitmap larger than the circle spills past it.
            canvas.drawBitmap(icon, (getWidth() - icon.getWidth()) / 2, (getHeight() - icon.getHeight()) / 2, iconPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dims to 60% while pressed, until the touch ends or is cancelled; the super call still
        // handles the click.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.setAlpha(1.0f);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.setAlpha(0.6f);
        }
        return super.onTouchEvent(event);
    }

    public void setFloatingActionButtonColor(int color) {
        setButtonColor(color);
    }

    public void setFloatingActionButtonDrawable(Drawable drawable) {
        // A BitmapDrawable gives its own bitmap; any other drawable is drawn into one of its size.
        if (drawable == null) {
            this.icon = null;
        } else if (drawable instanceof BitmapDrawable) {
            this.icon = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables with no intrinsic size report -1; max(1, …) keeps the bitmap at least 1x1
            // so createBitmap never gets a zero or negative size.
            this.icon = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            // Bounds must be set before draw, or the drawable paints into an empty rectangle.
            drawable.setBounds(0, 0, icon.getWidth(), icon.getHeight());
            drawable.draw(new Canvas(icon));
        }
        this.invalidate();
    }

    /**
     * Builder class to build FloatingActionButton.
     */
    public static class FloatingActionButtonBuilder {
        private final AppCompatActivity activity;
        private FrameLayout.LayoutParams layoutParams;
        Drawable icon;
        /**
         * Screen density, read once and used by dpToPx for both the size and the margins.
         */
        float density;
        int gravity = Gravity.BOTTOM | Gravity.RIGHT;
        int color = Color.WHITE;
        /**
         * Always 72 dp converted to pixels, since no setter changes it.
         */
        int size = 0;


        public FloatingActionButtonBuilder(AppCompatActivity activity) {
            density = activity.getResources().getDisplayMetrics().density;
            size = dpToPx(72, density);
            // Created here so setMargins can write into it before build.
            layoutParams = new FrameLayout.LayoutParams(size, size);
            layoutParams.gravity = gravity;
            this.activity = activity;
        }

        private int dpToPx(int dp, float density) {
            // Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5 = 8.
            return (int) ((dp * density) + 0.5f);
        }

        /**
         * The activity must already have its content view set, because the button is added to
         * android.R.id.content; each call creates and adds another button that shares the same
         * layout params object.
         */
        public FloatingActionButton build() {
            final FloatingActionButton floatingActionButton = new FloatingActionButton(activity);
            floatingActionButton.setFloatingActionButtonColor(color);
            floatingActionButton.setFloatingActionButtonDrawable(icon);
            // setGravity only stores the field, so gravity reaches the layout params here and all
            // setters must be called before build().
            layoutParams.gravity = gravity;
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(floatingActionButton, layoutParams);
            return floatingActionButton;
        }

        public FloatingActionButtonBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        public FloatingActionButtonBuilder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public FloatingActionButtonBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Arguments are in dp and are converted with the builder's density before going into the
         * shared layout params.
         */
        public FloatingActionButtonBuilder setMargins(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
            layoutParams.setMargins(
                    dpToPx(leftMargin, density),
                    dpToPx(topMargin, density),
                    dpToPx(rightMargin, density),
                    dpToPx(bottomMargin, density));
            return this;
        }
    }


}
