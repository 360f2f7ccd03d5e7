/*
 * Draws a metronome arm that pivots at the bottom centre of the view, with a bar-shaped weight
 * across it. perc sets the arm's swing, and posVerticale sets how far the weight sits from the
 * pivot. aggiorna updates both values and redraws.
 */
package it.galsania.guitartools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MetronomoView extends View
{
	int w;
	int h;
	double perc = 0.5;
	double posVerticale = 0.5;
	
	public MetronomoView(Context context, AttributeSet attributeSet)
	{
		super(context,attributeSet);
	}
	
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		canvas.drawColor(Color.WHITE);
		
		Paint asse = new Paint();
		asse.setColor(Color.DKGRAY);
		asse.setStrokeWidth(15);
		
		Paint peso = new Paint();
		peso.setColor(Color.DKGRAY);
		peso.setStrokeWidth(50);
		
		//calcolo estremi segmento:
		float lunghezza;
		float partX;
		float partY;
		float angolo;
		float radianti;
		float fineX;
		float fineY;
		
		lunghezza = (float) h * 4 / 5;
		partX = w / 2.0f;
		partY = h;
		// perc 0 gives 45° and the tip leans left, 0.5 gives 90° and the arm is upright, and 1
		// gives 135° and the tip leans right.
		angolo = 45 + (float) perc * 90;
		radianti = (float)Math.toRadians(angolo);
		fineX = partX - (float) Math.cos(radianti) * lunghezza;
		fineY = partY - (float) Math.sin(radianti) * lunghezza;
			
		//calcolo estremi peso:
		float mx;
		float centroX;
		float centroY;
		float deltaX;
		float sX;
		float sY;
		float dX;
		float dY;
		// mx is the arm's slope, tan of the angle. Since 1/mx·deltaX works out to 50·cos, each end
		// of the weight lies 50 px from its centre, perpendicular to the arm.
		mx = (fineY - partY) / (fineX - partX);
		// posVerticale 1 puts the weight 0.2 of the arm length from the pivot, and 0 puts it at
		// the tip.
		centroX = partX - (0.2f * lunghezza + 0.8f * lunghezza * (float)(1-posVerticale)) * (float) Math.cos(radianti);
		centroY = partY - (0.2f * lunghezza + 0.8f * lunghezza * (float)(1-posVerticale)) * (float) Math.sin(radianti);
		deltaX = 50 * (float) Math.sin(radianti);
		dX = centroX - deltaX;
		dY = centroY + 1 / mx * deltaX;
		sX = centroX + deltaX;
		sY = centroY - 1 / mx * deltaX;
		
		canvas.drawLine(partX,partY, fineX, fineY,asse);
		
		canvas.drawLine(sX,sY, dX, dY,peso);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		this.w = MeasureSpec.getSize(widthMeasureSpec);
		this.h = MeasureSpec.getSize(heightMeasureSpec);
		
		this.setMeasuredDimension(w, h);	
	}
	
	/**
	 * Stores the value without calling invalidate, so nothing changes on screen until the next
	 * redraw.
	 */
	public void setPercentuale(double percentuale)
    {
        perc = percentuale;
    }
	public void aggiorna(double percentuale, double posVerticalePeso)
	{
	    perc=percentuale;
	    posVerticale=posVerticalePeso;
		invalidate();	
	}
}
