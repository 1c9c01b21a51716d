/*
 * Manages an AutoContentReadStateHandler for the lifetime of each open book. When the plugin
 * receives the ReaderSDK it creates a single handler and registers itself for book open and close
 * events. Opening an eligible book registers that handler and binds it to the book. Closing the
 * same book resets the handler and unregisters it, so the one instance is reused from book to
 * book. The IBook overloads cast their argument and forward to the Book-typed methods.
 */
package com.amazon.ebook.reader.automarkasread;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.reader.automarkasread.util.CRSUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;

/**
 * Reader plugin that registers the auto content read state handler for
 * eligible books while they are open.
 */
public class AutoContentReadStateUpdatorPlugin extends ReaderPlugin implements
CloseBookHandler<Book>, OpenBookHandler<Book> {
    /** The Constant PLUGIN_NAME. */
    private static final String PLUGIN_NAME = "AutoContentReadStateUpdatorPlugin";
    /** The Constant LOG. */
    private static final Log LOG = Log.rP(PLUGIN_NAME);
    private ReaderSDK readerSdk;
    private AutoContentReadStateHandler readHandler;

    @Override
    protected void e(final ReaderSDK readerSdk) throws BookException {
        this.readerSdk = readerSdk;
        // The handler is built once here and reused for every book; bindBook and reset move it
        // from one book to the next.
        this.readHandler = new AutoContentReadStateHandler(readerSdk);
        this.readerSdk.getRegistry().a(this);
    }

    @Override
    protected void to() {
        this.readerSdk.getRegistry().unregister(this);
    }

    @Override
    public String getName() {
        return PLUGIN_NAME;
    }

    @Override
    public void d(final Book book, final boolean sample)
            throws EventInvalidException {
        if (book != null && CRSUtil.isEligibleBook(book)) {
            if (Log.aTE()) {
                LOG.debug("registering autoContent Read state Handler");
            }
            // This registers the handler for reader events, while bindBook adds its rendering
            // handler and its read-state listener.
            this.readerSdk.getRegistry().a(this.readHandler);
            this.readHandler.bindBook(book);
        }
    }

    public void a(final Book book, final boolean sample) {
        // The getBook check skips teardown when the closing book is not the one the handler is
        // bound to, for example a book that was never bound because it was ineligible.
        if (book != null && book.equals(this.readHandler.getBook()) && CRSUtil.isEligibleBook(book)) {
            if (Log.aTE()) {
                LOG.debug("deregistering autoContent Read state Handler");
            }
            // reset clears the cached book and catalog item and detaches from the read-state
            // service before the handler is removed from the registry.
            this.readHandler.reset();
            this.readerSdk.getRegistry().unregister(this.readHandler);
        }
    }

    @Override
    protected void a(final ReaderContentSDK readerContentSDK) throws BookException {

    }

    @Override
    protected void tn() {

    }

    @Override
    public void a(final IBook book, final boolean sample) throws EventInvalidException {
        // A book that is not a Book makes this cast throw ClassCastException.
        this.d((Book) book, sample);
    }

    @Override
    public void b(final IBook book, final boolean sample) {
        this.a((Book) book, sample);
    }

}
