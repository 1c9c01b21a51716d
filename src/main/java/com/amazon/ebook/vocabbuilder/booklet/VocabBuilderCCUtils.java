/*
 * Sets the current time as the last access date on the content catalog item of type
 * Entry:Item:VocabBuilder, either at once or from a ThreadPool task after CATALOG_UPDATE_DELAY_MS.
 * Both methods lock the class, so a delayed update and a direct call never write at the same time.
 * On the delayed path the lock is released as soon as the task is queued.
 */
package com.amazon.ebook.vocabbuilder.booklet;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.ebook.util.unicode.TimeZoneUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CatalogTransaction;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.MutableItem;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;

import java.util.Date;

public class VocabBuilderCCUtils {

    private static final Log LOG = Log.vd("VocabBuilderCCUtils");
	public static final int CATALOG_UPDATE_DELAY_MS = 3000;

	public static synchronized void updateContentCatalog(final ReaderSDK readerSdk, final String profileId, boolean shouldDelay) {
		if (shouldDelay) {
            // Run the update on a pool thread after a short delay
		    ThreadPool.getInstance().execute(new Runnable() {
		        @Override
		        public void run() {
		            try {
		                // An interrupt ends the wait early, but the update still runs afterwards.
		                Thread.sleep(CATALOG_UPDATE_DELAY_MS);
		            } catch (InterruptedException e) {
		                LOG.warning("VocabBuilder content catalog update interrupted");
		            }

		            updateLastAccessDate(readerSdk, profileId);
		        }
		    }, "updateContentCatalog");
		} else {
		    updateLastAccessDate(readerSdk, profileId);
		}
	}

	private static synchronized void updateLastAccessDate(final ReaderSDK readerSdk, final String profileId) {
		CatalogService catalogService = (CatalogService) readerSdk
				.getService(CatalogService.class);

		CatalogEntry[] catalogEntries = null;
		MutableItem item = null;

		Predicate predicate = PredicateFactory.equalTo("type", "Entry:Item:VocabBuilder");
		if (predicate != null) {
			catalogEntries = catalogService.a(predicate,
					CollationCriteria.gYp, 1, 0);
		}

		// Only the first returned entry is read; a null or empty result is logged and nothing is
		// committed.
		if (catalogEntries != null && catalogEntries.length > 0
				&& catalogEntries[0] != null) {
			item = catalogService.getMutableItem(catalogEntries[0]
					.getUUID());

			// update last accessed
			if (item != null && !TimeZoneUtil.isBeforeEpochMonthNow()) {
				item.setLastAccessDate(new Date());
			} else {
				LOG.error("ContentCatalog entry lookup must have previously failed so updating the read time can't complete.");
			}

			CatalogTransaction transaction = catalogService
					.a(new CatalogTransaction.TransactionResultsHandler() {
						// The handler logs only failed commits, with the reported error; success
						// is silent.
						public void a(boolean status, int size,
								String error) {
							if (!status) {
                                LOG.error("Unable to commit transaction: " + error);
							}
						}
					});

			transaction.a(item);
			transaction.commit();
		} else {
            LOG.error("No entry found for Vocabulary Builder");
		}
	}
}
