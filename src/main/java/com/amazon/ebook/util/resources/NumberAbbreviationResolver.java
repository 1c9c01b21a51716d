package com.amazon.ebook.util.resources;

import com.amazon.ebook.util.text.NumberUtil.RangeCalculator;

/**
 * Encapsulates a minimalist algorithm to resolve common abbreviations for numbers,
 * e.g. a reference point of 3456 and a target of 3478 resolve to the abbreviation 78.
 * This class provides no means to recognize those arguments that are genuine numbers
 * and not abbreviations.
 */
class NumberAbbreviationResolver implements RangeCalculator {
	/**
	 * @return the lesser of two int values
	 */
	public int getRangeMin(int a, int b) {
		return (a <= b ? a : b);
	}

	/**
	 * This function tries to merge two [semi] numbers with a  minimum loss of information. 
	 * An example: 3456 and 3478 would merge into 78. Both numbers and semi-numbers 
	 * (leading digits might be missing, such as in 28) are allowed as arguments.
	 * @see RangeCalculator
	 */
	public int getRangeMax(int n1, int n2) {
		// After the swap n2 is never below n1, so every path below returns data from the larger
		// number.
		if (n2 < n1) {		// make sure n1 is lower than n2
			int t = n1;
			n1 = n2;
			n2 = t;
		}
		// With any negative input, no abbreviation is attempted and the larger value is returned
		// as a magnitude.
		if ((n1 < 0) || (n2 < 0)) {
			return Math.abs(n2);
		} else {
			if (n1 < 100)	// if the lower one has at most two digits,
				return n2;	// decompression is not effective
		
			int nv;			// last two digits of the lower number
			if ((nv = n1%100) == 0) 
				return n2;	// lower number ends in 00
		
			char[] nc1 = Integer.toString(n1).toCharArray();
			char[] nc2 = Integer.toString(n2).toCharArray();
		
			// Abbreviating across a digit-count change is refused, for example 999 and 1001 give
			// 1001.
			if (nc1.length != nc2.length)
				return n2;

			// suppose we got 3456 and 3478; we look for the first
			// position where we have different digits
			String ns = null;
			for (int i=0; i<nc1.length; i++)
				if (nc1[i] != nc2[i]) {
					// get the remaining low info 78
					ns = new String(nc2, i, (nc1.length - i));
					break;
				}
			if (ns == null)			// twin numbers
				return n2;
		
			// if three or more digits differ and the
			// numbers have fewer than five digits,
			// consider the information lost
			if (ns.length() >= 3 && (nc1.length < 5))
				return n2;

			// if we got 78 it's OK, we might also have 8
			if ((ns.length() == 1) && (nv > 9))
				ns = nc2[nc2.length-2] + ns;
			
			return Integer.parseInt(ns);
		}
	}
}
