package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Contains localizable resources for the Collection class.
 */
public class CollectionResources_en_GB extends ListResourceBundle
{
    /**
     * The key for the header counter label when filtering by All.
     */
    public static final String COLLECTION_View_FILTER_ALL_FORMAT = 
        "collection.filter.all.format";
    
    /**
     * The key for the header counter label when filtering by Books.
     */
    public static final String COLLECTION_View_FILTER_BOOKS_FORMAT = 
        "collection.filter.books.format";
    
    /**
     * The key for the header counter label when filtering by Subscriptions.
     */
    public static final String COLLECTION_View_FILTER_SUBS_FORMAT = 
        "collection.filter.subs.format";
    
    /**
     * The key for the header counter label when filtering by PDOCs.
     */
    public static final String COLLECTION_View_FILTER_PDOCS_FORMAT = 
        "collection.filter.pdocs.format";
    
    /**
     * The key for the title of the header when filtering by All.
     */
    public static final String COLLECTION_VIEW_FILTER_ALL_KEY =
        "collection.filter.all";
    
    /**
     * The key for the title of the header when filtering by Books.
     */
    public static final String COLLECTION_VIEW_FILTER_BOOKS_KEY =
        "collection.filter.books";
    
    /**
     * The key for the title of the header when filtering by Subscriptions.
     */
    public static final String COLLECTION_VIEW_FILTER_SUBS_KEY =
        "collection.filter.subs";
    
    /**
     * The key for the title of the header when filtering by PDOCs.
     */
    public static final String COLLECTION_VIEW_FILTER_PDOCS_KEY =
        "collection.filter.pdocs";
    
    /**
     * Used for the summary for items sorted by most recent date of accession.
     */
    public static final String COLLECTION_SORT_RECENT_KEY =
        "collection.sort.recent.label";

    /**
     * Used for the summary for items sorted by title. 
     */
    public static final String COLLECTION_SORT_TITLE_KEY =
        "collection.sort.title.label";
    
    /**
     * Used for the summary for items sorted by author. 
     */
    public static final String COLLECTION_SORT_AUTHOR_KEY =
        "collection.sort.author.label";
    
    /**
     * Used for the label for items sorted by most recent date of accession.
     */
    public static final String COLLECTION_SORT_RECENT_LABEL_KEY =
        "collection.sort.recent";

    /**
     * Used for the label for items sorted by title. 
     */
    public static final String COLLECTION_SORT_TITLE_LABEL_KEY =
        "collection.sort.title";
    
    /**
     * Used for the label for items sorted by author. 
     */
    public static final String COLLECTION_SORT_AUTHOR_LABEL_KEY =
        "collection.sort.author";
    
    /**
     * The soft menu item for adding elements into a Collection.
     */
    public static final String COLLECTION_MENUITEM_ADDITEMS_NAME_KEY =
        "collection.menuitem.additems.name";
    
    /**
     * The soft menu item for editing the Collection name.
     */
    public static final String 
    COLLECTION_MENUITEM_EDIT_COLLECTION_NAME_KEY =
        "collection.menuitem.edit.collection.name";

    /**
     * The soft menu item for deleting the collection.
     */
    public static final String COLLECTION_MENUITEM_DELETE_COLLECTION_KEY =
        "collection.menuitem.delete.collection";    
    
    /**
     * The soft menu item for creating a new collection.
     */
    public static final String COLLECTION_MENUITEM_CREATE_COLLECTION_KEY =
        "collection.menuitem.create.collection";
    
    /**
     * The default menu item index.
     */
    public static final String COLLECTION_MENUITEM_DEFAULT_ITEM_KEY =
        "collection.menuitem.default.item";    
    
    /**
     * Key for the title of the confirm overlay.
     */
    public static final String DELETE_COLLECTION_OVERLAY_HEADER_KEY =
        "collection.menuitem.delete.collection.action.confirm.header";
        
    /**
     * Key for the body text of the confirm overlay.
     */
    public static final String DELETE_COLLECTION_OVERLAY_BODY_KEY =
        "collection.menuitem.delete.collection.action.confirm.body";
    
