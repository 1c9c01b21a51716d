package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Contains localizable resources for catalog of catalog items in
 * the carousel.
 */
public class CatalogResources_en_GB extends ListResourceBundle
{
    /**
     * Line 1 of apps catalog item.
     */
    public static final String APPS_CATALOG_ITEM_TEXT_1_KEY =
        "apps.citem.text.1";

    /**
     * Line 2 of apps catalog item.
     */
    public static final String APPS_CATALOG_ITEM_TEXT_2_KEY =
        "apps.citem.text.2";

    /**
     * Format in apps view, e.g. "Showing 5 Applications".
     */
    public static final String APPS_VIEW_FILTER_FORMAT_KEY =
        "apps.filter.format";

    /**
     * Line 1 of archived items catalog item.
     */
    public static final String ARCHIVEDITEMS_CATALOG_ITEM_TEXT_1_KEY =
        "archiveditems.citem.text.1";

    /**
     * Line 2 of archived items catalog item.
     */
    public static final String ARCHIVEDITEMS_CATALOG_ITEM_TEXT_2_KEY =
        "archiveditems.citem.text.2";

    /**
     * Line 1 of dictionaries catalog item.
     */
    public static final String DICTIONARIES_CATALOG_ITEM_TEXT_1_KEY =
        "dictionaries.citem.text.1";

    /**
     * Line 2 of dictionaries catalog item.
     */
    public static final String DICTIONARIES_CATALOG_ITEM_TEXT_2_KEY =
        "dictionaries.citem.text.2";

    /**
     * Line 1 of collections catalog item.
     */
    public static final String COLLECTIONS_CATALOG_ITEM_TEXT_1_KEY =
        "collectionsitem.citem.text.1";

    /**
     * Line 2 of collections catalog item.
     */
    public static final String COLLECTIONS_CATALOG_ITEM_TEXT_2_KEY =
        "collectionsitem.citem.text.2";

    /**
     * Line 1 of periodicals catalog item.
     */
    public static final String PERIODICALS_CATALOG_ITEM_TEXT_1_KEY =
        "backissues.citem.text.1";

    /**
     * Line 2 of periodicals catalog item.
     */
    public static final String PERIODICALS_CATALOG_ITEM_TEXT_2_KEY =
        "backissues.citem.text.2";

    /**
     * Format in periodicals view, e.g. "Showing 1 Back Issue".
     */
    public static final String PERIODICALS_VIEW_FILTER_FORMAT_KEY =
        "backissues.filter.format";

    /**
     * String when no dates exist.
     */
    public static final String PERIODICALS_DATE_STRING_NONE_KEY =
        "backissues.citem.date.string.none";

    /**
     * Key for category string "long".
     */
    public static final String PERIODICALS_DATE_LONG_KEY =
        "backissues.citem.date.long.pattern";

    /**
     * Key for category string "medium".
     */
    public static final String PERIODICALS_DATE_MEDIUM_KEY =
        "backissues.citem.date.medium.pattern";

    /**
     * Key for category string "short".
     */
    public static final String PERIODICALS_DATE_SHORT_KEY =
        "backissues.citem.date.short.pattern";

    /**
     * Key for general MessageFormat used in a date string "long".
     */
    public static final String PERIODICALS_DATE_LONG_MESSAGE_FORMAT_KEY =
        "backissues.citem.date.long.message.format";

    /**
     * Key for general MessageFormat used in a date string "medium".
     */
    public static final String PERIODICALS_DATE_MEDIUM_MESSAGE_FORMAT_KEY =
        "backissues.citem.date.medium.message.format";

    /**
     * Month Day, Year date string in MessageFormat format for the
     * catalog item.
     */
    public static final String PERIODICALS_DATE_MONTH_DAY_YEAR_TEMPLATE_KEY =
        "backissues.monthdayyear.template";

