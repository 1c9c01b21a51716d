/*
 * Streams a book's words from a starting offset through a bounded queue. initIterator opens the
 * book for search with a SearchListener, whose onItemFound callbacks wrap each found item in a
 * WordEntry and put it on the queue; hasNext peeks at that queue and getCurrentWord takes from it.
 * A null entry put by the listener's close callback marks the end, and an exception on the queue
 * is rethrown by hasNext. With a word limit, hasNext restarts the search after exactly that many
 * words. close stops the listener, interrupts its callback thread and closes the opened book;
 * finalize closes an iterator left open.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.security.ReaderSecurity;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.content.IWordEntry;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.system.drawing.Font;
import com.amazon.system.drawing.FontFactory;
import com.amazon.system.security.Security;
import com.mobipocket.common.library.reader.BookItem;
import com.mobipocket.common.library.reader.BookManager;
import com.mobipocket.common.library.reader.FoundItem;
import com.mobipocket.common.library.reader.InvalidBookException;
import com.mobipocket.common.library.reader.SearchEvents;
import com.mobipocket.common.library.reader.bookreader.EBook;

public class MobiWordIterator implements WordIterator {

    private static final Log LOG = Log.getLog("MobiWordIterator");

    /**
     * The timeout passed to each queue put, peek and get; setTimeout changes it for later calls.
     */
    private long timeout;
    private final BookManager bookManager;
    /**
     * The maximum number of words per search pass, passed to openForSearch. Any negative value
     * turns off the restart in hasNext.
     */
    private final int wordLimit;
    private final MobiBook book;
    private final BookItem bookItem;
    /**
     * The end offset of the most recent word found. The listener's callbacks write it, and hasNext
     * reads it as the restart point; it is -1 before any word is found.
     */
    private volatile int lastFoundOffset;
    private final int queueCapacity;
    private final ReaderSecurity security;
    private SearchListener searchListener;
    private EBook eBook = null;
    private volatile boolean closed = false;
    /**
     * The starting offset given to the constructor; it does not move as words are read.
     */
    private Position position;

    /**
     * Captures the stack at construction, so finalize can log where an unclosed iterator was
     * created.
     */
    private final Exception creationStack;

    public MobiWordIterator(MobiBook book, BookManager bookManager, long timeout,
                            int queueCapacity, int wordLimit, int position,
                            ReaderSDK sdk) {
        super();
        this.position = new MobiPosition(position, book);
        this.timeout = timeout;
        this.bookManager = bookManager;
        this.wordLimit = wordLimit;
        this.book = book;
        this.bookItem = book.getBookItem();
        this.queueCapacity = queueCapacity;
        this.security = new ReaderSecurity(sdk);
        creationStack = new RuntimeException();
        initIterator(bookItem, bookManager, security, timeout, wordLimit, position);
    }

    /**
     * Each call makes a new SearchListener, and so a new empty queue and found count. If the book
     * cannot be opened, the exception itself is put on the queue, so the next hasNext fails with a
     * RuntimeException.
     */
    private void initIterator(BookItem bookItem, BookManager bookManager, Security security,
            long l, int wordLimit, int position) {
        searchListener = new SearchListener();
        try {
            eBook = bookManager.bookReader.openForSearch(ReaderSecurity.SECURITY_CONTEXT,
                                       searchListener, position,
                                       wordLimit, bookItem, security,
                                       new StubFontFactory(), 250, 350);
        } catch (InvalidBookException e) {
            LOG.error("initIterator error " + e);
            try {
                searchListener.getQueue().put(e, l);
            } catch (Exception e1) {
                throw new RuntimeException(e1);
            }
        }
        lastFoundOffset = -1;
    }

    @Override
    protected void finalize() {
        if (!closed) {
            LOG.error("Caller did not close this WordIterator", creationStack);
            close();
        }
    }

    /**
     * Throws if iteration has been stopped.
     */
    @Override
    public boolean hasNext() {
        if (searchListener.isStopped()) {
            throw new RuntimeException("Either 1) the clients says stop iterating, " +
                    "then we should be calling next anymore; " +
                    "2) the background Mobipocket SDK thread stops unexpectedly.");
        }
        try {
            // Peek leaves the entry on the queue for getCurrentWord; a null entry is the end
            // marker from the listener's close callback.
            Object ret = searchListener.getQueue().peek(timeout);
            if (ret instanceof Exception) {
                throw (Exception) ret;
            }
            boolean hasNext = ret != null;
            // Example: with a limit of 500, a pass that ends after exactly 500 words is reopened
            // at the end offset of the 500th word, and the first entry of the new pass decides the
            // answer. A pass that ends with fewer words is reported as having no more.
            if (!hasNext && wordLimit > -1 && searchListener.getFoundCount() == wordLimit) {
                // the search stopped at the word limit, so restart it from the
                // last found offset to see if there is more text available
                close();
                initIterator(bookItem, bookManager, security, timeout,
                        wordLimit, lastFoundOffset);
                ret = searchListener.getQueue().peek(timeout);
                hasNext = ret != null;
            }
            return hasNext;
        } catch (ProducerConsumerQueue.EmptyException e) {
            LOG.error("word queue is empty", e);
            return false;
        } catch (Exception e) {
            // any other exception, including a queued InvalidBookException,
            // is rethrown as a runtime exception
            LOG.error("Failed to see if more words are available", e);
            throw new RuntimeException("Unknown error in Mobi word iterator");
        }
    }

    /**
     * Takes the next entry off the queue. It returns null when the queue reports empty, when the
     * wait is interrupted or when the end marker is taken. It throws once the listener is stopped,
     * which close or a failed callback causes.
     */
    public WordEntry getCurrentWord() {
        if (searchListener.isStopped()) {
            throw new RuntimeException("Either 1) the clients says stop iterating, " +
                    "then we should be calling next anymore; " +
                    "2) the background Mobipocket SDK thread stops unexpectedly.");
        }

        try {
            return (WordEntry)searchListener.getQueue().get(timeout);
        } catch (ProducerConsumerQueue.EmptyException e) {
            LOG.error("word queue is empty " + e);
        } catch (InterruptedException e) {
            LOG.error("word queue is interrupted " + e);
        }
        return null;
    }

    public WordEntry getWord() {
        return getCurrentWord();
    }

    /**
     * Stops the listener first, so later callbacks bail out. It then closes the book under the
     * listener's lock, the same lock onItemFound holds when it closes the book, so the two never
     * run closeEBook at the same time. Failures are logged, not thrown.
     */
    @Override
    public void close() {
        try{
            searchListener.stop();
            closed = true;
            synchronized (searchListener.lock) {
                closeEBook();
            }
        } catch (Exception e) {
            LOG.error("close failed", e);
        } 
    }

    /** Closes the book opened for the search, if still open; callers hold searchListener.lock. */
    private void closeEBook() {
        if (eBook != null) {
            eBook.closeBook();
            eBook = null;
        }
    }

    public boolean supportsRewind() {
        return false;
    }

    public Position getPosition() {
        return position;
    }
    
    public void setTimeout(int timeoutInMilliSec){
        this.timeout = timeoutInMilliSec;
    }
    
    /**
     * Receives the search callbacks and feeds the queue. stopped is guarded by lock; stop or the
     * first failing callback sets it, and it makes later onItemFound and close calls throw.
     */
    class SearchListener implements SearchEvents {
        final ProducerConsumerQueue queue;
        volatile boolean stopped = false;
        final Object lock = new Object();
        volatile int foundCount = 0;
        /**
         * The last thread seen in a callback, kept so that stop can interrupt it.
         */
        volatile Thread searchThread;

        SearchListener() {
            queue = new ProducerConsumerQueue(queueCapacity);
        }

        /*
         * (non-Javadoc)
         *
         * @see com.mobipocket.common.library.reader.SearchEvents#onSearchProgress(int,
         *      int)
         */
        public void onSearchProgress(int startOffset, int endOffset) {
        }

        /*
         * (non-Javadoc)
         *
         * @see com.mobipocket.common.library.reader.SearchEvents#onSearchSection(int)
         */
        public void onSearchSection(int resId) {
        }

        public boolean isStopped() {
            synchronized (lock) {
                return stopped;
            }
        }

        /*
         * (non-Javadoc)
         *
         * @see com.mobipocket.common.library.reader.SearchEvents#onItemFound(com.mobipocket.common.library.reader.FoundItem)
         */
        public void onItemFound(FoundItem item) {
            searchThread = Thread.currentThread();
            try {
                // A stopped search closes the book and throws. The catch below then rethrows this
                // as a RuntimeException without logging, because stopped is already set.
                synchronized (lock) {
                    if (stopped) {
                        closeEBook();
                        throw new InterruptedException("(this is not an error) interrupted background search");
                    }
                }
                MobiPosition start = new MobiPosition(item.getStart(), book);
                MobiPosition end = new MobiPosition(item.getEnd(), book);
                // Positions are built from the item's start and end offsets. The count and
                // lastFoundOffset are updated only after the put succeeds.
                queue.put(new WordEntry(item.hasLeadingSpace(), item.getText(), start, end), timeout);
                foundCount++;
                lastFoundOffset = item.getEnd();
            } catch (Throwable t) {
                // The first failure marks the listener stopped and is logged. The exception always
                // propagates back to the caller of the callback.
                synchronized (lock) {
                    if (!stopped) {
                        stopped = true;
                        LOG.error("found failed", t);
                    }
                    throw new RuntimeException(t);
                }
            }
        }

        /*
         * (non-Javadoc)
         *
         * @see com.mobipocket.common.library.reader.SearchEvents#close(boolean)
         */
        public void close(boolean isFullyClosed) {
            searchThread = Thread.currentThread();
            try {
                synchronized (lock) {
                    if (stopped) {
                        throw new InterruptedException("(this is not an error) interrupted background search");
                    }
                }
                // null is the end marker, which hasNext reads as no more words.
                queue.put(null, timeout);
                LOG.debug("MobiWordIterator: " +
                        foundCount + " words found.");
            } catch (Throwable t) {
                synchronized (lock) {
                    if (!stopped) {
                        stopped = true;
                        LOG.error("close failed " + t);
                    }
                    throw new RuntimeException(t);
                }
            }
        }

        public ProducerConsumerQueue getQueue() {
            return queue;
        }

        /**
         * Sets the flag under the lock, then interrupts the last callback thread if one has been
         * seen.
         */
        public void stop() {
            synchronized (lock) {
                stopped = true;
            }
            if (searchThread != null) {
                searchThread.interrupt();
            }
        }

        public int getFoundCount() {
            return foundCount;
        }
    }

    /**
     * Gives the search's layout a single fixed-metric font: every request returns a new StubFont,
     * whatever family, size or style is asked for.
     */
    static class StubFontFactory implements FontFactory {
        public Font createFont(String family, int size, boolean bold,boolean italic, boolean underline) {
            return new StubFont();
        }

        public String[] getFamilies() {
            return new String[]{"Serif"};
        }

        public String getDefaultFamily() {
            return "Serif";
        }

        public String getFallbackFamily() {
            return "Serif";
        }

        public int getDefaultSize() {
            return StubFont.SIZE;
        }
    }

    static class StubFont implements Font {
        static final int SIZE = 64;
        /**
         * Every character is half the size wide, so 10 characters measure 64 * 10 / 2 = 320. It
         * throws on null data, a negative count, an offset at or past the end of the array, or a
         * range that runs past the end.
         */
        public int charsWidth(char[] data, int offset, int nbChar)
        throws IllegalArgumentException {
            if (data == null || nbChar < 0 || offset >= data.length || (offset + nbChar) > data.length) {
                throw new IllegalArgumentException();
            }
            return SIZE * nbChar / 2;
        }

        public int getAscent() {
            return SIZE / 2;
        }

        public int getHeight() {
            return 76;
        }

        public int getSize() {
            return SIZE;
        }

        public int getLineSpacing() {
            return 51;
        }

        /**
         * Integer division gives 12 for a size of 64.
         */
        public int getDescent() {
            return SIZE / 5;
        }

        public String getFamily() {
            return "Serif";
        }

        public boolean isBold() {
            return false;
        }

        public boolean isItalic() {
            return false;
        }

        public boolean isUnderline() {
            return false;
        }

        public int[] getCharWidths() {
            return new int[]{SIZE};
        }

        /**
         * Style and size changes return the same font, so all text keeps these metrics.
         */
        public Font deriveStyle(boolean bold, boolean italic, boolean underline) {
            return this;
        }

        public Font deriveSize(int size) {
            return this;
        }
    }

    public IPosition getIPosition() {
        return getPosition();
    }
    
    public IWordEntry getIWordEntry() {
        return getCurrentWord();
    }

    // WordIterator's members under this iterator's names; the entries say whether a space precedes each word.
    public WordEntry next() { return getCurrentWord(); }
    /**
     * Answers true for every iterator without consulting the entries.
     */
    public boolean isSpaceIncluded() { return true; }
}
