package com.amazon.ebook.util.text;

import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.i18n.text.BidiUtil;
import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.lang.UScript;
import com.ibm.icu.text.BreakIterator;
import com.ibm.icu.text.UnicodeSet;

import java.awt.FontMetrics;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.CharacterIterator;
import java.text.MessageFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class StringUtil {

    private static final String RESOURCES = "com.amazon.ebook.util.resources.StringUtilResources";

    private static final Log LOG = Log.getLog("StringUtil");

    // Align modes for multi-line text.
    public static final int ALIGN_START  = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_END    = 2;

    public static final char NEWLINE_CHAR = 0x0A;

    public static final String[] LINE_BREAK_SEQUENCES = { "\r\n", "\r", "\n" };

    public static final char[] VERTICAL_WHITESPACE_CHARS = {
        '\n',          // 10  U+000A - NL LINE FEED
        '\u000b',      // 11  U+000B - vertical tab
        '\u000c',      // 12  U+000C - FF FORM FEED
        '\r',          // 13  U+000D - CR CARRIAGE RETURN
        '\u0085',      // 133 U+0085 - NEL NEXT LINE
        '\u2028',      // 8232 U+2028 - LS LINE SEPARATOR
        '\u2029'       // 8233 U+2029 - PS PARAGRAPH SEPARATOR
    };

    public static final char SPACE = ' ';

    // the return result of indexOf()
    public static final int NOT_FOUND = -1;

    private static final int DEFAULT_WORD_LIMIT = 80;

    private static final LogMessage UNSUPPORTED_ENCODING_MESSAGE =
        new LogMessage("UnsupportedEncodingUTF8", null);

    private static final LogMessage NULL_ARGUMENT_MESSAGE =
        new LogMessage("NullArgument", null);

    private static final char ELLIPSIS_CHAR = '\u2026';
    
    private static final char SOFT_HYPHEN_CHAR = '\u00AD';

    private static final char HYPHEN_CHAR = '-'; 

    private static final int FLAG_SET   = 1;
    private static final int FLAG_CLEAR = 0;

    private static final int NO_INDEX = -1;

    // The string representation of U+FFFD REPLACEMENT CHARACTER.
    private static final String REPLACEMENT_CHAR_STRING = "\ufffd";

    // Used by the character iterators
    public static final int DONE = BreakIterator.DONE;

    // Used by indexOfWordBoundary().
    private static final int NO_POSITION = -1;

    // Language code constants. For returning values of detectLanguage().
    public static final String LANG_JAPANESE = "ja";
    public static final String LANG_CHINESE  = "zh";
    public static final String LANG_ENGLISH  = "en";

    // Code point ranges from Devanagari to Malayalam, Sinhala and Arabic.
    public static final int DEVANAGARI_START = 0x0900;
    public static final int MALAYALAM_END    = 0x0D7F;
    public static final int SINHALA_START    = 0x0D80;
    public static final int SINHALA_END      = 0x0DFF;

    public static final int ARABIC_START     = 0x0600;
    public static final int ARABIC_END       = 0x06FF;

    private static final String UTF8_CHARSET = "UTF-8";
    
    private static final String STOP_WORD_DATA_PATH = "com/amazon/ebook/util/text/stopword/resources/StopWordData.class";

    // caches the list of available languages for stop word extraction
    private static List availableLanguages = null;
    
    private static final UnicodeSet PUNCTUATION_SET = new UnicodeSet("[:punctuation:]");

    public static String replace(final String string, final String oldString,
            final String newString) {
        if (string == null) {
            return "";
        }
        final StringBuffer sb = new StringBuffer(string);
        int loc = 0;
        do {
            loc = replaceFrom(sb, oldString, newString, loc);
        } while(loc != -1);
        return sb.toString();
    }

    /** The two strings joined; a null one counts as empty. */
    public static String concat(final String first, final String second) {
        return (first == null ? "" : first) + (second == null ? "" : second);
    }

    /**
    * isNullOrEmpty
    */
    public static boolean isNullOrEmpty(final String str) {
        return (str == null || str.length() == 0);
    }

    /**
     * isNotEmpty
     */
     public static boolean isNotEmpty(final String str) {
         return (str != null && str.length() > 0);
     }


    /**
     * isNullOrEmpty
     */
    public static boolean isNullOrEmpty(final CharSequence str) {
        return (str == null || str.length() == 0);
    }

    /**
     * isNotEmpty
     */
     public static boolean isNotEmpty(final CharSequence str) {
         return (str != null && str.length() > 0);
     }


    /**
     * equalsNullSafe
     */
    public static boolean equalsNullSafe(final String str1, final String str2) {
        if (str1 == null) {
            return str2 == null;
        }
        return str1.equals(str2);
    }

    /**
     * Replaces the first occurrence of <code>oldString</code> with <code>newString</code>.
     */
    public static String replaceFirst(final String string, final String oldString,
            final String newString) {
        if (string == null) {
            return "";
        }
        final StringBuffer sb = new StringBuffer(string);
        replaceFrom(sb, oldString, newString, 0);
        return sb.toString();
    }

    /**
     * Replaces the first occurrence of <code>oldString</code> at or after
     * <code>fromIndex</code> in <code>stringBuffer</code> with <code>newString</code>.
     * Returns the index of the position immediately after the replacement or -1 if no
     * replacement occurred.
     */
    private static int replaceFrom(final StringBuffer stringBuffer, final String oldString,
            String newString, final int fromIndex) {
        final int index = stringBuffer.indexOf(oldString, fromIndex);
        if (index == -1) {
            return -1;
        }
        stringBuffer.replace(index, index + oldString.length(),
            newString);
        return index + newString.length();
    }


    /**
     * Split the string into a String[] array without a limit on the number of
     * split strings. If trailing delimiters exist, add empty elements. If there
     * are no delimiters, add s as the only element.
     */
    public static String[] split(final String s, final char delim) {
        final List l = splitToList(s, delim);
        return (String[])l.toArray(new String[0]);
    }


    /**
     * Split the string into a List without a limit on the number of
     * split strings. If trailing delimiters exist, add empty elements. If there
     * are no delimiters, add s as the only element.
     */
    public static List splitToList(final String s, final char delim) {
        final List l = new ArrayList();
        if (s != null && s.length() > 0) {
            int delimIndex = s.indexOf(delim);
            int fromIndex = 0;
            while (delimIndex >= 0) {
                l.add(s.substring(fromIndex, delimIndex));
                fromIndex = delimIndex + 1;
                delimIndex = s.indexOf(delim, fromIndex);
            }
            l.add(s.substring(fromIndex));
        }
        return l;
    }

    /**
     * Split the string into a set without a limit on the number of split
     * strings. If trailing delimiters exist, add an empty element. If there are no
     * delimiters, add string as the only element.
     */
    public static TreeSet splitToSet(final String string, final char delimiter) {
        final TreeSet set = new TreeSet();
        if (string != null && string.length() > 0) {
            int delimIndex = string.indexOf(delimiter);
            int start = 0;
            while (delimIndex >= 0) {
                set.add(string.substring(start, delimIndex));
                start = delimIndex + 1;
                delimIndex = string.indexOf(delimiter, start);
            }
            set.add(string.substring(start));
        }
        return set;
    }

    /**
     * Inserts a delimiter every <code>interval</code> characters, counted from the end of the
     * string, or from its start when <code>reverse</code> is true.
     */
    public static String insertSeparatorEvery(final String string, final int interval, final String delimiter, final boolean reverse) {
        if (isNullOrEmpty(string) || isNullOrEmpty(delimiter) || interval < 1) {
            return string;
        }

        final BreakIterator iter = BreakIterator.getCharacterInstance();

        iter.setText(string);
        int start = reverse ? iter.last() : iter.first();
        int end = reverse ? iter.first() : iter.last();

        int iterOffset = 0;
        int insertOffset = 0;

        final int delimLength = delimiter.length();
        final StringBuffer buffer = new StringBuffer(string);

        do {
            if (iterOffset > 0 && (iterOffset % interval) == 0 && end != start) {
                buffer.insert(end + insertOffset, delimiter);
                insertOffset += reverse ? delimLength : 0;
            }

            ++iterOffset;
            end = reverse ? iter.next() : iter.previous();
        } while (end != DONE);

        return buffer.toString();
    }

    /**
     * Split the string into a String[] array with a limit on the number of
     * splits. If s does not contain delim, then the returned String[]
     * will only have one element (s).
     * @param s the string to be split
     * @param delim the delimiter used to separate the new substrings.  If delim is null or empty, any whitespace will be used (as surmised by java.lang.Character.isWhitespace()).
     * @param limit the maximum number of splits
     * @return the resultant substrings
     */
    public static String[] splitWithLimit(final String s, final String delim, final int limit) {
        List l = new ArrayList();
        int last = 0;
        int pos = 0;
        int remaining = limit;
        final int stringLength = s.length();

        if (delim == null || delim.length() == 0) {
            while (pos < stringLength && remaining >= 0) {
                // Skip whitespace
                while (pos < stringLength && Character.isWhitespace(s.charAt(pos))) {
                    pos++;
                }

                // Reached end, so stop.
                if (pos >= stringLength) {
                    break;
                }

                // Find the end of substring
                int subsequentPos = pos + 1;
                while (subsequentPos < stringLength && (remaining == 0 || !Character.isWhitespace(s.charAt(subsequentPos)))) {
                    subsequentPos++;
                }

                // Add new substring
                l.add(s.substring(pos, subsequentPos));

                remaining--;
                pos = subsequentPos;
            }
        } else {
            final int delimLength = delim.length();
    
            while (pos + delimLength <= stringLength && remaining > 0) {
                if (s.regionMatches(pos, delim, 0, delimLength)) {
                    if (last != pos) {
                        l.add(s.substring(last, pos));
                        remaining--;
                    }
                    pos += delimLength;
                    last = pos;
                } else {
                    pos++;
                }
            }
    
            if (last < stringLength) {
                l.add(s.substring(last, stringLength));
            }
        }

        // Just add whole string to list if no matches found.
        if (l.size() == 0) {
            l.add(s);
        }

        return (String[])(l.toArray(new String[l.size()]));
    }

    public static InputStream toUtf8Stream(final String s) {
        try {
            return new ByteArrayInputStream(s.getBytes(UTF8_CHARSET));
        }
        catch (final UnsupportedEncodingException e) {
            LOG.logError(UNSUPPORTED_ENCODING_MESSAGE, null, "", e);
            return null;
        }
    }

     /**
      * indexOfLongest
      */
     public static int indexOfLongest(final String[] strings) {
         if (strings == null) {
             return -1;
         }

         int maxIndex = 0;

         for (int i = 1; i < strings.length; i++) {
             if (strings[i] == null) {
                 continue;
             }

             if (strings[maxIndex] == null || strings[i].length() > strings[maxIndex].length()) {
                 maxIndex = i;
             }
         }

         return maxIndex;
     }

     /**
      * appendHex
      */
     public static void appendHex(final StringBuffer buffer, final byte bytes[]) {
         if (bytes == null) {
             return;
         }
         
         for (int i = 0; i < bytes.length; ++i) {
             buffer.append(Integer.toHexString((bytes[i] & 0xff) + 256).substring(1));
         }
     }

     /**
      * toHex
      */
     public static String toHex(final byte bytes[]) {
         if (bytes == null) {
             return "";
         }
         
         final StringBuffer buffer = new StringBuffer(bytes.length * 2);
         appendHex(buffer, bytes);
         return buffer.toString();
     }

     /**
      * Converts an hex string into a byte array.  If the string has an odd number of characters,
      * the string will be prepended with "0" in order to read in the pairs of digits.
      *
      * @return null if the string is null
      * @throws NumberFormatException if the string cannot be parsed
      */
     public static byte[] fromHex(final String hexString) throws NumberFormatException {
         if (hexString == null) {
             return null;
         }

         String tmp = hexString;
         int strlen = tmp.length();

         if (strlen % 2 != 0) {
             tmp = "0" + tmp;
             strlen += 1;
         }
         
         final byte bytes[] = new byte[strlen / 2];

         for (int i = 0; i < strlen; i += 2) {
             bytes[i / 2] = (byte)Integer.parseInt(tmp.substring(i, i + 2), 16);
         }
         
         return bytes;
     }


     /**
      * Same as {@link #indexOfWordBoundary(String, String, boolean, String)} with
      * lastLetterMode false and the default language tag.
      */
     public static int indexOfWordBoundary(final String targetString, final String delimeters) {
        return indexOfWordBoundary(targetString, delimeters, false, LanguageTag.getDefaultLanguageTag());
     }

    /**
     * Returns the character index of a word boundary in the string, or -1 if none is found.
     * Boundaries come from the word BreakIterator of the given language. Characters in
     * delimeters are passed over as part of a word.
     *
     * Note that, like BreakIterator usage, the offset is calculated on the basis of the JavaVM's internal
     * unicode representation.
     *
     * @param targetString the string in which to search for bounded words
     * @param delimeters  characters that do not end a word.
     *                    If delimeters is null, it will be treated as "" (the empty string)
     * @param lastLetterMode
     *                    If true, boundaries at or before the first letter or digit are skipped,
     *                    and -1 is returned if there is no letter or digit.
     * @param languageTag
     *                    represents the language under which the word boundary should be calculated;
     *                    the default language tag is used when null or empty
     * @return the index of the word boundary, or -1
     */
    public static int indexOfWordBoundary(final String targetString, String delimeters, final boolean lastLetterMode, String languageTag) {
        if (targetString == null || targetString.length() == 0) {
            return NO_POSITION;
        }

        if (languageTag == null || languageTag.length() == 0) {
            languageTag = LanguageTag.getDefaultLanguageTag();
        }

        final BreakIterator iter = BreakIterator.getWordInstance(LanguageTag.toLocale(languageTag));

        iter.setText(targetString);

        if (delimeters == null) {
            delimeters = "";
        }

        int lastLetter = NO_POSITION;

        int start = iter.first();

        boolean matchFound = false;

        // Adjust lastLetter and start for lastLetterMode
        if (lastLetterMode) {
            for (int i = 0; i < targetString.length(); ++i) {
                final int thisChar = codePointAt(targetString, i);
                if (!UCharacter.isLetterOrDigit(thisChar)) {
                    continue;
                }

                // Found first character

                lastLetter = i;
                break;
            }

            // Couldn't find any letter or digit, so return -1.
            if (lastLetter == NO_POSITION) {
                start = DONE;
            }

            // If the first word starts with a character that is not a letter or digit:
            // when it is not a delimiter, the next boundary is returned; otherwise it is
            // treated as part of a word and scanning goes on.
        } else if (!UCharacter.isLetterOrDigit(codePointAt(targetString, iter.first()))) {

            if (delimeters.indexOf((targetString.charAt(iter.first()))) < 0) {
                int endOfFirstWord = iter.next();

                if (endOfFirstWord < targetString.length()) {
                    return iter.current();
                }

                return NO_POSITION;
            }

            matchFound = true;
        }

        boolean doneProcessing = false;
        if (start == DONE) {
            doneProcessing = true;
        }

        while (!doneProcessing) {
            final int thisWord = iter.next();

            // For lastLetterMode, don't process anything up to the first letter or digit.
            if (lastLetter >= thisWord) {
                continue;
            }

            if (thisWord == BreakIterator.DONE || thisWord > targetString.length() -1) {
                return NO_POSITION;
            }

            if (delimeters.indexOf(targetString.charAt(thisWord)) >= 0) {
                if (thisWord >= targetString.length() - 1) {
                    return NO_POSITION;
                }

                matchFound = true;
                continue;
            }

            // After a delimiter, a word starting with a letter or digit continues the scan;
            // anything else ends it.
            if (matchFound && UCharacter.isLetterOrDigit(codePointAt(targetString, thisWord))) {

                matchFound = false;
            } else {
                doneProcessing = true;
            }
        }

        return start == DONE ? NO_POSITION : iter.current();
    }

    /**
     * Returns the code point at the given index, combining it with the following char
     * when the char at the index is a high surrogate.
     */
    public static int codePointAt(final String targetString, final int position) {
        int codePoint = NO_POSITION;

        if (UCharacter.isHighSurrogate(targetString.charAt(position))) {
            codePoint = UCharacter.getCodePoint(targetString.charAt(position), targetString.charAt(position+1));
        } else {
            codePoint = UCharacter.getCodePoint(targetString.charAt(position));
        }

        return codePoint;
    }


    /**
     * Removes characters from the string <code>s</code> and adds an ellipsis so that it
     * fits under <code>maxWidth</code> for use under the FontMetrics <code>fm</code>.
     * The last <code>keepCount</code> characters are kept after the ellipsis.
     *
     * Null string will be translated to "".
     *
     * @returns the truncated string
     */
    public static String ellipsizeToWidth(final String s, final FontMetrics fm, final int maxWidth, final int keepCount) {
        if (s == null) {
            return ("");
        }

        if (fm == null || keepCount >= s.length()) {
            return(s);
        }

        if (fm.stringWidth(s) <= maxWidth) {
            return(s);
        }

        final StringBuffer sb = new StringBuffer();
        final int length = s.length();
        int start = keepCount;

        // if nothing is kept, the ellipsis goes at the end
        if (start <= 0) {
            sb.append(ELLIPSIS_CHAR);
            start = 0;
        // otherwise, the kept characters follow the ellipsis
        } else if (start <= length) {
            sb.append(ELLIPSIS_CHAR);
            sb.append(s.substring(s.length() - start));
        }

        int curLength = maxWidth - fm.stringWidth(sb.substring(0));
        char[] ca = s.substring(0,length-start).toCharArray();

        int pos = 0;

        while(0 < (curLength -= fm.charWidth(ca[pos]))) {
            sb.insert(pos,ca[pos]);
            pos++;
        }
        if (Log.isLoggingEnabled()) {
            LOG.debug("U:pos:"+pos+":width:"+maxWidth+":size:"+fm.stringWidth(sb.substring(0))+":"+sb.toString());
        }
        return(sb.toString());
    }

    /**
     * Format a list of items as a string.
     * @param list List of strings to format
     * @param formatType 1 for AND, 2 for TITLES, anything else for DEFAULT.
     */
    public static String formatList(final List list, final int formatType) {
        TextListFormat.FormatListType newFormatType = null;

        switch (formatType) {
            case 1:
                newFormatType = TextListFormat.FormatListType.AND;
                break;

            case 2:
                newFormatType = TextListFormat.FormatListType.TITLES;
                break;

            default:
                newFormatType = TextListFormat.FormatListType.DEFAULT;
        }

        return TextListFormat.getDefault().format(list, newFormatType);
    }

    /**
     * Returns the localized ellipsis string.
     */
    public static String getEllipsis() {
        return ResourceBundleUtil.getBundle(RESOURCES)
            .getString("ellipses");
    }

    /**
     * Shorten a string to the specified number of pixels for rendering using the specified
     * FontMetrics, in the default locale and without requiring an ellipsis.
     */
    public static String shorten(final FontMetrics fm, final String data, final int maxPixels) {
        return shorten(fm, data, maxPixels, false, Locale.getDefault());
    }

    /**
     * Shorten a string to the specified number of pixels for rendering using the specified
     * FontMetrics, with a TextShortener cached per locale.
     */
    public static String shorten(final FontMetrics fm, final String data, final int maxPixels,
            final boolean endsWithEllipsis, Locale locale) {
        if (null == locale) {
            locale = Locale.getDefault();
        }

        TextShortener sc = (TextShortener)(shortenerCache.get(locale));
        if (null == sc) {
            sc = TextShortener.forLocale(locale);
            shortenerCache.put(locale, sc);
        }

        return sc.shortenChecked(fm, data, maxPixels, endsWithEllipsis).getText();
    }

    /**
     * Truncates a string to maximum number of characters + ellipsis wrapped the last whole word returned
     * If given value is less then ellipsis char length it returns an empty string "".
     * If ellipsis char length equals maximum number of characters, only the ellipsis char is returned.
     *
     * @param data     What to truncate if length > maxChars
     * @param maxChars maximum number of characters including ellipses
     * @param inputLocale Locale of the source string. Can be null (default locale of the platform is used)
     * 
     * @return null for null input<br>
     *         truncated string for length > maxChars<br>
     *         string trimmed length <= maxChars<br>
     *         "" for maxChars < len(ellipses) or maxChars < 0 <br>
     *         ellipses if no text fits before it.
     */
    public static String truncateAtWords(final String data, final int maxChars, final Locale inputLocale) {
        if (maxChars < 0) {
            return "";
        }

        if (data == null) {
            return null;
        }

        final String dataTrim = data.trim();
        if (dataTrim.length() <= maxChars) {
            return dataTrim;
        }

        final String ellipses = getEllipsis();
        if (ellipses.length() > maxChars) {
            return "";
        }
        else if (ellipses.length() == maxChars) {
            return ellipses;
        }

        final Locale locale = inputLocale == null ? Locale.getDefault() : inputLocale;
        final BreakIterator wordIter = BreakIterator.getWordInstance(locale);
        wordIter.setText(dataTrim);

        int last = wordIter.preceding(maxChars);
        if (last == -1 || last == 0) {
            int offset = Math.max(0, maxChars - ellipses.length());
            final BreakIterator charIter = BreakIterator.getCharacterInstance(locale);
            charIter.setText(dataTrim);

            boolean isBoundary = charIter.isBoundary(offset);
            last = isBoundary ? charIter.current() : charIter.previous();
            if (last == -1 || last == 0) {
                return ellipses;
            }
        }
        return dataTrim.substring(0, last).trim() + ellipses;
    }

    /**
     * Truncates a string to maximum number of characters + ellipsis and returns the truncated string.
     * If given value is less then ellipsis char length it returns an empty string "".
     * If ellipsis char length equals maximum number of characters, only the ellipsis char is returned.
     *
     * @param data     What to truncate if length > maxChars
     * @param maxChars maximum number of characters including ellipses
     * @param inputLocale   Locale of the source string
     *
     * @return null for null input<br>
     *         truncated string for length > maxChars<br>
     *         string trimmed for length <= maxChars<br>
     *         "" for maxChars < len(ellipses) or maxChars < 0 <br>
     *         ellipses if no text fits before it.
     */
    public static String truncateAtCharacters(final String data, final int maxChars, final Locale inputLocale) {
        if (maxChars < 0) {
            return "";
        }

        if (data == null) {
            return null;
        }

        final String dataTrim = data.trim();
        if (dataTrim.length() <= maxChars) {
            return dataTrim;
        }

        final String ellipses = getEllipsis();
        if (ellipses.length() > maxChars) {
            return "";
        }
        else if (ellipses.length() == maxChars) {
            return ellipses;
        }

        final Locale locale = inputLocale == null ? Locale.getDefault() : inputLocale;
        final BreakIterator charIter = BreakIterator.getCharacterInstance(locale);
        charIter.setText(dataTrim);

        int last = charIter.preceding(maxChars);
        if (last == -1 || last == 0) {
            return ellipses;
        }
        
        return dataTrim.substring(0, last).trim() + ellipses;
    }

    /**
     * Shorten a string according to the alternate algorithm.
     * @see StringUtil#shorten(FontMetrics, String, int, boolean, Locale)
     */
    public static String shortenAlternate(final FontMetrics fm, final String data, final int maxPixels,
            final boolean endsWithEllipsis, Locale locale) {
        if (null == locale) {
            locale = Locale.getDefault();
        }

        TextShortener sc = (TextShortener)(alternateShortenerCache.get(locale));
        if (null == sc) {
            sc = TextShortener.create(locale, false);
            alternateShortenerCache.put(locale, sc);
        }

        return sc.shortenChecked(fm, data, maxPixels, endsWithEllipsis).getText();
    }


    /**
     * Short-hand for
     * balanceWidths(textOne, textTwo, fitToWidth, Locale.getDefault()).
     */
    public static void balanceWidths(final AttributedText textOne, final AttributedText textTwo,
            final int fitToWidth) {
        balanceWidths(textOne, textTwo, fitToWidth, Locale.getDefault());
    }

    /**
     * If necessary, available width is balanced between the two given pieces of text so that
     * both can fit. If one piece of text uses less than half of the width, the other one gets
     * the rest. Otherwise, the available space is split between them.
     * <p>
     * This method sets the width of both texts to their rendered width after shortening.
     *
     * @param textOne       The first text to fit.
     * @param textTwo       The second text to fit.
     * @param fitToWidth    The total width to which the text should be shortened/fit.
     * @param locale        The locale.
     */
    public static void balanceWidths(final AttributedText textOne, final AttributedText textTwo,
            final int fitToWidth, Locale locale) {
        if(null == textOne) {
            throw new NullPointerException("textOne");
        }
        if(null == textTwo) {
            throw new NullPointerException("textTwo");
        }
        if(null == textOne.text || null == textOne.fontMetrics) {
            throw new IllegalArgumentException("textOne");
        }
        if(null == textTwo.text || null == textTwo.fontMetrics) {
            throw new IllegalArgumentException("textTwo");
        }
        if(fitToWidth < 0) {
            throw new IllegalArgumentException("maxWidth");
        }
        if(null == locale) {
            locale = Locale.getDefault();
        }

        int widthOne = textOne.fontMetrics.stringWidth(textOne.text);
        int widthTwo = textTwo.fontMetrics.stringWidth(textTwo.text);

        // If it is necessary to shorten the values, do that now.
        if(widthOne + widthTwo > fitToWidth) {
            final int halfWidth = fitToWidth >> 1;
            //If the first text is less than half, the second one gets the rest.
            //Otherwise, if the second text is less than half, the first one gets the rest.
            //Otherwise split them.
            if(widthOne < halfWidth) {
                textTwo.text = shorten(textTwo.fontMetrics, textTwo.text, fitToWidth - widthOne,
                        true, locale);
                widthTwo = textTwo.fontMetrics.stringWidth(textTwo.text);
            }
            else if(widthTwo < halfWidth) {
                textOne.text = shorten(textOne.fontMetrics, textOne.text, fitToWidth - widthTwo,
                        true, locale);
                widthOne = textOne.fontMetrics.stringWidth(textOne.text);
            }
            else {
                textTwo.text = shorten(textTwo.fontMetrics, textTwo.text, halfWidth,
                        true, locale);
                widthTwo = textTwo.fontMetrics.stringWidth(textTwo.text);
                textOne.text = shorten(textOne.fontMetrics, textOne.text, fitToWidth - widthTwo,
                        true, locale);
                widthOne = textOne.fontMetrics.stringWidth(textOne.text);
            }
        }
        //We do this to keep track of the true amount of space necessary to render the strings.
        textOne.width = widthOne;
        textTwo.width = widthTwo;
    }

    /**
     * Return an untyped List of the lines of text that will fit in the given space,
     * using the default locale.
     *
     * @param fontMetrics   The FontMetrics in which the text will be rendered.
     * @param text          The text to render.
     * @param width         The width in pixels of the space in which the text is rendered.
     * @param height        Passed on as the last size argument of the line layout.
     * @return              A List of strings where each string is a line of text.
     */
    public static List wrapLines(final FontMetrics fontMetrics, final String text,
            final int width, final int height) {
        return wrapLines(fontMetrics, text, width, height, false, Locale.getDefault());
    }

    /**
     * Return an untyped List of the lines of text that will fit in the given space,
     * using the default locale.
     * <p>
     * This breaks the text the same as {@link #wrapLines(FontMetrics, String, int, int)}.
     *
     * @param fontMetrics   The FontMetrics in which the text will be rendered.
     * @param text          The text to render.
     * @param width         The width in pixels of the space in which the text is rendered.
     * @param height        Passed on as the last size argument of the line layout.
     * @param endsWithEllipsis If true, the lines are wrapped with BidiUtil.wrapAll.
     * @return              A List of strings where each string is a line of text.
     */
    public static List wrapLines(final FontMetrics fontMetrics, final String text,
            final int width, final int height, final boolean endsWithEllipsis) {
        return wrapLines(fontMetrics, text, width, height, endsWithEllipsis, Locale.getDefault());
    }

    /**
     * Return an untyped List of the lines of text that will fit in the given space.
     * <p>
     * This breaks the text the same as {@link #wrapLines(FontMetrics, String, int, int)}.
     *
     * @param fontMetrics   The FontMetrics in which the text will be rendered.
     * @param text          The text to render.
     * @param width         The width in pixels of the space in which the text is rendered.
     * @param height        Passed on as the last size argument of the line layout.
     * @param locale        The Locale defining how to break this text.
     * @return              A List of strings where each string is a line of text.
     */
    public static List wrapLines(final FontMetrics fontMetrics, final String text, final int width,
            final int height, final Locale locale) {
        return layoutLines(fontMetrics, text, width, width, height, false, locale, false);
    }

    /**
     * Return an untyped List of the lines of text that will fit in the given space.
     * <p>
     * This breaks the text the same as {@link #wrapLines(FontMetrics, String, int, int)}.
     *
     * @param fontMetrics   The FontMetrics in which the text will be rendered.
     * @param text          The text to render.
     * @param width         The width in pixels of the space in which the text is rendered.
     * @param height        Passed on as the last size argument of the line layout.
     * @param endsWithEllipsis If true, the lines are wrapped with BidiUtil.wrapAll.
     * @param locale        The Locale defining how to break this text.
     * @return              A List of strings where each string is a line of text.
     */
    public static List wrapLines(final FontMetrics fontMetrics, final String text, final int width,
            final int height, final boolean endsWithEllipsis, final Locale locale) {

        return layoutLines(fontMetrics, text, width, width, height, endsWithEllipsis, locale, false);
    }

    /**
     * Return an untyped List of the lines of text that will fit in the given space,
     * using the default locale.
     *
     * @param fontMetrics   The FontMetrics in which the text will be rendered.
     * @param text          The text to render.
     * @param linesCount    maximum fill lines plus ellipsis lines
     * @param width         The width in pixels of the space in which the text is rendered.
     * @param height        The height in pixels of the space in which the text is rendered.
     */
    public static List wrapLines(final FontMetrics fontMetrics, final String text,
            final int linesCount, final int width, final int height) {
        return layoutLines(fontMetrics, text, linesCount, width, height, Locale.getDefault(), false);
    }

    /**
     * Return an untyped List of the lines of text that will fit in the given space,
     * using the default locale.
     *
     * @param fontMetrics   The FontMetrics in which the text will be rendered.
     * @param text          The text to render.
     * @param linesCount    maximum fill lines plus ellipsis lines
     * @param width         The width in pixels of the space in which the text is rendered.
     * @param height        The height in pixels of the space in which the text is rendered.
     * @param endsWithEllipsis If true, the lines are wrapped with BidiUtil.wrapAll.
     */
    public static List wrapLines(final FontMetrics fontMetrics, final String text,
            final int linesCount, final int width, final int height, final boolean endsWithEllipsis) {
        return layoutLines(fontMetrics, text, linesCount, width, height, endsWithEllipsis,
                Locale.getDefault(), false);
    }

    /**
     * Return an untyped List of the lines of text that will fit in the given space.
     * Using locale specific break algorithm.
     *
     * @param fontMetrics   The FontMetrics in which the text will be rendered.
     * @param text          The text to render.
     * @param linesCount    maximum fill lines plus ellipsis lines
     * @param width         The width in pixels of the space in which the text is rendered.
     * @param height        The height in pixels of the space in which the text is rendered.
     * @param locale        Locale sensitive word break or not
     */
    public static List wrapLines(final FontMetrics fontMetrics, final String text,
            final int linesCount, final int width, final int height, final Locale locale) {
        return layoutLines(fontMetrics, text, linesCount, width, height, false, locale, false);
    }

    /**
     * Return an untyped List of the lines of text that will fit in the given space.
     * Using locale specific break algorithm.
     *
     * @param fontMetrics   The FontMetrics in which the text will be rendered.
     * @param text          The text to render.
     * @param linesCount    maximum fill lines plus ellipsis lines
     * @param width         The width in pixels of the space in which the text is rendered.
     * @param height        The height in pixels of the space in which the text is rendered.
     * @param endsWithEllipsis If true, the lines are wrapped with BidiUtil.wrapAll.
     * @param locale        Locale sensitive word break or not
     */
    public static List wrapLines(final FontMetrics fontMetrics, final String text,
            final int linesCount, final int width, final int height, final boolean endsWithEllipsis,
            final Locale locale) {
        return layoutLines(fontMetrics, text, linesCount, width, height, endsWithEllipsis, locale, false);
    }

    /**
     * Return an untyped List of the lines of text that will fit in the given space.
     *
     * @param fontMetrics       The FontMetrics in which the text will be rendered.
     * @param text              The text to render.
     * @param linesCount        maximum fill lines plus ellipsis lines
     * @param width             The width in pixels of the space in which the text is rendered.
     * @param height            The height in pixels of the space in which the text is rendered.
     * @param locale            The locale of the language being used.
     * @param respectNewlines   Whether newlines in the string should be interpreted.
     */
    public static List layoutLines(final FontMetrics fontMetrics, final String text,
            final int linesCount, final int width, final int height,
            final Locale locale, final boolean respectNewlines) {
        return layoutLines(fontMetrics, null, text, 0, linesCount, width, height,
                locale, respectNewlines);
    }


    /**
     * Return an untyped List of the lines of text that will fit in the given space.
     *
     * @param fontMetrics       The FontMetrics in which the text will be rendered.
     * @param text              The text to render.
     * @param linesCount        maximum fill lines plus ellipsis lines
     * @param width             The width in pixels of the space in which the text is rendered.
     * @param height            The height in pixels of the space in which the text is rendered.
     * @param endsWithEllipsis  If true, the lines are wrapped with BidiUtil.wrapAll.
     * @param locale            The locale of the language being used.
     * @param respectNewlines   Whether newlines in the string should be interpreted.
     */
    public static List layoutLines(final FontMetrics fontMetrics, final String text,
            final int linesCount, final int width, final int height,
            final boolean endsWithEllipsis, final Locale locale, final boolean respectNewlines) {
        return layoutLines(fontMetrics, null, text, 0, linesCount, width, height,
                endsWithEllipsis, locale, respectNewlines);
    }

    /**
     * Return an untyped List of the lines of text that will fit in the given space.
     *
     * @param fontMetrics       The FontMetrics in which the text will be rendered.
     * @param attributedText    Additional string passed to the line measurer.
     * @param text              The text to render.
     * @param offset            Offset passed to the line measurer.
     * @param linesCount        maximum fill lines plus ellipsis lines
     * @param width             The width in pixels of the space in which the text is rendered.
     * @param height            The height in pixels of the space in which the text is rendered.
     * @param locale            The locale of the language being used.
     * @param respectNewlines   Whether newlines in the string should be interpreted.
     */
    public static List layoutLines(final FontMetrics fontMetrics, final String attributedText,
            final String text, final int offset, final int linesCount, final int width, final int height,
            final Locale locale, final boolean respectNewlines) {
        return layoutLines(fontMetrics, attributedText, text, offset, linesCount, width, height,
                false, locale, respectNewlines);
    }

    /**
     * Return an untyped List of the lines of text that will fit in the given space, using a
     * LineBreakMeasurer cached per locale.
     *
     * @param fontMetrics       The FontMetrics in which the text will be rendered.
     * @param attributedText    Additional string passed to the line measurer.
     * @param text              The text to render.
     * @param offset            Offset passed to the line measurer.
     * @param linesCount        maximum fill lines plus ellipsis lines
     * @param width             The width in pixels of the space in which the text is rendered.
     * @param height            The height in pixels of the space in which the text is rendered.
     * @param endsWithEllipsis  If true, the lines are wrapped with BidiUtil.wrapAll.
     * @param locale            The locale of the language being used.
     * @param respectNewlines   Whether newlines in the string should be interpreted.
     */
    public static List layoutLines(final FontMetrics fontMetrics, final String attributedText, final String text,
            final int offset, final int linesCount, final int width, final int height,
            final boolean endsWithEllipsis, final Locale locale, final boolean respectNewlines) {
        LineBreakMeasurer lbm = (LineBreakMeasurer)(lineMeasurerCache.get(locale));
        if (null == lbm) {
            lbm = LineBreakMeasurer.forLocale(locale);
            lineMeasurerCache.put(locale, lbm);
        }

        List result = lbm.breakLines(fontMetrics, attributedText, text, offset, linesCount, 
                width, height, respectNewlines);
        if (endsWithEllipsis) {
            result = BidiUtil.wrapAll(result);
        }
        return result;
    }

    private static final int CACHE_CAPACITY = 3;

    static final Map lineMeasurerCache = new LinkedHashMap(CACHE_CAPACITY, 0.75f, true) {
        protected boolean removeEldestEntry(final Map.Entry eldest) {
            return size() >= CACHE_CAPACITY;
        }
    };

    /**
     * Return an untyped List of the lines of text that will fit in the given space. The lines are
     * ellipsized to fit the width. Occurrences of the newline character will force a line break.
     *
     * This will add an ellipsis to the last line <b>if</b> the given number of lines is not enough
     * to render the entire text.
     *
     * @param fontMetrics   The FontMetrics in which the text will be rendered.
     * @param text          The text to render; must not be null.
     * @param width         The width in pixels of the space in which the text is rendered.
     * @param maxLines      The max number of lines allowed to wrap the text in.
     * @return A List of strings where each string is a line of text.
     */
    public static List wrapText(final FontMetrics fontMetrics, final String text, final int width,
            final int maxLines) {
        return wrapText(fontMetrics, text, width, maxLines, Locale.getDefault());
    }

    /**
     * Return an untyped List of the lines of text that will fit in the given space. The lines are
     * ellipsized to fit the width. Occurrences of the newline character will force a line break.
     *
     * This will add an ellipsis to the last line <b>if</b> the given number of lines is not enough
     * to render the entire text.
     *
     * @param fontMetrics   The FontMetrics in which the text will be rendered.
     * @param text          The text to render; must not be null.
     * @param width         The width in pixels of the space in which the text is rendered.
     * @param maxLines      The max number of lines allowed to wrap the text in.
     * @param locale        The Locale defining how to break this text.
     * @return A List of strings where each string is a line of text.
     */
    public static List wrapText(final FontMetrics fontMetrics, final String text, final int width,
            final int maxLines, final Locale locale) {
        if (null == fontMetrics) {
            throw new NullPointerException("fm");
        }
        if (null == text) {
            throw new NullPointerException("text");
        }
        if (width < 0) {
            throw new IllegalArgumentException("maxWidth");
        }
        if (maxLines <= 0) {
            throw new IllegalArgumentException("maxLines");
        }

        final Locale l = null == locale ? Locale.getDefault() : locale;

        List result = null;

        // handle single line
        if (text.indexOf(NEWLINE_CHAR) < 0) {
            if (fontMetrics.stringWidth(text) > width) {
                return wrapLines(fontMetrics, text, width, maxLines, l);
            }
            result = new ArrayList(1);
            result.add(text);
            return result;
        }
        else {  // scan for newlines
            final List l1 = splitToList(text, NEWLINE_CHAR);
            result = new ArrayList(maxLines+1);
            for (int i = 0; i < l1.size() && i <= maxLines; i++) {
                final String str = (String)l1.get(i);
                if (fontMetrics.stringWidth(str) > width) {    // wrap lines while respecting new lines
                    final List wrapped = wrapLines(fontMetrics, str, width, maxLines, l);
                    for (int j = 0; j < wrapped.size() && j <= maxLines; j++) {
                        result.add(wrapped.get(j));
                    }
                }
                else {  // fits, add this line.
                    result.add(str);
                }
            }
        }

        // check if we exceeded max lines and whether last line needs ellipsis
        while (result.size() > maxLines) {
            result.remove(result.size() - 1);   // remove excess lines
            // need to ellipsize last line
            final String lastLine = (String)result.get(result.size() - 1);
            if (!lastLine.endsWith(getEllipsis())) {
                final String trimmedLine = shorten(fontMetrics, lastLine, width, true, l);
                result.set(result.size() - 1, trimmedLine);
            }
        }

        return result;
    }

    /**
     * A holder for text that is to be fit, with the FontMetrics used to measure it.
     * The width is set to the rendered width after the text is fit.
     */
    public static class AttributedText {

        public String text;
        public FontMetrics fontMetrics;
        public int width;       // set after the text is fit.
        public int height;

        public AttributedText(final String text, final FontMetrics fontMetrics) {
            this.text = text;
            this.fontMetrics = fontMetrics;
        }

    }

    /**
     * Replaces all occurrences of newlines (\r\n, \r, and \n) in the supplied StringBuffer
     * with a space.
     *
     * @param  buffer StringBuffer in which newline replacement is done.
     * @return StringBuffer passed in 
     */
    public static StringBuffer replaceNewlines(final StringBuffer buffer) {
        if (buffer == null) {
            return buffer;
        }

        int i, idx, bufferIndex;

        for (i = 0; i < LINE_BREAK_SEQUENCES.length; i++) {
            bufferIndex = 0;
            while ((idx = buffer.indexOf(LINE_BREAK_SEQUENCES[i], bufferIndex)) >= 0) {
                buffer.replace(idx, idx + LINE_BREAK_SEQUENCES[i].length(),
                    buffer.charAt(idx) != SPACE ? " " : "");
            }
        }

        return buffer;
    }

    /**
     * Replaces all occurrences of newlines (\r\n, \r, and \n) in the supplied StringBuilder
     * with a space.
     *
     * @param  builder StringBuilder in which newline replacement is done.
     * @return StringBuilder passed in
     */
    public static StringBuilder replaceNewlines(final StringBuilder builder) {
        if (builder == null) {
            return builder;
        }

        int i, idx, bufferIndex;

        for (i = 0; i < LINE_BREAK_SEQUENCES.length; i++) {
            bufferIndex = 0;
            while ((idx = builder.indexOf(LINE_BREAK_SEQUENCES[i], bufferIndex)) >= 0) {
                builder.replace(idx, idx + LINE_BREAK_SEQUENCES[i].length(),
                    builder.charAt(idx) != SPACE ? " " : "");
            }
        }

        return builder;
    }

    /**
     * Collapse vertical whitespace characters, honoring the rules as follows:
     * <ul>
     * <li> Vertical whitespace characters at the beginning or end of the text are removed.
     * <li> Vertical whitespace characters next to a space are removed.
     * <li> Other vertical whitespace characters are replaced with a single space.
     * </ul>
     *
     * @param  builder contains the text to collapse
     * @return the same StringBuilder
     */
    public static StringBuilder collapseWhitespace(final StringBuilder builder) {
        if (builder == null || builder.length() == 0) {
            return builder;
        }

        int len = builder.length();
        for (int i = 0; i < len; ++i) {
            for (int j = 0; j < VERTICAL_WHITESPACE_CHARS.length; j++) {
                if (builder.charAt(i) == VERTICAL_WHITESPACE_CHARS[j]) {
                    // if this whitespace char is located at start or end of buffer then delete
                    // if this whitespace char is preceded by a space delete
                    // if this whitespace char is followed by a space, delete
                    if (i == 0 || builder.charAt(i-1) == SPACE ||
                        i == len - 1 || builder.charAt(i+1) == SPACE) {
                        builder.deleteCharAt(i);
                        --i;
                        --len;
                    } else {
                        builder.setCharAt(i, SPACE);
                    }

                    // i is decremented after a deletion so the character now at this index is processed
                    break;
                }
            }
        }

        return builder;
    }

    /**
     * See {@link #collapseWhitespace}.
     */
    public static String collapseWhitespace(final String str) {
        if (isNullOrEmpty(str)) {
            return str;
        }

        final StringBuilder builder = new StringBuilder(str); // size of builder will be exact
        return collapseWhitespace(builder).toString();
    }

    /**
     * Separates a string into a List of words. Word boundaries are determined by the word
     * BreakIterator of the language argument.
     *
     * @param buffer       The string to split into word pieces
     * @param language     The language tag used for word breaking.
     * @param maxWordCount The maximum number of words before we return the list;
     *                     -1 sets a default limit of 80, and a null or "" string, a null language
     *                     or another negative word limit value will result in an empty list returned.
     */
    public static List splitWords(final String buffer, final String language, final int maxWordCount) {
        final int wordCount = maxWordCount == NOT_FOUND ? DEFAULT_WORD_LIMIT : maxWordCount;
        final List wordList = new ArrayList();

        if (buffer == null || buffer.length() == 0 ||
            language == null || wordCount < 0) {
            return wordList;
        }

        final BreakIterator breaker = BreakIterator.getWordInstance(LanguageTag.toLocale(language));

        breaker.setText(buffer);

        int start = breaker.first();
        int end = breaker.next();
        int words = 0;

        while(end != BreakIterator.DONE && words <  wordCount) {
            final String word = buffer.substring(start, end);

            wordList.add(word);

            start = end;
            end = breaker.next();
            ++words;
        }

        return wordList;
    }

    /**
     * Returns true if the <code>String</code> passed in was composed of alphanumeric characters
     * (or was empty or null).
     */
    public static boolean isAlphanumeric(final String string) {
        if (string != null) {
            for (int i = 0; i < string.length(); i++) {
                if (!Character.isLetterOrDigit(string.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Returns true if the specified character is in the Unicode punctuation set.
     * 
     * @param ch character to check.
     * @return true if the character is punctuation, false otherwise.
     */
    public static boolean isPunctuation(final char ch) {
        return PUNCTUATION_SET.contains(ch);
    }
    
    /**
     * Filters a String[] for matches.
     *
     * @param pattern  The pattern against which the filtering will be done.
     *                 The wildcard character "*" may appear anywhere in the pattern and will match zero or
     *                 more characters.
     *
     * @param inputSet The String[] to be filtered against the pattern
     *
     * @return  A String[] of elements in the inputSet that match pattern.
     *     If no elements of inputSet matched input pattern, then a empty array is returned.
     *     Only the first occurrence of wildcard character in pattern is interpreted as wild. 
     *     Specifying an inputSet containing elements of null values will result in them
     *     being removed from the ouput.
     */
    public static String[] filterByWildcard(final String pattern, final String[] inputSet) {
        final int wildcardIndex = pattern.indexOf("*");
        final String prefix = (wildcardIndex > -1) ? (wildcardIndex > 0) ? pattern.substring(0, wildcardIndex) : null : null ;
        final String suffix = (wildcardIndex > -1) ? pattern.substring(wildcardIndex+1) : null;
        final String matchPrefix = (wildcardIndex > -1) ? prefix : pattern;
        final List matchSet = new ArrayList(inputSet.length);

        for (int i = 0; i < inputSet.length; i++) {
            if (inputSet[i] == null) {
                continue;
            }

            if (wildcardIndex == -1 && pattern.equals(inputSet[i]) ||
               (wildcardIndex > -1 && (matchPrefix == null || inputSet[i].startsWith(prefix)) &&
                  (suffix == null || inputSet[i].endsWith(suffix)))) {
                matchSet.add(inputSet[i]);
            }
        }

        return (String [])matchSet.toArray(new String[]{});
    }

    /**
     * Finds the first instance of the scheme separator ("://") and returns the
     * substring of all characters after it.
     *
     * @param url URL string from which the scheme will be stripped
     *
     * @returns the given url with the scheme stripped off. If the scheme separator could not be found
     * or the URL string is null/empty, then returns the input url string. See examples:
     * <pre>
     * <code>
     * StringUtil.stripScheme(null)                   -> null
     * StringUtil.stripScheme("")                     -> ""
     * StringUtil.stripScheme("http://host.example")  -> "host.example"
     * StringUtil.stripScheme("not a url")            -> "not a url"
     * </code>
     * </pre>
     */
    public static String stripScheme(final String url) {
        if (null != url && 0 != url.length()) {
            final String schemeSep = "://";
            final int start = url.indexOf(schemeSep);
            if (start > -1) {
                return url.substring(start + schemeSep.length());
            }
        }
        return url;
    }

    /**
    * Detects Japanese or Chinese text from the scripts of its characters.
    * Returns "ja" if the text contains Hiragana or Katakana, or Han characters while the
    * default language tag is Japanese; "zh" if it contains Han characters; otherwise
    * "en" when the default language tag is Chinese or Japanese, else the default language tag.
    */
    public static String detectLanguage(final String text, final String defaultLanguageTag) {
        String lang = defaultLanguageTag;

        if (isNullOrEmpty(lang)) {
            lang = LanguageTag.getDefaultLanguageTag();
        }


        String detectedLang = LANG_ENGLISH;

        for (int i=0; i < text.length(); i++) {
            final int scriptCode = UScript.getScript(text.charAt(i));

            if (scriptCode == UScript.KATAKANA || scriptCode == UScript.HIRAGANA) {
                detectedLang = LANG_JAPANESE;
                break;
            } else if (scriptCode == UScript.HAN) {
                detectedLang = LANG_CHINESE;
            }
        }

        // Japanese characters can get detected as Chinese characters.
        if (detectedLang.equals(LANG_CHINESE) && lang.startsWith(LANG_JAPANESE)) {
            detectedLang = LANG_JAPANESE;
        }

        // the detected language isn't confident enough
        if (!detectedLang.equals(LANG_CHINESE) &&
                !detectedLang.equals(LANG_JAPANESE) &&
                    !lang.startsWith(LANG_CHINESE) &&
                    !lang.startsWith(LANG_JAPANESE)) {
            detectedLang = lang;
        }

        return detectedLang;
    }

    /**
     * Returns what the input string would look like in an
     * application/x-www-form-urlencoded
     * string using UTF-8, with spaces as %20 instead of +
     */
    public static String urlEncodeStrict(final String url) {
        String encodedUrl = url;
        if (url == null) {
            return null;
        }
        try {
            encodedUrl = URLEncoder.encode(url, UTF8_CHARSET);
            //plus is for whitespace
            encodedUrl = replace(encodedUrl, "+", "%20");
            encodedUrl = replace(encodedUrl, "*", "%2A");
            // %7E is the encoded tilde. URLEncoder.encode maps ~ to it, but there's no reason to
            // because it's unreserved. So we undo it.
            encodedUrl = replace(encodedUrl, "%7E", "~");

        } catch (final UnsupportedEncodingException unsupported) {
            ;  // keep the input unchanged
        }
        return encodedUrl;
    }
    /**
     * Returns true if every character of the text belongs to one of the given UScript
     * scripts (also true for empty text).
     */
    public static boolean containsScript(final String text, final int... scripts) {
        return matchesScripts(text, true, scripts);
    }

    /**
     * Returns true if any character of the text belongs to one of the given UScript scripts.
     */
    public static boolean containsOnlyScripts(final String text, final int... scripts) {
        return matchesScripts(text, false, scripts);
    }

    private static boolean matchesScripts(final String text, final boolean contains, final int... scripts) {
        final List scriptsList = new ArrayList();
        for (int scrip : scripts) {
            scriptsList.add(scrip);
        }
        for (int i = 0; i < text.length(); i++) {
            final int codePoint = Character.isLowSurrogate(text.charAt(i)) ?
                    text.codePointBefore(i) : text.codePointAt(i);
            final boolean matches = scriptsList.contains(UScript.getScript(codePoint));
            if (matches && !contains) {
                return true;
            }
            if (!matches && contains) {
                return false;
            }
        }
        return contains;
    }

    /**
     * @return Returns the initials of two strings.
     * For scripts of the first group of {@link #dominantScript} the initials are joined,
     * for the second group they are combined with the "initials.format" resource.
     * Returns null for other text, and when the second initial is missing.
     */
    public static String initials(final String one, final String two) {
        final int script = dominantScript(one + two);

        String s;
        final String ERROR = REPLACEMENT_CHAR_STRING;

        switch(script) {
            case 0:

                s = firstGrapheme(one) + firstGrapheme(two);

                break;
            case 1:
                final String format = ResourceBundle.getBundle(RESOURCES).getString("initials.format");
                s = MessageFormat.format(format, firstGrapheme(one), firstGrapheme(two));
                break;
            default:
                s = null;
        }

        if (s != null && s.indexOf(ERROR) > 0) {
            s = null;
        }

        return s;
    }

    /**
     *
     * Returns the available stop word languages. Besides "en", each language code comes from a
     * class named StopWordData_[language code] in the JAR file that StopWordData resides in.
     *
     * @return a List of available languages by language code
     */
    public static List getAvailableLanguages() {
        if (availableLanguages != null) {
            if (Log.isLoggingEnabled()) {
                LOG.debug("getAvailableLanguages: using cached list");
            }

            return availableLanguages;
        }

        availableLanguages = new ArrayList();

        // English is always available.
        availableLanguages.add("en");

        URL jarUrl = null;
        URL classUrl = null;

        final ClassLoader loader = StringUtil.class.getClassLoader();

        if (loader == null) {
            classUrl = ClassLoader.getSystemResource(STOP_WORD_DATA_PATH);
        } else {
            classUrl = loader.getResource(STOP_WORD_DATA_PATH);
        }

        if (classUrl == null) {
            LOG.error("getAvailableLanguages: couldn't get the resource url");
            return availableLanguages;
        }

        try {
            final String path = classUrl.getPath();
            final int jarEnd = path.lastIndexOf("!");

            jarUrl = jarEnd < 0 ? null : new URL(path.substring(0, jarEnd));
        } catch (final MalformedURLException e) {
            LOG.error("getAvailableLanguages: got malformed JAR url: " + jarUrl);
            jarUrl = null;
        }

        if (jarUrl == null) {
            LOG.error("getAvailableLanguages: couldn't get the jar url");
            return availableLanguages;
        }

        String entryName = null;
        ZipInputStream zipInput = null;
        ZipEntry entry = null;

        try {
            zipInput = new ZipInputStream(jarUrl.openStream());
            final String PREFIX = "StopWordData_";
            final String POSTFIX = ".class";

            while ((entry = zipInput.getNextEntry()) != null) {
                entryName = entry.getName();

                final int prefixIndex = entryName.lastIndexOf(PREFIX);
                if (prefixIndex == -1) {
                    continue;
                }

                final int fromIndex = prefixIndex + PREFIX.length();
                final int postfixIndex = entryName.lastIndexOf(POSTFIX);
                if (postfixIndex == -1) {
                    continue;
                }

                final int endIndex = postfixIndex;

                if (fromIndex < endIndex) {
                    final String languageCode = entryName.substring(fromIndex, endIndex);

                    if (Log.isLoggingEnabled()) {
                        LOG.debug("found stop word language: " + languageCode);
                    }

                    if (!availableLanguages.contains(languageCode)) {
                        availableLanguages.add(languageCode);
                    }
                }
            }
        } catch (final Exception e) {
            LOG.error(" *** exception in StringUtil::getAvailableLanguage: ", e);
        }

        return availableLanguages;
    }

    /**
     * Returns null for a null string, otherwise the trimmed string.
     */
    public static String trimToNull(final String str) {
        return str == null ? null : str.trim();
    }

    /**
     *  Removes space characters from a string
     */
    public static String removeSpaces(final String str) {
        if(str == null || str.length() == 0) return str;

        final StringBuffer sb = new StringBuffer(str);

        for(int i = 0;i < sb.length();i++) {
            if(sb.charAt(i) == SPACE) {
                sb.deleteCharAt(i);
                i--;
            }
        }

        return sb.toString();
    }

    /**
     * Replaces each run of control characters with a single space, dropping spaces that
     * directly follow it or another space
     *
     * @see java.lang.Character#isISOControl(char)
     */
    public static String collapseControlChars(final String str) {
        if(str == null || str.length() == 0) return str;

        boolean control = false;
        final StringBuffer sb = new StringBuffer();
        final StringCharacterIterator i = new StringCharacterIterator(str);

        for(char ch = i.first();ch != CharacterIterator.DONE; ch = i.next()) {
            if(Character.isISOControl(ch)) {
                if (!control) {
                    sb.append(' ');
                    control = true;
                }
            } else {
                if (!control || ch != SPACE) {
                    sb.append(ch);
                }
                control = (SPACE == ch);
            }
        }

        return sb.toString();
    }

    /**
     * Returns true if the string contains a character between first and last
     * inclusive.
     */
    public static boolean containsCharInRange(final String value, final int first, final int last) {
        if (value == null) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            final char ch = value.charAt(i);
            if (ch >= first && ch <= last) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Tests if this string ends with a suffix that can be an RTL string
     * If the optional parameter stripFormattingChars is true, any RTL embedding
     * or directional overrides are stripped from the string before comparison
     *
     * @param suffix
     * @param stripFormattingChars (optional)
     * @return <code>true</code> if the character sequence represented by the
     *         argument is a suffix of the character sequence represented by
     *         this object; <code>false</code> otherwise.
     */
    public static boolean endsWithDirectional(String source, final String suffix,
            final boolean stripFormattingChars) {
        if (source == null) {
            return false;
        }
        if (stripFormattingChars) {
            source = BidiUtil.stripEmbeddingMarks(source);
        }
        return source.endsWith(suffix);
    }

    /**
     * Returns the first grapheme of the String.
     * @param String target string
     * @return The first grapheme in the String or "\ufffd" if not found.
     */
    private static String firstGrapheme(final String str) {
        if (isNullOrEmpty(str)) {
            return REPLACEMENT_CHAR_STRING;
        }
        final BreakIterator iter = BreakIterator.getCharacterInstance();
        iter.setText(str);

        final int start = iter.first();
        if (start == NOT_FOUND) {
            return REPLACEMENT_CHAR_STRING;
        }

        final int end = iter.next();
        if (end == NOT_FOUND) {
            return REPLACEMENT_CHAR_STRING;
        }

        return str.substring(start, end);
    }

    /**
     * Classifies the scripts found in the string by their UScript codes:
     * -1 for empty text or text with Han, Hangul, Hiragana or Katakana characters,
     * 1 if any character is in a script of the second group below,
     * 0 if otherwise a character is in a script of the first group, and -1 else.
     */
    private static int dominantScript(final String str) {
        if (isNullOrEmpty(str)) return NO_INDEX;

        int dominate = NO_INDEX;
        for (int i = 0; i < str.length(); i++) {
            final int cp = str.codePointAt(i);
            if (cp > Character.MAX_VALUE) {
                i++;
            }

            final int script = UScript.getScript(cp);
            switch (script) {
            // first group: initials are joined directly
            case 0:
            case 1:
            case 8:
            case 11:
            case 14:
            case 25:
            case 38:
            case 40:
            case 51:
                dominate = dominate == 1 ? 1 : 0;
                break;
            // second group: initials use the format resource
            case 2:
            case 4:
            case 10:
            case 15:
            case 16:
            case 19:
            case 24:
            case 26:
            case 27:
            case 28:
            case 31:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 48:
            case 57:
            case 58:
            case 61:
            case 62:
            case 65:
            case 71:
            case 82:
            case 94:
            case 95:
            case 96:
            case 97:
            case 109:
            case 111:
            case 115:
            case 116:
            case 118:
            case 120:
            case 124:
            case 126:
            case 133:
            case 141:
            case 142:
            case 145:
            case 151:
            case 153:
                dominate = 1;
                break;
            // Han, Hangul, Hiragana and Katakana
            case 17:
            case 18:
            case 20:
            case 22:
                return NO_INDEX;
            default:
                break;
            }
        }
        return dominate;
    }

    /**
     * Converts a float into a rating string using star glyphs.
     * Ratings that fall outside of the rating scale are given a null value.
     *
     * @param rating   rating to convert - rounds to the nearest half
     * @param min      minimum value allowed for rating scale
     * @param max      maximum value allowed for rating scale
     * @return star rating scale of unicode text
     */
    public static String toRatingString(final float rating, final int min, final int max) {
        if (rating < min || rating > max) {
            return null;
        }
        final int halfStars = Math.round(2*rating);
        final int fullStars = halfStars / 2;
        final boolean halfStarFlag = (halfStars % 2) == 1;
        final StringBuilder sb = new StringBuilder();
        int i = 0;
        for (; i < fullStars; i++) {
            sb.append(RATING_FULL_GLYPH);
        }
        if (halfStarFlag) {
            sb.append(RATING_HALF_GLYPH);
            i++;
        }
        for (; i < max; i++) {
            sb.append(RATING_EMPTY_GLYPH);
        }
        return sb.toString();
    }


    private static final String RATING_FULL_GLYPH = "\uF865";  // full star
    private static final String RATING_HALF_GLYPH = "\uF846";  // half star
    private static final String RATING_EMPTY_GLYPH = "\uF844"; // no star

    private static final int SHORTENER_CACHE_CAPACITY = 3;

    static final Map shortenerCache = new LinkedHashMap(SHORTENER_CACHE_CAPACITY, 0.75f, true) {
        protected boolean removeEldestEntry(final Map.Entry eldest) {
            return size() >= SHORTENER_CACHE_CAPACITY;
        }
    };

    static final Map alternateShortenerCache = new LinkedHashMap(SHORTENER_CACHE_CAPACITY, 0.75f, true) {
        protected boolean removeEldestEntry(final Map.Entry eldest) {
            return size() >= SHORTENER_CACHE_CAPACITY;
        }
    };

    /** True if str is null or "". */
    public static boolean isEmpty(final String str) {
        return isNullOrEmpty(str);
    }

    public static boolean pU(String s) { return isNullOrEmpty(s); }
    public static boolean qR(String s) { return isNullOrEmpty(s); }
    public static boolean pp(String s) { return isNullOrEmpty(s); }
    public static boolean pT(String s) { return isNullOrEmpty(s); }
    public static boolean nQ(String s) { return isNullOrEmpty(s); }
    public static boolean vI(String s) { return isNotEmpty(s); }
    public static boolean wG(String s) { return isNotEmpty(s); }
    public static boolean tr(String s) { return isNotEmpty(s); }
    public static boolean hasText(String s) { return isNotEmpty(s); }
    public static boolean hasContent(String s) { return isNotEmpty(s); }
    public static boolean isNonEmpty(String s) { return isNotEmpty(s); }
    public static boolean isEqual(String a, String b) { return equalsNullSafe(a, b); }
    public static boolean areEqual(String a, String b) { return equalsNullSafe(a, b); }
    public static boolean safeEquals(String a, String b) { return equalsNullSafe(a, b); }
    public static boolean equals(String a, String b) { return equalsNullSafe(a, b); }
    public static String[] splitLimited(String s, String delim, int limit) { return splitWithLimit(s, delim, limit); }
    public static String[] splitLimit(String s, String delim, int limit) { return splitWithLimit(s, delim, limit); }
    public static String truncateToWidth(FontMetrics fm, String s, int w) { return shorten(fm, s, w); }
    public static String truncate(FontMetrics fm, String s, int w) { return shorten(fm, s, w); }
    public static String truncate(String s, int max, Locale l) { return truncateAtWords(s, max, l); }
    public static String truncate(String s, int length, String pad, boolean padLeft) { return fitToLength(s, length, pad, padLeft); }

    /** The text of a spacer run between words: one space. */
    public static String getSpacer() {
        return String.valueOf(SPACE);
    }

    /**
     * Fits s to length characters: a longer string is cut to its first length characters, a
     * shorter one is padded with pad (on the left when padLeft is set) until it is long enough.
     */
    public static String fitToLength(String s, int length, String pad, boolean padLeft) {
        if (s.length() > length) {
            return s.substring(0, length);
        }
        if (pad == null || pad.length() == 0) {
            return s;
        }
        StringBuffer padding = new StringBuffer();
        while (s.length() + padding.length() < length) {
            padding.append(pad);
        }
        padding.setLength(length - s.length());
        return padLeft ? padding + s : s + padding;
    }
    public static String a(FontMetrics fm, String s, int w) { return shorten(fm, s, w); }
    public static String a(FontMetrics fm, String s, int w, boolean ellipsis, Locale l) { return shorten(fm, s, w, ellipsis, l); }
    public static String a(String s, int max, Locale l) { return truncateAtWords(s, max, l); }
    public static List a(FontMetrics fm, String s, int w, int h, boolean ellipsis) { return wrapLines(fm, s, w, h, ellipsis); }
    public static List a(FontMetrics fm, String s, int n, int w, int h, boolean ellipsis) { return wrapLines(fm, s, n, w, h, ellipsis); }
    public static List b(FontMetrics fm, String s, int n, int w, int h) { return wrapLines(fm, s, n, w, h); }
    public static List b(FontMetrics fm, String s, int w, int max, Locale l) { return wrapText(fm, s, w, max, l); }
    public static List breakIntoLines(FontMetrics fm, String s, int w, int h) { return wrapLines(fm, s, w, h); }
    public static InputStream toInputStream(String s) { return toUtf8Stream(s); }
    public static String detectLanguageTag(String text, String defaultLanguageTag) { return detectLanguage(text, defaultLanguageTag); }
    public static List wrapTextFit(FontMetrics fm, String s, int w, int max, Locale l) { return wrapText(fm, s, w, max, l); }
    public static String[] split(String s, String delim, int limit) { return splitWithLimit(s, delim, limit); }
    public static String truncateToWidth(FontMetrics fm, String s, int w, boolean ellipsis, Locale l) { return shorten(fm, s, w, ellipsis, l); }
    /**
     * As splitWithLimit, in a list; split at whitespace (an empty delim), each word after the first
     * keeps the whitespace before it, so the words laid out one after another read as the text.
     */
    public static List splitToList(String s, String delim, int limit) {
        List l = new ArrayList(java.util.Arrays.asList(splitWithLimit(s, delim, limit)));
        if (delim == null || delim.length() == 0) {
            int end = 0;
            for (int i = 0; i < l.size(); i++) {
                String word = (String) l.get(i);
                int at = s.indexOf(word, end);
                l.set(i, s.substring(i == 0 ? at : end, at + word.length()));
                end = at + word.length();
            }
        }
        return l;
    }
    /** Lines of text after a prefix: the first line gets firstWidth, the last lastWidth. */
    public static List wrapTextWithPrefix(FontMetrics fm, String prefix, String s, int firstWidth, int w, int lastWidth, short maxLines, Locale l, boolean sh) { return layoutLines(fm, prefix, s, firstWidth, w, lastWidth, maxLines, false, l, sh); }
    /** At most maxLines lines of width w; the last may be lastWidth wide. */
    /** Lines of width w (the last lastWidth), at most maxLines, broken for the locale; sh: soft hyphen shown. */
    public static List wrapText(FontMetrics fm, String s, int w, int lastWidth, int maxLines, Locale l, boolean sh) { return layoutLines(fm, s, w, lastWidth, maxLines, l, sh); }
    public static List a(FontMetrics fm, String s, int w, int lastWidth, int maxLines, Locale l, boolean sh) { return wrapText(fm, s, w, lastWidth, maxLines, l, sh); }
    public static List wrapTextWithLimit(FontMetrics fm, String s, int w, int lastWidth, int maxLines) { return layoutLines(fm, s, w, lastWidth, maxLines, Locale.getDefault(), false); }
    public static List truncateToLines(FontMetrics fm, String s, int w, int lastWidth, int maxLines) { return wrapTextWithLimit(fm, s, w, lastWidth, maxLines); }
    public static List wrapToLines(FontMetrics fm, String s, int w, int maxLines) { return wrapText(fm, s, w, maxLines); }
    public static String ellipsize(FontMetrics fm, String s, int w) { return shorten(fm, s, w); }
    public static String ellipsizeReserving(String s, FontMetrics fm, int maxWidth, int keepCount) { return ellipsizeToWidth(s, fm, maxWidth, keepCount); }
    /** The text in Unicode canonical composed form (NFC). */
    public static String normalize(String s) { return s == null ? null : java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFC); }
    public static StringBuffer normalizeWhitespace(StringBuffer b) { return new StringBuffer(collapseWhitespace(b.toString())); }
    public static boolean containsWhitespace(String s) {
        for (int i = 0; s != null && i < s.length(); i++) {
            if (Character.isWhitespace(s.charAt(i))) return true;
        }
        return false;
    }
    /** True for a non-empty string of hex digits only. */
    public static boolean isHexString(String s) {
        if (isNullOrEmpty(s)) return false;
        for (int i = 0; i < s.length(); i++) {
            if (Character.digit(s.charAt(i), 16) < 0) return false;
        }
        return true;
    }

    /** Marks the text as right-to-left: puts a right-to-left mark (U+200F) before it. */
    public static void markRightToLeft(StringBuilder text) {
        text.insert(0, '\u200F');
    }
}
