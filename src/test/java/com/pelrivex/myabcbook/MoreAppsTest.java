/*
 * Covers the more-apps screen. With no network it shows a dialog whose button closes the screen.
 * Otherwise fetchApps shows a progress dialog until its request ends, and the grid adapter turns
 * AppItem entries into cells whose pictures load over HTTP and whose taps open the store link. A
 * local HttpServer on a free loopback port serves the picture, and a separate test round-trips
 * text through AesDecryptor.
 */
package com.pelrivex.myabcbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    main_menu menu;

    @Before
    public void setUp() {
        menu = Screens.menu();
    }

    @Test
    public void offlineShowsNoInternetDialogWhoseOkCloses() throws Exception {
        // Clearing the active network makes ConnectionChecker report offline before the screen
        // opens.
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityMoreApps screen = Screens.open(menu, Screens.fab(menu, Gravity.BOTTOM | Gravity.LEFT));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please check your internet connection...",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog's button is the neutral one; its click finishes the screen once the looper
        // has run.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Screens.idle();
        assertTrue(screen.isFinishing());

        // A screen opened again uses the request queues that the first one started.
        ActivityMoreApps again = Screens.open(menu, Screens.fab(menu, Gravity.BOTTOM | Gravity.LEFT));
        // Both screens get the same queue object, so the queues outlive a single activity, and the
        // adapter's queue is shared in the same way.
        assertSame(screen.getRequestQueue(), again.getRequestQueue());
        assertSame(adapter(screen).getRequestQueue(), adapter(again).getRequestQueue());
    }

    @Test
    public void requestFailsQuietlyThenGridShowsItemsAndOpensTheirStoreLink() throws Exception {
        ActivityMoreApps screen = Screens.open(menu, Screens.fab(menu, Gravity.BOTTOM | Gravity.LEFT));
        // Shown by fetchApps, hidden once the request ends.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // waitFor sleeps as well as idling the looper, which gives a request that ends on another
        // thread time to report back.
        waitFor(() -> !progress.isShowing()); // the server can't be reached from a test

        GridView grid = screen.findViewById(R.id.gridView);
        // The failed request added no items, so the grid is empty.
        assertEquals(0, grid.getCount());
        // Port 0 lets the system pick a free port, which is read back below to build the image
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] png;
        try (InputStream in = screen.getResources().openRawResource(R.drawable.apple)) {
            png = in.readAllBytes();
        }
        // Every request to this path gets a 200 response with the apple drawable's raw bytes and
        // their exact length.
        server.createContext("/apple.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            AppItem app = new AppItem();
            app.setTitle("Apple");
            app.setImageUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/apple.png");
            app.setPlayStoreUrl("market://details?id=example.apple");
            ((ImageListAdapter) grid.getAdapter()).add(app);
            Screens.idle();
            View cell = grid.getChildAt(0);
            assertEquals("Apple", ((TextView) cell.findViewById(R.id.text)).getText().toString());
            CustomNetworkImageView image = cell.findViewById(R.id.image);
            // The picture loads asynchronously; a bitmap created from bytes rather than from a
            // resource shows that the downloaded image reached the view.
            waitFor(() -> shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromBytes() != null);

            // Tapping the cell starts a VIEW intent whose data is the item's store link,
            // unchanged.
            grid.performItemClick(cell, 0, 0);
            Intent view = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("market://details?id=example.apple", view.getDataString());
        } finally {
            server.stop(0);
        }

        // closeme is called with a null view and still finishes the screen.
        screen.closeme(null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void decryptReadsTextEncryptedWithTheKeyAndElseGivesNull() throws Exception {
        // Encrypts with the default AES transformation and a 16-byte key and then Base64-encodes
        // the result, the form that decrypt is given.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes(), "AES"));
        String sealed = Base64.getEncoder().encodeToString(cipher.doFinal("https://example.test/apps".getBytes("UTF-8")));

        assertEquals("https://example.test/apps", AesDecryptor.decrypt("0123456789abcdef", sealed));
        // A wrong key, input that is not Base64 and a key of the wrong length each give null
        // rather than an exception.
        assertNull(AesDecryptor.decrypt("fedcba9876543210", sealed));
        assertNull(AesDecryptor.decrypt("0123456789abcdef", "not base64 at all!"));
        assertNull(AesDecryptor.decrypt("short", sealed));
    }

    private static ImageListAdapter adapter(ActivityMoreApps screen) {
        return (ImageListAdapter) ((GridView) screen.findViewById(R.id.gridView)).getAdapter();
    }

    /** Runs the main looper and its clock until the condition holds, for up to ten seconds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, each sleeping in real time and advancing the looper clock
        // by the same amount, followed by one last check that fails the test if the condition
        // never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }
}
