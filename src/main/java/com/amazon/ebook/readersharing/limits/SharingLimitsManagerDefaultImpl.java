/*
 * Decides whether a selected passage may be shared, and records how much of a book has already
 * been shared. The constructor loads the running total from the book's persisted state.
 * isOverWordLimit splits the selection with ICU word breaks and counts the words, and
 * isOverRemainingLimit compares the selection's position span with the quota that is left. commit
 * adds the shared text length to the total and saves the state. Subclasses change only the ratio
 * and the word limit, through the two protected getters.
 */
package com.amazon.ebook.readersharing.limits;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.util.log.Log;
import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.lang.UCharacter.UnicodeBlock;
import com.ibm.icu.text.BreakIterator;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class SharingLimitsManagerDefaultImpl implements SharingLimitsManager {
	SharingLimitsManagerDefaultImpl(Book book, SharedText sharedText) {
		this.book = book;
		this.sharedText = sharedText;
		this.locale = new Locale(book.getMetadata().getLanguage(true));
		
		/* get the accumulated sharing char count from book state. */
		try {
			// A missing store and an unreadable sidecar both fall back to a total of zero, so the
			// full quota is available.
			this.limits = (SharingLimits) book.getState().getDataStore(
					SharingLimitsDataFactory.storeKey);
			if (this.limits == null) {
				if (Log.isDebugEnabled())
					LOG.debug("Creating new sharing limit in the state");
				this.limits = new SharingLimits(0);
			}
		} catch (InvalidSideCarFileException e) {
			this.limits = new SharingLimits(0);
		}
	}

	protected double getShareRatio() {
		return shareRatio;
	}
	
	/**
	 * Returns the quota in position units: the book's begin-to-end span times the ratio, floored.
	 * For a span of 250,005 and the default 0.1, this gives floor(25,000.5) = 25,000.
	 */
	protected int getAllowedCharCount() {
		double shareRatio;
		if (book.getMetadata().getClippingLimit() == 100) {
			// when clipping limit is 100 (meaning no clipping limit),
			// then set the ratio so that it does not reduce the maximum char
			// count.
			shareRatio = 1.0;
		} else {
			shareRatio = getShareRatio();
		}

		return (int) Math.floor((book.getEndPosition().getValue() - book
				.getBeginPosition().getValue())
				* shareRatio);
	}
	
	protected int getWordLimit() {
		return wordLimit;
	}
	
	/**
	 * Tests each UTF-16 char on its own against the CJK block set. A single matching char makes
	 * the whole segment count as CJK.
	 */
	protected boolean containsCjk(final CharSequence word) {
		for (int i = 0; i < word.length(); ++i) {
			final char ch = word.charAt(i);
			UCharacter.UnicodeBlock block = UCharacter.UnicodeBlock.of(ch);
			if (cjkBlockSet.contains(block))
				return true;
		}
		return false;
	}
	
	/**
	 * An empty sequence counts as blank.
	 */
	protected static boolean isBlank(final CharSequence input) {
		for (int i = 0; i < input.length(); ++i) {
			if (!Character.isWhitespace(input.charAt(i)))
				return false;
		}
		return true;
	}
	
	/**
	 * Returns the available quota value. The value is negative if the user
	 * is over quota.
	 * 
	 * @return the available quota
	 */
	protected int getAvailableQuota() {
		// For example, an allowed count of 25,000 and an accumulated 24,500 leave 500. Once the
		// accumulated total passes the allowed count, the result is negative.
		return getAllowedCharCount() - this.limits.accumulated;
	}
	
	/* (non-Javadoc)
	 * @see com.amazon.ebook.readersharing.limits.SharingLimitsManager#isOverWordLimit()
	 */
	@Override
	public boolean isOverWordLimit() {
		// Only EBOK books whose clipping limit is not 100 are checked. Every other book is
		// reported as within the word limit.
		if (!"EBOK".equals(book.getMetadata().getCdeType())) {
			// When CDE_type is not EBOK
			LOG.info("Not an EBook");
			return false;
		} else if (book.getMetadata().getClippingLimit() == 100) {
			LOG.info("No clipping limit");
			return false;
		} else {			
			LOG.info("Not a free book, check the sharing limit");
			
			final String text = sharedText.getText();
			
			// just segment the text on character boundary
			final BreakIterator charIterator = BreakIterator.getCharacterInstance(locale);
			charIterator.setText(text);
			
			// segment the text on word boundary
			final BreakIterator wordIterator = BreakIterator.getWordInstance(locale);
			wordIterator.setText(text);

			// Walks consecutive word boundaries. Each stretch between two boundaries is a
			// candidate word, and that includes punctuation and spaces.
			int start = wordIterator.first();
			int end = wordIterator.next();
			int wordLength = 0;
			while(end != BreakIterator.DONE) {
				final String word = text.substring(start, end);
				// Whitespace-only segments are skipped. A CJK segment adds one per char, and any
				// other non-blank segment, punctuation included, adds one. For "Hi, 世界" split as
				// "Hi", ",", " ", "世界", the count is 1 + 1 + 2 = 4.
				if (!isBlank(word)) {
					if (containsCjk(word)) {
						wordLength += word.length();
					} else {
						wordLength += 1;
					}
				}
				start = end;
				end = wordIterator.next();
			}
			
			// The test is strictly greater, so a count exactly at the limit is still allowed.
			if (wordLength > getWordLimit()) {
				return true;
			}
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.readersharing.limits.SharingLimitsManager#isOverRemainingLimit()
	 */
	@Override
	public boolean isOverRemainingLimit() {
		if ("EBOK".equals(book.getMetadata().getCdeType())) {
			// Compares the selection's position span, not its text length, with the quota. With
			// 500 left, a span of 501 is over and a span of 500 is not.
			return ((sharedText.getEnd().getValue() - sharedText.getStart().getValue()) > getAvailableQuota());
		} else {
			return false;
		}
	}
	
	@Override
	public void commit() {
		try {
			// The total grows by the text's char count. It is raised in memory before the state is
			// fetched, so it stays raised even if fetching or saving then fails.
			limits.accumulated += sharedText.getText().length();
			limits.setDirty(true);
			State bs = book.getState();
			bs.putDataStore(limits);
			bs.save();
			if (Log.isDebugEnabled())
				LOG.debug("Saved new sharing limit in the state");
		} catch (InvalidSideCarFileException e) {
			LOG.error("Failed to get the sharing limit state", e);
		} catch (IOException e) {
			LOG.error("Failed to save the sharing limit state", e);
		}
	}
	
	private static final Log LOG = Log.getLogger("SharingLimitsManagerDefaultImpl");

	protected final Locale locale;
	protected final SharedText sharedText;
	protected final Book book;
	protected SharingLimits limits;

	/**
	 * The default quota is a tenth of the book's position span. Subclasses override getShareRatio
	 * rather than reading this field.
	 */
	private static final double shareRatio = 0.1;
	private static final int wordLimit = 600;

	private static final UnicodeBlock[] cjkBlocks = {
			UnicodeBlock.IDEOGRAPHIC_DESCRIPTION_CHARACTERS,
			UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
			UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS,
			UnicodeBlock.CJK_COMPATIBILITY,
			UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
			UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
			UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
			UnicodeBlock.CJK_COMPATIBILITY_FORMS,
			UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B,
			UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT, };
	/**
	 * Holds the block list as a set for the per-char lookup in containsCjk.
	 */
	private static final Set cjkBlockSet = new HashSet(Arrays.asList(cjkBlocks));
}
