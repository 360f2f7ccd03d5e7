/*
 * Chord chart screen. prontuarioAccordi supplies the chords, and the first numeroAccordiStandard
 * of them fill a spinner. Choosing an item passes the chord at the same index to the AccordoView
 * and redraws it. onCreate also adds an ad banner, and onResume applies the themed background the
 * same way the licence screen does.
 */
package it.galsania.guitartools;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity 
{
    prontuarioAccordi prontuario;
    SharedPreferences prefs;
    AssetManager assets;
    BitmapDrawable sfondo;
    String prefissoFiles;   //Nome del tema scelto
    
    
    
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.main);
        
        // Must be set before onResume runs caricaBitmapDrawable, which relies on it.
        assets = getAssets();
        
        // Builds the chord set with this activity as its context; both spinner steps below read
        // from it.
        prontuario = new prontuarioAccordi(this);
        
        caricaSpinnerAccordi(prontuario);
        // The adapter is set before the listener. Spinner reports its initial selection after
        // layout, so the first chord is drawn without user input.
        preparaSpinnerAccordi();
        
        // The banner is built in code and placed in the mainAdMobLayout container, then an ad is
        // requested for it.
        AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
        LinearLayout layoutPubblicitaAdMob = (LinearLayout)findViewById(R.id.mainAdMobLayout);
        layoutPubblicitaAdMob.addView(adView);
        adView.loadAd(new AdRequest());
    }
    
    public void onResume()
    {
        super.onResume();   
        
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefissoFiles = prefs.getString("tema","pesci"); //pesci di default
        
        // Rebuilt on every resume, so a theme change made elsewhere shows on return. A missing
        // asset throws from caricaBitmapDrawable.
        sfondo = caricaBitmapDrawable(prefissoFiles+"1.jpg");
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.accordiLinLayout);
        linearLayout.setBackgroundDrawable(sfondo);
    }
    /**
     * Opens the named asset and decodes it. An IOException becomes a RuntimeException, and the
     * stream is closed in finally whatever the outcome.
     */
    private BitmapDrawable caricaBitmapDrawable(String fileName)
    {
        InputStream in = null;
        
        BitmapDrawable bitmapDrawable = null;
        try
        {
            in = assets.open(fileName);
            bitmapDrawable = new BitmapDrawable(this.getResources(),in);

            if (bitmapDrawable == null)
                throw new RuntimeException("Couldn't load bitmap from asset '"
                        + fileName + "'");
        } 
        catch (IOException e)
        {
            throw new RuntimeException("Couldn't load bitmap from asset '"
                    + fileName + "'");
        } 
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                } 
                catch (IOException ignored)
                {
                    
                }
            }
        }
        
        return bitmapDrawable;
    }
    
    private void caricaSpinnerAccordi(prontuarioAccordi prontuarioAcc)
    {
        ArrayAdapter<Accordo> arrayAdapter;
        arrayAdapter = creaSpinnerAdapterAccordi(prontuarioAcc);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        Spinner spinnerAccordi = (Spinner) findViewById(R.id.spinner_accordo);
        spinnerAccordi.setAdapter(arrayAdapter);
    }
    private ArrayAdapter<Accordo> creaSpinnerAdapterAccordi(prontuarioAccordi prontuarioAcc)
    {
        int i;
        Accordo[] acc;
        
        // Only the first numeroAccordiStandard chords are offered, copied in order from index 0.
        // If that count is 3, the spinner lists accordi[0] to accordi[2] and nothing beyond.
        acc=new Accordo[prontuarioAcc.numeroAccordiStandard];
        for(i=0;i<prontuarioAcc.numeroAccordiStandard;i++)
            acc[i]=prontuarioAcc.accordi[i];
       
        ArrayAdapter<Accordo> arrayAdapter;
        // ArrayAdapter labels each row with toString, which for Accordo is its name.
        arrayAdapter = new ArrayAdapter<Accordo>(this, R.layout.spinner, acc);
        
        return arrayAdapter;
    }
    private void preparaSpinnerAccordi()
    {
        //cambio scelta, mostra l'accordo selezionato
        AdapterView.OnItemSelectedListener spinnerAccordiOISL = new AdapterView.OnItemSelectedListener() 
        {
            @Override
            public void onItemSelected(AdapterView<?> vSpinner, View vScelto, int scelta, long id) 
            {                              
                AccordoView accView = (AccordoView) findViewById(R.id.accordoView);
                
                // The spinner position is used directly as an index into prontuario.accordi. This
                // holds because the adapter's array copies accordi in the same order from index 0.
                accView.setAccordo(prontuario.accordi[scelta]);
                // setAccordo only stores the reference, and aggiorna triggers the redraw.
                accView.aggiorna();
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) 
            {
                
            }
         };
        Spinner spinnerAccordi = (Spinner) findViewById(R.id.spinner_accordo);
        spinnerAccordi.setOnItemSelectedListener(spinnerAccordiOISL);
    }
}
