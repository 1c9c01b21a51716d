/*
 * Holds the GIF file names of the images the GUI draws as public string constants, along with
 * fixed pixel sizes for some of them. It also declares the abstract interface an implementation
 * provides to check for, draw and measure an image by name. Callers get the shared factory from
 * getInstance, which returns whatever was stored in the protected static field, so it yields null
 * until that is done. A name constant is passed as imageName to hasImage, drawImage or
 * getImageSize, while the Dimension constants give sizes without any lookup. getImageDimension and
 * drawAsset only forward to getImageSize and drawImage, so a subclass has to supply just the three
 * abstract methods.
 */
package com.amazon.ebook.framework.gui;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The class is abstract and cannot be created directly. A concrete subclass implements the image
 * methods and assigns itself to instance, and every other class reaches the images through that
 * single object.
 */
abstract public class UIImageFactory
{

    /**
     * Names in the general group follow a letter-code-plus-number pattern. A letter suffix such as
     * the "a" in the next constant marks a variant file that shares the base number.
     */
    public static final String GENERAL_FOOTER = "GEN-01.gif";
    
    /**
     * This is the "a" variant of GENERAL_FOOTER's file: same number, separate image file.
     */
    public static final String GENERAL_BLACK_FOOTER = "GEN-01a.gif";
    
    public static final String GENERAL_MENU_BAR_READER = "GEN-02.gif";
    
    public static final String GENERAL_OFF_DEVICE_LCD_HELPER = "GEN-03.gif";
    
    public static final String GENERAL_TEXT_INPUT_CURSOR = "GEN-04.gif";
    
    public static final String GENERAL_DOTTED_LINE_1_PIXEL_TALL = "GEN-05.gif";
    
    public static final String GENERAL_DOTTED_LINE_2_PIXELS_TALL = "GEN-06.gif";
    
    /**
     * GEN-07 and GEN-02 are both menu-bar images kept under separate names, so a screen picks one
     * of them by constant.
     */
    public static final String GENERAL_MENU_BAR = "GEN-07.gif";

    public static final String GENERAL_HEADER = "GEN-08.gif";

    /**
     * The numbering skips from GEN-08 to GEN-20 here, so file numbers do not follow declaration
     * order and cannot be computed from a position in the class.
     */
    public static final String GENERAL_MENU_BAR_BASE_INDICATOR = "GEN-20.gif";

    /**
     * The four battery indicators (unknown, empty, charged, low) each carry a 36x24 Dimension, so
     * switching from one to another leaves the reserved space unchanged.
     */
    public static final String GENERAL_MENU_BAR_UNKNOWN_BATTERY_INDICATOR = "Home_Icon_QuestionMark.gif";

    /**
     * Dimension exposes public mutable width and height fields, and this final reference points at
     * one shared object, so a change through any reader is seen by every other reader.
     */
    public static final Dimension GENERAL_MENU_BAR_UNKNOWN_BATTERY_INDICATOR_DIM = new Dimension(36,24);

    /**
     * This string equals HOME_ICON_BATTERY, so both constants resolve to the same file in
     * hasImage, drawImage and getImageSize.
     */
    public static final String GENERAL_MENU_BAR_EMPTY_BATTERY_INDICATOR = "Home_Icon_Battery.gif";

    public static final Dimension GENERAL_MENU_BAR_EMPTY_BATTERY_INDICATOR_DIM = new Dimension(36,24);
    
    /**
     * This string equals HOME_ICON_BATTERY_LEVEL. The file is sized by the 2x12 Dimension below
     * rather than the 36x24 used by the indicators.
     */
    public static final String GENERAL_MENU_BAR_BATTERY_TILE ="Home_Icon_BatteryLevelGraphic.gif";
    
    /**
     * The tile is 12 pixels tall, half the 24-pixel height of the battery indicators, and 2 pixels
     * wide.
     */
    public static final Dimension GENERAL_MENU_BAR_BATTERY_TILE_DIM = new Dimension(2,12);
    
    /**
     * This string equals HOME_ICON_BATTERY_CHARGING, so both names draw the same image.
     */
    public static final String GENERAL_MENU_BAR_CHARGED_BATTERY_INDICATOR = "Home_Icon_BatteryCharging.gif";

    public static final Dimension GENERAL_MENU_BAR_CHARGED_BATTERY_INDICATOR_DIM = new Dimension(36,24);
    
    /**
     * Unlike the names around it, this one has no .gif extension, so it is a prefix to be
     * completed before lookup. Appending "0.gif" gives exactly
     * GENERAL_MENU_BAR_WIRELESS_OFF_INDICATOR.
     */
    public static final String GENERAL_MENU_BAR_WIRELESS_ON_INDICATOR_BASE = "Home_Icon_Signal";
    
    public static final String GENERAL_MENU_BAR_WIRELESS_OFF_INDICATOR = "Home_Icon_Signal0.gif";
    
    /**
     * The wireless indicators are 28x24: the same 24-pixel height as the battery indicators and 8
     * pixels narrower.
     */
    public static final Dimension GENERAL_MENU_BAR_WIRELESS_OFF_INDICATOR_DIM = new Dimension(28,24);
    
    public static final String GENERAL_MENU_BAR_WIRELESS_UNKNOWN = "Home_Icon_SignalUnknown.gif";
    
    /**
     * The unknown-signal image shares the 28x24 size of the off indicator, so replacing one with
     * the other keeps the same footprint.
     */
    public static final Dimension GENERAL_MENU_BAR_WIRELESS_UNKNOWN_DIM = new Dimension(28,24);

    public static final String GENERAL_MENU_BAR_MESSAGE_AREA = "GEN-25.gif";

    public static final String GENERAL_MENU_BAR_LOW_BATTERY_INDICATOR = "Home_Icon_BatteryWarning.gif";
    
    /**
     * The low-battery image gets its own 36x24 Dimension object. It is equal in value to the other
     * battery sizes but a separate instance.
     */
    public static final Dimension GENERAL_MENU_BAR_LOW_BATTERY_INDICATOR_DIM = new Dimension(36,24);

    public static final String GENERAL_LCD_HELPER_BAR_TOP = "GEN-09.gif";

    /**
     * The "b" suffix marks a variant of GEN-09; both are separate files with separate constants.
     */
    public static final String GENERAL_LCD_HELPER_BAR_TOP_WITH_SPACE = "GEN-09b.gif";

    public static final String GENERAL_LCD_HELPER_BAR_TILE = "GEN-10.gif";

    /**
     * The four LCD help segments map segment count n to suffix .0n, so the 3-segment image is
     * GEN-11.03.gif.
     */
    public static final String GENERAL_LCD_HELP_1_SEGMENT = "GEN-11.01.gif";

    public static final String GENERAL_LCD_HELP_2_SEGMENT = "GEN-11.02.gif";

    public static final String GENERAL_LCD_HELP_3_SEGMENT = "GEN-11.03.gif";

    public static final String GENERAL_LCD_HELP_4_SEGMENT = "GEN-11.04.gif";

    public static final String GENERAL_TOP_MENU_BAR = "GEN-12.gif";

    /**
     * The checkbox pair uses suffix .01 for unchecked and .02 for checked. The radio pair at
     * GEN-15 follows the same order.
     */
    public static final String GENERAL_CHECKBOX_UNCHECKED = "GEN-13.01.gif";

    public static final String GENERAL_CHECKBOX_CHECKED = "GEN-13.02.gif";

    public static final String GENERAL_FOOTER_PAGE_BAR = "GEN-14.gif";

    public static final String GENERAL_RADIO_UNSELECTED = "GEN-15.01.gif";

    public static final String GENERAL_RADIO_SELECTED = "GEN-15.02.gif";

    public static final String GENERAL_WHITE_RECTANGLE = "GEN-16.gif";

    public static final String GENERAL_CHARGING_SIGN = "GEN-17.gif";

    public static final String GENERAL_LCD_GROUP_SEGMENT = "GEN-18.gif";

    public static final String GENERAL_JAVA_LOGO = "GEN-19.gif";

