/*
 * Runs the purchase side of offers attached to ads. It checks an offer, then submits an online
 * request through the purchase store. If connecting or submitting fails with one of several
 * connection-related exceptions, it stores an offline request and shows a page filled from a
 * template. It registers itself as a purchase store listener, so added records and successful
 * requests call back into it to re-check an ad's purchase limit. That limit counts both stored
 * records and pending requests against the offer's limit, and the result is written to the ad
 * repository's limit flag. It also handles online and offline cancellations, removes records and
 * requests for a set of ad ids, and builds the localized, HTML-escaped value map the offline
 * templates are filled from.
 */
package com.amazon.ebook.controller;

import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.ad.AdImage;
import com.amazon.ebook.framework.ad.AdItem;
import com.amazon.ebook.framework.ad.repository.AdRepository;
import com.amazon.ebook.framework.ad.command.AdCommands;
import com.amazon.ebook.framework.device.comm.BrowserLoginRequiredException;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.NoConnectionException;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.framework.gui.overlays.OverlayFactory;
import com.amazon.ebook.framework.gui.overlays.OverlayListener;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.kos.event.HistoryException;
import com.amazon.ebook.framework.purchase.PurchaseException;
import com.amazon.ebook.framework.purchase.PurchaseIds;
import com.amazon.ebook.framework.purchase.PurchaseListener;
import com.amazon.ebook.framework.purchase.PurchaseRecord;
import com.amazon.ebook.framework.purchase.PurchaseRequest;
import com.amazon.ebook.framework.purchase.PurchaseStatus;
import com.amazon.ebook.framework.purchase.PurchaseStore;
import com.amazon.ebook.framework.service.comm.ConnectionType;
import com.amazon.ebook.framework.service.comm.RequiredHardwareUnavailableException;
import com.amazon.ebook.framework.service.comm.WirelessSwitchOffException;
import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.util.DynamicXyml;
import com.amazon.ebook.util.XymlLocation;
import com.amazon.ebook.util.log.ErrorCode;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.BundleLoader;
import com.amazon.ebook.util.text.LocaleParser;
import com.amazon.ebook.util.text.PathUrlConverter;
import com.amazon.ebook.util.text.StringUtils;
import com.amazon.ebook.util.net.HtmlEscaper;
import com.amazon.ebook.util.unicode.ClockUtils;
import com.amazon.ebook.framework.service.ServiceRegistry;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;

import java.io.File;
import java.net.URI;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * All methods share one purchase store and one ad repository, both taken from the booklet context
 * when the controller is constructed.
 */
public class AdOfferPurchaseController implements PurchaseListener {
    /**
     * Key in the service registry that specifies the locale for offer text in the store
     */
    private static final String storeLanguageKey = "lang.store";

    /**
     * Default locale to use if the store language key is unset in the service registry.
     */
    private static final String defaultLanguage = "en-US";

    /** Logger instance for this class */
    private static final Logger logger = Logger.getInstance("AdOfferPurchaseController");
    /* Error messages */
    private static final ErrorCode historyPushFailed =
            new ErrorCode("HistoryPushFailed", new String[] {"adId"});
    /**
     * Each error code names the parameters passed beside it to errorWithParams; buyInvalidParams
     * and buyFailure take the ad id and the asin, in that order.
     */
    private static final ErrorCode buyInvalidParams =
            new ErrorCode("BuyInvalidParams", new String[] {"adId", "asin"});
    private static final ErrorCode buyFailure =
            new ErrorCode("BuyFailure", new String[] {"adId", "asin"});
    private static final ErrorCode cancelFailure =
            new ErrorCode("CanceledFailure", new String[] {"orderId", "asin"});
    private static final ErrorCode clockNotSet = new ErrorCode("ClockNotSet", null);
    private static final ErrorCode postEventFailure = new ErrorCode("PostBookletEventFailure");

    /** The literals as used in offer replacement template */
    private static final String viewPendingLink = "view-pending-transactions-link";
    private static final String viewOffersLink = "view-special-offers-link";
    private static final String cancelLink = "cancel-link";
    private static final String merchantName = "merchant-name";
    private static final String dealTitle = "deal-title";
    private static final String thumbImage = "thumb-img";
    private static final String cancelMessage = "cancel-msg";
    private static final String thankYouMessage = "thankyou-msg";
    private static final String customerName = "customer-name";
    private static final String optionTitle = "option-title";
    private static final String thankYouHeadline = "thankyou-headline";
    private static final String thankYouSubheadline = "thankyou-subheadline";
    private static final String allOffersText = "alloffers-text";
    private static final String cancelText = "cancel-text";
    private static final String cancelledHeadline = "cancelled-headline";

