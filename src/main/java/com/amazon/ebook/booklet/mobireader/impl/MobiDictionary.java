package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryController;
import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.dict.DictionaryLookupFormat;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.LookupMatcher;
import com.amazon.ebook.util.text.StringUtil;
import com.mobipocket.common.library.reader.BookItem;
import com.mobipocket.common.library.reader.IndexItem;
import com.mobipocket.common.library.reader.NoDictionaryException;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

public class MobiDictionary implements Dictionary {
	private static final Log LOG = Log.getLog("MobiDictionary");
	private MobiDictionaryController controller;
	private BookItem bookItem;
	private String language;
	private String secondaryLanguage;
	private int sourceLanguageId;
	private int targetLanguageId;
    private static final LogMessage NO_DICTIONARY_MESSAGE = new LogMessage("NoDictionaryDuringLookup", new String[]{"lang"});
    private static final LookupMatcher japaneseMatcher = new LookupMatcher("ja");
    
	public MobiDictionary(MobiDictionaryController controller, BookItem bookItem) {
		this.controller = controller;
		this.bookItem = bookItem;
		int pages = controller.getTotalPages(bookItem);
		
		/* Both language ids are packed into one integer: the target language in
		 * the low byte, the source language in the bits above it
		 */
		targetLanguageId = (0xFF & pages);
		// For example, pages = 0x0A05 gives a target id of 0x05 and a source id of 0x0A. The
		// unsigned shift keeps the source id non-negative for any value.
		sourceLanguageId = (pages >>> 8);
		this.language = LanguageTag.getTagForLcid(sourceLanguageId);
		this.secondaryLanguage = LanguageTag.getTagForLcid(targetLanguageId);
		
		LOG.info("dictionary language " + sourceLanguageId + " " + targetLanguageId);
	}
	
	@Override
	public String getLanguage() {
		return this.language;
	}

	public String getSecondaryLanguage() {
		return this.secondaryLanguage;
	}

	/**
	 * Looks up a word and returns the best matching entries first.
	 */
	public synchronized List lookupWord(String word, String language) {
	    
		 Profiler perf = new Profiler(" mobi lookup word ");
		 try { 
			 perf.dump(" start ");
			 // Formatting uses the locale of the requested language, not that of the dictionary.
			 String formattedWord = DictionaryLookupFormat.getInstance(LanguageTag.toLocale(language)).format(word);
			 
			 // An empty formatted word leaves nothing to look up, so an empty list is returned
			 // before any index query.
			 if (StringUtil.isEmpty(formattedWord)) {
			    	if(Log.isDebugEnabled()) {
			    		LOG.debug("formatted word after lookup was empty");
			    	}
			    return Collections.EMPTY_LIST;
			 }
		
			/*
			 * If we are japanese, always try a raw lookup first - if we get positive
			 * results return them.  If not, carry on with the formatted word.
			 */
			if(StringUtil.isNotEmpty(this.japaneseMatcher.match(language))) {
				List results = this.queryIndex(word, language);
				if(results != null && !results.isEmpty()) {
					return this.rankResults(results, word, language);
				}
			}
			
			
			List indexItems = this.queryIndex(formattedWord, language);
			if (indexItems == null || indexItems.isEmpty()) {
			    if(Log.isDebugEnabled()) {
			    	LOG.debug("lookupWord no items returned");
			    }
			    return Collections.EMPTY_LIST;
			} 
			return this.rankResults(indexItems, formattedWord, language);
		} finally { 
			perf.dump(" done ");
		}
	}

	public String getDisplayName() {
		return bookItem.getTitle();
	}

	public String getIdentifier() {
		return bookItem.getIdentifier();
	}
	
	public String getASIN() {
		return this.bookItem.getAsin();
	}

	public boolean supportsLookup() {
		return true;
	}
	   	    
    public String getDictionaryName() {
	return controller.createBookInfo(bookItem).getTitle();
    }
    
