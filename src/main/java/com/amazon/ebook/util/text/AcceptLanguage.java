package com.amazon.ebook.util.text;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TreeMap;

/**
 * Parses, sorts and builds Accept-Language style lists of language ranges with q-values.
 */
public class AcceptLanguage {

	private static final char WILDCARD = '*';
	private static final char DASH = '-';
	private static final char MAX_TOKEN_CHAR = 'z';
	private static final String ACCEPT_FORMAT = "{0};q={1,number,0.0#},";
	private static final String Q_FORMAT = "';q='0.###";

	/**
	 * Parses & sorts the accept language list.
	 * 
	 * @param acceptLanguage
	 *            The accept language list to parse and sort.
	 * @return Returns a sorted accept language list. The list will exclude any
	 *         token which contains invalid characters, tokens with a q value
	 *         of zero; entries whose q value could not be parsed are ranked
	 *         after the others in their given order.
	 */
	public static String parse(final String acceptLanguage) {

		if (acceptLanguage == null || acceptLanguage.length() == 0) {
			return "";
		}

		// Entries are keyed by q-value, and ranges with the same q share one entry in their given
		// order. Entries with no q, or with a q that cannot be parsed, get keys 0, -1, -2 and so
		// on, which keeps their given order below any positive q.
		TreeMap sortedMap = new TreeMap();
		StringTokenizer st = new StringTokenizer(acceptLanguage, ",");
		int order = 0;
		DecimalFormat format;
		String token;

		(format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US))
				.applyPattern(Q_FORMAT);

		while (st.hasMoreTokens()) {

			int separator;

			if ((separator = (token = st.nextToken().trim()).indexOf(';')) > 0) {

				String range;
				if (!AcceptLanguage.isValidRangeToken(range = token.substring(0,
						separator))) {
					continue;
				}
				// Parsing starts at the ';', and the pattern's ";q=" prefix must match there. A
				// token such as "en;x=1" therefore gets an order key instead.
				ParsePosition position = new ParsePosition(separator);
				Number qValue;

				if ((qValue = format.parse(token, position)) == null) {
					qValue = new Double(order--);
				} else if (qValue.doubleValue() == 0) {
					continue;
				}
				Double key = new Double(qValue.doubleValue());
				Object previous = sortedMap.get(key);
				sortedMap.put(key, previous == null ? range : previous + "," + range);
				continue;
			}

			if (AcceptLanguage.isValidRangeToken(token)) {
				sortedMap.put(new Double(order--), token);
			}
		}

		StringBuffer sb = new StringBuffer();
		Iterator iter = sortedMap.keySet().iterator();

		while (iter.hasNext()) {

			// The keys are read in ascending order and each entry is inserted at the front, so the
			// output runs from highest to lowest q.
			sb.insert(0, ',').insert(0, sortedMap.get(iter.next()));
		}

		if (sb.length() == 0) {
			return "";
		}

		return sb.substring(0, sb.length() - 1);
	}

	/**
	 * Checks an accept language token for valid characters.
	 */
	private static boolean isValidRangeToken(final String token) {

		if (token == null || token.length() == 0) {
			return false;
		}

		char[] c = token.toLowerCase(Locale.US).toCharArray();

		for (int i = 0, len = c.length; i < len; ++i) {

			// Characters outside '*' to 'z' are rejected first. The next check then allows only
			// digits, letters, '-' and '*' within that range.
			if (c[i] > AcceptLanguage.MAX_TOKEN_CHAR
					|| c[i] < AcceptLanguage.WILDCARD) {
				return false;
			}
			if (!Character.isDigit(c[i]) && !Character.isLetter(c[i])
					&& c[i] != AcceptLanguage.DASH
					&& c[i] != AcceptLanguage.WILDCARD) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns an accept language list from a specified language tag list.
	 * 
	 * @param tags
	 *            A string containing a comma separated language tag list.
	 * @param limit
	 *            The maximum number of entries to retrieve from tags, or 0 or
	 *            less for no limit.
	 * @return If parameter tags is null then a String containing the
	 *         default language of the system is returned, otherwise if
	 *         parameter tag is an empty String then a wildcard ('*') is
	 *         returned.
	 */
	public static String toAcceptLanguage(final String tags, final int limit) {

		if (tags == null) {
			return LanguageTags.toLanguageTag(Locale.getDefault());
		} else if (tags.length() == 0) {
			return "" + AcceptLanguage.WILDCARD;
		}

		StringTokenizer st = new StringTokenizer(tags, ",");
		StringBuffer sb = new StringBuffer();
		int counter = 0;
		double quality = 1.0;

		MessageFormat format = new MessageFormat(AcceptLanguage.ACCEPT_FORMAT, Locale.US);

		Object args[] = new Object[2];

		// The counter is incremented only when a limit is set. Quality drops by a factor of 0.9
		// for each entry, so the values run 1.0, 0.9, 0.81 and so on.
		for (counter = 0; st.hasMoreTokens()
				&& (limit <= 0 || counter++ < limit); quality *= 0.9) {

			args[0] = LanguageTags.canonicalize(st.nextToken().trim());
			args[1] = new Double(quality);

			sb.append(format.format(args));
		}

		// The trailing comma from the format is removed here. If tags held only commas, nothing
		// was appended and substring(0, -1) throws.
		return sb.substring(0, sb.length() - 1);
	}
}
