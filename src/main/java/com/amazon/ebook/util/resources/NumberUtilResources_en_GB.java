package com.amazon.ebook.util.resources;

import com.amazon.ebook.util.text.NumberUtil;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

/**
 * The bundle of key-value pairs containing numeric format settings for English-
 * speaking countries
 * 
 */
public class NumberUtilResources_en_GB extends ListResourceBundle {
  /**
   * Each NumberFormat value is changed in place to drop grouping and fractions, and the same array
   * is returned. Entries that are not NumberFormat instances are left alone.
   */
  public static Object[][] configureNumberFormats(Object[][] contents) {
    // This runs on every getContents call. Setting the same values again is harmless because the
    // result is the same each time.
    for (int i = 0; i < contents.length; i++) {
      if (contents[i][1] instanceof NumberFormat) {
        ((NumberFormat) contents[i][1]).setGroupingUsed(false);
        ((NumberFormat) contents[i][1]).setMaximumFractionDigits(0);
      }
    }

    return contents;
  }

  /**
   * The integer formats are created once when the class loads and are then shared through this
   * array.
   */
  private static Object[][] contents = {
    { "number.range.pattern", "{0}-{1}" },

    { "min.arg.number.format", NumberFormat.getIntegerInstance() },
    { "max.arg.number.format", NumberFormat.getIntegerInstance() },

    // Number abbreviations. English style.
    { "large.number.rbnf.rules",
      "=##0=;1000/1000: <##.0K<;100000/1000: <##0K<;1000000/1000000: <#.0M<;100000000/1000000: <##0M<;" },
    { "range.calculator", new NumberUtil.RangeCalculator() {
        /**
         * {@inheritDoc}
         */
        @Override
        public int getRangeMin(int first, int second) {
          // When the two values are equal, first is returned.
          return (first <= second) ? first : second;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getRangeMax(int first, int second) {
          // The pair is ordered so that first <= second. For example, 45 and 42 become 42 and 45.
          if (second < first) {
            int tmp = second;
            second = first;
            first = tmp;
          }

          // This is only reached when second is negative, because first <= second after the swap.
          // It returns the magnitude, so -3 with -7 gives 3.
          if (second < 0 || first < 0) {
            return Math.abs(second);
          }

          if (first < 100) {
            // range like 1-3: simplest case
            return second;
          }

          // The last two digits of the start decide how much of the end is kept. A start that is a
          // whole hundred keeps the full end.
          int rangeGap = first % 100;
          if (rangeGap == 0) {
            // range like 300-400
            return second;
          }
          
          char[] firstCharArray = Integer.toString(first).toCharArray();
          char[] secondCharArray = Integer.toString(second).toCharArray();

          // This compares digit counts as strings. For example, 900 has three digits and 1100 has
          // four.
          if (firstCharArray.length != secondCharArray.length) {
            // differing number of digits (ex. 900-1100): use the full end
            return second;
          }

          // Take the tail of the end number from the first differing digit
          String result = null;

          // The result is the tail of the end value, starting at the first digit that differs. For
          // example, 1234 to 1256 gives "56".
          for (int i = 0; i < firstCharArray.length; ++i) {
            char cur = firstCharArray[i];

            if (cur != secondCharArray[i]) {
              result = new String(secondCharArray, i, firstCharArray.length - i);
              break;
            }
          }

          if (result == null) {
            // Pages are identical
            return second;
          }
          else if (result.length() >= 3 && firstCharArray.length < 5) {
            // Three or more differing digits in numbers below 10000: use the
            // full end
            return second;
          }
          else if (result.length() == 1 && rangeGap > 9) {
            // Only the last digit differs: include the previous digit as well
            result = secondCharArray[secondCharArray.length - 2] + result;
          }

          // Leading zeros in the tail are dropped here. For example, 1201 to 1205 gives "5", and
          // 101 to 105 gives "5" because rangeGap is 1.
          return Integer.parseInt(result);
        }
      }
    }
  };
  
  /*
   * (non-Javadoc)
   * 
   * @see java.util.ListResourceBundle#getContents()
   */
  @Override
  protected Object[][] getContents() {
      // Every lookup passes through configureNumberFormats, so the shared formats are changed in
      // place before they are returned.
      return configureNumberFormats(contents);
  }

}