	private List rankResults(List results, String word, String language) {
		// Titles are collected in result order, so the chosen index refers to the same item in
		// results.
		String[] matches =  new String[results.size()];
		for(int i = 0; i < results.size(); i++) {
			IndexItem item = (IndexItem)results.get(i);
		    matches[i] = item.getTitle();
		}
		int bestMatchIndex = findBestMatchIndex(matches, word, language);
		// collectMatches returns early for an empty word or list, which are the only cases where
		// findBestMatchIndex gives -1. That -1 is therefore never used as a list index.
		return controller.createResults(this, bookItem, collectMatches(results, word, bestMatchIndex, language));
	}
	
	private List queryIndex(String word, String language) {
		//Return null for an empty word or when no dictionary is available
		if(StringUtil.isEmpty(word)) {
			return null;
		}
		IndexItem[] result = null;
		try {
			// The lookup always uses the dictionary's source language id; the language argument
			// appears only in the log message.
			result = controller.findIndexItems(word, this.sourceLanguageId, bookItem);
			
		} catch (NoDictionaryException e) {
		    LOG.log(NO_DICTIONARY_MESSAGE, new String[]{language}, null );
		    return null;
		}
		return Arrays.asList(result);
	}
	
	/**
	 * Selects the title that best matches the word: an exact match first, then a
	 * match under the collator, then the longest title (without a trailing ellipsis)
	 * that the word starts with, then a title that starts with the word.
	 * Returns 0 if nothing matches and -1 for an empty word or no titles.
	 */

	@SuppressWarnings("unchecked")
	 static int findBestMatchIndex(String[] titlesArray, String word, String language) {
		if(StringUtil.isEmpty(word) || titlesArray == null || titlesArray.length == 0) {
			return -1;
		}
		// A single title is taken as the best match without comparison, even when it differs from
		// the word.
		if( titlesArray.length == 1 ) {
			return 0;
		}
		// A null language is treated as empty before the locale lookup.
		if(language == null) {
			language = "";
		}

		// see if there is an exact match - the simple implementation
		for( int i=0; i < titlesArray.length; i++) {
			String title = titlesArray[i];
		    if( (title != null) && title.equals(word)) {
		    	return i;
		    }
		}
		// get the locale
		Locale locale = LanguageTag.toLocale(language);

		// grab the resource bundle or die trying
		ResourceBundle roBundle = ResourceBundleUtil.getBundle("com.amazon.ebook.booklet.mobireader.impl.resources.BestDefinitionHeuristicResourcesDNT", locale);

		// get the collator for our locale & strength
		Collator collator = Collator.getInstance(locale);
		// The bundle's strength decides which differences, such as case or accents, the collator
		// ignores in the passes below.
		collator.setStrength((Integer) roBundle.getObject("comparison.strength"));
		CollationKey collationKey = collator.getCollationKey(word);

		// see if there is one that matches exactly
		for( int i=0; i < titlesArray.length; i++) {
			String title = titlesArray[i];
		    if( (title != null) && (collationKey.compareTo(collator.getCollationKey(title)) == 0)) {
		    	return i;
		    }
		}
	
		// find the longest title that the word starts with, ignoring a trailing ellipsis
		int bestTitleIndexAtEllipsis = -1;
		int bestTitleLengthAtEllipsis = 0;
		int wordLength = word.length();
		String ellipsis = roBundle.getString("ending.ellipsis");

		for( int i=0; i < titlesArray.length; i++ ) {
			String title = titlesArray[i];
		    if( title == null ) {
		    	continue;
		    }
		    // A title ending in the bundle's ellipsis is compared without it, so a shortened
		    // headword can still match as a prefix.
		    if( ellipsis != null && title.endsWith(ellipsis)) {
		    	title = title.substring(0, (title.length() - ellipsis.length()));
		    }
		    int titleLength = title.length();
		    
		    // only titles shorter than the word can be its prefix
		    if( wordLength > titleLength) {
		    	String subString = word.substring(0, titleLength);
		    	if( collator.compare(title,subString) != 0) {
		    		continue;
		    	}
		    }
		    else {
		    	continue;
		    }
		    // The strict comparison keeps the earliest title when lengths tie.
		    if( titleLength > bestTitleLengthAtEllipsis ) {
		    	bestTitleLengthAtEllipsis = titleLength;
		    	bestTitleIndexAtEllipsis = i;
		    }
		}
		if( bestTitleIndexAtEllipsis >= 0) {
			return bestTitleIndexAtEllipsis;
		}

		// get the best title otherwise
		for( int i=0; i < titlesArray.length; i++ ) {
			String title = titlesArray[i];
		    if( title != null  && (title.length() > wordLength)) {
		    	// This is the reverse case: for the word "run", the first title such as "running"
		    	// whose start matches is chosen.
		    	if( collationKey.compareTo(collator.getCollationKey(title.substring(0, wordLength))) == 0) {
		    		return i;
		    	}
		    }
		}

		// no best title was found, so just return 0
		return 0;
	
	}

