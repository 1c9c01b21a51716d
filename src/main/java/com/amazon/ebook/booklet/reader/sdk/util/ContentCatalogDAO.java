package com.amazon.ebook.booklet.reader.sdk.util;

import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.SaveStateHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.util.lang.UUID;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.ebook.util.unicode.TimeZoneUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CatalogTransaction;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.MutableItem;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.control.util.CatalogUtils;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.util.Date;
import java.util.List;

import org.json.simple.JSONObject;

/**
 * A plugin that updates the ContentCatalog entry of a book
 * on save state and close book.
 */
public class ContentCatalogDAO extends ReaderPlugin implements SaveStateHandler, CloseBookHandler<Book>, OpenBookHandler<Book>, ShownBookHandler<Book> {

    private static final Log LOG = Log.getLog("ContentCatalogUtil");

    private static final LogMessage catalogFindFailedMessage = new LogMessage("CCatFindFailed", new String[] {
            "reason", "path"});

    public static final String NEW_TAG = "NEW";
    private static final String PLUGIN_NAME = "Content Catalog DAO";
    
    // The ui type of the cover view.
    private static final String COVER_VIEW_TYPE = "html_cover_view";

    private UUID catalogUuid;
    private static ReaderSDK readerSdk;
    private static ReaderContentSDK readerContentSdk;

    // Last position written to the item, so the same position is not saved again.
    private Position lastPosition = null;
    
    /**
     * Update the percent finished value in content catalog.
     *
     * @param item Item to update
     * @param position position information to derive percent finished from
     */
    private void updatePercentFinished(MutableItem item, final Position position) {
        if (item != null && position != null) {
            float percentFinished;
            
            // At the end of the book the value is forced to 100 instead of being derived from
            // progress; for example, progress 0.995 would otherwise give 99.5.
            if (readerSdk != null && readerSdk.getReadingState() != null && readerSdk.getReadingState().isAtEnd()) {
                percentFinished = 100.00F;
            } else {
                // Progress is a fraction, so 0.42 is stored as 42.0 percent.
                percentFinished = (float)position.getProgress() * 100;
            }
            item.setPercentFinished(percentFinished);
            
            // Remembered so saveState can skip a repeated save of this same position.
            lastPosition = position;
        }
    }

    /**
     * Update the last access date
     *
     * @param item the item to update
     */
    private void updateLastAccessDate(MutableItem item) {
        // No access date is written while device time is unset, though the message logged here
        // blames a failed lookup.
        if (item != null && !TimeZoneUtil.isTimeUnset()) {
            item.setLastAccessDate(new Date());
        }
        else {
            LOG.error("ContentCatalog entry lookup must have previously failed so updating the read time can't complete.");
        }
    }

    /**
     * Look up the mutable catalog entry.
     *
     * @param book to look up
     * @return the mutable item for the given book
     */
    private MutableItem findCatalogItem(Book book) {
        // Fetch item from the catalog
        CatalogService catalogService = (CatalogService) readerSdk.getService(CatalogService.class);
        CatalogEntry[] catalogEntries = null;

        // A cached UUID is used first; if that lookup throws, the code falls back to the path
        // query below.
        try {
            if (catalogUuid != null) {
                return catalogService.getMutableItem(catalogUuid);
            }
        }
        catch (Throwable t) {
            LOG.error("Failed to retrieve UUID from sidecar.");
        }

        MutableItem item = null;
        Predicate byBookFile = PredicateFactory.equalTo("location", book.getPath());
        if (byBookFile != null) {
            catalogEntries = catalogService.query(byBookFile, CollationCriteria.DEFAULT, 1, 0);
        }
        // Only the first match is used, since the query asks for at most one entry.
        if (catalogEntries != null && catalogEntries.length > 0 && catalogEntries[0] != null) {
            catalogUuid = catalogEntries[0].getUUID();
            item = catalogService.getMutableItem(catalogUuid);
            
            // Remove the NEW tag if present.
            List tags = (List) catalogEntries[0].getProperty("displayTags");
            if (tags != null && tags.size() != 0) {
                tags.remove(NEW_TAG);
                item.setProperty("displayTags", tags);
            }
        }
        else {
            // The path is written to the log only when debug logging is on.
            LOG.logMessage(catalogFindFailedMessage, new String[] { "NoContentCatalogEntryFound",
                    Log.isDebugEnabled() ? book.getPath() : "<private>" },
                    "Unable to retrieve book entry from Content Catalog while updating percent read.");
        }

        return item;
    }

