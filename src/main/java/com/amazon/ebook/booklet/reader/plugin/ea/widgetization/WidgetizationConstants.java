/*
 * Holds string identifiers for layouts, container types, widget types and widget item types. The
 * code matches them by exact value, so changing a value changes which definition it refers to. The
 * class has no behavior, and its private constructor stops anyone from creating an instance.
 * Layout names use CamelCase, while most container, widget and item types are dotted lowercase
 * strings.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.widgetization;

/**
 * Centralized location for the widget and layout identifiers used by the EA plugin.
 */
public class WidgetizationConstants
{
    // Layouts
    public static final String START_ACTIONS_DIALOG = "StartActionsDialog";
    /**
     * The dialog layouts and the feedback controls inside them are identified by CamelCase names
     * rather than the dotted form used further down.
     */
    public static final String START_ACTIONS_SEND_FEEDBACK_DIALOG = "StartActionsSendFeedbackDialog";
    public static final String SEND_FEEDBACK_TITLE = "SendFeedbackTitle";
    public static final String SEND_FEEDBACK_PROMPT = "SendFeedbackPrompt";
    public static final String SEND_FEEDBACK_YES_BUTTON = "SendFeedbackYesButton";
    public static final String SEND_FEEDBACK_NO_BUTTON = "SendFeedbackNoButton";
    public static final String SEND_FEEDBACK_TEXT_BOX = "SendFeedbackTextBox";
    public static final String SEND_FEEDBACK_CANCEL_BUTTON = "SendFeedbackCancelButton";
    public static final String SEND_FEEDBACK_SUBMIT_BUTTON = "SendFeedbackSubmitButton";
    /**
     * The detail dialog layout; its items are identified separately by BOOKGRID_DETAIL_DIALOG_ITEM
     * and DETAIL_ITEM.
     */
    public static final String DETAIL_DIALOG = "DetailDialog";

    // Container types
    public static final String BOOKGRID_DETAIL_DIALOG_ITEM = "bookgrid.detaildialog.item";
    /**
     * The group layout and group title identifiers come in a pair, and GROUP_LAYOUT_SCROLLPANE
     * further down belongs with them.
     */
    public static final String GROUP_LAYOUT = "group.layout";
    public static final String GROUP_TITLE = "group.title";
    /**
     * This scroll pane identifier is separate from GROUP_LAYOUT_SCROLLPANE, and the two strings
     * differ, so they are not interchangeable.
     */
    public static final String VERTICAL_LAYOUT_SCROLLPANE = "vertical.layout.scrollpane";

    //widget types
    public static final String AUTHOR_BIO_LIST_WIDGET = "author.bio.list.widget";
    /**
     * The widget type identifiers below end in "widget", while the remaining entries in this group
     * name headers, labels or text parts.
     */
    public static final String EXPANDABLE_TEXT_WIDGET = "expandable.text.widget";
    public static final String HEADER_WIDGET = "header.widget";
    public static final String BOOK_DETAIL_WIDGET = "book.detail.widget";
    public static final String GOODREADS_TEASER_WIDGET = "goodreads.teaser.widget";
    public static final String MARK_AS_READING_WIDGET = "mark.as.reading.widget";
    public static final String AUTO_SHELVING_WIDGET = "auto.shelving.widget";
    /**
     * This label belongs to the auto shelving widget and is distinct from the autoshelving item
     * identifiers near the end of the class.
     */
    public static final String AUTO_SHELVING_TITLE_LABEL = "auto.shelving.title.label";
    public static final String POSITION_IN_SERIES_WIDGET = "position.in.series.widget";
    public static final String READER_SETTINGS_WIDGET = "reader.settings.widget";
    public static final String SEND_FEEDBACK_WIDGET = "send.feedback.widget";
    public static final String SHOVELER_WIDGET = "shoveler.widget";
    public static final String SIMPLE_TEXT_WIDGET = "simple.text.widget";
    public static final String STAR_RATING_WIDGET = "star.rating.widget";
    public static final String TIME_TO_READ_WIDGET = "time.to.read.widget";
    /**
     * This identifier is used exactly as written; AA is kept as it stands in both the constant
     * name and its value.
     */
    public static final String AA_MENU_MOVED_INFO_WIDGET = "aa.menu.moved.info.widget";
    /**
     * Header titles and body text for the author, start actions, see-all and text configurations
     * each get their own identifier here.
     */
    public static final String AUTHOR_CONFIGURATION_HEADER_TITLE = "author.configuration.header.title";
    public static final String AUTHOR_CONFIGURATION_TEXT = "author.configuration.text";
    public static final String STARTACTIONS_HEADER_TITLE = "startactions.header.title";
    public static final String STARTACTIONS_HEADER_SUBTITLE = "startactions.header.subtitle";
    public static final String SEEALL_CONFIGURATION_HEADER_TITLE = "seeall.configuration.header.title";
    public static final String TEXT_CONFIGURATION_HEADER_TITLE = "text.configuration.header.title";
    public static final String TEXT_CONFIGURATION_TEXT = "text.configuration.text";

