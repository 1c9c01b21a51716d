package com.amazon.ebook.booklet.reader.plugin.xray.db.util;

import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.text.StringUtil;

/**
 * Utility class shared between tables that include comma-separated strings of integers.
 */
public class DatabaseStringUtil {

	/* static fields */

	private static final char DIGIT_ZERO = '0';
	private static final char DIGIT_NINE = '9';
	private static final String COMMA = ",";
	private static final int[] EMPTY_INT_ARRAY = new int[0];
	private static final String[] EMPTY_STRING_ARRAY = new String[0];

	/* constructor */

	private DatabaseStringUtil() {}

	/* public API */

	/**
	 * Splits a comma-separated string to an array of strings.
	 * 
	 */
	public static String[] splitCsv(final String input) {
		// Empty input gives no elements rather than a single empty element.
		if (StringUtils.isEmpty(input)) {
			return EMPTY_STRING_ARRAY;
		}
		return StringUtil.split(input, ',');
	}

	/**
	 * Parses a comma-separated string to an array of ints.
	 * 
	 */
	public static int[] parseIntList(final String input) {
		return parseIntListDelimited(input, COMMA);
	}

	/**
	 * Parses a delimited string to an array of ints.
	 * 
	 */
	public static int[] parseIntListDelimited(final String input, final String delimiter) {
		if (StringUtils.isEmpty(input)) {
			return EMPTY_INT_ARRAY;
		}

		int i = -1;
		// Starts at 1 because n delimiters mean n+1 values, e.g. "4,7,9" gives 3.
		int commaCount = 1;
		while ((i = input.indexOf(delimiter, i + 1)) != -1) {
			commaCount++;
		}
		final int[] result = new int[commaCount];

		int k = 0;
		int from = -1;
		do {
			int ci = input.indexOf(delimiter, from + 1);
			if (ci == -1) {
				ci = input.length();
			}
			int number = 0;
			// An empty segment, as in "1,,2" or after a trailing comma, yields 0.
			for (int j = from + 1; j < ci; j++) {
				final char c = input.charAt(j);
				// Only ASCII digits are accepted; signs, spaces and any other character throw
				// NumberFormatException.
				if (c < DIGIT_ZERO || c > DIGIT_NINE) {
					throw new NumberFormatException("Not a valid list of numbers");
				}
				number = (number * 10) + (input.charAt(j) - DIGIT_ZERO);
			}
			result[k++] = number;
			from = ci;
		} while (from != input.length());

		return result;
	}

}
