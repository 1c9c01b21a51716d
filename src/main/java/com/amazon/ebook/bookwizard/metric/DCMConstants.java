/*
 * Defines the fixed string names for book wizard launches, screens, actions, counts, errors,
 * latencies, dialogs and REST calls, grouped by the block comments below, plus two building
 * blocks: an underscore separator and an RE suffix. Most values spell the constant's own name in
 * camel case, often with a Launch or BookWizard prefix. The interface has no methods, so a class
 * can read the fields through the interface name or implement it to use them unqualified.
 */
package com.amazon.ebook.bookwizard.metric;

/**
 * Every field of an interface is implicitly public, static and final, so the modifiers written out
 * below change nothing. Each value is a compile-time constant, which Java copies into every class
 * that reads it, so a changed value reaches another class only once that class is recompiled.
 */
public interface DCMConstants {

    /**
     * Declared as a char rather than a String: in a concatenation that starts with a String, such
     * as name + SEPARATOR_CHAR + qualifier, it adds one underscore, but char + char is integer
     * arithmetic and would add the character codes instead.
     */
    public static final char SEPARATOR_CHAR = '_';

    public static final String LAUNCH_BOOK_WIZARD_FROM_HOME = "LaunchBookWizardFromHome";

    public static final String LAUNCH_BOOK_WIZARD_FROM_READING_LIST = "LaunchBookWizardFromReadingList";
    
    public static final String LAUNCH_BOOK_WIZARD_FROM_OOBE = "LaunchBookWizardFromOOBE";

    public static final String LAUNCH_EINK_HOME = "LaunchEInkHome";
    
    public static final String LAUNCH_EINK_HOME_BY_CLICKING_NO_THANKS = "LaunchEInkHomeByClickingNoThanks";

    /**
     * Appending this to the value of LAUNCH_BOOK_WIZARD_WELCOME_SCREEN gives exactly the value of
     * LAUNCH_BOOK_WIZARD_WELCOME_SCREEN_RE, so renaming either side of that pair without the other
     * breaks the match.
     */
    public static final String RE_SUFFIX = "RE";

    public static final String EMPTY_STRING = "";

    public static final String KU_TERMS_ACTION = "KUTermsAction";
    
    /**
     * Differs from LAUNCH_KU_TERMS_DIALOG in both prefix and wording, so the two are separate
     * strings and are never equal.
     */
    public static final String BOOK_WIZARD_KU_TERMS_DIALOG = "BookWizardKUTermsDialog";

    /* Source metrics */

    public static final String LAUNCH_BOOK_WIZARD_WELCOME_SCREEN = "LaunchBookWizardWelcomeScreen";
    
    public static final String LAUNCH_BOOK_WIZARD_WELCOME_SCREEN_RE = "LaunchBookWizardWelcomeScreenRE";
    
    public static final String LAUNCH_BOOK_WIZARD_WELCOME_SCREEN_ON_ERROR = "LaunchBookWizardWelcomeScreenOnError";
    
    public static final String LAUNCH_BOOK_WIZARD_GENRE_SCREEN_ON_ERROR = "LaunchBookWizardGenreScreenOnError";
    
    public static final String LAUNCH_BOOK_WIZARD_RATINGS_SCREEN_ON_ERROR = "LaunchBookWizardRatingsScreenOnError";
    
    public static final String LAUNCH_KU_UPSELL_SCREEN_ON_ERROR = "LaunchKUUpsellScreenOnError";

    public static final String LAUNCH_BOOK_WIZARD_GENRE_SCREEN_BY_CLICKING_LETS_GET_STARTED = "LaunchBookWizardGenreScreenByClickingLetsGetStarted";

    public static final String LAUNCH_BOOK_WIZARD_GENRE_SCREEN_BY_BACK_ACTION = "LaunchBookWizardGenreScreenByBackAction";

    public static final String LAUNCH_BOOK_WIZARD_MONTHLY_KU_UPSELL_SCREEN = "LaunchBookWizardMonthlyKUUpsellScreen";
    
    public static final String LAUNCH_BOOK_WIZARD_FREE_PREVIEW_KU_UPSELL_SCREEN = "LaunchBookWizardFreePreviewKUUpsellScreen";

    public static final String LAUNCH_LOADING_SCREEN = "LaunchLoadingScreen";
    
    public static final String LAUNCH_BOOK_WIZARD_RATING_SCREEN = "LaunchBookWizardRatingScreen";

    public static final String LAUNCH_BOOK_WIZARD_DOWNLOADS_SCREEN = "LaunchBookWizardDownloadsScreen";
    