    // Widget item types
    public static final String HEADER_BACK_BUTTON = "header.back.button";
    /**
     * The item types below identify parts of the author biography list and the controls used to
     * follow an author.
     */
    public static final String AUTHOR_BIOGRAPHY_LIST_PANEL = "author.biography.list.panel";
    public static final String AUTHOR_BIOGRAPHY_ITEM = "author.biography.item";
    public static final String AUTHOR_NAME_ITEM = "author.name.item";
    public static final String AUTHOR_SUBSCRIPTION_STATUS_ITEM = "author.subsciption.status.item";
    public static final String AUTHOR_SUBSCRIPTION_ERROR_ITEM = "author.subscription.error.item";
    public static final String FOLLOW_AUTHOR_ITEM = "follow.author.item";
    public static final String FOLLOW_AUTHOR_BUTTON = "follow.author.button";

    /**
     * These are generic item identifiers for detail entries, grid covers and the title and author
     * text parts.
     */
    public static final String DETAIL_ITEM = "detail.item";
    public static final String GROUP_LAYOUT_SCROLLPANE = "group.layout.scrollpane";
    public static final String BOOKGRID_GRID_BOOK_COVER = "bookgrid.grid.book.cover";
    /**
     * TITLE_TEXT and TITLE_LABEL both hold "Title", so code using either one matches the same
     * identifier.
     */
    public static final String TITLE_TEXT = "Title";
    public static final String AUTHOR_TEXT = "Author";


    public static final String BOOK_DESCRIPTION_TEXT_ITEM = "book.description.text.item";
    public static final String GOODREADS_SIGNUP_ITEM = "goodreads.signup.item";
    public static final String MARK_AS_READING_LINK = "mark.as.reading.link";

    /**
     * The rating items below mix a dotted value for the clear button with CamelCase values for the
     * label and status.
     */
    public static final String RATING_CLEAR_BUTTON = "rating.clear.button";
    public static final String RATING_LABEL = "RatingLabel";
    public static final String RATING_STATUS = "RatingStatus";
    public static final String XRAY_OPEN_IMAGE_LINK = "xray.open.image.link";
    public static final String XRAY_OPEN_IMAGE_GRID_ITEM = "xray.open.image.grid.item";
    public static final String SHOVELER_SEEALL_ITEM = "shoveler.seeall.item";
    public static final String SHOVELER_WIDGET_BOOK_COVER = "shoveler.widget.book.cover";
    public static final String SHOVELER_WIDGET_LIST_ITEM = "shoveler.widget.list.item";
    public static final String SEEALL_LIST_ITEM = "seeall.list.item";
    public static final String SEE_IN_STORE_LINK = "see.in.store.link";
    public static final String CONTENT_INGRESS_BUTTON = "content.ingress.button";
    /**
     * HasIcon and HasArrow are CamelCase values that sit alongside the link and list item
     * identifiers.
     */
    public static final String HAS_ICON = "HasIcon";
    public static final String HAS_ARROW = "HasArrow";
    public static final String TITLE_LABEL = "Title";
    public static final String SUBTITLE_LABEL = "Subtitle";
    /**
     * RATING_TEXT holds "Rating", which differs from RATING_LABEL's "RatingLabel".
     */
    public static final String RATING_TEXT = "Rating";

    /**
     * These identifiers cover the book description, tutorial and tooltip parts, the auto shelving
     * controls and the updating label.
     */
    public static final String ABOUT_BOOK = "about.book";
    public static final String TUTORIAL_DIALOG = "tutorial.dialog";
    public static final String TOOLTIP_DIALOG_HEADING = "tooltip.dialog.heading";
    public static final String TOOLTIP_DIALOG_TEXT = "tooltip.dialog.text";
    public static final String SUBTLE_TUTORIAL_BOX = "subtle.tutorial.box";
    /**
     * The autoshelving panel, toggle, label and button identifiers all share the "autoshelving."
     * prefix.
     */
    public static final String AUTOSHELVING_AUTO_LABEL_PANEL = "autoshelving.auto.label.panel";
    public static final String AUTOSHELVING_AUTO_TOGGLE_BUTTON = "autoshelving.auto.toggle.button";
    public static final String AUTOSHELVING_MANUAL_LABEL = "autoshelving.manual.label";
    public static final String AUTOSHELVING_MANUAL_BUTTON = "autoshelving.manual.button";
    public static final String DIALOG_UPDATING_LABEL = "dialog.updating.label";

    /**
     * The private constructor keeps the class from being instantiated; the constants are only
     * reachable statically.
     */
    private WidgetizationConstants()
    {
        // This class should never be instantiated!
    }
}
