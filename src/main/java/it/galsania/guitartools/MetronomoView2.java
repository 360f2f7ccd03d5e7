/*
 * Draws a metronome pendulum: a rod bitmap rotated about the view's bottom centre and a weight
 * bitmap centred at a point along the rod. aggiorna stores the swing fraction and the weight
 * position, then requests a redraw; onDraw recomputes all geometry from those values and the size
 * saved by onMeasure. setPercentuale stores the fraction without redrawing.
 */
package it.galsania.guitartools;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class MetronomoView2 extends View {
	Bitmap lancetta;
	Bitmap peso; 
	AssetManager assets;
	int w;
	int h;
	float lunghezza;
	float partX, partY;
	float segno;
	float angolo;
	float radianti;
	//lancetta
	Matrix matrix ;
	//peso lancetta
	Matrix matrix2 ; 
	double perc=0.5; //angolo di partenza (metà, verticale)
	//metà della lunghezza della lancetta, partendo dall'ancoraggio
	double posVerticale=0.5; 
	
	public MetronomoView2(Context context, AttributeSet attrs) {
		super(context, attrs);

		assets = context.getAssets();

        lancetta = caricaBitmap("lancetta.gif");
        peso = caricaBitmap("lancetta.gif");
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	
		canvas.drawColor(Color.WHITE);
		
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setAlpha(0xffffffff);
	
        lunghezza = h*4f/5f ;
        partX = w/2f;
        partY = h;
             
	     
        //lunghezza lancetta metronomo = 0.8h
        //centrata in 0.5w, a partire da 0.2h dall'estremo superiore
        
        angolo = 45f + (float) perc*90f ;  
        segno = 1;
        //se l'angolo è minore o uguale a 90° il segno è negativo:
        //questo perchè il punto in alto a sinistra è l'origine del sistema di coord
        if (angolo <= 90) segno = -1;
         
        // perc 0 gives 45°, 0.5 gives 90° (upright), and 1 gives 135°.
        radianti = (float) Math.toRadians(angolo); // conversione in radianti
        // The weight's distance from the pivot is 0.2L + 0.8L·(1 - posVerticale): with h = 1000, L
        // = 800 and posVerticale = 0.5 it is 480, so at 90° the centre is (w/2, 520).
        float centroX=partX -  ( 0.2f*lunghezza + 0.8f*lunghezza*(float)(1-posVerticale) ) * ( (float) Math.cos(radianti)) ;
      float centroY=partY - ( 0.2f*lunghezza + 0.8f*lunghezza*(float)(1-posVerticale) ) * ( (float) Math.sin(radianti)) ;
		
        
		//transformando la bitmap per mapparla sulla lancetta
		matrix = new Matrix();
		// The rod image becomes 0.8w by 0.8h, spanning from 0.2h to the bottom edge and centred
		// horizontally, then turns by angolo - 90 about the pivot.
		matrix.postScale(w*0.8f/lancetta.getWidth(), h*0.8f/lancetta.getHeight());
		matrix.postTranslate(0.5f*w-(0.4f*w), 0.2f*h);
		matrix.postRotate(angolo-90, w/2, h);
		
		matrix2 = new Matrix();
		// The weight image becomes 0.2w by 0.2h, is centred on the computed point and is rotated
		// about that point.
		matrix2.postScale(w*0.2f/peso.getWidth(), h*0.2f/peso.getHeight());
		matrix2.postTranslate(  ( centroX - w*0.2f/2f       ), (      centroY - h*0.2f/2f    ));
		matrix2.postRotate(angolo, centroX, centroY);	
	
		canvas.drawBitmap(lancetta, matrix, paint );	
		canvas.drawBitmap(peso, matrix2, paint );	
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Spec sizes are taken whatever the mode; w and h stay 0 until this runs.
		w = MeasureSpec.getSize(widthMeasureSpec);
		h = MeasureSpec.getSize(heightMeasureSpec);

		setMeasuredDimension(w, h);
	}
	
	public void setPercentuale(double percentuale) {
		this.perc=percentuale;
	}
	
	 public void aggiorna(double percentuale, double posV) { 
		perc=percentuale; 
		posVerticale=posV;
		invalidate(); 
	}

	
	/**
	 * Throws RuntimeException if the asset cannot be opened or decodes to null; the stream is
	 * always closed.
	 */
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
