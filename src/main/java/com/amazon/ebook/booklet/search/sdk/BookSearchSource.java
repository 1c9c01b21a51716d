/*
 * Feeds a book's words and table-of-contents boundaries to the indexer, with subclasses supplying
 * the document and font source. The renderer, book item and page model are each built on first use
 * and then cached for the life of the instance. Words are passed from producer to consumer: the
 * renderer calls a WordListener on its own thread, which puts WordEntry objects into a bounded
 * queue, while MobiWordIterator's hasNext and next peek and take from that queue on the caller's
 * thread. In the queue, a null entry marks the end of the words and an Exception marks an iterator
 * that failed to start. An invalid-PID error marks the context aborted instead of failing, except
 * in command-line mode.
 */
package com.amazon.ebook.booklet.search.sdk;

import com.amazon.ebook.util.text.LanguageCodes;
import com.amazon.framework.fonts.FontSource;
import com.amazon.framework.graphics.Font;
import com.amazon.framework.graphics.FontFactory;
import com.amazon.framework.graphics.Image;
import com.amazon.framework.graphics.ImageBuffer;
import com.amazon.framework.graphics.ImageFactory;
import com.amazon.framework.graphics.ImageInfo;
import com.mobipocket.common.document.MobiDocument;
import com.mobipocket.common.library.reader.BookItem;
import com.mobipocket.common.library.reader.InvalidBookException;
import com.mobipocket.common.library.reader.PageModel;
import com.mobipocket.common.library.reader.Renderer;
import com.mobipocket.common.library.reader.RendererLoader;
import com.mobipocket.common.library.reader.TableOfContents;
import com.mobipocket.common.library.reader.TocEntry;
import com.mobipocket.common.library.reader.Word;
import com.mobipocket.common.library.reader.WordListener;
import com.mobipocket.common.library.reader.words.WordIteratorHandle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Populates search index from a Mobi book file.
 */
public abstract class BookSearchSource extends BookContext {

    // maximum amount of queued words after which the word-getter thread will 
    // block waiting for the word-reader thread to catch up
    private static final int MAX_QUEUED_WORDS = 200;

    // how long to wait for words from Mobi
    private static final long WORD_TIMEOUT_MS = 30000;

    /**
     * Holds the iterator last returned by iterateWords, so that closeWordIterator can release its
     * native handle.
     */
    MobiWordIterator wordIterator = null;
    /**
     * The renderer, book item and page model below are filled by their getters on first use and
     * are never cleared.
     */
    private Renderer rendererCache;
    private BookItem bookItem;
    private PageModel bookSession;

    /**
     * Constructor.
     *
     * @param bookId the item GUID.
     */
    public BookSearchSource(String bookId) {
        super(bookId);
    }

    /** Gets the GUID of the book item. */
    public String getGuid() {
        // getBookItem returns null for an invalid book, so this call then throws a
        // NullPointerException.
        return getBookItem().getGUID();
    }    

    /** Gets an iterator over all words in the book. */
    public Iterator iterateWords(int firstPosition) {
        // Closing the previous iterator first frees its native handle before another one is
        // created; -1 is passed as the end position.
        closeWordIterator();
        return wordIterator = new MobiWordIterator(firstPosition, -1);
    }
 
    /** 
     * Extracts the content language.
     *
     */
    protected String getContentLanguage2() {

        try {
            // An empty or null normalized code both become null, which lets
            // BookContext.detectLocale fall back to sampling words.
            String languageCode = LanguageCodes.normalize(getPageModel().getContentLanguage());
            if(languageCode != null && languageCode.length() > 0) {
                return languageCode;
            } else {
                return null;
            }

        } catch (RuntimeException e) {

            // If any exception in the cause chain carries the INVALID_PID message, the context is
            // aborted and null is returned; detectLocale checks isAborted and then skips word
            // sampling.
            if (!SearchIndexer.isCommandLineMode() && isInvalidBookError(e)) {
                SearchIndexer.logEventWithArgs(SearchIndexer.Messages.INVALID_PID,
                    new String[] { SearchUtil.obscureText(getBookId()) });
                abort();
                return null;
            }

            // In command-line mode, or for any other error, the exception propagates to the
            // caller.
            throw(e);
        }
    }

    /** Gets an iterator over words in the specified position range. */
    protected Iterator iterateWordRange(int start, int end) {
        // Unlike iterateWords, this iterator is not stored in wordIterator.
        return  new MobiWordIterator(start, end);
    }

