/*
 * Central table of string constants for Reading Streams metrics: metric names, attribute keys,
 * event names, and widget and layout identifiers. Every field is a static final String set from a
 * literal, or for endActionsLabel from another such constant, so each is a compile-time constant
 * that the Java compiler copies into every class using it. Changing a value therefore takes effect
 * in a caller only once that caller is recompiled. In the shown code, the displayed-widget names
 * are the keys of the map kept by ReadingStreamsDisplayedWidgetsHelper. That helper also uses
 * widgetPlacement and anyActionsAvailableWidgets to name the entry and the metric it records for
 * each displayed widget.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams;

/**
 * Reading Streams metric constants.
 *
 */
public class ReadingStreamsConstants {

    /**
     * Top-level feature names. The string values, not the field names, are what reach any metric,
     * so editing a value changes the recorded name.
     */
    public static final String endActions = "EndActions";
    public static final String startActions = "StartActions";
    /**
     * One name per widget kind, each with the AnyActions prefix. Each value repeats its field name
     * with the first letter capitalised.
     */
    public static final String anyActionsAuthorBioWidget = "AnyActionsAuthorBioWidget";
    public static final String anyActionsBookDetailWidget = "AnyActionsBookDetailWidget";
    public static final String anyActionsBookListWidget = "AnyActionsBookListWidget";
    public static final String anyActionsBookGridWidget = "AnyActionsBookGridWidget";
    public static final String anyActionsBuyBookWidget = "AnyActionsBuyBookWidget";
    public static final String anyActionsFollowAuthorWidget = "AnyActionsFollowAuthorWidget";
    public static final String anyActionsGoodreadsTeaserWidget = "AnyActionsGoodreadsTeaserWidget";
    public static final String anyActionsHeaderWidget = "AnyActionsHeaderWidget";
    public static final String anyActionsMarkAsReadingWidget = "AnyActionsMarkAsReadingWidget";
    public static final String anyActionsPositionInSeriesWidget = "AnyActionsPositionInSeriesWidget";
    public static final String anyActionsRatingWidget = "AnyActionsRatingWidget";
    public static final String anyActionsReaderSettingsWidget = "AnyActionsReaderSettingsWidget";
    public static final String anyActionsSendFeedbackWidget = "AnyActionsSendFeedbackWidget";
    public static final String anyActionsShovelerWidget = "AnyActionsShovelerWidget";
    public static final String anyActionsSimpleTextWidget = "AnyActionsSimpleTextWidget";
    public static final String anyActionsTimeToReadWidget = "AnyActionsTimeToReadWidget";
    public static final String anyActionsAutoShelvingWidget = "AnyActionsAutoShelvingWidget";
    public static final String anyActionsRateAndShelveWidget = "AnyActionsRateAndShelveWidget";

    /**
     * This is an alias, not a separate literal: it holds the same string as endActions, so the two
     * work interchangeably as keys.
     */
    public static final String endActionsLabel = endActions;
    public static final String openBook = "OpenBook";

    public static final String anyActionsGroupLayout = "AnyActionsGroupLayout";
    public static final String anyActionsVerticalListLayout = "AnyActionsVerticalListLayout";

    public static final String anyActionsLayoutConfiguration = "AnyActionsLayoutConfiguration";
    public static final String anyActionsSeeAllConfiguration = "AnyActionsSeeAllConfiguration";
    public static final String anyActionsAuthorConfiguration = "AnyActionsAuthorConfiguration";
    public static final String anyActionsTextConfiguration = "AnyActionsTextConfiguration";
    public static final String anyActionsFeedback = "AnyActionsFeedback";
    /**
     * This is the metric name under which
     * ReadingStreamsDisplayedWidgetsHelper.recordWidgetDisplayed reports each widget it is told
     * was displayed.
     */
    public static final String anyActionsAvailableWidgets = "AnyActionsAvailableWidgets";

    public static final String startActionsSidecar = "StartActionsSidecar";

    // Setting metric names
    public static final String store = "Store";
    public static final String goodreads = "Goodreads";
    public static final String settings = "Settings";
    public static final String authorPage = "AuthorPage";


