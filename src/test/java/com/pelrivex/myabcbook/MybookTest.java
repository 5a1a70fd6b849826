/*
 * Tests the book screen, which shows one letter at a time in big and small form, with three
 * pictures and words taken from the app's three word lists. Paging wraps round the 26 letters and
 * counts towards the interstitial. Tapping a letter plays its sound through a MediaPlayer that is
 * released when the next sound starts. Tapping a lower picture swaps it into the first slot, whose
 * word is then spoken.
 */
package com.pelrivex.myabcbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MybookTest {
    mybook book;
    MainMyApplication app;

    @Before
    public void setUp() throws Exception {
        main_menu menu = Screens.menu();
        book = Screens.open(menu, menu.findViewById(R.id.choise1));
        app = book.app;
    }

    @Test
    public void pageShowsLetterPicturesAndWordsAndWraps() {
        assertPage(0);
        // Opening the book speaks the letter's phrase with the first word.
        assertEquals("A is for. " + app.alphabetSet1[0], shadowOf(app.tts).getLastSpokenText());

        book.findViewById(R.id.prev).performClick();
        assertPage(25);
        // One page turn counts as one completed action for the ad counter.
        assertEquals(1, app.adCounter);
        book.findViewById(R.id.next).performClick();
        assertPage(0);

        book.findViewById(R.id.alphabig).performClick();
        // The big letter plays the raw sound named a for the first letter.
        assertEquals(R.raw.a, shadowOf(book.soundPlayer.player).getSourceResId());
        MediaPlayer first = book.soundPlayer.player;
        book.findViewById(R.id.alphasmall).performClick();
        // Playing the small letter's sound ends the previous player before a new one takes its
        // place.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState()); // released
    }

    @Test
    public void tappingAPictureSwapsItIntoTheFirstSlot() {
        // Word lists may hold capitals; the pictures are named in lower case.
        app.alphabetSet2[0] = "A" + app.alphabetSet2[0].substring(1);
        app.alphabetSet3[0] = "A" + app.alphabetSet3[0].substring(1);
        book.showLetter(0);
        String[] words = {app.alphabetSet1[0], app.alphabetSet2[0], app.alphabetSet3[0]};
        book.findViewById(R.id.alphaset2).performClick();
        // Slot two's word moves into slot one and the old first word takes slot two, so [w0, w1,
        // w2] becomes [w1, w0, w2]; tapping slot three then gives [w2, w0, w1].
        assertSlots(words[1], words[0], words[2]);
        book.findViewById(R.id.spell).performClick();
        // Tapping the first word speaks the phrase for whichever word now sits in slot one.
        assertEquals("A is for. " + words[1], shadowOf(app.tts).getLastSpokenText());

        book.findViewById(R.id.alphaset3).performClick();
        assertSlots(words[2], words[0], words[1]);
        book.findViewById(R.id.alphaset1).performClick();
        // Tapping the first picture also speaks the phrase for the first slot's word.
        assertEquals("A is for. " + words[2], shadowOf(app.tts).getLastSpokenText());
    }

    private void assertPage(int letter) {
        assertEquals(app.letters[letter].toUpperCase(), text(R.id.alphabig));
        assertEquals(app.letters[letter], text(R.id.alphasmall));
        assertSlots(app.alphabetSet1[letter], app.alphabetSet2[letter], app.alphabetSet3[letter]);
    }

    /** Each slot shows its word and the picture of that word. */
    private void assertSlots(String first, String second, String third) {
        String[] words = {first, second, third};
        int[] texts = {R.id.spell, R.id.spell2, R.id.spell3};
        int[] pictures = {R.id.alphaset1, R.id.alphaset2, R.id.alphaset3};
        for (int i = 0; i < 3; i++) {
            assertEquals(words[i].toUpperCase(), text(texts[i]));
            ImageView picture = book.findViewById(pictures[i]);
            BitmapDrawable shown = (BitmapDrawable) picture.getDrawable();
            assertNotNull(shown.getBitmap());
            // The picture resource is looked up by the word in lower case, and the shown bitmap
            // must have been created from exactly that resource.
            int expected = book.getResources().getIdentifier(words[i].toLowerCase(), "drawable", book.getPackageName());
            assertEquals(expected, shadowOf(shown.getBitmap()).getCreatedFromResId());
        }
    }

    private String text(int id) {
        return ((TextView) book.findViewById(id)).getText().toString();
    }
}
