/*
 * Names the JSON keys and fixed values that make up a Start Actions sidecar: top-level sections,
 * book info fields, layout and widget class strings, widget options and the keys inside widget
 * data. The class holds only public static final constants. LayoutResolver compares directly
 * against the display-context constants here. Its layout and widget class literals equal the type
 * strings defined here, so renaming a value on one side but not the other stops that layout or
 * widget from being recognized.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.sidecar;

public class SidecarTags {
    // top level
    public static final String bookInfoKey = "bookInfo";
    /**
     * LayoutResolver keeps the object under this key as sidecarData and under its three aliases.
     */
    public static final String sidecarDataKey = "data";
    public static final String layoutsKey = "layouts";
    /**
     * Each entry of this array is indexed by its idKey value into widgetsById.
     */
    public static final String widgetsKey = "widgets";

    // book info
    public static final String asinKey = "asin";
    public static final String contentTypeKey = "contentType";
    /**
     * Layout slots and required lists name widgets by this key's string value, and a slot entry
     * that is not a string causes a ClassCastException in resolveWidgets.
     */
    public static final String idKey = "id";
    /**
     * Read from both layout and widget definitions and passed unchanged to their factories.
     */
    public static final String metricsTagKey = "metricsTag";
    public static final String optionsKey = "options";
    /**
     * When this book-info value is empty or missing, the caller's suffix is used instead.
     */
    public static final String refTagSuffixKey = "refTagSuffix";
    public static final String requiredWidgetsKey = "requiredWidgets";
    public static final String stringsKey = "strings";
    public static final String timestampKey = "timestamp";

    // layouts
    public static final String classKey = "class";
    public static final String widgetPlacementsKey = "widgetPlacements";

    // widget support types
    public static final String authorBioListKey = "authorBioList";
    /**
     * "authors" is also the widget class string that createWidget maps to the author bio list
     * widget; several other constants below share this string, and their names only show which
     * object each is read from.
     */
    public static final String authorsKey = "authors";
    public static final String authorBioKey = "authorBio";
    /**
     * Many constants here share the value "asin", so they differ only in the object they are
     * looked up in.
     */
    public static final String authorBioAsinKey = "asin";
    public static final String authorBioNameKey = "name";
    public static final String authorBioImageUrlKey = "imageUrl";
    public static final String authorBioTextKey = "bio";
    public static final String authorSubscriptionInfoListKey = "authorSubscriptionInfoList";
    public static final String subscriptionsKey = "subscriptions";
    public static final String authorSubscriptionInfoKey = "authorSubscriptionInfo";
    public static final String subscriptionAsinKey = "asin";
    public static final String subscriptionNameKey = "name";
    public static final String subscribedKey = "subscribed";
    public static final String subscriptionImageUrlKey = "imageUrl";
    public static final String featuredRecommendationKey = "featuredRecommendation";
    public static final String featuredAsinKey = "asin";
    public static final String featuredTitleKey = "title";
    public static final String featuredImageUrlKey = "imageUrl";
    public static final String featuredImageStyleCodesKey = "imageStyleCodes";
    public static final String featuredAuthorsKey = "authors";
    public static final String featuredDescriptionKey = "description";
    public static final String amazonRatingKey = "amazonRating";
    public static final String numberOfReviewsKey = "numberOfReviews";
    public static final String dynamicTextKey = "dynamicText";
    public static final String localizedTextKey = "localizedText";
    public static final String localizedSubtextKey = "localizedSubtext";
    public static final String unlocalizedTextKey = "unlocalizedText";
    public static final String unlocalizedSubtextKey = "unlocalizedSubtext";
    public static final String grokShelfInfoKey = "grokShelfInfo";
    public static final String shelfAsinKey = "asin";
    public static final String shelvesKey = "shelves";
    /**
     * Unlike the camel-case keys around it, this key uses an underscore and must be matched
     * exactly.
     */
    public static final String isSensitiveKey = "is_sensitive";
    public static final String pagesKey = "pages";
    public static final String pagesInBookKey = "pagesInBook";
    public static final String timeKey = "time";
    public static final String hoursKey = "hours";
    public static final String minutesKey = "minutes";
    public static final String formattedTimeKey = "formattedTime";
    public static final String recommendationListKey = "recommendationList";
    public static final String recommendationsKey = "recommendations";
    public static final String recommendationKey = "recommendation";
    public static final String recommendationAsinKey = "asin";
    public static final String recommendationTitleKey = "title";
    public static final String recommendationAuthorsKey = "authors";
    public static final String recommendationImageUrlKey = "imageUrl";
    public static final String recommendationImageStyleCodesKey = "imageStyleCodes";
    public static final String seriesPositionKey = "seriesPosition";
    public static final String positionInSeriesKey = "positionInSeries";
    public static final String totalInSeriesKey = "totalInSeries";
    public static final String seriesNameKey = "seriesName";
    public static final String seriesTitleKey = "title";
    public static final String refTagPartialKey = "refTagPartial";

    // widget options
    public static final Object displayContextKey = "displayContext";
    /**
     * Typed Object because the values are used only with Map.get(Object) and
     * String.equals(Object); assigning one to a String variable would need a cast.
     */
    public static final Object firstOpenValue = "firstOpen";
    /**
     * The same string as bookInfoKey, but used here as a displayContext option value rather than a
     * top-level section.
     */
    public static final Object bookInfoValue = "bookInfo";
    // the below two options are used together to limit how many times a particular
    // widget is displayed on this device
    // the value for displayLimitKey names the stored display count
    // the value for displayLimit is an int with the maximum number of displays
    public static final String displayLimitKeyTag = "displayLimitKey";
    /**
     * The displayLimit value is read as an Integer, and the displayLimitKey value becomes the
     * suffix of the stored preference key.
     */
    public static final String displayLimitTag = "displayLimit";

    // author bio list widget data
    public static final String authorWidgetAuthorsKey = "authors";

    // providers
    public static final String authorsDataKey = "dataKey";
    /**
     * Several widget types below reuse the plain key "dataKey", each reading it from its own
     * options object.
     */
    public static final String subscriptionInfoDataKey = "subscriptionInfoDataKey";
    public static final String followInfoDataKey = "followInfoDataKey";
    public static final String authorNamesKey = "authorNames";

    // author bio widget data
    public static final String authorBioDataKey = "dataKey";

    // book detail widget data
    public static final String bookDetailWidgetType = "bookDetail";
    /**
     * Each widget type string in this class must equal the literal createWidget dispatches on, or
     * that widget is rejected as unrecognized.
     */
    public static final String bookDetailDataKey = "dataKey";

    // expandable text widget data
    public static final String expandableTextWidgetType = "expandableText";

    // goodreads teaser widget data
    public static final String grokTeaserWidgetType = "grokTeaser";

    // expandable text widget data
    public static final String initialLinesKey = "initialLines";

    // header widget data
    public static final String headerWidgetType = "header";
    public static final String headerDataKey = "dataKey";

    // mark as reading widget data
    public static final String markReadingWidgetType = "markReading";
    /**
     * The markReading class can yield either the auto-shelving widget or, when that returns null,
     * the mark-as-reading widget; both receive the same definition and options.
     */
    public static final String markReadingDataKey = "dataKey";

    // position in series widget data
    public static final String positionInSeriesWidgetType = "positionInSeries";
    public static final String textKey = "text";
    public static final String seriesPositionDataKey = "seriesPositionDataKey";

    // reader settings widget data
    public static final String readerSettingsWidgetType = "readerSettings";
    /**
     * On the Aa-menu-moved path the info widget is built from the context and id alone, so
     * customText is not read there.
     */
    public static final String customTextKey = "customText";

    // feedback
    public static final String feedbackWidgetType = "feedback";

    // shoveler widget data
    public static final String shovelerWidgetType = "shoveler";
    public static final String shovelerDataKey = "dataKey";

    // simpleText widget data
    public static final String simpleTextWidgetType = "simpleText";
    public static final String simpleTextDataKey = "dataKey";

    // time to read widget data
    public static final String readingTimeWidgetType = "readingTime";
    public static final String timeDataKey = "timeDataKey";
    public static final String pageDataKey = "pageDataKey";

    // x-ray teaser widget data
    public static final String xrayTeaserWidgetType = "xrayTeaser";
    public static final String imagesDescriptionKey = "imagesDescription";
    public static final String imagesButtonTextKey = "imagesButtonText";
    public static final String entitiesDescriptionKey = "entitiesDescription";
    public static final String entitiesButtonTextKey = "entitiesButtonText";
    public static final String preferredTypeOrderKey = "preferredTypeOrder";
    public static final String imagesFormatKey = "imagesFormat";
    public static final String imagesThresholdKey = "imagesThreshold";
    public static final String widgetTimeoutKey = "widgetTimeout";

    // group layout
    public static final String groupedLayoutWithFooterType = "groupedLayoutWithFooter";
    /**
     * groupedLayoutWithFooter, declared just above, is the only layout class createLayout accepts;
     * any other class yields no layout.
     */
    public static final String bodyKey = "body";
    public static final String footerKey = "footer";
    public static final String titleKeyTag = "titleKey";

    // common widget placement tags
    public static final String widgetSlotsKey = "widgetSlots";
    public static final String providesHeaderInfoKey = "providesHeaderInfo";
}
