/*
 * Plays a reference sound for the chosen string of a chosen tuning. onCreate builds the Corda
 * table, loads one SoundPool sample per string and fills the tuning spinner, whose selection fills
 * the string spinner from the same table. onResume rereads the theme background and loop count
 * from preferences; pulsantePlay plays the selected sample, first stopping the previous stream.
 * soundPool is released in onDestroy.
 */
package it.galsania.guitartools;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class activityAccordatore extends Activity {
	SoundPool soundPool;
	
	AssetManager assets;
	BitmapDrawable sfondo;
	int streamSuono;
	/**
	 * Sizes the first dimension of corde; creaCorde fills only row 0 with Corda objects.
	 */
	int numeroAccordature;
	Corda[][] corde;
	
	/**
	 * Reset before each load and set by the completion callback whatever its status; pulsantePlay
	 * plays nothing while this is false.
	 */
	boolean loaded = false;
	
	
	String prefissoFiles;
	SharedPreferences prefs;
	int numLoop;
	
	/**
	 * True until the first play, so stop is never called before streamSuono holds a stream id.
	 */
	boolean primoSuono = true;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acclayout);


		assets = getAssets();
		numeroAccordature=1;
		// Must run after assets is set, since it opens asset files, and before
		// setAdapterAccordatura, whose selection listener reads corde.
		creaCorde();
		setAdapterAccordatura();
		
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		LinearLayout layoutPubblicitaAdMob = (LinearLayout)findViewById(R.id.acclayoutAdMobLayout);
		layoutPubblicitaAdMob.addView(adView);
		adView.loadAd(new AdRequest());
		
		
	}

	@Override
	public void onResume() {
	super.onResume();
	// Read on every resume so that a theme or loop change made in settings applies on return; a
	// non-numeric loop value makes parseInt throw.
	prefs = PreferenceManager.getDefaultSharedPreferences(this);
	prefissoFiles = prefs.getString("tema","pesci");
	numLoop = Integer.parseInt(prefs.getString("loop", "3"));
	sfondo = caricaBitmapDrawable(prefissoFiles+"1.jpg");
	RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.mainLayout);
	relativeLayout.setBackgroundDrawable(sfondo);
	}

	@Override
	public void onPause() {
		// Stopping here keeps a looping tone from playing on after the screen leaves the
		// foreground.
		super.onPause();
		//Interrompe il suono che sta agendo sull'altoparlante
		if (!primoSuono) soundPool.stop(streamSuono);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the samples loaded in onCreate
		soundPool.release();
	}
	//Metodo per il caricamento del bitmap
	private BitmapDrawable caricaBitmapDrawable(String fileName) {
		InputStream in = null;
		try {
			in = assets.open(fileName);
	
			// The constructor decodes the stream, so closing it afterwards does not affect the
			// drawable.
			BitmapDrawable bitmap = new BitmapDrawable(getResources(),in);
			
			if (bitmap == null)
				throw new RuntimeException("Couldn't load bitmap from asset '"
						+ fileName + "'");
			return bitmap;
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
			
				}
			}
		}
	}

	public void pulsantePlay(View view) {
		
		Spinner spinAccordatura = (Spinner) findViewById(R.id.spinner_accordatura);
		Spinner spinCorda = (Spinner) findViewById(R.id.spinner_corda);
	
		
		// Spinner positions index corde directly: the row is the tuning and the column is the
		// string.
		int posAccordatura = spinAccordatura.getSelectedItemPosition();
		int posCorda = spinCorda.getSelectedItemPosition();
		
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		float streamVolumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Playback follows the music stream setting: a current volume of 10 out of a maximum of 15
        // gives 0.667 for both channels.
        float volume = streamVolumeCurrent/ streamVolumeMax;
		
		if (loaded) {
			if (!primoSuono) soundPool.stop(streamSuono);
			// Priority 1 and rate 1.0; numLoop is the repeat count, so the default 3 plays the
			// sample four times.
			streamSuono = soundPool.play(corde[posAccordatura][posCorda].getSoundId(), volume, volume, 1, numLoop, 1.0f);
			primoSuono = false;
		}
		
	
	}
	
	public void creaCorde() {
		String[] nomiCorde = getResources().getStringArray(R.array.nomi_corde_accordatura);
		corde = new Corda[numeroAccordature][6];
		corde[0][0] = new Corda(nomiCorde[0]);
		corde[0][1] = new Corda(nomiCorde[1]);
		corde[0][2] = new Corda(nomiCorde[2]);
		corde[0][3] = new Corda(nomiCorde[3]);
		corde[0][4] = new Corda(nomiCorde[4]);
		corde[0][5] = new Corda(nomiCorde[5]);
		
		//Rende *attivi* i controlli del volume anche se non c'e' nessun sonoro in funzione
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		//Istanzio un SoundPool con massimo 1 voce
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		//Imposto un listener sul SoundPool
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				loaded = true;
			}
		});
		AssetFileDescriptor afd;
		String nome;
		//Caricamento effettivo del suono
		for (int i=0; i <numeroAccordature; i++)
			for (int n=0; n<6; n++)
			{
				// The file digits are the tuning index followed by 6 - n: n = 0 loads acc06.mp3
				// and n = 5 loads acc01.mp3.
				nome = "acc"+ Integer.toString(i) + Integer.toString(6-n) + ".mp3";
				loaded=false;
			
				try {
					afd = assets.openFd(nome);
					// load returns the sample id stored on the Corda; the descriptor is closed
					// once load has been called.
					corde[i][n].setSoundId(soundPool.load(afd,0));
					afd.close();
				} catch (IOException ex) {
			
				}
				
			}
	
	}
	
	
	public void setAdapterAccordatura() {
		//Preparo la lista di array tramite Adapter da visualizzare sul primo spinner (mio oggetto ListAdapter collegato al mio spinner):
		//String con l'elenco accordature estratto da values
		String[] nomiAccordature = getResources().getStringArray(R.array.nomi_accordature);
		ArrayAdapter<String> accordaturaAdapter = new ArrayAdapter<String> (this,R.layout.spinner,nomiAccordature);
		//Quando visualizzo il menu del ListAdapter, l'elemento viene visualizzato con un layout standard android (simple_spinner_dropdown_item)
		accordaturaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spinner pickerAccordatura = (Spinner) findViewById(R.id.spinner_accordatura);
		//collego l'adapter creato nel pickerAccordatura
		pickerAccordatura.setAdapter(accordaturaAdapter);
		//Assegno allo spinner un listener che, alla selezione, riempie lo spinner delle corde
		pickerAccordatura.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long rowId) {
				// Each selection rebuilds the string spinner from that tuning's row of corde.
				setAdapterCorde(position);
				
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
	});
	
		
	}
	
	public void setAdapterCorde(int indice) {
		//Creo l'Adapter per il secondo spinner contenente le corde dell'accordatura scelta
		ArrayAdapter<Corda> cordaAdapter = new ArrayAdapter<Corda> (this,R.layout.spinner,corde[indice]);
		cordaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spinner pickerNota = (Spinner) findViewById(R.id.spinner_corda);
		pickerNota.setAdapter(cordaAdapter);
	}
	
}
