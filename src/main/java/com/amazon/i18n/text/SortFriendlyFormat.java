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
 * This class is able to generate a string representation that can be used for
 * document category/title sorting for display.
 */
public abstract class SortFriendlyFormat implements Cloneable {
	// locale and language of this formatter
	private Locale locale = null;
	private String language = null;
	private BreakIterator wordBreaker = null;
	private StopWordList stopWords = null;
	// The character that separates groups in a number format string
	private char groupingSeparator = (char) 0;
	// Whether strings accepted by CharClassifier.skipsSortPrefix are kept without a sort prefix
	private boolean keepOriginal = false;
	/**
	 * addSortPrefix writes these exact strings and stripSortPrefix matches them literally, so both
	 * methods must keep using the same constants.
	 */
	public static final String CHINESE_SORT_PREFIX = "\u963f\u963f\u963f";
	public static final String JAPANESE_SORT_PREFIX = "\u3041\u3041\u3041";

	// code point set which is a set that matches punctuation letters that
	// should not be removed from the text.
	private Collection<Integer> codePointSet = null;
	// this is the unicodeSet which is a set of specified unicode values that
	// should not be removed no matter what.
	private UnicodeSet unicodeSet = null;

	/**
	 * Leaves locale, language and both exclusion sets null and the grouping separator at 0. With
	 * no exclusion set, isExcludedCodePoint is false for every code point.
	 */
	protected SortFriendlyFormat() {
	}

	// pass in a pattern for substrings that should not be removed from titles e.g. ["\\']
	protected SortFriendlyFormat(Locale locale, String unicodeRegex, boolean keepOriginal) {
		this.locale = locale;
		this.language = LanguageTag.toLanguageTag(locale);
		this.groupingSeparator = new DecimalFormatSymbols(locale).getGroupingSeparator();
		// Each constructor sets only one of unicodeSet and codePointSet. isExcludedCodePoint
		// consults unicodeSet first.
		this.unicodeSet = new UnicodeSet(unicodeRegex);
		this.keepOriginal = keepOriginal;
	}

	// pass in the code points of letters that should not be removed from titles
	protected SortFriendlyFormat(Locale locale, Collection<Integer> codePointSet, boolean keepOriginal) {
		this.locale = locale;
		this.language = LanguageTag.toLanguageTag(locale);
		this.groupingSeparator = new DecimalFormatSymbols(locale).getGroupingSeparator();
		this.codePointSet = codePointSet;
		this.keepOriginal = keepOriginal;
	}

