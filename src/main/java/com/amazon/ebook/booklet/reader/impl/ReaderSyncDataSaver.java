/*
 * Applies reader sync events to a book's content catalog entry. onSync passes each event to
 * handleSync, which takes the book's location and the map of sync values and hands them to
 * syncReader. syncReader saves a new reading position through updateLpr, records the last access
 * time and drops the NEW display tag. It then writes every gathered property to the catalog entry
 * in one transaction. The gathered properties live in the shared syncData field: the helper
 * methods fill it, and it is emptied after each write.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.impl.lpr.LprUtil;
import com.amazon.ebook.booklet.reader.impl.todo.ContentCatalogLprUtils;
import com.amazon.ebook.booklet.reader.impl.todo.LoggingConstants;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderSyncHandler;
import com.amazon.ebook.booklet.reader.sdk.event.SyncEvent;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.unicode.TimeZoneUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.MutableItem;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.reader.commons.sync.ReaderSyncData;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/***************************************************************************
 * Class Implements the Lpr update triggered by reader sync events.
 *
 * Updates content catalog attributes lpr, percentFinished, lastAccess
 * and removes new tag.
 * <p/>
 * ReaderSyncData.ReaderSyncDataTypeEnum.LPR_POSITION
 * ReaderSyncData.ReaderSyncDataTypeEnum.LAST_ACCESS_TIME
 *
 ***************************************************************************/
public class ReaderSyncDataSaver extends ReaderPlugin implements ReaderSyncHandler<ReaderSyncData> {

    private static final Log LOG = Log.getLogger(ReaderSyncDataSaver.class.getSimpleName());

    private static final String TAG = "ReaderSyncDataSaver";

    /**
     * Divisor that turns the millisecond value of a Date into the whole seconds stored as
     * lastAccess.
     */
    private static final long MILLIS_PER_SECOND = 1000;

    /**
     * Display tag removed from the book's displayTags on every sync.
     */
    private static final String NEW_TAG = "NEW";

    private ReaderSDK  readerSdk = null;
    /**
     * Held in updateLpr around opening the book, building the position and saving it, and released
     * in the finally block before the book is closed.
     */
    private Lock       lpr_lock  = new ReentrantLock();
    /**
     * Catalog property names mapped to the values gathered during one sync. The map is written to
     * the catalog entry and then emptied at the end of syncReader. It is a single HashMap shared
     * by every call; syncReader is synchronized, so one sync uses it at a time.
     */
    private Map<String, Object> syncData;

    /**
     * Registers with the SDK registry as soon as it is built, so sync events arrive without a
     * separate register call.
     */
    public ReaderSyncDataSaver(ReaderSDK readerSdk) {
        super();
        this.readerSdk = readerSdk;
        readerSdk.getRegistry().addEventHandler(this);
        syncData = new HashMap<String, Object>();
    }

    @Override
    public boolean onSync(SyncEvent<ReaderSyncData> syncReaderEvent) {
        return handleSync(syncReaderEvent);
    }

    /**
     * The event value must carry a catalog entry; its location is the book path used both to save
     * the position and to find the catalog entry.
     */
    public boolean handleSync(SyncEvent<ReaderSyncData> syncReaderEvent) {
        ReaderSyncData syncData = syncReaderEvent.getValue();
        final String path = syncData.getCatalogEntry().getLocation();
        return syncReader(path, syncData.getSyncDataMap());
    }

    /**
     * The parameter named syncData hides the field of the same name, so this.syncData below is the
     * shared property map, not the incoming sync values.
     */
    private synchronized boolean syncReader(final String bookPath, final Map<ReaderSyncData.ReaderSyncDataTypeEnum, Object> syncData) {

        if (Log.isDebugEnabled()) {
            LOG.debug("Going to sync reader for the book with path: " + bookPath);
        }

        if (syncData.containsKey(ReaderSyncData.ReaderSyncDataTypeEnum.LPR_POSITION)) {
            // The value is cast to Integer, so the map must hold an Integer under LPR_POSITION. If
            // the save fails, the method returns before anything is written to the catalog.
            int lpr = (Integer) syncData.get(ReaderSyncData.ReaderSyncDataTypeEnum.LPR_POSITION);
            if (!updateLpr(bookPath, lpr)) {
                LOG.error("update LPR failed while syncing reader");
                return false;
            }
            // Listeners are notified only after the position has been saved.
            readerSdk.notifyLprUpdated();
        }

        if (syncData.containsKey(ReaderSyncData.ReaderSyncDataTypeEnum.LAST_ACCESS_TIME)) {
            Date lastAccessTime = (Date) syncData.get(ReaderSyncData.ReaderSyncDataTypeEnum.LAST_ACCESS_TIME);
            putLastAccessTime(lastAccessTime);
        }

        // Runs on every sync, even when neither sync key is present.
        removeNewTag(bookPath);

        boolean result = updateCatalogEntry(this.syncData ,bookPath);
        // Cleared after the write so the next sync starts from an empty map.
        this.syncData.clear();
        LOG.info("Reader Sync Successfull: " + result);
        return result;
    }

