/*
 * Shows the main menu. onCreate adds a banner ad, onResume paints the background from an asset
 * image chosen by the "tema" preference, and each of the four button handlers starts one activity.
 * The preference is read in onResume rather than in onCreate, so a theme changed on the settings
 * screen takes effect on return.
 */
package it.galsania.guitartools;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class mainmenu extends Activity {
	// Percorsi per le immagini
	AssetManager assets;
	BitmapDrawable sfondo;
	String prefissoFiles;
	
	// Impostazioni preferenze
	SharedPreferences prefs;	
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);

		assets = getAssets();
		
	    // Carica l'adMob banner
	    AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID"); 
	    LinearLayout layoutPubblicitaAdMob = (LinearLayout)findViewById(R.id.mainmenuAdMobLayout);
	    layoutPubblicitaAdMob.addView(adView);
	    AdRequest adRequestAdMob = new AdRequest();
	    adView.loadAd(adRequestAdMob);


	}
	
	@Override
	public void onResume(){
		super.onResume();
	    // With the default "pesci" the asset name becomes "pesci1.jpg"; if that asset is missing,
	    // caricaBitmapDrawable throws and the activity fails.
	    prefs = PreferenceManager.getDefaultSharedPreferences(this);
	    prefissoFiles = prefs.getString("tema", "pesci");
	    
	    sfondo = caricaBitmapDrawable(prefissoFiles + "1.jpg");
	    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.mainMenuLinLayout);
	    linearLayout.setBackgroundDrawable(sfondo);
	}
	
	public void pulsanteAccordi(View view)
	{
		Intent intentAccordi = new Intent(this, MainActivity.class);
		startActivity(intentAccordi);
	}
	public void pulsanteAccordatore(View view)
	{
		Intent intentAccordatore = new Intent (this, activityAccordatore.class);
		startActivity(intentAccordatore);
	}
	public void pulsanteMetronomo(View view){
		Intent intentMetronomo = new Intent (this, activityMetronomo.class);
		startActivity(intentMetronomo);
	}
	public void pulsanteImpostazioni(View view){
		Intent intentImpostazioni = new Intent(this, SettingsActivity.class);
		startActivity(intentImpostazioni);
	}
	/**
	 * Opens the named asset and decodes it into a BitmapDrawable tied to this activity's
	 * resources. An IOException from opening or decoding becomes a RuntimeException naming the
	 * file, and the finally block always closes the stream and ignores failures on close.
	 */
	private BitmapDrawable caricaBitmapDrawable(String nomeFileImmagine){
		InputStream is = null;
		BitmapDrawable sfondo = null;
		
		try {
		       is = assets.open(nomeFileImmagine);
		       sfondo = new BitmapDrawable(getResources(), is);
		} catch (IOException ex) {
		    throw new RuntimeException("Couldn't load bitmap from asset '" + nomeFileImmagine + "'");
		} finally {
		    try {
		        if (is != null) is.close();
		    } catch (IOException ex) { }
		}
		
		return sfondo;
		}
}