    private static final ErrorCode offlineRemovalError = new ErrorCode("OfflineMsgRemovalError", null);

    /** The associated booklet instance */
    private StoreBooklet booklet;

    /** Ads repository */
    private AdRepository adRepository;

    /** PurchaseStore to be used by this controller */
    private PurchaseStore purchaseStore;

    /**
     * Constructor.
     *
     * @param booklet the booklet
     */
    public AdOfferPurchaseController(StoreBooklet booklet) {
        this.booklet = booklet;
        purchaseStore = booklet.getBookletContext().getPurchaseStore();
        // Registering here is what routes added records and request results into onRecordAdded and
        // onRequestResult.
        purchaseStore.addListener(this);
        adRepository = booklet.getBookletContext().getAdRepository();
    }

    /**
     * {@inheritDoc}
     */
    public void onRecordRemoved(PurchaseRecord record) {
        // nothing to do
    }

    /**
     * {@inheritDoc}
     */
    public void onRecordAdded(PurchaseRecord record) {
        // The record's request id embeds the ad id that syncAvailability extracts from it.
        syncAvailability(record.getRequestId());
    }

    /**
     * {@inheritDoc}
     */
    public void onRequestResult(PurchaseRequest request, boolean success) {
        // A failed request changes no counts, so only success triggers a recount.
        if (success) {
            syncAvailability(request.getRequestId());
        }
    }

    /**
     * Synchronize availability position between purchase store and ad repository
     *
     * @param requestId the ad purchase id
     */
    private void syncAvailability(final String requestId) {
        final String adId = PurchaseIds.getAdId(requestId);
        final boolean purchased = isLimitReached(adId);
        // This only ever clears the flag: once records plus requests drop below the limit, the ad
        // becomes purchasable again. Setting the flag to true is done in recordPurchase and
        // completeOfflinePurchase.
        if (!purchased) {
            adRepository.setLimitReached(adId, false);
        }
    }

    /**
     * Facilitates purchases via GUI.
     *
     * @param adId the ad id of the offer
     * @param asin the asin associated with the offer
     * @param quantity the number of copies of this item to buy
     */
    public void buy(String adId, String asin, int quantity) {
        final AdItem ad;

        // Rejects a null or empty ad id or asin, and any quantity below one, before the repository
        // is touched; both ids are logged and a generic message is shown.
        if (StringUtils.isEmpty(adId) || StringUtils.isEmpty(asin) || quantity < 1) {
            logger.errorWithParams(buyInvalidParams, new String[]{adId, asin}, "Empty buy params");
            showErrorMessage("purchase.general.device.error.msg");
            return;
        }

        ad = adRepository.get(adId);
        // An ad without an offer cannot be bought, since the purchase limit and merchant data come
        // from the offer.
        if (ad == null || ad.getOffer() == null) {
            logger.errorWithParams(buyInvalidParams, new String[]{adId, asin}, "No associated offer with ad");
            showErrorMessage("purchase.general.device.error.msg");
            return;
        }

        // preemptively check if offer is expired
        if (!ad.isActiveAt(adRepository.getCurrentTime())) {
            showErrorMessage("purchase.expired.offer.msg");
            return;
        }

        // Pending requests count as well as records, so a repeated buy with limit 1 and one
        // outstanding request stops here.
        if (isLimitReached(adId)) {
            showErrorMessage("purchase.limit.msg");
            return;
        }

        // An unregistered device gets a dialog offering registration instead of a purchase
        // attempt.
        if (!booklet.getBookletContext().getServiceProvider()
                .getWebServices().isRegistered()) {
            showUnregisteredDialog();
            return;
        }

        // The outer try catches PurchaseException from submitRequest and also from
        // completeOfflinePurchase, which is called inside the inner catch clauses, so its
        // exception propagates out to here.
        try {
            try {
                // The busy indicator goes up before connecting; the finally block below takes it
                // down on every path out of the inner try.
                booklet.getBookletContext().getUIManager().getBusyIndicator().show();
                // When no purchase connection can be made, one of the caught connection exceptions
                // diverts the flow to the offline path.
                booklet.getBookletContext().getConnectionManager().ensureConnection(false,
                        ConnectionType.PURCHASE);

                // The first argument true submits online, where completeOfflinePurchase passes
                // false. The request id is derived from the ad id so PurchaseIds.getAdId can
                // recover the ad later.
                this.purchaseStore.submitRequest(true, PurchaseIds.createRequestId(adId), asin, quantity);
            } catch (BrowserLoginRequiredException e) {
                // Each of these failures falls back to recording the purchase offline, including
                // an IllegalStateException from any call in the block.
                completeOfflinePurchase(adId, asin, quantity);
            } catch (RequiredHardwareUnavailableException e) {
                completeOfflinePurchase(adId, asin, quantity);
            } catch (IllegalStateException e) {
                completeOfflinePurchase(adId, asin, quantity);
            } catch (NoConnectionException e) {
                completeOfflinePurchase(adId, asin, quantity);
            } catch (WirelessSwitchOffException e) {
                completeOfflinePurchase(adId, asin, quantity);
            } catch (CommunicationException e) {
                completeOfflinePurchase(adId, asin, quantity);
            } finally {
                // Runs on success, on offline fallback and on PurchaseException alike. The
                // indicator is hidden and the ad details page is pushed onto history before the
                // outer catch shows any error.
                booklet.getBookletContext().getUIManager().getBusyIndicator().hide();
                pushAdHistory(adId);
            }
        } catch (PurchaseException e) {
            logger.errorWithParams(buyFailure, new String[]{adId, asin}, "Failed to initiate a purchase request");
            showErrorMessage("purchase.general.device.error.msg");
        }
    }

