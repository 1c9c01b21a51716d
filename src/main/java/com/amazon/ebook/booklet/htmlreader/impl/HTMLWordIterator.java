/*
 * Wraps the SDK word iterator for a book and converts each SDK word into a WordEntry with start
 * and end HTMLPositions. The SDK iterator is created lazily on the first hasNext or next call,
 * from the start position's raw position. Every SDK access holds the Mobi8SDK.class lock. Callers
 * must call close to dispose the SDK iterator. After close, hasNext answers false and next throws.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.mobi8sdk.Mobi8SDKException;
import com.amazon.ebook.mobi8sdk.Word;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.content.IWordEntry;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

/**
 * Iterator of the words from a given position.
 */
public class HTMLWordIterator implements WordIterator {

    /** A logger */
    private static final Log LOG = Log.getLog(HTMLWordIterator.class.getSimpleName());
    /** Wrapped iterator */
    private com.amazon.ebook.mobi8sdk.WordIterator wordIterator;
    /** Book object */
    private final Book book;
    /** Position object to start from */
    private final HTMLPosition startPosition;
    /** Disposed status */
    private boolean disposed;

    /**
     * Constructs an object that gives access to the words
     * starting at the given position.
     *
     * @param bookController   The controller of the current book.
     * @param currentBook      The book that the position is in.
     * @param currentPosition  The position to start the iterator at.
     */
    public HTMLWordIterator(HTMLBookController bookController, Book currentBook,
            Position currentPosition) {
        // The casts require an HTMLBook and an HTMLPosition, so any other implementation fails
        // here with a ClassCastException.
        this.book = (HTMLBook) currentBook;
        this.startPosition = (HTMLPosition) currentPosition;
        disposed = false;
    }

    /**
     * Initialise.
     */
    private void init() throws Mobi8SDKException {
        // Callers already hold this lock; Java monitors are reentrant, so taking it again does not
        // block.
        synchronized(Mobi8SDK.class) {
            wordIterator = ((HTMLBook) book).getSdk().getContentProvider().getWords(
                    startPosition.getRawPosition());
        }
    }

    @Override
    public void close() {
        synchronized (Mobi8SDK.class) {
            // Closing before the first use, or closing twice, does nothing; the flag is set only
            // when an SDK iterator was actually disposed.
            if (!disposed && wordIterator != null) {
                wordIterator.dispose();
                disposed = true;
                wordIterator = null;
            }
        }
    }

    @Override
    public boolean hasNext() {
        try {
            synchronized (Mobi8SDK.class) {
                if (disposed) {
                    return false;
                }
                // The SDK iterator is built on demand, so constructing this object costs no SDK
                // call.
                if (wordIterator == null) {
                    this.init();
                }
                return wordIterator.hasNext();
            }
        } catch (Mobi8SDKException e) {
            // An SDK failure is reported as false, so callers see it as the end of the words.
            LOG.warning("hasNext failed: " + e.getMessage());
        }
        return false;
    }

    /**
     * Always false whatever has been read, so hasNext is the only test for the end.
     */
    public boolean isAtEnd() {
        return false;
    }

    @Override
    public WordEntry next() {
        WordEntry result = null;

        try {
            synchronized (Mobi8SDK.class) {
                if (disposed) {
                    // Unlike hasNext, which quietly answers false, next throws once the iterator
                    // is closed.
                    throw new UnsupportedOperationException("Disposed iterator has no words"); //$NON-NLS-1$
                }
                if (wordIterator == null) {
                    this.init();
                }
                if (wordIterator != null) {
                    Word w = wordIterator.next();
                    if (w != null) {
                        // The SDK positions are longs and are cast to int for HTMLPosition.
                        long wordPosition = w.getPosition();
                        boolean precededBySpace = w.hasLeadingSpace();
                        long wordEndPosition = w.getEndPosition();
                        result = new WordEntry(precededBySpace, w.get(),
                                new HTMLPosition(book, (int) wordPosition), new HTMLPosition(book,
                                        (int) wordEndPosition));
                        // The SDK word is disposed once its text and positions have been read into
                        // the entry.
                        w.dispose();
                    } else {
                        LOG.warning("Unexpected null word"); //$NON-NLS-1$
                    }
                } else {
                    LOG.warning("Unexpected null iterator"); //$NON-NLS-1$
                }
            }
        } catch (Mobi8SDKException e) {
            LOG.warning("Unable to get word: " + e.getMessage());
            e.printStackTrace(System.err);
        }
        // Null when the SDK word or iterator was null or the SDK threw, so callers must check for
        // it.
        return result;
    }

    public WordEntry nextWordEntry() {
        return next();
    }

    @Override
    protected void finalize() {
        // This fires whenever close never disposed an SDK iterator, including when none was ever
        // created.
        if (!disposed) {
            LOG.error("WordIterator not disposed before garbage collection"); //$NON-NLS-1$
        }
    }

    public Position getStartPosition() {
        return startPosition;
    }

    /**
     * The timeout is ignored.
     */
    public void setTimeout(int nanotime) {
    }

    /**
     * Always the start position; it does not move as words are read.
     */
    public IPosition getCurrentPosition() {
        return getStartPosition();
    }

    public WordEntry nextEntry() {
        return next();
    }


    // WordIterator's members under this iterator's names; the entries say whether a space precedes each word.
    public boolean isSpaceIncluded() { return true; }
}
