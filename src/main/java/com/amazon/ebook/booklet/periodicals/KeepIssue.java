/*
 * Marks a periodical issue as kept or not kept, and reports whether it is kept, by finding the
 * book's entry in the catalog service and passing it to PeriodicalsUtil. Static state holds the
 * booklet and a catalog service fetched on first use. setBooklet must run before the first lookup,
 * and reset clears both so the next lookup fetches the service from whichever booklet is set next.
 * The keep, discard and isKept methods each pass straight through to one routine.
 */
package com.amazon.ebook.booklet.periodicals;

import com.amazon.ebook.booklet.periodicals.common.ui.AbstractUI;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.util.PeriodicalsUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;

public class KeepIssue {

    private static final Log LOG = Log.getLogger("KeepIssue");

    /**
     * Set by the booklet's create and cleared by reset; getCatalogService dereferences it, so it
     * must be set before the first catalog lookup.
     */
    private static PeriodicalBooklet periodicalBooklet;

    /**
     * Filled on first use by findCatalogItem and reused after that; updateKeepState passes this
     * field on, so a lookup must fill it first.
     */
    private static CatalogService catalogService;

    public static void reset() {
        periodicalBooklet = null;
        catalogService = null;
    }

    public static void setBooklet(PeriodicalBooklet periodicalBooklet) {
        KeepIssue.periodicalBooklet = periodicalBooklet;
    }

    /**
     * Find catalog entry
     * <p>
     * @return Catalog Item
     */
    private static CatalogItem findCatalogItem(String CDE_TYPE, String CDE_KEY, String location) {
        CatalogEntry[] items = new CatalogEntry[0];
        Predicate pred;

        // The service is fetched before the type check, so it is cached even when a null type
        // makes the lookup return null.
        if (catalogService == null) {
            catalogService = getCatalogService();
        }

        if (CDE_TYPE == null) {
            return null;
        }

        // With an ASIN the entry must match both type and key and must not be archived; without
        // one, only the book's path is matched against location, and the type matters only for the
        // null check above.
        if (CDE_KEY != null) {

            pred = PredicateFactory.and(new Predicate[] { PredicateFactory.equalTo("cdeType", CDE_TYPE),
                    PredicateFactory.equalTo("cdeKey", CDE_KEY),
                    PredicateFactory.not(PredicateFactory.isTrue("isArchived")) });
            items = catalogService.find(pred, CollationCriteria.DEFAULT, 1, 0);
        } else {
            pred = PredicateFactory.equalTo("location", location);
            items = catalogService.find(pred, CollationCriteria.DEFAULT, 1, 0);
        }
        
        // Only the first returned entry counts; a null or empty result, or an entry that is not a
        // CatalogItem, is treated as not found.
        if (items != null && items.length > 0 && items[0] instanceof CatalogItem) {
            return (CatalogItem) items[0];
        } else {
            if (Log.isDebugEnabled()) {
                LOG.debug("No catalog item found for periodical, CDE Type = " + CDE_TYPE + ", CDE Key = "
                        + CDE_KEY);
            }
            LOG.error("No catalog item found for periodical");
            return null;
        }
    }

    /**
     * Returns the CatalogService
     * <p>
     * @return The CatalogService of the booklet context
     */
    private static CatalogService getCatalogService() {
        BookletContext context = periodicalBooklet.getBookletContext();
        CatalogService service = context.getService(CatalogService.class);
        return service;
    }

    public static void keep(Book book) { keepBook(book); }

    public static void discard(Book book) { discardBook(book); }

    /**
     * Keep the periodical issue with the catalog service
     */
    public static void keepBook(Book book) {
        updateKeepState(book, true);
    }
    
    /**
     * Discard the periodical issue
     */
    public static void discardBook(Book book) {
        updateKeepState(book, false);
    }

    
    /**
     * Sets the keep flag through PeriodicalsUtil using the catalogService that findCatalogItem has
     * just cached, so the lookup must come first. The open issue's UI is updated and
     * purgePeriodical runs only when setKeepFlag returns true. A missing item is logged and
     * nothing changes.
     */
    private static void updateKeepState(Book book, boolean keep) {
        
        CatalogItem item = findCatalogItem(MetadataUtils.getCdeType(book), book.getMetadata().getASIN(), book.getPath());
        if (item == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Cannot keep issue :" + book.getMetadata().getASIN());
            }
            LOG.error("Cannot keep issue");
            return;
        }
        
        //Update persistence flag for the catalog item
        if(PeriodicalsUtil.setKeepFlag(catalogService, item, keep)){
            //Update persistence flag for current issue's UI controller
            if (periodicalBooklet != null) {
                // Skipped when no booklet is set, but the purge below still runs.
                PeriodicalsUI periodicalsUI = periodicalBooklet.getPeriodicalsUI();
                AbstractUI contentSpecificUI = periodicalsUI.getContentSpecificUI();
                contentSpecificUI.setIssuePersistent2(keep);
            }
            PeriodicalsUtil.purgePeriodical(catalogService, item);
        }
    }

    public static boolean isKept(Book book) { return isIssueKept(book); }

    /**
     * Check if the issue is kept
     * <p>
     */
    public static boolean isIssueKept(Book book) {

        // A book with no matching catalog entry reports false, so to callers "not found" looks the
        // same as "not kept".
        CatalogItem item = findCatalogItem(MetadataUtils.getCdeType(book), book.getMetadata().getASIN(), book.getPath());
        
        if (item == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Cannot get catalog entry for book :" + book.getMetadata().getASIN());
            }
            LOG.error("Cannot get catalog entry for book");
            return false;
        } else {
            return PeriodicalsUtil.isKept(item);
        }
    }

}