    public static final String GENERAL_NUMBER_BOX = "GEN-29.gif";

    /**
     * The remaining general icons use plain file names instead of the GEN code.
     * GENERAL_ICON_TRANSPARENT below keeps icon margins without visible content, as its comment
     * states.
     */
    public static final String GENERAL_ICON_MAGNIFY_GLASS = "General_Icon_MagnifyGlass.gif";
    
    /** Keyboard icon */
    public static final String GENERAL_ICON_KEYBOARD = "keyboard_icon.gif";
    
    /** 5way icon - keyboard icon */
    public static final String GENERAL_ICON_5WAY_SELECT = "5way_icon.gif";
    
    /** back icon - keyboard icon for escape */
    public static final String GENERAL_ICON_BACK = "back_icon.gif";
    
    /** transparent icon - for use where "no icon" is desired while preserving the margins defined by the icon */
    public static final String GENERAL_ICON_TRANSPARENT = "blanck_trans.gif";

    /**
     * The left and right button caps come as a pair of separate files.
     */
    public static final String BUTTON_LEFT_CAP = "Butn_LeftBlkCap.gif";

    public static final String BUTTON_RIGHT_CAP = "Butn_RightBlkCap.gif";

    /**
     * This string equals CHECKBOX_UNCHECKED, and the next constant equals CHECKBOX_CHECKED, so
     * both pairs of names address the same two files.
     */
    public static final String BUTTON_CHECK_BOX_UNCEHCKED = "Butn_Checkbox1.gif";

    public static final String BUTTON_CHECK_BOX_CHECKED = "Butn_Checkbox2.gif";

    /**
     * This duplicates GENERAL_MENU_BAR_EMPTY_BATTERY_INDICATOR. The HOME_ICON_BATTERY names have
     * no companion Dimension, so their size has to come from getImageSize.
     */
    public static final String HOME_ICON_BATTERY = "Home_Icon_Battery.gif";

    public static final String HOME_ICON_BATTERY_CHARGING = "Home_Icon_BatteryCharging.gif";
    
    public static final String HOME_ICON_BATTERY_LEVEL = "Home_Icon_BatteryLevelGraphic.gif";

    /**
     * Font size n in its normal state is Butn_FontSize{n}a.gif, and in its selected state
     * Butn_FontSize{n}b.gif. For example, size 4 selected is Butn_FontSize4b.gif. Sizes run from 1
     * to 6.
     */
    public static final String FONT_SIZE_1_NORMAL = "Butn_FontSize1a.gif";

    public static final String FONT_SIZE_2_NORMAL = "Butn_FontSize2a.gif";
    
    public static final String FONT_SIZE_3_NORMAL = "Butn_FontSize3a.gif";

    public static final String FONT_SIZE_4_NORMAL = "Butn_FontSize4a.gif";
    
    public static final String FONT_SIZE_5_NORMAL = "Butn_FontSize5a.gif";

    public static final String FONT_SIZE_6_NORMAL = "Butn_FontSize6a.gif";

    /**
     * The selected set mirrors the normal set one for one, swapping the "a" suffix for "b".
     */
    public static final String FONT_SIZE_1_SELECTED = "Butn_FontSize1b.gif";

    public static final String FONT_SIZE_2_SELECTED = "Butn_FontSize2b.gif";
    
    public static final String FONT_SIZE_3_SELECTED = "Butn_FontSize3b.gif";

    public static final String FONT_SIZE_4_SELECTED = "Butn_FontSize4b.gif";
    
    public static final String FONT_SIZE_5_SELECTED = "Butn_FontSize5b.gif";

    public static final String FONT_SIZE_6_SELECTED = "Butn_FontSize6b.gif";

    /**
     * A single dialog background image used alongside the font-size buttons above.
     */
    public static final String HOME_DIALOG_FONT_SIZE = "Home_Dialog_FontSize.gif";

    public static final String CHECKBOX_UNCHECKED = "Butn_Checkbox1.gif";
    
    public static final String CHECKBOX_CHECKED = "Butn_Checkbox2.gif";

    /**
     * The two radio families both use 1 for unchecked and 2 for checked. They differ only in the
     * "Selected" part of the file name.
     */
    public static final String RADIO_UNCHECKED1 = "Butn_Radio1.gif";

    public static final String RADIO_CHECKED1 = "Butn_Radio2.gif";

    public static final String RADIO_UNCHECKED2 = "Butn_RadioSelected1.gif";

    public static final String RADIO_CHECKED2 = "Butn_RadioSelected2.gif";

    /**
     * The top and bottom spinner arrows are separate files. Swapping these constants flips which
     * arrow appears where.
     */
    public final static String GUI_SPINNER_ARROW_TOP = "Time_Date_TopArrow.gif";

    public final static String GUI_SPINNER_ARROW_BOTTOM = "Time_Date_BottomArrow.gif";

    public static final String GENERAL_STORE_LOGO = "GEN-26.gif";

    public static final String GENERAL_COLLECTIONS_LOGO = "GEN-27.gif";

    public static final String GENERAL_HOME_LOGO = "GEN-28.gif";

    /**
     * The menu frame uses MNA-01 to MNA-04 for the four corners, in the order top-left, top-right,
     * bottom-left, bottom-right.
     */
    public static final String MENUS_TOP_LEFT_CORNER = "MNA-01.gif";

    public static final String MENUS_TOP_RIGHT_CORNER = "MNA-02.gif";

    public static final String MENUS_BOTTOM_LEFT_CORNER = "MNA-03.gif";

    public static final String MENUS_BOTTOM_RIGHT_CORNER = "MNA-04.gif";

    /**
     * MNA-05 to MNA-08 are the edge tiles, ordered top, left, bottom, right. That differs from the
     * corner order above, so the numbers cannot be derived from one shared index.
     */
    public static final String MENUS_TOP_TILE = "MNA-05.gif";

    public static final String MENUS_LEFT_TILE = "MNA-06.gif";

    public static final String MENUS_BOTTOM_TILE = "MNA-07.gif";

    public static final String MENUS_RIGHT_TILE = "MNA-08.gif";

    /**
     * MNA-09 is the selector icon and follows the eight frame pieces in numbering.
     */
    public static final String MENUS_SELECTOR_ICON = "MNA-09.gif";
    
    /**
     * The next three names are plain file names with no MNA code, even though they belong to the
     * menus group.
     */
    public static final String MENUS_SYMBOL_LOOKUP = "cheatsheet_asset.gif";
    
    public static final String MENUS_KEY_SHORTCUT_EMBEDDED = "cheatsheet2.gif";
    
    public static final String MENUS_SYMBOL_KEY = "symbol_keys.gif";

    
    /**
     * The RDA-01 group has a single constant here, with the .03 suffix.
     */
    public static final String READER_BOOKMARK_SET_WITH_NOTE = "RDA-01.03.gif";

    /**
     * Meter length n maps to suffix n+1, written in two digits. For example, length 9 is
     * RDA-02.10.gif and length 20 is RDA-02.21.gif, so there are 21 steps from 0 to 20.
     */
    public final static String READER_PROGRESS_METER_LENGTH_0 = "RDA-02.01.gif";
    public final static String READER_PROGRESS_METER_LENGTH_1 = "RDA-02.02.gif";
    public final static String READER_PROGRESS_METER_LENGTH_2 = "RDA-02.03.gif";
    public final static String READER_PROGRESS_METER_LENGTH_3 = "RDA-02.04.gif";
    public final static String READER_PROGRESS_METER_LENGTH_4 = "RDA-02.05.gif";
    public final static String READER_PROGRESS_METER_LENGTH_5 = "RDA-02.06.gif";
    public final static String READER_PROGRESS_METER_LENGTH_6 = "RDA-02.07.gif";
    public final static String READER_PROGRESS_METER_LENGTH_7 = "RDA-02.08.gif";
    public final static String READER_PROGRESS_METER_LENGTH_8 = "RDA-02.09.gif";
    public final static String READER_PROGRESS_METER_LENGTH_9 = "RDA-02.10.gif";
    public final static String READER_PROGRESS_METER_LENGTH_10 = "RDA-02.11.gif";
    public final static String READER_PROGRESS_METER_LENGTH_11 = "RDA-02.12.gif";
    public final static String READER_PROGRESS_METER_LENGTH_12 = "RDA-02.13.gif";
    public final static String READER_PROGRESS_METER_LENGTH_13 = "RDA-02.14.gif";
    public final static String READER_PROGRESS_METER_LENGTH_14 = "RDA-02.15.gif";
    public final static String READER_PROGRESS_METER_LENGTH_15 = "RDA-02.16.gif";
    public final static String READER_PROGRESS_METER_LENGTH_16 = "RDA-02.17.gif";
    public final static String READER_PROGRESS_METER_LENGTH_17 = "RDA-02.18.gif";
    public final static String READER_PROGRESS_METER_LENGTH_18 = "RDA-02.19.gif";
    public final static String READER_PROGRESS_METER_LENGTH_19 = "RDA-02.20.gif";
    /**
     * Length 20 is the highest named step. A caller that computes a length outside 0 to 20 has no
     * constant to pick.
     */
    public final static String READER_PROGRESS_METER_LENGTH_20 = "RDA-02.21.gif";

