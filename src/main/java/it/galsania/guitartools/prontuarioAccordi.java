/*
 * Holds a fixed-capacity table of Accordo objects and fills its first 24 slots with hardcoded
 * entries when constructed. The constructor stores the context, allocates 100 slots, runs
 * caricaAccordiStandard and only then sets the count. caricaAccordiStandard builds each entry
 * through a block of setter calls and then names entry i from string-array resource entry i.
 * getAccordo hands out entries by index and returns null beyond the loaded count.
 */
package it.galsania.guitartools;

import android.content.Context;

public class prontuarioAccordi {
	int numeroAccordi;			// Il numero degli accordi che ho
	int numeroMassimoAccordi;	// Il numero di accordi massimo che il singolo prontuario puo' contenere
	int numeroAccordiStandard;	// Il numero di accordi che io definisco standard hardcoded da 0 a questo numero
	/**
	 * Only indices below numeroAccordi hold objects; slots 24 to 99 stay null.
	 */
	Accordo accordi[];
	Context context;
	
	public prontuarioAccordi(Context contesto){
		// Must be stored before caricaAccordiStandard runs, because the naming step reads
		// resources through it.
		context = contesto;
		
		numeroMassimoAccordi = 100;
		numeroAccordiStandard = 24;
		
		accordi = new Accordo[numeroMassimoAccordi];
		// Carico degli accordi standard
		caricaAccordiStandard();
		// Set after loading; getAccordo bounds its lookups on this value.
		numeroAccordi = numeroAccordiStandard;
	}

