/*
 * Keeps app-wide state: saved settings, letter and colour tables, text-to-speech and interstitial
 * ad pacing. onCreate loads the sound flag and best score from the default shared preferences,
 * reads three alphabet arrays, starts English text-to-speech and then begins loading an ad. Each
 * onActionCompleted call counts one action. Once adCounter reaches adFrequency, a loaded ad is
 * shown; otherwise another load starts. Sound and best-score changes are written back to the same
 * preferences.
 */
package com.pelrivex.myabcbook;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;
import java.util.Random;

public class MainMyApplication extends Application {
    TextToSpeech tts;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private InterstitialAd interstitialAd;
    /**
     * soundOn is read from preferences in onCreate and switched off if text-to-speech reports an
     * init error.
     */
    boolean adsEnabled=true, soundOn;
    int adFrequency=5, adCounter=0, bestScore=0;
    AdRequest adRequest;
    String language = "en";
    /**
     * letters and letterSounds are parallel arrays of 26 entries, so letters[i] matches
     * letterSounds[i]. colorNames and colorIds pair up the same way, 6 each.
     */
    String[] letters = {"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z"};
    String[] alphabetSet1, alphabetSet2, alphabetSet3;
    int[] letterSounds ={R.raw.a, R.raw.b, R.raw.c, R.raw.d, R.raw.e, R.raw.f, R.raw.g, R.raw.h,
            R.raw.i, R.raw.j, R.raw.k, R.raw.l, R.raw.m, R.raw.n, R.raw.o, R.raw.p, R.raw.q, R.raw.r,
            R.raw.s, R.raw.t, R.raw.u, R.raw.v, R.raw.w, R.raw.x, R.raw.y, R.raw.z};
    String[] colorNames = {"red", "blue", "yellow", "green", "black", "purple"};
    int[] colorIds = {R.color.red, R.color.blue, R.color.yellow, R.color.green, R.color.black, R.color.purple};

    /**
     * The counter is reset only when an ad is actually shown. After a failed attempt it stays at
     * or above adFrequency, so the next completed action tries again.
     */
    private void showInterstitialAd(){
        if(adsEnabled) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                adCounter=0;
            } else {
                interstitialAd.loadAd(adRequest);
            }
        }
    }

    /**
     * The copy is a new ARGB_8888 bitmap, so the result does not depend on the TextView's
     * drawing-cache bitmap.
     */
    private Bitmap copyBitmap(Bitmap source) {
        int width = source.getWidth(); int height = source.getHeight();
        Bitmap clone= Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] pixels=new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        clone.setPixels(pixels, 0, width, 0, 0, width, height);
        return clone;
    }

    private void initAds(){
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.adunitid));
        //intializing an add request
        adRequest = new AdRequest.Builder().build();
        //loading the ad
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void l() {
            }
        });
    }

    /**
     * min is lowered by one and floored at 0, and then nextInt(max - min) + min is returned. For
     * min 1 and max 5 this gives 0..4; for min 3 and max 3 it gives min 2, nextInt(1), so 2. When
     * min exceeds max, max is returned. Equal values after the decrement, such as 0 and 0, reach
     * nextInt(0), which throws IllegalArgumentException.
     */
    public int randomInRange(int min, int max){
        int value; Random rand;
        rand=new Random();
        min--; min= min < 0 ? 0: min;
        if (min > max) return max;
        value= rand.nextInt(max-min)+min;
        return value <min || value > max ? 0 : value;
    }



    /**
     * Only the frequency and counter are stored; score is not read.
     */
    public void setAdFrequency(int newFrequency, int newCount, int score){
        adFrequency=newFrequency;
        adCounter=newCount;
    }

    public void loadPreferences(Context c){
        preferences= PreferenceManager.getDefaultSharedPreferences(c);
        soundOn =preferences.getBoolean("SOUND",true);
        // The best score is kept as a string, so a non-numeric stored value makes parseInt throw
        // NumberFormatException.
        bestScore=Integer.parseInt(preferences.getString("BestScore","0"));
    }
    /**
     * Only a higher score is saved. apply writes in the background while the in-memory value
     * updates at once.
     */
    public void saveBestScore(int newScore){
        if(bestScore<newScore){
            editor=preferences.edit();
            editor.putString("BestScore", String.valueOf(newScore));
            editor.apply();
            bestScore=newScore;

        }
    }
    /**
     * preferences must already be loaded, which onCreate does through loadPreferences.
     */
    public void setSoundEnabled(boolean soundEnabled){
        editor=preferences.edit();
        soundOn =soundEnabled;
        editor.putBoolean("SOUND",soundEnabled);
        editor.apply();
    }

    public void loadAlphabets(){
        Resources res=getResources();
        alphabetSet1= res.getStringArray(R.array.alphaset1);
        alphabetSet2=res.getStringArray(R.array.alphaset2);
        alphabetSet3=res.getStringArray(R.array.alphaset3);
    }


    /**
     * With adFrequency 5, the fifth call is the first that tries to show an ad.
     */
    public void onActionCompleted(){
        adCounter++;
        if(adCounter>=adFrequency){
            //ad will shown to the user
            showInterstitialAd();
        }
    }

    public void speak(String stringToSpeak){
        if(language.equalsIgnoreCase("en")){
            if(soundOn){
                // QUEUE_FLUSH drops anything still being spoken, so rapid taps only voice the
                // latest text.
                tts.speak(stringToSpeak,TextToSpeech.QUEUE_FLUSH,null);
            }
        }


    }


    public Bitmap createTextBitmap(String text, int colorRes, int textSizeSp){
        TextView tv=new TextView(getBaseContext());

        tv.setText(text);
        // setTextSize with one argument treats the value as sp.
        tv.setTextSize(textSizeSp);
        tv.setTextColor(getResources().getColor(colorRes));
        tv.setDrawingCacheEnabled(true);

        // UNSPECIFIED specs let the view take its natural text size. The layout call is needed
        // because the drawing cache can only be built once the view has a size.
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

        // The cache is destroyed first so that buildDrawingCache renders the current text instead
        // of keeping an earlier bitmap.
        tv.destroyDrawingCache();
        tv.buildDrawingCache();

        return copyBitmap(tv.getDrawingCache());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadPreferences(this);
        loadAlphabets();
        if(language.equalsIgnoreCase("en")){
            tts=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    tts.setLanguage(Locale.ENGLISH);
                    if (status == TextToSpeech.SUCCESS) {
                        tts.setLanguage(Locale.ENGLISH);
                    }

                    // An init error turns sound off, so speak stays silent rather than using an
                    // engine that failed to start.
                    if (status == TextToSpeech.ERROR) {
                        soundOn = false;
                    }

                }
            });
        }

        // Ads are initialised last, after preferences, alphabets and text-to-speech have been
        // started.
        initAds();

    }

}