    public static final String LAUNCH_BOOK_WIZARD_KU_DOWNLOADS_SCREEN = "LaunchBookWizardKUDownloadsScreen";

    public static final String LAUNCH_BOOK_WIZARD_KU_LOADING_SCREEN = "LaunchBookWizardKULoadingScreen";

    public static final String LAUNCH_BOOK_WIZARD_RATINGS_BOOK_DETAILS_SCREEN = "LaunchBookWizardRatingsBookDetailsScreen";

    public static final String LAUNCH_BOOK_WIZARD_DOWNLOADS_BOOK_DETAILS_SCREEN = "LaunchBookWizardDownloadsBookDetailsScreen";

    public static final String LAUNCH_BOOK_WIZARD_KU_DOWNLOADS_BOOK_DETAILS_SCREEN = "LaunchBookWizardKUDownloadsBookDetailsScreen";
    
    public static final String LAUNCH_BOOK_WIZARD_FEW_BOOKS_RATED_WARNING_DIALOG = "LaunchBookWizardFewBooksRatedWarningDialog";
    
    /**
     * The value is "BookWizardFewBooksRatedWarningDialog", then the same underscore as
     * SEPARATOR_CHAR, then "UserInput"; it is written out whole here rather than built from the
     * separator.
     */
    public static final String FEW_BOOKS_RATED_WARNING_DIALOG_USER_INPUT = "BookWizardFewBooksRatedWarningDialog_UserInput";
    
    public static final String RATINGS_SHOW_MORE_BOOKS_ACTION = "BookWizardRatingsShowMoreBooksAction";

    public static final String RECOMMENDED_SAMPLES_DOWNLOADED_COUNT = "RecommendedSamplesDownloadedCount";

    public static final String WANT_TO_READ_SAMPLES_DOWNLOADED_COUNT = "WantToReadSamplesDownloadedCount";

    public static final String TOTAL_SAMPLES_DOWNLOAD_COUNT = "TotalSamplesDownloadCount";

    public static final String TOTAL_BOOKS_DOWNLOAD_COUNT = "TotalBooksDownloadCount";

    public static final String TOTAL_RECOMMENDED_SAMPLES_COUNT = "TotalRecommendedSamplesCount";

    public static final String TOTAL_WANT_TO_READ_SAMPLES_COUNT = "TotalWantToReadSamplesCount";

    public static final String TOTAL_GENRES_SELECTED_COUNT = "TotalGenresSelectedCount";

    public static final String TOTAL_STAR_RATED_BOOKS_COUNT = "TotalStarRatedBooksCount";

    public static final String TOTAL_WANT_TO_READ_BOOKS_COUNT = "TotalWantToReadBooksCount";

    public static final String TOTAL_INTERACTED_BOOKS_COUNT = "TotalInteractedBooksCount";

    public static final String TOTAL_BOOKS_MARKED_FOR_DOWNLOAD_COUNT = "TotalBooksMarkedForDownloadCount";

    /**
     * The monthly, free preview and prime eligible free preview shown counts are three distinct
     * names, so each offer type is counted apart from the others.
     */
    public static final String MONTHLY_KU_UPSELL_SHOWN_COUNT = "MonthlyKUUpsellShownCount";
    
    public static final String FREE_PREVIEW_KU_UPSELL_SHOWN_COUNT = "FreePreviewKUUpsellShownCount";
    
    public static final String PRIME_ELIGIBLE_FREE_PREVIEW_KU_UPSELL_SHOWN_COUNT = "PrimeEligibleFreePreviewKUUpsellShownCount";

    public static final String SIGNED_UP_FOR_KU_MONTHLY_COUNT = "SignedUpForKUMonthlyCount";
    
    public static final String SIGNED_UP_FOR_KU_FREE_PREVIEW_COUNT = "SignedUpForKUFreePreviewCount";

    public static final String MAY_BE_LATER_ON_MONTHLY_KU_UPSELL_COUNT = "MayBeLaterOnMonthlyKUUpsellCount";

    public static final String KU_DOWNLOADS_SCREEN_SHOWN_COUNT = "KUDownloadsScreenShownCount";

    public static final String KU_CUSTOMER_ELIGIBILITY_ERROR_COUNT = "KUCustomerEligibilityErrorCount";

    public static final String KINDLE_UNLIMITED_SERVICE_EXCEPTION_ERROR_COUNT = "KindleUnlimitedServiceExceptionErrorCount";

    public static final String FETCH_KU_ASSETS_ERROR_COUNT = "FetchKUAssetsErrorCount";

