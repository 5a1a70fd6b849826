/*
 * Shows one page per letter for 26 letters, indexed into the app's parallel arrays letters,
 * alphabetSet1 to alphabetSet3 and letterSounds. showLetter fills two pictures, looked up as
 * drawables named by the lower-cased word, the letter and word labels, and a tracing background
 * rendered from the letter, then speaks the first word and reports an action to the app. onClick
 * plays the letter sound, steps pages with wrap-around, and erases the trace view or cycles its
 * pen color. initViews must run after setContentView, because it finds the views and shows page 0.
 */
package com.pelrivex.myabcbook;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class board extends AppCompatActivity implements View.OnClickListener {
	TextView spellView,alphaBigText,alphaSmallText,spellView2,spellView3;
    ImageView pictureView,secondPictureView,prevButton,nextButton,penButton,eraserButton;
    MainMyApplication app;
    /**
     * Current page, kept in 0..25 by next and prev, so every array read with it needs at least 26
     * entries.
     */
    int letterIndex=0;
    SoundPlayer sound=new SoundPlayer();
    /**
     * Next slot of app.colorNames for the pen; wrapped before use.
     */
    int colorIndex=0;
    DrawingView traceView;

    public void initViews() {
        alphaBigText=findViewById(R.id.alphabig);
        alphaSmallText=findViewById(R.id.alphasmall);
        spellView=findViewById(R.id.spell);
        spellView2=findViewById(R.id.spell2);
        spellView3=findViewById(R.id.spell3);
        traceView=findViewById(R.id.alphaset1);
        pictureView=findViewById(R.id.alphaset2);
        secondPictureView=findViewById(R.id.alphaset3);
        prevButton =findViewById(R.id.prev);
        nextButton =findViewById(R.id.next);
        penButton =findViewById(R.id.pen);
        eraserButton=findViewById(R.id.eraser);
        alphaBigText.setOnClickListener(this);
        alphaSmallText.setOnClickListener(this);
        spellView.setOnClickListener(this);
        spellView2.setOnClickListener(this);
        spellView3.setOnClickListener(this);
        traceView.setOnClickListener(this);
        pictureView.setOnClickListener(this);
        secondPictureView.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        penButton.setOnClickListener(this);
        eraserButton.setOnClickListener(this);
        app= (MainMyApplication)getApplicationContext();
        // Speaks the bare letter; showLetter then speaks the first word as well.
        app.speak(app.letters[letterIndex]);
        showLetter(letterIndex);
        app.setAdFrequency(5,0,10);
    }
     public void showLetter(int index)
     {
         // getIdentifier takes a full "package:type/name" here, so each lower-cased alphabetSet2
         // word must match a drawable name; unknown names give id 0.
         int resId = getResources().getIdentifier("com.pelrivex.myabcbook:drawable/" +app.alphabetSet2[index].toLowerCase(), null, null);
         pictureView.setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
         pictureView.setTag(app.alphabetSet2[index]);
         resId = getResources().getIdentifier("com.pelrivex.myabcbook:drawable/" +app.alphabetSet3[index].toLowerCase(), null, null);
         secondPictureView.setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
         secondPictureView.setTag(app.alphabetSet3[index]);
         alphaBigText.setText(app.letters[index].toUpperCase());
         alphaBigText.setTag(app.letters[index].toUpperCase());
         // The tracing view starts with the upper-case letter as its background; the two case
         // labels swap it.
         BitmapDrawable background = new BitmapDrawable(getResources(),app.createTextBitmap(" "+app.letters[index].toUpperCase()+" ",R.color.tracetext,30));
         traceView.setBackgroundDrawable(background);
         alphaSmallText.setText(app.letters[index].toLowerCase());
         alphaSmallText.setTag(app.letters[index].toLowerCase());
         spellView.setText(app.alphabetSet1[index].toUpperCase());
         spellView.setTag(app.alphabetSet1[index].toUpperCase());
         spellView2.setText(app.alphabetSet2[index].toUpperCase());
         spellView2.setTag(app.alphabetSet2[index].toUpperCase());
         spellView3.setText(app.alphabetSet3[index].toUpperCase());
         spellView3.setTag(app.alphabetSet3[index].toUpperCase());
         app.speak(app.alphabetSet1[index]);
         app.onActionCompleted();
     }

	@Override
	public void onClick(View v) {
		// Stays null for the cases that return; only the two case labels reach the final
		// setBackgroundDrawable.
		BitmapDrawable background=null;
		switch (v.getId()){
		 case R.id.alphabig: 
		  sound.play(this, app.letterSounds[letterIndex]); 
		 // Clearing first drops any tracing done over the other letter case.
		 traceView.clearCanvas();
		background = new BitmapDrawable(getResources(),app.createTextBitmap(" "+app.letters[letterIndex].toUpperCase()+" ",R.color.tracetext,30));
		 break;
		 case R.id.alphasmall: 
			 sound.play(this, app.letterSounds[letterIndex]); 
		 traceView.clearCanvas();
		 background = new BitmapDrawable(getResources(),app.createTextBitmap(" "+app.letters[letterIndex].toLowerCase()+" ",R.color.tracetext,30));
		 break;
		 case R.id.eraser: traceView.clearCanvas(); return;
		 case R.id.next: 
			 letterIndex++;
			 // Next wraps 25 to 0 and prev wraps 0 to 25, for a fixed 26 letters.
			 if(letterIndex>25) 
				 letterIndex=0;
			 showLetter(letterIndex);
			 // showLetter has already set the new background; clearing removes the old tracing.
			 traceView.clearCanvas();
			 return;                                  
		 case R.id.pen:		 
			 traceView.setErase(false);
			 eraserButton.setBackgroundResource(R.drawable.ract_grey);
			 // The index wraps before use and increments after, so with three colors the presses
			 // apply 0, 1, 2, 0 and so on.
			 if(colorIndex>=app.colorNames.length)
				 colorIndex=0;
			 traceView.setColor(app.colorNames[colorIndex]);
			 penButton.setBackgroundColor(getResources().getColor(app.colorIds[colorIndex]));
			 colorIndex++;
			 return;
		 case R.id.prev: 
			 letterIndex--;
			 if(letterIndex<0) 
				 letterIndex=25;
			 showLetter(letterIndex);
			 traceView.clearCanvas();
			 return;
		 // Ids without a case, such as the spell and picture views, change nothing.
		 default:
			 return;
		 }
		traceView.setBackgroundDrawable(background);
	}	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board);
        initViews();
    }

}
