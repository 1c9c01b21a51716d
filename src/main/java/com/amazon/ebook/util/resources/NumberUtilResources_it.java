package com.amazon.ebook.util.resources;

import com.amazon.ebook.util.text.NumberUtil;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

/**
 * Italian number patterns plus the page range condensing rule.
 */
public class NumberUtilResources_it extends ListResourceBundle {

    /**
     * Helper method for turning off grouping and fraction digits
     */
    public static Object[][] formatWithoutGrouping(Object[][] contents) {
        // Only NumberFormat values are touched; strings and the range calculator pass through
        // unchanged.
        for (int i = 0; i < contents.length; i++) {
            if (contents[i][1] instanceof NumberFormat) {
                ((NumberFormat)contents[i][1]).setGroupingUsed(false);
                ((NumberFormat)contents[i][1]).setMaximumFractionDigits(0);
            }
        }
        // The array is changed in place and returned, so the shared formats end up with no
        // grouping and no fractions.
        return contents;
    }

    private static Object[][] CONTENTS = {
        { "number.range.pattern", "{0}-{1}" }, //number-to-number display format.

        { "min.arg.number.format", NumberFormat.getIntegerInstance() },
        { "max.arg.number.format", NumberFormat.getIntegerInstance() },

        { "large.number.rbnf.rules", "=##0=;1000/1000: <##.0 mgl<;100000/1000: <##0 mgl<;1000000/1000000: <#.0 mln<;100000000/1000000: <##0 mln<;" },

        { "range.calculator", new NumberUtil.RangeCalculator() {
                // Returns the smaller of the two values, or max when they are equal.
                public int getRangeMin(final int max, final int min) {
                    if (max <= min)
                        return max;
                    return min;
                }
                // Works out the shortest tail of the larger page number to show after the dash,
                // e.g. 123 and 128 give 28, and 1234 and 1238 give 34.
                public int getRangeMax(final int intLastPage, final int intFirstPage) {
                    //set min and max
                    int max, min;
                    // Arguments may arrive in either order; the larger one is treated as max.
                    if (intLastPage > intFirstPage) {
                        max = intLastPage;
                        min = intFirstPage;
                    }
                    else {
                        max = intFirstPage;
                        min = intLastPage;
                    }
                    //Don't bother with negative numbers or if (min < 100);
                    if (max < 0 || min < 0) return Math.abs(max);
                    // Values below 100 are short enough to show in full.
                    if (min < 100) return max;
                    //If min falls exactly on a new century, there's no need for condensed display
                    if (min % 100 == 0) return max;
                    // find first (leftmost) differing character in min and max digit sets
                    char[] digitsMin = Integer.toString(min).toCharArray(); // first set of digits
                    char[] digitsMax = Integer.toString(max).toCharArray(); // second set of digits
                    // A change in digit count, e.g. 99 to 101, has no shared prefix to drop.
                    if (digitsMin.length != digitsMax.length) {
                        // max and min digit counts don't match
                        return max;
                    }
                    String diff = null;
                    for (int iii=0; iii < digitsMin.length; iii++) {
                        if (digitsMin[iii] != digitsMax[iii]) {
                            // The tail starts at the first differing digit and runs to the end of
                            // max.
                            diff = new String(digitsMax, iii, digitsMin.length - iii);
                            break;
                        }
                    }
                    if (diff == null) {
                        // min and max are identical
                        return max;
                    }
                    // For 101 and 245 all three digits differ, so the full max is shown.
                    if (diff.length() >= 3 && digitsMin.length < 5) {
                        // no condensing when three or more digits differ in numbers shorter than 5 digits
                        return max;
                    }
                    // if min is more than 9 pages away from a modulated 100, add the next digit.
                    if (diff.length() == 1 && (min % 100) > 9) {
                        // Keeps at least two digits when min is at 10 or more past the hundred,
                        // e.g. 123 and 128 give 28 rather than 8.
                        diff = digitsMax[(digitsMax.length - 2)] + diff;
                    }
                    // The tail holds only digits, so parsing cannot fail; a leading zero is
                    // dropped, e.g. 1203 and 1208 give 8.
                    return Integer.parseInt(diff);
                }
            }	},
    };

    @Override
    protected Object[][] getContents() {
        // Each call reapplies the settings to the same shared formats, so repeat calls change
        // nothing further.
        return formatWithoutGrouping(CONTENTS);
    }
}
