package com.amazon.ebook.util.text;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Iterator;
import java.util.Locale;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;

/**
 * Class to provide basic parsing of the HTTP Accept-Language header
 */

public class HttpAcceptLanguage
{

    private static final char WILDCARD = '*';
    private static final char HYPHEN = '-';

    private static final char MAX_TOKEN_CHAR = 'z';
    private static final String QUALITY_FORMAT = "{0};q={1,number,0.0#},";
    private static final String QUALITY_PATTERN = "';q='0.###";

    public static String parse(String http)
    {
        if (http == null || http.length() == 0)
        {
            return "";
        }
        // The TreeMap orders weights ascending, and the output loop inserts each entry at the
        // front, which reverses them to descending. Tokens with equal weight share one entry in
        // their given order, so "en;q=0.8,fr;q=0.8" yields "en,fr".
        final SortedMap languageMap = new TreeMap();
        final StringTokenizer st = new StringTokenizer(http, ",");
        int order = 0;

        final DecimalFormat numberFormat = (DecimalFormat)NumberFormat.getNumberInstance(Locale.US);
        // The pattern's literal prefix is ";q=", so parsing starts at the semicolon. "en; q=0.5"
        // does not parse and falls back to a positional weight.
        numberFormat.applyPattern(QUALITY_PATTERN);

        // For each language, we need to extract the language and the associated weight
        // from the list. Languages without a weight get decreasing weights starting at 0,
        // languages with a weight of 0 are skipped. The result is ordered by descending weight.

        while (st.hasMoreTokens())
        {
            Number weight;
            final String token = st.nextToken().trim();
            final int index = token.indexOf(';');
            if (index > 0)
            {
                final String language = token.substring(0, index);
                if (!isValidLanguageToken(language))
                {
                    continue;
                }
                weight = numberFormat.parse(token, new ParsePosition(index));
                if (weight == null)
                {
                    // Unweighted or unparsable entries get 0, -1, -2 and so on. They rank below
                    // any positive q and keep their relative order: "de,en;q=0.5,fr" yields
                    // "en,de,fr".
                    weight = new Double(order--);
                }
                else if (weight.doubleValue() == 0.0)
                {
                    continue;
                }
                final Double key = new Double(weight.doubleValue());
                final Object previous = languageMap.get(key);
                languageMap.put(key, previous == null ? language : previous + "," + language);
            }
            else
            {
                if (!isValidLanguageToken(token))
                {
                    continue;
                }
                weight = new Double(order--);
                languageMap.put(weight, token);
            }
        }
        final StringBuffer buf = new StringBuffer();
        for (final Iterator it = languageMap.keySet().iterator(); it.hasNext();)
        {
            buf.insert(0, ',').insert(0, languageMap.get(it.next()));
        }
        if (buf.length() == 0)
        {
            return "";
        }
        return buf.substring(0, buf.length() - 1);
    }

    private static boolean isValidLanguageToken(final String s)
    {
        if (s == null || s.length() == 0)
        {
            return false;
        }
        final char[] tokenArray = s.toLowerCase(Locale.US).toCharArray();
        final int tokenLength = tokenArray.length;
        for (int i = 0; i < tokenLength; ++i)
        {
            // The range check rejects every character above 'z', including non-ASCII letters that
            // Character.isLetter would accept. It also rejects spaces, which sort below '*'.
            if (tokenArray[i] > MAX_TOKEN_CHAR || tokenArray[i] < WILDCARD)
            {
                return false;
            }
            if (!Character.isDigit(tokenArray[i]) && !Character.isLetter(tokenArray[i])
                    && tokenArray[i] != HYPHEN && tokenArray[i] != WILDCARD)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Format the language list according to the HTTP rules for use as an Accept-Language header
     * 
     * @param lang
     *            The comma delimited list of ISO Language codes
     * @param maxSize
     *            The maximum number of languages to include, or 0 or less for all of them
     * @return The formatted string according to the HTTP 1.1 specification
     */
    public static String formatAcceptLanguage(final String lang, final int maxSize)
    {
        if (lang == null)
        {
            return LanguageTag.toLanguageTag(Locale.getDefault());
        }
        else if (lang.length() == 0)
        {
            return Character.toString(WILDCARD);
        }
        final StringTokenizer languages = new StringTokenizer(lang, ",");
        final StringBuffer buf = new StringBuffer();
        double weight = 1.0;
        final MessageFormat format = new MessageFormat(QUALITY_FORMAT, Locale.US);
        final Object[] args = new Object[2];
        int count = 0;
        // count only advances when a token remains and maxSize is positive. maxSize 2 keeps at
        // most two languages.
        while (languages.hasMoreTokens() && (maxSize <= 0 || count++ < maxSize))
        {
            args[0] = LanguageTag.canonicalize(languages.nextToken().trim());
            args[1] = new Double(weight);
            buf.append(format.format(args));
            // Weights fall 1.0, 0.9, 0.81, 0.729, and the 0.0# pattern prints the last as 0.73.
            // Locale.US keeps the decimal separator a dot.
            weight *= 0.90;
        }
        // Drops the trailing comma that the format appends after each entry.
        return buf.substring(0, buf.length() - 1);
    }

}