    /**
     * Built the same way as the welcome screen pair: the value of SIGNED_UP_FOR_KU_MONTHLY_COUNT
     * followed by RE_SUFFIX, and the free preview constant below pairs with
     * SIGNED_UP_FOR_KU_FREE_PREVIEW_COUNT in the same way.
     */
    public static final String SIGNED_UP_FOR_KU_MONTHLY_COUNT_RE = "SignedUpForKUMonthlyCountRE";
    
    public static final String SIGNED_UP_FOR_KU_FREE_PREVIEW_COUNT_RE = "SignedUpForKUFreePreviewCountRE";

    public static final String BOOK_WIZARD_CLOSE_CLICKED = "BookWizardCloseClicked";

    /**
     * Same words as BOOK_WIZARD_KU_DOWNLOADS_DONE_ACTION but without the BookWizard prefix, so the
     * two are distinct strings.
     */
    public static final String KU_DOWNLOADS_DONE_ACTION = "KUDownloadsDoneAction";

    /* Latency metrics */

    public static final String GET_GENRES_SELECTION_VIEW_LATENCY = "BookWizardGetGenresSelectionViewLatency";

    /**
     * The value is the value of BOOK_WIZARD_GET_BOOKS_RATING_VIEW followed by Latency; the
     * recommendations, KU pay-off, related books, more books, book details and KU assets latency
     * names follow the same pattern with their REST partners.
     */
    public static final String GET_BOOKS_RATING_VIEW_LATENCY = "BookWizardGetBooksRatingViewLatency";

    public static final String GET_RECOMMENDATIONS_VIEW_LATENCY = "BookWizardGetRecommendationsViewLatency";

    public static final String GET_KU_PAY_OFF_VIEW_LATENCY = "BookWizardGetKUPayOffViewLatency";

    public static final String GET_RELATED_BOOKS_LATENCY = "BookWizardGetRelatedBooksLatency";

    public static final String GET_MORE_BOOKS_LATENCY = "BookWizardGetMoreBooksLatency";

    public static final String GET_BOOK_DETAILS_LATENCY = "BookWizardGetBookDetailsLatency";

    /**
     * Spells Ku in mixed case, as does BOOK_WIZARD_GET_KU_ASSETS, while most other KU names here
     * use capitals; a string that differs only in case is a different string, so keep the case
     * exactly as written.
     */
    public static final String GET_KU_ASSETS_LATENCY = "BookWizardGetKuAssetsLatency";
    
    /* Dialog shown to user */
    public static final String  LAUNCH_BOOK_WIZARD_UNEXPECTED_ERROR_DIALOG = "LaunchBookWizardUnexpectedErrorDialog";
    
    public static final String LAUNCH_BOOK_WIZARD_SLOW_NETWORK_ERROR_DIALOG = "LaunchBookWizardSlowNetworkErrorDialog";
    
    public static final String LAUNCH_BOOK_WIZARD_LONG_MESSAGE_NETWORK_ERROR_DIALOG = "LaunchBookWizardLongMessageNetworkErrorDialog";
    
    public static final String LAUNCH_BOOK_WIZARD_SHORT_MESSAGE_NETWORK_ERROR_DIALOG = "LaunchBookWizardShortMessageNetworkErrorDialog";
    
    public static final String LAUNCH_BOOK_WIZARD_KU_PARTIAL_DOWNLOAD_ERROR_DIALOG = "LaunchBookWizardKUPartialDownloadErrorDialog";
    
    /**
     * Starts with Launch like the other dialog names in this group, unlike
     * BOOK_WIZARD_KU_TERMS_DIALOG above.
     */
    public static final String LAUNCH_KU_TERMS_DIALOG = "LaunchKUTermsDialog";

    /* Container metrics */

    public static final String BOOK_WIZARD_BOOKLET = "BookWizardBooklet";

    public static final String BOOK_WIZARD_SWITCH_VIEW_ERROR = "BookWizardSwitchViewError";
    
    /* View metrics */
    public static final String BOOK_WIZARD_RATING_SCREEN = "BookWizardRatingScreen";

    public static final String BOOK_WIZARD_WELCOME_NEXT_ACTION = "BookWizardWelcomeNextAction";

    public static final String BOOK_WIZARD_GENRE_NEXT_ACTION = "BookWizardGenreNextAction";

