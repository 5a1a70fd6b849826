/*
 * Home screen: four image buttons showing rendered words each open a screen, and three floating
 * buttons open a more-apps list, open the blackboard and toggle sound. initViews must follow
 * setContentView, because it looks the buttons up in the menu layout and the builders add their
 * buttons to the activity's content. Every screen is started with request code 1. The speaker
 * button's icon follows app.soundOn, both at creation and after every toggle.
 */
package com.pelrivex.myabcbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class main_menu extends AppCompatActivity implements View.OnClickListener {
	 ImageView learnButton,playButton,singButton,writeButton;
	 MainMyApplication app;
    public void initViews() {
		learnButton=findViewById(R.id.choise1);
		playButton=findViewById(R.id.choise2);
		singButton=findViewById(R.id.choise3);
		writeButton=findViewById(R.id.choise4);
		learnButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		singButton.setOnClickListener(this);
		writeButton.setOnClickListener(this);
		app= (MainMyApplication)getApplicationContext();
		// The app draws each label into a bitmap that becomes the button's image; the text, color
		// resource id and number are passed through unchanged.
		learnButton.setImageBitmap(app.createTextBitmap("Learn", R.color.black,40));  
		playButton.setImageBitmap(app.createTextBitmap("Play", R.color.black,40));  
		singButton.setImageBitmap(app.createTextBitmap("Sing", R.color.black,40));
		writeButton.setImageBitmap(app.createTextBitmap("Write", R.color.black,40));

        final FloatingActionButton.FloatingActionButtonBuilder builder = new FloatingActionButton.FloatingActionButtonBuilder(this);
        builder
                .setIcon(getResources().getDrawable(R.mipmap.ic_moreapps))
                .setColor(getResources().getColor(R.color.colorPink))
                .setGravity(Gravity.BOTTOM | Gravity.LEFT)
                .setMargins(0, 0, 5, 5)
                .build().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the listener, this is the listener rather than a Context, so the base
                // context builds the Intent.
                startActivity(new Intent(getBaseContext(), ActivityMoreApps.class));
            }
        });

        final FloatingActionButton.FloatingActionButtonBuilder builder2 = new FloatingActionButton.FloatingActionButtonBuilder(this);
        builder2
                .setIcon(getResources().getDrawable(R.mipmap.pencil))
                .setColor(getResources().getColor(R.color.coloryellow))
                .setGravity(Gravity.TOP | Gravity.LEFT)
                .setMargins(5, 5, 5, 5);
        builder2.build().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getBaseContext(),blackboard.class);
                // Same request code as the four menu buttons.
                startActivityForResult(intent, 1);
            }
        });

        final FloatingActionButton.FloatingActionButtonBuilder builder3 = new FloatingActionButton.FloatingActionButtonBuilder(this);
        builder3
                .setIcon(getResources().getDrawable(R.mipmap.ic_speaker))
                .setColor(getResources().getColor(R.color.colorblue))
                .setGravity(Gravity.TOP | Gravity.RIGHT)
                .setMargins(5, 5, 5, 5);
        final FloatingActionButton speakerButton=builder3.build();
          // Replaces the icon the builder set, so the button shows the speaker-on image when sound
          // is already on at start.
          if( app.soundOn)
             speakerButton.setFloatingActionButtonDrawable(getResources().getDrawable(R.mipmap.ic_speakeron));
        else
            speakerButton.setFloatingActionButtonDrawable(getResources().getDrawable(R.mipmap.ic_speaker));
        speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new icon is picked from app.soundOn as read after setSoundEnabled returns.
                app.setSoundEnabled(!app.soundOn);
                if( app.soundOn)
                    speakerButton.setFloatingActionButtonDrawable(getResources().getDrawable(R.mipmap.ic_speakeron));
                else
                    speakerButton.setFloatingActionButtonDrawable(getResources().getDrawable(R.mipmap.ic_speaker));
            }
        });
	}
	@Override
	public void onClick(View v) {
		// Stays null only in the default case, which returns before startActivityForResult.
		Intent intent=null;
		switch(v.getId()){
		case R.id.choise1: intent=new Intent(this, mybook.class); break;
		case R.id.choise2: intent=new Intent(this, play.class); break;
		case R.id.choise3: intent=new Intent(this, sing.class); break;
		case R.id.choise4: intent=new Intent( this, board.class); break;
		default: return;
		}
		startActivityForResult(intent, 1);
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        initViews();

    }

}
