package com.amazon.ebook.booklet.reader.SearchV2.extension;

import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.stopword.StopWordFactory;
import com.ibm.icu.text.Normalizer;

import java.util.regex.PatternSyntaxException;

public class StringCleanerUtil {

    /**
     * strip the diacritics from the text.
     * Diacritics are modifying marks for text normally added above or below a glyph such as an accent. 
     * For example, the acute accent (É, é) and the tilde (ñ, Ñ) are commonly used diacritics in many languages.
     * @param text the text you want to remove the accents.
     * @return the text that has no accents.
     */
    public static String stripDiacritics(final String text) throws PatternSyntaxException {
        if (StringUtil.isNullOrEmpty(text)) {
            return text;
        }

        // NFD splits a character such as é into e plus a combining accent, and the accent is then
        // removed, so "café" becomes "cafe". Characters with no decomposition, such as ø, are
        // kept.
        String normalizedText = Normalizer.normalize(text, Normalizer.NFD);
        return normalizedText.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * check whether the word is a stopword for a certain language.
     * @param word the word you want to check
     * @param language the language key
     * @return a boolean value indicating whether the word is a stopword for that language.
     */
    public static boolean isStopWord(String word, String language) {
        return StopWordFactory.getStopWordList(2, language).isStopWord(word);
    }

    /**
     * remove all whitespace in the text
     * @param text the text
     * @return some text that has no whitespace in it.
     */
    public static String removeWhitespace(final String text) throws PatternSyntaxException {
        if (StringUtil.isNullOrEmpty(text)) {
            return text;
        }

        // \s already covers tab, newline and carriage return.
        return text.replaceAll("[\\s\\t\\n\\r]+","");
    }

    /**
     * remove the punctuations in the text
     * @param text the text
     * @return  the text that has no punctuation in it.
     */
    public static String removePunctuation(final String text) throws PatternSyntaxException {
        if (StringUtil.isNullOrEmpty(text)) {
            return text;
        }

        // Without UNICODE_CHARACTER_CLASS, \p{Punct} is ASCII punctuation only, so marks such as
        // curly quotes remain.
        return text.replaceAll("[\\p{Punct}]+", "");
    }

    /**
     * escape ampersands and double quotes so the text can be used
     * inside a double-quoted xml attribute value.
     * @param text non xml
     * @return qualified xml attribute.
     */
    public static String escapeAttribute(final String text) {
        if (StringUtil.isNullOrEmpty(text)) {
            return text;
        }
        // & is replaced first so the ampersand in &quot; is not escaped again: a"b&c becomes
        // a&quot;b&amp;c.
        return text.replace("&", "&amp;").replace("\"", "&quot;");
    }

    public static String cleanString(final String text) {
        return escapeAttribute(text);
    }
}
