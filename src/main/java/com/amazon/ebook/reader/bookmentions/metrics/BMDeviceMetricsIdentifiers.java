/*
 * Holds the group and key names for on-device count metrics of book mentions, which
 * BookMentionsMetrics passes to DeviceMetricsCapture.recordCount as a group followed by a key. The
 * action, error and information names are the same strings as in BMMetricsIdentifiers, so device
 * counts and published events carry matching names. The ASIN and location keys here are CamelCase,
 * whereas BMMetricsIdentifiers uses snake_case for them.
 */
package com.amazon.ebook.reader.bookmentions.metrics;

public class BMDeviceMetricsIdentifiers {
    /*
     * Book Mention specific
     */
    public static final String BOOK_MENTION_ASIN = "BookMentionAsin";
    /**
     * Entity-style names kept alongside the count names; the shown metrics code puts the
     * snake_case forms from BMMetricsIdentifiers into its entity maps instead.
     */
    public static final String BOOK_MENTION_LOCATION = "BookMentionLocation";
    public static final String BOOK_MENTION_SOURCE_ASIN = "BookMentionSourceAsin";
    public static final String BOOK_MENTION_SOURCE_ASIN_FORMAT = "BookMentionSourceAsinFormat";

    /*
     * Performance Action
     */
    public static final String BOOK_MENTIONS_INFORMATION = "BookMentionsInformation";
    /**
     * Recorded as a key under BOOK_MENTIONS_INFORMATION, with the page's mention count as the
     * amount added rather than a count of 1.
     */
    public static final String BOOK_MENTIONS_PER_PAGE = "BookMentionsPerPage";
    public static final String BOOK_MENTION_HAS_NO_SAMPLE = "BookMentionHasNoSample";
    public static final String BOOK_MENTION_IS_PERIODICAL = "BookMentionIsPeriodical";
    public static final String BOOK_MENTIONS_OWNED = "BookMentionsOwned";
    public static final String BOOK_MENTIONS_KU_BORROW_ELIGIBLE = "BookMentionsKUBorrowEligible";
    public static final String BOOK_MENTIONS_PR_BORROW_ELIGIBLE = "BookMentionsPRBorrowEligible";
    public static final String BOOK_MENTIONS_OFFERS_RESPONSE = "BookMentionsOffersResponse";

    /*
     * User Tap Metrics
     */
    public static final String TAP_UNSUPPORTED_BOOK_MENTION = "TapUnSupportedBookMention";
    public static final String TAP_OWNED_BOOK_MENTION = "TapOwnedBookMention";
    public static final String TAP_KU_ELIGIBLE_BOOK_MENTION = "TapKUEligibleBookMention";
    public static final String TAP_PR_ELIGIBLE_BOOK_MENTION = "TapPREligibleBookMention";


    /*
     * Actions carried out by user
     * These are performance actions
     */

    // User actions
    public static final String BM_ACTION = "BMAction";

    /**
     * Action keys counted under BM_ACTION; recordAction adds 1 to whichever key the caller passes.
     */
    public static final String BM_ACTION_POP_DIALOG = "BMActionPopDialog";
    public static final String BM_ACTION_DISMISS_DIALOG = "BMActionDismissDialog";
    public static final String BM_ACTION_BUY_THIS_BOOK_NOW = "BMActionBuyThisBookNowAction";
    public static final String BM_ACTION_READ_FOR_FREE_KU = "BMActionReadForFreeKUAction";
    public static final String BM_ACTION_READ_FOR_FREE_PR = "BMActionReadForFreePRAction";
    public static final String BM_ACTION_VIEW_IN_STORE = "BMActionViewInStoreAction";
    public static final String BM_ACTION_TRY_SAMPLE = "BMActionTrySampleAction";
    public static final String BM_ACTION_VIEW_ON_GOODREADS = "BMActionViewOnGoodreadsAction";
    public static final String BM_ACTION_ADD_TO_GOODREADS_SHELF = "BMActionAddToGoodreadsShelfAction";
    public static final String BM_ACTION_ADD_TO_WISH_LIST = "BMActionAddToWishListAction";
    public static final String BM_ACTION_REMOVE_FROM_WISH_LIST = "BMActionRemoveFromWishListAction";
    public static final String BM_ACTION_UNSUPPORTED_ASIN = "BMActionUnSupportedAsinAction";

    /*
     * Error
     */
    public static final String BM_ERROR = "BMError";
    /**
     * Error keys counted under BM_ERROR, each by its own report method in BookMentionsMetrics with
     * an amount of 1.
     */
    public static final String BM_ERROR_INVALID_URL = "BMErrorInvalidUrl";
    public static final String BM_ERROR_INVALID_ENDPOINT = "BMErrorInvalidEndpoint";
    public static final String BM_ERROR_DEFAULT_MP_RETURNED = "BMErrorDefaultMPReturned";
    public static final String BM_ERROR_INVALID_RESPONSE = "BMErrorInvalidResponse";
    public static final String BM_ERROR_PARSING_EXCEPTION = "BMErrorParsingException";
    public static final String BM_ERROR_UNREGISTERED_DEVICE = "BMErrorUnregisteredDevice";
    /**
     * Unlike the other error names, this one is used as the group itself, with the failed action
     * string as the key beneath it.
     */
    public static final String BM_ERROR_ACTION_FAILED = "BMErrorActionFailed";
    public static final String BM_ERROR_OFFERS_REQUEST_FAILED = "BMErrorOffersRequestFailed";
    public static final String BM_ERROR_EMPTY_DESCRIPTION = "BMErrorEmptyDescription";

}
