package com.amazon.ebook.booklet.home.foundation.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * Contains localizable resources for the view that adds items to collections.
 */
public class CollectionsToItemResources_en_GB extends ListResourceBundle
{
    /**
     * The header text.
     */
    public static final String COLLECTIONS_TO_ITEM_HEADER_KEY =
        "collectionstoitem.header.str";

    /**
     * Description for the menuitem for selecting all Items on the page.
     */
    public static final String
    COLLECTIONS_TO_ITEM_SELECT_ALL_MENU_ITEM_SUMMARY_KEY =
        "collectionstoitem.menu.select.all.label";
    
    /**
     * Description for the menuitem for deselecting all Items on the page.
     */
    public static final String
    COLLECTIONS_TO_ITEM_DESELECT_ALL_MENU_ITEM_SUMMARY_KEY =
        "collectionstoitem.menu.deselect.all.label";
    
    /**
     * The title of the Add collection button.
     */
    public static final String COLLECTIONS_TO_ITEM_ADD_BUTTON_KEY =
        "collectionstoitem.add.button.str";

    /**
     * The title of the remove collection button.
     */
    public static final String COLLECTIONS_TO_ITEM_REMOVE_BUTTON_KEY =
        "collectionstoitem.remove.button.str";

    /**
     * The button y offset.
     */
    public static final String COLLECTIONS_TO_ITEM_BUTTON_Y_OFFSET_KEY =
        "collectionstoitem.button.y.offset";

    /**
     * The view header color.
     */
    public static final String COLLECTIONS_TO_ITEM_HEADER_COLOR_KEY =
        "collectionstoitem.foreground.color";

    /**
     * The text button color.
     */
    public static final String COLLECTIONS_TO_ITEM_TEXT_BUTTON_COLOR_KEY =
        "collectionstoitem.button.foreground.color";

    /**
     * The background color.
     */
    public static final String COLLECTIONS_TO_ITEM_BACKGROUND_COLOR_KEY =
        "collectionstoitem.button.background.color";

    /**
     * The view sound prompt.
     */
    public static final String COLLECTIONS_TO_ITEM_VIEW_SOUND_KEY =
        "collectionstoitem.view.sound";
    
    /**
     * The standard check mark image.
     */
    public static final String COLLECTIONS_TO_ITEM_CHECK_MARK_IMAGE_KEY =
        "collectionstoitem.checkmark.img";
    
    /**
     * The buffer space between the background of a checkmark and the
     * button title text that is to its left.
     */
    public static final String
    COLLECTIONS_TO_ITEM_CHECK_MARK_BUFFER_KEY =
        "collectionstoitem.checkmark.x.buffer";

    /**
     * The y offset for checkmark images.
     */
    public static final String
    COLLECTIONS_TO_ITEM_CHECK_MARK_Y_OFFSET_KEY =
        "collectionstoitem.checkmark.y.offset";
    
    /**
     * The "Done" button text.
     */
    public static final String COLLECTIONS_TO_ITEM_DONE_BUTTON_TEXT_KEY =
        "collectionstoitem.done.button.text";
    
    /**
     * A filtered list header filter message format to show the number of
     * collections.
     */
    public static final String COLLECTIONS_TO_ITEM_HEADER_FILTER_FORMAT_KEY =
        "collectionstoitem.header.filter.collections.format";

    /**
     * Key to give user a little 'extra' to click hover over.
     */
    public static final String COLLECTIONS_TO_ITEM_HOVER_EXTRA_HEIGHT_KEY =
        "collectionstoitem.hover.extra.height";
    
    /**
     * The border thickness of the rectangle.
     */
    public static final String COLLECTIONS_TO_ITEM_BUTTON_BORDER_WIDTH_KEY =
        "collectionstoitem.button.border.width";
    
    /**
     * The erase cursor's color.
     */
    public static final String COLLECTIONS_TO_ITEM_ERASE_CURSOR_COLOR_KEY =
        "collectionstoitem.erase.cursor.color";