    /**
     * Retrieve customTags from content catalog entry
     */
    private JSONObject getCustomTags(Book book){
        // Fetch item from the catalog
        CatalogService catalogService = (CatalogService) readerSdk.getService(CatalogService.class);
        CatalogEntry[] catalogEntries = null;
        JSONObject customTags = null;

        Predicate byBookFile = PredicateFactory.equalTo("location", book.getPath());
        catalogEntries = catalogService.query(byBookFile, CollationCriteria.DEFAULT, 1, 0);
        
        if (catalogEntries != null && catalogEntries.length > 0 && catalogEntries[0] != null) {
            customTags = CatalogUtils.getCustomTags(catalogEntries[0]);
            if (Log.isDebugEnabled()) {
                if (customTags != null) {
                    LOG.debug("customTags for " + catalogEntries[0].getCdeKey() + " is - " + customTags.toString());
                } else {
                    LOG.debug("No customTags for " + catalogEntries[0].getCdeKey());
                }
            }
        }
        
        return customTags;
    }

    /**
     * Perform the catalog transaction.
     *
     * @param item The, possibly changed, item
     * @param isSavePosition Whether the position is saved again if the commit fails
     * @param bookPath The path of the book
     * @param customTags The customTags of the book
     */
    private void commitTransaction(final Book book, final MutableItem item, final Position position, final String bookPath, boolean isSavePosition, JSONObject customTags) {
        if (item != null) {
            CatalogService catalogService = (CatalogService) readerSdk.getService(CatalogService.class);
            // The handler keeps path, position and retry flag so a failed commit can reopen the
            // book and save again.
            CatalogTransaction trans = catalogService.createTransaction(new CommitResultsHandler(bookPath, position, isSavePosition));
            
            trans.update(item);
            // Null is passed on close-book commits, where no custom tags are fetched.
            trans.updateCustomTags(customTags);
            trans.commit();
        }
        else {
            LOG.error("ContentCatalog entry lookup must have previously failed so the transaction can't complete.");
        }
    }

    /**
     * Method that will attempt to update the entry in the catalog with
     * the last access date.
     *
     * @param book The book that was just closed
     */
    public void closeBookEntry(Book book) {
        MutableItem item = findCatalogItem(book);
        updateLastAccessDate(item);
        // Close commits pass no position, so a retry after a failure only rewrites the access
        // date.
        commitTransaction(book, item, null, book.getPath(), true, null);
    }

    @Override
    public int getPriority() {
        return 100;
    }
    
    public long getPriorityLong() {
    	return 100L;
    }

