package com.amazon.ebook.util.text;

import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.text.stopword.StopWordFactory;
import com.amazon.ebook.util.text.stopword.StopWordList;

/**
 *  Utilities to facilitate word stemming.
 */
public class CliticUtil
{
    private static final String RB_NAME =
        "com.amazon.ebook.util.resources.CliticUtilResources";

    /**
     *  Removes enclitics from the string.
     *
     *  @param pText    Input string
     *  @param pLanguageTag    ISO-639 language code + optional country code
     *  @return String with enclitics removed (unchanged if the string
     *          did not contain enclitics).
     */
    public static String stripEnclitic(String pText, String pLanguageTag)
    {
        // Null or empty text comes back unchanged, before any resource bundle is loaded.
        if ((pText == null) || (pText.length() == 0)) return pText;

        String languageTag;
        // A null or empty tag falls back to the default tag. The same tag then chooses both the
        // separator bundle and the stop word list.
        if ((pLanguageTag == null) || (pLanguageTag.length() == 0))
        {
            languageTag = LanguageTag.getDefaultLanguageTag();
        }
        else
        {
            languageTag = pLanguageTag;
        }

        final String[] separators =
           ResourceBundleUtil
               .getBundleForLocale(RB_NAME, LanguageTag.toLocale(languageTag))
               .getStringArray("enclitic.separator.list");
        // A language with no enclitic separators configured leaves the text unchanged.
        if ((separators == null) || (separators.length == 0)) return pText;

        // The following algorithm depends on all enclitics occurring only
        // one way: token + separator + enclitic.
        // Enclitics are stripped from the end repeatedly, so compound
        // enclitics are handled as well.

        StopWordList stopWordList = null;  // created lazily
        while (true)
        {
            // Each pass finds the separator that occurs last in the text, where -1 means none was
            // found. For example, with "-" and "'" on "ab-c'de", the "'" at 4 wins over the "-" at
            // 2.
            int stripIndex = -1, stripEndIndex = -1;
            for (int i = 0; i < separators.length; i++)
            {
                String separator = separators[i];
                int index = pText.lastIndexOf(separator);
                // The comparison is strict, so when two separators start at the same index, the
                // one listed first wins.
                if (index > stripIndex)
                {
                    stripIndex = index;
                    stripEndIndex = index + separator.length();
                }
            }
            // Stripping needs a non-empty token before the separator and a non-empty enclitic
            // after it. A leading or trailing separator ends the loop.
            if ((stripIndex > 0) && (stripEndIndex < pText.length()))
            {
                // The list is loaded only once a candidate exists, and at most once per call.
                if (stopWordList == null)
                {
                    // 32: enclitic stop word list type
                    stopWordList =
                        StopWordFactory
                            .getStopWordListForLanguage(
                                32,
                                languageTag);
                }
                String endWord = pText.substring(stripEndIndex);
                // Only a listed enclitic is removed. The first unlisted trailing piece stops the
                // loop, so listed enclitics before it stay.
                if (stopWordList.containsWord(endWord))
                {
                    // The text gets shorter on every pass, so the loop always ends.
                    pText = pText.substring(0, stripIndex);
                }
                else
                {
                    break;   // main while loop
                }
            }
            else
            {
                break;       // main while loop
            }
        }
        return pText;
    }

    /**
     *  Removes mesoclitics from the string.
     *
     *  @param pText    Input string
     *  @param pLanguageTag    ISO-639 language code + optional country code
     *  @return String with mesoclitics removed (unchanged if the string
     *      did not contain mesoclitics).
     */
    public static String stripMesoclitic(String pText, String pLanguageTag)
    {
        if ((pText == null) || (pText.length() == 0)) return pText;

        String languageTag;
        if ((pLanguageTag == null) || (pLanguageTag.length() == 0))
        {
            languageTag = LanguageTag.getDefaultLanguageTag();
        }
        else
        {
            languageTag = pLanguageTag;
        }

        final String[] separators =
           ResourceBundleUtil
               .getBundleForLocale(RB_NAME, LanguageTag.toLocale(languageTag))
               .getStringArray("mesoclitic.separator.list");
        if ((separators == null) || (separators.length == 0)) return pText;


        // MAX_VALUE marks "not found", so any real index compares smaller.
        int firstStripIndex = Integer.MAX_VALUE, firstEndStripIndex = Integer.MAX_VALUE,
            secondStripIndex = Integer.MAX_VALUE, secondEndStripIndex = Integer.MAX_VALUE;
        for (int i = 0; i < separators.length; i++)
        {
            String separator = separators[i];
            int index = pText.indexOf(separator);
            if ((index > -1) && (index < firstStripIndex))
            {
                firstStripIndex = index;
                firstEndStripIndex = index + separator.length();
            }
        }
        // Needs text before the first separator and at least three characters after it. For
        // "ab-c-d" (length 6), the first separator ends at 3, and 3 <= 6 - 3 passes.
        if ((firstStripIndex <= 0) || (firstEndStripIndex > pText.length() - 3))
            return pText;


        for (int i = 0; i < separators.length; i++)
        {
            String separator = separators[i];
            // The second separator is searched for only after the end of the first one, so the two
            // never overlap.
            int index = pText.indexOf(separator, firstEndStripIndex);
            if ((index > -1) && (index < secondStripIndex))
            {
                secondStripIndex = index;
                secondEndStripIndex = index + separator.length();
            }
        }
        // Needs a non-empty mesoclitic between the separators and text after the second. When no
        // second separator is found, its end stays MAX_VALUE and this check rejects it.
        if ((secondStripIndex <= firstEndStripIndex) ||
            (secondEndStripIndex >= pText.length()))
            return pText;

        // sanity checking done; 64: mesoclitic stop word list type
        StopWordList stopWordList =
                StopWordFactory.getStopWordListForLanguage(64, languageTag);

        String mesoclitic = pText.substring(firstEndStripIndex, secondStripIndex);
        if (stopWordList.containsWord(mesoclitic))
        {
            // Both separators are dropped along with the mesoclitic. For example, "ab-cd-ef" with
            // "cd" listed becomes "abef".
            pText = pText.substring(0, firstStripIndex)
                    + pText.substring(secondEndStripIndex, pText.length());
        }
        return pText;
    }

}
