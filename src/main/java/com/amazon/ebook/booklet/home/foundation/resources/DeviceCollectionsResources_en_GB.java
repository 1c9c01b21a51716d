package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Resources for device collections and related classes.
 */
public class DeviceCollectionsResources_en_GB extends ListResourceBundle
{
	
	/**
	 *  Used to create a FilteredListHeader filter string. 
	 */
	public static final String HEADER_FILTER_FORMAT =
		"device.collections.header.format" ;
	
	/**
     * String to set as the FilteredListHeader header message.
     */
    public static final String DEVICE_COLLECTIONS_HEADER_TEXT_KEY =
        "device.collections.header.text";
    
    /**
     * The device collections label.
     */
    public static final String DEVICE_COLLECTIONS_LABEL_KEY =
        "device.collections.label";
    
    /**
     * Key for the title font.
     */
    public static final String DEVICE_COLLECTION_FONT_KEY =
        "device.collection.font";
    
    /**
     * String to set as the FilteredListHeader widget's second author
     * label string.
     */
    public static final String DEVICE_COLLECTIONS_WIDGET_AUTHOR_LABEL_KEY =
        "device.collections.widget.author.label";
    
    /**
     * The overlay title for the merge action.
     */
    public static final String ADD_COLLECTIONS_TITLE_KEY =
        "device.collections.merge.title";
    
    /**
     * The overlay body for the merge action.
     */
    public static final String ADD_COLLECTIONS_BODY_KEY =
        "device.collections.merge.body.template";
    
    /**
     * The overlay message for the merge action.
     */
    public static final String ADD_COLLECTIONS_MESSAGE_KEY =
        "device.collections.merge.message";
    
    /**
     * The overlay width.
     */
    public static final String OVERLAY_WIDTH_KEY =
        "device.collections.merge.width";
    
    /**
     * The thread name for the get and merge collections action.
     */
    public static final String GET_AND_MERGE_COLLECTIONS_THREAD_NAME_KEY =
        "device.collections.get.and.merge.collections.thread.name";

    /**
     * The key for the catalog item generation.
     */
    public static final String DEVICE_CATALOG_ITEM_GENERATION_KEY =
        "device.catalog.item.generation";
    
    /**
     * The key for the catalog item version.
     */
    public static final String DEVICE_CATALOG_ITEM_VERSION_KEY =
        "device.catalog.item.version";
    
    /**
     * The View sound prompt for the DeviceCollections.
     */
    public static final String DEVICE_COLLECTIONS_VIEW_SOUND_KEY =
        "device.collections.view.sound";
    
    /**
     * Contents.
     */
    static final Object[][] contents =
    {
    	{ HEADER_FILTER_FORMAT,
    		"0#Showing {0,number,integer} Devices" +
    		"|1#Showing {0,number,integer} Device" +
    		"|2#Showing {0,number,integer} Devices"
    	},
        { DEVICE_COLLECTIONS_HEADER_TEXT_KEY, "Add Other Device Collections" },
        { DEVICE_COLLECTIONS_LABEL_KEY, "Add Other Device Collections" },
        { DEVICE_COLLECTION_FONT_KEY,
          FontProvider.getInstance().getFontWithFlags(791, true, false)},
        { DEVICE_COLLECTIONS_WIDGET_AUTHOR_LABEL_KEY, "" },
        {
            ADD_COLLECTIONS_TITLE_KEY,
            "Add Collections"
        },
        {
            ADD_COLLECTIONS_BODY_KEY,
            "You are about to add the collections from \"{0}\" to this " +
            "Kindle.\n" +
            "\n" + 
            "Any items that are currently on both devices will be " +
            "organised automatically into the new collections. Adding the " +
            "collections may take a few minutes if you have a large number " +
            "of items. Do you wish to continue?"
        },
        {
            ADD_COLLECTIONS_MESSAGE_KEY,
            "Importing collections..."
        },
        { OVERLAY_WIDTH_KEY, new Integer(500) },
        {
            GET_AND_MERGE_COLLECTIONS_THREAD_NAME_KEY,
            "Fetching collections from backup"
        },
        {
            DEVICE_CATALOG_ITEM_GENERATION_KEY,
            new Integer(0)
        },
        {
            DEVICE_CATALOG_ITEM_VERSION_KEY,
            new Integer(0)
        },
        {
            DEVICE_COLLECTIONS_VIEW_SOUND_KEY, "Add Collections"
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
        // The merge body is a MessageFormat pattern in which {0} is a device name and the quotes
        // around it are literal, because only a single quote is special in MessageFormat. That
        // also means a single quote or apostrophe added to this text would have to be written
        // twice, or MessageFormat would drop it. The "\n\n" in the body leaves one blank line
        // between the paragraphs. The overlay width is 500 pixels, and the thread name is the
        // plain label given to the fetch thread. The generation and version numbers start at 0.
        return contents;
    }
}