    /**
     * Helper method to update the content catalog item in
     * a background thread
     *
     * @param book
     * @param position
     * @param savePosition
     */
    private void saveStateInBackground(final Book book, final Position position, final boolean savePosition) {
        final MutableItem item = findCatalogItem(book);
        // The null item is only logged; the later steps also tolerate null, so the commit is
        // skipped and another error is logged.
        if(item == null)
        {
        	LOG.error("saveState: item is null");	
        }

        updateLastAccessDate(item);
        if (position != null) {
            updatePercentFinished(item, position);
        }
            
        final String bookPath = book.getPath();

        // Commit on a pool thread
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                try {
                    // Save the state with a customTag retrieval
                    if (savePosition) {
                        // Saves that may be retried wait half a second before committing; retries
                        // and close-book commits run without this delay.
                        Thread.sleep(500);
                    }
                    // Custom tags are read on the pool thread just before the commit, not when the
                    // save was requested.
                    commitTransaction(book, item, position, bookPath, savePosition, getCustomTags(book));
                } catch (Exception e) {
                    LOG.logException(Log.EXCEPTION, null, null, e);
                }
            }
        }, "ReaderSaveCC");
    }

    /**
     * Method that will attempt to update the entry in the catalog with
     * percent read and last access date.
     *
     * @param book The book whose state is saved
     */
    @Override
    public void saveState(Book book) {
        Position position = null;
        // Always true here, so every save requested through saveState may be retried once.
        boolean savePosition = true;
        
        ScreenInfo screenInfo = readerSdk.getViewManager().getLastScreenInfo();
        if (screenInfo != null && screenInfo.getPageInfo() != null && screenInfo.getPageInfo().getPosition() != null) {
            position = screenInfo.getPageInfo().getPosition();
            // Reference comparison: only the same Position object as the one last written is
            // skipped, so an equal but newly built position is still saved.
            if (position == lastPosition) {
                position = null;
            }
        } else {
            LOG.warning("Trying to saveState on a book with no last drawn screenInfo.");
        }
        saveStateInBackground(book, position, savePosition);
    }

    /**
     * Method to identify the result of the catalog update.
     */
    private class CommitResultsHandler implements CatalogTransaction.TransactionResultsHandler {

        private String bookPath;
        private Position position;
        private boolean savePosition;

        public CommitResultsHandler(String bookPath, Position position, boolean savePosition) {
            this.bookPath = bookPath;
            this.position = position;
            this.savePosition = savePosition;
        }

        /**
         * Perform the logic upon the result of the transaction commit
         * @param success Whether the commit was successful
         * @param transactionId The ID of the transaction
         * @param message Accompanying message with the result
         */
        public void onTransactionResult(boolean success, int transactionId, String message) {
            if (!success) {
                LOG.error("Unable to commit transaction: " + message);
                Book book = null;

                try {
                    // Cleared before the book is reopened so the next lookup falls back to
                    // querying by path instead of reusing the UUID that failed.
                    catalogUuid = null;
                    book = readerContentSdk.getBook(bookPath);
                }
                catch (Throwable t) {
                    LOG.error("Failed to remove ContentCatalogUID from sidecar.");
                } finally {
                    if (book != null) {
                        // The retry passes false, so a second failed commit does not schedule
                        // another save; at most one retry follows a failure.
                        if (savePosition) {
                            saveStateInBackground(book, position, false);
                        }
                        try {
                            readerContentSdk.closeBook(book, bookPath, null);
                        } catch (Exception e) {
                            LOG.warning("Failed to close the book after committing transaction");
                        }
                    }
                }
            }
        }
    }

    public String getName() {
        return PLUGIN_NAME;
    }

    @Override
    protected void init(ReaderSDK readerSdk) {
        // These SDK fields are static, so every instance shares the most recently attached SDKs.
        this.readerSdk = readerSdk;
        readerSdk.getEventManager().register(this);
    }

    @Override
    protected void attachContentSdk(ReaderContentSDK readerContentSdk) {
        this.readerContentSdk = readerContentSdk;    	
    }

    @Override
    protected void shutdown() {
        readerSdk.getEventManager().unregister(this);
    }

    @Override
    protected void onSuspend() {
    }

    public void resetState(Book book, boolean incase) {
        // When a book is shown, both the UUID and the last saved position are cleared, so the next
        // save looks the item up again and writes the position even if it is unchanged.
        this.catalogUuid = null;
        this.lastPosition = null;
    }
    
    public void clearUuid(Book book, boolean incase) {
        this.catalogUuid = null;
    }

    public void onCloseBook(IBook book) {
        closeBookEntry((Book)book);
    }

    public void onOpenBook(IBook book, boolean nfu) throws EventInvalidException {
        // Opening a book only drops the UUID; the last position is cleared later when the book is
        // shown.
        clearUuid((Book)book, nfu);
    }

    public void onShownBook(IBook book, boolean incase) {
        resetState((Book)book, incase);
    }
}
