package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.text.LanguageTag;
import com.ibm.icu.text.BreakIterator;
import com.ibm.icu.text.UnicodeSet;

import java.awt.FontMetrics;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;
import java.util.ResourceBundle;

public class TextUtils {

	static final NumberFormat integerFormat = NumberFormat.getIntegerInstance();
	static final UnicodeSet controlAndWhitespace = new UnicodeSet("[[:control:][:whitespace:]]");
	static final char SPACE = ' ';

	// Truncates the text to fit into bufferSize pixels, putting an ellipsis before the
	// last textEndCount characters, which are kept.
	public static String truncateKeepingEnd(String text, FontMetrics fontMetrics, int bufferSize, int textEndCount) {

		if (text == null)
			return "";

		// Text no longer than textEndCount comes back whole even if it is too wide.
		if ((fontMetrics == null) || (textEndCount >= text.length()))
			return text;
		
		if (fontMetrics.stringWidth(text) <= bufferSize)
			return text;

		ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.utils.resources.ReaderUtilsResources");
        String ellipsis = ((Character)rb.getObject("reader.text.ellipses")).toString();

		StringBuffer truncatedTextBuf = new StringBuffer();

		int totalTextCount = text.length();
		// With no kept end, the result is leading characters followed by the ellipsis alone.
		if (textEndCount <= 0) {
				truncatedTextBuf.append(ellipsis);
				textEndCount = 0;			
		}
		else if (textEndCount <= totalTextCount) {
			truncatedTextBuf.append(ellipsis);
			truncatedTextBuf.append(text.substring(text.length() - textEndCount));
		}
		
		// Width left for leading characters after the ellipsis and the kept end.
		int remainingSpace = bufferSize - fontMetrics.stringWidth(truncatedTextBuf.toString());
		
		String restOfText = text.substring(0, totalTextCount - textEndCount);
		char[] charArray = restOfText.toCharArray();
		
		int charCount = 0;
		if (charArray != null && charArray.length > 0)
		{
			// Characters go in before the ellipsis while the remaining width stays strictly
			// positive. For example, 60 pixels left with 10-pixel characters inserts 5, because
			// the sixth would leave 0.
			while (0 < (remainingSpace -= fontMetrics.charWidth(charArray[charCount]))) {
				truncatedTextBuf.insert(charCount, charArray[charCount]);
				charCount++;
			}
		}
		return truncatedTextBuf.toString();
	}
	
	// this version begins with the first characters in the string
	public static String truncateToWidth(String text, FontMetrics fm, int space) {
		return truncateKeepingEnd(text, fm, space, 0);
	}

	/**
	 * The text cut to about halfLength characters each side of its middle, at word boundaries of the
	 * language (whole text when it is short enough).
	 */
	public static String truncateAround(String text, int halfLength, String language) {
		if (text == null || text.length() <= 2 * halfLength) {
			return text;
		}
		final int middle = text.length() / 2;
		final java.text.BreakIterator words = java.text.BreakIterator.getWordInstance(
			language == null ? java.util.Locale.getDefault() : java.util.Locale.forLanguageTag(language));
		words.setText(text);
		int start = words.preceding(Math.max(1, middle - halfLength));
		int end = words.following(Math.min(text.length() - 1, middle + halfLength - 1));
		if (start == java.text.BreakIterator.DONE) {
			start = 0;
		}
		if (end == java.text.BreakIterator.DONE) {
			end = text.length();
		}
		return text.substring(start, end).trim();
	}

