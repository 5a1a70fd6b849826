/*
 * Tests the song screen: its VideoView plays a raw resource from the app's own package and fills
 * the display height, the screen has no action bar, and the video's completion listener finishes
 * the screen.
 */
package com.pelrivex.myabcbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingTest {
    @Test
    public void playsTheSongAndClosesAtItsEnd() throws Exception {
        main_menu menu = Screens.menu();
        sing screen = Screens.open(menu, menu.findViewById(R.id.choise3));
        VideoView video = screen.findViewById(R.id.videoView);

        Uri uri = Uri.parse(shadowOf(video).getVideoURIString());
        assertEquals("android.resource", uri.getScheme());
        assertEquals(screen.getPackageName(), uri.getAuthority());
        int id = Integer.parseInt(uri.getLastPathSegment());
        assertEquals("raw", screen.getResources().getResourceTypeName(id));
        assertTrue(screen.getResources().openRawResource(id).available() > 0);
        // The video's minimum height is the display's full height in pixels.
        assertEquals(screen.getResources().getDisplayMetrics().heightPixels, video.getMinimumHeight());

        assertNull(screen.getSupportActionBar());
        assertFalse(screen.isFinishing());
        // Calling the registered completion listener directly stands for the end of playback.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(screen.isFinishing());
    }
}
