/*
 * Runs a picture quiz. showQuestion speaks "X is for?", fills four pictures from a shuffled list
 * of all three word sets, and then puts the letter's word from the set chosen by modeIndex into
 * one random slot. A tap is judged by the first letter of the picture's tag. A right answer locks
 * input and posts advanceRound, which moves to the next letter, adds to the score and asks again.
 * A wrong answer blanks that picture and lowers the total. Each pass through letters 0 to 25 moves
 * modeIndex on through 1, 2 and 3.
 */
package com.pelrivex.myabcbook;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class play extends AppCompatActivity implements View.OnClickListener {

    MainMyApplication app;

    /* Controls */
    ImageView picture1;
    ImageView picture2;
    ImageView picture3;
    ImageView picture4;
    TextView bigLetter;
    TextView smallLetter;
    ImageView bestView;
    ImageView totalView;
    ImageView wrongView;
    ImageView rightView;

    /**
     * Set to the tapped right picture just before advanceRound is posted, which gives it the green
     * image; null until the first right answer.
     */
    ImageView selectedImage;

    /* System */
    int letterIndex=0;
    /**
     * Position in each freshly shuffled list; it carries over between questions and wraps in
     * advancePicture.
     */
    int pictureIndex=0;
    /**
     * Which word set supplies the right answer: 1, 2 or 3.
     */
    int modeIndex=1;
    int rightCount=0;
    int wrongCount=0;

    boolean showUpper=true;
    /**
     * True from a tap until that answer is handled, so taps during the right-answer delay are
     * ignored.
     */
    boolean answering=false;
    /**
     * Set by the first back press so that the second press leaves.
     */
    boolean exitWarned=false;

    /**
     * Created in setupViews on the main thread, so advanceRound runs there and may update views.
     */
    Handler handler;

    /**
     * Past 25 the index wraps to 0, showUpper flips and advanceMode moves to the next word set, so
     * 26 right answers cover one set.
     */
    public int advanceLetter() {
        letterIndex++;
        if(letterIndex<0) {
            letterIndex=0;
        }
        if(letterIndex>25) {
            showUpper=!showUpper;
            letterIndex=0;
            advanceMode();
        }
        return letterIndex;
    }

    /**
     * Counts 1, 2, 3 and then back to 1; any value below 1 resets to 1.
     */
    public int advanceMode() {
        modeIndex++;
        if(modeIndex>3) {
            modeIndex=1;
        }
        if(modeIndex<1) {
            modeIndex=1;
        }
        return modeIndex;
    }

    /**
     * Wraps after 72, so indices run 0 to 72; showQuestion reads four in a row, so starting at 71
     * it takes 71, 72, 0, 1.
     */
    public int advancePicture() {
        pictureIndex++;
        if(pictureIndex>72) {
            pictureIndex=0;
        }
        return pictureIndex;
    }

    /**
     * The scores start at zero on screen and Best shows the saved score; app must be set before
     * these calls and before showQuestion reads its arrays.
     */
    public void setupViews() {
        picture1=findViewById(R.id.img1);
        picture2=findViewById(R.id.img2);
        picture3=findViewById(R.id.img3);
        picture4=findViewById(R.id.img4);
        bigLetter=findViewById(R.id.alphabig);
        smallLetter=findViewById(R.id.alphasmall);
        bestView =findViewById(R.id.ivbest);
        totalView =findViewById(R.id.ivtotal);
        wrongView =findViewById(R.id.ivwrong);
        rightView =findViewById(R.id.ivright);

        picture1.setOnClickListener(this);
        picture2.setOnClickListener(this);
        picture3.setOnClickListener(this);
        picture4.setOnClickListener(this);
        bigLetter.setOnClickListener(this);
        smallLetter.setOnClickListener(this);

        app=(MainMyApplication)getApplicationContext();

        rightView.setImageBitmap(app.createTextBitmap("Right:00", R.color.colorwhite,10));
        wrongView.setImageBitmap(app.createTextBitmap("Wrong:00", R.color.colorwhite,10));
        totalView.setImageBitmap(app.createTextBitmap("Total:00", R.color.colorwhite,10));
        bestView.setImageBitmap(app.createTextBitmap("Best:"+String.valueOf(app.bestScore), R.color.colorwhite,10));

        handler = new Handler();

        showQuestion();

        app.setAdFrequency(1,0,20);
    }

    /**
     * Only the first character is compared, ignoring case, so any word from any set that starts
     * with the current letter counts, not just the placed one; an empty name makes substring
     * throw.
     */
    public boolean isCorrect(String name ) {
        String firstLetter=name.substring(0,1).toLowerCase();
        String myLetter =app.letters[letterIndex].toLowerCase();
        if(firstLetter.equals(myLetter)) {
            return true;
        }
        return false;
    }

    /**
     * A new shuffled list is built on every call, so pictureIndex picks positions, not fixed
     * words.
     */
    public void showQuestion() {
        app.speak(app.letters[letterIndex].toUpperCase() + " is for?");

        bigLetter.setText(app.letters[letterIndex].toUpperCase());
        smallLetter.setText(app.letters[letterIndex].toLowerCase());

        /* Build a shuffled list of all pictures */
        List<String> allPictures = new ArrayList<String>();
        Collections.addAll(allPictures, app.alphabetSet1);
        Collections.addAll(allPictures, app.alphabetSet2);
        Collections.addAll(allPictures, app.alphabetSet3);
        Collections.shuffle(allPictures);

        /* Fill with random pictures */
        int id=getResources().getIdentifier("com.pelrivex.myabcbook:drawable/" + allPictures.get(pictureIndex).toLowerCase(), null, null);
        picture1.setImageBitmap(BitmapFactory.decodeResource(getResources(), id)); picture1.setTag(allPictures.get(pictureIndex));
        advancePicture();
        id=getResources().getIdentifier("com.pelrivex.myabcbook:drawable/" + allPictures.get(pictureIndex).toLowerCase(), null, null);
        picture2.setImageBitmap(BitmapFactory.decodeResource(getResources(), id)); picture2.setTag(allPictures.get(pictureIndex));
        advancePicture();
        id=getResources().getIdentifier("com.pelrivex.myabcbook:drawable/" + allPictures.get(pictureIndex).toLowerCase(), null, null);
        picture3.setImageBitmap(BitmapFactory.decodeResource(getResources(), id)); picture3.setTag(allPictures.get(pictureIndex));
        advancePicture();
        id=getResources().getIdentifier("com.pelrivex.myabcbook:drawable/" + allPictures.get(pictureIndex).toLowerCase(), null, null);
        picture4.setImageBitmap(BitmapFactory.decodeResource(getResources(), id)); picture4.setTag(allPictures.get(pictureIndex));
        advancePicture();

        /* Choose a random slot for the right answer */
        int rightAnswer = app.randomInRange(1, 5);
        if (rightAnswer < 1 || rightAnswer > 4) {
            rightAnswer = 3;
        }

        // modeIndex (1..3) picks which set the correct picture and its word come from.
        String rightWord=app.alphabetSet1[letterIndex];
        switch(modeIndex) {
            case 2:
                 rightWord=app.alphabetSet2[letterIndex];
                 break;
            case 3:
                 rightWord=app.alphabetSet3[letterIndex];
                 break;
        }
        id=getResources().getIdentifier("com.pelrivex.myabcbook:drawable/" + rightWord.toLowerCase(), null, null);

        /* Put the picture of that letter into the chosen slot */
        switch(rightAnswer) {
            // The right word overwrites both the random picture in its slot and that slot's tag,
            // so isCorrect finds the answer there.
            case 1:
            {
                picture1.setImageBitmap(BitmapFactory.decodeResource(getResources(), id));
                picture1.setTag(rightWord);
            }
            break;
            case 2:
            {
                picture2.setImageBitmap(BitmapFactory.decodeResource(getResources(), id));
                picture2.setTag(rightWord);
            }
            break;
            case 3:
            {
                picture3.setImageBitmap(BitmapFactory.decodeResource(getResources(), id));
                picture3.setTag(rightWord);
            }
            break;
            case 4:
            {
                picture4.setImageBitmap(BitmapFactory.decodeResource(getResources(), id));
                picture4.setTag(rightWord);
            }
            break;
        }
    }

    /* Save the best score; leave only on the second back press */
    @Override
    public void onBackPressed() {
        // Right minus wrong is saved on every back press and can be negative; 3 right and 5 wrong
        // saves -2.
        app.saveBestScore(rightCount - wrongCount);
        if (exitWarned) {
            super.onBackPressed();
        } else {
            app.onActionCompleted();
            exitWarned = true;
        }
    }

    /**
     * Reads selectedImage, so it may only be posted after that field is set, as onClick does.
     */
    private Runnable advanceRound = new Runnable() {
        @Override
        public void run() {
            //Advance and change picture
            advanceLetter();
            int id=getResources().getIdentifier("com.pelrivex.myabcbook:drawable/ract_green", null, null);
            selectedImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), id));

            //Update Right & Wrong Score
            rightCount++;
            rightView.setImageBitmap(app.createTextBitmap("Right:"+String.valueOf(rightCount), R.color.colorwhite,10));
            totalView.setImageBitmap(app.createTextBitmap("Total:"+String.valueOf(rightCount-wrongCount), R.color.colorwhite,10));

            // answering is cleared only after the new question is shown, so no tap is judged
            // against the old pictures.
            showQuestion();
            //Accept answers again
            answering=false;
        }
    };

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.alphabig:
            case R.id.alphasmall:
            {
                app.speak(app.letters[letterIndex].toUpperCase() + " is for?");
            }
            break;
            case R.id.img1:
            case R.id.img2:
            case R.id.img3:
            case R.id.img4:
            {
                // Taps are dropped while a right answer waits for advanceRound.
                if(answering) {
                    return;
                }

                answering=true;

                ImageView pic=(ImageView)v;
                String picType=pic.getTag().toString();
                /* Pick the correct answer and save it*/
                if(isCorrect(picType)) {
                    selectedImage=pic;
                    // With sound on, the spoken confirmation comes with a 3000 ms delay; without
                    // sound the delay is 1000 ms.
                    if(app.soundOn) {
                        app.speak("Right answer." + app.letters[letterIndex].toUpperCase() + " is for " + picType);
                        handler.postDelayed(advanceRound, 3000);
                    } else {
                        handler.postDelayed(advanceRound, 1000);
                    }
                } else
                {
                    // The blanked picture keeps its tag and listener, so tapping it again counts
                    // another wrong answer.
                    pic.setImageResource(android.R.color.transparent);
                    app.speak("No, try again");
                    wrongCount++;
                    wrongView.setImageBitmap(app.createTextBitmap("Wrong:" + String.valueOf(wrongCount),R.color.colorwhite, 10));
                    totalView.setImageBitmap(app.createTextBitmap("Total:" + String.valueOf(rightCount - wrongCount),R.color.colorwhite, 10));
                    // Input is unlocked at once so the player can try again on the same question.
                    answering = false;
                }
            }
            break;
        }
    }

    /**
     * The layout must be set before setupViews looks up its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play);

        setupViews();
    }

    /* A round still waiting to advance is dropped with the screen */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(advanceRound);
        super.onDestroy();
    }
}
