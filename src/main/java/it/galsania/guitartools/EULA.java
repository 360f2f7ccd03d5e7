/*
 * Shows the licence layout with a theme-dependent background. Each onResume reads the "tema"
 * preference (default "pesci") and loads the asset named by that prefix plus "1.jpg" as the
 * background of the eulaLinLayout container. chiudiEULA closes the activity.
 */
package it.galsania.guitartools;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

//******************** Gestione Activity EULA ***********************************************************
public class EULA extends Activity
{
    SharedPreferences prefs;
    AssetManager assets;
    BitmapDrawable sfondo;
    String prefissoFiles;   //Nome del tema scelto
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.eula_layout);
        
        // onCreate always runs before onResume, so assets is ready when the background is loaded.
        assets = getAssets();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();   
        
        // This is reread on every resume, so a theme changed in settings applies when the user
        // returns here.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefissoFiles = prefs.getString("tema","pesci"); //pesci di default
        
        sfondo = caricaBitmapDrawable(prefissoFiles+"1.jpg");
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.eulaLinLayout);
        linearLayout.setBackgroundDrawable(sfondo);
    }
    /**
     * Takes the clicked View so that it fits the button click-handler form; it only finishes the
     * activity.
     */
    public void chiudiEULA(View view)       //Listener pulsante di chiusura
    {
        finish();
    }
    /**
     * Opens the asset and decodes it into a drawable. An IOException, such as a missing asset, is
     * rethrown as a RuntimeException. The finally block closes the stream on both paths and
     * ignores errors from close.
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
}