	/**
	 * Each block creates an Accordo in slot k, calls setTasto(0) and passes -1 or 1 as the second
	 * argument of setCordaVuota. It then makes setDitaCorde calls with two numbers and
	 * aggiungiPallino calls with three, and every first argument in this table is an index from 1
	 * to 6.
	 */
	void caricaAccordiStandard(){
		int k = 0;
		
		// Accordo 0
		accordi[k] = new Accordo();
		// Index 6 gets -1 and indices 5 and 1 get 1; indices 4, 3 and 2 each get one setDitaCorde
		// and one aggiungiPallino call.
		accordi[k].setTasto(0);
		// Corde a vuoto
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(5, 1);
		accordi[k].setCordaVuota(1, 1);
		// Dita
		accordi[k].setDitaCorde(4, 3);
		accordi[k].setDitaCorde(3, 2);
		accordi[k].setDitaCorde(2, 1);
		// Pallini
		accordi[k].aggiungiPallino(4, 2, 3);
		accordi[k].aggiungiPallino(3, 2, 2);
		accordi[k].aggiungiPallino(2, 2, 1);
		// Moves to the next slot; every block ends this way except the last.
		k++;

		
		// Accordo 1
		accordi[k] = new Accordo();
		// Same as block 0 except that index 3 moves to setCordaVuota with 1, leaving two finger
		// calls and two aggiungiPallino calls.
		accordi[k].setTasto(0);
		// Corde a vuoto
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(5, 1);
		accordi[k].setCordaVuota(3, 1);
		accordi[k].setCordaVuota(1, 1);
		// Dita
		accordi[k].setDitaCorde(4, 3);
		accordi[k].setDitaCorde(2, 1);
		// Pallini
		accordi[k].aggiungiPallino(4, 2, 3);
		accordi[k].aggiungiPallino(2, 2, 1);
		k++;
		
		// Accordo 2
		accordi[k] = new Accordo();
		// Same setCordaVuota and setDitaCorde calls as block 0; only the aggiungiPallino arguments
		// differ.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(5, 1);
		accordi[k].setCordaVuota(1, 1);
		// Dita
		accordi[k].setDitaCorde(4, 3);
		accordi[k].setDitaCorde(3, 2);
		accordi[k].setDitaCorde(2, 1);
		// Pallini
		accordi[k].aggiungiPallino(4, 2, 1);
		accordi[k].aggiungiPallino(3, 2, 2);
		accordi[k].aggiungiPallino(2, 1, 3);
		k++;
		

		// Accordo 3
		accordi[k] = new Accordo();
		// Block 2 with every call for index 3 removed; the calls for indices 4 and 2 match block 2
		// exactly.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(5, 1);
		accordi[k].setCordaVuota(1, 1);
		// Dite
		accordi[k].setDitaCorde(4, 3);
		accordi[k].setDitaCorde(2, 1);
		accordi[k].aggiungiPallino(4, 2, 1);
		accordi[k].aggiungiPallino(2, 1, 3);
		
		k++;
		
		// Accordo 4
		accordi[k] = new Accordo();
		// Same setCordaVuota calls as blocks 0, 2 and 3. Here the third aggiungiPallino argument
		// equals the setDitaCorde value for each index.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(5, 1);
		accordi[k].setCordaVuota(1, 1);
		// Dita
		accordi[k].setDitaCorde(2, 3);
		accordi[k].setDitaCorde(3, 2);
		accordi[k].setDitaCorde(4, 1);
		// Pallini
		accordi[k].aggiungiPallino(2, 2, 3);
		accordi[k].aggiungiPallino(3, 1, 2);
		accordi[k].aggiungiPallino(4, 2, 1);
		k++;
		
		// Accordo 5
		accordi[k] = new Accordo();
		// Both indices 6 and 1 get -1 and no index gets 1; setDitaCorde values 1 to 4 cover
		// indices 2 to 5.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(1, -1);
		// Dita
		accordi[k].setDitaCorde(2, 1);
		accordi[k].setDitaCorde(3, 2);
		accordi[k].setDitaCorde(4, 3);
		accordi[k].setDitaCorde(5, 4);
		// Pallini
		accordi[k].aggiungiPallino(2, 3, 1);
		accordi[k].aggiungiPallino(3, 3, 2);
		accordi[k].aggiungiPallino(4, 3, 3);
		accordi[k].aggiungiPallino(5, 1, 4);
		k++;

		
		// Accordo 6
		accordi[k] = new Accordo();
		// Only index 2 gets 1 from setCordaVuota. Index 6 gets -1, and each of the other four
		// indices gets a finger call and an aggiungiPallino call.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(2, 1);
		// Dite
		accordi[k].setDitaCorde(5, 2);
		accordi[k].setDitaCorde(4, 1);
		accordi[k].setDitaCorde(3, 3);
		accordi[k].setDitaCorde(1, 4);
		// Pallini 
		accordi[k].aggiungiPallino(5, 2, 2);
		accordi[k].aggiungiPallino(4, 1, 1);
		accordi[k].aggiungiPallino(3, 2, 3);
		accordi[k].aggiungiPallino(1, 2, 4);
		k++;

		// Accordo 7
		accordi[k] = new Accordo();
		// Same setCordaVuota pair as block 5, -1 on indices 6 and 1. This is the only block whose
		// aggiungiPallino second argument reaches 4.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(1, -1);
		// Dite 
		accordi[k].setDitaCorde(5, 1);
		accordi[k].setDitaCorde(4, 3);
		accordi[k].setDitaCorde(3, 4);
		accordi[k].setDitaCorde(2, 2);
		// Pallini
		accordi[k].aggiungiPallino(5, 2, 1);
		accordi[k].aggiungiPallino(4, 4, 3);
		accordi[k].aggiungiPallino(3, 4, 4);
		accordi[k].aggiungiPallino(2, 3, 2);
		k++;
		
		// Accordo 8
		accordi[k] = new Accordo();
		// Index 6 gets -1 and indices 1 and 3 get 1; indices 2, 4 and 5 get setDitaCorde values 1,
		// 2 and 3.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(1, 1);
		accordi[k].setCordaVuota(3, 1);
		// Dite
		accordi[k].setDitaCorde(2, 1);
		accordi[k].setDitaCorde(4, 2);
		accordi[k].setDitaCorde(5, 3);
		// Pallini
		accordi[k].aggiungiPallino(2, 1, 1);
		accordi[k].aggiungiPallino(4, 2, 2);
		accordi[k].aggiungiPallino(5, 3, 3);
		k++;
		
		// Accordo 9
		accordi[k] = new Accordo();
		// Block 8 with index 3 taken out of setCordaVuota and given setDitaCorde 4 and
		// aggiungiPallino (3,3,4); the other index calls match block 8.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(1, 1);
		accordi[k].setDitaCorde(2, 1);
		accordi[k].setDitaCorde(3, 4);
		accordi[k].setDitaCorde(4, 2);
		accordi[k].setDitaCorde(5, 3);
		// Pallini
		accordi[k].aggiungiPallino(2, 1, 1);
		accordi[k].aggiungiPallino(3, 3, 4);
		accordi[k].aggiungiPallino(4, 2, 2);
		accordi[k].aggiungiPallino(5, 3, 3);
		k++;

		// Accordo 10
		accordi[k] = new Accordo();
		// Block 8 with index 2 also given setCordaVuota 1, so only indices 4 and 5 keep their
		// finger and aggiungiPallino calls, unchanged from block 8.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(1, 1);
		accordi[k].setCordaVuota(2, 1);
		accordi[k].setCordaVuota(3, 1);
		// Dite
		accordi[k].setDitaCorde(4, 2);
		accordi[k].setDitaCorde(5, 3);
		// Pallini
		accordi[k].aggiungiPallino(4, 2, 2);
		accordi[k].aggiungiPallino(5, 3, 3);
		k++;

		
		// Accordo 11
		accordi[k] = new Accordo();
		// Blocks 11 to 15 share one setCordaVuota set, -1 for indices 6 and 5 and 1 for index 4.
		// They differ only in the values for indices 3, 2 and 1.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(5, -1);
		accordi[k].setCordaVuota(4, 1);
		// Dita
		accordi[k].setDitaCorde(3, 1);
		accordi[k].setDitaCorde(2, 3);
		accordi[k].setDitaCorde(1, 2);
		// Pallini
		accordi[k].aggiungiPallino(3, 2, 1);
		accordi[k].aggiungiPallino(2, 3, 2);
		accordi[k].aggiungiPallino(1, 2, 3);
		k++;

		// Accordo 12
		accordi[k] = new Accordo();
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(5, -1);
		accordi[k].setCordaVuota(4, 1);
		accordi[k].setDitaCorde(3, 2);
		accordi[k].setDitaCorde(2, 1);
		accordi[k].setDitaCorde(1, 3);
		// Pallini
		accordi[k].aggiungiPallino(3, 2, 2);
		accordi[k].aggiungiPallino(2, 1, 1);
		accordi[k].aggiungiPallino(1, 2, 3);
		k++;

		// Accordo 13
		accordi[k] = new Accordo();
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(5, -1);
		accordi[k].setCordaVuota(4, 1);
		accordi[k].setDitaCorde(3, 2);
		accordi[k].setDitaCorde(2, 3);
		accordi[k].setDitaCorde(1, 1);
		// Pallini
		accordi[k].aggiungiPallino(3, 2, 2);
		accordi[k].aggiungiPallino(2, 3, 3);
		accordi[k].aggiungiPallino(1, 1, 1);
		k++;
		
		// Accordo 14
		accordi[k] = new Accordo();
		// Two indices, 2 and 1, both receive setDitaCorde 1 and identical aggiungiPallino second
		// and third values.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(5, -1);
		accordi[k].setCordaVuota(4, 1);
		accordi[k].setDitaCorde(3, 2);
		accordi[k].setDitaCorde(2, 1);
		accordi[k].setDitaCorde(1, 1);
		// Pallini
		accordi[k].aggiungiPallino(3, 2, 2);
		accordi[k].aggiungiPallino(2, 1, 1);
		accordi[k].aggiungiPallino(1, 1, 1);
		k++;

		// Accordo 15
		accordi[k] = new Accordo();
		// Every aggiungiPallino call in this block passes 2 as its second argument.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(5, -1);
		accordi[k].setCordaVuota(4, 1);
		accordi[k].setDitaCorde(3, 1);
		accordi[k].setDitaCorde(2, 2);
		accordi[k].setDitaCorde(1, 3);
		// Pallini
		accordi[k].aggiungiPallino(3, 2, 1);
		accordi[k].aggiungiPallino(2, 2, 2);
		accordi[k].aggiungiPallino(1, 2, 3);		
		k++;		
		
		// Accordo 16
		accordi[k] = new Accordo();
		// Blocks 16 to 19 give index 6 the value 1 and never use -1. All four give index 5
		// setDitaCorde 2 and aggiungiPallino (5,2,2) and set indices 2 and 1 to 1, differing only
		// in how indices 4 and 3 are handled.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, 1);
		accordi[k].setCordaVuota(2, 1);
		accordi[k].setCordaVuota(1, 1);
		// Dite
		accordi[k].setDitaCorde(5, 2);
		accordi[k].setDitaCorde(4, 3);
		accordi[k].setDitaCorde(3, 1);
		// Pallini
		accordi[k].aggiungiPallino(5, 2, 2);
		accordi[k].aggiungiPallino(4, 2, 3);
		accordi[k].aggiungiPallino(3, 1, 1);
		k++;

		// Accordo 17
		accordi[k] = new Accordo();
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, 1);
		accordi[k].setCordaVuota(4, 1);
		accordi[k].setCordaVuota(2, 1);
		accordi[k].setCordaVuota(1, 1);
		// Dite
		accordi[k].setDitaCorde(5, 2);
		accordi[k].setDitaCorde(3, 1);
		// Pallini
		accordi[k].aggiungiPallino(5, 2, 2);
		accordi[k].aggiungiPallino(3, 1, 1);
		k++;

