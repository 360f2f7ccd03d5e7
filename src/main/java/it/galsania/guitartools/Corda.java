/*
 * Pairs a display text, which toString returns for list widgets, with a sound id that is 0 until
 * set.
 */
package it.galsania.guitartools;

public class Corda 
{
    String descrizione;
    int SoundId;
    
    public Corda(String desc)
    {
        descrizione = desc; 
        SoundId= 0;
    }
    
    @Override
    public String toString()
    {
    	return descrizione;
    }
    public void setSoundId(int sId)
    {
    	SoundId = sId;
    }
    public int getSoundId()
    {
    	return SoundId;
    }
}