    /**
     * Returns false when the path, controller, book or position is null, when the save fails, or
     * when opening the book or building the position throws. Only a successful save stores
     * percentFinished.
     */
    private boolean updateLpr(String bookPath, int lpr) {
        if (bookPath == null){
            LOG.error("failed to update LPR since bookpath is null");
            return false;
        }

        BookController bookController = readerSdk.getBookController(bookPath);
        if (bookController == null) {
            LOG.error("Controller could not be loaded because of invalid book path");
            return false;
        }
        Book book = null;
        Position position = null;

        // The lock is taken only after the controller check, so early failures return without
        // locking.
        lpr_lock.lock();
        try {
            book = readerSdk.getBookFactory().openBook(bookPath);
            if (book == null){
                LOG.error("failed to update LPR since book is null");
                return false;
            }
            // The position is built from the decimal text of the value, so 1234 becomes "1234".
            position = bookController.getPositionFactory().createPosition(Integer.toString(lpr), book);
            if (position == null){
                LOG.error("failed to update LPR since position is null");
                return false;
            }
            if (!LprUtil.saveLpr(position, book, readerSdk)){
                LOG.error("failed to update lpr while syncing reader");
                return false;
            }
            LOG.info("Updated the LPR position - " + position);
            putPercentFinished(position);
            return true;
        } catch (BookException e) {
            LOG.error("exception in book open while syncing reader ", e);
        } catch (IOException e) {
            LOG.error("exception in getting position while syncing reader ", e);
        } finally {
            lpr_lock.unlock();
            // The book is closed on every exit from the try block, including early returns; a
            // failure to close is logged and does not change the result.
            if (book != null) {
                try {
                    book.close();
                } catch (Exception e) {
                    LOG.error("failed to close the book after while syncing");
                }
            }
        }
        return false;
    }

    /**
     * Stores progress scaled to a percentage as a float, so a progress of 0.25 becomes 25.0.
     */
    private void putPercentFinished(Position position) {
        if (position != null) {
            float percentFinished = (float) position.getProgress() * 100.0F;
            syncData.put("percentFinished", percentFinished);
        }
    }

    /**
     * Stored in whole seconds by integer division, so 1500 ms becomes 1. Nothing is stored when
     * the date is null or TimeZoneUtil reports the time is not set.
     */
    private void putLastAccessTime(Date lastAccessTime) {
        if (lastAccessTime == null || TimeZoneUtil.isTimeNotSet()) {
            LOG.error("failed to set last access time while syncing reader");
        } else {
            syncData.put("lastAccess", lastAccessTime.getTime() / MILLIS_PER_SECOND);
        }
    }

    /**
     * Looks up catalog entries whose location equals the book path and uses only the first one.
     * Returns without changes when there is no entry or its displayTags list is null or empty.
     */
    private void removeNewTag(final String bookPath) {
        final CatalogService catalogService = (CatalogService) readerSdk.getService(CatalogService.class);
        List<String> tags = null;
        CatalogEntry[] entries = null;
        Predicate filter = PredicateFactory.equalTo("location", bookPath);
        if (filter != null) {
            entries = catalogService.query(filter, CollationCriteria.DEFAULT, 1, 0);
        }
        if (entries != null && entries.length > 0 && entries[0] != null) {
            tags = (List<String>) entries[0].getProperty("displayTags");
            if (tags == null || tags.size() == 0) {
                return;
            }
        } else {
            return;
        }
        LOG.info("Removing new tag for book");
        // The list is put into the map even when it held no NEW tag; remove drops only the first
        // matching element.
        tags.remove(NEW_TAG);
        syncData.put("displayTags", tags);
    }

    /**
     * Sets each gathered property on the mutable catalog item and returns the result of ending the
     * catalog transaction. Returns false without writing when no catalog item matches the path.
     */
    private boolean updateCatalogEntry(Map<String, Object> props, final String bookPath) {
        if (props == null) {
            LOG.info("Nothing to update to CC");
            return false;
        }
        final CatalogService catalogService = (CatalogService) readerSdk.getService(CatalogService.class);

        MutableItem mutableCatalogEntry = ContentCatalogLprUtils.getContentCatalogItem(catalogService, bookPath);
        if (mutableCatalogEntry == null) {
            LOG.logEvent(LoggingConstants.ERROR, new String[] { "NoContentCatalogEntryFound" },
                    "Unable to retrieve book entry from Content Catalog while syncing reader");
            return false;
        }

        for (String key : props.keySet()) {
            mutableCatalogEntry.setProperty(key, props.get(key));
        }

        return ContentCatalogLprUtils.endCatalogTransaction(readerSdk, catalogService, mutableCatalogEntry);
    }

    /**
     * Adds this handler to the registry of the SDK passed in.
     */
    @Override
    protected void register(ReaderSDK readerSDK) throws BookException {
        // register to handle event
        readerSDK.getRegistry().addEventHandler(this);
    }

    /**
     * Removes the handler through the SDK kept at construction.
     */
    @Override
    protected void unregister() {
        // unregister from handling event
        readerSdk.getRegistry().removeEventHandler(this);
    }

    @Override
    protected void onContentSdkReady(ReaderContentSDK readerContentSDK) throws BookException {
    }

    @Override
    protected void onContentSdkClosed() {
    }

    /**
     * Returns the fixed TAG string.
     */
    @Override
    public String getName() {
        return TAG;
    }
}