    /**
     * Builds a two-button dialog from the default-locale purchase bundle. Its listener dismisses
     * the overlay on either button and, only for the left (register) button, posts a framework
     * event with id 45.
     */
    private void showUnregisteredDialog() {
        final ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.PurchaseResources");
        final Overlay overlay = OverlayFactory.createDialog(
            rb.getString("purchase.device.unregistered.title"),
            rb.getString("purchase.device.unregistered.message"),
            rb.getString("purchase.device.unregistered.register"),
            rb.getString("purchase.device.unregistered.cancel"),
            false, new OverlayListener() {
                public void onButtonPressed(boolean leftButtonPressed) {
                    final BookletContext bc = booklet.getBookletContext();
                    // always dismiss the overlay
                    bc.getUIManager().dismissOverlay(true);
                    // register
                    if (leftButtonPressed) {
                        // A failure to post is only logged, because the dialog has already been
                        // dismissed.
                        BookletEvent be = bc.getBookletServices().createEvent(45, null, true);
                        try {
                            bc.getBookletServices().postEvent(be);
                        } catch (BookletException e) {
                            logger.errorWithException(postEventFailure, null, null, e);
                        }
                    }
                }
            }, true);

        booklet.getBookletContext().getUIManager().showOverlay(overlay);
    }

    /**
     * Completes a purchase performed offline
     *
     * @param adId the ad id of the offer
     * @param asin the asin associated with the offer
     * @param quantity the number of copies of this item to buy
     * @throws PurchaseException if the offline purchase request cannot be stored
     */
    private void completeOfflinePurchase(String adId, String asin, int quantity)
            throws PurchaseException {

        // checked before the offline request is added
        final boolean hadPendingTransactions = purchaseStore.hasPendingTransactions();
        final String requestId = PurchaseIds.createRequestId(adId);
        // The argument false stores the request as offline. A PurchaseException propagates to
        // buy's outer catch, so the confirmation page is skipped.
        purchaseStore.submitRequest(false, requestId, asin, quantity);

        // The recount runs after the new request is stored, so this request counts toward the
        // limit. With limit 2, one earlier record and this request, 2 <= 2 holds and the ad is
        // flagged.
        final boolean purchased = isLimitReached(adId);
        if (purchased) {
            adRepository.setLimitReached(adId, true);
        }

        final Map link = buildOfferParams(adId, asin, requestId);
        // if null, the ad could not be found
        if (link == null) {
            showErrorMessage("purchase.general.device.error.msg");
            return;
        }

        // When nothing was pending before this request, the view-pending entry is replaced with an
        // empty string, overriding the anchor markup that buildOfferParams put there.
        if (!hadPendingTransactions) {
            link.put(viewPendingLink, new String());
        }

        // The map fills template 0 into a file, which the action handler then shows.
        final File file = DynamicXyml.buildTemplateFile(0, link, null);
        this.booklet.getState().getActionHandler().showFile(file);
    }

