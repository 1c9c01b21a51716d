/*
 * Names used for published book mention events: entity-map keys, event categories and event names
 * that BookMentionsMetrics sends to MetricsPublisherUtils and ReadingStreams. The ASIN, location
 * and per-page keys are snake_case, while most other names are CamelCase and equal the strings in
 * BMDeviceMetricsIdentifiers. The class also carries the publish flags value, 0, and the metrics
 * group name that the publishPerformAction calls pass first.
 */
package com.amazon.ebook.reader.bookmentions.metrics;

/**
 * Book Mentions specific metrics identifiers.
 */
public class BMMetricsIdentifiers {
    /*
     * Book Mention specific metrics identifiers
     */
    public static final String BOOK_MENTION_ASIN = "book_mention_asin";
    /**
     * Entity-map keys; the source ASIN and its format key are filled from the currently open book,
     * and hold an empty string when no book is open.
     */
    public static final String BOOK_MENTION_LOCATION = "book_mention_location";
    public static final String BOOK_MENTION_SOURCE_ASIN = "book_mention_source_asin";
    public static final String BOOK_MENTION_SOURCE_ASIN_FORMAT = "book_mention_source_asin_format";

    /*
     * Performance Action
     */
    public static final String BOOK_MENTIONS_INFORMATION = "BookMentionsInformation";
    /**
     * Serves twice in recordMentionsPerPage: as the entity key holding the count, and as the
     * action name published under BOOK_MENTIONS_INFORMATION.
     */
    public static final String BOOK_MENTIONS_PER_PAGE = "book_mentions_per_page";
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
     * These are performance events
     */

    // User actions
    public static final String BM_ACTION = "BMAction";
    /**
     * Passed by callers as bmAction to recordAction, which publishes them as the action name under
     * the BM_ACTION group.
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
     * Error Metrics
     */
    public static final String BM_ERROR = "BMError";
    /**
     * Event names recorded under the BM_ERROR category; each has a matching report method that
     * also puts the mention ASIN and the source book's details in the entity map.
     */
    public static final String BM_ERROR_INVALID_URL = "BMErrorInvalidUrl";
    public static final String BM_ERROR_INVALID_ENDPOINT = "BMErrorInvalidEndpoint";
    public static final String BM_ERROR_DEFAULT_MP_RETURNED = "BMErrorDefaultMPReturned";
    public static final String BM_ERROR_INVALID_RESPONSE = "BMErrorInvalidResponse";
    public static final String BM_ERROR_PARSING_EXCEPTION = "BMErrorParsingException";
    public static final String BM_ERROR_UNREGISTERED_DEVICE = "BMErrorUnregisteredDevice";
    /**
     * Used as an event category rather than a name: reportActionFailedError uses the failed action
     * string as the event name.
     */
    public static final String BM_ERROR_ACTION_FAILED = "BMErrorActionFailed";
    public static final String BM_ERROR_OFFERS_REQUEST_FAILED = "BMErrorOffersRequestFailed";
    public static final String BM_ERROR_EMPTY_DESCRIPTION = "BMErrorEmptyDescription";

    // DEFAULT METRICS FLAGS
    public static final int DEFAULT_FLAGS = 0;

    //eink metrics group
    public static final String EINK_METRICS_GROUP = "eink_book_mentions_metrics";
}
