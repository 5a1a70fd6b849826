package com.pelrivex.myabcbook;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundPlayer   {
    public MediaPlayer player;
   
 public  void play(Context context, int id)
    {   
    	// Each call releases the previous player and keeps only the new one.
    	if(player!=null)
    	player.release();
    	player= MediaPlayer.create(context, id);
    	if(!player.isPlaying())
    	player.start();
    }
	}