    /**
     * Line 1 of blogs catalog item.
     */
    public static final String BLOGS_CATALOG_ITEM_TEXT_1_KEY =
        "blogs.citem.text.1";

    /**
     * Line 2 of blogs catalog item.
     */
    public static final String BLOGS_CATALOG_ITEM_TEXT_2_KEY =
        "blogs.citem.text.2";

    /**
     * Format in blogs view, e.g. "Showing 5 Blogs".
     */
    public static final String BLOGS_VIEW_FILTER_FORMAT_KEY =
        "blogs.filter.format";

    /**
     * Line 1 of books catalog item.
     */
    public static final String BOOKS_CATALOG_ITEM_TEXT_1_KEY =
        "books.citem.text.1";

    /**
     * Line 2 of books catalog item.
     */
    public static final String BOOKS_CATALOG_ITEM_TEXT_2_KEY =
        "books.citem.text.2";

    /**
     * Format in books view, e.g. "Showing 5 Books".
     */
    public static final String BOOKS_VIEW_FILTER_FORMAT_KEY =
        "books.filter.format";

    /**
     * The font used to display collections help.
     */
    public static final String COLLECTIONS_HELP_FONT_KEY =
            "collections.hiw.font";
    
    /**
     * Line 2 of collection catalog item.
     */
    public static final String COLLECTION_CATALOG_ITEM_TEXT_2_KEY =
        "collections.citem.text.2";
    
    /**
     * The default location for dictionaries.
     */
    public static final String DEFAULT_DICTIONARY_PATH_KEY =
        "collections.action.set.default.dictionary.path";

    /**
     * Line 1 of current issues catalog item.
     */
    public static final String CURRENTISSUES_CATALOG_ITEM_TEXT_1_KEY =
        "currentissues.citem.text.1";

    /**
     * Line 2 of current issues catalog item.
     */
    public static final String CURRENTISSUES_CATALOG_ITEM_TEXT_2_KEY =
        "currentissues.citem.text.2";

    /**
     * Format in current issues view, e.g. "Showing 1 Current Issue".
     */
    public static final String CURRENTISSUES_VIEW_FILTER_FORMAT_KEY =
        "currentissues.filter.format";

    /**
     * Line 1 of PDOC catalog item.
     */
    public static final String PDOCS_CATALOG_ITEM_TEXT_1_KEY =
        "pdocs.citem.text.1";

    /**
     * Line 2 of PDOC catalog item.
     */
    public static final String PDOCS_CATALOG_ITEM_TEXT_2_KEY =
        "pdocs.citem.text.2";

    /**
     * Format in PDOCs view, e.g. "Showing 1 Personal Doc".
     */
    public static final String PDOCS_VIEW_FILTER_FORMAT_KEY =
        "pdocs.filter.format";

    /**
     * Line 1 of unassigned items catalog item.
     */
    public static final String UNASSIGNEDITEMS_CATALOG_ITEM_TEXT_1_KEY =
        "unassigneditems.citem.text.1";

    /**
     * Line 2 of unassigned items catalog item.
     */
    public static final String UNASSIGNEDITEMS_CATALOG_ITEM_TEXT_2_KEY =
        "unassigneditems.citem.text.2";
    
    /**
     * Default time zone ID.
     */
    public static final String DEFAULT_TIME_ZONE_ID_KEY = 
        "backissues.default.timezone";
    
    //======= Group Catalog Items =========================================
    /**
     * Value of the file path of the group catalog item.
     */
    public static final String GROUP_CATALOG_ITEM_FILE_PATH =
        "group.catalog.item.file.path";

    /**
     * Value of the generation number of the group catalog item.
     */
    public static final String GROUP_CATALOG_ITEM_GENERATION_NUMBER =
        "group.catalog.item.generation.number";

    /**
     * Value of the version number of the group catalog item.
     */
    public static final String GROUP_CATALOG_ITEM_VERSION_NUMBER =
        "group.catalog.item.version.number";

    
    // Key for the archived items device unregistered overlay's title
    public static final String ARCHIVED_ITEMS_DEVICE_UNREGISTERED_TITLE =
        "archiveditems.device.unregistered.title";
    
