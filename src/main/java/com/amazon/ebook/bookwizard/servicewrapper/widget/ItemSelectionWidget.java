package com.amazon.ebook.bookwizard.servicewrapper.widget;

import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;

import org.json.simple.JSONObject;

/**
 * An item selection widget allows a user to select a pre-defined
 * list of items, like genres.
 */
public class ItemSelectionWidget extends Widget
{
    /** Logger */
    private static final Log LOG = Log.getLogger( "ItemSelectionWidget" );

    /** Type identifier of this widget */
    public static final String DS = "itemSelection";

    /** The style for arranging these items */
    private final Style style;

    /** The title for the items */
    private final LString title;

    /** The minimum number of things that the user must select, if any. 0 if none. */
    private int minSelect;

    /** The maximum number of things that the user may select, if any. 0 if none. */
    private int maxSelect;
    
    /**
     * Constructor.
     * 
     * @param id The ID of this widget.  
     * @param dataKey The key that matches to where this field will store its data.  
     * @param style The style in which to arrange the items.
     * @param title The title to display.  
     */
    public ItemSelectionWidget( final String id,
                                final String dataKey,
                                final Style style,
                                final LString title )
    {
        // The type passed up is always DS, so getType() on any instance returns "itemSelection".
        super( id, DS, dataKey );
        
        this.style = style;
        this.title = title;
    }

    /**
     * @return The minimum number of things that the user must select, if any. 0 if none.
     */
    public final int getMinSelect()
    {
        // Only fromJson sets this, because the setters are private. A widget built with the public
        // constructor keeps 0 here, meaning no minimum.
        return minSelect;
    }

    /**
     * Sets the minimum number of items that a user must select, if any.
     * 
     * @param minSelect 0 if none, any other number for a required amount.  
     */
    private final void setMinSelect( final int minSelect )
    {
        // Private, so the limits are fixed once fromJson returns. The value is stored as given,
        // and nothing compares it with maxSelect.
        this.minSelect = minSelect;
     }
    
    /**
     * @return The maximum number of things that the user may select, if any. 0 if none.
     */
    public final int getMaxSelect()
    {
        return maxSelect;
    }
    
    /**
     * Sets the maximum number of things that a user may select, if any. 
     * 
     * @param maxSelect 0 if none, any other number for a the maximum.  
     */
    private final void setMaxSelect( final int maxSelect )
    {
        this.maxSelect = maxSelect;
    }

    /**
     * @return The style in which to arrange the items in this widget.
     */
    public final Style getStyle()
    {
        return style;
    }

    /**
     * @return The title to display.
     */
    public final LString getTitle()
    {
        return title;
    }

    /**
     * Factory method that creates an ItemSelectionWidget from a Json object.
     * 
     * @param jsonItemSelectionWidget The Json object from which to extract the definition.
     * 
     * @return The ItemSelectionWidget extracted from the Json object.
     */
    public static ItemSelectionWidget fromJson( final JSONObject jsonItemSelectionWidget )
    {
        /*
        "id": "widget:desiredGenres",
        "type": "itemSelection",
        "style": "list",
        "dataKey": "desiredGenres",
        "title": {
            "en-us": "Genre"
        },
        "minSelect": 0,
        "maxSelect": 5
        */
        
        // Extract the mandatory fields
        final String id = (String)jsonItemSelectionWidget.get( "id" );
        // Each of these casts throws ClassCastException if the JSON value is present but is not a
        // string.
        final String dataKey = (String)jsonItemSelectionWidget.get( "dataKey" );

        final String jsonStyle =  (String)jsonItemSelectionWidget.get( "style" );

        // id, dataKey and style are required. If any is null or empty, the result is null instead
        // of a widget, so callers must check for null.
        if( ( StringUtil.isNullOrEmpty( id ) ) ||
            ( StringUtil.isNullOrEmpty( dataKey ) ) ||
            ( StringUtil.isNullOrEmpty( jsonStyle ) ) )
        {
            if( Log.isDebugEnabled() )
            {
                LOG.debug( "Mandatory details are missing, unable to create " +
                           "ItemSelectionWidget." );
            }

            return null;
        }
        
        // The raw string is matched against GRID or LIST, ignoring case. Any other value makes a new Style.
        final Style style = "GRID".equalsIgnoreCase( jsonStyle ) ? Style.GRID
                          : "LIST".equalsIgnoreCase( jsonStyle ) ? Style.LIST
                          : new Style( jsonStyle );

        final JSONObject jsonTitle = (JSONObject)jsonItemSelectionWidget.get( "title" );
        // The title is optional, and a missing title leaves it null. A value that is present but
        // not a JSON object throws ClassCastException.
        final LString title = ( jsonTitle != null ) ? new LString( jsonTitle ) : null;

        // Extract the optional fields
        int minSelect = 0;
        
        final Object jsonMinSelect = jsonItemSelectionWidget.get( "minSelect" );

        // A value that is not numeric, such as the string "2", is ignored and leaves the default
        // of 0.
        if ( ( jsonMinSelect != null ) &&
             ( jsonMinSelect instanceof Number ) )
        {
            // intValue drops any fraction, so 2.9 becomes 2.
            minSelect = ((Number)jsonMinSelect).intValue();
        }

        int maxSelect = 0;
        
        final Object jsonMaxSelect = jsonItemSelectionWidget.get( "maxSelect" );

        if ( ( jsonMaxSelect != null ) &&
             ( jsonMaxSelect instanceof Number ) )
        {
            maxSelect = ((Number)jsonMaxSelect).intValue();
        }

        // Create the object.
        final ItemSelectionWidget itemSelectionWidget = new ItemSelectionWidget( id,
                                                                                dataKey,
                                                                                style,
                                                                                title  );

        // Set the extra fields.
        itemSelectionWidget.setMinSelect( minSelect );
        // Both setters run before the widget is returned, so no caller sees it without its limits.
        itemSelectionWidget.setMaxSelect( maxSelect );
        
        return itemSelectionWidget;
    }

    /**
     * An enum that defines the style to use for arranging the items.
     */
    public static class Style extends AbstractEnum
    {
        /**
         * Constructor
         *
         * @param name
         * The name of this instance.
         */
        private Style( final String name )
        {
            // This constructor is private, but the outer widget class can still call it because it
            // sits in the same top-level class.
            super( name );
        }
        
        /** Grid */
        public static final Style GRID    = new Style( "GRID" );
        
        /** Vertical List */
        public static final Style LIST    = new Style( "LIST" );
        
        /**
         * @return
         * An array of values that can be used to construct this class through emulation of and
         * extension of the Enum class.
         */
        public static Style[] allStyles()
        {
            // Each call builds a fresh array, so a caller that changes it does not affect other
            // callers.
            final Style[] allstyles =
            {
                GRID,
                LIST
            };
            
            return allstyles;
        }
    }
}
