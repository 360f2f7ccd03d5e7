package it.galsania.guitartools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.io.InputStream;

//View: quella visibile all'utente!


public class MetronomoViewFast  extends SurfaceView  implements Runnable {
	//sfondo
	Bitmap sfondo; 
	//lancetta
	Bitmap lancetta;
	//bitmap peso sulla lancetta
	Bitmap peso; 
	AssetManager assets;
	SharedPreferences prefs;
	String prefissoFiles;
	
	//SURFACE
	Thread renderThread = null;
	SurfaceHolder holder;
	/**
	 * volatile, so the render thread sees the false written by pause() and leaves its loop.
	 */
	volatile boolean running = false;
	
	
	int w;
	int h;
	//lunghezza lancetta
	float lunghezza;
	//punti di riferimento per le trasformazioni
	float partX, partY;
	//segno: negativo se la lancetta è inclinata verso sinistra
	float segno;
	//angolo della lancetta in gradi (90 = verticale)
	float angolo;
	//angolo in radianti
	float radianti;
	//lancetta
	Matrix matrix ;
	//peso lancetta
	Matrix matrix2 ; 
	//sfondo
	Matrix matrixSfondo;
	//percentuale di ampiezza (0 - 1)
	double perc=0.5; //angolo di partenza (metà, verticale)
	//metà della lunghezza della lancetta, partendo dall'ancoraggio
	double posVerticale=0.5; 
	
	public MetronomoViewFast(Context ctx, AttributeSet attrSet) {
		super(ctx, attrSet);
		
		assets = ctx.getAssets();
		
		prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		
		
		// The theme preference picks the asset prefix. With the default this loads pesci1.jpg,
		// pesci2.png and pesci3.png, and any missing file aborts construction.
		prefissoFiles = prefs.getString("tema","pesci");
		
        lancetta = caricaBitmap(prefissoFiles+"2.png");
        peso = caricaBitmap(prefissoFiles+"3.png"); 
        sfondo = caricaBitmap(prefissoFiles+"1.jpg");
	
        holder = getHolder();
	}
	
	
	//serve a passare a questa Surface la quantità di spazio a disposizione
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//parametri: definisce quanto spazio deve occupare questa view e può suggerire come spartirlo fra i sui
		w = MeasureSpec.getSize(widthMeasureSpec);
		h = MeasureSpec.getSize(heightMeasureSpec);
		
		setMeasuredDimension(w, h);
		//lunghezza della lancetta ~80% partendo dall'ancoraggio
		 lunghezza = h*4f/5f ;
		 //punti per la trasformazione
	        partX = w/2f;
	        partY = h;
	}
	
	
	/**
	 * Starts a new render thread on every call. Each call must be matched by pause() before the
	 * next one, or two threads draw at once.
	 */
	public void resume(){
		running = true;
		renderThread = new Thread(this);
		renderThread.start();
	}
	
	@Override
	public void run() {
        while(running) { 
                // Spins without sleeping until the surface exists.
                if(!holder.getSurface().isValid()) 
                        continue; 

                Canvas canvas = holder.lockCanvas();
                // null when the surface went away after the check above
                if (canvas == null)
                        continue;
         		
    				Paint paint = new Paint();
    				paint.setAntiAlias(true);
    				paint.setAlpha(0xffffffff);
    			
    				// perc 0..1 maps to 45°..135°, for example perc 0.25 gives 67.5°, tilted left.
    				angolo = 45f + (float) perc*90f ;  
    		        segno = 1;
    		        //se l'angolo è minore o uguale a 90° il segno è negativo:
    		        //questo perchè il punto in alto a sinistra è l'origine del sistema di coord
    		        if (angolo <= 90) segno = -1;
    		         
    		        radianti = (float) Math.toRadians(angolo); // conversione in angolo phi in radianti
    		        // The weight sits 0.2·lunghezza + 0.8·lunghezza·(1-posVerticale) from the
    		        // pivot. posVerticale 1 gives 0.2·lunghezza and 0 gives the full length.
    		        float centroX=partX -  ( 0.2f*lunghezza + 0.8f*lunghezza*(float)(1-posVerticale) ) * ( (float) Math.cos(radianti)) ;
    		      float centroY=partY - ( 0.2f*lunghezza + 0.8f*lunghezza*(float)(1-posVerticale) ) * ( (float) Math.sin(radianti)) ;
    				
    		        matrixSfondo = new Matrix();
    				// Stretches the background to exactly w×h, so its aspect ratio is not kept.
    				matrixSfondo.postScale(w*1f/sfondo.getWidth(), h*1f/sfondo.getHeight());
    				
    			   
    				
    				//transformando la bitmap in una lancetta
    				matrix = new Matrix();
    				matrix.postScale( w*0.02f/lancetta.getWidth(), h*0.8f/lancetta.getHeight() );
    				matrix.postTranslate(0.5f*w - (0.01f*w), 0.2f*h );
    				matrix.postRotate(angolo-90f, w/2f - 0.01f*w,   h);
    			  
    				matrix2 = new Matrix();
    				matrix2.postScale( w*0.1f/peso.getWidth(), h*0.1f/peso.getHeight() );
    				// This shift centres the 0.1w×0.1h weight on the origin, so the rotation below
    				// turns it about its own centre. The last translate must come after the
    				// rotation.
    				matrix2.postTranslate(-0.05f*w,  -0.05f*h );
    				matrix2.postRotate(angolo-90f );
    			  matrix2.postTranslate(centroX,   centroY );
    			 
    			  canvas.drawBitmap(sfondo,matrixSfondo, null );
    				canvas.drawBitmap(lancetta, matrix, paint );	
    				canvas.drawBitmap(peso, matrix2, paint );	
    							
    				
               
                // Every lockCanvas must be paired with this call, or the surface stays locked.
                holder.unlockCanvasAndPost(canvas);
        }
}
	/**
	 * Precondition: resume() has been called. Returns only after the
	 * thread has finished, and retries the join if interrupted.
	 */
	public void pause() { 
        running = false; 
        while(true) { 
                try { 
                        renderThread.join(); 
                        break; 
                } catch (InterruptedException e) { 
                        // retry
                        }
        } 
	} 

	 /**
	  * No invalidate is needed, because the render loop reads these fields on each frame.
	  */
	 public void aggiorna(double percentuale, double posV) { 
		perc=percentuale; 
		posVerticale=posV;
	}
	
	private Bitmap caricaBitmap(String fileName) {
		InputStream in = null;
		try {
			in = assets.open(fileName);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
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
}
