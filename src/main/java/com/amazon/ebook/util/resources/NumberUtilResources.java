/*
 * Number bundle with a range pattern "{0}-{1}", integer formats for both ends, large-number
 * abbreviation rules and a RangeCalculator that shortens a range's upper end. getContents runs the
 * table through applyFormatOptions, so both formats print without grouping or fractions.
 */
package com.amazon.ebook.util.resources;

import com.amazon.ebook.util.text.NumberUtil;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

public class NumberUtilResources extends ListResourceBundle 
{
    /**
     * Changes each NumberFormat in column 1 in place and returns the same array; since the formats
     * are shared static instances, repeating this on every call leaves them unchanged.
     */
    public static Object[][] applyFormatOptions(Object[][] values)
    {
        for(int i = 0; i < values.length; i++)
        {
    	    if(values[i][1] instanceof NumberFormat)
    	    {
        	    ((NumberFormat)values[i][1]).setGroupingUsed(false);
        	    ((NumberFormat)values[i][1]).setMaximumFractionDigits(0);
    	    }
		}
        return values;
    }
	private static Object[][] entries = { 
		{"number.range.pattern",     "{0}-{1}"},
		{"min.arg.number.format",  NumberFormat.getIntegerInstance()},
		{"max.arg.number.format",  NumberFormat.getIntegerInstance()},
		{"large.number.rbnf.rules",     "=##0=;1000/1000: <##.0K<;100000/1000: <##0K<;1000000/1000000: <#.0M<;100000000/1000000: <##0M<;"},
		{"range.calculator", new NumberUtil.RangeCalculator() { 
	        @Override
	        public int getRangeMin(int a, int b) {
	            return (a <= b) ? a : b;
	        }
	        @Override
	        public int getRangeMax(int a, int b) {
	            // After ordering a before b, keeps b's digits from the first place they differ
	            // from a: 1234 and 1256 differ at index 2, giving 56, so the range prints 1234-56.
	            int swap;
	            if(b < a) {
	                swap = b; b = a; a = swap;
	            }
	            if(b < 0 || a < 0) {
	                return Math.abs(b);
	            }
	            if(a < 100) {
	                return b;
	            }
	            // no abbreviation when the lower bound ends in 00
	            int x = a % 100;
	            if(x == 0) {
	                return b;
	            }
	            char[] aca = Integer.toString(a).toCharArray();
	            char[] bca = Integer.toString(b).toCharArray();
	            // "total" check before trying to find common digits 
	            if(aca.length != bca.length) {
	                return b;
	            }
	            String digits = null;
	            for(int i = 0; i < aca.length; ++i) {
	                if(aca[i] != bca[i]) {
	                    // digits that differ
	                    digits = new String(bca, i, aca.length - i);
	                    break;
	                }
	            }
	            if(digits == null) {
	                return b;
	            }
	            // In numbers under five digits, three or more differing digits keep b whole: 1234
	            // and 1567 give 1567, but 12345 and 12999 give 999.
	            if(digits.length() >= 3 && aca.length < 5) { 
	                // if last 3 digits are different don't abbreviate for tens
	                return b;
	            }
	            // A single differing digit takes its left neighbour unless a ends in 01 to 09:
	            // 1234 and 1235 give 35, but 1204 and 1205 give 5.
	            if(digits.length() == 1 && x > 9) {
	                // one difference, find and add the previous digit
	                digits = "" + bca[bca.length - 2] + digits;
	            }
	            // parsing also drops leading 0's
	            return Integer.parseInt(digits);
	        }
	    }},
	};
	@Override
	protected Object[][] getContents() { 
		return applyFormatOptions(entries);
	}
}
