/*
 * Supplies Japanese number resources: a range pattern, two integer formats, rule-based
 * large-number rules and a RangeCalculator that shortens the upper bound of a range. getContents
 * passes the table through configureNumberFormats on every call, which turns off grouping and
 * fraction digits on the shared NumberFormat values in place.
 */
package com.amazon.ebook.util.resources;

import com.amazon.ebook.util.text.NumberUtil;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

/**
 *  Format patterns for the NumberUtils class.
 */

public class NumberUtilResources_ja extends ListResourceBundle {

    /**
     * Ensure that number format objects are not grouping nor fractional.
     * @param contents contents of this resource bundle
     * @return the contents of this resource bundle, with formats adjusted
     */
    public static Object[][] configureNumberFormats(Object[][] contents) {
        // Changes the NumberFormat objects themselves, not copies, so repeated calls reapply the
        // same settings with no further effect. Rows whose value is not a NumberFormat pass
        // through untouched.
        for (int i=0; i<contents.length; ++i) {
            if (contents[i][1] instanceof NumberFormat) {
                ((NumberFormat) contents[i][1]).setGroupingUsed(false);
                ((NumberFormat) contents[i][1]).setMaximumFractionDigits(0);
            }
        }
        return contents;
    }

    private static Object [][] contents = {
        {"number.range.pattern", "{0}-{1}"},
        {"min.arg.number.format", NumberFormat.getIntegerInstance()},
        {"max.arg.number.format", NumberFormat.getIntegerInstance()},
        {"large.number.rbnf.rules",  "=##0=;"+
                                     "1000/1000: <## 千<;"+
                                     "10000/10000: <#.## 万<;"+
                                     "10000000/10000000: <#.## 千万<;"},
        {"range.calculator", new NumberUtil.RangeCalculator() {
                public int getRangeMin(int min, int max) {
                    return min <= max ? min : max;
                }

                // After putting the pair in order, returns the tail of max from the first digit
                // that differs from min. For 1234 to 1256 the digits first differ at index 2,
                // which gives 56.
                public int getRangeMax(int min, int max) {
                    if (max < min) {
                        int tmp = max;
                        max = min;
                        min = tmp;
                    }
                    // A negative value skips compaction: -5 and -2 give 2, the absolute value of
                    // the larger.
                    if ((max < 0) || (min < 0)) {
                        return Math.abs(max);
                    }

                    if (min < 100) {
                       return max;
                    }

                    int lastTwoDigits = min % 100;

                    // A min ending in 00 keeps the full max, so 1200 to 1250 returns 1250.
                    if (lastTwoDigits == 0) {
                       return max;
                    }

                    char[] minStr  = Integer.toString(min).toCharArray();
                    char[] maxStr  = Integer.toString(max).toCharArray();

                    if (minStr.length != maxStr.length) {
                        return max;
                    }

                    String compactStr = null;
                    for (int i = 0; i < minStr.length; i++) {
                       if (minStr[i] != maxStr[i]) {
                          compactStr = new String(maxStr, i, minStr.length-i);
                          break;
                       }
                    }

                    // Equal values share every digit, which leaves compactStr null and returns
                    // max.
                    if (compactStr == null) {
                        return max;
                    }
                    // A tail of three or more digits is kept only for values of five digits or
                    // more: 1234 to 1567 returns 1567, but 12345 to 12678 returns 678.
                    if (compactStr.length() >=3 && minStr.length < 5) {
                        return max;
                    }
                    // A one-digit tail gets back the tens digit of max when the last two digits of
                    // min exceed 9: 1215 to 1218 gives 18, while 1205 to 1208 gives 8.
                    if (compactStr.length() == 1 && lastTwoDigits > 9) {
                        compactStr = maxStr[maxStr.length-2]+compactStr;
                    }
                    return Integer.parseInt(compactStr);
               }
           }
        }
    };

    protected Object[][] getContents() {
        return configureNumberFormats(contents);
    }

}
