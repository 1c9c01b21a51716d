/*
 * Holds the names given to X-Ray dialog widgets and the filter identifiers its views share,
 * grouped by screen area: title bar, list view, detail view, search, timeline seekbar, entity
 * description, link bar, feedback and dialog-level elements. Every constant is static and final,
 * and the class cannot be instantiated, so callers only read these values. Constants named with
 * PREFIX hold text ending in an underscore, so appending a suffix gives a separate name that still
 * starts with the shared stem. The final two keys are accessibility access-data fact keys rather
 * than widget names. The dialog controller's addAccessData gives the page-ID key special handling.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui;

import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.entityfilter.FilterId;

/**
 * Widget name constants
 */
public final class WidgetNameConstants {
    // Utility class, not instantiable
    private WidgetNameConstants() {}

    // Titlebar components
    public static final String BACK_BUTTON = "Back_Button";
    /**
     * Also the stem of the settings action prefix below. Code that matches on plain startsWith of
     * the button name would also match those action names.
     */
    public static final String SETTINGS_BUTTON = "Settings_Button";
    public static final String SETTINGS_ACTION_PREFIX = "Settings_Action_";

    // List view components
    public static final String LIST_ENTITIES = "List_Entities";
    public static final String LIST_ALL_MENTIONS = "List_All_Mentions";
    /**
     * The prefix constant below is this same text plus a trailing underscore. The bare name and
     * the numbered names built from the prefix therefore differ only after the stem.
     */
    public static final String LIST_CHILD_COMPONENT = "List_Child_Component";
    public static final String LIST_CHILD_COMPONENT_PREFIX = "List_Child_Component_";
    /**
     * Group components get their own stem, so a group name never begins with the child prefix, and
     * a child name never begins with the group prefix.
     */
    public static final String LIST_GROUP_COMPONENT_PREFIX = "List_Group_Component_";

    // Detail view components
    public static final String CARD_CAROUSEL_CHAPTER_LABEL = "Card_Carousel_Chapter_Label";
    public static final String CARD_CAROUSEL_CARD = "Card_Carousel_Card";
    public static final String CAROUSEL_GOTO_BUTTON = "Carousel_Component_Goto_Button";
    public static final String CAROUSEL_SHARE_BUTTON = "Carousel_Component_Share_Button";
    public static final String CAROUSEL_HIGHLIGHT_BUTTON = "Carousel_Component_Highlight_Button";
    public static final String CAROUSEL_LEFT_ARROW_BUTTON = "Carousel_Component_Left_Arrow_Button";
    public static final String CAROUSEL_RIGHT_ARROW_BUTTON = "Carousel_Component_Right_Arrow_Button";
    public static final String CAROUSEL_IMAGE = "Carousel_Component_Image";
    public static final String XRAY_EXCERPT_PANEL = "Xray_Excerpt_Panel";
    public static final String SPOILER_GUARD_HIDE_PANEL = "Xray_Spoiler_Guard_Hide_Panel";
    public static final String SPOILER_GUARD_GO_BACK_PANEL = "Xray_Spoiler_Guard_Go_Back_Panel";
    public static final String RELATED_ENTITY_LABEL = "Related_Entity_Label";
    public static final String RELATED_ENTITY_PREFIX = "Related_Entity_";
    public static final String RELATED_ENTITY_OVERFLOW_BUTTON = "Related_Entity_Overflow_Button";
    public static final String RELATED_ENTITY_OVERFLOW_ACTION_PREFIX = "Related_Entity_Overflow_Action_";
    public static final String IMAGE_CAPTION = "Image_Caption";
    public static final String IMAGE_GOTO_BUTTON = "Image_Goto_Button";
    public static final String SELECTOR_BUTTON = "Selector_Button";
    public static final String SELECTOR_ACTION_PREFIX = "Selector_Action_";
    public static final String FILTER_ACTION_PREFIX = "Filter_Action_";
    /**
     * A static final FilterId built once through FilterId.ofName. Every reference to this constant
     * yields the same object, unlike widget names, which are plain strings.
     */
    public static final FilterId ALL_MENTIONS_FILTER = FilterId.ofName("All_Mentions");
    /**
     * The mixed case in the name passed to ofName is part of the value. Any comparison by name has
     * to use this exact spelling.
     */
    public static final FilterId OVERVIEW_TOP_MENTIONS_FILTER = FilterId.ofName("OverView_Top_Mentions");
    /**
     * A plain String, unlike the FilterId constants on either side of it, so it cannot be passed
     * where a FilterId is expected.
     */
    public static final String ALL_ENTITY_TYPE = "All_Entity_Type";
    /**
     * The third FilterId here. Each one is made from a distinct name string.
     */
    public static final FilterId IMAGES_FILTER = FilterId.ofName("Images");