    /**
     * Key for the widget font.
     */
    public static final String WIDGET_FONT_KEY = "collection.widget.font";
    
    /**
     * The collection entry dialog height.
     */
    public static final String ENTER_OVERLAY_HEIGHT_KEY = 
        "collection.enter.overlay.height";
    
    /**
     * The collection entry dialog x margin.
     */
    public static final String ENTER_OVERLAY_X_MARGIN_KEY = 
        "collection.enter.overlay.x.margin";
    
    /**
     * The collection entry dialog textbox x margin.
     */
    public static final String ENTER_OVERLAY_TEXTBOX_X_MARGIN_KEY = 
        "collection.enter.overlay.textbox.x.margin";
    
    /**
     * The collection entry dialog y margin.
     */
    public static final String ENTER_OVERLAY_Y_MARGIN_KEY = 
        "collection.enter.overlay.y.margin";
    
    /**
     * The collection entry dialog textbox y margin.
     */
    public static final String ENTER_OVERLAY_TEXTBOX_Y_BUFFER_KEY = 
        "collection.enter.overlay.textbox.y.buffer";
    
    /**
     * The collection entry dialog title y margin.
     */
    public static final String ENTER_OVERLAY_TITLE_Y_MARGIN_KEY = 
        "collection.enter.overlay.title.y.margin";
    
    /**
     * The collection entry dialog error height.
     */
    public static final String ENTER_FAILED_OVERLAY_HEIGHT_KEY =
        "collection.enter.failed.overlay.height";
    
    /**
     * The collection entry dialog line spacing.
     */
    public static final String ENTER_OVERLAY_LINE_SPACING_KEY =
        "collection.enter.overlay.line.spacing";
    
    /**
     * The collection entry dialog max chars.
     */
    public static final String ENTER_OVERLAY_MAX_CHARS_KEY =
        "collection.enter.overlay.max.chars";
    
    /**
     * The collection entry save button label.
     */
    public static final String ENTER_OVERLAY_SAVE_BUTTON_LABEL_KEY =
        "collection.enter.overlay.save.button.label";
    
    /**
     * The collection entry dialog title.
     */
    public static final String ENTER_OVERLAY_TITLE_KEY =
        "collection.enter.overlay.title";
    
    /**
     * The collection edit dialog title.
     */
    public static final String EDIT_OVERLAY_TITLE_KEY =
        "collection.edit.overlay.title";
    
    /**
     * The collection edit failed overlay title.
     */
    public static final String EDIT_FAILED_OVERLAY_TITLE_KEY =
        "collection.edit.alreadyexists.overlay.title";
    
    /**
     * The collection edit failed overlay message.
     */
    public static final String EDIT_FAILED_OVERLAY_MSG_KEY =
        "collection.edit.alreadyexists.overlay.msg";
    
    
    /**
     * The collection entry dialog title font.
     */
    public static final String ENTER_OVERLAY_TITLE_FONT_KEY =
        "collection.enter.overlay.title.font";
    
    /**
     * The collection entry dialog main text font.
     */
    public static final String ENTER_OVERLAY_MAIN_FONT_KEY =
        "collection.enter.overlay.main.font";
    
    /**
     * The collection entry dialog field font.
     */
    public static final String ENTER_OVERLAY_FIELD_FONT_KEY =
        "collection.enter.overlay.field.font";
    
    /**
     * The collection entry dialog text color.
     */
    public static final String ENTER_OVERLAY_FONT_COLOR_KEY =
        "collection.enter.overlay.font.color";
    
    /**
     * The Parameterized view name, -- {0} is the collection's name.
     */
    public static final String VIEW_SOUND_TEMPLATE_KEY =
        "collection.view.sound.template";
    
    /**
     * The remove View sound.
     */
    public static final String REMOVE_ITEM_SOUND_KEY =
        "collection.remove.sound";
    
    /**
     * The offset from the center of the palette for the text.
     */
    public static final String TEXT_OFFSET = "collection.text.offset";

    /**
     * The margin between the lines of text in the palette.
     */
    public static final String TEXT_LINE_MARGIN =
        "collection.text.line.margin";