	public static String truncateByCharacters(String text, FontMetrics fontMetrics, int space, Locale locale)
	{

		if (text == null)
			return "";

		if (fontMetrics == null)
			return text;

		int totalCharHeight =
			fontMetrics.getAscent()
				+ fontMetrics.getDescent() + fontMetrics.getLeading();

		int truncatedLineLength = 0;

		BreakIterator boundary = BreakIterator.getCharacterInstance(locale);
		boundary.setText(text);
		int currPos = boundary.first();
		int nextPos = boundary.next();

		while (nextPos != BreakIterator.DONE)
		{
			// Each character cluster costs a full line height, so the characters are measured as a
			// stack. For example, height 20 and 5 clusters need 100.
			truncatedLineLength += totalCharHeight;
			currPos = nextPos;
			nextPos = boundary.next();
		}

		if (truncatedLineLength <= space)
		{
			return text;
		}

		ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.utils.resources.ReaderUtilsResources");
        String ellipsis = ((Character)rb.getObject("reader.text.ellipses")).toString();

		StringBuffer truncatedTextBuf = new StringBuffer();
		int remainingSpace = space;
		// Rewinds the iterator left at its end by the measuring pass.
		int startPos = boundary.first();
		int endPos = boundary.next();

		// The loop continues only while at least two heights remain, leaving room for the
		// ellipsis.
		while (endPos != BreakIterator.DONE && (remainingSpace - totalCharHeight >= totalCharHeight) )
		{
			String nextChar = text.substring(startPos, endPos);
			// Charged per UTF-16 unit, so a cluster of two chars costs two heights.
			int lineHeightIncrement = nextChar.length() * totalCharHeight;
			truncatedTextBuf.append(nextChar);
			remainingSpace = remainingSpace - lineHeightIncrement;
			startPos = endPos;
			endPos = boundary.next();
		}

		// This could truncate the ellipses, but that's ok
		truncatedTextBuf.append(ellipsis);
		return truncatedTextBuf.toString();

	}

	// Returns the text after the first line break, using the line instance of the break iterator.
	// Breaks that follow a dash or connector punctuation character are skipped.
	public static String getRemainderAfterFirstLine(String text, String language)
	{

		if  (text == null || (text.trim().length() == 0))
			return "";

		BreakIterator boundary = BreakIterator.getLineInstance(LanguageTag.toLocale(language));
		boundary.setText(text);
		boundary.first();

		// we care about the boundaries after the first one, as the first one is just the beginning of the string
		int nextPos;
		int lastCharBeforeBreakType;
		do {
			nextPos = boundary.next();
			// A break right after dash or connector punctuation is skipped, so a hyphenated word
			// stays on the first line. If no other break exists, the result is "".
			lastCharBeforeBreakType = nextPos == BreakIterator.DONE
					? Character.UNASSIGNED
					: Character.getType(text.charAt(nextPos - 1));
		} while (nextPos != BreakIterator.DONE
				&& (lastCharBeforeBreakType == Character.DASH_PUNCTUATION
					|| lastCharBeforeBreakType == Character.CONNECTOR_PUNCTUATION));

		return nextPos == BreakIterator.DONE? "" : text.substring(nextPos);
	}

	public static String getLastWords(String text, int numberOfWords, String language)
	{

		if (text == null || numberOfWords < 1 || language == null) {
			return "";
		}

		Locale lineBreakLocale = LanguageTag.toLocale(language);
		if (lineBreakLocale == null)
			return "";

		BreakIterator boundary = BreakIterator.getLineInstance(lineBreakLocale);
		boundary.setText(text);

		int nextPosition = BreakIterator.DONE;
		int iterationCount = 0;
		int tempPosition = boundary.last();

		// The first pass only takes the end position. For "a b c" with one word, the extra
		// previous() below moves to 4 and yields "c". Asking for more words than exist yields the
		// whole text.
		while (iterationCount < numberOfWords && tempPosition != BreakIterator.DONE)
		{
			nextPosition = tempPosition;
			iterationCount += 1;
			tempPosition = boundary.previous(); 
		}

		if (tempPosition != BreakIterator.DONE)
			nextPosition = tempPosition;

		if (nextPosition == BreakIterator.DONE)
			return "";

		return text.substring(nextPosition);
	}

