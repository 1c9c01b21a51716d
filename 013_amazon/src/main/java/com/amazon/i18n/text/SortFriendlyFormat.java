package com.amazon.i18n.text;

import com.amazon.ebook.util.text.ElisionUtil;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.stopword.StopWordFactory;
import com.amazon.ebook.util.text.stopword.StopWordList;
import com.ibm.icu.text.UnicodeSet;

import java.text.BreakIterator;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.Locale;

/**
 * Formats a String for a sort routine.
 *
 * @see #format(String)
 */
public abstract class SortFriendlyFormat implements Cloneable {

    private String language;
    private Locale locale;

    private BreakIterator wordBreaker = null;

    // stop word list for 'language', loaded on first use
    private StopWordList stopWords = null;

    /**
     * Left as '\0' by the no-arg constructor; the other constructors take it from the locale.
     */
    private char groupingSeparator = '\0';

    // strings that already have pinyin are left unchanged
    private boolean keepExisting = false;

    // Prefixes put before zh pinyin keys and ja kana keys
    public static final String PREFIX_ZH = "\u963f\u963f\u963f";
    public static final String PREFIX_JA = "\u3041\u3041\u3041";

    /**
     * Each constructor sets at most one of excludedCodePoints and excludedSet; if both are null,
     * nothing is excluded.
     */
    private Collection<Integer> excludedCodePoints = null;
    private UnicodeSet excludedSet = null;

    protected SortFriendlyFormat() {
        // for cloning, to prevent certain fields from being initialized twice
    }

    /**
     * @param locale
     *            - the locale to format for; "zh" adds pinyin and "ja" prefixes kana strings
     * @param exclude
     *            - a UnicodeSet pattern of exceptions to the space-consolidation default behavior
     * @param keepPinyin
     *            - strings that already have pinyin are left unchanged
     */
    protected SortFriendlyFormat(Locale locale, String exclude, boolean keepPinyin) {
        this.locale = locale;
        this.language = LanguageTag.l(locale);
        // The locale's grouping separator, e.g. ',' for Locale.US and '.' for Locale.GERMANY, is
        // what normalizeSpaces drops between digits.
        this.groupingSeparator = new DecimalFormatSymbols(locale).getGroupingSeparator();
        this.excludedSet = new UnicodeSet(exclude);
        this.keepExisting = keepPinyin;
    }

    protected SortFriendlyFormat(Locale locale, Collection<Integer> exclude, boolean keepPinyin) {
        this.locale = locale;
        this.language = LanguageTag.l(locale);
        this.groupingSeparator = new DecimalFormatSymbols(locale).getGroupingSeparator();
        this.excludedCodePoints = exclude;
        this.keepExisting = keepPinyin;
    }
    

    /**
     * excludedSet is checked first, so excludedCodePoints is consulted only when no set was given.
     */
    private boolean isExcluded(int codepoint) {
        if (excludedSet != null) {
            return excludedSet.contains(codepoint);
        }
        if (excludedCodePoints != null) {
           return excludedCodePoints.contains(codepoint);
        }
        return false;
    }

