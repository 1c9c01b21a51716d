// Stand-in for the book cover fast-metrics reporter (the maker's metrics service): logs each event.
package com.amazon.ebook.kindlecurator.bookcover.metrics;

import com.amazon.ebook.kindlecurator.bookcover.BookCoverErrorCode;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverItem;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverTemplate;
import com.amazon.ebook.util.log.Log;

/**
 * Reports book cover impressions, cover events and errors.
 */
public class BookCoverFastMetricsUtils {
    private static final Log LOG = Log.getLogger("BookCoverFastMetricsUtils");

    public static void recordImpression(BookCoverItem item, BookCoverTemplate template, String reason,
            String source, String details) {
        LOG.info("Book cover impression: " + describe(item) + " template=" + template + " reason=" + reason
                + " source=" + source + " details=" + details);
    }

    public static void recordImpressionWithReason(BookCoverItem item, BookCoverTemplate template, String reason) {
        recordImpression(item, template, reason, null, null);
    }

    public static void reportCoverEvent(BookCoverItem item, String templateName, String reason) {
        LOG.info("Book cover event: " + describe(item) + " template=" + templateName + " reason=" + reason);
    }

    public static void recordError(String cdeKey, BookCoverErrorCode code, String message, String details) {
        LOG.error("Book cover error " + code + " for " + cdeKey + ": " + message + (details == null ? "" : " (" + details + ")"));
    }

    public static void reportError(String cdeKey, BookCoverErrorCode code, String message, String details) {
        recordError(cdeKey, code, message, details);
    }

    private static String describe(BookCoverItem item) {
        return item == null ? "none" : item.getCdeKey();
    }
}
