package com.amazon.ebook.util.resources;

import com.amazon.ebook.util.text.NumberUtil;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

/**
 * Russian number formatting resources.
 */
public class NumberUtilResources_ru extends ListResourceBundle {
    /**
     * Disables grouping and fractional digits on every number format value in the given entries.
     */
    public static Object[][] applyFormatSettings(Object[][] origEntries) {
        // Changes the given entries in place and returns the same array. Running it again leaves
        // the result the same.
        for (int i = 0; i < origEntries.length; i++) {
            // Only NumberFormat values are changed; strings and the calculator are left as they
            // are.
            if (origEntries[i][1] instanceof NumberFormat) {
                ((NumberFormat)origEntries[i][1]).setGroupingUsed(false);
                ((NumberFormat)origEntries[i][1]).setMaximumFractionDigits(0);
            }
        }
        return origEntries;
    }

    /**
     * Static and shared, so the format settings applied to it persist across getContents calls.
     */
    private static Object[][] RD = {
        //Formatting pattern for a range of numbers where the index {0} is replaced by the first value and the index {1} is replaced by the second value.
        {"number.range.pattern", "{0}\u2013{1}"},
        // Formatter for a range's start value.
        {"min.arg.number.format", NumberFormat.getIntegerInstance()},
        // Formatter for a range's end value.
        {"max.arg.number.format", NumberFormat.getIntegerInstance()},
        // RBNF rules abbreviating large counts to thousands and millions.
        {"large.number.rbnf.rules", "=##0=;"
                + "1000/1000: <##.0 тыс<;"
                + "100000/1000: <##0 тыс<;"
                + "1000000/1000000: <#.0 млн<;"
                + "100000000/1000000: <##0 млн<;"
        },
        // Computes the values shown for the start and end of a number range.
        { "range.calculator", new NumberUtil.RangeCalculator() {

                @Override
                public int getRangeMin(int min, int max) {
                    // Returns the smaller argument, whatever order they come in.
                    return min <= max ? min : max;
                }

                @Override
                public int getRangeMax(int minValue, int maxValue) {
                    // Swap the inputs, if necessary.
                    if (maxValue < minValue) {
                        // After the swap, minValue <= maxValue, so getRangeMax(1256, 1234) gives the same
                        // result as getRangeMax(1234, 1256).
                        final int temp = maxValue;
                        maxValue = minValue;
                        minValue = temp;
                    }
                    // Do not present negative values as ranges.
                    if ((maxValue < 0) || (minValue < 0)) {
                        // A negative end returns its absolute value, so getRangeMax(-5, 3) gives 5.
                        return Math.abs(maxValue);
                    }
                    // No need to shorten a range starting below one hundred.
                    if (minValue < 100) {
                        return maxValue;
                    }
                    // The last two digits decide both whether to shorten and how many digits to
                    // keep.
                    final int lowerDigits100 = minValue % 100;
                    // No need to shorten a range starting at a multiple of one hundred.
                    if (lowerDigits100 == 0) {
                        return maxValue;
                    }
                    final char[] minDigits = Integer.toString(minValue).toCharArray();
                    final char[] maxDigits = Integer.toString(maxValue).toCharArray();
                    // If digits are not the same length, don't do range counting.
                    if (minDigits.length != maxDigits.length) {
                        return maxValue;
                    }
                    // Take the end value's digits from the first one that differs.
                    String result = null;
                    for (int i = 0; i < minDigits.length; i++) {
                        if (minDigits[i] != maxDigits[i]) {
                            // For getRangeMax(1234, 1256), the first difference is at index 2, giving "56".
                            result = new String(maxDigits, i, minDigits.length - i);
                            break;
                        }
                    }
                    // If all digits matched, don't do range counting.
                    if (result == null) {
                        return maxValue;
                    }
                    // Three or more differing digits are only shortened for numbers of five or more digits.
                    if (result.length() >= 3) {
                        // Throw out the result.
                        if (minDigits.length < 5) {
                            // getRangeMax(1234, 1567) yields "567", which is too long for a four-digit
                            // number, so 1567 is returned whole. getRangeMax(12345, 12678) returns 678.
                            return maxValue;
                        }
                    }
                    // Keep at least two digits when the start value's last two digits are ten or more.
                    else if (result.length() == 1) {
                        if (lowerDigits100 > 9) {
                            // For getRangeMax(1234, 1238), "8" becomes "38". For getRangeMax(1203, 1205), the lower
                            // digits are 3, so the result stays 5.
                            result = maxDigits[maxDigits.length - 2] + result;
                        }
                    }
                    return Integer.parseInt(result);
                }
            }
        }
    };

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    protected Object[][] getContents() {
        // Applies the settings again on each call before the shared array is returned.
        return applyFormatSettings(RD);
    }
};
