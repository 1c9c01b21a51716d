package com.amazon.ebook.reader.automarkasread.util;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.event.BookCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.util.PeriodicalsUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.content.catalog.ReadState;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.readstate.ContentReadStateService;
import com.amazon.kindle.content.catalog.readstate.model.ContentReadStateException;
import com.amazon.kindle.content.catalog.readstate.model.ContentReadStateRecord;
import com.amazon.kindle.content.catalog.readstate.model.ContentReadStateResultHandler;
import com.amazon.kindle.restricted.runtime.Framework;

/**
 * Utility class for CRS auto-read updater.
 */
public class CRSUtil {

    /** The Logger. */
    private static final Log LOG = Log.rP("CRSUtil");

    /**
     * Returns catalog item.
     *
     * @param book   book metadata
     * @return the catalog item of the book, or null if there is no book
     */
    public static CatalogItem getCatalogItem(final Book book) {
        // A null book gives a null item, which isAutoMarkable then rejects.
        if (book == null) {
            return null;
        }
        final CatalogService catalogService =
                Framework.getService(CatalogService.class);
        // The catalog item is looked up by the book's path.
        return (CatalogItem) (CatalogEntryFactory.findEntryByLocation(catalogService, book.getPath()));
    }

    /**
     * Determines whether this book is eligible for Auto updates.
     *
     * @param book   book metadata
     * @return isEligible true if eligiblefor auto update read status
     */
    public static boolean isEligibleBook(final Book book) {
        // A book with no metadata is never eligible.
        if (book == null || book.getMetadata() == null) {
            return false;
        }

        final BookMetadata metadata = book.getMetadata();
        final ContentReadStateService crsService =
                Framework.getService(ContentReadStateService.class);

        // The service must exist and report ll(). Samples are excluded, as are books matched by
        // the periodical check or ReaderUtils.bD.
        if ((crsService == null) || !crsService.ll() || metadata.isSample()
                || PeriodicalsUtil.isPeriodical(book) || ReaderUtils.isBuiltInSampleBook(book)) {
            return false;
        }
        // Exclude content of these types.
        switch (metadata.getContentType()) {
            case 0:
            case 4:
            case 6:
                return false;
            default:
                return true;
        }
    }

    /**
     * Determines if a catalog Item is eligible or not for auto mark as read.
     *
     * @param item catalog item for which status is checked
     *
     * @return isAutoMarkable true if eligiblefor auto update read status
     */
    public static boolean isAutoMarkable(final CatalogItem item) {

        if (item == null) {
            return false;
        }
        // All four conditions must hold for the item to be marked.
        final boolean isSyncOff = !MetadataUtils.U(item);
        final boolean excludeMarkAsBookForEOS = !MetadataUtils.aj(item);

        // Items with origin type 10 are excluded.
        final boolean isOriginTypeDevice = item.getOriginType() == 10;
        final boolean isNotOriginSample = !MetadataUtils.W(item);

        // Each condition is checked separately to keep the flow readable.

        return isSyncOff && excludeMarkAsBookForEOS && !isOriginTypeDevice && isNotOriginSample;

    }

    /**
     * Mark book as read automatic.
     *
     * @param item               book metadata
     * @param source             Source of the auto update
     */
    public static void markAsRead(final CatalogItem item, final AutoCRSEventSource source) {
        // A null item is logged and ignored.
        if (item == null) {
            LOG.as("cannot mark book with null entry");
            return;
        }
        final ContentReadStateService crsService =
                Framework.getService(ContentReadStateService.class);

        // Without the service no record is built and no metric is emitted.
        if (crsService == null) {
            LOG.a(Log.tn, new String[] {"ContentReadStateService"}, null);
            return;
        }
        ContentReadStateRecord record = null;
        // The record always sets READ_AUTOMATIC with END_OF_BOOK as the internal source.
        final ContentReadStateRecord.ContentReadStateRecordBuilder recordBuilder =
                new ContentReadStateRecord.ContentReadStateRecordBuilder(item, ReadState.READ_AUTOMATIC)
                .gX(true)
                .a(ContentReadStateRecord.ReadStateInternalSource.END_OF_BOOK);
        // If building fails, the method stops before any metric or update.
        try {
            record = recordBuilder.blc();
        } catch (final ContentReadStateException e) {
            LOG.as("Exception occcured while building read state record" + e.bkX().name());
            return;
        }

        // The metric is emitted only when a known state other than READ_AUTOMATIC changes, so
        // repeated automatic marks are not counted. The update is still sent either way.
        if (item.getReadState() != null
                && !item.getReadState().equals(ReadState.READ_AUTOMATIC)) {
            AutoContentReadStateMetricsUtil.recordEvent(record,
                    source != null ? source.name() : (String) null);
        }
        // The outcome goes only to this handler, which logs success or failure and does not retry.
        crsService.a(record, new ContentReadStateResultHandler() {

            @Override
            public void fO() {
                LOG.info("Successfully updated readState");
            }

            @Override
            public void a(final ContentReadStateException exception) {
                LOG.as("Exception occcured while processing read state update" + exception
                        .bkX().name());
            }
        }, false);

    }

    /**
     * Event source for Auto CRS
     */
    public static enum AutoCRSEventSource {
        /** The none. */
        NONE,
        /** The erl. */
        ERL,
        /** The erl between pages. */
        ERL_BETWEEN_PAGES,
        /** The book end position. */
        BOOK_END_POSITION,
        /** The one hundred percent complete. */
        HUNDRED_PERCENT_COMPLETE;
    }

    /**
     * To event source.
     *
     * @param bookSource
     *            the book source
     * @return the auto crs event source
     */
    public static AutoCRSEventSource toEventSource(final BookCompleteHandler.BookCompleteEventSource bookSource) {
        // A null source would make this switch throw NullPointerException. Callers check for null
        // first.
        switch (bookSource) {
        case ERL:
            return AutoCRSEventSource.ERL;
        case ERL_BETWEEN_PAGES:
            return AutoCRSEventSource.ERL_BETWEEN_PAGES;
        case LAST_PAGE:
        // Both last-page sources map to BOOK_END_POSITION. Any unlisted source maps to NONE.
        case LAST_PAGE_SWIPE:
            return AutoCRSEventSource.BOOK_END_POSITION;
        default:
            return AutoCRSEventSource.NONE;
        }

    }
}
