/*
 * Shows one letter at a time with three pictures and three words, using indices 0 to 25 into
 * arrays held by the shared MainMyApplication. setupViews finds the views, routes all their clicks
 * to onClick, and displays letter 0. showLetter draws any index, and onClick steps that index
 * forwards or backwards with wrap-around, plays a letter sound, speaks the first picture's phrase,
 * or passes taps on the second or third picture to swapPictures. swapPictures trades that picture
 * with the first one. Each view's tag holds the word it shows, and swapPictures rebuilds drawable
 * names from those tags, so showLetter must have filled them first.
 */
package com.pelrivex.myabcbook;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One onClick serves every tappable view by branching on view id, and letterIndex is the only
 * position state this screen keeps.
 */
public class mybook extends AppCompatActivity implements View.OnClickListener {

    /**
     * Cast from getApplicationContext in setupViews; it supplies the letter and word arrays plus
     * the speech, sound and ad calls, so it is null until setupViews runs.
     */
    MainMyApplication app;

    TextView bigLetter;
    TextView smallLetter;

    ImageView firstPicture;
    ImageView secondPicture;
    ImageView thirdPicture;

    TextView spellWord;
    TextView spellWord2;
    TextView spellWord3;

    ImageView prevButton;
    ImageView nextButton;

    /* System */
    int letterIndex=0;
    /**
     * Created with the activity and used only for the recorded letter sound when a letter view is
     * tapped.
     */
    SoundPlayer soundPlayer=new SoundPlayer();

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; it speaks
     * the first letter and then calls showLetter, which speaks again.
     */
    public void setupViews() {
        bigLetter=findViewById(R.id.alphabig);
        smallLetter=findViewById(R.id.alphasmall);

        spellWord=findViewById(R.id.spell);
        spellWord2=findViewById(R.id.spell2);
        spellWord3=findViewById(R.id.spell3);

        firstPicture=findViewById(R.id.alphaset1);
        secondPicture=findViewById(R.id.alphaset2);
        thirdPicture=findViewById(R.id.alphaset3);
        prevButton=findViewById(R.id.prev);
        nextButton=findViewById(R.id.next);

        bigLetter.setOnClickListener(this);
        smallLetter.setOnClickListener(this);

        spellWord.setOnClickListener(this);
        spellWord2.setOnClickListener(this);
        spellWord3.setOnClickListener(this);

        firstPicture.setOnClickListener(this);
        secondPicture.setOnClickListener(this);
        thirdPicture.setOnClickListener(this);

        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // app has to be set here, before showLetter, which reads every array from it.
        app=(MainMyApplication)getApplicationContext();
        app.speak(app.letters[letterIndex]);
        showLetter(letterIndex);

        app.setAdFrequency(5,0,100);
    }

    /**
     * The parameter shadows the field, so this draws whatever index is passed without changing
     * letterIndex. Each drawable name is the lower-cased word, so a word "Apple" looks up
     * drawable/apple in this package; getIdentifier returns 0 when no drawable has that name.
     */
    public void showLetter(int letterIndex) {
        int id;
        id=getResources().getIdentifier("com.pelrivex.myabcbook:drawable/" + app.alphabetSet1[letterIndex].toLowerCase(), null, null);
        firstPicture.setImageBitmap(BitmapFactory.decodeResource(getResources(), id));
        // The tag keeps the word as stored, not lower-cased, and swapPictures lower-cases it again
        // to find the drawable.
        firstPicture.setTag(app.alphabetSet1[letterIndex]);
        id=getResources().getIdentifier("com.pelrivex.myabcbook:drawable/" + app.alphabetSet2[letterIndex].toLowerCase(), null, null);
        secondPicture.setImageBitmap(BitmapFactory.decodeResource(getResources(), id));
        secondPicture.setTag(app.alphabetSet2[letterIndex]);
        id=getResources().getIdentifier("com.pelrivex.myabcbook:drawable/" + app.alphabetSet3[letterIndex].toLowerCase(), null, null);
        thirdPicture.setImageBitmap(BitmapFactory.decodeResource(getResources(), id));
        thirdPicture.setTag(app.alphabetSet3[letterIndex]);

        // bigLetter's upper-case tag starts every phrase spoken later in swapPictures and onClick.
        bigLetter.setText(app.letters[letterIndex].toUpperCase());
        bigLetter.setTag(app.letters[letterIndex].toUpperCase());
        smallLetter.setText(app.letters[letterIndex].toLowerCase());
        smallLetter.setTag(app.letters[letterIndex].toLowerCase());

        spellWord.setText(app.alphabetSet1[letterIndex].toUpperCase());
        spellWord.setTag(app.alphabetSet1[letterIndex].toUpperCase());
        spellWord2.setText(app.alphabetSet2[letterIndex].toUpperCase());
        spellWord2.setTag(app.alphabetSet2[letterIndex].toUpperCase());
        spellWord3.setText(app.alphabetSet3[letterIndex].toUpperCase());
        spellWord3.setTag(app.alphabetSet3[letterIndex].toUpperCase());

        // For letter "a" with first word "Apple" this speaks "A is for. Apple".
        app.speak(app.letters[letterIndex].toUpperCase() + " is for. " + app.alphabetSet1[letterIndex]);

        app.onActionCompleted();
    }