    /**
     * The three annotation images cover notes, bookmarks and highlights.
     */
    public final static String READER_ANNOTATION_NOTE = "notes_annotations.gif";

    public final static String READER_ANNOTATION_BOOKMARK = "bookmark_annotations.gif";

    public final static String READER_ANNOTATION_HIGHLIGHT = "highlight_annotations.gif";

    public final static String READER_KEY_SET = "keys_asset.gif";
    
    public final static String READER_MARK_ON_PROGRESS_BAR = "mark_asset.gif";
    
    /**
     * The hollow and filled triangles are separate files.
     */
    public final static String READER_HOLLOW_TRIANGLE = "hollow_triangle.gif";
    
    public final static String READER_BIG_TRIANGLE = "big_filled_triangle.gif";
    
    public static final String NEWSPAPER_VIEW_ARTICLES = "Newspaper_Text_ViewArticleList.gif";
    
    /**
     * Page-fold images are numbered 1 (gray), 2 (white) and 3 (not folded), as the constant names
     * state.
     */
    public final static String READER_ICON_PAGE_FOLD_WITH_GRAY = "Home_Icon_PageFold1.gif";
   
    public final static String READER_ICON_PAGE_FOLD_WITH_WHITE = "Home_Icon_PageFold2.gif";
    
    public final static String READER_ICON_PAGE_NOT_FOLDED = "Home_Icon_PageFold3.gif";
  
    /**
     * The bookmark add and delete buttons are a pair of separate files.
     */
    public final static String READER_BUTTON_ADD_BOOKMARK = "Butn_add_bookmark.gif";      
  
    public final static String READER_BUTTON_DELETE_BOOKMARK = "Butn_delete_bookmark.gif";

    public final static String READER_BOOK_ICON_CLIP = "Book_Icon_Clip.gif";

    public final static String READER_IMAGE_VIEWING_MAGIFY = "ImageViewing_Icon_Magnify.gif";
    
    /**
     * The left and right action images share the Hand base name and differ in the suffix 1 or 2.
     */
    public final static String READER_LINK_LEFT_ACTION = "ImageViewing_Icon_Magnify_Hand1.gif";

    public final static String READER_LINK_RIGHT_ACTION = "ImageViewing_Icon_Magnify_Hand2.gif";
    
    public final static String READER_DELETE_ICON = "Home_Icon_Delete.gif";

    public final static String READER_SHARE_ICON = "Home_Icon_AltReturn.gif";
    
    public final static String READER_BLANK_FOOTER_TILE = "Blank_BttmBarTILE.gif";
    
    /**
     * In these reader buttons, suffix 1 is the plain state and suffix 2 the active state. The
     * pattern repeats for bookmarks, highlights, notes and all items.
     */
    public final static String READER_BUTTON_BOOKMARK = "Butn_Struct_Bookmarks1.gif";

    public final static String READER_BUTTON_BOOKMARK_ACTIVE = "Butn_Struct_Bookmarks2.gif";

    public final static String READER_BUTTON_HIHGLIGHTS = "Butn_Highlights1.gif";

    public final static String READER_BUTTON_HIGHLIGHTS_ACTIVE = "Butn_Highlights2.gif";
    
    public final static String READER_BUTTON_NOTES = "Butn_Notes1.gif";

    public final static String READER_BUTTON_NOTES_ACTIVE = "Butn_Notes2.gif";
   
    /**
     * The all-items pair follows the same 1 and 2 order as the three pairs above.
     */
    public final static String READER_BUTTON_ALL_ITEMS = "Butn_AllItems1.gif";

    public final static String READER_BUTTON_ALL_ITEMS_ACTIVE = "Butn_AllItems2.gif";
    
    public static final String STORE_SEE_ALL_BAR = "STA-02.gif";

    public static final String STORE_BREADCRUMB_LCD_HELPER = "STA-03.gif";

    /**
     * A rating r in half steps maps to suffix 2r+1, written in two digits. For example, 0 is
     * STA-04.01.gif, 3.5 is STA-04.08.gif, and 5.5 is the twelfth and last, STA-04.12.gif.
     */
    public static final String STORE_STAR_RATING_0 = "STA-04.01.gif";

    public static final String STORE_STAR_RATING_0_DOT_5 = "STA-04.02.gif";

    public static final String STORE_STAR_RATING_1 = "STA-04.03.gif";

    public static final String STORE_STAR_RATING_1_DOT_5 = "STA-04.04.gif";

    public static final String STORE_STAR_RATING_2 = "STA-04.05.gif";

    public static final String STORE_STAR_RATING_2_DOT_5 = "STA-04.06.gif";

    public static final String STORE_STAR_RATING_3 = "STA-04.07.gif";

    public static final String STORE_STAR_RATING_3_DOT_5 = "STA-04.08.gif";
    
    public static final String STORE_STAR_RATING_4 = "STA-04.09.gif";

    public static final String STORE_STAR_RATING_4_DOT_5 = "STA-04.10.gif";

    /**
     * Rating 5 maps to 2*5+1 = 11, giving STA-04.11.gif.
     */
    public static final String STORE_STAR_RATING_5 = "STA-04.11.gif";

    public static final String STORE_STAR_RATING_5_DOT_5 = "STA-04.12.gif";

    /**
     * STA-05 is the buy button. The Butn__MenuBuyNow pair below is a separate active and inactive
     * set.
     */
    public static final String STORE_BUY_BUTTON = "STA-05.gif";

    public static final String STORE_CONTEXTUAL_SEARCH_BOX = "STA-11.gif";

    /**
     * The "a" suffix gives the black variant of the STA-11 search box.
     */
    public static final String STORE_CONTEXTUAL_SEARCH_BLACK_BOX = "STA-11a.gif";
   
    public static final String STORE_HEADER = "STA-12.gif";
    
    public static final String BROWSE_BOOKS_HEADER = "STA-13.gif";
    
    /**
     * Suffix 1 is active and suffix 2 inactive for the buy-now pair. Both file names contain a
     * double underscore.
     */
    public static final String STORE_BUY_ACTIVE__BUTTON = "Butn__MenuBuyNow1.gif"; 
    
    public static final String STORE_BUY_INACTIVE__BUTTON = "Butn__MenuBuyNow2.gif"; 

    /**
     * The black set has top, middle and bottom pieces plus whole images at 16, 24 and 32. The
     * white set below repeats the same six names with "white" in place of "black".
     */
    public static final String JELLYBEAN_BLACK_TOP = "Jellybean_black_top.gif";

    public static final String JELLYBEAN_BLACK_MIDDLE = "Jellybean_black_middle.gif";

    public static final String JELLYBEAN_BLACK_BOTTOM = "Jellybean_black_bottom.gif";

    public static final String JELLYBEAN_BLACK16 = "Jellybean_black16.gif";

    public static final String JELLYBEAN_BLACK24 = "Jellybean_black24.gif";

