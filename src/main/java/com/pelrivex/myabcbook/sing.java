/*
 * Plays one video from the app's resources, full screen with no title bar, and leaves through the
 * back action when playback ends.
 */
package com.pelrivex.myabcbook;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class sing extends AppCompatActivity {

    VideoView videoView;

    DisplayMetrics metrics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before setContentView, because window features must be set before content is
        // added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.sing);

        videoView=findViewById(R.id.videoView);

        metrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The screen's pixel size becomes the video view's minimum size, so the video fills the
        // display.
        int metricHeight=metrics.heightPixels;
        int metricWidth=metrics.widthPixels;

        videoView.setMinimumWidth(metricWidth);
        videoView.setMinimumHeight(metricHeight);


        // The android.resource URI combines the app's package name with a fixed resource number.
        videoView.setVideoURI(Uri.parse("android.resource://"+getPackageName()+"/2131558401"));
        videoView.start();

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When playback finishes, the screen closes through the normal back handling.
                onBackPressed();
            }
        });
    }
}