    /**
     * An argument of 1 swaps the first and second slots, 2 swaps the first and third, and any
     * other value does nothing. Bitmaps are loaded from the old tags first, and the tags are
     * overwritten last.
     */
    public void swapPictures(int picture) {
        String myTextHolder;
        String name;
        int id;

        // Example with first tag Apple and second tag Ant: the second view gets the apple
        // drawable, name becomes Ant, the first view gets the ant drawable, and spellWord shows
        // ANT.
        if(picture==1) {
            //Load bitmap of current image of picture1 to picture2
            name=firstPicture.getTag().toString();
            id=getResources().getIdentifier("com.pelrivex.myabcbook:drawable/"+name.toLowerCase(), null, null);
            secondPicture.setImageBitmap(BitmapFactory.decodeResource(getResources(), id));

            //Load bitmap of picture2 to picture 1
            name=secondPicture.getTag().toString();
            id=getResources().getIdentifier("com.pelrivex.myabcbook:drawable/"+name.toLowerCase(), null, null);
            firstPicture.setImageBitmap(BitmapFactory.decodeResource(getResources(), id));

            /* Update textview with value */
            spellWord.setText(name.toUpperCase());

            //Also update tags and text
            myTextHolder=spellWord.getTag().toString();
            spellWord2.setText(myTextHolder.toUpperCase());

            //Swap the tags
            myTextHolder=secondPicture.getTag().toString();
            secondPicture.setTag(firstPicture.getTag().toString());
            spellWord2.setTag(firstPicture.getTag().toString().toUpperCase());

            firstPicture.setTag(myTextHolder);
            spellWord.setTag(name);

            // Speaks the word now under the first picture.
            app.speak(bigLetter.getTag().toString()+" is for. " + name);
        }

        // These are the same steps, with the third picture and third word in place of the second.
        if(picture==2) {
            //Load bitmap of current image of picture1 to picture3
            name=firstPicture.getTag().toString();
            id=getResources().getIdentifier("com.pelrivex.myabcbook:drawable/"+name.toLowerCase(), null, null);
            thirdPicture.setImageBitmap(BitmapFactory.decodeResource(getResources(), id));

            //Load bitmap of picture3 to picture 1
            name=thirdPicture.getTag().toString();
            id=getResources().getIdentifier("com.pelrivex.myabcbook:drawable/"+name.toLowerCase(), null, null);
            firstPicture.setImageBitmap(BitmapFactory.decodeResource(getResources(), id));

            //Also update tags and text
            spellWord.setText(name.toUpperCase());
            myTextHolder=spellWord.getTag().toString();
            spellWord3.setText(myTextHolder.toUpperCase());

            //Swap the tags
            myTextHolder=thirdPicture.getTag().toString();
            thirdPicture.setTag(firstPicture.getTag().toString());
            spellWord3.setTag(firstPicture.getTag().toString().toUpperCase());

            firstPicture.setTag(myTextHolder);
            spellWord.setTag(name);

            app.speak(bigLetter.getTag().toString()+" is for. " + name);
        }
    }

    /**
     * Prev and next wrap, so prev from 0 goes to 25 and next from 25 goes to 0, before showLetter
     * redraws and speaks.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.prev:
                letterIndex--;

                if(letterIndex<0) {
                    letterIndex=25;
                }

                showLetter(letterIndex);
            break;
            case R.id.next:
                letterIndex++;

                if(letterIndex>25)
                {
                    letterIndex=0;
                }

                showLetter(letterIndex);
            break;
            case R.id.alphasmall:
            case R.id.alphabig:
                // Plays the recorded sound for the current letter instead of speech; the big and
                // small letter share this case.
                soundPlayer.play(this,app.letterSounds[letterIndex]);
            break;
            case R.id.spell:
            // Reads from tags, so after a swap the phrase names the picture that is now first.
            case R.id.alphaset1:
                app.speak(bigLetter.getTag().toString() + " is for. " + firstPicture.getTag().toString());
            break;
            case R.id.alphaset2:
                swapPictures(1);
            break;
            case R.id.alphaset3:
                swapPictures(2);
            break;
        }
    }

    /**
     * The layout must be set before setupViews looks up its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybook);

        setupViews();
    }
}
