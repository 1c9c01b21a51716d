/*
 * Supplies German number-range resources: a range pattern, two integer formats for its ends,
 * compact-number rules, and a calculator that shortens the upper end of a range. getContents
 * passes the static table through applyFormatOverrides before returning it.
 */
package com.amazon.ebook.util.resources;

import com.amazon.ebook.util.text.NumberUtil;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

public class NumberUtilResources_de extends ListResourceBundle {

    /**
     * Changes each NumberFormat value in place to drop grouping and fraction digits, then returns
     * the same array. Reapplying the settings on every call leaves the result unchanged.
     */
    public static Object[][] applyFormatOverrides(Object[][] contents) {
        for (int i = 0; i < contents.length; i++) {
            if (contents[i][1] instanceof NumberFormat) {
                ((NumberFormat)contents[i][1]).setGroupingUsed(false);
                ((NumberFormat)contents[i][1]).setMaximumFractionDigits(0);
            }
        }
        return contents;
    }
    private static Object[][] CONTENTS = {
        {
            "number.range.pattern", "{0}-{1}"
            }
        ,
        {
            "min.arg.number.format", NumberFormat.getIntegerInstance()
            }
        ,
        {
            "max.arg.number.format", NumberFormat.getIntegerInstance()
            }
        ,
        {
            "large.number.rbnf.rules", "" +
                "=##0=;" +
                "1000/1000: <##.0 Tsd<;" +
                "100000/1000: <##0 Tsd<;" +
                "1000000/1000000: <#.0 Mio<;" +
                "100000000/1000000: <##0 Mio<;"
            }
        ,
        {
            "range.calculator", new NumberUtil.RangeCalculator() {
              public int getRangeMin(int firstValue, int secondValue) {
                return firstValue <= secondValue ? firstValue : secondValue;
              }

              // Orders the pair, then returns only the trailing digits of the larger value from
              // the first digit where the two differ: 1234 and 1256 give 56. The whole larger
              // value is returned in several cases: for negatives (as its absolute value), when
              // the smaller value is under 100 or a multiple of 100, when the digit counts differ,
              // when the values are equal, and when three or more trailing digits differ on a
              // value shorter than five digits (1234 and 1567 give 1567). Otherwise 12345 and
              // 12789 give 789.
              public int getRangeMax(int firstValue, int secondValue) {
                if (secondValue < firstValue) {
                  int temp = secondValue;
                  secondValue = firstValue;
                  firstValue = temp;
                }

                // range calculation supports only positive numbers
                if (secondValue < 0 || firstValue < 0) return Math.abs(secondValue);
                if (firstValue < 100) return secondValue;
                if (firstValue % 100 == 0) return secondValue;

                String maxRange = null;
                char[] firstStringArray = Integer.toString(firstValue).toCharArray();
                char[] secondStringArray = Integer.toString(secondValue).toCharArray();

                if (firstStringArray.length != secondStringArray.length) return secondValue;

                for (int i = 0; i < firstStringArray.length; i++) {
                  if (firstStringArray[i] != secondStringArray[i]) {
                    maxRange = new String(secondStringArray, i, firstStringArray.length - i);
                    break;
                  }
                }

                if (maxRange == null) return secondValue;

                if (maxRange.length() >= 3 && firstStringArray.length < 5) return secondValue;

                // A single differing digit gets the larger value's tens digit prepended when the
                // smaller value ends in 10 to 99. So 1234 and 1237 give 37, but 1204 and 1207 give
                // 7.
                if (maxRange.length() == 1 && firstValue % 100 > 9) {
                  maxRange = secondStringArray[secondStringArray.length - 2] + maxRange;
                }

                return Integer.parseInt(maxRange);
              }
            }
        }
    };

    @Override
    protected Object[][] getContents() {
        return applyFormatOverrides(CONTENTS);
    }
}