    /** Closes the current word iterator, if any. */
    public void closeWordIterator() {
        // Clearing the field makes repeated calls harmless.
        if (wordIterator != null) {
            wordIterator.close();
            wordIterator = null;
        }
    }

    /** Iterates words in a Mobi book. */
    private class MobiWordIterator implements Iterator {

        /**
         * Holds at most MAX_QUEUED_WORDS entries: a WordEntry for each word, null after the last
         * word, or the exception that stopped the iterator from starting.
         */
        BoundedQueue words = new BoundedQueue(MAX_QUEUED_WORDS);
        /**
         * The renderer thread that delivered the first word; it stays null until then, and hasNext
         * uses it to decide whether retrying is worthwhile.
         */
        Thread thread = null;
        /**
         * Set on the renderer thread when an abort or failure occurs; isCancelled reports it to
         * the renderer, and hasNext and next throw once it is set.
         */
        boolean aborted = false;     
        WordIteratorHandle handle = null;

        public MobiWordIterator(int firstPosition, int endPosition) {

            try {
                // The font factory passed here builds DummyFont objects with fixed metrics, and
                // words are reported between firstPosition and endPosition.
                handle = getRenderer().createWordIterator(-925734284,
                        new WordListener() {
                            // Counts the words delivered; the total is logged when iteration
                            // finishes.
                            int wordCount = 0;

                            public void onFinished(boolean isPartial) {
                                try {
                                    // The null end marker makes the consumer's hasNext return
                                    // false once it reaches it.
                                    words.put(null, WORD_TIMEOUT_MS);
                                    SearchIndexer.logEventWithArgs(SearchIndexer.Messages.WORDS_ITERATED, 
                                        new String[] { String.valueOf(wordCount) });
                                } catch(Exception e) {
                                    // Errors are logged only when the helper reports the system
                                    // busy; NoOpResponsiveness always does.
                                    if (SearchIndexer.getResponsivenessHelper().isSystemBusy()) {
                                        SearchIndexer.logIndexingError("Error in Mobi word iteration thread.", e);
                                    }
                                }
                            }
                            
                            public void onPosition(int position) {
                            }

                            public boolean isCancelled() {
                                return aborted;
                            }

                            public void onProgress(int current, int total) {
                            }

                            public void onWord(Word word) {
                                try {
                                    // The first callback records the producer thread and drops its
                                    // priority to 1, which is Thread.MIN_PRIORITY, so that word
                                    // extraction competes less for the CPU.
                                    if (thread == null) {
                                        // cache the actual mobi thread reference
                                        thread = Thread.currentThread();
                                        thread.setPriority(1);
                                    }

                                    // The put waits up to WORD_TIMEOUT_MS; if it fails, the
                                    // Throwable handler below marks the iterator aborted.
                                    words.put(new SearchIndexer.WordEntry(word.getPosition(), word.getText()), WORD_TIMEOUT_MS);
                                    ++wordCount;

                                    // check for abort, but only every 50 words
                                    if (wordCount % 50 == 0) {
                                        SearchIndexer.getResponsivenessHelper().checkForAbort();
                                    }
                                    
                                } catch (SearchIndexer.AbortIndexing e) {
                                    SearchIndexer.logError("Aborting Mobi word iteration thread.", e);
                                    // An abort is not rethrown; the flag alone makes the
                                    // consumer's next hasNext or next call throw.
                                    aborted = true;
                                } catch (Throwable e) {
                                    if (SearchIndexer.getResponsivenessHelper().isSystemBusy()) {
                                        SearchIndexer.logIndexingError("Error in Mobi word iteration thread.", e);
                                    }
                                    aborted = true;
                                    // Any other failure marks the iterator aborted and is
                                    // rethrown, wrapped, on the renderer thread.
                                    throw new RuntimeException(e);
                                } 
                            }

                        }, firstPosition, endPosition, getBookItem(), getFontSource(), 
                        new DummyFontFactory(), 250, 350);

            } catch(InvalidBookException e) {
                // Handles an invalid PID the same way getContentLanguage2 does.
                if (!SearchIndexer.isCommandLineMode() && isInvalidBookError(e)) {   
                    SearchIndexer.logEventWithArgs(SearchIndexer.Messages.INVALID_PID, 
                        new String[] { SearchUtil.obscureText(getBookId()) });
                    abort();
                } else {
                    SearchIndexer.logIndexingError("Error starting Mobi word iterator.", e);
                }
                try {
                    // The exception is queued so that hasNext sees it; because no word arrived,
                    // thread is still null, so no retry happens and hasNext throws instead of
                    // waiting for words that will never come.
                    words.put(e, WORD_TIMEOUT_MS);
                } catch(Exception e2) {
                    // If even the put fails, construction itself fails.
                    throw new RuntimeException(e2);
                }

            }
        }

