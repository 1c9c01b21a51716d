/*
 * Serves book prices to the reader and runs purchase and unbuy flows on them. A price comes from
 * the book's stored sidecar, from a network request, or from the sidecar with the network as
 * fallback, and is handed back wrapped in a BookPriceInfo that is also its own purchase
 * controller. Network results reach registered listeners through broadcasters that forward to
 * notifyPriceAvailable, and purchase and unbuy calls on a BookPriceInfo tell the same listeners
 * when they start. The account id set through setSessionInfo is what an unbuy request is sent
 * with, so it must be set before any unbuy.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service;

import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.BuyAsinResponseDataStoreAdapter;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.PriceInfoDataStoreAdapter;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.ui.UnbuyDialogHandler;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.store.service.ContentPriceInfo;
import com.amazon.ebook.store.service.ContentPriceService;
import com.amazon.ebook.store.service.ContentPriceServiceListener;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.osgi.AbstractSimpleService;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class ContentPriceServiceImpl extends AbstractSimpleService implements ContentPriceService {
    private final BuyFromContentService buyFromContentService;
    /**
     * Raw set of ContentPriceServiceListener objects. Adding the same listener twice keeps one
     * entry. Each notify method walks a copy, so a callback may add or remove listeners without
     * disturbing the loop.
     */
    private final Set listeners = new HashSet();
    private String sessionId = null;
    private String accountId = null;
    private String priceOverride = null;

    public ContentPriceServiceImpl(BuyFromContentService buyFromContentService) {
        this.buyFromContentService = buyFromContentService;
    }

    @Override
    public ContentPriceInfo getPriceInfo(Book book, ContentPriceService.PriceSource priceSource) {
        // Prices the book's own ASIN from its metadata. The book and its metadata must be non-null
        // here, unlike fetchPrice, which returns null for a null book.
        return getPriceInfo(book, book.getMetadata().getASIN(), priceSource);
    }

    public ContentPriceInfo getPriceInfo(Book book, String asin, ContentPriceService.PriceSource priceSource) {
        // Passes true for waitForResponse, so a network load made from here waits for its answer;
        // requestPrices passes false instead.
        return fetchPrice(book, asin, priceSource, true);
    }

    /** The request context does not change the price here: the book's own ASIN is priced. */
    @Override
    public ContentPriceInfo getPriceInfoForVariant(Book book, String requestContext, ContentPriceService.PriceSource priceSource) {
        return getPriceInfo(book, priceSource);
    }

    /** A forced refresh always asks the network. */
    @Override
    public ContentPriceInfo getPriceInfoRefreshed(Book book, String requestContext,
            ContentPriceService.PriceSource priceSource, boolean forceRefresh) {
        // For example, CACHE with forceRefresh true becomes NETWORK, while forceRefresh false
        // keeps CACHE. The request context plays no part either way.
        return getPriceInfo(book, forceRefresh ? ContentPriceService.PriceSource.NETWORK : priceSource);
    }

    /**
     * Starts a network price request without waiting; listeners hear of the price through the
     * broadcaster.
     */
    @Override
    public void requestPrices(ReaderSDK sdk, Book book, String requestContext) {
        if (book == null || book.getMetadata() == null) {
            return;
        }
        fetchPrice(book, book.getMetadata().getASIN(), ContentPriceService.PriceSource.NETWORK, false);
    }

    /** Requests are not tracked by context, so there is nothing to cancel. */
    @Override
    public void cancelPrices(ReaderSDK sdk, Book book, String requestContext) {
    }

    /** Kept for callers that read it back; it does not change fetched prices. */
    @Override
    public void setPriceOverride(String priceValue, String requestContext) {
        this.priceOverride = priceValue;
    }

    public String getPriceOverride() {
        return priceOverride;
    }

    /**
     * Returns null when the book, source or ASIN is null, or when neither the sidecar nor the
     * request yields a price. CACHE reads only the sidecar, NETWORK skips it and sends a request,
     * and CACHE_THEN_NETWORK sends a request only when the sidecar read returns null. A cached
     * price is returned without an isValid check, so callers needing an unexpired price with its
     * token fields must check isValid on the result.
     */
    public ContentPriceInfo fetchPrice(Book book, String asin, ContentPriceService.PriceSource priceSource, boolean waitForResponse) {
        if (book == null || priceSource == null || asin == null) {
            return null;
        }
        PriceInfo priceInfo = null;
        boolean refreshInProgress = false;
        if (priceSource == ContentPriceService.PriceSource.CACHE || priceSource == ContentPriceService.PriceSource.CACHE_THEN_NETWORK) {
            // The adapter is built from the book alone, so the asin argument plays no part in the
            // cache read.
            priceInfo = new PriceInfoDataStoreAdapter(book).load();
            if (priceInfo != null) {
                onCacheHit();
            } else if (priceSource == ContentPriceService.PriceSource.CACHE_THEN_NETWORK) {
                // No cached price, so fall back to requesting it.
                refreshInProgress = true;
            }
        }
        if (priceSource == ContentPriceService.PriceSource.NETWORK || refreshInProgress) {
            // The broadcaster handed to the request forwards any price it reports to this
            // service's listeners through notifyPriceAvailable.
            BuyFromContentServiceGetPriceRequest request =
                    new BuyFromContentServiceGetPriceRequest(1, book, asin, this.buyFromContentService, createBroadcaster());
            priceInfo = request.loadPriceInfo(waitForResponse);
        }
        if (priceInfo == null) {
            return null;
        }
        // The asin argument, not the book's metadata ASIN, is what the wrapper reports from
        // getAsin.
        return new BookPriceInfo(book, asin, priceInfo);
    }

    /**
     * Must be called before an unbuy, because BookPriceInfo.unbuy sends accountId with its
     * request; until then accountId is null.
     */
    public void setSessionInfo(String sessionId, String accountId) {
        this.sessionId = sessionId;
        this.accountId = accountId;
    }

    @Override
    public void addListener(ContentPriceServiceListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(ContentPriceServiceListener listener) {
        this.listeners.remove(listener);
    }

    public void showUnbuySucceededDialog(ReaderSDK readerSDK, Book book, String message) {
        UnbuyDialogHandler.showCancelSucceededDialog(readerSDK, book, message);
    }

    public void showUnbuyFailedDialog(ReaderSDK readerSDK, Book book, String message) {
        UnbuyDialogHandler.showCancelFailedDialog(readerSDK, book, message);
    }

    protected void dependenciesSatisfied() {
        // Publishes this object under the ContentPriceService interface through the base class
        // once its dependencies are in place.
        registerAs(ContentPriceService.class);
    }

    public ContentPriceAvailableBroadcaster createBroadcaster() {
        // Each call makes a new forwarder bound to this service. It reorders the broadcaster's
        // arguments (priceInfo, book, asin) into notifyPriceAvailable's order (book, asin,
        // priceInfo).
        return new ContentPriceAvailableBroadcaster() {
            @Override
            public void notifyPriceAvailable(PriceInfo priceInfo, Book book, String asin) {
                ContentPriceServiceImpl.this.notifyPriceAvailable(book, asin, priceInfo);
            }
        };
    }

    /** What the price-verifying tasks report new prices to (a new broadcaster, as createBroadcaster). */
    public ContentPriceAvailableBroadcaster getPriceCache() {
        return createBroadcaster();
    }

    private void onCacheHit() {
    }

    /**
     * Wraps the price in a fresh BookPriceInfo, so each listener gets a controller with no buy or
     * unbuy request of its own yet. It then calls onPriceLoaded on a snapshot of the listeners.
     */
    private void notifyPriceAvailable(Book book, String asin, PriceInfo priceInfo) {
        BookPriceInfo priceInfoWrapper = new BookPriceInfo(book, asin, priceInfo);
        Iterator it = (new HashSet(this.listeners)).iterator();
        while (it.hasNext()) {
            ContentPriceServiceListener listener = (ContentPriceServiceListener) it.next();
            listener.onPriceLoaded(priceInfoWrapper);
        }
    }

    /**
     * Called by BookPriceInfo.purchase before the buy request is built; each listener gets
     * onPurchaseStarted with that price.
     */
    private void notifyPriceRefreshed(ContentPriceInfo contentPriceInfo) {
        Iterator it = (new HashSet(this.listeners)).iterator();
        while (it.hasNext()) {
            ContentPriceServiceListener listener = (ContentPriceServiceListener) it.next();
            listener.onPurchaseStarted(contentPriceInfo);
        }
    }

    /**
     * Called by BookPriceInfo.unbuy before any unbuy work starts; each listener gets
     * onUnbuyStarted with that price.
     */
    private void notifyPriceFailed(ContentPriceInfo contentPriceInfo) {
        Iterator it = (new HashSet(this.listeners)).iterator();
        while (it.hasNext()) {
            ContentPriceServiceListener listener = (ContentPriceServiceListener) it.next();
            listener.onUnbuyStarted(contentPriceInfo);
        }
    }

    /**
     * Wraps one price for one book and ASIN and acts as its own purchase controller. The price
     * sits in an AtomicReference so purchase can swap in a raised price, which later getters then
     * report. The buy and unbuy request fields record what has been started on this object and
     * stay set afterward.
     */
    private class BookPriceInfo implements ContentPriceInfo, ContentPriceInfo.ContentPurchaseController {
        private static final int MAX_PURCHASE_ATTEMPTS = 3;
        private final Book book;
        private final String asin;
        private final AtomicReference<PriceInfo> priceInfoRef = new AtomicReference();
        private BuyAsinResponse buyResponse;
        private BuyFromContentServiceBuyAsinRequest buyRequest;
        private BuyFromContentServiceUnbuyRequest unbuyRequest;

        private BookPriceInfo(Book book, PriceInfo priceInfo) {
            this(book, book.getMetadata().getASIN(), priceInfo);
        }

        private BookPriceInfo(Book book, String asin, PriceInfo priceInfo) {
            this.book = book;
            this.asin = asin;
            this.priceInfoRef.set(priceInfo);
        }

        @Override
        public String getAsin() {
            return asin;
        }

        public boolean isValid() {
            PriceInfo priceInfo = this.priceInfoRef.get();
            return priceInfo != null && priceInfo.isValid();
        }

        @Override
        public boolean isDisplayable() {
            PriceInfo priceInfo = this.priceInfoRef.get();
            return priceInfo != null && priceInfo.isDisplayable();
        }

        @Override
        public boolean isKUEligible() {
            if (this.priceInfoRef != null) {
                PriceInfo priceInfo = this.priceInfoRef.get();
                return priceInfo != null && priceInfo.isKUEligible();
            }
            return false;
        }

        public String getKey() {
            PriceInfo priceInfo = this.priceInfoRef.get();
            return priceInfo != null ? priceInfo.getKey() : null;
        }

        public float getPriceAmount() {
            // Float.parseFloat throws on a null or non-numeric amount; for example, an amount of
            // "4.99" gives 4.99f.
            return Float.parseFloat(this.priceInfoRef.get().getOurPriceAmount());
        }

        /** The client ids: the price's key (the token the store returned with it). */
        @Override
        public String getClientIds() {
            return getKey();
        }

        @Override
        public float getPriceValue() {
            return getPriceAmount();
        }

        @Override
        public long getExpirationTime() {
            return getExpiryMillis();
        }

        /** A purchase or unbuy request of this object has been made. */
        @Override
        public boolean isPurchaseInProgress() {
            // Stays true once purchase or unbuy has run, since neither field is cleared anywhere
            // in this class.
            return this.buyRequest != null || this.unbuyRequest != null;
        }

        public long getExpiryMillis() {
            // The stored expiry is in seconds. For example, 90 gives 90000 ms, and a missing
            // expiry (-1) gives -1000.
            return this.priceInfoRef.get().getExpiry() * 1000;
        }

        public String getCurrencyCode() {
            PriceInfo priceInfo = this.priceInfoRef.get();
            return priceInfo != null ? priceInfo.getOurPriceCurrency() : null;
        }

        @Override
        public ContentPriceInfo.ContentPurchaseController getPurchaseController() {
            return this;
        }

        @Override
        public void purchase(ContentPriceInfo.PurchaseResponseHandler purchaseResponseHandler) {
            // Listeners hear onPurchaseStarted before the request exists, so isPurchaseInProgress
            // is still false during their callbacks.
            notifyPriceRefreshed(this);
            // Passes 3, the same as MAX_PURCHASE_ATTEMPTS, along with the current price snapshot
            // and a new broadcaster to this service.
            this.buyRequest = new BuyFromContentServiceBuyAsinRequest(3, purchaseResponseHandler, ContentPriceServiceImpl.this.buyFromContentService, ContentPriceServiceImpl.this.createBroadcaster(), this.book, this.asin, this.priceInfoRef.get());
            // The increased price is read only after finish returns. A null result leaves the
            // stored price unchanged, while a non-null one replaces it for every later getter.
            this.buyRequest.finish();
            PriceInfo priceInfo = this.buyRequest.getIncreasedPriceInfo();
            if (priceInfo != null) {
                this.priceInfoRef.set(priceInfo);
            }
        }

        /**
         * True when this object started a buy. Otherwise it reads the book's stored buy response
         * and keeps it once found, so later calls skip the read, while a null read is repeated on
         * the next call.
         */
        public boolean hasPurchase() {
            if (this.buyRequest != null) {
                return true;
            } else {
                if (this.buyResponse == null) {
                    this.buyResponse = new BuyAsinResponseDataStoreAdapter(this.book).load();
                }

                return this.buyResponse != null;
            }
        }

        @Override
        public void unbuy(ContentPriceInfo.UnbuyResponseHandler unbuyResponseHandler) {
            // Does nothing when neither a buy request nor a stored buy response exists.
            if (this.buyRequest != null || this.hasPurchase()) {
                notifyPriceFailed(this);
                TransferService transferService = Framework.getService(TransferService.class);
                // The listener is not kept here. It registers itself with the transfer service on
                // construction, with the book's CDE key, and removes itself when its timer fires.
                new UnbuyTransferListener(this.book.getMetadata().getCdeKey(), transferService);
                if (this.buyRequest != null) {
                    // An in-flight buy is cancelled before the unbuy request is built. The unbuy
                    // request then receives both the buy request and any stored buy response.
                    this.buyRequest.cancel();
                }

                // hasPurchase loads buyResponse only when no buy request exists, so when a buy
                // request exists buyResponse may still be null here.
                this.unbuyRequest = new BuyFromContentServiceUnbuyRequest(this.book, this.asin, ContentPriceServiceImpl.this.buyFromContentService, unbuyResponseHandler, this.buyResponse, this.buyRequest);
                // accountId is the outer service's field, set by setSessionInfo.
                this.unbuyRequest.unbuy(accountId);
            }
        }
    }
}
