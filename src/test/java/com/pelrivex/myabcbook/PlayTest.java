/*
 * Tests the quiz screen, which shows a letter and four pictures tagged with words, one of them
 * right according to isCorrect. A wrong tap blanks that picture, says so and counts it. A right
 * tap counts, further taps are ignored while it waits, and the next letter follows after three
 * seconds with sound on or one second with sound off. Z wraps back to A in the next mode. Back
 * stores a best score only when it is higher, and leaves on the second press.
 */
package com.pelrivex.myabcbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    play quiz;
    MainMyApplication app;
    ImageView[] pictures;

    @Before
    public void setUp() throws Exception {
        main_menu menu = Screens.menu();
        quiz = Screens.open(menu, menu.findViewById(R.id.choise2));
        app = quiz.app;
        pictures = new ImageView[]{quiz.findViewById(R.id.img1), quiz.findViewById(R.id.img2),
                quiz.findViewById(R.id.img3), quiz.findViewById(R.id.img4)};
    }

    @Test
    public void wrongPictureIsBlankedThenRightOneAdvancesAfterTheDelay() {
        assertEquals("A", ((TextView) quiz.findViewById(R.id.alphabig)).getText().toString());
        ImageView right = null, wrong = null;
        for (ImageView picture : pictures) {
            assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
            // If several pictures were right the last would win; any of the others serves as the
            // wrong one.
            if (quiz.isCorrect(picture.getTag().toString())) right = picture; else wrong = picture;
        }
        assertNotNull(right);

        wrong.performClick();
        // A blanked picture no longer holds a bitmap drawable.
        assertFalse(wrong.getDrawable() instanceof BitmapDrawable);
        assertEquals("No, try again", shadowOf(app.tts).getLastSpokenText());
        assertEquals(1, quiz.wrongCount);

        right.performClick();
        // While the right answer waits, answering is true and taps are dropped, so the wrong count
        // stays at one.
        wrong.performClick(); // ignored while the right answer waits
        assertEquals(1, quiz.wrongCount);
        // At 2,999 ms the letter is still A; the last millisecond reaches the 3,000 ms delay used
        // with sound on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals("A", ((TextView) quiz.findViewById(R.id.alphabig)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("B", ((TextView) quiz.findViewById(R.id.alphabig)).getText().toString());
        assertEquals(1, quiz.rightCount);
        assertFalse(quiz.answering);

        // With sound off the wait is one second; after Z the mode moves on and A comes back.
        app.setSoundEnabled(false);
        // Index 25 is the last letter: one second after the right tap the letter is A again and
        // modeIndex is 2.
        quiz.letterIndex = 25;
        quiz.showQuestion();
        for (ImageView picture : pictures) if (quiz.isCorrect(picture.getTag().toString())) right = picture;
        right.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("A", ((TextView) quiz.findViewById(R.id.alphabig)).getText().toString());
        assertEquals(2, quiz.modeIndex);
    }

    @Test
    public void eachPictureShowsTheWordItIsTaggedWith() {
        for (String[] words : new String[][]{app.alphabetSet1, app.alphabetSet2, app.alphabetSet3}) {
            // Upper-casing every word checks that pictures are still found through the lower-cased
            // tag.
            for (int i = 0; i < words.length; i++) words[i] = words[i].toUpperCase(); // capitals
        }
        quiz.modeIndex = 2; // the right picture comes from the second word list
        quiz.showQuestion();
        for (ImageView picture : pictures) {
            int named = quiz.getResources().getIdentifier(picture.getTag().toString().toLowerCase(), "drawable", quiz.getPackageName());
            assertEquals(named, shadowOf(((BitmapDrawable) picture.getDrawable()).getBitmap()).getCreatedFromResId());
        }
    }

    @Test
    public void backSavesOnlyAHigherBestAndLeavesOnTheSecondPress() {
        // A score of 4 is stored as the string "4", and the first press does not leave.
        quiz.rightCount = 4;
        quiz.onBackPressed();
        assertFalse(quiz.isFinishing());
        assertEquals("4", PreferenceManager.getDefaultSharedPreferences(app).getString("BestScore", "0"));

        quiz.rightCount = 2;
        // A lower score of 2 leaves the stored 4 untouched, and this second press finishes the
        // screen.
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
        assertEquals("4", PreferenceManager.getDefaultSharedPreferences(app).getString("BestScore", "0"));
    }
}