    public static final String startActionsEnabled = "StartActionsEnabled";
    public static final String hasSidecar = "HasSidecar";
    /**
     * The value equals the literal "HasErl" that EndActionsBookEventHandler writes as a flag on
     * its BookOpen and BookClose metrics, although that class spells the literal out instead of
     * using this field.
     */
    public static final String hasErl = "HasErl";
    public static final String allLayoutsRejected = "AllLayoutsRejected";

    // Attribute names
    public static final String refTagSuffix = "RefTagSuffix";
    public static final String layoutTag = "LayoutTag";
    public static final String isGoodreadsUser = "IsGoodreadsUser";
    public static final String index = "Index";
    /**
     * The values of asin and contentType equal the literals "Asin" and "ContentType" set on the
     * BookOpen and BookClose metrics in EndActionsBookEventHandler, which also writes them out
     * directly.
     */
    public static final String asin = "Asin";
    public static final String contentType = "ContentType";
    public static final String defaultLayout = "DefaultLayout";
    public static final String teaserWithNoLaunch = "TeaserWithNoLaunch";
    public static final String successfulLaunch = "SuccessfulLaunch";
    public static final String authorAsin = "AuthorAsin";
    public static final String odotSuccess = "OdotSuccess";
    /**
     * Follows an Error.<name> shape: the generic error name below, a dot, then a specific name.
     * errorFollowStatusChange uses the same shape.
     */
    public static final String errorOdot = "Error.OdotError";

    // Generic event name
    public static final String error = "Error";

    // Start Actions Metric names
    public static final String metricsTag = "MetricsTag";
    /**
     * Second key in the per-widget map that ReadingStreamsDisplayedWidgetsHelper records, where it
     * is paired with the widget's ref-tag prefix.
     */
    public static final String widgetPlacement = "WidgetPlacement";
    public static final String sidecarDownloadTime = "SidecarDownloadTime";
    public static final String sidecarDownloadSuccess = "SidecarDownloadSuccess";
    public static final String sidecarArrivedBeforeBook = "SidecarArrivedBeforeBook";

    public static final String launchTime = "LaunchTime";


    // End Actions Metrics names
    public static final String userInitiated = "UserInitiated";
    public static final String launchedGoodreadsSignup = "LaunchedGoodreadsSignup";
    public static final String goodreadsStatusChange = "GoodreadsStatusChange";

    /**
     * Displayed-widget keys. resetDetailWidgetsDisplayed seeds twelve of these, from author bio
     * through time-to-read plus the shelf widget. resetListWidgetsDisplayed and initialize seed
     * the book-list, buy-book, follow-author and rating keys together with
     * displayedGoodreadsShelfComponent. expandableTextWidget and displayAutoShelvingWidget are
     * never pre-seeded and appear in the helper's map only once recorded.
     */
    public static final String displayedAuthorBioWidget = "DisplayedAuthorBioWidget";
    public static final String displayedBookDetailWidget = "DisplayedBookDetailWidget";
    public static final String displayedBookListWidget = "DisplayedBookListWidget";
    public static final String displayedBuyBookWidget = "DisplayedBuyBookWidget";
    /**
     * Unlike its neighbours, this value has no Displayed prefix. Map keys must match exactly, so
     * lookups need this literal string.
     */
    public static final String expandableTextWidget = "ExpandableTextWidget";
    public static final String displayedFollowAuthorWidget = "DisplayedFollowAuthorWidget";
    public static final String displayedGoodreadsTeaserWidget = "DisplayedGoodreadsTeaserWidget";
    public static final String displayedHeaderWidget = "DisplayedHeaderWidget";
    public static final String displayedMarkAsReadingWidget = "DisplayedMarkAsReadingWidget";
    /**
     * The value starts with Display rather than Displayed, matching its field name, so it does not
     * share the prefix of the surrounding keys.
     */
    public static final String displayAutoShelvingWidget = "DisplayAutoShelvingWidget";
    public static final String displayedPositionInSeriesWidget = "DisplayedPositionInSeriesWidget";
    public static final String displayedRatingWidget = "DisplayedRatingWidget";
    public static final String displayedReaderSettingsWidget = "DisplayedReaderSettingsWidget";
    public static final String displayedSendFeedbackWidget = "DisplayedSendFeedbackWidget";
    public static final String displayedShovelerWidget = "DisplayedShovelerWidget";
    public static final String displayedSimpleTextWidget = "DisplayedSimpleTextWidget";
    public static final String displayedTimeToReadWidget = "DisplayedTimeToReadWidget";
    public static final String displayedGoodreadsShelfWidget = "DisplayedGoodreadsShelfWidget";
    public static final String displayedGoodreadsShelfComponent = "DisplayedGoodreadsShelfComponent";