    // Key for the archived items device unregistered overlay's message
    public static final String ARCHIVED_ITEMS_DEVICE_INVALID_MESSAGE =
        "archiveditems.device.unregistered.message";
    
    // Key for "close" - the negative button on the archived items overlay
    public static final String ARCHIVED_ITEMS_CLOSE_BUTTON_PROMPT =
        "archiveditems.device.unregistered.close";
    
    // Key for "register" - the positive button on the archived items overlay
    public static final String ARCHIVED_ITEMS_REGISTER_BUTTON_PROMPT =
        "archiveditems.device.unregistered.register";
    
    //------- STATIC CONSTANTS --------------------------------------------
    static final Object[][] contents =
    {
        { APPS_CATALOG_ITEM_TEXT_1_KEY, "Applications" },
        { APPS_CATALOG_ITEM_TEXT_2_KEY, "" },

        // Message for the filtered list header label
        {
            APPS_VIEW_FILTER_FORMAT_KEY,
            "0#Showing {0,number,integer} Applications" +
            "|1#Showing {0,number,integer} Application" +
            "|2#Showing {0,number,integer} Applications"
        },

        { ARCHIVEDITEMS_CATALOG_ITEM_TEXT_1_KEY, "Archived Items" },
        { ARCHIVEDITEMS_CATALOG_ITEM_TEXT_2_KEY, "" },

        { DICTIONARIES_CATALOG_ITEM_TEXT_1_KEY, "Dictionaries" },
        { DICTIONARIES_CATALOG_ITEM_TEXT_2_KEY, "" },

        { COLLECTIONS_CATALOG_ITEM_TEXT_1_KEY, "Collections" },
        { COLLECTIONS_CATALOG_ITEM_TEXT_2_KEY, "" },

        { PERIODICALS_CATALOG_ITEM_TEXT_1_KEY, "Periodicals: Back Issues" },
        { PERIODICALS_CATALOG_ITEM_TEXT_2_KEY, "" },

        // Message for the filtered list header label
        {
            PERIODICALS_VIEW_FILTER_FORMAT_KEY,
            "0#Showing {0,number,integer} Back Issues" +
            "|1#Showing {0,number,integer} Back Issue" +
            "|2#Showing {0,number,integer} Back Issues"
        },
        {
            PERIODICALS_DATE_STRING_NONE_KEY,
            "(none)"
        },
        {
            PERIODICALS_DATE_LONG_KEY,
            "{0,date,medium} - {1,date,medium}"
        },
        {
            PERIODICALS_DATE_MEDIUM_KEY,
            "{0,date,medium} - {1,date,medium}"
        },
        {
            PERIODICALS_DATE_SHORT_KEY,
            "{0,date,medium} - {1,date,medium}"
        },
        {
            PERIODICALS_DATE_LONG_MESSAGE_FORMAT_KEY,
            new MessageFormat("{0,date,d/M/yy} - {1,date,d/M/yy}")
        },
        {
            PERIODICALS_DATE_MEDIUM_MESSAGE_FORMAT_KEY,
            new MessageFormat("{0,date,d/M} - {1,date,d/M/yy}")
        },
        {
            PERIODICALS_DATE_MONTH_DAY_YEAR_TEMPLATE_KEY,
            ""
        },

        { BLOGS_CATALOG_ITEM_TEXT_1_KEY, "Blogs" },
        { BLOGS_CATALOG_ITEM_TEXT_2_KEY, "" },

        // Message for the filtered list header label
        {
            BLOGS_VIEW_FILTER_FORMAT_KEY,
            "0#Showing {0,number,integer} Blogs" +
            "|1#Showing {0,number,integer} Blog" +
            "|2#Showing {0,number,integer} Blogs"
        },

        { BOOKS_CATALOG_ITEM_TEXT_1_KEY, "Books" },
        { BOOKS_CATALOG_ITEM_TEXT_2_KEY, "" },

        // Message for the filtered list header label
        {
            BOOKS_VIEW_FILTER_FORMAT_KEY,
            "0#Showing {0,number,integer} Books" +
            "|1#Showing {0,number,integer} Book" +
            "|2#Showing {0,number,integer} Books"
        },
        {
        	COLLECTIONS_HELP_FONT_KEY,
            FontProvider.getInstance().getFontWithFlags(791, true, true)
        },
        { COLLECTION_CATALOG_ITEM_TEXT_2_KEY, "" },
        {
            DEFAULT_DICTIONARY_PATH_KEY,
            "/opt/amazon/dict"
        },
        { CURRENTISSUES_CATALOG_ITEM_TEXT_1_KEY, "Periodicals: Current Issues" },
        { CURRENTISSUES_CATALOG_ITEM_TEXT_2_KEY, "" },

        // Message for the filtered list header label
        {
            CURRENTISSUES_VIEW_FILTER_FORMAT_KEY,
            "0#Showing {0,number,integer} Current Issues" +
            "|1#Showing {0,number,integer} Current Issue" +
            "|2#Showing {0,number,integer} Current Issues"
        },

        { PDOCS_CATALOG_ITEM_TEXT_1_KEY, "Personal Docs" },
        { PDOCS_CATALOG_ITEM_TEXT_2_KEY, "" },

        // Message for the filtered list header label
        {
            PDOCS_VIEW_FILTER_FORMAT_KEY,
            "0#Showing {0,number,integer} Personal Docs" +
            "|1#Showing {0,number,integer} Personal Doc" +
            "|2#Showing {0,number,integer} Personal Docs"
        },

        { UNASSIGNEDITEMS_CATALOG_ITEM_TEXT_1_KEY, "Unassigned Items" },
        { UNASSIGNEDITEMS_CATALOG_ITEM_TEXT_2_KEY, "" },
        { DEFAULT_TIME_ZONE_ID_KEY, "UTC" },
                
        // group catalog items
        { GROUP_CATALOG_ITEM_FILE_PATH, "" },
        { GROUP_CATALOG_ITEM_GENERATION_NUMBER, new Integer(0)},
        { GROUP_CATALOG_ITEM_VERSION_NUMBER, new Integer(0)},       
    
        // archived items unavailable overlay
        { ARCHIVED_ITEMS_DEVICE_UNREGISTERED_TITLE, "No Archived Items" },
        { 
            ARCHIVED_ITEMS_DEVICE_INVALID_MESSAGE, 
            "You must register your Kindle to view and download your Archived Items."
        },
        { ARCHIVED_ITEMS_CLOSE_BUTTON_PROMPT, "cancel" },
        { ARCHIVED_ITEMS_REGISTER_BUTTON_PROMPT, "register" },
    };

    /**
     * Gets the contents.
     * 
     * @return contents
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // Several key groups share one layout. The filter formats use ChoiceFormat patterns whose
        // limits 0, 1 and 2 give the plural, singular and plural text. The periodical date entries
        // hold MessageFormat patterns that take two dates, a start and an end, in day/month order;
        // for example, 5 March 2010 to 9 March 2010 in the long form gives "5/3/10 - 9/3/10". The
        // medium form drops the year from the first date, giving "5/3 - 9/3/10". The two
        // message-format entries are ready MessageFormat objects built when the class loads, so
        // they must be read with getObject. MessageFormat is not synchronized, so threads that
        // format with the same shared instance at the same time can interfere with each other.
        // Empty strings hold the place of second lines and a template, and the entries still exist
        // so lookups of those keys succeed rather than throw. The group and device generation and
        // version numbers start at 0. The time zone ID is the string "UTC", and the dictionary
        // path is a fixed absolute file path on the device.
        return contents;
    }
}// end class
