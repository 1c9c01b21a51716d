/*
 * Holds the string names used in reading-stream records for the wizard, grouped by the banner
 * comments into entity types, entity ids, entity property names and action names. The values are
 * plain literals whose casing differs between constants, for example "Eink" against "EInk" and
 * "KU" against "Ku". Changing a single letter changes the recorded name. Some constants share a
 * value with another one, so the two cannot be told apart once recorded.
 */
package com.amazon.ebook.bookwizard.readingstreams;

public class RSConstants {

    /////////////////////////////
    ////////Entity Types/////////
    /////////////////////////////

    public static final String BOOK_WIZARD = "BookWizard";
    /**
     * Type names differ in casing within this group: "EinkOOBE" sits next to "EInkHome".
     */
    public static final String BOOK_WIZARD_RE = "BookWizardRE";
    public static final String EINK_OOBE = "EinkOOBE";
    public static final String EINK_HOME = "EInkHome";
    public static final String EINK_READING_LIST = "EInkReadingList";
    public static final String EINK_STORE = "EInkStore";


    /////////////////////////////
    /////////Entity ids//////////
    /////////////////////////////

    public static final String BOOK_WIZARD_WELCOME_SCREEN = "BookWizardWelcomeScreen";
    /**
     * Screen ids follow the pattern "BookWizard" plus a screen name plus "Screen", and both
     * casings appear, for example "BookWizardKULoadingScreen" beside "BookWizardKuBooksScreen".
     */
    public static final String BOOK_WIZARD_RE_WELCOME_SCREEN = "BookWizardREWelcomeScreen";
    public static final String BOOK_WIZARD_LOADING_SCREEN = "BookWizardLoadingScreen";
    public static final String BOOK_WIZARD_GENRE_SCREEN = "BookWizardGenreScreen";
    public static final String BOOK_WIZARD_RATING_SCREEN = "BookWizardRatingScreen";
    public static final String BOOK_WIZARD_RECOMMENDATIONS_SCREEN = "BookWizardRecommendationsScreen";
    public static final String BOOK_WIZARD_KU_LOADING_SCREEN = "BookWizardKULoadingScreen";
    public static final String BOOK_WIZARD_KU_BOOKS_SCREEN = "BookWizardKuBooksScreen";
    public static final String BOOK_WIZARD_RATINGS_BOOK_DETAILS_SCREEN = "BookWizardRatingsBookDetailsScreen";
    public static final String BOOK_WIZARD_RECOMMENDATIONS_BOOK_DETAILS_SCREEN = "BookWizardRecommendationsBookDetailsScreen";
    public static final String BOOK_WIZARD_KU_UPSELL_SCREEN = "BookWizardKUUpsellScreen";
    public static final String BOOK_WIZARD_KU_OFFER_SCREEN = "BookWizardKuOfferScreen";
    public static final String BOOK_WIZARD_KU_PREVIEW_OFFER_SCREEN = "BookWizardKuPreviewOfferScreen";
    public static final String BOOK_WIZARD_KU_BOOK_DETAILS_SCREEN = "BookWizardKuBookDetailsScreen";
    
    /**
     * The two terms-dialog outcome ids extend the dialog id with "TermsLoadingSucceeded" or
     * "TermsLoadingFailed".
     */
    public static final String BOOK_WIZARD_KU_TERMS_DIALOG = "BookWizardKUTermsDialog";
    public static final String BOOK_WIZARD_KU_TERMS_DIALOG_LOADING_SUCCEEDED = "BookWizardKUTermsDialogTermsLoadingSucceeded";
    public static final String BOOK_WIZARD_KU_TERMS_DIALOG_LOADING_FAILED = "BookWizardKUTermsDialogTermsLoadingFailed";

    /**
     * "Marketplace" and "DeviceLocale" lack the "BookWizard" prefix that every other id in this
     * group carries.
     */
    public static final String MARKETPLACE = "Marketplace";
    public static final String DEVICE_LOCALE = "DeviceLocale";
    public static final String BOOK_WIZARD_KU_TERMS_REQUEST_LOCALE = "BookWizardKUTermsRequestLocale";
    
    /**
     * Dialog ids end in "Dialog" rather than "Screen". The network error has short-message and
     * long-message variants with separate ids.
     */
    public static final String BOOK_WIZARD_FEW_BOOKS_RATED_WARNING_DIALOG = "BookWizardFewBooksRatedWarningDialog";
    public static final String BOOK_WIZARD_BORROW_LIMIT_REACHED_WARNING_DIALOG = "BookWizardBorrowLimitReachedWarningDialog";
    public static final String BOOK_WIZARD_NO_BOOK_SELECTED_WARNING_DIALOG = "BookWizardNoBookSelectedWarningDialog";
    public static final String BOOK_WIZARD_UNEXPECTED_ERROR_DIALOG = "BookWizardUnexpectedErrorDialog";
    public static final String BOOK_WIZARD_SLOW_NETWORK_ERROR_DIALOG = "BookWizardSlowNetworkErrorDialog";
    public static final String BOOK_WIZARD_SHORT_MESSAGE_NETWORK_ERROR_DIALOG = "BookWizardShortMessageNetworkErrorDialog";
    public static final String BOOK_WIZARD_LONG_MESSAGE_NETWORK_ERROR_DIALOG = "BookWizardLongMessageNetworkErrorDialog";
    public static final String BOOK_WIZARD_KU_PARTIAL_DOWNLOAD_ERROR_DIALOG = "BookWizardKUPartialDownloadErrorDialog";
    


