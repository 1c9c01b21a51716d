/*
 * Returns a price for a book: the stored sidecar price if it passes isValid, otherwise one fetched
 * over the network. The network request is given the broadcaster, so a fetched price also reaches
 * ContentPriceServiceImpl's listeners when the broadcaster came from that service.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service;

import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.PriceInfoDataStoreAdapter;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;

public class VerifyLatestPriceCachedTask {
    private static final Log LOG = Log.getLogger("VerifyLatestPriceCachedTask");
    private static final int MAX_ATTEMPTS = 3;
    private final Book book;
    private final String asin;
    private final BuyFromContentService buyFromContentService;
    private final ContentPriceAvailableBroadcaster broadcaster;

    public VerifyLatestPriceCachedTask(Book book, BuyFromContentService buyFromContentService, ContentPriceAvailableBroadcaster broadcaster) {
        // The book must be non-null here, since its metadata supplies the ASIN.
        this(book, book.getMetadata().getASIN(), buyFromContentService, broadcaster);
    }

    public VerifyLatestPriceCachedTask(Book book, String asin, BuyFromContentService buyFromContentService, ContentPriceAvailableBroadcaster broadcaster) {
        this.book = book;
        this.asin = asin;
        this.buyFromContentService = buyFromContentService;
        this.broadcaster = broadcaster;
    }

    public PriceInfo execute() {
        LOG.info("VerifyLatestPriceTask has started");
        // A null book or an empty ASIN returns null without reading the sidecar or sending a
        // request.
        if (this.book != null && !StringUtils.isEmpty(this.asin)) {
            PriceInfo priceInfo = (new PriceInfoDataStoreAdapter(this.book)).load();
            // Unlike ContentPriceServiceImpl.fetchPrice, a cached price must pass isValid. An
            // expired price, or one missing its token fields, falls through to the network.
            if (priceInfo != null && priceInfo.isValid()) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Valid price found in sidecar");
                }

                return priceInfo;
            } else {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Valid price NOT found in sidecar");
                }

                // Passes 3, matching MAX_ATTEMPTS, where ContentPriceServiceImpl.fetchPrice passes
                // 1.
                BuyFromContentServiceGetPriceRequest request = new BuyFromContentServiceGetPriceRequest(3, this.book, this.asin, this.buyFromContentService, this.broadcaster);
                // Returns whatever the request yields, which may be null; nothing is written to
                // the sidecar here.
                return request.fetchPriceInfo();
            }
        } else {
            return null;
        }
    }
}