    /**
     * Handles an offline purchase cancellation.
     *
     * @param requestId  the purchase request id
     * @param orderId  the order id
     * @param asin the asin id
     */
    public void onOfflineCancel(String requestId, String orderId, String asin) {
        try {
            // Cancels offline (false) first; the page is built only when that succeeds, otherwise
            // the generic error is shown.
            purchaseStore.cancelPurchase(false, requestId, orderId, asin);
            // The ad id is recovered from the request id so the page shows that ad's offer
            // details.
            final String adId = PurchaseIds.getAdId(requestId);
            final Map link = buildOfferParams(adId, asin, requestId);
            if (link == null) {
                showErrorMessage("purchase.general.device.error.msg");
            } else {
                final File file = DynamicXyml.buildTemplateFile(
                    1, link, null
                );
                booklet.getState().getActionHandler().showFile(file);
            }
        } catch (PurchaseException e) {
            logger.error(cancelFailure, "Offline cancellation failed");
            showErrorMessage("purchase.general.device.error.msg");
        }
    }


    /**
     * Adds a PURCHASED record and, only if the store accepts it, flags the ad once records plus
     * requests reach the offer limit. A rejected record is only logged and no message reaches the
     * user.
     */
    public void recordPurchase(final String orderId, final String asin, final String requestId) {
        final boolean recordAdded = this.booklet.getBookletContext().getPurchaseStore().addRecord(
            orderId, asin, requestId, PurchaseStatus.PURCHASED
        );

        if (!recordAdded) {
            logger.error(buyFailure, "Failed to create a new purchase record");
            return;
        }

        final String adId = PurchaseIds.getAdId(requestId);
        final boolean purchased = isLimitReached(adId);
        if (purchased) {
            adRepository.setLimitReached(adId, true);
        }
    }

    /**
     * Handles purchase cancellation.
     *
     * @param purchaseId
     *            the purchase id of the cancelled purchase
     * @param offerId
     *            the offer id
     */
    public void onOnlineCancel(final String purchaseId, final String offerId) {
        try {
            // Passes offerId as the request id, purchaseId as the order id and an empty asin,
            // matching the argument order used in onOfflineCancel. Unlike the offline cancel, no
            // page is shown on success.
            booklet.getBookletContext().getPurchaseStore().cancelPurchase(true, offerId, purchaseId, "");
        } catch (PurchaseException e) {
            logger.error(cancelFailure, "Online cancellation failed");
            showErrorMessage("purchase.general.device.error.msg");
        }
    }

    /**
     * Cleanup purchase record and requests of the input ad ids
     * @param adIds the set of ad ids to be cleanup
     */
    public void cleanupAds(Set adIds){
        // A null or empty set returns at once; otherwise records are removed before requests.
        if(adIds == null || adIds.isEmpty()) return;

        //Cleaning previous purchase records
        cleanPurchaseRecords(adIds);

        //Clean previous purchase requests
        cleanPurchaseRequests(adIds);
    }

    /**
     * Remove purchase records whose ad ids are in adIds
     *
     * @param adIds the set of ads to be cleaned
     */
    private void cleanPurchaseRecords(Set adIds) {
        // Iterates over a HashMap copy, so removals made through the store do not alter the
        // collection being walked.
        HashMap records = new HashMap(purchaseStore.getRecords());
        Iterator recordIter = records.values().iterator();
        while (recordIter.hasNext()) {
            PurchaseRecord record = (PurchaseRecord) recordIter.next();
            String adId = PurchaseIds.getAdId(record.getRequestId());
            // Matching uses the ad id embedded in each record's request id, so every record
            // belonging to a listed ad is removed.
            if (adIds.contains(adId)) {
                if (Logger.isDebugEnabled()) {
                    logger.debug("Cleaning purchase records for ad id: " + adId);
                }
                purchaseStore.removeRecord(record.getOrderId(), record.getAsin(), record.getRequestId());
            }
        }
    }

