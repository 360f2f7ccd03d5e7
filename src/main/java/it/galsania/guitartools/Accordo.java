/*
 * Holds the data for one chord diagram: finger numbers and alternative finger numbers per string,
 * open or muted marks per string, a fret number, up to 24 dots and a name. Callers fill it with
 * the setters and aggiungiPallino, and AccordoView reads the fields directly to draw it. toString
 * returns the name, so list widgets show the chord by name.
 */
package it.galsania.guitartools;

public class Accordo 
{
    int []ditaCorde;
    int []ditaAlternativeCorde;
    /**
     * Per string, AccordoView draws 1 as an open-string circle and -1 as an X; any other value
     * draws nothing.
     */
    int []cordeVuote;
    int   tasto;
    /**
     * Count of used slots in the three parallel dot arrays, and also the slot the next dot goes
     * into.
     */
    int   numeroPallini;
    int[]     cordaPallini;
    int[]     tastoPallini;
    int[]     ditoAssociatoPallino;
    String    nome;
    
    public Accordo()
    {
        int i;
        
        ditaCorde=new int[6];
        for(i=0;i<6;i++) ditaCorde[i]=0;
        
        ditaAlternativeCorde=new int[6];
        for(i=0;i<6;i++) ditaAlternativeCorde[i]=0;
        
        cordeVuote=new int[6];
        for(i=0;i<6;i++) cordeVuote[i]=0;
        
        tasto=0;
        
        numeroPallini=0;
        
        cordaPallini=new int[24];
        for(i=0;i<24;i++) cordaPallini[i]=0;
        
        tastoPallini=new int[24];
        for(i=0;i<24;i++) tastoPallini[i]=0;
        
        ditoAssociatoPallino=new int[24];
        for(i=0;i<24;i++) ditoAssociatoPallino[i]=0;
        
        nome="";
    }
    
    public void setName(String name)
    {
        nome = name;
    }
    
    public void setTasto(int numeroTasto)
    {
        tasto = numeroTasto;
    }
    
    public void setCordaVuota(int corda, int valore)
    {
        // String numbers run from 1 to 6 and are shifted to 0-based indices, so any other number
        // throws ArrayIndexOutOfBoundsException.
        cordeVuote[corda-1] = valore;
    }
    
    public void setDitaCorde(int corda, int valore)
    {
        ditaCorde[corda-1] = valore;
    }
    
    public void setDitaAlternativeCorde(int corda, int valore)
    {
        ditaAlternativeCorde[corda-1] = valore;
    }
    
    /**
     * Appends to the parallel arrays at index numeroPallini; once 24 dots are stored, later calls
     * store nothing and return false.
     */
    public boolean aggiungiPallino(int corda, int tasto, int ditoAssociato)
    {
        if(numeroPallini < 24)
        {
            cordaPallini[numeroPallini] = corda;
            tastoPallini[numeroPallini] = tasto;
            ditoAssociatoPallino[numeroPallini] = ditoAssociato;
            numeroPallini++;
            
            return true;
        }
        else
            return false;
    }
    
    @Override
    public String toString()
    {
        return nome;
    }
}