    /////////////////////////////
    ///Entity Property Names/////
    /////////////////////////////

    public static final String GENRES_SELECTED_COUNT = "GenresSelectedCount";
    /**
     * Yes/no properties take an "Is" prefix here: IsGenreSelected, IsWantToReadSelected,
     * IsSampleToBeDownloaded and IsBookToBeDownloaded.
     */
    public static final String IS_GENRE_SELECTED = "IsGenreSelected";
    public static final String GENRE_KEY = "GenreKey";
    public static final String GENRE_NAME = "GenreName";
    public static final String BOOK_RATING = "BookRating";
    public static final String IS_WANT_TO_READ_SELECTED = "IsWantToReadSelected";
    /**
     * This is the same "ASIN" text as the ASIN key in the BWBook and CoverImage JSON, but it is a
     * separate constant, so changing one leaves the other as it is.
     */
    public static final String ASIN = "ASIN";
    public static final String BOOKS_RATED_COUNT = "BooksRatedCount";
    public static final String BOOKS_MARKED_AS_WANT_TO_READ = "BooksMarkedAsWantToRead";
    public static final String USER_INTERACTED_BOOKS_COUNT = "UserInteractedBooksCount";
    public static final String USER_ACTION_ON_FEW_BOOKS_RATED_WARNING_DIALOG = "UserActionOnFewBooksRatedWarningDialog";
    public static final String IS_SAMPLE_TO_BE_DOWNLOADED = "IsSampleToBeDownloaded";
    public static final String IS_BOOK_TO_BE_DOWNLOADED = "IsBookToBeDownloaded";
    public static final String RECOMMENDED_SAMPLES_DOWNLOADED_COUNT = "RecommendedSamplesDownloadedCount";
    public static final String WANT_TO_READ_SAMPLES_DOWNLOADED_COUNT = "WantToReadSamplesDownloadedCount";
    public static final String TOTAL_RECOMMENDED_SAMPLES_COUNT = "TotalRecommendedSamplesCount";
    public static final String TOTAL_WANT_TO_READ_SAMPLES_COUNT = "TotalWantToReadSamplesCount";    
    public static final String KU_BOOKS_MARKED_FOR_DOWNLOAD_COUNT = "KUBooksMarkedForDownloadCount";
    public static final String KU_BOOKS_BORROWED_COUNT = "KUBooksBorrowedCount";
    
    public static final String ERROR_SOURCE = "ErrorSource";
 

    /////////////////////////////
    ////////Action Names/////////
    /////////////////////////////

    public static final String BACK_CLICKED = "BackClicked";
    public static final String NO_THANK_YOU_CLICKED = "NoThankYouClicked";
    public static final String CLOSE_CLICKED = "CloseClicked";
    public static final String GET_STARTED_CLICKED = "GetStartedClicked";
    public static final String DETAILS_CLICKED = "DetailsClicked";

    public static final String SHOW_VIEW = "ShowView";
    public static final String GENRE_SELECTED = "GenreSelected";
    public static final String GENRE_SCREEN_NEXT_CLICKED = "GenreScreenNextClicked";

    public static final String BOOK_RATED = "BookRated";
    public static final String WANT_TO_READ_CLICKED = "WantToReadClicked";
    public static final String SHOW_MORE_BOOKS_CLICKED = "ShowMoreBooksClicked";
    public static final String RATING_SCREEN_NEXT_CLICKED = "RatingScreenNextClicked";
    
    public static final String KU_SIGNUP = "KuSignup";
    public static final String KU_DECLINE = "KuDecline";
    /**
     * Holds the same "CloseClicked" text as CLOSE_CLICKED, so both constants record one and the
     * same action name.
     */
    public static final String CLOSE_CLICKED_ALT = "CloseClicked";
    
    public static final String SAMPLE_DOWNLOAD_CLICKED = "SampleDownloadClicked";
    public static final String BOOK_DOWNLOAD_CLICKED = "BookDownloadClicked";
    public static final String RECOMMENDATIONS_SCREEN_DONE_CLICKED = "RecommendationsScreenDoneClicked";
    /**
     * DONE_CLICKED and DONE_CLICKED_ALT are both "DoneClicked", while the recommendations screen
     * has its own distinct "RecommendationsScreenDoneClicked".
     */
    public static final String DONE_CLICKED = "DoneClicked";
    public static final String DONE_CLICKED_ALT = "DoneClicked";
    
    public static final String KU_TERMS_LINK_CLICKED = "KUTermsLinkClicked";
    
    /**
     * Terms-loading failures are named by four exception kinds plus a plain failure, and
     * KU_TERMS_SUCCESS below is the matching success name.
     */
    public static final String KU_TERMS_FAILURE = "KUTermsFailure";
    public static final String KU_TERMS_EXCEPTION = "KUTermsException";
    public static final String KU_TERMS_TIME_OUT_EXCEPTION = "KUTermsTimeOutException";
    public static final String KU_TERMS_SERVICE_EXCEPTION = "KUTermsServiceException";
    public static final String KU_TERMS_GENERIC_EXCEPTION = "KUTermsGenericException";
    /**
     * Response-time names are split by outcome, one for success and one for failure.
     */
    public static final String SUCCESS_RESPONSE_TIME = "SuccessResponseTime";
    public static final String FAILURE_RESPONSE_TIME = "FailureResponseTime";
    
    public static final String KU_TERMS_SUCCESS = "KUTermsSuccess";
}