    //Query Metrics
    public static final String recommendationCount = "RecommendationCount";
    public static final String authorCount = "AuthorCount";

    public static final String displayedDefaultImage = "DisplayedDefaultImage";

    //ErrorEvents
    public static final String errorFollowStatusChange = "Error.FollowStatusChangeError";

    //Widget Events
    public static final String affinityInitialStatusIsSubscribed = "AffinityInitialStatusIsSubscribed";
    public static final String buyNowShown = "BuyNowShown";
    public static final String priceShown = "PriceShown";
    public static final String customTextShown = "CustomTextShown";
    public static final String markAsReadingDisabled = "MarkAsReadingDisabled";
    public static final String ratingSourceStored = "RatingSourceStored";
    public static final String ratingSourcePublicSharedRating = "RatingSourcePublicSharedRating";
    public static final String ratingSourcePersonalizationRating = "RatingSourcePersonalizationRating";
    public static final String rating = "Rating";

    public static final String scroll = "Scroll";


    //Widget Events
    public static final String headerClose = "HeaderClose";
    public static final String configurationBack = "ConfigurationBack";
    public static final String teaserButton = "TeaserButton";
    public static final String clickedShareButton = "ClickedShareButton";

    public static final String authorFollow = "AuthorFollow";
    public static final String authorUnfollow = "AuthorUnfollow";
    public static final String seeInStore = "SeeInStore";
    public static final String viewedAuthorBio = "ViewedAuthorBio";

    public static final String buyNow = "BuyNow";
    public static final String goodreadsSignUp = "GoodreadsSignUp";
    public static final String headerSeeDescription = "HeaderSeeDescription";

    public static final String markAsReading = "MarkAsReading";

    public static final String submitRating = "SubmitRating";

    public static final String clearRating = "ClearRating";

    public static final String clickedReaderSettings = "ClickedReaderSettings";

    public static final String sendFeedback = "SendFeedback";
    public static final String submitFeedback = "SubmitFeedback";
    public static final String cancelFeedback = "CancelFeedback";

    // Auto Shelving Specific Metric Constants Start
    public static final String autoShelvingEnabled = "AutoShelvingEnabled";

    public static final String widgetLayout = "WidgetLayout";

    public static final String bookGuid = "BookGuid";

    public static final String maxPosition = "MaxPosition";

    public static final String currentPosition = "CurrentPosition";

    public static final String shelfStatus = "ShelfStatus";

    public static final String isSensitive = "IsSensitive";

    public static final String widgetInvokedBy = "WidgetInvokedBy";

    public static final String subtleJitWasShown = "SubtleJitWasShown";

    public static final String jitWasShown = "JitWasShown";

    public static final String shelfAction = "ShelfAction";

    /**
     * The field ends in Erl but the value ends in upper-case ERL. Any recorded text or string
     * comparison uses the upper-case form.
     */
    public static final String invokedByErl = "InvokedByERL";

    public static final String invokedByBookOpen = "InvokedByBookOpen";

    public static final String invokedByHamburgerMenu = "InvokedByHamburgerMenu";

    public static final String autoShelvingLayout = "AutoShelvingLayout";

    public static final String manualShelvingLayout = "ManualShelvingLayout";

    public static final String performAutoShelving = "PerformAutoShelving";

    public static final String performManualShelving = "PerformManualShelving";

    public static final String toggleAutoShelving = "ToggleAutoShelving";

    public static final String autoShelvingJitAskedToBeShown = "AutoShelvingJitAskedToBeShown";

    public static final String performConfirm = "PerformConfirm";

    public static final String performCancel = "PerformCancel";

    public static final String autoShelvingJitConfirm = "AutoShelvingJitConfirm";

    public static final String autoShelvingJitCancel = "AutoShelvingJitCancel";

    /**
     * Same case difference as invokedByErl: the value ends in upper-case JIT while the field ends
     * in Jit.
     */
    public static final String anyActionsBlockingJit = "AnyActionsBlockingJIT";

    public static final String anyActionsWarningAlert = "AnyActionsWarningAlert";

    // Auto Shelving Specific Metric Constants End

}
