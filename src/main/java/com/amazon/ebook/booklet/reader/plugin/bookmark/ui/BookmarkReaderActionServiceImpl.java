/*
 * Exposes the bookmark feature as a reader action: once dependencies are satisfied it registers
 * under BookmarkReaderActionService, and each getReaderAction call builds a
 * BookmarkChromeIconAction from the stored icon, SDK and controller.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui;

import com.amazon.ebook.booklet.reader.plugin.bookmark.BookmarkController;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.BookmarkReaderActionService;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.osgi.AbstractSimpleService;

public class BookmarkReaderActionServiceImpl extends AbstractSimpleService implements
        BookmarkReaderActionService {

    private final static Log LOG = Log.getInstance("BookmarkReaderActionServiceImpl");

    private final BookmarkUI ui;

    private final ReaderSDK sdk;

    private final BookmarkController controller;


    public BookmarkReaderActionServiceImpl(BookmarkUI ui, ReaderSDK sdk, BookmarkController controller) {
        this.ui = ui;
        this.sdk = sdk;
        this.controller = controller;
    }



    @Override
    public ReaderAction getReaderAction() {
        // A new action is created on every call rather than cached, so callers get separate
        // instances sharing the same sdk and controller.
        BookmarkChromeIconAction ref = new BookmarkChromeIconAction(ui.getListIcon(), sdk, controller);
        // The guard avoids building the concatenated message when debug logging is off.
        if(Log.isDebugEnabled()) {
            LOG.debug("READERACTION - getReaderAction() for Bookmark Feature ref = " + ref);
        }
        return ref;
    }

    @Override
    protected void dependenciesSatisfied() {
        // Registration is under the interface type, not this concrete class.
        registerAs(BookmarkReaderActionService.class);
        if(Log.isDebugEnabled()) {
            LOG.debug("READERACTION - Bookmark Plugin is loaded and BookmarkReaderActionService is available to invoke Feature");
        }
    }

}