        protected void finalize() throws Throwable {
            // Releases the native handle if the owner never called close.
            close();
            super.finalize();
        }

        /** Frees native mobi renderer handle. */
        void close() {
            // Clearing the handle makes close idempotent.
            if (handle != null) {
                handle.release();
                handle = null;
            }
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }

        public boolean hasNext() {

            if (aborted) {
                throw new RuntimeException("Unknown error in Mobi word iterator");
            }

            // If reading fails, keep retrying while the Mobi word
            // iteration thread is still alive.

            Object result = null;
            try {
                // peek waits up to 1000 ms and does not remove the entry, so the take in next
                // returns this same entry.
                result = words.peek(1000L);
                if (result instanceof Exception) {
                    // A queued startup exception is rethrown so that it is handled the same way as
                    // a failed peek.
                    throw (Exception) result;
                }
            } catch(Exception e) {
                int retry = 0;

                Thread thread2 = thread;
                // Retries up to 60 more one-second peeks, about a minute in all, but only while a
                // producer thread was ever recorded and is still alive.
                while(thread2 != null && thread.isAlive() && retry < 60) {
                    try {
                        return words.peek(1000L) != null;
                    } catch(Exception e2) {
                        retry++;
                        thread2 = thread;
                    }
                }

                // Gives up when no producer thread is running or all retries have failed.
                throw new RuntimeException("Unknown error in Mobi word iterator");
            }
            // A null entry is the end marker put there by onFinished.
            return result != null;
        }

