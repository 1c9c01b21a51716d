package com.amazon.ebook.booklet.reader.plugin.content;

import com.amazon.ebook.booklet.reader.impl.ui.BuyFromFooter;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.store.service.ContentPriceInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * Purchases a book from the content footer and waits for its download to start.
 */
public class ContentFooterBuyAsinRunnable implements Runnable {

    private static final Log LOG = Log.getLogger("ContentFooterBuyAsinRunnable");

    /** The given sdk. */
    private final ReaderSDK sdk;

    /** The footer to be updated after buy completes. */
    private final BuyFromFooter footer;

    /** The price info used for the purchase. */
    private volatile ContentPriceInfo priceInfo;

    /** Status returned when purchase is created. */
    public static final String ORDER_CREATED = "order-created";
    /**
     * Status returned when the price reported has increased.
     */
    public static final String PRICE_INCREASED = "price-increased";
    /** Status returned when token used for purchase is invalid. */
    public static final String INVALID_TOKEN = "invalid-token";
    /**
     * Status returned when an exception occurs.
     */
    public static final String EXCEPTION_RESULT = "exception";

    /** 45 seconds to wait for the download started event */
    private static final long TIMEOUT_MILLIS = 45 * 1000;

    /**
     * Volatile because cancelPurchase may be called on a different thread from the purchase
     * callbacks and the java.util.Timer thread that read it.
     */
    private volatile boolean purchaseCancelled = false;

    /** The book asin info. */
    private Book book;

    /**
     * May be null. The download listener then matches on the book's own cde key instead.
     */
    private String asin;

    /**
     * Instantiates a new content footer buy from amazon runnable.
     * 
     * @param sdk
     *            the sdk
     * @param priceInfo
     *            the price info
     * @param footer
     *            the footer
     * @param book
     *            the book
     */

    public ContentFooterBuyAsinRunnable(final ReaderSDK sdk, final ContentPriceInfo priceInfo,
            final BuyFromFooter footer, final Book book) {
        this(sdk, priceInfo, footer, book, null);
    }

    /**
     * Instantiates a new content footer buy from amazon runnable.
     *
     * @param sdk
     *            the sdk
     * @param priceInfo
     *            the price info
     * @param footer
     *            the footer
     * @param book
     *            the book
     * @param Asin
     *            the asin
     */
    public ContentFooterBuyAsinRunnable(final ReaderSDK sdk, final ContentPriceInfo priceInfo,
            final BuyFromFooter footer, final Book book, final String Asin) {
        this.sdk = sdk;
        this.footer = footer;
        this.priceInfo = priceInfo;
        this.book = book;
        this.asin = Asin;
    }