    // Search screen components
    public static final String SEARCH_BUTTON = "Search_Button";
    public static final String SEARCH_CANCEL = "Search_Cancel";
    public static final String SEARCH_GO = "Search_Go";
    public static final String SEARCH_PREFIX_FIELD = "Search_Prefix_Field";
    public static final String SEARCH_PREFIX_LABEL = "Search_Prefix_Label";

    // Timeline seekbar
    public static final String TIMELINE_SEEKBAR_PANEL = "Timeline_SeekBar_Panel";
    public static final String TIMELINE_SEEKBAR = "Timeline_SeekBar";

    // Entity Description component
    public static final String ENTITY_DESCRIPTION_COMPONENT = "Entity_Description_Component";
    public static final String ENTITY_DESCRIPTION_MORE_DIALOG = "Entity_Description_More_Dialog";
    public static final String ENTITY_DESCRIPTION_TEXT = "Entity_Description_Text";
    public static final String ENTITY_DESCRIPTION_SHOW_MORE = "Entity_Description_Show_More";
    public static final String ENTITY_DESCRIPTION_SHOW_LESS = "Entity_Description_Show_Less";

    // Link bar
    public static final String LINKBAR_OPEN_BROWSER_PREFIX = "Linkbar_Open_Browser_";

    // Feedback components
    public static final String FEEDBACK_USEFUL_LABEL = "Feedback_Useful_Or_Not_Label";
    public static final String FEEDBACK_YES_BUTTON = "Feedback_Yes_Button";
    public static final String FEEDBACK_NO_BUTTON = "Feedback_No_Button";
    public static final String FEEDBACK_TEXT_AREA = "Feedback_Text_Area";
    public static final String FEEDBACK_CANCEL_BUTTON = "Feedback_Cancel_Button";
    public static final String FEEDBACK_SUBMIT_BUTTON = "Feedback_Submit_Button";

    // Dialog elements
    public static final String XRAY_CARD = "XRay_Card";
    /**
     * Shares the Open_ and _Action pattern with the browser action below, but the two are separate
     * names.
     */
    public static final String OPEN_XRAY_ACX_ACTION = "Open_Xray_ACX_Action";
    public static final String PANE_TEXT = "Pane_Text";
    public static final String OPEN_BROWSER_ACTION = "Open_Browser_Action";
    public static final String XRAY_CARD_DESCRIPTION_TEXT = "XRay_Card_Description_Text";
    /**
     * Written in camel case with no underscores, unlike most names here, so a lookup has to
     * reproduce this exact form.
     */
    public static final String XRAY_CHROME_ACTION = "XrayChromeAction";
    /**
     * The scroll pane name follows the same camel-case form as the chrome action above.
     */
    public static final String XRAY_SCROLL_PANE = "XrayScrollPane";

    // AccessData Fact Key
    public static final String DEFAULT_FOCUS_PROPERTY = "default-focus";

    /**
     * AccessData fact key whose value is replaced by a running page/view ID.
     */
    public static final String VIEW_PAGE_ID_PROPERTY = "view-page-id";
}
