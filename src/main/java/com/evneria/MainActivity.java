/*
 * Plays a bundled song full-screen with a seek bar that a background thread keeps in step with
 * playback. Tapping the control toggles play and pause, and the arrow opens Wally1 and shows an
 * interstitial ad if one has loaded. The player, created in onCreate, is shared by the thread, the
 * seek listener and the tap handlers; onDestroy interrupts the thread before stopping and
 * releasing it.
 */
package com.evneria;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements Runnable{
	
	MediaPlayer ourSong;
	ImageView controls;

	private SeekBar seekBar;
	private InterstitialAd interstitial;
	Thread t;

	 private OnSeekBarChangeListener seekBarListener=new OnSeekBarChangeListener() {

	        @Override
	        public void onStopTrackingTouch(SeekBar bar) {
	        }

	        @Override
	        public void onStartTrackingTouch(SeekBar bar) {
	        }

	        // Progress set by the polling thread arrives with fromUser false, so it never seeks
	        // the player back to where it already is.
	        @Override
	        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
	        	// only seek the song when the user drags the bar
	        	if(fromUser){
	        		seekBar.setProgress(seekBar.getProgress());
	        		ourSong.seekTo(seekBar.getProgress());
	        	}
	        }
	    };

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);		
        setContentView(R.layout.main);
        // Makes the hardware volume keys change music volume on this screen.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        ourSong = MediaPlayer.create(MainActivity.this, R.raw.song1);
        ourSong.start();
        seekBar=findViewById(R.id.seek1);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
       
       controls = findViewById(R.id.imageb);
      
       
       
       seekBar.setProgress(0);
        // The maximum is the duration in milliseconds, so bar progress and player position share
        // one scale.
        seekBar.setMax(ourSong.getDuration());
        t = new Thread(this);
        t.start();
        
       interstitial = new InterstitialAd(this);
  	      	   
       // Ad Unit ID
       interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	      	      	   
        
        //Ad

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().
        	    build();
			
	    mAdView.loadAd(adRequest);
	    
	    interstitial.loadAd(adRequest);
	      	   	    
	}
	
	/**
	 * The icon set is the action the next tap will take: play while paused, pause while playing.
	 */
	public void onpause(View view){
		if(ourSong.isPlaying()){
			ourSong.pause();
			controls.setImageResource(R.drawable.play);
		}
		else{
			ourSong.start();
			controls.setImageResource(R.drawable.pause);
		}
		
		
	}
	
	/**
	 * Polls once a second and stops when the position reaches the total, on interrupt from
	 * onDestroy, or on any exception from the player.
	 */
	public void run() {
		int currentPosition= 0;
		int total = ourSong.getDuration();
		while (ourSong!=null && currentPosition<total) {
		try {
		Thread.sleep(1000);
		currentPosition= ourSong.getCurrentPosition();
		}catch (InterruptedException e) {
		return;
		} catch (Exception e) {
		return;
		}
		seekBar.setProgress(currentPosition);
		}
		}
	
	@Override
	public void onDestroy(){
		t.interrupt();
		ourSong.stop();
		ourSong.release();
		super.onDestroy();
	}
	
	public void onsidearrow(View view){
		Intent i = new Intent(MainActivity.this,Wally1.class);
		startActivity(i);
		

		// Without a loaded ad, the tap only opens the next screen.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
			
	}
	
}