    public static final String JELLYBEAN_BLACK32 = "Jellybean_black32.gif";

    /**
     * The white set mirrors the black set piece for piece, so code can switch colour by choosing
     * between the two name groups.
     */
    public static final String JELLYBEAN_WHITE_TOP = "Jellybean_white_top.gif";

    public static final String JELLYBEAN_WHITE_MIDDLE = "Jellybean_white_middle.gif";

    public static final String JELLYBEAN_WHITE_BOTTOM = "Jellybean_white_bottom.gif";

    public static final String JELLYBEAN_WHITE16 = "Jellybean_white16.gif";

    public static final String JELLYBEAN_WHITE24 = "Jellybean_white24.gif";

    public static final String JELLYBEAN_WHITE32 = "Jellybean_white32.gif";

    /**
     * SEARCH_ENTRY_BAR uses Home_SearchBar2.gif, while SEARCH_BAR further down uses
     * Home_SearchBar.gif. They are two distinct files.
     */
    public static final String SEARCH_ENTRY_BAR = "Home_SearchBar2.gif";

    /**
     * Index Now uses suffix 1 for the black button and 2 for the white one.
     */
    public static final String SEARCH_INDEX_NOW_BLACK = "Butn_IndexNow1.gif";

    public static final String SEARCH_INDEX_NOW_WHITE = "Butn_IndexNow2.gif";
    
    /**
     * Content Management Icons
     */
    public static final String CM_SD_ICON = "CMA-01.gif";
    
    /**
     * The three CMA icons are numbered 01 to 03 in the order SD, remote, internal.
     */
    public static final String CM_REMOTE_ICON = "CMA-02.gif";
    
    public static final String CM_INTERNAL_ICON = "CMA-03.gif";    
    
    /**
     * The three location images use one lowercase file name per location: sd, amazon and kindle.
     */
    public static final String CM_SD_ASSET = "location_sd.gif";
    
    public static final String CM_REMOTE_ASSET = "location_amazon.gif";
    
    public static final String CM_INTERNAL_ASSET = "location_kindle.gif";
   
    /**
     * The checkbox assets here are separate files from the Butn_Checkbox pair used elsewhere.
     */
    public static final String CM_CHECKBOX_ASSET_BLANK = "checkbox_asset_blank.gif";
    
    public static final String CM_CHECKBOX_ASSET_CHECKED = "checkbox_asset_checked.gif";
    
    /**
     * The transfer, failure and queue states each have one image per location, matching the three
     * location names above: 3 states times 3 locations gives 9 files.
     */
    public static final String CM_TRANSFER_SD = "transfer_sd.gif";
    
    public static final String CM_TRANSFER_AMAZON = "transfer_amazon.gif";
    
    public static final String CM_TRANSFER_KINDLE = "transfer_kindle.gif";
    
    /**
     * The failure images follow the same three locations as the transfer images, in a different
     * declaration order.
     */
    public static final String CM_FAILURE_AMAZON = "failure_amazon.gif";
    
    public static final String CM_FAILURE_KINDLE = "failure_kindle.gif";
    
    public static final String CM_FAILURE_SD = "failure_sd.gif";
    
    /**
     * The queue images are the third state in the same location set and use the short prefix q_.
     */
    public static final String CM_QUEUE_AMAZON = "q_amazon.gif";
    
    public static final String CM_QUEUE_SD = "q_sd.gif";
    
    public static final String CM_QUEUE_KINDLE = "q_kindle.gif";
    
    /**
     * A single exclamation image shared by the content management set.
     */
    public static final String CM_EXCLAIMINATION = "circle_exclamation.gif";
    
    public static final String SEARCH_BAR = "Home_SearchBar.gif";

    /**
     * The symbols dialog and the note text box are full dialog backgrounds, not small icons.
     */
    public static final String SYMBOLS_DIALOG = "Home_Dialog_Symbols.gif";

    public static final String TEXT_AREA_ENTRY_DIALOG = "Home_NoteTextBox.gif";

    /**
     * The grey left and right arrows differ only in the L or R suffix.
     */
    public static final String ICON_GREY_ARROW_L = "Home_Icon_GreyArrowL.gif";

    public static final String ICON_GREY_ARROW_R = "Home_Icon_GreyArrowR.gif";

    /**
     * Suffix 1 is not selected and 2 is selected for both the My Items and NowNow buttons.
     */
    public static final String BUTTON_MY_ITEMS_NOT_SELECTED = "Butn_MyItems1.gif";

    public static final String BUTTON_MY_ITEMS_SELECTED = "Butn_MyItems2.gif";

    public static final String BUTTON_NOWNOW_NOT_SELECTED = "Butn_NowNow1.gif";

    public static final String BUTTON_NOWNOW_SELECTED = "Butn_NowNow2.gif";

    /**
     * The note button adds a third file, suffix 3, for the state where it cannot be selected.
     */
    public static final String BUTTON_NOTE_NOT_SELECTED = "Butn_Note1.gif";

    public static final String BUTTON_NOTE_SELECTED = "Butn_Note2.gif";

    public static final String BUTTON_NOTE_UNSELECTABLE = "Butn_Note3.gif";
    
    /**
     * Each magnify button has suffix 1 for not in focus and suffix 2 for selected. Seven button
     * kinds use this pattern, from Definition to Wiki.
     */
    public static final String BUTTON_MAGNIFY_DEFINITION_NOT_IN_FOCUS = "Butn_Magnify_Definition1.gif";

    public static final String BUTTON_MAGNIFY_DEFINITION_SELECTED = "Butn_Magnify_Definition2.gif";

    public static final String BUTTON_MAGNIFY_FIND_NOT_IN_FOCUS = "Butn_Magnify_Find1.gif";

    public static final String BUTTON_MAGNIFY_FIND_SELECTED = "Butn_Magnify_Find2.gif";
    
    public static final String BUTTON_MAGNIFY_GOOGLE_NOT_IN_FOCUS = "Butn_Magnify_Google1.gif";

    public static final String BUTTON_MAGNIFY_GOOGLE_SELECTED = "Butn_Magnify_Google2.gif";
    
    public static final String BUTTON_MAGNIFY_GOTO_NOT_IN_FOCUS = "Butn_Magnify_GoTo1.gif";
    
    public static final String BUTTON_MAGNIFY_GOTO_SELECTED = "Butn_Magnify_GoTo2.gif";
    
    public static final String BUTTON_MAGNIFY_MY_ITEMS_NOT_IN_FOCUS = "Butn_Magnify_MyItems1.gif";
    
    public static final String BUTTON_MAGNIFY_MY_ITEMS_SELECTED = "Butn_Magnify_MyItems2.gif";
    
    public static final String BUTTON_MAGNIFY_NOWNOW_NOT_IN_FOCUS = "Butn_Magnify_NowNow1.gif";
    
    public static final String BUTTON_MAGNIFY_NOWNOW_SELECTED = "Butn_Magnify_MyNowNow2.gif";
   
    public static final String BUTTON_MAGNIFY_STORE_NOT_IN_FOCUS = "Butn_Magnify_Store1.gif";
    
    public static final String BUTTON_MAGNIFY_STORE_SELECTED = "Butn_Magnify_Store2.gif";
    
    public static final String BUTTON_MAGNIFY_WIKI_NOT_IN_FOCUS = "Butn_Magnify_Wiki1.gif";
    
    public static final String BUTTON_MAGNIFY_WIKI_SELECTED = "Butn_Magnify_Wiki2.gif";
    
    /**
     * The "a" suffix marks the variant of the HOA-01 new indicator.
     */
    public static final String HOME_NEW_INDICATOR = "HOA-01.gif";
    public static final String HOME_NEW_INDICATOR1 = "HOA-01a.gif";
    
    /**
     * This home indicator uses a CMA code, the same code family as the content management icons,
     * rather than HOA.
     */
    public static final String HOME_UPDATED_INDICATOR = "CMA-04.gif";
 
    /**
     * The file name contains a double underscore, so it has to be matched exactly as written.
     */
    public static final String HOME_NEW_ICON = "Home__Text_New.gif";
    