	/**
	 * True for punctuation that must survive stripping and must not block article reordering.
	 */
	private boolean isExcludedCodePoint(int codePoint) {
		if (this.unicodeSet != null) {
			return unicodeSet.contains(codePoint);
		}
		else if (this.codePointSet != null) {
			return codePointSet.contains(codePoint);
		}
		return false;
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	protected Object clone() {
		try {
			// This is a shallow copy. A clone made after the first reorderLeadingArticle call
			// shares the same BreakIterator and stop word list, so the iterator is only used under
			// its own lock.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Should never happen since we are Cloneable
			throw new RuntimeException(e);
		}
	}

	/**
	 * Generates a format suited for display sorting
	 * @param originalTitle the original string to format
	 * @return the formatted title
	 */
	public abstract String format(String originalTitle);

	/**
	 * Strip the <I>strip</I> characters, collapse punctuation into single
	 * spaces and remove a trailing space from the string
	 * 
	 * @param orig
	 *            the original string
	 * @return the stripped string
	 */
	protected String stripPunctuation(String orig) {
		StringBuilder sb = new StringBuilder();
		int charsize = 1;   // hold the actual number of Java characters represented by a Unicode code point

		// Starting from ' ' keeps leading punctuation from producing a leading space.
		int lastCodePoint = ' ';
		int i = 0;
		// Walks by code point. i advances by each code point's UTF-16 length, so a surrogate pair
		// is never split.
		while (i < orig.length()) {
			// A grouping separator is dropped only with a digit before it and a digit right after
			// it, so "1,000" becomes "1000" where the separator is ','. Otherwise it goes through
			// the punctuation check like any other character.
			int codePoint = orig.codePointAt(i);

			// Code points above 0xFFFF occupy two chars. An unpaired surrogate comes back as
			// itself and advances by one.
			if (codePoint > 0xFFFF) {
				// This character took 2 Java characters to encode, i.e. its code point is
				// > 0xFFFF
				charsize = 2;
			}
			else {
				charsize = 1;
			}

			// Strip characters in the strip list, and strip the grouping separator
			// (e.g. ',' in en_us) if it appears in the middle of a sequence of digits
			if ((CharClassifier.isStripCharacter(codePoint)) ||
					(codePoint == groupingSeparator &&
					Character.isDigit(lastCodePoint) &&
					i+charsize < orig.length() && 
					Character.isDigit(orig.charAt(i+charsize)))) {
				// Drop the character
			}
			// If not and it's punctuation, replace it with a single space, unless the
			// previous character was a space
			else if (CharClassifier.isPunctuation(codePoint) && !isExcludedCodePoint(codePoint)) {
				// Consecutive punctuation collapses into one space, and punctuation right after a
				// space adds none.
				if (lastCodePoint != ' ') {
					sb.append(' ');
				}
				// Recorded as ' ' so the next punctuation and the trailing check both see a space,
				// even when none was appended.
				codePoint = ' ';
			}
			else {
				// For anything else, just append the character
				sb.appendCodePoint(codePoint);
			}

			// Remember the last character so we can detect a trailing space
			lastCodePoint = codePoint;
			i += charsize;
		}
		// Do we have a trailing space? If so, strip it
		if (lastCodePoint == ' ' && sb.length() > 0) {
			// The length check covers empty input and input made only of punctuation, where
			// nothing was appended.
			sb.setLength(sb.length()-1);
		}
		return sb.toString();
	}

	/**
	 * Move an article to the end of the sort string, but add it to the
	 * end of the string
	 * 
	 * @param orig the original string
	 * @return the reordered string
	 */
	protected String reorderLeadingArticle(String orig) {
		return reorderLeadingArticle(orig, null);
	}
	
	/**
	 * Move an article to the end of the sort string, but add it to the
	 * end while using the context string to help decide whether the
	 * leading word should be reordered.
	 * 
	 * <p>If we have a context string and the leading word appears in it
	 * followed by a punctuation character, then we will not reorder the
	 * string. This is to avoid double-reordering something like
	 * <i>L'isola del tesoro</i> into <i>Isola del tesoro, L'</i>.</p> 
	 * 
	 * @param orig
	 *            the original string
	 * @param context
	 *            the string we use to decide if we reorder the first article
	 * @return the reordered string
	 */
	protected String reorderLeadingArticle(String orig, String context) {
		// Lazy-load the stop words upon first use
		synchronized (this) {
		if (stopWords == null) {
			// Loaded once per instance on first use. If no list exists for the language, stopWords
			// stays null and the lookup repeats on every call.
			wordBreaker = BreakIterator.getWordInstance(locale);
			stopWords = StopWordFactory.getStopWordListForLanguage(4, language);
		}
		}

		// If we don't have a stop words list for this language, we can't proceed
		if (stopWords == null || stopWords.isEmpty()) {
			return orig;
		}

		// What is the first word we see in the string?
		int firstWord = 0;
		int lastWord = 0;
		// A BreakIterator keeps the text and position as state, and clones share this instance.
		// setText and the following next() calls must therefore not interleave across threads.
		synchronized (wordBreaker) {
			wordBreaker.setText(orig);
			// Word break twice, once to set to the first word boundary,
			// then again to set to the end of the first word
			wordBreaker.first();
			lastWord = wordBreaker.next();
			// DONE means the text is empty. A first boundary at the end means one segment covers
			// the whole string, so there is nothing to move the article behind.
			if (lastWord == BreakIterator.DONE || lastWord >= orig.length()) {
				// If the string has only one word (e.g. "L'E-Reader"?) then don't do anything
				return orig;
			}
			// Just to be sure, look for the first letter or digit (sometimes foreign strings
			// begin with some apostrophe)
			firstWord = lastWord;
			// Skips boundaries that start on spaces or punctuation, so firstWord lands on the next
			// word. For "The Hobbit", lastWord is 3 and firstWord moves from 3 to 4.
			while (firstWord != BreakIterator.DONE && firstWord < orig.length() &&
					!Character.isLetterOrDigit(orig.charAt(firstWord))) {
				firstWord = wordBreaker.next();
			}
		}
		
		// Is the first word of the string an article, i.e. on the stop word list?
		String leadingWord = orig.substring(0, lastWord);
		// leadingWord is everything before the first boundary. When it is not a stop word, an
		// elided article at its start is used instead, and the remainder begins right after the
		// elision.
		if (!stopWords.containsWord(leadingWord)) {
			// Check for elision of the first article (like l'isola del tesoro or
			// quanto da miei anni)
			ElisionUtil.ElisionRange elision = ElisionUtil.findElisionWithType(leadingWord, language, 16);
			if (elision != null) {
				firstWord = elision.getLength();
				leadingWord = leadingWord.substring(0, elision.getLength());
			}
			else {
				// No article, so exit now
				firstWord = 0;
			}
		}
		
		// A special case here: If we have a context string, we look for the leading
		// word in it and if the character following it there is punctuation, then we
		// will not reorder the string. This is to avoid double-reordering something like
		// 'L'isola del tesoro into Isola del tesoro, L'
		if (StringUtil.isNotEmpty(context) && firstWord > 0) {
			// indexOf finds only the first occurrence of the leading word. Non-space punctuation
			// right after it in the context cancels the reordering.
			int leadingElision = context.indexOf(leadingWord);
			if (leadingElision >= 0) {
				int next = leadingElision + leadingWord.length();
				if (next < context.length()) {
					int ch = context.codePointAt(next);
					if (CharClassifier.isPunctuation(ch) && !isExcludedCodePoint(ch) &&
							!Character.isWhitespace(ch)) {
						firstWord = 0;
					}
				}
			}
		}

		// If we didn't choose to reorder the string, go ahead and exit
		if (firstWord <= 0) {
			return orig;
		}

		// Create a new string with the prefix word at the end
		StringBuilder sb = new StringBuilder();
		// The result is the rest plus ", " plus the article: with "The" on the list, "The Hobbit"
		// becomes "Hobbit, The".
		sb.append(orig.substring(firstWord).trim());
		sb.append(", ");
		sb.append(leadingWord);
		return sb.toString();
	}

	/**
	 * Add a prefix to the beginning of the string if it identifies this
	 * entity as being a different kind of entity than the others in the
	 * sort. Chinese strings get the Chinese prefix followed by their pinyin
	 * form, and Japanese strings may get the Japanese prefix.
	 *
	 * @param orig
	 *            the original string
	 * @return the string, with prefix if necessary
	 */
	protected String addSortPrefix(String orig) {
		// Only apply sort prefixing to Japanese and Chinese languages
		if (StringUtil.isNullOrEmpty(orig) || 
				(!LanguageTag.isPrefixMatch(language,"zh") && !LanguageTag.isPrefixMatch(language, "ja"))) {
			// Null and empty input pass through unchanged, as does every language other than zh
			// and ja.
			return orig;
		}
		
		// When keeping the original, strings that need no prefix are returned unchanged
		if (keepOriginal && CharClassifier.skipsSortPrefix(orig)) {
			return orig;
		}

		StringBuilder sb = new StringBuilder();
		if (LanguageTag.isPrefixMatch(language,"zh")) {
			// For this situation, we want to use the pinyin sort string
			sb.append(CHINESE_SORT_PREFIX);
			// Chinese output replaces the text with its pinyin form after the prefix, so
			// stripSortPrefix gives back pinyin, not the original.
			sb.append(HanPinyinConverter.toPinyinString(orig));
		}
		else if (LanguageTag.isPrefixMatch(language, "ja")) {
			// Japanese keeps the original text and gets the prefix only when needsJapanesePrefix
			// accepts it.
			if (CharClassifier.needsJapanesePrefix(orig)) {
				sb.append(JAPANESE_SORT_PREFIX);
			}
			sb.append(orig);
		}
		return sb.toString();
	}

	/** Strips the punctuation the format does not keep (stripPunctuation). */
	protected String normalizeText(String orig) {
		return stripPunctuation(orig);
	}

	/** The last step of formatting: the sort prefix where the language needs one. */
	protected String postProcess(String text) {
		return addSortPrefix(text);
	}

	/** The string without its trailing white space. */
	protected String trimTrailing(String s) {
		int end = s.length();
		while (end > 0 && Character.isWhitespace(s.charAt(end - 1))) {
			end--;
		}
		return s.substring(0, end);
	}

	/**
	 * Remove any leading Chinese or Japanese sorting prefix if present
	 * 
	 * @param orig the original string
	 * @return the string, possibly stripped of prefix
	 */
	public static String stripSortPrefix(String orig) {
		// orig must be non-null. At most one prefix is removed, and the Chinese prefix is checked
		// first.
		if (orig.startsWith(CHINESE_SORT_PREFIX)) {
			return orig.substring(CHINESE_SORT_PREFIX.length());
		}
		else if (orig.startsWith(JAPANESE_SORT_PREFIX)) {
			return orig.substring(JAPANESE_SORT_PREFIX.length());
		}
		return orig;
	}
}
