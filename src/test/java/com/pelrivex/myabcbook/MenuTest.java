/*
 * Checks the main menu: each of its four picture choices and two of its floating buttons start the
 * expected screen. The top-right speaker button flips the app's sound flag, stores it under the
 * SOUND preference and swaps its icon to match.
 */
package com.pelrivex.myabcbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    main_menu menu;
    MainMyApplication app;

    @Before
    public void setUp() {
        menu = Screens.menu();
        app = (MainMyApplication) menu.getApplication();
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        // Pairs each button with the activity class its tap should start; Screens.open performs
        // the tap and builds the screen from the started intent.
        Object[][] buttons = {
                {menu.findViewById(R.id.choise1), mybook.class}, {menu.findViewById(R.id.choise2), play.class},
                {menu.findViewById(R.id.choise3), sing.class}, {menu.findViewById(R.id.choise4), board.class},
                {Screens.fab(menu, Gravity.BOTTOM | Gravity.LEFT), ActivityMoreApps.class},
                {Screens.fab(menu, Gravity.TOP | Gravity.LEFT), blackboard.class}};
        for (Object[] button : buttons) {
            Activity screen = Screens.open(menu, (View) button[0]);
            assertEquals(button[1], screen.getClass());
        }
    }

    @Test
    public void speakerTogglesAndStoresSound() {
        FloatingActionButton speaker = Screens.fab(menu, Gravity.TOP | Gravity.RIGHT);
        assertTrue(app.soundOn);
        assertTrue(speaker.icon.sameAs(icon(R.mipmap.ic_speakeron)));

        speaker.performClick();
        assertFalse(app.soundOn);
        // The stored value defaults to true when absent, so reading false proves the press wrote
        // it.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("SOUND", true));
        assertTrue(speaker.icon.sameAs(icon(R.mipmap.ic_speaker)));
        assertFalse(speaker.icon.sameAs(icon(R.mipmap.ic_speakeron)));
        // Reloading from preferences must keep sound off, so the saved value and the field agree.
        app.loadPreferences(app);
        assertFalse(app.soundOn);

        // A menu created later starts with the stored setting's icon.
        FloatingActionButton again = Screens.fab(Screens.menu(), Gravity.TOP | Gravity.RIGHT);
        assertTrue(again.icon.sameAs(icon(R.mipmap.ic_speaker)));
        again.performClick();
        assertTrue(app.soundOn);
        assertTrue(again.icon.sameAs(icon(R.mipmap.ic_speakeron)));
    }

    /**
     * Loads the mipmap as a bitmap so it can be compared pixel for pixel with the button's icon
     * through sameAs.
     */
    private Bitmap icon(int id) {
        return ((BitmapDrawable) menu.getResources().getDrawable(id)).getBitmap();
    }
}