    public static final String HOME_NEW_UPDATED = "Home_Text_Updated.gif";
    
   /**
    * This follows the same mapping as the reader meter: length n uses suffix n+1. For example,
    * length 0 is HOA-02.01.gif and length 20 is HOA-02.21.gif.
    */
   public static final String HOME_PROGRESS_METER_LENGTH_0 = "HOA-02.01.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_1 = "HOA-02.02.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_2 = "HOA-02.03.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_3 = "HOA-02.04.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_4 = "HOA-02.05.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_5 = "HOA-02.06.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_6 = "HOA-02.07.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_7 = "HOA-02.08.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_8 = "HOA-02.09.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_9 = "HOA-02.10.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_10 = "HOA-02.11.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_11 = "HOA-02.12.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_12 = "HOA-02.13.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_13 = "HOA-02.14.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_14 = "HOA-02.15.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_15 = "HOA-02.16.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_16 = "HOA-02.17.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_17 = "HOA-02.18.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_18 = "HOA-02.19.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_19 = "HOA-02.20.gif";
   public static final String HOME_PROGRESS_METER_LENGTH_20 = "HOA-02.21.gif";

   /**
    * HOA-03 to HOA-05 cover the see-all bar and two icons. The sample icon has an "a" variant
    * below.
    */
   public static final String HOME_SEE_ALL_BAR = "HOA-03.gif";
   
   public static final String HOME_AUDIOBOOK_ICON = "HOA-04.gif";
   
   public static final String HOME_SAMPLE_ICON = "HOA-05.gif";
  
   public static final String HOME_SAMPLE_ICON1 = "HOA-05a.gif";
  
   /**
    * The remove and add-to-home buttons are plain file names rather than HOA codes.
    */
   public static final String HOME_REMOVE_BUTTON = "Butn_RemoveFromDevice.gif";
   
   public static final String HOME_ADDTOHOME_BUTTON = "Butn_AddToHome.gif";

   /**
    * Suffix 2 is inactive and 3 is active for both big arrows. No suffix-1 big arrow is named in
    * this class.
    */
   public static final String HOME_LG_RIGHT_ARROW_INACTIVE = "Home_Icon_BigArrowR2.gif";
   
   public static final String HOME_LG_RIGHT_ARROW_ACTIVE = "Home_Icon_BigArrowR3.gif";
   
   public static final String HOME_LG_LEFT_ARROW_INACTIVE = "Home_Icon_BigArrowL2.gif";
   
   public static final String HOME_LG_LEFT_ARROW_ACTIVE = "Home_Icon_BigArrowL3.gif";
   
   /**
    * HOA-09a and HOA-09b name the left and right large arrows, separate from the
    * Home_Icon_BigArrow files above.
    */
   public static final String HOME_LG_LEFT_ARROW = "HOA-09a.gif";

   /**
    * The small arrows come from the Footer_Icon files.
    */
   public static final String HOME_SMALL_RIGHT_ARROW = "Footer_Icon_ArrowR.gif";

   public static final String HOME_SMALL_LEFT_ARROW = "Footer_Icon_ArrowL.gif";

   public static final String HOME_ARROW_HIDE = "Home_Icon_SmallArrowHide.gif";

   /**
    * The periodical section indicator is the only constant in this class with a SECTION prefix.
    */
   public static final String SECTION_INDICATOR_PERIODICAL = "Section_Indicator.gif";

   public static final String HOME_ICON_CIRCLE = "Home_Icon_Circle.gif";
   
   public static final String HOME_ICON_WHITE_ARROW_UP = "Home_Icon_WhiteArrowUP.gif";

   public static final String HOME_BOTTOM_BAR = "Home_BottomBar.gif";   
   
   public static final String HOME_LOCATION_BAR = "Home_LocationBar.gif";
   
   public static final String HOME_LG_RIGHT_ARROW = "HOA-09b.gif";
   
   /**
    * Several text images have numbered variants (Back and Back2, ViewInfo up to 3). Each number is
    * its own file, chosen by constant.
    */
   public static final String HOME_SM_BACK_TXT = "Home_Text_Back.gif";

   public static final String HOME_SM_BACK_TXT2 = "Home_Text_Back2.gif";
   
   /**
    * This string equals HOME_TEXT_CANCEL, so both constants draw Home_Text_Cancel.gif.
    */
   public static final String HOME_SM_CANCEL_TXT = "Home_Text_Cancel.gif";
   
   public static final String HOME_SM_OPEN_TXT = "HOA-10c.gif";
   
   public static final String HOME_SM_REMOVE_TXT = "Home_Text_RemoveDevice.gif";
   
   public static final String HOME_SM_REMOVE_TXT2 = "Home_Text_RemoveDevice2.gif";

   public static final String HOME_SM_REMOVE_TXT_UNFOCUS = "Home_Text_RemoveDevice2.gif";

   /**
    * The three ViewInfo text images are numbered 1-less, 2 and 3 on the plain base name.
    */
   public static final String HOME_SM_VIEWINFO_TXT = "Home_Text_ViewInfo.gif";

   public static final String HOME_SM_VIEWINFO_TXT2 = "Home_Text_ViewInfo2.gif";

   public static final String HOME_SM_VIEWINFO_TXT3 = "Home_Text_ViewInfo3.gif";
   
   public static final String HOME_SM_ADDTOHOME_TXT = "Home_Text_AddToHome.gif";
   
   /**
    * Delete and Delete2 follow the same plain-then-2 pattern as Back and RemoveDevice.
    */
   public static final String HOME_SM_DELETE_TXT = "Home_Text_Delete.gif";
   
   public static final String HOME_SM_DELETE_TXT2 = "Home_Text_Delete2.gif";
   
   public static final String HOME_SM_SEARCH_TXT = "Home_Text_Search.gif";
   
   /**
    * HOA-12 is the divider line, drawn from its own file.
    */
   public static final String HOME_DIVIDER_LINE = "HOA-12.gif";

   /**
    * HOME_LEFT_ACTION_ARROW and HOME_RIGHT_ACTION_ARROW share their strings with the web browser
    * action arrows. Renaming one file affects both groups.
    */
   public static final String HOME_LEFT_ACTION_ARROW = "Home_LeftSmArrow.gif";

   public static final String HOME_RIGHT_ACTION_ARROW = "Home_RightSmArrow.gif";
   
   /**
    * The rectangle shadow frame and the square one are separate files.
    */
   public static final String HOME_SHADOW_RECTANGLE = "shadowFrame_tall.gif";

   public static final String Home_SHADOW_SQUARE = "shadowFrame_sq.gif";
   
   /**
    * cover_NA.gif is distinct from COVERIMAGE_NOT_AVAILABLE's NoCoverImage.gif, so two separate
    * images exist for a missing cover.
    */
   public static final String HOME_COVER_NOT_AVAILBLE = "cover_NA.gif";

   public static final String HOME_BOTTOM_TILE = "Home_BttmBarTILE.gif";
   
   /**
    * The auto-purge group pairs an icon with three text images for keep, keep this issue and do
    * not keep.
    */
   public static final String HOME_AUTO_PURGE_WARNING = "Newspaper_Icon.gif"; 
   
   public static final String HOME_AUTO_PURGE_KEEP = "Home_Text_keep.gif";
   
   public static final String HOME_AUTO_PURGE_KEEP_THIS_ISSUE = "Home_Text_KeepThisIssue.gif";
   
   public static final String HOME_AUTO_PURGE_DO_NOT_KEEP = "Home_Text_DoNotKeep.gif"; 

   public static final String HOME_ICON_RETURN_ARROW = "Home_Icon_ReturnArrow.gif";

   public static final String HOME_PIXEL_SHADOW = "Home_Pixel_Shadow.gif";
   
   /**
    * For the medium arrows, the plain name is black and white, suffix 2 is gray and suffix 3 is
    * black. The left arrows mirror the right ones.
    */
   public static final String HOME_ICON_MED_ARROW_RIGHT_BW = "Home_Icon_MedArrowR.gif" ;
   
