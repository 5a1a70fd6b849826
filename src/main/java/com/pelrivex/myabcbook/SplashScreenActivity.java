/*
 * Starts main_menu and finishes at once, so the splash screen is no longer on the back stack when
 * the user presses back from the menu.
 */
package com.pelrivex.myabcbook;

import android.content.Intent;
import android.os.Bundle;

public class SplashScreenActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, main_menu.class));
        finish();
    }
}
