/*
 * Collects the string names shared by the metric code: counter and flag names, attribute keys,
 * operation names and their success and timeout variants, grouped by feature area. Every String
 * field is a compile-time constant, so Java copies its value into each class that reads it, and a
 * changed value reaches those classes only when they are recompiled. Two Map fields point to one
 * empty, unmodifiable map, while extras is a mutable map shared by every user of the class. Values
 * are case-sensitive strings compared exactly, so the value, not the field name, is what must stay
 * stable.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.metrics;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines the constants used across metric source files.
 */
public final class MConstants
{
    // generic constants
    /** Metric attributes of a metric that has none of its own (an empty, unmodifiable map). */
    public static final Map DEFAULT_METADATA = java.util.Collections.EMPTY_MAP;
    /** The dimensions of the start actions' device metric events (none beyond the defaults). */
    public static final Map METRIC_PRIORITY = DEFAULT_METADATA;

    /**
     * Apart from the two aliases near the end, each value is a plain literal, so editing one
     * changes no other.
     */
    public static final String count = "Count";
    /**
     * keySeparator is not applied anywhere in this class; the colon inside the WirelessInterface
     * values below is written out literally.
     */
    public static final String keySeparator = ":";

    // activity constants
    public static final String endActionsEvent = "EndActions";

    // system data constants
    public static final String hasSidecar = "HasSidecar";
    public static final String hasNetworkConnectivity = "HasNetworkConnectivity";
    public static final String wirelessSwitchOn = "WirelessSwitchOn";
    /**
     * Both interface names share the text before the colon and differ only after it, e.g.
     * "WirelessInterface" + ":" + "WiFi" gives the full value.
     */
    public static final String wifiInterface = "WirelessInterface:WiFi";
    public static final String wanInterface = "WirelessInterface:WAN";

    // session data constants
    public static final String hasErl = "HasErl";
    public static final String isSample = "IsSample";

    // sidecar rendering constants
    public static final String allLayoutsRejected = "AllLayoutsRejected";
    /**
     * Metric's Chronograph debug line joins the operation, a dot and this value, so a stopped
     * chronograph in a Metric built with "session" logs "session.Latency: 42 ms" for 42 elapsed
     * milliseconds.
     */
    public static final String latency = "Latency";
    public static final String success = "Success";
    public static final String timeout = "Timeout";
    /**
     * The three rating-source values share the "RatingSource" prefix and differ only in the source
     * named after it.
     */
    public static final String ratingSourceStored = "RatingSourceStored";
    public static final String ratingSourcePublicSharedRating = "RatingSourcePublicSharedRating";
    public static final String ratingSourcePersonalizationRating = "RatingSourcePersonalizationRating";
    public static final String reachedLastPageNoEndActionsLaunch = "ReachedLastPageNoEndActionsLaunch";
    public static final String reachedErlPageNoEndActionsLaunch = "ReachedErlPageNoEndActionsLaunch";
    /**
     * These two values start in lower case, unlike their neighbours, and a match against them must
     * use this exact case.
     */
    public static final String isPortrait = "isPortrait";
    public static final String isLandscape = "isLandscape";
    /**
     * The three values share the "EndActions" prefix, the same text as endActionsEvent.
     */
    public static final String endActionsActiveTime = "EndActionsActiveTime";
    public static final String endActionsOnCreate = "EndActionsOnCreate";
    public static final String endActionsOnDestroy = "EndActionsOnDestroy";

    // click actions constants
    public static final String didAnything = "DidAnything";
    /**
     * Follow and unfollow use separate names, so each action can be recorded under its own string.
     */
    public static final String followedTheAuthor = "FollowedTheAuthor";
    public static final String unfollowedTheAuthor = "UnfollowedTheAuthor";
    public static final String buyNowPriceShown = "BuyNowPriceShown";
    public static final String buyNowNotPriceShown = "BuyNowNotPriceShown";
    public static final String clickedSampleBuyNow = "ClickedSampleBuyNow";
    public static final String clickedSampleBuyNowWithPrice = "ClickedSampleBuyNowWithPrice";
    public static final String clickedSampleSeeInStore = "ClickedSampleSeeInStore";
    public static final String clickedSampleSeeInStoreBookCover = "ClickedSampleSeeInStoreBookCover";
    public static final String submittedRating = "SubmittedRating";
    public static final String clearedRating = "ClearedRating";
    public static final String linkedToGrok = "LinkedToGrok";
    public static final String clickedRecommendation = "ClickedRecommendation";
    public static final String hasRecommendations = "HasRecommendations";

    // source data constants
    public static final String ASIN = "Asin";
    public static final String refTagSuffix = "RefTagSuffix";
    public static final String layoutTag = "LayoutTag";
    public static final String contentType = "ContentType";