		// Accordo 18
		accordi[k] = new Accordo();
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, 1);
		accordi[k].setCordaVuota(3, 1);
		accordi[k].setCordaVuota(2, 1);
		accordi[k].setCordaVuota(1, 1);
		// Dite
		accordi[k].setDitaCorde(5, 2);
		accordi[k].setDitaCorde(4, 3);
		// Pallini
		accordi[k].aggiungiPallino(5, 2, 2);
		accordi[k].aggiungiPallino(4, 2, 3);
		k++;

		
		// Accordo 19
		accordi[k] = new Accordo();
		// Five setCordaVuota calls with 1 and a single finger call, the fewest finger calls of any
		// block.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, 1);
		accordi[k].setCordaVuota(4, 1);
		accordi[k].setCordaVuota(3, 1);
		accordi[k].setCordaVuota(2, 1);
		accordi[k].setCordaVuota(1, 1);
		// Dite
		accordi[k].setDitaCorde(5, 2);
		// Pallini
		accordi[k].aggiungiPallino(5, 2, 2);
		k++;

		// Accordo 20
		accordi[k] = new Accordo();
		// No setCordaVuota call passes 1: indices 6 and 5 get -1, and the four remaining indices
		// all get finger calls, with value 1 on both 2 and 1.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(5, -1);
		accordi[k].setDitaCorde(4, 3);
		accordi[k].setDitaCorde(3, 2);
		accordi[k].setDitaCorde(2, 1);
		accordi[k].setDitaCorde(1, 1);
		// Pallini
		accordi[k].aggiungiPallino(4, 3, 3);
		accordi[k].aggiungiPallino(3, 2, 2);
		accordi[k].aggiungiPallino(2, 1, 1);
		accordi[k].aggiungiPallino(1, 1, 1);
		k++;

		// Accordo 21
		accordi[k] = new Accordo();
		// Block 20 with index 1 moved to setCordaVuota 1; the calls for indices 4, 3 and 2 are
		// unchanged.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(6, -1);
		accordi[k].setCordaVuota(5, -1);
		accordi[k].setCordaVuota(1, 1);
		accordi[k].setDitaCorde(4, 3);
		accordi[k].setDitaCorde(3, 2);
		accordi[k].setDitaCorde(2, 1);
		// Pallini
		accordi[k].aggiungiPallino(4, 3, 3);
		accordi[k].aggiungiPallino(3, 2, 2);
		accordi[k].aggiungiPallino(2, 1, 1);	
		k++;
		
		// Accordo 22
		accordi[k] = new Accordo();
		// The only block that calls setDitaAlternativeCorde. It gives indices 6, 5 and 1 a second
		// value, each one higher than its setDitaCorde value, and no index here gets -1.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(4, 1);
		accordi[k].setCordaVuota(3, 1);
		accordi[k].setCordaVuota(2, 1);
		accordi[k].setDitaCorde(6, 2);
		accordi[k].setDitaCorde(5, 1);
		accordi[k].setDitaCorde(1, 3);
		// Dita alternative
		accordi[k].setDitaAlternativeCorde(6, 3);
		accordi[k].setDitaAlternativeCorde(5, 2);
		accordi[k].setDitaAlternativeCorde(1, 4);
		// Pallini
		accordi[k].aggiungiPallino(6, 3, 2);
		accordi[k].aggiungiPallino(5, 2, 1);
		accordi[k].aggiungiPallino(1, 3, 3);		
		k++;
		
		
		// Accordo 23
		accordi[k] = new Accordo();
		// Same setCordaVuota calls and aggiungiPallino indices as block 22, without alternative
		// values. As the last block it has no k++, so k ends at 23 and the table holds exactly 24
		// entries, matching numeroAccordiStandard.
		accordi[k].setTasto(0);
		accordi[k].setCordaVuota(4, 1);
		accordi[k].setCordaVuota(3, 1);
		accordi[k].setCordaVuota(2, 1);
		accordi[k].setDitaCorde(6, 3);
		accordi[k].setDitaCorde(5, 2);
		accordi[k].setDitaCorde(1, 1);
		// Pallini
		accordi[k].aggiungiPallino(6, 3, 3);
		accordi[k].aggiungiPallino(5, 2, 2);
		accordi[k].aggiungiPallino(1, 1, 1);		
		
		// Caricamento degli strings
		String[] nomiDegliAccordi = context.getResources().getStringArray(R.array.nomiAccordi);
		
		// Nome degli accordi
		for (int i=0; i<numeroAccordiStandard; i++){
			// The resource array needs at least 24 entries or this throws
			// ArrayIndexOutOfBoundsException. Entry i names block i, so reordering the blocks
			// means reordering the array too.
			accordi[i].setName(nomiDegliAccordi[i]);
		}
		
	}
	
	// Ottengo l'accordo numero i
	Accordo getAccordo(int i){
		// Returns null for any index from 24 upward, including the empty slots up to 99. A
		// negative index passes this check and throws ArrayIndexOutOfBoundsException.
		if (i>= numeroAccordi)
			return null;
		else
			return accordi[i];
	}
}
