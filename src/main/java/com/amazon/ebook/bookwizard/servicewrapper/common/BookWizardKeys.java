/*
 * Holds the JSON property names that the BookWizard service wrapper reads from server responses
 * and writes into client payloads. View, ImageContainerWidget, ImageContainerWidgetData and
 * ImageContainerWidgetUserData look fields up through these constants. View and BookDetail also
 * use several of the same names as string literals, so changing a value here does not change those
 * literal lookups.
 */
package com.amazon.ebook.bookwizard.servicewrapper.common;

/**
 * This class is contains the key of component of BookWizard.
 */
public final class BookWizardKeys {

    // Section - JSON Keys

    public static final String ID = "id";

    public static final String NAME = "name";

    /**
     * Read by View.fromJson from each widget-data entry to pick the class that parses it, and
     * written by ImageContainerWidgetUserData as its own type tag.
     */
    public static final String TYPE = "type";

    public static final String STYLE = "style";

    public static final String TITLE = "title";

    /**
     * Names the widget field whose value is used as a key into the view's data object;
     * ImageContainerWidget rejects a widget without it.
     */
    public static final String DATA_KEY = "dataKey";

    /**
     * View.fromJson treats a view without an object under this key as invalid and returns null.
     */
    public static final String DATA = "data";

    public static final String OPTIONS = "options";

    public static final String VIEW = "view";

    public static final String WIDGETS = "widgets";

    public static final String STEP_INFO = "stepInfo";

    public static final String SHOW_NEXT_BUTTON = "showNextButton";

    public static final String RUNNING_STATE = "runningState";

    /**
     * An absent or empty array under this key leaves View.getFixedWidgetIds returning null.
     */
    public static final String FIXED_WIDGET_IDS = "fixedWidgetIds";

    public static final String ADDITIONAL_OPTIONS = "additionalOptions";

    public static final String VIEW_ID = "viewId";

    public static final String CURRENT_VIEW_ID = "currentViewId";

    public static final String USER_DATA = "userData";

    public static final String LANGUAGE = "language";

    public static final String DATA_KEYS = "dataKeys";

    public static final String PAYLOAD_BY_DATA_KEY = "payloadByDataKey";

    public static final String BOOK_ID = "bookId";

    public static final String GENRE_ID = "genreId";

    public static final String NUM_BOOKS = "numBooks";

    public static final String SRC_WIDGET_ID = "srcWidgetId";

    public static final String GENRE_IDS = "genreIds";

    public static final String START_INDEX = "startIndex";

    public static final String STRIP_HTML = "stripHTML";

    public static final String AUTHORS = "authors";

    public static final String DESCRIPTION = "description";

    public static final String PRICE = "price";

    public static final String VALUE = "value";

    public static final String CURRENCY_CODE = "currencyCode";

    public static final String DISPLAY_STRING = "displayString";

    /**
     * ImageContainerWidgetData requires a non-empty array under this key.
     */
    public static final String ITEMS = "items";

    public static final String MIN_SELECT = "minSelect";

    public static final String MAX_SELECT = "maxSelect";

    public static final String SELECTED_IDS = "selectedIds";

    public static final String SELECT_BUTTON = "selectButton";

    public static final String STARS = "stars";

    public static final String IMAGE_ACTION = "imageAction";

    /**
     * The JSON name ends in upper-case URI, so the constant name and the JSON name differ in case.
     */
    public static final String IMAGE_URI = "imageURI";

    /**
     * Read and written: ImageContainerWidgetData.Item falls back to 0.0 when the value is missing
     * or not a number, and the user-data item writes it for every item.
     */
    public static final String RATING = "rating";

    public static final String IS_BUYABLE = "isBuyable";

    /**
     * On read, defaults to false when the value is absent or not a JSON boolean.
     */
    public static final String IS_SELECTED = "isSelected";

    /**
     * Copied shallowly into each ImageContainerWidgetData item, so nested values stay JSON objects
     * or arrays.
     */
    public static final String MISC_DATA = "miscData";

    /**
     * Key of the array that ImageContainerWidgetUserData fills with serialized items.
     */
    public static final String ITEM_INPUTS = "itemInputs";

    /**
     * Mandatory for an ImageContainerWidgetData item, along with id, imageURI and label; an item
     * lacking any of them is dropped from the list.
     */
    public static final String ASIN = "asin";

    public static final String CONTRIBUTORS = "contributors";

    public static final String LABEL = "label";

    public static final String ALIGNMENT = "alignment";

    public static final String REC_SOURCE_ID = "recSourceId";

    public static final String STATUS = "status";

    public static final String ASIN_INFO = "asinInfo";

    public static final String RESOURCES = "resources";

    public static final String ACTION_TYPE = "actionType";

    public static final String ACTIONS = "actions";

    public static final String PERSONALIZED_ACTIONS = "personalizedActions";

    public static final String PERSONALIZED_ACTION_OUTPUT = "personalizedActionOutput";

    public static final String CSRF_TOKEN = "csrfToken";

    public static final String ACTION_ID = "actionId";

    public static final String STATES = "states";

    public static final String RESPONSE_CODE = "responseCode";

    public static final String INTRODUCTION_TEXT_T2 = "introductionTextT2";

    public static final String INTRODUCTION_TEXT_PREVIEW = "introductionTextPreview";

    public static final String INTRODUCTION_TEXT_PREVIEW_REENTRY = "introductionTextPreviewReentry";

    public static final String LEGAL_TEXT_PREVIEW = "legalTextPreview";

    public static final String LEGAL_TEXT = "legalText";

    public static final String KU_UPSELL_TEXT = "kuUpsellText";
}
