package com.amazon.ebook.util.resources;

import com.amazon.ebook.util.text.RangeCalculator;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

public class NumberUtilResources_fr extends ListResourceBundle {

    private static Object[][] contents = { 
            
            //  French -specific  patterns for two numbers forming a range.

            { "number.range.pattern",  "{0}-{1}" },

            // Grouping and fractions are disabled in getContents().

            { "min.arg.number.format", NumberFormat.getIntegerInstance() },
            { "max.arg.number.format", NumberFormat.getIntegerInstance() },

            { "range.calculator", new RangeCalculator() {
                public int getRangeMin(int arg0, int arg1) {
                    return (arg0 <= arg1) ? arg0:arg1;
                }
                
                // Returns the digits of max to print after the dash. For 160 and 164 the common
                // prefix "16" is dropped, giving "4", which the rule below widens to 64.
                public int getRangeMax(int min, int max) {

//Swap
                    if (max < min) {
                        int temp = max;
                        max = min;
                        min = temp;
                    }

//Any negatives, or min < 100 -> return max
                    if ((max < 0) || (min < 0) || (min < 100)) {
                        // Negative or small ranges print the whole end value; Math.abs only
                        // changes a result when max itself is negative.
                        return Math.abs(max);
                    }

//Assumes min > 99

//min is a round hundreds or thousand or 10000, etc.
                    int modulus = min % 100;
                    if (modulus == 0) {
                        return max;
                    }

//Compare number of digits and digit-by-digit
                    char[] minary = Integer.toString(min).toCharArray();
                    char[] maxary = Integer.toString(max).toCharArray();
                    // Different digit counts, e.g. 98 and 102, share no prefix worth dropping.
                    if (minary.length != maxary.length) {
                        return max;
                    }

                    int i = 0;
                    String diffes = null;
                    while (i < minary.length) {
                        if (minary[i] != maxary[i]) {
                            diffes = new String(maxary, i, minary.length - i);
                            break;
                        }
                        i++;
                    }

                //Numbers are identical, so use max
                    if (diffes == null) {
                        return max;
                    }

//Numbers are too big for rules to make sense
                    if ((diffes.length() >= 3) && (minary.length < 5)) {
                        return max;
                    }

//Restore a digit so the end stays readable.
//That is, change 160-4 into 160-64

                    if ((diffes.length() == 1) && (modulus > 9)) {
                        diffes = new StringBuffer().append(maxary[maxary.length-2]).append(diffes).toString();
                    }

                    // Leading zeros vanish here, so 1002 and 1005 gives 5.
                    return Integer.parseInt(diffes);

                }
            }}
    };

    protected Object[][] getContents() {
        return disableFractionsAndGrouping(contents);
    }

    /**
     * Mutates the passed array's NumberFormat entries in place and returns the same array, so
     * every call on the shared static contents reconfigures the same formatter objects.
     */
    public static Object[][] disableFractionsAndGrouping(Object[][] input) {
        for (int i=0; i<input.length; i++) {
            if (input[i][1] instanceof NumberFormat) {
                ((NumberFormat)input[i][1]).setGroupingUsed(false);
                ((NumberFormat)input[i][1]).setMaximumFractionDigits(0);
            }
        }
        return input;
    }
}