   public static final String HOME_ICON_MED_ARROW_RIGHT_GRAY = "Home_Icon_MedArrowR2.gif";
   
   public static final String HOME_ICON_MED_ARROW_RIGHT_BLACK = "Home_Icon_MedArrowR3.gif";
   
   public static final String HOME_ICON_MED_ARROW_LEFT_BW = "Home_Icon_MedArrowL.gif" ;
   
   public static final String HOME_ICON_MED_ARROW_LEFT_GRAY = "Home_Icon_MedArrowL2.gif";
   
   public static final String HOME_ICON_MED_ARROW_LEFT_BLACK = "Home_Icon_MedArrowL3.gif";

   /**
    * Same file as HOME_SM_CANCEL_TXT.
    */
   public static final String HOME_TEXT_CANCEL = "Home_Text_Cancel.gif";

   public static final String HOME_TEXT_CLEAR_SEARCH = "Home_Text_ClearSearch.gif";

   public static final String HOME_TEXT_LAST_PAGE_READ = "Home_Text_LastPageRead.gif";

   /**
    * The delete menu text uses suffix 1 for enabled and 2 for disabled.
    */
   public static final String MENU_TEXT_DELETE_ENABLED = "Menu_Text_Delete1.gif";

   public static final String MENU_TEXT_DELETE_DISABLED = "Menu_Text_Delete2.gif";

   /**
    * The hide and show notes pairs keep the same rule, 1 enabled and 2 disabled, though they are
    * declared disabled-first.
    */
   public static final String MENU_TEXT_HIDE_NOTES_DISABLED = "Menu_Text_HideMyNotes2.gif";

   public static final String MENU_TEXT_HIDE_NOTES_ENABLED = "Menu_Text_HideMyNotes1.gif";

   /**
    * Suffix 2 marks the unfocused search-inside image.
    */
   public static final String MENU_TEXT_SEARCH_INSIDE = "Menu_Text_SearchInside.gif";

   public static final String MENU_TEXT_SEARCH_INSIDE_UNFOCUSED = "Menu_Text_SearchInside2.gif";

   public static final String MENU_TEXT_SHOW_NOTES_DISABLED = "Menu_Text_ShowMyNotes2.gif";

   public static final String MENU_TEXT_SHOW_NOTES_ENABLED = "Menu_Text_ShowMyNotes1.gif";

   public static final String MENU_ICON_SPEAKER = "Menu_Icon_Speaker1.gif";

   public static final String MENU_FOOTER_CAP = "Menu_FooterCap.gif";

   public static final String MENU_DIALOG_TTS = "Menu_Dialog_TTS.gif";

   public static final String MENU_SHADOW = "menu_Pixel_Shadow.gif";
   
   /**
    * This string equals MENU_TEXT_SEARCH_INSIDE, so both names draw Menu_Text_SearchInside.gif.
    */
   public static final String MENU_TEXT_SEARCHINSIDE = "Menu_Text_SearchInside.gif";
   
   public static final String MENU_TEXT_AUDIO = "Menu_Text_Audio.gif"; 
   
   /**
    * This string equals HOME_TOPBAR, declared with the status bar images further down.
    */
   public static final String HOME_TOP_BAR = "Home_TopBar.gif";
   
   /**
    * RADIO_OFF is SEA-02.01. RADIO_n maps to suffix n+2, so RADIO_0 is SEA-02.02.gif and RADIO_3
    * is SEA-02.05.gif, up to RADIO_5 at SEA-02.07.gif.
    */
   public static final String RADIO_OFF = "SEA-02.01.gif";

   public static final String RADIO_0  = "SEA-02.02.gif";

   public static final String RADIO_1  = "SEA-02.03.gif";

   public static final String RADIO_2  = "SEA-02.04.gif";

   public static final String RADIO_3  = "SEA-02.05.gif";

   public static final String RADIO_4  = "SEA-02.06.gif";
   
   public static final String RADIO_5  = "SEA-02.07.gif";
   
   //AudioBook images
   public static final String AUDIOBOOK_BUTTON_PREVIOUS_SECTION_UNSELECTED  = "Butn_SegmentRewind1.gif";
   
   /**
    * Audiobook buttons use suffix 1 for unselected, 2 for the plain or selected state, and 3 for
    * gray.
    */
   public static final String AUDIOBOOK_BUTTON_PREVIOUS_SECTION  = "Butn_SegmentRewind2.gif"; 
   
   public static final String AUDIOBOOK_BUTTON_PREVIOUS_SECTION_GRAY  = "Butn_SegmentRewind3.gif";
   
   public static final String AUDIOBOOK_BUTTON_BACK_30_SECOND_UNSELECTED  = "Butn_30secRewind1.gif";
   
   /**
    * The 30-second back button follows the same 1, 2, 3 suffixes as the section buttons. Its gray
    * constant uses a shortened name, BACK_30S_GRAY.
    */
   public static final String AUDIOBOOK_BUTTON_BACK_30_SECOND  = "Butn_30secRewind2.gif";

   public static final String AUDIOBOOK_BUTTON_BACK_30S_GRAY  = "Butn_30secRewind3.gif";
   
   /**
    * This button uses an APA code instead of a Butn file name, unlike the other audiobook buttons.
    */
   public static final String AUDIOBOOK_BUTTON_BACK_10_SECOND = "APA-03.gif";

   public static final String AUDIOBOOK_BUTTON_PLAY_UNSELECTED = "Butn_PlayAudioBook1.gif";

   /**
    * Play and pause each have only suffix 1 (unselected) and 2, with no gray file.
    */
   public static final String AUDIOBOOK_BUTTON_PLAY  = "Butn_PlayAudioBook2.gif";

   public static final String AUDIOBOOK_BUTTON_PAUSE = "Butn_PauseAudioBook2.gif";
   public static final String AUDIOBOOK_BUTTON_PAUSE_UNSELECTED = "Butn_PauseAudioBook1.gif";

   public static final String AUDIOBOOK_BUTTON_FORWARD_30_SECOND_UNSELECTED  = "Butn_30secForward1.gif";
   
   /**
    * The forward buttons mirror the rewind set: suffix 1 unselected, 2 plain, 3 gray.
    */
   public static final String AUDIOBOOK_BUTTON_FORWARD_30_SECOND  = "Butn_30secForward2.gif";
   
   public static final String AUDIOBOOK_BUTTON_FORWARD_30_SECOND_GRAY  = "Butn_30secForward3.gif";

   public static final String AUDIOBOOK_BUTTON_NEXT_SECTION_UNSELECTED  = "Butn_SegmentForward1.gif"; 
   
   public static final String AUDIOBOOK_BUTTON_NEXT_SECTION  = "Butn_SegmentForward2.gif";
   
   public static final String AUDIOBOOK_BUTTON_NEXT_SECTION_GRAY  = "Butn_SegmentForward3.gif";
   
   /**
    * The bar background and the slider are two separate images.
    */
   public static final String AUDIOBOOK_PROGRESS_BAR_BACKGROUND  = "AudioBooks_Bar.gif"; 

   public static final String AUDIOBOOK_SLIDER_BAR  = "AudioBooks_SliderBar.gif";

   /**
    * Restart follows the 1 unselected, 2 plain pattern with no gray variant.
    */
   public static final String AUDIOBOOK_BUTTON_RESTART_UNSELECTED = "Butn_AudioStart1.gif"; 
   public static final String AUDIOBOOK_BUTTON_RESTART = "Butn_AudioStart2.gif";

   public static final String AUDIOBOOK_MUSIC_NOTE = "music-note.gif";
   
   /**
    * The four overlay names cover the top-left and bottom-left corners plus the left and bottom
    * tiles, numbered OVA-01 to OVA-04.
    */
   public static final String   OVERLAY_TOP_LEFT_CORNER = "OVA-01.gif"; 
   
   public static final String   OVERLAY_BOTTOM_LEFT_CORNER = "OVA-02.gif";
   
   public static final String   OVERLAY_LEFT_TILE  = "OVA-03.gif"; 
   