	/**
	 * Collects the best match followed by the other matching items, without duplicates.
	 */
	@SuppressWarnings("unchecked")
	private List collectMatches(List indexItems, String word, int bestMatchIndex, String language) {
		if(StringUtil.isEmpty(word) || indexItems == null || indexItems.isEmpty()) {
			return Collections.EMPTY_LIST;
		}
		if(language == null) {
			language = "";
		}
		// LinkedHashSet keeps insertion order and drops items already added, so the best match
		// stays first and each item appears once.
		Set bestMatches = new LinkedHashSet();
		bestMatches.add(indexItems.get(bestMatchIndex));

		//next get any thing that matches exactly
	    for (int i = 0; i < indexItems.size(); ++i) {
	      IndexItem item = (IndexItem) indexItems.get(i);
	      String title = item.getTitle();
	      if (title != null &&  title.equals(word)) {
	    	  bestMatches.add(indexItems.get(i));
	      }
	    }
	    
		//next get any thing the index reports with match type 2
	    for (int i = 0; i < indexItems.size(); ++i) {
	      if (((IndexItem) indexItems.get(i)).getMatchType() == 2) {
	    	  bestMatches.add(indexItems.get(i));
	      }
	    }

	    Locale locale = LanguageTag.toLocale(language);

		// grab the resource bundle or die trying
		ResourceBundle roBundle = ResourceBundleUtil.getBundle("com.amazon.ebook.booklet.mobireader.impl.resources.BestDefinitionHeuristicResourcesDNT", locale);

		// get the collator for our locale & strength
		Collator collator = Collator.getInstance(locale);
		collator.setStrength((Integer) roBundle.getObject("comparison.strength"));
		CollationKey collationKey = collator.getCollationKey(word);

	    //next get any thing that is a close match
	    for (int i = 0; i < indexItems.size(); ++i) {
	    	// The last pass adds titles equal to the word under the collator.
	    	String title = ((IndexItem) indexItems.get(i)).getTitle();
	    	if( (title != null) && (collationKey.compareTo(collator.getCollationKey(title)) == 0)) {
	    		bestMatches.add(indexItems.get(i));
	      }
	    }

		return new ArrayList(bestMatches);

	    
	    
	}

	public Position createPosition(Book book, DictionaryPosition pos) {
		return new MobiPosition(pos.intValue(), book);
	}

	public Position createPosition(DictionaryPosition pos) {
		try {
			// A book that cannot be found yields null instead of a BookException.
			return createPosition(this.controller.getReaderSdk().getBookManager().getBook(this.bookItem.getIdentifier()), pos);
		} catch(BookException e) {
		    return null;
		}
	}

	@Override
	public DictionaryController getController() {
		return controller;
	}
	
	public BookItem getBookItem() {
		return this.bookItem;
	}

	public synchronized void release() {
	}



	// Dictionary's members under this dictionary's names (YJDictionary is joined the same way): the
	// language code is the source language, the "country code" the target (secondary) language.
	public List lookup(String searchTerm, String locale) { return lookupWord(searchTerm, locale); }
	public String getLanguageCode() { return getLanguage(); }
	public String getCountryCode() { return getSecondaryLanguage(); }
	/** The book item carries no version. */
	public String getVersion() { return null; }
	public String getFileName() { return getIdentifier(); }
	public boolean isDownloaded() { return supportsLookup(); }
	public Position toPosition(DictionaryPosition dictionaryPosition) { return createPosition(dictionaryPosition); }
	public Position toBookPosition(Book book, DictionaryPosition dictionaryPosition) { return createPosition(book, dictionaryPosition); }
	public void clearCache() { release(); }
}