    /**
     * super.clone() is a shallow copy, so a clone shares the stop words, the word breaker and the
     * exclusion sets already loaded; reorderElision synchronizes on that shared wordBreaker.
     */
    @Override
    protected Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // should never happen
            throw new RuntimeException(e);
        }
    }

    public abstract String format(String item);

    // Drops characters flagged by f.kV and grouping separators between digits; other characters flagged
    // by f.kU (unless excluded) collapse into single spaces, and a trailing space is removed
    protected String normalizeSpaces(String text) {
        StringBuilder b = new StringBuilder();
        // Starting as a space keeps leading separators from producing a leading space.
        int previous = ' ';

        for (int i = 0; i < text.length();) {
            int c = text.codePointAt(i);
            // Code points above U+FFFF take two chars.
            int len = (c > 0xFFFF ? 2 : 1);
            // A grouping separator is dropped only with a digit on each side: with ',' as the
            // separator, "1,000" becomes "1000".
            boolean separatorInNumber = c == groupingSeparator && Character.isDigit(previous)
                    && i + len < text.length() && Character.isDigit(text.charAt(i + len));
            if (!f.kV(c) && !separatorInNumber) {
                if (f.kU(c) && !isExcluded(c)) {
                    // c is a non-alphanumeric character, and not in exemptions set
                    if (previous != ' ') {
                        b.append(' ');
                    }
                    // Recording the collapsed character as a space makes a run of separators yield
                    // a single space.
                    c = ' ';
                } else {
                    b.appendCodePoint(c);
                }
            }
            previous = c;
            i += len;
        }
        // Removes a space left by trailing separators; the length check covers input where nothing
        // was kept.
        if (previous == ' ' && b.length() > 0) {
            b.setLength(b.length() - 1);
        }
        return b.toString();
    }

    protected String reorderElision(String key) {
        return reorderElision(key, null);
    }

    protected String reorderElision(String key, String fileName) {
        // The stop word list and the word breaker are created together on first use, for this
        // instance's language and locale.
        synchronized (this) {
            if (stopWords == null) {
                wordBreaker = BreakIterator.getWordInstance(locale);
                stopWords = StopWordFactory.z(4, language);
            }
        }

        // Without stop words for the language, the key is never reordered.
        if (stopWords == null || stopWords.isEmpty()) {
            return key;
        }

        int end, start;
        synchronized (wordBreaker) {
            wordBreaker.setText(key);
            wordBreaker.first();
            end = wordBreaker.next();

            // A key whose first boundary is at or past its end is a single word and is returned
            // unchanged.
            if (end == BreakIterator.DONE || end >= key.length()) {
                return key;
            }
            // skip to the next boundary that starts with a letter or digit
            for (start = end; start != BreakIterator.DONE && start < key.length()
                    && !Character.isLetterOrDigit(key.charAt(start)); start = wordBreaker.next()) {
            }
        }

        // Example: "The Hobbit" gives end 3, cand "The" and start 4, and becomes "Hobbit, The" if
        // "The" is a stop word.
        String cand = key.substring(0, end);
        // If the first word is not a stop word, only an elision at its beginning is moved
        if (!stopWords.vW(cand)) {
            ElisionUtil.ElisionRange range = ElisionUtil.o(cand, language, 16);
            if (range != null) {
                // Only the elided prefix moves, and start equals end, so the rest of the first
                // word stays in front.
                start = end = range.getLength();
                cand = cand.substring(0, range.getLength());
            } else {
                end = 0;
            }
        }

        if (StringUtil.vH(fileName) && end > 0) {
            // Keep the original order if cand is followed in the file name by a non-word, non-space character
            int index = fileName.indexOf(cand);
            if (index >= 0) {
                if (index + cand.length() < fileName.length()) {
                    int next = fileName.codePointAt(index + cand.length());
                    if (f.kU(next) && !isExcluded(next) && !Character.isWhitespace(next)) {
                        end = 0;
                    }
                }
            }
        }

        if (end > 0) {
            StringBuilder b = new StringBuilder();
            // Characters between end and start, such as the separating space, are dropped.
            b.append(key.substring(start).trim());
            b.append(", ");
            b.append(cand);
            // moved word is appended at the end
            return b.toString();
        }

        // nothing to reorder
        return key;
    }

    protected String addPinyin(String key) {
        // Keys for languages other than zh and ja pass through before keepExisting is consulted.
        if (StringUtil.pT(key) || !(LanguageTag.dP(language, "zh") || LanguageTag.dP(language, "ja"))) {
            return key;
        }

        if (keepExisting && f.xH(key)) {
            // don't add pinyin to string with existing pinyin
            return key;
        }

        StringBuilder b = new StringBuilder();
        // For zh the key is replaced by the converter output behind PREFIX_ZH; for ja the key is
        // kept and PREFIX_JA is added only when f.xI(key) holds.
        if (LanguageTag.dP(language, "zh")) {
            b.append(PREFIX_ZH);
            b.append(HanPinyinConverter.xF(key));
        } else if (LanguageTag.dP(language, "ja")) {
            if (f.xI(key)) {
                b.append(PREFIX_JA);
            }
            b.append(key);
        }

        return b.toString();
    }

    public static String stripPrefix(String key) {
        // PREFIX_ZH is checked first and at most one prefix is removed; keys with neither prefix
        // are returned unchanged.
        if (key.startsWith(PREFIX_ZH)) {
            return key.substring(PREFIX_ZH.length());
        } else if (key.startsWith(PREFIX_JA)) {
            return key.substring(PREFIX_JA.length());
        }
        return key;
    }
}