   public static final String   OVERLAY_BOTTOM_TILE = "OVA-04.gif";
   
   //Web Browser Images
   
   public static final String WEB_BROWSER_LOCK = "WBA-02.gif";
   
   /**
    * The Browser_Text images are the text labels used by the web browser.
    */
   public static final String     WEB_BROWSER_GOOGLE1 = "Browser_Text_Magnify_Google1.gif";
   
   public static final String     WEB_BROWSER_GOTO = "Browser_Text_GoTo.gif";
   
   public static final String     WEB_BROWSER_WIKI1 = "Browser_Text_Magnify_Wiki1.gif";
   
   /**
    * Back and forward arrows are numbered 1 to 3. The WV_BROWSER names further down give a
    * separately named focus, enabled and disabled set.
    */
   public static final String WEB_BROWSER_BACK_ARROW1 = "Butn_BackArrow1.gif";
   
   public static final String WEB_BROWSER_BACK_ARROW2 = "Butn_BackArrow2.gif";
   
   public static final String WEB_BROWSER_BACK_ARROW3 = "Butn_BackArrow3.gif";
   
   public static final String WEB_BROWSER_FORWARD_ARROW1 = "Butn_ForwardArrow1.gif";
   
   public static final String WEB_BROWSER_FORWARD_ARROW2 = "Butn_ForwardArrow2.gif";
   
   public static final String WEB_BROWSER_FORWARD_ARROW3 = "Butn_ForwardArrow3.gif";
   
   /**
    * The address bar is built from three files: left, middle and right.
    */
   public static final String WEB_BROWSER_WEB_ADDRESS_BAR_L = "AddrsBar_L.gif";
   
   public static final String WEB_BROWSER_WEB_ADDRESS_BAR_M = "AddrsBar_M.gif"; 
   
   public static final String WEB_BROWSER_WEB_ADDRESS_BAR_R = "AddrsBar_R.gif";
   
   public static final String WEB_BROWSER_BOOKMARKS_ADD_2 = "Butn_AddToBookmarks.gif";
   
   /**
    * The settings switch has one base capsule plus separate focused (black) and unfocused (grey)
    * slider images for each side.
    */
   public static final String WEB_BROWSER_SETTINGS_ON_OFF_SWITCH_BASE = "Toggle_SMLOnOff_Capsule.gif";
   
   public static final String WEB_BROWSER_SETTINGS_SWITCH_LEFT_BUTTON_FOCUSED = "Toggle_SMLBlackSliderL.gif";
   
   public static final String WEB_BROWSER_SETTINGS_SWITCH_LEFT_BUTTON_UNFOCUSED = "Toggle_SMLGreySliderL.gif";
   
   public static final String WEB_BROWSER_SETTINGS_SWITCH_RIGHT_BUTTON_FOCUSED = "Toggle_SMLBlackSliderR.gif";
   
   public static final String WEB_BROWSER_SETTINGS_SWITCH_RIGHT_BUTTON_UNFOCUSED = "Toggle_SMLGreySliderR.gif";

   /**
    * Delete and edit are separate bookmark button files.
    */
   public static final String WEB_BROWSER_BOOKMARK_DELETE = "Butn_DeleteBookmarks.gif";

   public static final String WEB_BROWSER_BOOKMARK_EDIT = "Butn_EditBookmarks.gif";
   
   /**
    * This and the next constant share their strings with HOME_LEFT_ACTION_ARROW and
    * HOME_RIGHT_ACTION_ARROW.
    */
   public static final String WEB_BROWSER_LEFT_ACTION_ARROW = "Home_LeftSmArrow.gif";
   
   public static final String WEB_BROWSER_RIGHT_ACTION_ARROW = "Home_RightSmArrow.gif";
   
   /**
    * This is a third name for Home_RightSmArrow.gif, alongside HOME_RIGHT_ACTION_ARROW and
    * WEB_BROWSER_RIGHT_ACTION_ARROW.
    */
   public static final String     WEB_BROWSER_WEB_ADDRESS_RIGHT_ARROW = "Home_RightSmArrow.gif";
   
   /**
    * The header background uses the same left, middle and right split as the address bar.
    */
   public static final String WEB_BROWSER_HEADER_BACKGROUND_L = "WebBkGrnd_L.gif";
   
   public static final String WEB_BROWSER_HEADER_BACKGROUND_M = "WebBkGrnd_M.gif"; 
   
   public static final String WEB_BROWSER_HEADER_BACKGROUND_R = "WebBkGrnd_R.gif";
   
   
   
   /**
    * The WV arrows have three states each: the plain btn name for focus, _black for enabled and
    * _grey for disabled.
    */
   public static final String     WV_BROWSER_BACK_ARROW_FOCUS = "btn_back.gif";
   
   public static final String WV_BROWSER_BACK_ARROW_ENABLED = "btn_back_black.gif";
   
   public static final String WV_BROWSER_BACK_ARROW_DISABLED = "btn_back_grey.gif";

   public static final String WV_BROWSER_FORWARD_FOCUS = "btn_forward.gif";

   public static final String WV_BROWSER_FORWARD_ENABLED = "btn_forward_black.gif";

   public static final String WV_BROWSER_FORWARD_DISABLED = "btn_forward_grey.gif";

   /**
    * The WV address bar repeats the three-piece split. It also has an extra black left piece, and
    * no black middle or right piece is named.
    */
   public static final String WV_BROWSER_ADDRESS_BAR_L = "addressBar_left.gif";
   
   public static final String WV_BROWSER_ADDRESS_BAR_M = "addressBar_middle.gif"; 
   
   public static final String WV_BROWSER_ADDRESS_BAR_R = "addressBar_right.gif";
   
   public static final String WV_BROWSER_ADDRESS_BAR_L_BLACK = "addressBar_left_black.gif";
   
   /**
    * The WV header background uses lowercase hdr file names, unlike the WebBkGrnd set above.
    */
   public static final String WV_BROWSER_HEADER_BACKGROUND_L = "hdr_bkgd_left.gif";
   
   public static final String WV_BROWSER_HEADER_BACKGROUND_M = "hdr_bkgd_middle.gif"; 
   
   public static final String WV_BROWSER_HEADER_BACKGROUND_R = "hdr_bkgd_right.gif";
   
   //Power Manager
   public static final String POWER_MANAGER_USB = "usbConnect.gif";
   
   /**
    * The sleep and powered-off screens are separate full images from the USB connect one.
    */
   public static final String POWER_MANAGER_SLEEP = "sleepScreen.gif";
   
   public static final String POWER_MANAGER_OFF = "kindle_poweredOff.gif";
   
   //Button
   
   public static final String     BUTTON_OK = "Butn_Ok2.gif";
   
   /**
    * BUTTON_OK is suffix 2 and its unselected state is suffix 1, the same order as the Submit
    * pair.
    */
   public static final String     BUTTON_OK_UNSELECTED = "Butn_Ok1.gif";
   
   public final static String     BUTTON_SUBMIT_UNSELECTED = "Butn_Submit1.gif";
   
   public final static String     BUTTON_SUBMIT = "Butn_Submit2.gif";
  
   /**
    * Submit and Close each add a suffix-3 unfocused file on top of the unselected and selected
    * pair.
    */
   public final static String     BUTTON_SUBMIT_UNFOCUSED = "Butn_Submit3.gif";  
   
   public final static String     BUTTON_CLOSE_UNSELECTED = "Butn_Pdf_Close1.gif";
   
   public final static String     BUTTON_CLOSE_SELECTED = "Butn_Pdf_Close2.gif";
   
   public final static String     BUTTON_CLOSE_UNFOCUSED = "Butn_Pdf_Close3.gif"; 

   //General UI Icons
   public final static String     SPACE_LEFT_LOGO = "STA-07.00.gif";
   
   public final static String WIRELESS_ON = "Status_WirelessBar2.gif";
   
   public final static String WIRELESS_OFF ="Status_WirelessBar2.gif";
   
   /**
    * Standalone images for empty storage, a missing cover and a half-page dialog.
    */
   public static final String EMPTY_DISK = "emptydisk.gif";
   
