/*
 * Exercises the tracing board screen. The current letter is drawn into the DrawingView's
 * background for tracing, prev and next wrap round the alphabet, and the pen button cycles through
 * six colours. The drawing view also supports pen strokes, erasing, stamping and flood fill.
 * Strokes are fed in through Screens.stroke and checked on a bitmap of what onDraw paints, which
 * excludes the background.
 */
package com.pelrivex.myabcbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardTest {
    board screen;
    DrawingView trace;

    @Before
    public void setUp() throws Exception {
        main_menu menu = Screens.menu();
        // The fourth menu choice opens the board, and trace is its drawing view.
        screen = Screens.open(menu, menu.findViewById(R.id.choise4));
        trace = screen.findViewById(R.id.alphaset1);
    }

    @Test
    public void letterIsTheTracingBackgroundAndPenCyclesColours() {
        Bitmap letterA = background();
        // Finding at least one pixel in the tracetext resource colour shows that the letter was
        // drawn onto the background.
        assertTrue(contains(letterA, screen.getResources().getColor(R.color.tracetext)));
        assertEquals(screen.app.alphabetSet1[0].toUpperCase(), ((TextView) screen.findViewById(R.id.spell)).getText().toString());

        screen.findViewById(R.id.prev).performClick();
        // Prev from the first letter wraps to Z, and next from Z wraps back to A.
        assertEquals("Z", ((TextView) screen.findViewById(R.id.alphabig)).getText().toString());
        screen.findViewById(R.id.next).performClick();
        assertEquals("A", ((TextView) screen.findViewById(R.id.alphabig)).getText().toString());
        screen.findViewById(R.id.alphasmall).performClick();
        // Tapping the small letter swaps in a different background, and tapping the big one
        // restores exactly the first, pixel for pixel.
        assertFalse(background().sameAs(letterA));
        screen.findViewById(R.id.alphabig).performClick();
        assertTrue(background().sameAs(letterA));

        // Seven presses give six distinct colours and then red again, so the cycle has length six
        // and starts at red.
        int[] expected = {R.color.red, R.color.blue, R.color.yellow, R.color.green, R.color.black, R.color.purple, R.color.red};
        for (int colour : expected) {
            screen.findViewById(R.id.pen).performClick();
            assertEquals(screen.getResources().getColor(colour),
                    ((ColorDrawable) screen.findViewById(R.id.pen).getBackground()).getColor());
        }
    }

    @Test
    public void strokeIsDrawnInThePenColourAndEraserClearsIt() {
        screen.findViewById(R.id.pen).performClick(); // red
        Screens.stroke(trace, 20, 30, 120, 30);
        // The point is sampled one pixel below the stroke's line at y 30, so it lies within the
        // stroke's width.
        assertEquals(Color.RED, Screens.drawing(trace, trace::onDraw).getPixel(60, 31));

        screen.findViewById(R.id.eraser).performClick();
        // The eraser button wipes the whole drawing back to transparent.
        assertEquals(0, Screens.drawing(trace, trace::onDraw).getPixel(60, 31));

        trace.setErase(true);
        Screens.stroke(trace, 20, 30, 120, 30);
        // In erase mode a stroke paints the view's backColor rather than clearing to transparent.
        assertEquals(trace.backColor, Screens.drawing(trace, trace::onDraw).getPixel(60, 31));

        // A stamp is centred where the finger lifts.
        Bitmap stamp = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        stamp.eraseColor(Color.BLUE);
        trace.setStampImage(stamp);
        trace.setStampMode(true);
        // Down at (10, 10), up at (50, 70): a 10 by 10 stamp centred on the lift covers x 45 to 54
        // and y 65 to 74. The four samples bound that square on both sides, and the touch-down
        // point stays empty.
        Screens.stroke(trace, 10, 10, 50, 70);
        Bitmap drawn = Screens.drawing(trace, trace::onDraw);
        assertEquals(Color.BLUE, drawn.getPixel(45, 65));
        assertEquals(Color.BLUE, drawn.getPixel(54, 74));
        assertEquals(0, drawn.getPixel(44, 64));
        assertEquals(0, drawn.getPixel(10, 10));
    }

    @Test
    public void fillFillsTheInsideOfAClosedOutlineOnly() {
        // A closed square outline with corners at (20, 20) and (80, 80).
        Screens.stroke(trace, 20, 20, 80, 20, 80, 80, 20, 80, 20, 20);
        PausedExecutorService background = new PausedExecutorService();
        // The fill runs as an AsyncTask; a paused executor holds it back, so the progress dialog
        // can be seen showing before the work runs.
        ShadowPausedAsyncTask.overrideExecutor(background);
        trace.setFillMode(true);
        Screens.stroke(trace, 50, 50);
        assertTrue(trace.progressDialog.isShowing());
        background.runAll();
        // Idling delivers the task's result on the main thread, which hides the dialog.
        Screens.idle();

        assertFalse(trace.progressDialog.isShowing());
        Bitmap drawn = Screens.drawing(trace, trace::onDraw);
        // Inside the square becomes backColor, outside at x 100 stays transparent, and the outline
        // at x 20 keeps its stroke colour.
        assertEquals(trace.backColor, drawn.getPixel(50, 50));
        assertEquals(0, drawn.getPixel(100, 50));
        assertNotEquals(trace.backColor, drawn.getPixel(20, 50));
    }

    private Bitmap background() {
        // The letter lives in the view's background, a BitmapDrawable, which Screens.drawing
        // leaves out.
        return ((BitmapDrawable) trace.getBackground()).getBitmap();
    }

    /**
     * Scans column by column and stops at the first exact match; a bitmap without the colour gives
     * false.
     */
    private static boolean contains(Bitmap bitmap, int colour) {
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (bitmap.getPixel(x, y) == colour) return true;
        return false;
    }
}
