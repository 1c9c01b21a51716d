package com.amazon.ebook.booklet.search.sdk;

import com.amazon.ebook.util.text.LanguageDetector;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Iterator;

/**
 * Base class for providing book contents and associated delegates for indexing or searching.
 */
public class BookContext {

    /** For tool version control. */
	static final String REVISION = "$LastChangedRevision: 48204 $";

    /** By default, index (and locale messages) start at position zero. */
    protected final static int START = 0;
    
    /** Maximum words used to determine locale. */
    protected final static int MAX_WORDS = 1500;
    
    /**
     * A book id containing ".LanguageTag.en." yields locale "en". The tag must be at least two
     * characters and followed by a period.
     */
    private static final String LANGUAGE_TAG_MARKER = ".LanguageTag.";

    private String bookId;
    
    /** Book Language, if available */
    protected String language;
    
    /** Indexing aborted, if true. */
    protected boolean aborted = false;
    
    /** Lazy instance derived locale string. */
    private String locale = null;   
    
    public BookContext(String bookId) {
        this.bookId = bookId;
    }  
    
    /**
     * Gets the locale from a cache or auto-detects it if unknown.
     * 
     * @return  The current language code string for the book.
     */
    public final String getLocale() {

        // A null result from detection is not cached, so every call retries the path parsing and
        // the detection.
        if(locale == null) {

            // get it from file path first now
            int pos;
            if((pos = bookId.indexOf(LANGUAGE_TAG_MARKER)) >= 0) {
                // .LanguageTag. followed by string up to next period
                pos += LANGUAGE_TAG_MARKER.length();
                int end = bookId.indexOf('.', pos);
                // end > pos + 1 rejects one-character tags and tags with no closing period.
                if(end > (pos + 1)) {
                    locale = bookId.substring(pos, end);
                }
            }

            // we don't have it already so detect it now
            if (locale == null) {
                locale = detectLocale();
            }
            
        }

        return locale;
        
    }
    
    /** 
     * Gets the current locale from any number of sources, in this order: 
     *      1. current in-memory value.
     *      2. previously saved value in master index.
     *      3. instance auto-detection.
     * 
     * @return  The current locale string or null.   
     */
    public final String resolveLocale(MasterIndex index) {
    	
    	// A value saved in the master index takes precedence over path parsing and detection, but
    	// only while nothing is cached in memory.
    	if (locale == null && index != null) {    		
    		locale = index.getLanguageTag(getBookId());
    	}
    	
    	return getLocale();
    	
    }
    
    /**
     * An identifier for the current book.
     */
    public String getBookId() { 
        return bookId; 
    }
    
    /** Gets the book GUID, if known. */
    public String getGuid() { 
        return null;
    }

    /** Marks indexing as aborted. */
    public void abort() {
        aborted = true;
    }
    
    /** Returns true if indexing was aborted. */
    public boolean isAborted() {
        return aborted;
    }

    /** Gets an empty iterator over words in the book. */
    public Iterator iterateWords(int startPosition) {
        return Collections.EMPTY_LIST.iterator();
    }
    
    /** Gets an iterator over words in the book starting at the first position. */
    public Iterator iterator() {
        return iterateWords(START);
    }
    
    /** Closes word iterator if still open. */
    public void closeWordIterator() {}

    /** Gets the search boundary positions; none by default. */
    public IntList getBoundaryPositions() {
        return new IntList(START);
    }

    /** Opens a writer for the positions file. */
    public PositionIndex openPositionsWriter(String filename, 
            int minPosition) throws IOException {
        return new PositionIndex(filename, minPosition);        
    }

    /** Overridden to release any native book or renderer handles. */
    public void release() {} 

    /** Extracts a locale limited number of words to determine the locale. */
    public String detectLocale() {
        String code = null;

        try {
            // Detection by sampling words happens only when the document declares no language and
            // indexing was not aborted.
            if ((code = getContentLanguage2()) == null && !isAborted()) {
            
                Iterator wordIterator = iterateWordRange(0, MAX_WORDS);
                StringWriter out = new StringWriter();
                
                try {
                    // At most the first 1500 words, separated by spaces, form the sample.
                    for (int i = 0; i < MAX_WORDS && wordIterator.hasNext(); i++) {                
                        String word = ((SearchIndexer.WordEntry) wordIterator.next()).getWord();
                        if (i >= 0) {
                            out.write(word);
                            out.write(" "); // word composition
                        }                
                    }
                } finally {
                    // Releases the word iterator even if reading fails partway.
                    closeWordIterator();
                }
                
                if (out.getBuffer().length() > 0) {
                    code = extractLanguage(out.toString());
                }
            }
            
        } catch (Exception e) {
            SearchIndexer.logIndexingError("Exception getting locale: ", e);
        }
        
        SearchIndexer.logEventWithArgs(SearchIndexer.Messages.TITLE_LANGUAGE, 
            new String[] { "title language is " + code });
            
        return code;

    }
    
    /**
     * Overridden by subclass to extract language from the page model
     * if it is defined in the document.  Doc type specific.
     */
    protected String getContentLanguage2() {
        return null;
    }
    
    /**
     * Overridden by subclass.  Doc type specific.
     */
    protected Iterator iterateWordRange(int start, int end) {
        return iterateWords(start);
    }
    
    /** Detects the language of the given sample text. */
    protected static String extractLanguage(String sampleText) {

        if (null == sampleText) {
            return "valueForNullInput";
        }

        LanguageDetector formatter = LanguageDetector.getInstance();

        formatter.analyze(new StringReader(sampleText));
        
        Object[] languageCodes = formatter.getResults();
         
        // Only the first, best-ranked detector result is used, and only the text after its first
        // space is kept. A result without a space is returned whole, since indexOf gives -1.
        String rawString =  languageCodes[0].toString();
        
        String languageCode;
        
        int startPos = rawString.indexOf(' ');
        
        languageCode = rawString.substring(startPos + 1);
        
        return languageCode;
    }

    
}