        public Object next() {

            if (aborted) {
                throw new RuntimeException("Unknown error in Mobi word iterator");
            }

            try {
                // Waits up to WORD_TIMEOUT_MS for the next WordEntry; failures are wrapped in a
                // RuntimeException.
                return words.take(WORD_TIMEOUT_MS);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    }

    /** Gets the (cached) renderer for the Mobi document. */
    public Renderer getRenderer() {
        // Built once from getMobiDocument and shared by every word iterator this instance creates.
        if (rendererCache == null) {
            rendererCache = new RendererLoader(
                    getMobiDocument()).renderer;
        }
        return rendererCache;
    }

    /** Gets the (cached) book item, or null if the book is invalid. */
    public BookItem getBookItem() {
        // On InvalidBookException the error is logged, the cache stays empty and null is returned,
        // so the next call tries again; a NullPointerException is logged and rethrown.
        if(bookItem == null) {
            try {
                bookItem = new BookItem(getBookId(), getMobiDocument());
            } catch (NullPointerException e) {
                SearchIndexer.logIndexingError(
                        "NullPointerException getting book item for " + getBookId(), e);
                throw e;
            } catch (InvalidBookException e) {
                SearchIndexer.logIndexingError(
                        "InvalidBookException getting book item for " + getBookId(), e);
                return null;
            }
        }
        return bookItem;
    }

    /** Gets the (cached) page model with the book opened. */
    public PageModel getPageModel() {
        if(bookSession == null) {

            // Uses placeholder font and image factories; the image factory returns null for every
            // image, and the four trailing arguments are null.
            bookSession = PageModel.create(
                    getMobiDocument(),
                    new DummyFontFactory(), 
                    new DummyImageFactory(),
                    getFontSource(),
                    null, null, null, null); 
            // Gives the page model a fixed 600x800 viewport.
            bookSession.viewport.setSize(600, 800);
            try {
                // A failed open is wrapped in a RuntimeException; getContentLanguage2 then looks
                // for the invalid-PID message through the cause chain.
                bookSession.open(getBookItem(), true);
            } catch (InvalidBookException e) {
                throw new RuntimeException(e);
            }
        }
        return bookSession;
    }

    /** Gets an IntList of TOC positions, if any, in the book. */
    public IntList getBoundaryPositions() {

        IntList boundaries = new IntList();

        TableOfContents toc = getPageModel().getTableOfContents();

        // Without a TOC the list is empty; an IOException partway through keeps the positions
        // collected so far.
        if(toc != null) {
            try {
                TocEntry item = toc.getFirst();
                while(item != null) {
                    boundaries.append(item.getStartPosition());
                    item = toc.getNext(item);
                }
            } catch(IOException e) {
                SearchIndexer.logError("Error getting Mobi Table of Contents for indexing.", e);
            }
        }

        // sort, then remove duplicates in place
        boundaries.sort();   
        // Because i does not advance after a removal, the element shifted into slot i is compared
        // again; e.g. [5,5,5,9] becomes [5,5,9], then [5,9], and the loop stops at i=2.
        for (int i = 1; i < boundaries.size(); ) {
            if (boundaries.get(i - 1) == boundaries.get(i)) {
                boundaries.remove(i);                
            } else {
                i++;
            }
        }

        return boundaries;
    }
    
    /**
     * Walks the cause chain recursively and returns true as soon as any throwable's message equals
     * INVALID_PID; reaching a null cause returns false.
     */
    private boolean isInvalidBookError(Throwable e) {
    	
    	if (e == null) {
    		return false;
    	}

    	if (InvalidBookException.INVALID_PID.equals(e.getMessage())) {
    		return true;
    	}

    	return isInvalidBookError(e.getCause());
    	
    }
    
    /** Gets the font source for the current book. */
    public abstract FontSource getFontSource();

    /** Gets the Mobi document. */
    public abstract MobiDocument getMobiDocument();

    /** A simple (dummy) implementation of FontFactory. */
    public static class DummyFontFactory implements FontFactory {

        /**
         * Offers only the "Serif" family, and createFont ignores its arguments; the default size
         * of 64 matches DummyFont.DEFAULT_SIZE.
         */
        public String getDefaultFamily() { return "Serif"; }

        public String[] getFamilyNames() {
            String[] names = { "Serif" };
            return names;
        }

        public Font createFont(String name, int size, boolean bold, boolean italic, boolean monospaced) {
            return new DummyFont();
        }

        public String getFallbackFamily() { return "Serif"; }

        public int getDefaultSize() { return 64; }

    }

    /** A simple (dummy) implementation of Font. */
    private static class DummyFont implements Font {

        /**
         * Metrics are fixed: ascent 51, descent 12 and height 76 at size 64.
         */
        final static int DEFAULT_SIZE = 64;

        public int charsWidth(char[] ch, int offset, int length) 
                throws IllegalArgumentException {

            // A zero length returns 0 before any checks, even when ch is null.
            if(length == 0) {
                return 0;
            }

            // Only a negative length throws; every other bad range is logged and a width is still
            // returned, e.g. offset 3, length 5 and ch.length 6 log a detail and return 160.
            if (ch == null || length < 0 || offset >= ch.length
                    || (offset + length) > ch.length) {

                List details = new ArrayList();

                boolean specificLengthError = false;

                if (ch == null) details.add("ch is null");
                if (length < 0) {
                    specificLengthError = true;
                    details.add("length is " + length);
                }

                if (ch != null) {                    
                    if (offset >= ch.length) {
                        details.add("offset is " + offset 
                                + " and ch.length is " + ch.length);        
                    }
                    if ((offset + length) > ch.length) {
                        details.add("offset is " + offset 
                                + ", length is " + length
                                + ", and ch.length is " + ch.length);       
                    }
                }

                Throwable throwable = new IllegalArgumentException(
                        SearchUtil.join(details.toArray(), "; "));

                if (specificLengthError) {
                    throw (IllegalArgumentException) throwable;
                } else {
                    SearchIndexer.logError("Mobi passed a bad value, but we don't use it.", throwable);
                }
            }

            // fake it
            return (length * DEFAULT_SIZE) / 2;  
        }

        public int getAverageCharWidth() { return 32; }

        public int getAscent() { return DEFAULT_SIZE - 13; }

        public int getHeight() { return DEFAULT_SIZE + 12; }

        public int getDescent() { return 12; }

        public int getSize() { return DEFAULT_SIZE; }

        public boolean isBold() { return false; }

        public boolean isMonospaced() { return false; }

        public boolean isItalic() { return false; }

        public int[] getAvailableSizes() { return new int[] { DEFAULT_SIZE }; }

        /**
         * Every style or size request returns this same font.
         */
        public Font deriveStyle(boolean flag1, boolean flag2, boolean flag3) { return this; }

        public Font deriveSize(int size) { return this; }

        public String getFamily() { return "Serif"; }
    }

    /** A simple (dummy) implementation of ImageFactory. */
    private static class DummyImageFactory implements ImageFactory {

        /**
         * Every image, thumbnail and buffer request returns null.
         */
        public Image createImage(byte[] data, ImageInfo info, int size) throws OutOfMemoryError { return null; }

        public Image createThumbnail (byte[] data, ImageInfo info, int size) throws OutOfMemoryError { return null; }

        public ImageBuffer createBuffer(int width, int height) { return null; }

    }
}
