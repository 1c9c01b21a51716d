package com.amazon.ebook.util.resources;

import com.amazon.ebook.util.text.NumberUtil;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

public class NumberUtilResources_zh extends ListResourceBundle {

    /**
     * Helper method for initializing <code>CONTENTS</code>: turns off grouping and
     * fraction digits on every NumberFormat value.
     * @param contents to set the values on  
     * @return contents
     */
    public static Object[][] setNumberFormatOptions(final Object[][] contents) {
        // Only column 1 is checked. Entries whose value is not a NumberFormat are passed through
        // unchanged.
        for (int i = 0; i < contents.length; i++) {
            if (contents[i][1] instanceof NumberFormat) {
                ((NumberFormat) contents[i][1]).setGroupingUsed(false);
                ((NumberFormat) contents[i][1]).setMaximumFractionDigits(0);
            }
        }
        return contents;
    }

    /**
     * The search range format.  Args are min, max.
     */
    private static final String NUMBER_RANGE_PATTERN = "{0}-{1}";

    /**
     * Not final, and its NumberFormat values are altered by setNumberFormatOptions each time
     * getContents is called.
     */
    private static Object[][] CONTENTS = {

        {"number.range.pattern", NUMBER_RANGE_PATTERN},
        
        {"min.arg.number.format", NumberFormat.getIntegerInstance()},
        {"max.arg.number.format", NumberFormat.getIntegerInstance()},

        // rule-based format that abbreviates large numbers with 千, 万 and 千万
        {"large.number.rbnf.rules",
         "=##0=;"
         + "1000/1000: <## \u5343<;"
         + "10000/10000: <#.## \u4e07<;"
         + "10000000/10000000: <#.## \u5343\u4e07<;"},
        {"range.calculator", new NumberUtil.RangeCalculator() {

                // Returns a when the two are equal.
                public int getRangeMin(final int a, final int b) {
                    return a <= b ? a : b;
                }

                // Returns the upper bound to display after the lower bound, dropping its leading
                // digits that are the same as a's. For example, 1234-1256 gives 56, shown as
                // 1234-56.
                public int getRangeMax(int a, int b) {
                    if (b < a) {
                        int temp = b;
                        b = a;
                        a = temp;
                    }
                    // The swap above makes a no greater than b, so a negative b means both are
                    // negative. A negative a with a non-negative b returns b unchanged.
                    if ((a < 0) || (b < 0)) {
                        return Math.abs(b); // Negative input: absolute upper bound.
                    }

                    // Lower bounds under 100 are never shortened. For example, 5-42 stays 42.
                    if (a < 100) {
                        return b;
                    }
                    // A lower bound that is a multiple of 100 keeps the full upper bound. For
                    // example, 1200-1250 stays 1250.
                    final int remainder = a % 100;
                    if (remainder == 0) {
                        return b;
                    }

                    // Digits are compared by position, so both numbers must have the same length,
                    // which the next check ensures.
                    final char[] aChars = Integer.toString(a).toCharArray();
                    final char[] bChars = Integer.toString(b).toCharArray();

                    if (aChars.length != bChars.length) {
                        return b; // Different number of digits, so don't do anything.  97-103 => 97-103
                    }

                    String s = null;


                    // s is the tail of b starting at the first digit that differs from a
                    for (int i = 0; i < aChars.length; i++) {
                        if (aChars[i] != bChars[i]) {
                            s = new String(bChars, i, aChars.length - i);
                            break;
                        }
                    }

                    // s stays null only when every digit matches, meaning a equals b.
                    if (s == null) {
                        return b; // a and b are equal.
                    }

                    if (s.length() >= 3)
                    {
                        // A tail of three or more digits is kept only for numbers of five or more
                        // digits. For example, 12345-12987 gives 987, but 1234-1987 keeps 1987.
                        if (aChars.length < 5) // fewer than five digits: keep the full upper bound
                        {
                            return b;
                        } else {
                            return Integer.parseInt(s);
                        }
                    } else if ((s.length() == 1) && (remainder > 9)) // keep the tens digit as well
                    {
                        // A one-digit tail after a lower bound with a non-zero tens digit also
                        // gets b's tens digit. For example, 1234-1238 gives 38, not 8.
                        s = bChars[bChars.length - 2] + s;
                    }
                    return Integer.parseInt(s);
                }
            }
        },
    };

    protected Object[][] getContents() {
        // Runs on every lookup and changes the shared NumberFormat instances in place. Both
        // formats become integer-only with no grouping, so 12345 formats as 12345, not 12,345.
        return setNumberFormatOptions(CONTENTS);
    }
}