    /**
     * The y offset of the header.
     */
    public static final String COLLECTIONS_TO_ITEM_HEADER_Y_OFFSET_KEY =
        "collectionstoitem.header.offset.y";
    
    /**
     * The key to reset the cursor index of the in-page view.
     */
    public static final String
    COLLECTIONS_TO_ITEM_IN_PAGE_RESET_CURSOR_INDEX_KEY =
        "collectionstoitem.on.page.reset.item.index";

    /**
     * The contents.
     */
    static final Object[][] contents =
    {
        {
            COLLECTIONS_TO_ITEM_DONE_BUTTON_TEXT_KEY,
            "Done"
        },
        {
            COLLECTIONS_TO_ITEM_HEADER_KEY,
            "Add to Collection"
        },
        {
            COLLECTIONS_TO_ITEM_SELECT_ALL_MENU_ITEM_SUMMARY_KEY,
            "Select All Items on Page"
        },
        {
            COLLECTIONS_TO_ITEM_DESELECT_ALL_MENU_ITEM_SUMMARY_KEY,
            "Deselect All Items on Page"
        },
        {
            COLLECTIONS_TO_ITEM_ADD_BUTTON_KEY,
            "add to this collection"
        },
        {
            COLLECTIONS_TO_ITEM_REMOVE_BUTTON_KEY,
            "remove from this collection"
        },
        {
            COLLECTIONS_TO_ITEM_BUTTON_Y_OFFSET_KEY,
            new Integer(8)
        },
        {
            COLLECTIONS_TO_ITEM_HEADER_COLOR_KEY,
            Color.white
        },
        {
            COLLECTIONS_TO_ITEM_TEXT_BUTTON_COLOR_KEY,
            Color.white
        },
        {
            COLLECTIONS_TO_ITEM_BACKGROUND_COLOR_KEY,
            Color.black
        },
        {
            COLLECTIONS_TO_ITEM_VIEW_SOUND_KEY,
            "Add Item to Collection"
        },         
        {
            COLLECTIONS_TO_ITEM_CHECK_MARK_IMAGE_KEY,
            "checkmark.gif"
        },              
        {
            COLLECTIONS_TO_ITEM_CHECK_MARK_BUFFER_KEY,
            new Integer(12)
        },
        {
            COLLECTIONS_TO_ITEM_CHECK_MARK_Y_OFFSET_KEY,
            new Integer(33)
        },
        {
            COLLECTIONS_TO_ITEM_HEADER_FILTER_FORMAT_KEY,
            "0#Showing {0,number,integer} Collections" +
            "|1#Showing {0,number,integer} Collection" +
            "|2#Showing {0,number,integer} Collections"
        },
        {
            COLLECTIONS_TO_ITEM_HOVER_EXTRA_HEIGHT_KEY,
            new Integer(6)
        },
        {
            COLLECTIONS_TO_ITEM_BUTTON_BORDER_WIDTH_KEY,
            new Integer(0)
        },
        {
            COLLECTIONS_TO_ITEM_ERASE_CURSOR_COLOR_KEY,
            Color.white
        },
        {
            COLLECTIONS_TO_ITEM_HEADER_Y_OFFSET_KEY,
            new Integer(45)
        },
        {
            COLLECTIONS_TO_ITEM_IN_PAGE_RESET_CURSOR_INDEX_KEY,
            new Integer(0)
        }
    };
    
    /**
     * Gets the contents.
     * 
     * @see java.util.ListResourceBundle#getContents()
     * @return Object[][]
     */
    public Object[][] getContents()
    {
        // The colours are shared java.awt.Color constants: white text and cursor erase on a black
        // background. A button border width of 0 means no border is drawn. The checkmark entry is
        // an image file name that the caller resolves itself. The filter format uses the same 0, 1
        // and 2 ChoiceFormat limits as the other views, so one collection reads "Showing 1
        // Collection". The reset cursor index is 0, the first item on the page.
        return contents;
    }
}
