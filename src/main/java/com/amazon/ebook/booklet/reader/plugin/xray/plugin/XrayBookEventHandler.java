/*
 * Forwards book lifecycle events to the shared XrayController: the open event calls onBookOpened,
 * the close event onBookClosed and the shown event onBookPrepared. Each handler first logs a debug
 * line when debug logging is on.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.plugin;

import com.amazon.ebook.booklet.reader.plugin.xray.XrayController;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;

/**
 * Handles open, close, and shown book events
 */
public class XrayBookEventHandler implements CloseBookHandler<Book>, OpenBookHandler<Book>, ShownBookHandler<Book> {
    private static final Log LOG = Log.uf(XrayBookEventHandler.class.getSimpleName());

    private final XrayController controller;

    public XrayBookEventHandler(XrayController controller) {
        this.controller = controller;
    }

    @Override
    public void d(Book book, boolean b) throws EventInvalidException {
        // The guard skips the debug call when Log.beF() is false; each handler here uses the same
        // check.
        if (Log.beF()) {
            LOG.debug("openBookEvent");
        }
        controller.onBookOpened();
    }

    @Override
    public void bookClosed(Book book, boolean b) {
        if (Log.beF()) {
            LOG.debug("closeBookEvent");
        }
        controller.onBookClosed();
    }


    @Override
    public void j(Book book) {
        if (Log.beF()) {
            LOG.debug("shownBookEvent");
        }
        // The shown event goes to onBookPrepared, a controller call separate from the one made on
        // open.
        controller.onBookPrepared();
    }

    @Override
    public int cf() {
        return 200;
    }

    @Override
    public long cg() {
        return 0;
    }
}