    /**
     * The thickness of the lines in the palette.
     */
    public static final String LINE_THICKNESS =
        "collection.line.thickness";

    /**
     * The x coord margin of the lines.
     */
    public static final String LINE_X_MARGIN = "collection.line.x.margin";
    
    /**
     * The left x coord of the text.
     */
    public static final String LABEL_LEFT_MARGIN =
        "collection.label.left.margin";

    /**
     * The right x coord margin of the text.
     */
    public static final String LABEL_RIGHT_MARGIN =
        "collection.label.right.margin";

    /**
     * The font used to display the text in the palette.
     */
    public static final String LABEL_FONT_KEY =
        "collection.label.font";
    
    /**
     * Collections View Header Filter Items string.
     */
    public static final String HEADER_FILTER_ITEMS_FORMAT_KEY =
        "collection.view.header.filter.items.format";
    
    /**
     * The key to retrieve the height of this widget.
     */
    public static final String VIEW_HEADER_HEIGHT_KEY =
        "collection.view.header.height";
    
    /**
     * Amount of buffer to reserve between the bottom of the off-page view
     * content and the footer.
     */
    public static final String VIEW_FOOTER_BUFFER_KEY =
        "collection.view.footer.buffer";

    /**
     * Contents.
     */
    static final Object[][] contents =
    {
        {
            COLLECTION_View_FILTER_ALL_FORMAT,
            "0#Showing All {0,number,integer} Items" +
            "|1#Showing All {0,number,integer} Item" +
            "|2#Showing All {0,number,integer} Items"
        },
        {
            COLLECTION_View_FILTER_BOOKS_FORMAT,
            "0#Showing All {0,number,integer} Books" +
            "|1#Showing All {0,number,integer} Book" +
            "|2#Showing All {0,number,integer} Books"
        },
        {
            COLLECTION_View_FILTER_SUBS_FORMAT,
            "0#Showing All {0,number,integer} Periodicals" +
            "|1#Showing All {0,number,integer} Periodical" +
            "|2#Showing All {0,number,integer} Periodicals"
        },
        {
            COLLECTION_View_FILTER_PDOCS_FORMAT,
            "0#Showing All {0,number,integer} Personal Documents" +
            "|1#Showing All {0,number,integer} Personal Document" +
            "|2#Showing All {0,number,integer} Personal Documents"
        },
        {COLLECTION_VIEW_FILTER_ALL_KEY, "All My Items"},
        {COLLECTION_VIEW_FILTER_BOOKS_KEY, "Books"},
        {COLLECTION_VIEW_FILTER_SUBS_KEY, "Subscriptions"},
        {COLLECTION_VIEW_FILTER_PDOCS_KEY, "Personal Docs"},
        {COLLECTION_SORT_RECENT_KEY, "By Most Recent First"},
        {COLLECTION_SORT_TITLE_KEY, "By Title"},
        {COLLECTION_SORT_AUTHOR_KEY, "By Author"},
        {COLLECTION_SORT_RECENT_LABEL_KEY, "Most Recent First"},
        {COLLECTION_SORT_TITLE_LABEL_KEY, "Title"},
        {COLLECTION_SORT_AUTHOR_LABEL_KEY, "Author"},
        {COLLECTION_MENUITEM_ADDITEMS_NAME_KEY, "Add/Remove Items"},
        {COLLECTION_MENUITEM_EDIT_COLLECTION_NAME_KEY, "Rename Collection"},
        {COLLECTION_MENUITEM_DELETE_COLLECTION_KEY, "Delete Collection"},
        {COLLECTION_MENUITEM_CREATE_COLLECTION_KEY, "Create a New Collection"},
        {COLLECTION_MENUITEM_DEFAULT_ITEM_KEY, new Integer(0)},        
        {
        	DELETE_COLLECTION_OVERLAY_HEADER_KEY, "Delete Collection"
        },
        {
            DELETE_COLLECTION_OVERLAY_BODY_KEY,
            "This collection will be permanently deleted, but the contents " +
            "will not be affected and will remain on your Kindle. Do you " +
            "wish to continue?"
        },
        {
            WIDGET_FONT_KEY,
            FontProvider.getInstance().getFontWithFlags(791, true, false)
        },
        {
            ENTER_OVERLAY_HEIGHT_KEY,
            new Integer(154)
        },
        {
            ENTER_OVERLAY_X_MARGIN_KEY,
            new Integer(20)
        },
        {
            ENTER_OVERLAY_TEXTBOX_X_MARGIN_KEY,
            new Integer(55)
        },
        {
            ENTER_OVERLAY_Y_MARGIN_KEY,
            new Integer(30)
        },
        {
            ENTER_OVERLAY_TEXTBOX_Y_BUFFER_KEY,
            new Integer(6)
        },
        {
            ENTER_OVERLAY_TITLE_Y_MARGIN_KEY,
            new Integer(30)
        },
        {
            ENTER_FAILED_OVERLAY_HEIGHT_KEY,
            new Integer(190)
        },
        {
            ENTER_OVERLAY_LINE_SPACING_KEY,
            new Integer(30)
        },
        {
            ENTER_OVERLAY_MAX_CHARS_KEY,
            new Integer(64)
        },
        {
        	ENTER_OVERLAY_SAVE_BUTTON_LABEL_KEY,
            "save"
        },
        
        {
            ENTER_OVERLAY_TITLE_KEY,
            "Enter Collection Name"
        },
        
        {
            EDIT_OVERLAY_TITLE_KEY,
            "Edit Collection Name"
        },
        
        {
            EDIT_FAILED_OVERLAY_TITLE_KEY,
            "Collection Name Already Exists"
        },
        
        {
            EDIT_FAILED_OVERLAY_MSG_KEY,
            "The collection name that you entered already exists. Please " +
            "enter a different name."
        },
        
        {
            ENTER_OVERLAY_TITLE_FONT_KEY,
            FontProvider.getInstance().getFont(279)
        },
        {
            ENTER_OVERLAY_MAIN_FONT_KEY,
            FontProvider.getInstance().getFont(21)
        },
        {
            ENTER_OVERLAY_FIELD_FONT_KEY,
            FontProvider.getInstance().getFont(277)
        },
        {
            ENTER_OVERLAY_FONT_COLOR_KEY, Colors.f
        },
        {
            VIEW_SOUND_TEMPLATE_KEY,
            "{0} collection"
        },
        { REMOVE_ITEM_SOUND_KEY, "remove from collection" },
        { TEXT_OFFSET, new Integer(33) },
        { TEXT_LINE_MARGIN, new Integer(7) },
        { LINE_THICKNESS, new Integer(3) },
        { LINE_X_MARGIN, new Integer(10) },
        { LABEL_LEFT_MARGIN, new Integer(60) },
        { LABEL_RIGHT_MARGIN, new Integer(40) },
        {LABEL_FONT_KEY, FontProvider.getInstance().getFont(279) },
        { 
            HEADER_FILTER_ITEMS_FORMAT_KEY,
            "0#Showing {0,number,integer} Items" +
            "|1#Showing {0,number,integer} Item" +
            "|2#Showing {0,number,integer} Items"
        },
        { VIEW_HEADER_HEIGHT_KEY, new Integer(45) },
        { VIEW_FOOTER_BUFFER_KEY, new Integer(30) }        
    };
    /**
     * Gets the contents.
     * 
     * @see java.util.ListResourceBundle#getContents()
     * @return Object[][]
     */
    public Object[][] getContents()
    {
        // The collection filter and header formats are ChoiceFormat pattern strings: a count of 0
        // or of 2 and above selects the plural form, and exactly 1 selects the singular. The
        // {0,number,integer} placeholder in the chosen text must still be filled by a
        // MessageFormat afterwards, so 3 gives "Showing All 3 Books". The entry dialog limit of 64
        // is a character count for the name field, and the layout values are pixel sizes for the
        // dialog and palette. The fonts are built when the class loads, through the shared
        // framework font instance, and the same objects are handed to every caller. The delete and
        // rename prompts are plain text with no placeholders, while the view sound template puts
        // the collection's name in place of {0}, so a collection named Travel is announced as
        // "Travel collection". The default menu item index and the counters start at 0.
        return contents;
    }
}
