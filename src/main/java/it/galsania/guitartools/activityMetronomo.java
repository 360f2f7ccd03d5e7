/*
 * Runs an on-screen metronome pendulum. A CountDownTimer lasting one beat period calls onTick
 * every 15 ms to move the view across, and onFinish flips direction, plays a click from a
 * SoundPool and restarts the same timer. While stopped, touches on a narrow middle strip of the
 * view set the beat period and the position value passed to aggiorna, and mark the timer stale so
 * the next start rebuilds it. onPause stops any running beat and pauses the view, onResume resumes
 * it, and onDestroy releases the sound pool.
 */
package it.galsania.guitartools;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

public class activityMetronomo extends Activity implements View.OnTouchListener{
	private static final String tag = "Main";
	private Button startB;
	private MetronomoViewFast metronomoView;
	private MetronomoCountDownTimer countDownTimer;
	private TextView text;
	private boolean timerHasStarted = false;
	private boolean reverse;
	/**
	 * Beat period in ms. The default 1500 gives 60000/1500 = 40 BPM, and touch input keeps it
	 * between 288 and 1500, so the BPM division never sees zero.
	 */
	private long startTime = 1500;
	/**
	 * Tick period in ms, so a 1500 ms beat gets roughly 100 view updates.
	 */
	private long interval = 15;
	private long timeElapsed;
	/**
	 * Set when startTime changes. A CountDownTimer keeps the duration it was built with, so
	 * button_click must build a new one before starting.
	 */
	boolean dirty = false;
	String captionStart;
	String captionStop; 
	
	
	// Esperimenti
	SoundPool soundPool;
	/**
	 * Set by the load-complete listener; suona plays nothing until then.
	 */
	boolean loaded = false;
	int idSuono = 0;
	AssetManager assets;

	// Percentuale = percentuale di corsa del pallino fra in alto e in basso
	// Tra 0 e 1 dove in alto vanno piu' lenti, in basso piu' veloci
	float percentuale = 0;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actmetronomo);

		assets = getAssets();

		// Volume dei tasti su volume multimediale
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Carico un suono
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				loaded = true;
			}
		});
		loaded = false;
		try {
			AssetFileDescriptor assetDescriptor = assets.openFd("click.ogg");
			idSuono = soundPool.load(assetDescriptor, 0);
			assetDescriptor.close();
		}
		catch (IOException ie) {};

		// find the button in layout file
		startB = (Button) findViewById(R.id.button);

		metronomoView = (MetronomoViewFast) findViewById(R.id.metronView);

		text = (TextView) findViewById(R.id.timer); 
		
		// Built with the default period; the view starts centred at 0.5.
		countDownTimer = new MetronomoCountDownTimer(startTime, interval);
		text.setText("BPM: " + String.valueOf(60000/startTime));
		metronomoView.aggiorna(0.5, percentuale);
		
		metronomoView.setOnTouchListener(this);

		captionStart = getResources().getString(R.string.metronomo_start) ;
		captionStop = getResources().getString(R.string.metronomo_stop);
		
		   AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID"); 
		   LinearLayout layoutPubblicitaAdMob = (LinearLayout)findViewById(R.id.actmetronomoAdMobLayout);
		   layoutPubblicitaAdMob.addView(adView);
		   AdRequest adRequestAdMob = new AdRequest();
		   adView.loadAd(adRequestAdMob);		
	}
	@Override
	public void onResume(){
		super.onResume();
		// Starts the render thread that onPause stops.
		metronomoView.resume();
	}
	@Override
	public void onPause(){
		super.onPause();
		if (timerHasStarted){
			countDownTimer.cancel();
			timerHasStarted = false;
			startB.setText(captionStart);        	
			metronomoView.aggiorna(0.5, percentuale);
			metronomoView.pause();
		}
		metronomoView.pause();
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		soundPool.release();
	}
	/**
	 * Toggles between running and stopped. Starting resets reverse so every run begins its sweep
	 * from the 0 side; stopping recentres the view at 0.5.
	 */
	public void button_click(View v) {
		// code which is executed when button is clicked
		if (!timerHasStarted){
			if (dirty){
				countDownTimer = new MetronomoCountDownTimer(startTime, interval);
				dirty = false;
			}
			countDownTimer.start();
			reverse = false;
			timerHasStarted = true;
			startB.setText(captionStop);        	
		}
		else{
			countDownTimer.cancel();
			timerHasStarted = false;
			startB.setText(captionStart);        	
			metronomoView.aggiorna(0.5, percentuale);
		}
	}
	
	// Countdowntimer di Metronomo
	public class MetronomoCountDownTimer extends CountDownTimer{
		public MetronomoCountDownTimer(long startTime, long interval){
			super(startTime, interval);
		}
		
		@Override
		public void onFinish(){
			// Flipping reverse makes the next onTick calls sweep back the other way. Restarting
			// the same object keeps the period unchanged until the user stops and a rebuild
			// happens.
			reverse = !reverse;
			suona();
			countDownTimer.start();
			timerHasStarted = true;		
		}
		
		@Override
		public void onTick(long millisUntilFinished){
			// Maps the remaining time to a 0..1 sweep. With startTime 1500 and 1200 ms left, a
			// forward sweep gives 300/1500 = 0.2, while a reversed one gives 1200/1500 = 0.8.
			if (reverse == false)
				timeElapsed = startTime - millisUntilFinished;
			else
				timeElapsed = millisUntilFinished;
			
			metronomoView.aggiorna(timeElapsed/(double)startTime, percentuale);
		}
	}
	
	public void suona() {
    	AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
    	float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    	float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    	// Scales the click to the media stream's current level, for example 7 of 15 gives about
    	// 0.47 on both channels.
    	float volume = actualVolume / maxVolume;
    	if (loaded)
    		soundPool.play(idSuono, volume, volume, 1, 0, 1f);    	
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The switch has only a default branch, so every action, including moves, runs this code
		// and dragging keeps adjusting the tempo.
		switch (event.getAction()){
			default:
			float mW = metronomoView.getWidth();
			float mH = metronomoView.getHeight();
			
			// Entro nella zona di eventi del pendolo?
			float PercX = event.getX() / mW;
			float PercY = event.getY() / mH;
			
			if (timerHasStarted == false){
				// The active strip is 45% to 55% of the width and 10% to 90% of the height. Y is
				// clamped to 0.2..0.8 and then mapped to 0..1.
				if (PercX >= 0.45f && PercX <= 0.55f && PercY >= 0.1f && PercY <= 0.9f ){
					if (PercY > 0.8f)
						PercY = 0.8f;
					if (PercY <= 0.2f)
						PercY = 0.2f;
					percentuale = (PercY-0.2f)/0.6f;
					
					// percentuale tra 0 e 1: in 0 il periodo è 1500ms, in 1 circa 288ms
					// andamento lineare
					startTime = (long) (-1211.54f * percentuale + 1500f);
	
					dirty = true;
				}
				// Touches outside the strip still refresh the label and the view with the current
				// values.
				text.setText("BPM:" + Long.toString(60000/startTime));
				metronomoView.aggiorna(0.5, percentuale);			
			}
		}
		// Returning true consumes the event, so the view keeps receiving the following move
		// events.
		return true;
	}	
	
}