	public static String getFirstWords(String text, int numberOfWords, String language)
	{

		if (text == null || numberOfWords < 1 || language == null) {
			return "";
		}

		Locale lineBreakLocale = LanguageTag.toLocale(language);
		if (lineBreakLocale == null)
			return "";

		BreakIterator boundary = BreakIterator.getLineInstance(lineBreakLocale);
		boundary.setText(text);

		int nextPosition = BreakIterator.DONE;
		int iterationCount = 0;
		int tempPosition = boundary.first();

		// The first pass only takes position 0. For "a b c" with one word, the extra next() yields
		// "a ", including the trailing space.
		while (iterationCount < numberOfWords && tempPosition != BreakIterator.DONE)
		{
			nextPosition = tempPosition;
			iterationCount += 1;
			tempPosition = boundary.next(); 
		}

		if (tempPosition != BreakIterator.DONE)
			nextPosition = tempPosition;
		
		if (nextPosition == BreakIterator.DONE)
			return ("");
		else
			return text.substring(0, nextPosition);
	}
	
	public static boolean isNumeric(String str)
	{
		ParsePosition pos = new ParsePosition(0);
		// Success only needs a leading integer to parse. "12abc" also returns true because no
		// error index is set.
		integerFormat.parse(str, pos);
		return (pos.getErrorIndex() < 0);
	}

	/**
	 * Tests a single char, so ideographs outside the Basic Multilingual Plane, stored as surrogate
	 * pairs, are never matched.
	 */
	public static boolean isCjkCharacter(char character)
	{
		Character.UnicodeBlock block = Character.UnicodeBlock.of(character);

		if (block == Character.UnicodeBlock.CJK_COMPATIBILITY
				|| block == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
				|| block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| block == Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT
				|| block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				) {
			return true;
		}

		return false;
	}

	public static boolean containsCjk(String text)
	{
		for (int i = 0; i < text.length(); i++) {
			if (isCjkCharacter(text.charAt(i))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Replace each run of the input string's characters that are either control or
	 * whitespace characters with a single space, and then trim the beginning and end
	 * of the string.
	 * 
	 * @param str string to be processed.
	 * @return string containing only single spaces between non-space-like characters
	 * 		or an empty string if all of the input characters are space-like.
	 */
	public static String collapseWhitespace (final String str)
	{
		if (StringUtils.isNullOrEmpty(str))
			return "";

		StringBuffer buf = new StringBuffer();
		// Starts true, so a leading run also becomes one space, which trim then removes.
		boolean needSpace = true;
		for (int i = 0; i < str.length(); i++)
		{
			char ch = str.charAt(i);
			if (!controlAndWhitespace.contains(ch)) {
				buf.append(ch);
				needSpace = true;
			}
			else if (needSpace) {
				buf.append(SPACE);
				needSpace = false;
			}
		}
		return buf.toString().trim();
	}

	/**
	 * Returns a string with any surrogates removed.
	 * Note: that could lead to funny unicode characters, if input is already messed up.
	 * 
	 * @param str input string.
	 * @return 	original string if there wasn't a surrogate,
	 * 			otherwise the string without the surrogate.
	 */
	public static String removeSurrogates(String str)
	{
		StringBuilder sanitized = new StringBuilder();
		for (int i = 0; i < str.length(); i++)
		{
			char ch = str.charAt(i);
			// Both halves of a pair are dropped, so supplementary characters vanish entirely.
			if (!Character.isSurrogate(ch))
				sanitized.append(ch);
		}
		return sanitized.toString();
	}

    /** @return whether the text is a roman numeral such as "xiv" or "IV" */
    public static boolean isRomanNumeral(String str) {
        return str != null && str.length() > 0 && str.matches("(?i)m*(c[md]|d?c{0,3})(x[cl]|l?x{0,3})(i[xv]|v?i{0,3})");
    }

    public static String a(String text, FontMetrics fm, int space) { return truncateToWidth(text, fm, space); }
    public static String truncate(String text, FontMetrics fm, int space) { return truncateToWidth(text, fm, space); }
    public static String truncateText(String text, FontMetrics fm, int space) { return truncateToWidth(text, fm, space); }
    public static String truncate(String text, FontMetrics fontMetrics, int bufferSize, int textEndCount) { return truncateKeepingEnd(text, fontMetrics, bufferSize, textEndCount); }
    public static String normalizeLabel(final String str) { return collapseWhitespace(str); }
    public static String normalizeText(final String str) { return collapseWhitespace(str); }
    public static String normalize(final String str) { return collapseWhitespace(str); }
}
