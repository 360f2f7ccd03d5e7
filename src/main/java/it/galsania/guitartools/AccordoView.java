/*
 * Draws a four-fret chord diagram, with all positions given as fractions of the view size w and h.
 * onDraw always draws the neck first, and draws the rest only when setAccordo has given it a
 * chord: open and muted marks to the left, finger numbers to the right, dots on the frets, and the
 * name above. The six strings are evenly spaced rows between sy and dy, and each helper places
 * string i on the same row formula. Callers must call aggiorna after setAccordo or resetAccordo to
 * trigger a redraw.
 */
package it.galsania.guitartools;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;

public class AccordoView extends View
{
    int w;
    int h;
    
    Accordo accordo=null;
    float sx=0.1f;
    float sy=0.2f;
    float s2x=0.14f;
    float s2y=0.2f;
    float dx=0.9f;
    float dy=0.8f;
    
    SharedPreferences prefs;
    /**
     * Read only in the constructor, so a change to the preference affects only views created
     * afterwards.
     */
    boolean sfondoBianco;
    
    
    public AccordoView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        sfondoBianco = prefs.getBoolean("checkboxWhiteSummary", true);
    }
    
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        
        // The neck goes first because disegnaManico also paints the white background, which would
        // cover anything drawn before it.
        canvas = disegnaManico(canvas);
        
        if(accordo != null) canvas = disegnaCordeVuote(canvas);        
        if(accordo != null) canvas = disegnaDiteggiatura(canvas);
        if(accordo != null) canvas = disegnaDiteggiaturaAlternativa(canvas);
        if(accordo != null) canvas = disegnaPallini(canvas);
        if(accordo != null) canvas = disegnaNome(canvas);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        this.w=MeasureSpec.getSize(widthMeasureSpec);
        // Uses the spec sizes whatever the measure mode, and every drawing coordinate scales from
        // these two fields.
        this.h=MeasureSpec.getSize(heightMeasureSpec);
        
        this.setMeasuredDimension(w,h);
    }
    
    Canvas disegnaManico(Canvas canvas)
    {
        Paint paint;
        
        paint=new Paint();
        paint.setColor(Color.DKGRAY);
        paint.setAntiAlias(true);
        
        if(sfondoBianco==true)
            canvas.drawColor(Color.WHITE);
        
        //bordi manico
        canvas.drawLine(sx*w,sy*h,sx*w,dy*h,paint);
        // This second vertical line at s2x sits just right of the left border; the fret columns
        // and dots are laid out from s2x, not from sx.
        canvas.drawLine(s2x*w,s2y*h,s2x*w,dy*h,paint);
        canvas.drawLine(sx*w,sy*h,dx*w,sy*h,paint);
        canvas.drawLine(sx*w,dy*h,dx*w,dy*h,paint);
        
        //corde
        canvas.drawLine(sx*w,sy*h+((dy-sy)/5)*(2-1)*h,dx*w,sy*h+((dy-sy)/5)*(2-1)*h,paint);
        // Only the four inner strings are drawn here, because strings 1 and 6 coincide with the
        // top and bottom borders. The rows are 0.12 of the height apart, so at h=500 they fall at
        // y=100, 160, 220, 280, 340 and 400.
        canvas.drawLine(sx*w,sy*h+((dy-sy)/5)*(3-1)*h,dx*w,sy*h+((dy-sy)/5)*(3-1)*h,paint);
        canvas.drawLine(sx*w,sy*h+((dy-sy)/5)*(4-1)*h,dx*w,sy*h+((dy-sy)/5)*(4-1)*h,paint);
        canvas.drawLine(sx*w,sy*h+((dy-sy)/5)*(5-1)*h,dx*w,sy*h+((dy-sy)/5)*(5-1)*h,paint);
        
        //tasti
        canvas.drawLine(s2x*w+((dx-s2x)/4)*w,sy*h,s2x*w+((dx-s2x)/4)*w,dy*h,paint);
        // The three fret lines split s2x..dx into four columns, each 0.19 of the width; the last
        // line is the right border.
        canvas.drawLine(s2x*w+2*((dx-s2x)/4)*w,sy*h,s2x*w+2*((dx-s2x)/4)*w,dy*h,paint);
        canvas.drawLine(s2x*w+3*((dx-s2x)/4)*w,sy*h,s2x*w+3*((dx-s2x)/4)*w,dy*h,paint);
        canvas.drawLine(dx*w,sy*h,dx*w,dy*h,paint);
        
        return canvas;
    }
    Canvas disegnaCordeVuote(Canvas canvas)
    {
        Paint paint;
        int i;
        
        paint=new Paint();
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        
        for(i=1;i<6+1;i++)
        {
            // Each mark sits at x = sx/2, left of the neck, on string i's row.
            if(accordo.cordeVuote[i-1]==1)
                canvas.drawCircle((sx/2)*w,sy*h+((dy-sy)/5)*(i-1)*h,0.02f*w,paint);
            else if(accordo.cordeVuote[i-1]==-1) 
                canvas = disegnaX(canvas,(sx/2),sy+((dy-sy)/5)*(i-1),0.025f,paint);
        }
        return canvas;
    }
    /**
     * x, y and lung are fractions of the view, and each diagonal spans lung around the centre.
     * Width and height scale separately, so the X is square only when w equals h.
     */
    Canvas disegnaX(Canvas canvas,float x,float y,float lung,Paint paint)
    {        
        canvas.drawLine(w*(x-lung/2),h*(y-lung/2),w*(x+lung/2),h*(y+lung/2),paint);
        canvas.drawLine(w*(x+lung/2),h*(y-lung/2),w*(x-lung/2),h*(y+lung/2),paint);
        
        return canvas;
    }
    Canvas disegnaDiteggiatura(Canvas canvas)
    {
        int i;
        Paint paint;
        
        paint=new Paint();
        paint.setColor(Color.DKGRAY);
        paint.setAntiAlias(true);
        paint.setTextSize(0.05f*h);
        
        // drawText takes y as the baseline, so each digit sits just above its string line at x =
        // dx+sx/3, right of the neck. Zero means no label.
        for(i=1;i<6+1;i++)
            if(accordo.ditaCorde[i-1]!=0)
                canvas.drawText(Integer.toString(accordo.ditaCorde[i-1]), (dx+sx/3)*w, sy*h+((dy-sy)/5)*(i-1)*h, paint);
            
        
        return canvas;
    }
    Canvas disegnaDiteggiaturaAlternativa(Canvas canvas)
    {
        int i;
        Paint paint;
        
        paint=new Paint();
        paint.setColor(Color.LTGRAY);
        paint.setAntiAlias(true);
        paint.setTextSize(0.03f*h);
        
        // Smaller and lighter, and placed further right at dx+2sx/3, so it does not overlap the
        // main finger number.
        for(i=1;i<6+1;i++) 
            if(accordo.ditaAlternativeCorde[i-1]!=0)
                canvas.drawText(Integer.toString(accordo.ditaAlternativeCorde[i-1]), (dx+sx*2/3)*w, sy*h+((dy-sy)/5)*(i-1)*h, paint);
        
        return canvas;
    }
    Canvas disegnaPallini(Canvas canvas)
    {        
        int i;
        int xPallino;
        int yPallino;
        Paint paint;
        
        paint=new Paint();
        paint.setColor(Color.DKGRAY);
        paint.setAntiAlias(true);
        
        for(i=0;i<accordo.numeroPallini;i++) 
        {
            xPallino = accordo.tastoPallini[i];
            yPallino = accordo.cordaPallini[i];
            
            // The dot is centred in its fret column. With fret 1 on string 2, x =
            // (0.14+0.19*0.5)*w = 0.235w and y = (0.2+0.12)*h = 0.32h.
            canvas.drawCircle((s2x+((dx-s2x)/4)*((xPallino-1)+0.5f))*w, s2y*h+((dy-s2y)/5)*(yPallino-1)*h, 0.02f*w, paint);
        }
        return canvas;
    }
    Canvas disegnaNome(Canvas canvas)
    {
        Paint paint;
        
        paint=new Paint();
        paint.setColor(Color.DKGRAY);
        paint.setAntiAlias(true);
        paint.setTextSize(0.1f*h);
        paint.setTextAlign(Paint.Align.CENTER);
        
        // Centred horizontally, with its baseline at half of sy, which places it above the neck.
        canvas.drawText(accordo.nome, w/2, sy/2*h, paint);
        
        return canvas;
    }
    public void setAccordo(Accordo accordoDaImpostare)
    {
        accordo = accordoDaImpostare;
    }
    
    public void resetAccordo()
    {
        accordo = null;
    }
    
    /**
     * setAccordo and resetAccordo only swap the reference; invalidate schedules the onDraw that
     * shows the change.
     */
    public void aggiorna()
    {
        invalidate();
    }
}
