package com.amazon.ebook.reader.automarkasread;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.event.BookCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.event.FixedFormatPageUpdateEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.RenderingCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.reader.automarkasread.util.CRSUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.readstate.ContentReadStateListener;
import com.amazon.kindle.content.catalog.readstate.ContentReadStateService;
import com.amazon.kindle.content.catalog.readstate.model.ContentReadStateRecord;
import com.amazon.kindle.content.catalog.readstate.model.ContentReadStateRecordBatch;
import com.amazon.kindle.reader.commons.events.NavigationHandler;
import com.amazon.kindle.reader.commons.events.ReaderNavigationEvent;
import com.amazon.kindle.restricted.runtime.Framework;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Optional;

import javax.swing.SwingUtilities;

/**
 * The handler that propagates the read state of a particular end Of the book
 * resume location.
 */
public class AutoContentReadStateHandler
implements BookCompleteHandler, FixedFormatPageUpdateEventHandler, ContentReadStateListener,
NavigationHandler {
    /** The log. */
    private static final Log LOG = Log.rP("AutoContentReadStateHandler");
    /** The reader sdk. */
    private final ReaderSDK readerSdk;
    /** Threshold for finished reading percent. */
    private final Double FULL_PROGRESS = new Double(1);
    /** The pending check. */
    private boolean pendingCheck;
    /**
     * The event source responsible for triggering this check.
     */
    private CRSUtil.AutoCRSEventSource eventSource;
    /** The rendering handler. */
    private RenderingHandler renderingHandler;
    /** Catalog Item. */
    private CatalogItem catalogItem;
    /** The book. */
    private Book book;

    /**
     * Instantiates a new auto content read state handler.
     *
     * @param readerSdk
     *            the reader sadk
     */
    public AutoContentReadStateHandler(final ReaderSDK readerSdk) {
        // A new handler starts with no pending check and source NONE. It keeps one rendering
        // handler so the same instance can be registered here and later removed.
        this.readerSdk = readerSdk;
        this.pendingCheck = false;
        this.setEventSource(CRSUtil.AutoCRSEventSource.NONE);
        this.renderingHandler = new RenderingHandler();
    }

    /**
     * Bind to events for the registered book. Also, assign the book.
     *
     * @param book
     *            Book to handle events for.
     */
    public void bindBook(final Book book) {
        // This is registered again on every bind. It removes itself after the first render, so the
        // finished check runs once per opened book.
        this.readerSdk.getRegistry().a(this.renderingHandler);
        final ContentReadStateService crsService =
                Framework.getService(ContentReadStateService.class);
        if (crsService != null) {
            // Registered so that read-state changes made elsewhere refresh the cached catalog
            // item. reset() removes it again.
            crsService.a(this);
        }
        this.book = book;
    }

    /**
     * Mark pending check.
     */
    private void markPendingCheck() {
        this.pendingCheck = true;
    }

    /**
     * Gets the event source.
     *
     * @return the event source
     */
    private CRSUtil.AutoCRSEventSource getEventSource() {

        return this.eventSource;
    }

    /**
     * Sets the event source.
     *
     * @param eventSource
     *            the new event source
     */
    private synchronized void setEventSource(final CRSUtil.AutoCRSEventSource eventSource) {

        this.eventSource = eventSource;
    }

    /**
     * Checks if the book has reached its end or 100% progress.
     *
     * @return true, if is book finished
     */
    private boolean isBookFinished() {
        // Until the reader has these objects, the book counts as not finished.
        if (this.readerSdk == null || this.readerSdk.getBookNavigator() == null
                || this.readerSdk.getBookNavigator().getViewport() == null) {
            return false;
        }

        // Besides answering, both success paths overwrite the event source with
        // HUNDRED_PERCENT_COMPLETE. Any source set earlier by a book-complete event is lost.
        if (this.readerSdk.getBookNavigator().nE()) {
            if (Log.aTE()) {
                LOG.debug("Book with ASIN " + this.readerSdk.getCurrentBook().getMetadata().getASIN()
                        + " has reached end");
            }

            this.setEventSource(CRSUtil.AutoCRSEventSource.HUNDRED_PERCENT_COMPLETE);
            return true;
        }

        // If there is no end of book resume position, then just check if the
        // book is
        // 100% finished
        final Double finishedPercent =
                BigDecimal.valueOf(
                        this.readerSdk.getBookNavigator().getViewport().getEndPosition().getPercentage())
                        .setScale(2, RoundingMode.HALF_EVEN).doubleValue();

        // Progress is rounded to two places, half-even, before comparing. 0.996 becomes 1.00 and
        // counts as finished. 0.994 becomes 0.99 and does not.
        if (finishedPercent.compareTo(this.FULL_PROGRESS) == 0) {
            if (Log.aTE()) {
                LOG.debug("Book with ASIN " + this.readerSdk.getCurrentBook().getMetadata().getASIN()
                        + " has reached 100%");
            }

            this.setEventSource(CRSUtil.AutoCRSEventSource.HUNDRED_PERCENT_COMPLETE);
            return true;
        }

        return false;
    }

    /**
     * If the book is valid for CRS update, update the reading state.
     *
     * @param triggerPostCRSUpdate
     *            the trigger post crs update
     * @param eventSrcOverride
     *            the event src override
     */
    private synchronized void updateReadState(final boolean triggerPostCRSUpdate,
            final CRSUtil.AutoCRSEventSource eventSrcOverride) {
        // The item is fetched lazily and cached until reset() or a read-state change for this
        // book.
        if (this.catalogItem == null) {
            this.catalogItem = CRSUtil.getCatalogItem(this.readerSdk.getCurrentBook());
        }
        // If the item is not auto-markable, nothing is marked and the pending state is left as it
        // was.
        if (!CRSUtil.isAutoMarkable(this.catalogItem)) {
            return;
        }
        CRSUtil.markAsRead(this.catalogItem, eventSrcOverride);
        // State is cleared only when asked. Direct marks from the book-complete and render
        // callbacks keep the pending flag and source.
        if (triggerPostCRSUpdate) {
            this.resetState();
        }
    }

    /**
     * If the book is marked for CRS update, or the book is already finished,
     * update the reading state.
     */
    private synchronized void maybeUpdateReadState() {
        // isBookFinished runs only when nothing is pending. When it does run, it may replace the
        // event source passed on.
        if (this.pendingCheck || this.isBookFinished()) {
            this.updateReadState(true, this.getEventSource());
        }
    }

    /**
     * Clear pending check.
     */
    private synchronized void clearPendingCheck() {
        this.pendingCheck = false;
    }

    /**
     * Reset event source.
     */
    private synchronized void resetEventSource() {
        this.setEventSource(CRSUtil.AutoCRSEventSource.NONE);
    }

    /**
     * Gets the book.
     *
     * @return the book
     */
    public Book getBook() {
        return this.book;
    }

    /**
     * Callbackt that fires when "end" of book events are triggered.
     *
     * @param event
     *            the event
     * @param source
     *            the source
     */
    @Override
    public synchronized void onBookComplete(final ReaderNavigationEvent<Book> event,
            final BookCompleteEventSource source) {
        // Events without a source are ignored.
        if (source == null) {
            return;
        }
        // A jump onto an already finished book is left to the jump branch of the navigation
        // callback, which resets and rechecks.
        if (event.clX() == ReaderNavigationEvent.NavigationType.JUMP_PAGE && this.isBookFinished()) {
            return;
        }
        this.setEventSource(CRSUtil.toEventSource(source));
        // Jumps and these two sources mark at once. Other sources only set a pending check, which
        // the next forward page or screen resolves.
        if (event.clX() == ReaderNavigationEvent.NavigationType.JUMP_PAGE
                || source == BookCompleteEventSource.ERL_BETWEEN_PAGES
                || source == BookCompleteEventSource.LAST_PAGE_SWIPE) {
            this.updateReadState(false, this.getEventSource());
        } else {
            this.markPendingCheck();
        }
    }

    /**
     * Callback on page update events.
     *
     * @param pageUpdateType
     *            the page update type
     */
    @Override
    public synchronized void onPageUpdate(final FixedFormatPageUpdateType pageUpdateType) {
        // Only a forward screen can resolve a pending check. Any other fixed-format update
        // discards it.
        if (FixedFormatPageUpdateType.NEXT_SCREEN == pageUpdateType) {
            this.maybeUpdateReadState();
        } else {
            this.resetState();
        }
    }

    /**
     * Callback on navigation events.
     *
     * @param event
     *            the event
     */
    @Override
    public synchronized void a(final ReaderNavigationEvent event) {
        // A jump drops any earlier pending source, then re-evaluates from the new position. Other
        // navigation discards the pending state.
        if (event.clX() == ReaderNavigationEvent.NavigationType.NEXT_PAGE) {
            this.maybeUpdateReadState();
        } else if (event.clX() == ReaderNavigationEvent.NavigationType.JUMP_PAGE) {
            this.resetState();
            this.maybeUpdateReadState();
        } else {
            this.resetState();
        }
    }

    /**
     * Reset variables.
     */
    private void resetState() {
        // Both steps synchronize on their own, so this unsynchronized method is still safe to call
        // from reset().
        this.resetEventSource();
        this.clearPendingCheck();
    }

    /**
     * Resets state and events.
     */
    public void reset() {
        // Clearing the book makes a later close check in the plugin stop matching this handler.
        this.resetState();
        this.catalogItem = null;
        this.book = null;
        final ContentReadStateService crsService =
                Framework.getService(ContentReadStateService.class);
        if (crsService != null) {
            crsService.b(this);
        }
    }

    /**
     * Called when book rendering is complete - checks once whether the book
     * is already finished, or picks up the initial book complete source.
     */
    private class RenderingHandler implements RenderingCompleteHandler {
        /**
         * Callback for rendering events.
         *
         * @param viewport
         *            updated Viewport
         */
        @Override
        public synchronized void onRenderingComplete(final Viewport viewport) {

            // The check runs later on the Swing event thread, not inside the rendering callback.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // RenderingCompleteHandler is disabled to make sure
                    // it is triggered only once per book launch.
                    AutoContentReadStateHandler.this.readerSdk.getRegistry().unregister(
                            AutoContentReadStateHandler.this.renderingHandler);
                    // A book that is finished on open is marked at once. The pending state is not
                    // reset here.
                    if (AutoContentReadStateHandler.this.isBookFinished()) {
                        AutoContentReadStateHandler.this.updateReadState(false,
                                CRSUtil.AutoCRSEventSource.HUNDRED_PERCENT_COMPLETE);
                        return;
                    }

                    // Otherwise a source reported by the reader on open becomes a pending check
                    // for the next forward page.
                    final BookCompleteEventSource initialSrcOverride =
                            AutoContentReadStateHandler.this.readerSdk.getBookNavigator().getBookCompleteSource();
                    if (initialSrcOverride != null) {
                        AutoContentReadStateHandler.this.setEventSource(CRSUtil
                                .toEventSource(initialSrcOverride));
                        AutoContentReadStateHandler.this.markPendingCheck();
                    }
                }
            });

        }
    }

    /**
     * Refreshes the cached catalog item when another entity has changed the
     * read state of this book.
     *
     * @param record
     *            Read state record that was changed
     */
    @Override
    public synchronized void a(final ContentReadStateRecord record) {
        // With no cached item there is nothing to refresh. The next update fetches the item
        // anyway.
        if (this.catalogItem == null) {
            return;
        }
        // The item is reloaded only for a record with this book's key and type whose read state
        // differs from the cached one.
        if (this.catalogItem.getCDEKey().equals(record.getCdeKey())
                && this.catalogItem.getCDEType().equals(record.getCdeType())
                && this.catalogItem.getReadState() != record.getReadState()) {
            this.catalogItem = CRSUtil.getCatalogItem(this.readerSdk.getCurrentBook());
        }
    }

    /**
     * Refreshes the cached catalog item when another entity has changed the
     * read state of this book.
     *
     * @param recordBatch
     *            batch of ContentReadStateRecord
     */
    public synchronized void a(final ContentReadStateRecordBatch recordBatch) {
        if (this.catalogItem == null) {
            return;
        }
        Optional<ContentReadStateRecord> vstrRecordBatch = null;
        vstrRecordBatch =
                recordBatch
                .bld()
                .stream()
                .filter(record -> record.getCdeKey().equals(this.catalogItem.getCDEKey())
                        && record.getCdeType().equals(this.catalogItem.getCDEType())
                        && !record.getReadState().equals(this.catalogItem.getReadState()))
                .findFirst();

        // One matching record in the batch is enough to reload the item.
        if (vstrRecordBatch.isPresent()) {
            this.catalogItem = CRSUtil.getCatalogItem(this.readerSdk.getCurrentBook());
        }
    }

}
