/*
 * Supplies number resources for this locale: a range pattern, two integer formats, rule text for
 * abbreviating large numbers and a range calculator that picks the two numbers a range shows.
 * getContents passes the table through formatNumbers before returning it, so the integer formats
 * are adjusted on every call.
 */
package com.amazon.ebook.util.resources;

import com.amazon.ebook.util.text.NumberUtil;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

public class NumberUtilResources_pt extends ListResourceBundle {
    private static Object[][] CONTENTS = {{"number.range.pattern", "{0}-{1}"}, {"min.arg.number.format", NumberFormat.getIntegerInstance()}, {"max.arg.number.format", NumberFormat.getIntegerInstance()}, {"large.number.rbnf.rules", "=##0=;1000/1000: <##.0 mil<;100000/1000: <##0 mil<;1000000/1000000: <#.0 mi<;100000000/1000000: <##0 mi<;"}, {"range.calculator", new NumberUtil.RangeCalculator() {
            // Returns the smaller argument as the range start.
            public int getRangeMin(int a, int b) {
                return a <= b ? a : b;
            }

            // Returns the upper bound shortened to the trailing digits that differ from the lower bound.
            public int getRangeMax(int a, int b) {
                int lower;
                int higher;
                // Orders the pair so the steps below work on lower <= higher whatever the argument
                // order.
                if (b < a) {
                    lower = b;
                    higher = a;
                } else {
                    lower = a;
                    higher = b;
                }
                // Any negative bound skips shortening: -5 and -2 give 2.
                if (higher < 0 || lower < 0) {
                    return Math.abs(higher);
                }
                // Small or round lower bounds keep the full upper bound: 50 to 57 gives 57, 1200
                // to 1234 gives 1234.
                if (lower < 100 || lower % 100 == 0) {
                    return higher;
                }
                char[] lowerChars = Integer.toString(lower).toCharArray();
                char[] higherChars = Integer.toString(higher).toCharArray();
                // Different digit counts, such as 950 to 1020, give the full 1020.
                if (lowerChars.length != higherChars.length) {
                    return higher;
                }
                String diff = null;
                int i = 0;
                // Finds the first differing digit and keeps the upper bound's digits from there to
                // the end; equal bounds leave diff null.
                while (true) {
                    if (i < lowerChars.length) {
                        if (lowerChars[i] != higherChars[i]) {
                            diff = new String(higherChars, i, lowerChars.length - i);
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                if (diff == null) {
                    return higher;
                }
                // Three or more differing digits stay whole below five digits: 1234 to 1534 gives
                // 1534, but 12345 to 12789 gives 789.
                if (diff.length() >= 3 && lowerChars.length < 5) {
                    return higher;
                }
                // 1234 to 1256 gives 56, and 1204 to 1208 gives 8.
                if (diff.length() != 1 || lower % 100 <= 9) {
                    return Integer.parseInt(diff);
                }
                // One differing digit after a lower bound ending 10 to 99 takes one more digit:
                // 1234 to 1238 gives 38.
                return Integer.parseInt(higherChars[higherChars.length + -2] + diff);
            }
        }}};

    @Override
    protected Object[][] getContents() {
        return formatNumbers(CONTENTS);
    }

    /**
     * Turns off grouping and fraction digits in place on each NumberFormat value and returns the
     * same array.
     */
    public static Object[][] formatNumbers(Object[][] contents) {
        for (int i = 0; i < contents.length; i++) {
            if (contents[i][1] instanceof NumberFormat) {
                ((NumberFormat) contents[i][1]).setGroupingUsed(false);
                ((NumberFormat) contents[i][1]).setMaximumFractionDigits(0);
            }
        }
        return contents;
    }
}
