/*
 * Checks two app-wide behaviours of MainMyApplication under Robolectric: the interstitial counter,
 * which climbs with each completed action and resets only when an ad actually shows, and speech,
 * which reaches the text-to-speech engine only with sound on and English as the language.
 */
package com.pelrivex.myabcbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    MainMyApplication app;

    @Before
    public void setUp() {
        app = (MainMyApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void interstitialIsTriedAtTheThresholdAndCountResetsOnlyWhenShown() {
        Screens.idle(); // the interstitial asked for at start has loaded
        // The loop below shows the threshold is five: four actions count up to 4 and the fifth
        // shows the ad.
        app.setAdFrequency(5, 0, 0);
        for (int i = 1; i <= 4; i++) {
            app.onActionCompleted();
            assertEquals(i, app.adCounter);
        }
        app.onActionCompleted(); // shown
        assertEquals(0, app.adCounter);

        // The looper is not run after the first ad shows, so nothing new has loaded: the fifth
        // action asks again but keeps the count at 5, and the sixth only climbs to 6.
        for (int i = 0; i < 5; i++) app.onActionCompleted();
        assertEquals(5, app.adCounter); // none loaded yet: asked again, the count stays
        app.onActionCompleted();
        assertEquals(6, app.adCounter);
        // Running the looper completes the reload, so the very next action shows the ad even past
        // the threshold.
        Screens.idle();
        app.onActionCompleted(); // loaded now, so shown
        assertEquals(0, app.adCounter);
    }

    @Test
    public void speaksOnlyInEnglishWithSoundOn() {
        app.speak("apple");
        assertEquals("apple", shadowOf(app.tts).getLastSpokenText());
        app.setSoundEnabled(false);
        app.speak("ball");
        assertEquals("apple", shadowOf(app.tts).getLastSpokenText());
        app.setSoundEnabled(true);
        // The field is set directly; a language other than English is enough on its own to silence
        // speech.
        app.language = "fr";
        app.speak("cat");
        assertEquals("apple", shadowOf(app.tts).getLastSpokenText());
    }
}