    /**
     * Remove purchase requests whose ad ids are in adIds
     *
     * @param adIds the set of ads to be cleaned
     */
    private void cleanPurchaseRequests(Set adIds) {
        // Same copy-then-remove pattern as for records, keyed by the request's own id.
        HashMap requests = new HashMap(purchaseStore.getRequests());
        Iterator requestIter = requests.values().iterator();
        while (requestIter.hasNext()) {
            PurchaseRequest request = (PurchaseRequest) requestIter.next();
            String adId = PurchaseIds.getAdId(request.getRequestId());
            if (adIds.contains(adId)) {
                if (Logger.isDebugEnabled()) {
                    logger.debug("Cleaning purchase requests for ad id: " + adId);
                }
                purchaseStore.removeRequest(request.getRequestId());
            }
        }
    }

    /**
     * Shows an error message.
     *
     * @param errorMessageKey  the error message resource bundle key
     */
    private void showErrorMessage(final String errorMessageKey) {
        // Uses the default-locale bundle, unlike buildOfferParams, which uses the store language;
        // a key missing from the bundle makes getString throw MissingResourceException.
        final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.PurchaseResources");
        final String errorMessage = bundle.getString(errorMessageKey);
        if (StringUtils.isNotEmpty(errorMessage)) {
            booklet.getState().getTransferController().showError(errorMessage);
        }
    }

    /**
     * Checks that the limit is reached for the given ad
     *
     * @param adId  the ad id
     * @return True if limit is reached
     */
    private boolean isLimitReached(final String adId) {
        // Returns false for a null id, an unknown ad or an ad without an offer, so those cases
        // never count as limited. Otherwise, limit 3 with 2 records and 1 pending request gives 3
        // <= 3 and true.
        boolean limitReached = false;
        final AdItem ad = adRepository.get(adId);
        if (adId != null && ad != null && ad.getOffer() != null) {
            int limit = ad.getOffer().getPurchaseLimit();
            int purchased = PurchaseIds.countRecords(adId, purchaseStore.getRecords());
            int requested = PurchaseIds.countRequests(adId, purchaseStore.getRequests());
            if (limit <= purchased + requested) {
                limitReached = true;
            }
        }
        return limitReached;
    }