    /**
     * The two values after BOOK_WIZARD_GENRE_NEXT_ACTION extend it with ForKuOfferScreen and
     * ForKuPreviewOfferScreen, giving three separate names for the genre next action.
     */
    public static final String BOOK_WIZARD_GENRE_NEXT_ACTION_FOR_KU_OFFER_SCREEN = "BookWizardGenreNextActionForKuOfferScreen";

    public static final String BOOK_WIZARD_GENRE_NEXT_ACTION_FOR_KU_PREVIEW_OFFER_SCREEN = "BookWizardGenreNextActionForKuPreviewOfferScreen";

    public static final String BOOK_WIZARD_KU_UPSELL_NEXT_ACTION = "BookWizardKUUpsellNextAction";

    public static final String BOOK_WIZARD_KU_MAY_BE_LATER_ACTION = "BookWizardKUMayBeLaterAction";

    public static final String BOOK_WIZARD_RATINGS_NEXT_ACTION = "BookWizardRatingsNextAction";

    public static final String BOOK_WIZARD_DOWNLOADS_NEXT_ACTION = "BookWizardDownloadsNextAction";

    public static final String BOOK_WIZARD_KU_DOWNLOADS_DONE_ACTION = "BookWizardKUDownloadsDoneAction";

    /**
     * KU_TERMS_ERROR and KU_TERMS_SUCCESS carry no BookWizard prefix, unlike the action names
     * around them.
     */
    public static final String KU_TERMS_ERROR = "KUTermsError";

    public static final String KU_TERMS_SUCCESS = "KUTermsSuccess";

    public static final String BOOK_WIZARD_KU_TERMS_LINK_CLICKED = "BookWizardKUTermsLinkClicked";

    public static final String BOOK_WIZARD_RATINGS_BOOK_DETAIL_LAUNCH_ACTION = "BookWizardRatingsBookDetailLaunchAction";

    public static final String BOOK_WIZARD_DOWNLOADS_BOOK_DETAIL_LAUNCH_ACTION = "BookWizardDownloadsBookDetailLaunchAction";

    public static final String BOOK_WIZARD_KU_DOWNLOADS_BOOK_DETAIL_LAUNCH_ACTION = "BookWizardKUDownloadsBookDetailLaunchAction";

    public static final String BOOK_WIZARD_RATINGS_BACK_ACTION = "BookWizardRatingsBackAction";

    public static final String BOOK_WIZARD_DOWNLOADS_BACK_ACTION = "BookWizardDownloadsBackAction";

    public static final String BOOK_WIZARD_KU_DOWNLOADS_BACK_ACTION = "BookWizardKUDownloadsBackAction";

    public static final String BOOK_WIZARD_RATINGS_BOOK_DETAILS_CLOSE_ACTION = "BookWizardRatingsBookDetailsCloseAction";

    public static final String BOOK_WIZARD_DOWNLOADS_BOOK_DETAILS_CLOSE_ACTION = "BookWizardDownloadsBookDetailsCloseAction";

    public static final String BOOK_WIZARD_KU_DOWNLOADS_BOOK_DETAILS_CLOSE_ACTION = "BookWizardKUDownloadsBookDetailsCloseAction";

    public static final String BOOK_WIZARD_CLOSE_ACTION = "BookWizardCloseAction";

    public static final String BOOK_WIZARD_GOTO_HOME_ACTION = "BookWizardGotoHomeAction";
    /* REST metrics */

    public static final String BOOK_WIZARD_GET_GENRE_SELECTION_VIEW = "BookWizardGetGenreSelectionView";

    public static final String BOOK_WIZARD_GET_BOOKS_RATING_VIEW = "BookWizardGetBooksRatingView";

    public static final String BOOK_WIZARD_GET_RECOMMENDATIONS_VIEW = "BookWizardGetRecommendationsView";

    public static final String BOOK_WIZARD_GET_KU_PAY_OFF_VIEW = "BookWizardGetKUPayOffView";

    public static final String BOOK_WIZARD_GET_RELATED_BOOKS = "BookWizardGetRelatedBooks";

    public static final String BOOK_WIZARD_GET_MORE_BOOKS = "BookWizardGetMoreBooks";

    public static final String BOOK_WIZARD_GET_BOOK_DETAILS = "BookWizardGetBookDetails";

    public static final String BOOK_WIZARD_GET_KU_ASSETS = "BookWizardGetKuAssets";

    /**
     * Unlike the other REST names above it, this one has no Latency partner in the latency group.
     */
    public static final String BOOK_WIZARD_GET_CUSTOMER_KU_STATUS = "BookWizardGetCustomerKuStatus";

    public static final String BOOK_WIZARD_ERROR_DIALOG = "BookWizardErrorDialog";
}
