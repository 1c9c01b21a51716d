package com.amazon.ebook.framework.kos.util;

import java.awt.Graphics;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fits texts for display: truncation to a width, display and sort titles, joined lists and
 * dates.
 */
public class TextFitter extends TextTruncation {

    /** Leading articles dropped from sort titles, per language. */
    private static final String[][] ARTICLES = {
        { "en", "the ", "a ", "an " },
        { "de", "der ", "die ", "das " },
        { "fr", "le ", "la ", "les ", "l'" },
        { "es", "el ", "la ", "los ", "las " },
        { "it", "il ", "lo ", "la ", "gli ", "le ", "l'" },
    };

    /** @return the text truncated with an ellipsis to fit the width */
    public static String fitText(String text, Graphics g, int width) {
        // Measured with the current font of g, which must not be null.
        return truncate(text, g, width);
    }

    /** @return the text followed by its qualifier in parentheses, when there is one */
    public static String fit(String text, String qualifier) {
        // An empty qualifier counts as none. fit("Title", "") gives "Title", and fit("Title",
        // "2nd") gives "Title (2nd)".
        if (qualifier == null || qualifier.length() == 0) {
            return text;
        }
        return text + " (" + qualifier + ")";
    }

    /**
     * @return the title without a leading article of its language, for sorting; null for a
     *         null title
     */
    public static String makeSortTitle(String title, String language) {
        if (title == null) {
            return null;
        }
        // Surrounding spaces are trimmed before matching, and the trimmed title is returned when
        // no article matches.
        String t = title.trim();
        // Locale.US keeps case folding the same in every device locale, so "THE " matches "the ".
        String lower = t.toLowerCase(Locale.US);
        for (int i = 0; i < ARTICLES.length; i++) {
            // A language missing from the table gets the title back, only trimmed.
            if (!ARTICLES[i][0].equals(language)) {
                continue;
            }
            // Articles are tried in table order, and the first match wins.
            for (int j = 1; j < ARTICLES[i].length; j++) {
                String article = ARTICLES[i][j];
                // Each article carries its trailing space or apostrophe, so "Theory" keeps its
                // "The". The length check keeps a title that is only an article. "The Hobbit"
                // gives "Hobbit".
                if (lower.startsWith(article) && t.length() > article.length()) {
                    return t.substring(article.length()).trim();
                }
            }
        }
        return t;
    }

    /** @return the sort title in the language of the current locale */
    public static String toSortTitle(String title) {
        // The language is the default locale's language code, e.g. "fr".
        return makeSortTitle(title, Locale.getDefault().getLanguage());
    }

    /** @return the text with every separator from replaced by to */
    public static String convertSeparators(String from, String to, String text) {
        // An empty from would match at every index without advancing, so the text is returned
        // unchanged.
        if (text == null || from == null || from.length() == 0) {
            return text;
        }
        StringBuffer sb = new StringBuffer();
        int start = 0;
        int i;
        // Matches don't overlap because the search resumes after each match.
        // convertSeparators("--", "-", "a---b") gives "a--b".
        while ((i = text.indexOf(from, start)) >= 0) {
            sb.append(text.substring(start, i)).append(to);
            start = i + from.length();
        }
        return sb.append(text.substring(start)).toString();
    }

    /** @return the items joined with the format's separator */
    public static String join(List items, TextFormat format) {
        StringBuffer sb = new StringBuffer();
        // An empty list gives "", and null items are appended as "null".
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(format.getSeparator());
            }
            sb.append(items.get(i));
        }
        return sb.toString();
    }

    /** @return the date in the medium style of the current locale */
    public static String formatDate(Date date) {
        // A new formatter is made on each call, so the locale in force at the call is used.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    /** @return the property key that holds the value of a key for the current locale */
    public static String translate(String key) {
        // In a German locale translate("title") gives "title.de". The key itself is not looked up.
        return key + "." + Locale.getDefault().getLanguage();
    }
}
