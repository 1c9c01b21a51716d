package com.amazon.ebook.util.resources;

import com.amazon.ebook.util.text.NumberUtil;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

/**
 * French number patterns, including the rule for shortening the upper end of a number range.
 */
public class NumberUtilResources_fr extends ListResourceBundle 
{
    /**
     * Turns off grouping and fraction digits on every NumberFormat value
     * in the given contents.
     */
    public static Object[][] configureNumberFormats(Object[][] contents)
    {
        // Only values that are NumberFormat instances are changed; every other entry is passed
        // through as it is.
        for (int i = 0 ; i < contents.length; i++) {
            if (contents[i][1] instanceof NumberFormat) {
                ((NumberFormat) contents[i][1]).setGroupingUsed(false);
                ((NumberFormat) contents[i][1]).setMaximumFractionDigits(0);
            }
        }
        return contents;
    }
    
	/**
	 * The shared formats are reconfigured on each call, so changes made to them elsewhere do not
	 * last past the next lookup.
	 */
	@Override
	protected Object[][] getContents() {
		return configureNumberFormats(CONTENTS);
	}

	private static Object[][] CONTENTS = {
		{"number.range.pattern", "{0}-{1}"},

		{"min.arg.number.format", NumberFormat.getIntegerInstance()},
		{"max.arg.number.format", NumberFormat.getIntegerInstance()},

		{"large.number.rbnf.rules", 
			"=##0=;1000/1000: <##.0 k<;" +
			"100000/1000: <##0 k<;" +
			"1000000/1000000: <#.0 M<;" +
			"100000000/1000000: <##0 M<;"			
		},
		{"range.calculator", new NumberUtil.RangeCalculator() {

			// Returns the smaller of the two numbers, whatever order they come in.
			@Override
			public int getRangeMin(int minNumber, int maxNumber) {
		        return (minNumber > maxNumber) ? maxNumber : minNumber;
			}

			// Returns the upper end of a range, shortened to the digits that differ from the lower
			// end; for example 123 and 127 give 27, 1234 and 1239 give 39, 12345 and 12399 give
			// 99.
			@Override
			public int getRangeMax(int minNumber, int maxNumber) {
				char[] minNumberDigits;
				char[] maxNumberDigits;
				String rangeSuffix = null;
				int min;
				int max;

				// The arguments may come in either order, so they are sorted first.
				if (maxNumber < minNumber) {
					max = minNumber;
					min = maxNumber;
				} else {
					min = minNumber;
					max = maxNumber;
				}

				if (min < 0 || max < 0) {
					// Invalid params, just return the absolute value of the max number.
					return Math.abs(max);
				}

				// Ranges starting below 100, or at an exact multiple of 100, always show the whole
				// upper number.
				if (min < 100) {
					return max;
				}

				if (min % 100 == 0) {
					return max;
				}

				// Shortening only applies when both numbers have the same number of digits.
				minNumberDigits = Integer.toString(min).toCharArray();
				maxNumberDigits = Integer.toString(max).toCharArray();

				// check if same length
				if (maxNumberDigits.length != minNumberDigits.length) {
					return max;
				}

				// strip off common leading digits.
				for (int i = 0; i < minNumberDigits.length; i++) {
					if (maxNumberDigits[i] != minNumberDigits[i]) {
						rangeSuffix = new String(maxNumberDigits, i, minNumberDigits.length- i);
						break;
					}
				}

				// identical numbers
				if (rangeSuffix == null) {
					return max;
				}

				// suffix too long for numbers of fewer than five digits
				if (rangeSuffix.length() >= 3 && minNumberDigits.length < 5) {
					return max;
				}

				// single-digit suffix: prepend the tens digit of max
				// when the last two digits of min are 10 or more
				if (rangeSuffix.length() == 1) {
					// A one-digit suffix gets max's tens digit added in front when min's last two
					// digits are 10 or more, so 123 and 127 give 27, while 105 and 107 give 7.
					if (min % 100 > 9) {
						rangeSuffix = maxNumberDigits[maxNumberDigits.length - 2] + rangeSuffix;
					}
				} 
				return Integer.parseInt(rangeSuffix);
			}
		 } 
		},
	};
}
