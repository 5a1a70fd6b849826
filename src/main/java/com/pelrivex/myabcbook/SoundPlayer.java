package com.pelrivex.myabcbook;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundPlayer   {
    public MediaPlayer player;
   
 public  void play(Context context, int id)
    {   
    	// Each call creates a new player and overwrites this field, so only the latest player
    	// stays referenced.
    	player= MediaPlayer.create(context, id);
    	if(!player.isPlaying())
    	player.start();
    }
	}
