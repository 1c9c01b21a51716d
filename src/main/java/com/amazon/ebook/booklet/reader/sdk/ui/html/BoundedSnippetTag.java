package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.ArrayList;

/**
 * The bounded snippet tag applies the features of the SnippetTag but uses a
 * start position found from a start string. It also adds an end position
 * that is found from an end string.
 * 
 */
public class BoundedSnippetTag extends SnippetTag {
    private static final Log LOG = Log.getLogger("BoundedSnippetTag");
    
    private Position startPosition2;
    private Position endPosition;
    
    /** Tracks the last entry returned from the wrapped word iterator */
    private WordEntry lastEntry;

    /**
     * Default Ctor.
     */
    BoundedSnippetTag() {
        super();
    }

    /**
     * Inits both the BoundedSnippetTag variables and the SnippetTag variables
     * 
     * @param path the content path
     * @param textPositions the text positions
     * @param maxWords the word limit
     * @param rewind the rewind count
     * @param continuousMatch whether matches have to be continuous
     * @param startString the string marking the start position
     * @param endString the string marking the end position
     */
    public void init(String path, String[] textPositions,
            int maxWords, int rewind, boolean continuousMatch,
            String startString, String endString) {
        IOException ioEx = null;
        try {
            // getSdk returns a static field of BoundedSnippetTagFactory, not an sdk passed to this
            // tag.
            sdk = getSdk();
            super.init(path, textPositions,
                    maxWords, rewind, continuousMatch);
            
            // A null string leaves that bound null.
            if (startString != null) {
                startPosition2 = sdk.getContentSdk().getPositionFinder(
                        book).findPosition(
                        startString, book);    
            }
            
            if (endString != null) {
                endPosition = sdk.getContentSdk().getPositionFinder(
                        book).findPosition(
                        endString, book);
            }
            
        } catch (InvalidObjectException e) {
            // A lookup error is logged in finally and leaves any bound not yet found null.
            ioEx = e;
            return;
        } catch (IOException e) {
            ioEx = e;
            return;
        } finally {
            if (ioEx != null) {
                LOG.error("Failed to init bounded snippet", ioEx);
            }
        }
    }

    /**
     * Resets the tag if not currently active.
     */
    @Override
    void reset() {
        // Clears lastEntry and the base state only while no word iterator exists.
        if (this.wordIterator == null) {
            lastEntry = null;
            super.reset();
        }
    }
    
    public void configureBounded(String path, String[] textPositions, int maxWords, int rewind,
            boolean continuousMatch, String startString, String endString) {
        init(path, textPositions, maxWords, rewind, continuousMatch, startString, endString);
    }

    /** {@inheritDoc} */
    @Override
    public boolean hasNext() {
        // Without a word iterator (a bound was not found) there is nothing to produce.
        if (wordIterator == null) {
            return false;
        }
        if (positions != null) {
            // Explicit positions must lie within startPosition2..endPosition, else nothing is
            // produced.
            int startCompare = positions[0].compareTo(
                    this.startPosition2);
            int endCompare = positions[positions.length - 1].compareTo(
                    this.endPosition);
            if (startCompare < 0 || endCompare > 0) {
                return false;
            }    
        }
        
        // A negative wordLimit means no limit.
        boolean hasNext = (wordLimit < 0 || count < wordLimit) 
            && wordIterator.hasNext();
        
        /*
         * If there's no last entry then return the answer
         */
        if (lastEntry == null) {
            // No entry read yet, so the end bound is not checked.
            return hasNext;
        }

        /*
         * Determine if the last entry is past the end. On MOBI8 books one is
         * added to the compare.
         */
        int compare = positionOf(lastEntry).compareTo(this.endPosition);
        // For MOBI8 a compareTo result of -1 becomes 0, so iteration stops one step earlier.
        if (book.getBookType().equals(IBook.BookType.MOBI8)) {
            compare++;
        }

        if (compare < 0) {
            return hasNext;
        } else {
            return false;
        }
    }

    /**
     * Returns the position of the supplied entry.
     * 
     * @param entry the WordEntry to query its position
     * @return the entry's position of the supplied entry
     */
    private Position positionOf(WordEntry entry) {
        if (entry.endPosition != null) {
            return entry.endPosition;
        } else {
            return entry.startPosition;
        }
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isHighlighted(Object elementAttributes, Object val) {
        if (positions == null) {
            return false;
        }
        
        return super.isHighlighted(elementAttributes, val);
    }
    
    /** 
     * {@inheritDoc}
     * 
     * Start method. Resets the tag and opens a word iterator at the start
     * position.
     *
     */
    @Override
    public void start() {
        reset();
        elements = new ArrayList<Object>();
        // A bound that could not be found (its lookup failed in init) leaves no range to iterate.
        if (startPosition2 == null || endPosition == null) {
            return;
        }
        // Without explicit positions iteration opens at startPosition2; a startOffset of -1 means
        // 0.
        startPosition = (positions == null) 
            ? startPosition2 
            : positions[0];
        wordIterator = book.getWordIterator(this.startPosition,
                startOffset == -1 ? 0 : startOffset,
                wordLimit, true);
    }

    /** {@inheritDoc} */
    @Override
    public Object next() {
        if (lastEntry == null) {
            // The first call skips words before startPosition2, since the iterator can yield words
            // that start before it.
            lastEntry = findFirstEntry();
        } else {
            lastEntry = (WordEntry)super.next();
        }
        if (lastEntry == null) {
            // No word at or after startPosition2 ends iteration with an exception, not a null.
            throw new UnsupportedOperationException("Error in adjusting " +
                    "starting position of bounded snippet tag");
        }
        
        return lastEntry;
    }

    /**
     * Get the sdk
     * 
     * @return ReaderSDK 
     */
    @Override
    ReaderSDK getSdk() {
        return BoundedSnippetTagFactory.readerSdk;
    }
    
    /**
     * Finds the first entry within the range.
     * 
     * @return the first entry in the range, assuming this iterator is 
     *         initialized at the start position
     */
    private WordEntry findFirstEntry() {
        while (wordIterator.hasNext()) {
            WordEntry nextEntry = wordIterator.nextWord();
            if (nextEntry.startPosition.compareTo(this.startPosition2) >= 0) {
                // The first word counts toward wordLimit like any other.
                count++;
                addLeadingSpace(nextEntry);
                return nextEntry;
            }
        }
        
        return null;
    }
}