   public static final String COVERIMAGE_NOT_AVAILABLE = "NoCoverImage.gif";

   public static final String HALF_PAGE_DIALOG = "Settings_Dialog_Register_Info.gif";

   /**
    * Download and plane-mode status icons are single files with no state variants.
    */
   public static final String STATUS_DOWNLOAD_ICON = "Status_Icon_Downloading.gif";   
   
   public static final String FLIGHT_MODE_ICON = "Home_Icon_PlaneMode.gif";
   
   // Home status bar
   public static final String HOME_TOPBAR = "Home_TopBar.gif";
   
   /**
    * The top status area has On and Off images, each in two numbered variants.
    */
   public static final String HOME_TOPBAR_ON1 = "StatusBar_TopArea_On1.gif";
   
   public static final String HOME_TOPBAR_ON2 = "StatusBar_TopArea_On2.gif";   

   public static final String HOME_TOPBAR_OFF1 = "StatusBar_TopArea_Off1.gif";   
   
   public static final String HOME_TOPBAR_OFF2 = "StatusBar_TopArea_Off2.gif";
   
   /**
    * One middle-area image completes the status bar set.
    */
   public static final String HOME_MIDDLEBAR = "StatusBar_MiddleArea.gif";
   
   /**
    * WAN switch images mirror the browser settings toggle: a capsule plus focused black and
    * unfocused grey sliders for each side.
    */
   public static final String WAN_SWITCH_WIDGET = "Toggle_OnOff_Capsule.gif";
   
   public static final String WAN_SWITCH_RIGHT_UNFOCUSED = "Toggle_GreySliderR.gif";
   
   public static final String WAN_SWITCH_LEFT_UNFOCUSED = "Toggle_GreySliderL.gif";
   
   public static final String WAN_SWITCH_RIGHT_FOCUSED = "Toggle_BlackSliderR.gif";
   
   public static final String WAN_SWITCH_LEFT_FOCUSED ="Toggle_BlackSliderL.gif";
   
   /** left cap in system bar (top) */
   public static final String SYSTEM_BAR_LEFT_CAP = "TopBar_LeftCap.gif";
   /**
    * The left cap is 10x40, matching the right cap below, so the two caps together take 20 pixels
    * of width.
    */
   public static final Dimension SYSTEM_BAR_LEFT_CAP_DIM = new Dimension(10,40);

   /** right cap in system bar (top) */
   public static final String SYSTEM_BAR_RIGHT_CAP = "TopBar_RightCap.gif";
   
   /**
    * Same 10x40 size as the left cap, held in a separate Dimension object.
    */
   public static final Dimension SYSTEM_BAR_RIGHT_CAP_DIM = new Dimension(10,40);

   /** texture in top system bar */
   public static final String SYSTEM_BAR_TEXTURE = "TopBar_MidTexture.gif";
   
   /**
    * The texture is 6 pixels wide and the same 40 pixels tall as both caps.
    */
   public static final Dimension SYSTEM_BAR_TEXTURE_DIM = new Dimension(6,40);

   /** left arrow indicator for wireless connection */
   public static final String STATUS_ARROW_MED_L = "Status_Icon_MedArrowL.gif";

   /** right arrow indicator for wireless connection */
   public static final String STATUS_ARROW_MED_R = "Status_Icon_MedArrowR.gif";

   /** transparent 3g icon */
   public static final String THREEG1_ICON_PLACEHOLDER = "3G_Blank.gif";

   /** status storage bar */
   public static final String STATUS_STORAGE = "Status_StorageBar.gif";

   /** blank activity icon */
   public static final String ACTIVITY_BLANK = "DownloadingIcon_Blank.gif";
   
   /**
    * The blank activity icon is 24x25, the same size as ICON_SUBMIT_DIM, while the alternate
    * activity size below is 16x16.
    */
   public static final Dimension ACTIVITY_BLANK_DIM = new Dimension(24,25);

   /** alternate small activity icon */
   public static final Dimension ACTIVITY_DIM = new Dimension(16,16);

   /** hand icon for imager viewer */
   public static final String IMAGE_VIEWING_ICON_HAND = "ImageViewing_Icon_Hand.gif";

   /** main background image for Settings dialogs */
   public static final String SETTINGS_DIALOG_FANCY_BORDER = "Settings_Dialog_FancyBorder.gif";

   /** button border image for Settings */
   public static final String SETTINGS_SELECTING_BAR = "Settings_SelectingBar.gif";

   /** check mark image */
   public static final String ICON_CHECKMARK = "icon_checkmark.gif";

   /** "submit" icon */
   public static final String ICON_SUBMIT = "Icon_Submit.gif";
   
   /**
    * This separate Dimension has the same 24x25 value as ACTIVITY_BLANK_DIM, so the submit icon
    * and the blank activity icon take equal space.
    */
   public static final Dimension ICON_SUBMIT_DIM = new Dimension(24,25);

   /** activity animation frames */
   public static final String [] ACTIVITY_ANIMATION = {
       "Download_Icon1.gif",
       "Download_Icon2.gif",
       "Download_Icon3.gif",
       "Download_Icon4.gif",
       "Download_Icon5.gif",
       "Download_Icon6.gif"};

   /** lock icon */
   public static final String WIFI_ICON_LOCK = "icon_lock.gif";

   /** icons for signal strength: change based on signal strength */
   public static final String WIFI_ICON_SIGNAL_0 = "icon_signal_00.gif";

   /** icons for signal strength: change based on signal strength */
   public static final String WIFI_ICON_SIGNAL_1 = "icon_signal_01.gif";

   /** icons for signal strength: change based on signal strength */
   public static final String WIFI_ICON_SIGNAL_2 = "icon_signal_02.gif";

   /** icons for signal strength: change based on signal strength */
   public static final String WIFI_ICON_SIGNAL_3 = "icon_signal_03.gif";

   /** icons for signal strength: change based on signal strength */
   public static final String WIFI_ICON_SIGNAL_4 = "icon_signal_04.gif";

   /** icons for signal strength: change based on signal strength */
   public static final String WIFI_ICON_SIGNAL_5 = "icon_signal_05.gif";

   /**
    * The wifi text field comes in a full and a small variant, each its own file.
    */
   public static final String WIFI_NET_INFO_TEXT_FIELD = "netInfo_textField.gif";

   public static final String WIFI_NET_INFO_TEXT_FIELD_SMALL = "netInfo_textField_small.gif";

   /**
    * Dot-pattern separators: the H constant uses the 2-wide file and the V constant the 2-tall
    * file.
    */
   public static final String VKB_H_SEPERATOR = "2-wide_dot_pattern.gif";

   public static final String VKB_V_SEPERATOR = "2-tall_dot_pattern.gif";

    /** shared factory instance, set by the implementation */
    protected static UIImageFactory instance = null;

    /**
     * Returns the shared field as it stands, with no lazy creation or locking. It yields null
     * until an implementation assigns instance, so that assignment has to happen before any caller
     * uses the factory.
     */
    public static UIImageFactory getInstance()
    {
        return instance;
    }

    /**
     * Implementations report whether imageName can be drawn. Callers can use it to avoid drawImage
     * or getImageSize on a name the implementation does not have.
     */
    abstract public boolean hasImage(String imageName);

    /**
     * Draws the named image onto canvas at pixel position x, y. The name is expected to be one of
     * the file-name constants above.
     */
    abstract public void drawImage(String imageName, Graphics canvas, int x, int y);

    /**
     * Returns the named image's size. The fixed _DIM constants give sizes for some names without
     * calling this.
     */
    abstract public Dimension getImageSize(String imageName);

    /**
     * Adds no logic: the result, including its handling of an unknown name, is whatever the
     * subclass's getImageSize returns.
     */
    public Dimension getImageDimension(String imageName) { return getImageSize(imageName); }

    /**
     * Forwards to drawImage with the same arguments, so overriding drawImage changes the behaviour
     * of both methods.
     */
    public void drawAsset(String imageName, Graphics canvas, int x, int y) { drawImage(imageName, canvas, x, y); }
}
