/*
 * Drives the blackboard screen with real native graphics. The pencil button cycles through the
 * chalk colours and paints its ring in the current one, a finger stroke leaves chalk in that
 * colour, and the duster clears it. Back needs two presses, unless the duster was pressed first,
 * in which case one press leaves.
 */
package com.pelrivex.myabcbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlackboardTest {
    @Test
    public void chalkStrokeInTheChosenColourDusterClearsBackLeavesOnSecondPress() throws Exception {
        main_menu menu = Screens.menu();
        // The blackboard is reached from the menu's top-left floating button; its own pencil
        // button sits top right.
        blackboard board = Screens.open(menu, Screens.fab(menu, Gravity.TOP | Gravity.LEFT));
        blackboard.BlackboardView chalkboard = board.canvasView;
        FloatingActionButton pencil = Screens.fab(board, Gravity.TOP | Gravity.RIGHT);

        // Five presses walk the whole cycle in this order, leaving the pencil green, which the
        // stroke check below relies on.
        int[] colours = {Color.YELLOW, Color.RED, Color.WHITE, Color.BLUE, Color.GREEN};
        for (int colour : colours) {
            pencil.performClick();
            assertEquals(colour, pencil.circlePaint.getColor());
            if (colour == Color.BLUE) { // the chalk colour shows round the icon
                Bitmap seen = Screens.drawing(pencil, pencil::onDraw);
                int[] pixels = new int[seen.getWidth() * seen.getHeight()];
                seen.getPixels(pixels, 0, seen.getWidth(), 0, 0, seen.getWidth(), seen.getHeight());
                // Requires at least one pixel in ten to be exactly blue; for a 100 by 100 button
                // that is 1,000 pixels.
                assertTrue(Arrays.stream(pixels).filter(p -> p == Color.BLUE).count() * 10 >= pixels.length);
            }
        }
        // Built without an icon, or with one that is no bitmap, a button still shows its circle.
        for (Drawable icon : new Drawable[]{null, new ColorDrawable(Color.WHITE)}) {
            FloatingActionButton plain = new FloatingActionButton.FloatingActionButtonBuilder(board)
                    .setIcon(icon).setColor(Color.RED).build();
            Screens.idle();
            // Idling first lets the new button be laid out so it has a size; the sample a quarter
            // of the way across at mid height falls inside the circle.
            assertEquals(Color.RED, Screens.drawing(plain, plain::onDraw).getPixel(plain.getWidth() / 4, plain.getHeight() / 2));
        }

        Screens.stroke(chalkboard, 20, 40, 60, 40, 100, 40);
        // The stroke runs along y 40 from x 20 to 100, so (50, 40) lies on it and must be green,
        // the last colour chosen.
        assertEquals(Color.GREEN, Screens.drawing(chalkboard, chalkboard::onDraw).getPixel(50, 40));

        Screens.fab(board, Gravity.BOTTOM | Gravity.LEFT).performClick();
        // Zero is fully transparent: the drawing holds no chalk at that point any more.
        assertEquals(0, Screens.drawing(chalkboard, chalkboard::onDraw).getPixel(50, 40));

        FloatingActionButton back = Screens.fab(board, Gravity.TOP | Gravity.LEFT);
        back.performClick(); // the duster already counted: leaves at once
        assertTrue(board.isFinishing());

        board = Screens.open(menu, Screens.fab(menu, Gravity.TOP | Gravity.LEFT));
        back = Screens.fab(board, Gravity.TOP | Gravity.LEFT);
        back.performClick();
        // A freshly opened screen stays open on the first press and finishes on the second.
        assertFalse(board.isFinishing());
        back.performClick();
        assertTrue(board.isFinishing());
    }
}
