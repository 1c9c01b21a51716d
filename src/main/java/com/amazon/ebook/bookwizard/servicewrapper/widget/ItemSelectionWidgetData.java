package com.amazon.ebook.bookwizard.servicewrapper.widget;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Structure for the data from an itemSelection widget.
 */
public class ItemSelectionWidgetData
{
    /** Logger */
    private static final Log LOG = Log.getLogger( "ItemSelectionWidgetData" );

    /** Type identifier of this data */
    public static final String DS = "ItemSelectionWidgetData";

    /** All selectable items */
    private final List items;
    
    /**
     * Constructor.
     * 
     * @param items All selectable items.
     */
    public ItemSelectionWidgetData( final List items )
    {
        // The list reference is stored as passed. fromJson fills it with Item objects and possibly
        // null entries.
        this.items = items;
    }

    /**
     * @return All selectable items.
     */
    public final List getItems()
    {
        // Returns the stored list itself, so changes made through it are seen by this object.
        return items;
    }

    /**
     * Factory method that creates an ItemSelectionWidgetData object from a Json object.
     * 
     * @param jsonItemSelectionWidgetData The Json object from which to extract the
     *                                    ItemSelectionWidgetData.
     * 
     * @return The ItemSelectionWidgetData extracted from the Json object.
     */
    public static ItemSelectionWidgetData fromJson( final JSONObject jsonItemSelectionWidgetData )
    {
        /*
        "data": {
        "items": [
            {
                "id": "ceaa563a-03fc-491c-86bb-17a9d9374957",
                "name": "Technology"
            },
            {
                "id": "4a2a4cac-b866-4e18-b8aa-97416eb6d3af",
                "name": "Spicy"
            },
            ]
        }
        */

        final JSONArray jsonItems = (JSONArray)jsonItemSelectionWidgetData.get( "items" );

        // An empty array is treated like a missing one, and the result is null rather than data
        // with no items. An "items" value that is not an array throws ClassCastException at the
        // cast.
        if( ( jsonItems == null ) ||
            ( jsonItems.size() == 0 ) )
        {
            if( Log.isDebugEnabled() )
            {
                LOG.debug( "Missing item list, unable to create ItemSelectionWidgetData." );
            }

            return null;
         }

        // Turn the JSON into Java using a list
        final List items = new ArrayList();

        // Items keep their JSON order. A null from Item.fromJson is added too, so the list size
        // always equals the array size.
        for( int k = 0; k < jsonItems.size(); k++ )
        {
            // Each element must be a JSON object; anything else throws ClassCastException.
            items.add( Item.fromJson( (JSONObject)jsonItems.get( k ) ) );
        }
        
       return new ItemSelectionWidgetData( items );
    }
    
    /**
     * JSON structure for a single item.
     */
    public static class Item
    {
        /** The ID of this item. */
        private final String id;
        
        /** The name of this item, usually a user recognizable symbolic handle, like a name, genre, etc. */
        private final String name;
        
        /**
         * Constructor.
         * 
         * @param id The ID of this item.
         * @param name The name of this item, usually a user recognizable symbolic handle,
         *             like a name, genre, etc.  
         */
        public Item( final String id,
                     final String name )
        {
            this.id = id;
            this.name = name;
        }
        
        /**
         * @return The ID of this item.
         */
        public final String getId()
        {
            return id;
        }

        /**
         * @return The name of this item, usually a user recognizable symbolic handle,
         *         like a name, genre, etc.
         */
        public final String getName()
        {
            return name;
        }

        /**
         * Factory method that creates an Item from a Json object.
         * 
         * @param jsonItem The Json object from which to extract the Item.
         * 
         * @return The Item extracted from the Json object.
         */
        public static Item fromJson( final JSONObject jsonItem )
        {
            // Extract the details
            final String id = (String)jsonItem.get( "id" );
            final String name = (String)jsonItem.get( "name" );

            // Both id and name are required. Null or empty in either gives null, which the caller
            // adds to its list as is.
            if( ( StringUtil.isNullOrEmpty( id ) ) ||
                ( StringUtil.isNullOrEmpty( name ) ) )
            {
                if( Log.isDebugEnabled() )
                {
                    LOG.debug( "Mandatory details are missing, unable to create " +
                               "Item for ItemSelectionWidget." );
                }

                return null;
            }

            // Create and return the object
            return new Item( id, name );
       }
    }
}