    @Override
    public void run() {
        // Returns once the purchase is started. Every outcome arrives later through the handler
        // below.
        priceInfo.getPurchaseController().purchase(
                new ContentPriceInfo.PurchaseResponseHandler() {
                    // The handler's callbacks hand on to this footer's own: a failure carries the
                    // status text, a price confirmation is the next purchase step, a message is the
                    // MFA challenge.
                    @Override
                    public void onPurchaseSuccess() {
                        onPurchaseSucceeded();
                    }

                    @Override
                    public void onPurchaseFailure(String message) {
                        onStatusReceived(message);
                    }

                    @Override
                    public void onPurchaseCancelled() {
                        LOG.info("Purchase cancelled");
                    }

                    @Override
                    public void onPriceConfirmed(float previousPrice, float currentPrice, String priceFormat) {
                        onNextStep(previousPrice, currentPrice, priceFormat);
                    }

                    @Override
                    public void onPurchaseMessage(String message) {
                        onMfaChallenge(message);
                    }

                    @Override
                    public void onPurchaseException(Exception e) {
                        onError(e);
                    }

                    public void onStatusReceived(final String status) {

                        // If reader no longer on, download processing b/c book is closed
                        if (!book.equals(sdk.getCurrentBook())) {
                            return;
                        }

                        // A null or empty status opens the detail page. Any other text opens the
                        // fallback page.
                        if (StringUtil.isNullOrEmpty(status)) {
                            SwitchAppUtils.openDetailPage(sdk.getCurrentBook(), asin,
                                    "EinkBuyAsinRunnableEmptyResponse");
                        } else {
                            SwitchAppUtils.openFallbackPage(sdk.getCurrentBook(),asin,
                                    "EinkBuyAsinRunnableUnknownResponse");
                        }

                    }

                    @Override
                    public void onPurchaseSucceeded() {
                        // If user cancelled we will not wait for download
                        if (purchaseCancelled) {
                            LOG.info("BuyAsinSuceeded but cancel purchase has been requested");
                            return;
                        }
                        // get the current book and check with the original book for this buy flow
                        if (sdk.getCurrentBook() != book) {
                            LOG.info("BuyAsinSuceeded but current book is not the book purchased from");
                            return;
                        }

                        // The footer update is handed to sdk.invokeLater instead of running on the
                        // callback's thread.
                        sdk.invokeLater(new Runnable() {
                            public void run() {
                                footer.onDownloadFinished();
                            }
                        });

                        // We are waiting for download in the DownloadProgressTransferListener see
                        // below.
                        final TransferService service = Framework
                                .getService(TransferService.class);
                        final DownloadProgressTransferListener listener;
                        // The key passed here is what the listener compares with each transfer's
                        // cde key. An explicit asin takes precedence over the book's key.
                        if (asin != null)
                         listener = new DownloadProgressTransferListener(
                                ContentFooterBuyAsinRunnable.this.footer,asin);
                         else
                        // Add the download transfer listener
                         listener = new DownloadProgressTransferListener(
                                ContentFooterBuyAsinRunnable.this.footer, book.getContentInfo().getCdeKey());

                        service.addTransferListener(listener);

                        // Set a timer that gives up if the download has not started
                        final Timer timer = new Timer();
                        final BuyTimeoutTask buyTimeoutTask = new BuyTimeoutTask(service, listener,
                                book, asin);
                        // TIMEOUT_MILLIS is 45 * 1000 = 45000 ms.
                        timer.schedule(buyTimeoutTask, TIMEOUT_MILLIS);

                        // The listener cancels the timer once a transfer status arrives
                        listener.setTimer(timer);

                    }

                    @Override
                    public void onMfaChallenge(String message) {
                        if (Log.isDebugEnabled()) {
                            LOG.debug("Bifrost mfa challenge localizedMessage " + " " + message);
                        }
                        // isBuyable returns false when the message panel is already showing, and
                        // then nothing new is shown.
                        if (footer.isBuyable(message)) {
                            LOG.info("Bifrost localized message panel is shown");
                        } else
                            if (Log.isDebugEnabled()) {
                                LOG.debug("Bifrost localized message panel is not shown as it was already showing");
                            }
                    }

                    public void onNextStep(float progress, float total, String step) {

                        // Book reader no longer on view
                        if (!book.equals(sdk.getCurrentBook())) {
                            return;
                        }

                        SwitchAppUtils.openPurchaseStep(sdk.getCurrentBook(),asin,progress,
                                step, "EinkBookFooter");
                    }

                    @Override
                    public void onInvalidPrice() {
                        // Book reader no longer on view
                        if (!book.equals(sdk.getCurrentBook())) {
                            return;
                        }

                        SwitchAppUtils.openDetailPage(sdk.getCurrentBook(), asin,
                                "EinkBuyAsinRunnableInvalidPrice");
                    }

                    @Override
                    public void onError(Exception e) {
                        // Logged even when the purchase's book is no longer open.
                        LOG.error("Exception was thrown during BuyAsin,"
                                + " redirecting to details page", e);
                        // Book reader no longer on view
                        if (!book.equals(sdk.getCurrentBook())) {
                            return;
                        }
                        SwitchAppUtils.openDetailPage(sdk.getCurrentBook(), asin,
                                "EinkBuyAsinRunnableException");
                    }
                });
    }

    public void cancel() {
        cancelPurchase();
    }

    /**
     * Only sets a flag. A purchase already sent is not stopped; the flag only stops the success
     * callback and the timeout from acting.
     */
    public void cancelPurchase() {
        this.purchaseCancelled = true;
    }

    /**
     * Gets the price info.
     * 
     * @return the price info
     */
    public ContentPriceInfo getPriceInfo() {
        return priceInfo;
    }

    /**
     * Runs on the Timer's thread when no matching transfer status arrived within TIMEOUT_MILLIS.
     */
    private class BuyTimeoutTask extends TimerTask {
        private TransferService transferService;

        private TransferListener listener;

        private Book book;

        private String asin;

        private BuyTimeoutTask(TransferService transferService, TransferListener listener,
                Book book, String asin) {
            this.transferService = transferService;
            this.listener = listener;
            this.book = book;
            this.asin = asin;
        }

        @Override
        public void run() {
            LOG.info("Timeout occured while waiting for book download to start");
            // Unregisters the listener in every case, including when the book changed or the
            // purchase was cancelled, so no later progress reaches the footer.
            transferService.removeTransferListener(listener);

            // With a null book the task only unregisters the listener.
            if (book != null) {
                // only act if the book is the book in view currently
                if ((sdk.getCurrentBook() != book) || purchaseCancelled) {
                    return;
                }
                // still opened the same book and it was not cancelled by user.
                SwitchAppUtils.openDetailPage(book,asin,
                        "EinkProcessingTimeoutTask");
            }
        }
    }

}
