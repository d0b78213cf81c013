/*
 * Random helpers: distinct indexes drawn from a range, and a weighted pick between 2 and 3.
 */
package com.rensalia.funs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomFuns {
	
	 /**
	  * Returns max distinct values in 0..listsize-1 by redrawing any value already taken; max must
	  * not exceed listsize, since with no unused value left the redraw loop cannot end.
	  */
	 public List<Integer> getRamdomNotDupcati(int max, int listsize) {
		    List<Integer> generated = new ArrayList<Integer>();
		    Random rng = new Random();
		     for( int i = 0 ; i<max; i++ ){
		         Integer next = 0;
		         do {
		             next = rng.nextInt(listsize);
		         } while (generated.contains(next));
		         generated.add(next);
		     }
		    return generated;
		}
	 public int randomFinishWork() {
		 int number = 0;
     		Random rd = new Random();
     		for (int i = 0; i < 10; i++) {

     			number = rd.nextInt(10);
     		}

     		int us_cell = 2;
     		// number is in 0..9: values 1 to 7 yield 3, and 0, 8 or 9 yield 2, so 3 comes back
     		// with probability 7/10.
     		switch (number) {
     		case 1:
     		case 2:
     		case 3:
     		case 4:
     		case 5:
     		case 6:
     		case 7: {
     			us_cell = 3;
     			break;
     		}
     		case 8:
     		case 9:
     		case 10: {
     			us_cell = 2;
     			break;
     		}
     		}
     		return us_cell;
     	}

}
