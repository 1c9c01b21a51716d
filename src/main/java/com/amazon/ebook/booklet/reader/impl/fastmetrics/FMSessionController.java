package com.amazon.ebook.booklet.reader.impl.fastmetrics;

import com.amazon.ebook.booklet.reader.sdk.ReaderReadingSession;
import com.amazon.ebook.booklet.reader.impl.todo.ErlUtil;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.fastmetrics.restricted.ReadingSession;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.restricted.runtime.Framework;

/**
 * This is the Reading session controller. It is invoked by FMReadingSessionManager.
 * It fills the ReadingSession with the attributes of the book and its catalog item and
 * starts or ends the session. Catalog items that are missing or dictionaries do not get
 * a new reading session.
 */
public class FMSessionController {
    private final Log LOG = Log.getLogger(FMSessionController.class.getSimpleName());
    /**
     * Set when a book's catalog item is missing or is a dictionary. While set, validation returns
     * null. A start attempt or endSession clears it.
     */
    private boolean skipNextStart = false;

    private static final int GUID_MAX_PARTS = 2;
    private static final String GUID_SEPARATOR = ":";
    private static final int MIN_GUID_PARTS = 1;
    private static final int ZERO_VALUE = 0;
    private static final int NO_VALUE = -1;
    private static final String EMPTY_STRING = "";


    protected FMSessionController() {
    }

    /**
     * Validates if the checks are passed on the catalog item.
     *
     * stopFlag -- resets skipNextStart when a skipped call is made with it set.
     *
     * @param book
     * @return null/ CatalogItem
     */
    private CatalogItem validateCatalogItem(Book book, boolean stopFlag) {
        if (book == null || book.getContentInfo() == null) {
            LOG.error("Invalid session as book is null");
            return null;
        }

        CatalogService catalogService =
                Framework.getService(CatalogService.class);
        CatalogItem catalogItem = null;

        if (catalogService != null) {
            catalogItem = (CatalogItem) CatalogEntryFactory.getCatalogEntry(catalogService, book.getPath());
        }

        // A missing or dictionary catalog item keeps the previous session and skips the next one
        if (catalogItem == null || catalogItem.isDictionary()) {
            skipNextStart = true;
            LOG.info("Using previous reading session, as catalog item is not valid for new reading session");
            return null;
        }

        if (skipNextStart) {
            // Only a start (stopFlag true) consumes the pending skip. An end leaves it set, so the
            // start that follows is still skipped.
            skipNextStart = (stopFlag) ? false : skipNextStart;
            return null;
        }

        return catalogItem;
    }

    /**
     * Synchronized with the other session methods so that skipNextStart and the FastMetrics calls
     * from pool threads do not interleave.
     */
    protected synchronized void startReadingSession(Book book) {
        ReaderReadingSession.begin();
        final CatalogItem catalogItem = validateCatalogItem(book, true);
        if (catalogItem == null) {
            LOG.info("Skipping start reading session");
            return;
        }

        try {
            final ReadingSession.FMReadingSessionBuilder readingSessionBuilder = FastMetricsUtils.createReadingSessionBuilder(
                    catalogItem.getCdeKey(), catalogItem.getCDEType());

            if (readingSessionBuilder == null) {
                LOG.info("Skipping start reading session as readingSession is Null");
                return;
            }

            final Position begPos = book.getBeginningPosition();
            final Position currentPos = ErlUtil.resolveReadingPosition(book);
            final Position latestPos = book.getLatestPosition();
            IBook.BookType ct = book.getBookType();
            String mt = catalogItem.getMimeType();
            String vn = catalogItem.getVersion();

            // Each position's UI string must parse as a long. A non-numeric string throws, the
            // exception is caught below, and no session starts. A missing position is sent as -1.
            readingSessionBuilder.setBeginPosition((begPos != null) ? Long.parseLong(begPos.getUIString()) : -1L);
            readingSessionBuilder.setCurrentPosition((currentPos != null) ? Long.parseLong(currentPos.getUIString()) : -1L);
            readingSessionBuilder.setLatestPosition((latestPos != null) ? Long.parseLong(latestPos.getUIString()) : -1L);
            readingSessionBuilder.setContentType((ct != null) ? ct.toString() : EMPTY_STRING);
            String guid = null;
            if (catalogItem.getGUID() != null) {
                guid = catalogItem.getGUID();
            } else {
                // Not null, so that guid.split below can be called.
                guid = " ";
            }
            // Splitting with a limit of 2 keeps later colons in the version. "abc:12" gives item
            // id "abc" and version "12", "a:b:c" gives version "b:c", and "abc" falls back to the
            // catalog version.
            String [] itemId = guid.split(GUID_SEPARATOR,GUID_MAX_PARTS);
            readingSessionBuilder.setItemId(itemId[0]);
            readingSessionBuilder.setGuid((guid != null) ? guid : EMPTY_STRING);
            readingSessionBuilder.setMimeType((mt != null) ? mt : EMPTY_STRING);

            if (itemId.length > MIN_GUID_PARTS) {
                readingSessionBuilder.setVersion(itemId[1]);
            } else {
                readingSessionBuilder.setVersion((vn != null) ? vn : EMPTY_STRING );
            }

            // A false result from FastMetrics is only logged as a warning.
            if (!FastMetricsUtils.startReadingSession(readingSessionBuilder.build())) {
                LOG.warning("[FastMetrics] Failed to start the Reading session");
                return;
            }
        } catch (Exception e) {
            LOG.error("Exception while starting reading session " + e.getMessage());
            return;
        }

        LOG.info("[FastMetrics] Started reading session");
    }

    /**
     * Ends the reading session if the catalog item of the book passes validation.
     * The skip next start flag is not reset by this validation.
     * @param book
     */
    protected synchronized void  endSessionForBook(Book book) {
        final CatalogItem catalogItem = validateCatalogItem(book,false);
        if (catalogItem == null) {
            LOG.info("Skipping end reading session");
        } else {
            endSession();
        }
    }

    /**
     * The pending skip is cleared before FastMetrics is called, so it is cleared even if ending
     * fails or throws.
     */
    public synchronized void endSession(){
        ReaderReadingSession.finish();
        try {
            skipNextStart = false;
            if (!FastMetricsUtils.endReadingSession()){
                LOG.error("[FastMetrics] Failed to end reading session");
                return;
            }
        } catch (Exception e) {
            LOG.error("Exception while ending reading session " + e.getMessage());
            return;
        }

        LOG.info("[FastMetrics] End reading session");
    }
}