    /**
     * Builds the offline shopping parameters
     *
     * @param adId the id of the associated ad
     * @param asin the id of product that is being purchased
     * @param requestId  the purchase request id
     * @return the locale friendly shopping parameters
     */
    private Map buildOfferParams(final String adId, final String asin, final String requestId) {
        // Returns null only when the ad is unknown, which both callers turn into the generic error
        // message.
        final String dealTitleText;
        final String optionTitleText;
        final String merchantNameText;
        StringBuffer linkBuffer;
        final Map linkMap = new HashMap();
        String customerNameText;
        String language;

        final AdItem ad = adRepository.get(adId);
        if (ad == null) {
            return null;
        }

        // Texts follow the store language from the service registry, falling back to en-US, rather
        // than the device locale.
        language = ServiceRegistry.getInstance().getString(storeLanguageKey, defaultLanguage);

        final Locale locale = LocaleParser.parseLocale(language);
        final ResourceBundle bundle = BundleLoader.getBundle("com.amazon.ebook.framework.resources.PurchaseResources",
                locale);

        // When account info cannot be fetched, a localized default customer name is used, so
        // offline pages still render.
        try {
            customerNameText = booklet.getBookletContext().getServiceProvider().getWebServices()
                    .getAccountInfo().getCustomerName();
        } catch (CommunicationException ce) {
            customerNameText = bundle.getString("purchase.offline.default.customer");
        }
        linkMap.put(customerName, HtmlEscaper.escape(customerNameText));

        final Object args[] = new Object[1];
        // days left until the offer ends, or zero if the clock is not set
        if (!ClockUtils.isClockUnset()) {
            // The day count runs from the repository's current time to the ad's end time. While
            // the clock is unset, zero is used instead and an error is logged.
            args[0] =  new Integer(daysBetween(adRepository.getCurrentTime(), ad.getEndTime()));
        } else {
            logger.error(clockNotSet, "The clock appears to not be set.");
            args[0] =  new Long(0);
        }

        // The thank-you text is a MessageFormat pattern whose only argument is the day count,
        // formatted for the store locale.
        final MessageFormat messageFormat = new MessageFormat(
            bundle.getString("purchase.offline.thankyou.msg"), locale);
        linkMap.put(thankYouMessage, messageFormat.format(args));

        merchantNameText = ad.getOffer().getMerchantName();
        linkMap.put(merchantName, merchantNameText == null ? null :
                HtmlEscaper.escape(merchantNameText));

        optionTitleText = ad.getOptionTitle();
        linkMap.put(optionTitle, optionTitleText == null ? null :
                HtmlEscaper.escape(optionTitleText));

        // Filled after merchant-name and option-title are put into the map, so the cancel message
        // template can refer to those entries; moving this line earlier would leave them unfilled.
        linkMap.put(cancelMessage, DynamicXyml.fillTemplate(
            bundle.getString("purchase.offline.cancelled.msg"), linkMap));

        final AdImage ai = ad.getThumbnail();
        final String thumbnailUrl = PathUrlConverter.toUrl(ai.getFilePath());
        linkMap.put(thumbImage, thumbnailUrl);
        // The deal title is the option title exactly as read from the ad.
        dealTitleText = optionTitleText;
        linkMap.put(dealTitle, dealTitleText);

        final Map urlParams = new HashMap();
        urlParams.put("adId", adId);
        urlParams.put("asin", asin);
        urlParams.put("requestId", requestId);

        // The cancel command URI carries the ad id, asin and request id as parameters. It is
        // HTML-escaped before it goes into the map.
        URI commandUrl = AdCommands
                .buildUri("/cancel", urlParams);
        linkBuffer = new StringBuffer();
        HtmlEscaper.appendEscaped(linkBuffer, commandUrl.toString());
        linkMap.put(cancelLink, linkBuffer.toString());

        // The view-pending entry is a complete anchor element with localized link text, rather
        // than a bare URI like the other links.
        linkBuffer = new StringBuffer("<a href=\"");

        commandUrl = AdCommands.buildUri(
            "/viewPendingTransactions", null);
        linkBuffer.append(commandUrl.toString());
        linkBuffer.append("\">");
        linkBuffer.append(bundle.getString("purchase.offline.thankyou.pendingtext"));
        linkBuffer.append("</a>");
        linkMap.put(viewPendingLink, linkBuffer.toString());


        linkMap.put(viewOffersLink, AdCommands.buildUri(
            "/viewSpecialOffers", null).toString());
        // Filled after every entry above it, so the headline template can use any of them, such as
        // merchant-name or option-title.
        linkMap.put(thankYouHeadline, DynamicXyml.fillTemplate(
            bundle.getString("purchase.offline.thankyou.headline"), linkMap));
        linkMap.put(thankYouSubheadline, bundle.getString("purchase.offline.thankyou.subheadline"));
        linkMap.put(allOffersText, bundle.getString("purchase.offline.alloffers.text"));
        linkMap.put(cancelText, bundle.getString("purchase.offline.thankyou.canceltext"));
        linkMap.put(cancelledHeadline, bundle.getString("purchase.offline.cancelled.headline"));

        return linkMap;
    }

    /**
     * Gets the number of calendar days from one timestamp to another
     *
     * @param convertTime     the start time in millis
     * @param afterTime       the end time in millis
     * @return the number of days
     */
    private int daysBetween(final long convertTime, final long afterTime) {
        // Compares Julian day numbers in the calendar's default time zone, so the result counts
        // calendar-day boundaries crossed. 23:00 on one day to 01:00 the next gives 1, and an end
        // before the start gives a negative count.
        final Calendar currCal = new GregorianCalendar();
        final int fromDays, toDays;

        currCal.setTimeInMillis(afterTime);
        toDays = currCal.get(Calendar.JULIAN_DAY);

        currCal.setTimeInMillis(convertTime);
        fromDays = currCal.get(Calendar.JULIAN_DAY);

        return toDays - fromDays;
    }
    /**
     * Pushes the current ad details uri onto the history
     * @param adId the ad id
     */
    private void pushAdHistory(String adId) {
        XymlLocation adDetailsLoc = new XymlLocation("ad://"
                + adId, null);
        try {
            booklet.getBookletContext().getHistoryManager().push(booklet, adDetailsLoc.getAdUrl());
        } catch (HistoryException e) {
            logger.errorWithParams(historyPushFailed, new String[]{adId}, "Failed to push ad details page to history stack.");
        }
    }

}