    /**
     * This value contains an underscore and a dot, which must stay as written because the string
     * is compared exactly.
     */
    public static final String startActionsJ61 = "StartActions_J6.1";
    /**
     book open constants
    */
    public static final String bookOpen = "BookOpen";
    public static final String menuItem = "MenuItem";
    public static final String bookOpenCount = "BookOpenCount";
    public static final String clickedMenuItem = "ClickedMenuItem";
    /**
     given Book Open count, how many times it's opening at its SRL
    */
    public static final String atSrl = "AtSRL";
    /**
     book open but not its first open
    */
    public static final String notFirstOpen = "NotFirstOpen";
    public static final String notVisibleInSettings = "NotVisibleInSettings";
    public static final String notOnInSettings = "NotOnInSettings";
    public static final String notEligible = "NotEligible";
    public static final String notShownLanguageLayer = "NotShownLanguageLayer";
    public static final String notShownPinyinLanguageLayer = "NotShownPinyinLanguageLayer";
    /**
     * The field name writes Jitt but the value is "NotShownPageTurnJITT"; the value is what gets
     * compared, so its capitals are what matter.
     */
    public static final String notShownPageTurnJitt = "NotShownPageTurnJITT";

    public static final String launched = "Launched";
    public static final String launchFailed = "LaunchFailed";
    public static final String usedDefaultLayout = "UsedDefaultLayout";
    public static final String durationShown = "DurationShown";
    /**
     the book opened before the sidecar was ready
    */
    public static final String sidecarArrivedAfterOpen = "SidecarArrivedAfterOpen";
    public static final String mainLayout = "MainLayout";
    public static final String layoutResolved = "LayoutResolved";

    /**
     *event gems
     */
    public static final String clickedGoodreadsTeaser = "ClickedGoodreadsTeaser";

    /**
     * social share
     */
    public static final String shareButtonVisible                   = "ShareButtonVisible";
    /**
     * Visible and not-visible are separate names rather than one flag, so each state is recorded
     * under its own string.
     */
    public static final String shareCompleted                       = "ShareCompleted";
    public static final String shareError                           = "ShareError";
    public static final String shareButtonNotVisible                = "ShareButtonNotVisible";
    public static final String clickedShareButton                   = "ClickedShareButton";

    /**
     * final fixes only the reference: any code can add or remove entries, and every class using
     * MConstants sees the same contents. The capacity of 1 only sizes the initial table and does
     * not limit how many entries it holds.
     */
    public static final Map extras = new HashMap(1);

    // constants naming the top level functional operations
    public static final String getProfileLink = "GetProfileLink";
    public static final String getLibraryBookByAsin = "GetLibraryBookByAsin";
    public static final String putLibraryBookShelfByAsin = "PutLibraryBookShelfByAsin";
    public static final String deleteFromLibraryBook = "DeleteFromLibraryBook";
    public static final String getBookByAsin = "GetBookByAsin";
    public static final String getLibraryBook = "GetLibraryBook";
    public static final String putLibraryBook = "PutLibraryBook";


    public static final String getProfileLinkSuccess = "GetProfileLinkSuccess";
    public static final String getLibraryBookByAsinSuccess = "GetLibraryBookByAsinSuccess";
    public static final String putLibraryBookShelfByAsinSuccess = "PutLibraryBookShelfByAsinSuccess";
    public static final String deleteFromLibraryBookSuccess = "DeleteFromLibraryBookSuccess";
    public static final String getLibraryBookSuccess = "GetLibraryBookSuccess";
    public static final String putLibraryBookSuccess = "PutLibraryBookSuccess";
    public static final String getBookByAsinSuccess = "GetBookByAsinSuccess";

    /**
     * Timeout names follow the same rule with "Timeout" appended, e.g. "PutLibraryBook" gives
     * "PutLibraryBookTimeout".
     */
    public static final String getLibraryBookByAsinTimeout = "GetLibraryBookByAsinTimeout";
    public static final String putLibraryBookShelfByAsinTimeout = "PutLibraryBookShelfByAsinTimeout";
    public static final String deleteFromLibraryBookTimeout = "DeleteFromLibraryBookTimeout";
    public static final String putLibraryBookTimeout = "PutLibraryBookTimeout";
    public static final String getBookByAsinTimeout = "GetBookByAsinTimeout";

    // --- SmartShelf metric constants ---
    // Autoshelfing
    public static final String autoShelvingPerformed = "AutoShelvingPerformed";
    // Manual shelfing
    public static final String manualShelvingPerformed = "ManualShelvingPerformed";
    public static final String displayedAutoShelfExperience = "DisplayedAutoShelfExperience";
    public static final String displayedManualShelfExperience = "DisplayedManualShelfExperience";

    /**
     * The four manual-shelving values share the "ManualShelving" prefix, followed by the shelf or
     * action.
     */
    public static final String manualShelvingWantToRead = "ManualShelvingWantToRead";
    public static final String manualShelvingCurrentlyReading = "ManualShelvingCurrentlyReading";
    public static final String manualShelvingRead = "ManualShelvingRead";
    public static final String manualShelvingRemove ="ManualShelvingRemove";

