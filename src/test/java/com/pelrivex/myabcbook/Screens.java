/*
 * Test helpers shared by every screen test. They start the menu, tap a view and build whatever
 * activity that tap started, and find floating buttons by the gravity they were placed at. They
 * also replay touch strokes, run the main looper and capture what a view's onDraw paints into a
 * bitmap.
 */
package com.pelrivex.myabcbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Opens screens as the app does: the menu from the manifest, then a tap and what it starts. */
final class Screens {
    static main_menu menu() {
        // A device has its media; here the host gives MediaPlayer one for every source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        return Robolectric.setupActivity(main_menu.class);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, View button) throws ClassNotFoundException {
        button.performClick();
        // The tap must start an activity; its intent is read from the shadow and the class is
        // resolved by name, so the cast to T is unchecked and a mismatch only fails where the
        // result is used.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Building with the same intent hands its extras to the new screen, which is then created,
        // started and resumed.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The floating button that the screen placed at this gravity. */
    static FloatingActionButton fab(Activity activity, int gravity) {
        // Only direct children of the content frame are searched, and the gravity must match
        // exactly, so TOP|LEFT does not match TOP.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof FloatingActionButton
                    && ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity == gravity) {
                return (FloatingActionButton) child;
            }
        }
        throw new AssertionError("no floating button at gravity " + gravity);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A stroke: down at the first point, a move through each further point, up at the last. */
    static void stroke(View view, float... xy) {
        // Coordinates come as x, y pairs; a single pair gives a down and an up at the same point,
        // like a tap.
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.onTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
        }
        // The up event repeats the last point, so the stroke ends where it last moved.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    /** What the view's own onDraw paints, without its background. */
    static Bitmap drawing(View view, Consumer<Canvas> onDraw) {
        // The view must already be laid out, because createBitmap throws on a zero width or
        // height.
        Bitmap out = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        onDraw.accept(new Canvas(out));
        return out;
    }
}
