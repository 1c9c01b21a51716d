/*
 * Turns book lifecycle callbacks into EndActions work. Opening refreshes the controller's
 * navigation position. Showing emits a BookOpen metric and loads the ERL if the book is still
 * current. Closing emits a BookClose metric before telling the controller the book has closed.
 * Both metrics carry the ASIN, CDE type, network state and a sample flag, plus the ERL flag when
 * the controller has one cached. All three callbacks share the single controller passed to the
 * constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.plugin;

import com.amazon.ebook.booklet.reader.plugin.ea.EndActionsPluginController;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.Metric;
import com.amazon.ebook.booklet.reader.plugin.ea.util.BookUtil;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.WirelessUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;

/**
 * Handles events used to track opening/closing of books. Its methods are the book-typed ends of the
 * host handler chains (openBook, bookShown, closeBook).
 */
public class EndActionsBookEventHandler implements CloseBookHandler<Book>, OpenBookHandler<Book>,
        ShownBookHandler<Book> {
    private static final Log LOG = Log.getLogger("EndActionsBookEventHandler");

    private final EndActionsPluginController controller;

    public EndActionsBookEventHandler(EndActionsPluginController controller) {
        this.controller = controller;
    }

    @Override
    public void openBook(Book book, boolean arg1) {
        if (Log.isDebugEnabled()) {
            LOG.debug("openBookEvent");
        }
        controller.refreshNavigationPosition();
    }

    @Override
    public void bookShown(Book book) {
        if (Log.isDebugEnabled()) {
            LOG.debug("shownBookEvent");
        }

        // Cleared unconditionally, even when the book has no info or is no longer current.
        EndActionsPluginController.readerSdk.getReaderState().setShownBookFlag(false);

        if (book.getBookInfo() != null) {
            Metric m = new Metric("BookOpen");
            m.setAttribute("Asin", book.getBookInfo().getASIN());
            m.setAttribute("ContentType", book.getBookInfo().getCdeType());
            m.setFlag("HasNetworkConnectivity", WirelessUtil.hasNetworkConnectivity());
            // A null cached flag means no ERL result is known yet. In that case HasErl is left off
            // the metric instead of being reported as false.
            Boolean hasErl = controller.getCachedErlFlag();
            if (hasErl != null) {
                m.setFlag("HasErl", hasErl);
            }
            // True only when the CDE type equals this exact literal. A null type yields false
            // because the literal is the receiver of equals.
            m.setFlag("IsSample", "EBSP".equals(book.getBookInfo().getCdeType()));
            m.close();
        }

        // Guard against a shown event for a book that is no longer the current one.
        if (BookUtil.isCurrentBook(book)) {
            controller.loadErlForCurrentBook();
        }
        else {
            LOG.info("Not configuring the ERL; the shown book event's book is no longer current.");
        }
    }

    @Override
    public void closeBook(Book book, boolean arg1) {
        if (Log.isDebugEnabled()) {
            LOG.debug("closeBookEvent");
        }

        if (book.getBookInfo() != null) {
            Metric m = new Metric("BookClose");
            m.setAttribute("Asin", book.getBookInfo().getASIN());
            m.setAttribute("ContentType", book.getBookInfo().getCdeType());
            m.setFlag("HasNetworkConnectivity", WirelessUtil.hasNetworkConnectivity());
            Boolean hasErl = controller.getCachedErlFlag();
            if (hasErl != null) {
                m.setFlag("HasErl", hasErl);
            }
            m.setFlag("IsSample", "EBSP".equals(book.getBookInfo().getCdeType()));
            m.close();
        }

        // Runs only after the BookClose metric has been closed, so the cached ERL flag above is
        // read before the controller handles the close.
        controller.onBookClosed();
    }
    @Override
    public int getPriority() {
        // Constant value returned to the host handler chain. getDelayMillis below likewise returns
        // a constant, 0.
        return 200;
    }

    @Override
    public long getDelayMillis() {
        return 0;
    }
}
