package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CatalogTransaction;
import com.amazon.kindle.content.catalog.MutableItem;

/**
 * Static helpers are synchronized on the class, so a lookup and a commit from different threads
 * never run at the same time.
 */
public class ContentCatalogLprUtils {

    private static final Log LOG = Log.getLog("ContentCatalogLprUtils");

    /**
     * Retrieve the MutableItem for the entry from the
     * ContentCatalog unless the retrieval failed, then return NULL.
     *
     * @param catalogService the catalog to look the entry up in
     * @param contentKey the key of the content
     * @return MutableItem or NULL if the retrieval failed
     */
    public synchronized static MutableItem getContentCatalogItem(final CatalogService catalogService, final String contentKey) {
        // A null key returns null without touching the catalog. Callers pass the result straight
        // to endCatalogTransaction, which handles a null item.
        if (contentKey == null) {
            return null;
        }

        final CatalogEntry catalogEntry = CatalogEntryFactory.findEntryByKey(catalogService, contentKey);
        if (catalogEntry != null) {
            // The mutable item is fetched by the entry's UUID, not by the content key.
            final MutableItem mutableItem = catalogService.getMutableItem(catalogEntry.getUUID());
            return mutableItem;
        } else {
            LOG.logError(LoggingConstants.LPR_FAILURE, new String[] {
                            "NoContentCatalogEntryFound" }, "Unable to retrieve book entry from Content Catalog while updating percent read.");
            return null;
        }

    }

    /**
     * End the Catalog transaction that was in progress by merging in the
     * MutableItem that was changed.
     *
     * @param readerSDK the reader SDK
     * @param catalogService the catalog to commit to
     * @param item to merge within the transaction
     * @return true if the save was successful, false otherwise
     */
    public synchronized static boolean endCatalogTransaction(final ReaderSDK readerSDK, final CatalogService catalogService,
            final MutableItem item) {
        // Every failure path returns false and logs an error. Nothing is thrown for null inputs.
        if (readerSDK == null || catalogService == null) {
            LOG.error("ReaderSDK or CatalogService cannot be NULL when attempting to end transaction");
            return false;
        } else {
            if (item != null) {
                // Each call opens its own transaction holding only this item, and the result is
                // taken from commit's success flag.
                final CatalogTransaction ct = catalogService.createTransaction();
                ct.updateItem(item);
                return ct.commit().isSuccess();
            } else {
                LOG.error("ContentCatalog entry lookup must have previously failed so the transaction can't complete.");
                return false;
            }
        }
    }
}
