/*
 * Checks how the app starts: the application class is MainMyApplication, the splash screen starts
 * the main menu and finishes itself, and the menu built from that intent shows its four choice
 * pictures and three floating buttons.
 */
package com.pelrivex.myabcbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensTheMenuAndFinishes() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainMyApplication);
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(main_menu.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        System.out.println("SplashScreenActivity started " + next.getComponent().getShortClassName());

        // Building the menu from the splash's own intent reproduces the start the app makes.
        main_menu menu = Robolectric.buildActivity(main_menu.class, next).setup().get();
        for (int id : new int[]{R.id.choise1, R.id.choise2, R.id.choise3, R.id.choise4}) {
            assertNotNull(((ImageView) menu.findViewById(id)).getDrawable());
        }
        ViewGroup content = menu.findViewById(android.R.id.content);
        int buttons = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            // Only direct children of the content frame are counted.
            if (content.getChildAt(i) instanceof FloatingActionButton) buttons++;
        }
        assertEquals(3, buttons);
    }
}