    public static final String manualShelfButtonSelected ="ManualShelfButtonSelected";

    // --- onboarding metric constants ---
    public static final String connectionEstablished = "ConnectionEstablished";

    // counts of displayed states ("Displayed...") are kept apart from counts of actions ("Clicked...")
    public static final String displayedBlockingJit = "DisplayedBlockingJIT";
    /**
     * Field names end in Jit while the values end in "JIT"; the values are what get matched.
     */
    public static final String displayedAutoshelfEnabledSubtleJit = "DisplayedAutoshelfEnabledSubtleJIT";
    public static final String displayedAutoshelfDisabledSubtleJit = "DisplayedAutoshelfDisabledSubtleJIT";
    public static final String displayedSensitiveSubtleJit = "DisplayedSensitiveSubtleJIT";
    public static final String displayedErrorSubtleJit = "DisplayedErrorSubtleJIT";
	 public static final String displayedOfflineSubtleJit = "DisplayedOfflineSubtleJIT";
    public static final String displayedNoSubtleJit = "DisplayedNoSubtleJIT";
    public static final String clickedJitEnableButton = "ClickedJITEnableButton";
    public static final String clickedJitCancelButton = "ClickedJITCancelButton";

    /**
     * These two aliases refer to other constants, so each holds the same string as its target,
     * e.g. profileLinkSuccessEvent is "GetProfileLinkSuccess"; changing the target changes the
     * alias too.
     */
    public static final String profileLinkSuccessEvent = getProfileLinkSuccess;
    public static final String libraryBookByAsinSuccessEvent = getLibraryBookByAsinSuccess;
    public static final String displayedMarkAsReadingWidget = "DisplayedMarkAsReadingWidget";

    public static final String sidecarSizeBytes = "SidecarSizeBytes";

    // ERE Dialog Metrics Constants
    public static final String readNow                              = "ReadNow";
    public static final String readForFree                          = "ReadForFree";
    public static final String buy                                  = "Buy";
    public static final String seeInStore                           = "SeeInStore";
    /**
     * The underscore in "No_Button" matches the "No_Button" value listed in
     * ReadNowMetricsEmitter's context documentation.
     */
    public static final String noButton                             = "No_Button";
    public static final String bookDetailDialogWithoutButtonContext = "BookDetailDialogWithoutButtonContext";
    public static final String readNowButtonActionClicked           = "ReadNowButtonActionClicked";
    public static final String seeInStoreAction                     = "SeeInStoreAction";
    public static final String bookDownloadStart                    = "BookDownloadStart";
    public static final String bookDownloadCompleted                = "BookDownloadCompleted";
    public static final String bookOpenContext                      = "BookOpenContext";
    public static final String endActionsDetailDialogClosed         = "EndActionsDetailDialogClosed";
    public static final String bookCurrentlyDownloading             = "BookCurrentlyDownloading";
    public static final String readNowCloudBlocked                  = "ReadNowCloudBlocked";
    public static final String readNowStoreBlocked                  = "ReadNowStoreBlocked";
    public static final String downloadingContextClosed             = "DownloadingContextClosed";
    public static final String wifiError                            = "WifiError";
    public static final String insufficientSpaceContentOpened       = "InsufficientSpaceContentOpened";
    public static final String wifiRequiredContextOpened            = "WifiRequiredContextOpened";
    public static final String bookUnavailableContextOpened         = "BookUnavailableContextOpened";
    public static final String genericErrorContextOpened            = "GenericErrorContextOpened";
    /**
     * The error-context values share the "ContextOpened" ending, which sets them apart from the
     * dialog context names that end in "Context".
     */
    public static final String serverErrorContextOpened             = "ServerErrorContextOpened";
    public static final String endActionsDetailDialogContext        = "EndActionsDetailDialogContext";
    public static final String bookAlreadyDownloaded                = "BookAlreadyDownloaded";
    public static final String networkDialogContext                 = "NetworkDialogContext";

    // read for free state metric constants
    public static final String kindleUnlimited                      = "KindleUnlimited";
    public static final String primeReading                         = "PrimeReading";
    /**
     * The value "PlanType" is not the key ReadNowMetricsEmitter uses for the plan; that emitter
     * stores it under its own "plan_type".
     */
    public static final String planType                             = "PlanType";
    public static final String readForFreeButtonClicked             = "ReadForFreeButtonClicked";
    public static final String bookOpening                          = "BookOpening";
    public static final String borrowLimitReached                   = "BorrowLimitReached";
    public static final String bookBorrowing                        = "BookBorrowing";
    public static final String alreadyBorrowedError                 = "AlreadyBorrowedError";
    public static final String bookBorrowStart                      = "BookBorrowStart";
    public static final String buttonAction                         = "ButtonAction";
    public static final String buttonClicked                        = "ButtonClicked";
    public static final String buttonShown                          = "ButtonShown";
}
