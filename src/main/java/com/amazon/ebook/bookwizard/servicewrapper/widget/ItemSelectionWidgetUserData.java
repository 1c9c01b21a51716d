package com.amazon.ebook.bookwizard.servicewrapper.widget;

import com.amazon.ebook.util.log.Log;

import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Structure that gets sent to the server for a single ItemSelectionWidget.
 * Gets serialized into an object holding the "selectedIds" array and
 * the "type" of this data.
 */
public class ItemSelectionWidgetUserData
{
    /** Logger */
    private static final Log LOG = Log.getLogger( "ItemSelectionWidgetUserData" );

    /** Type identifier of this data */
    public static final String DS = "ItemSelectionWidgetUserData";
    
    /** The selected item IDs */
    private final List selectedIds;
    
    /**
     * Constructor.
     * 
     * @param selectedIds The selected item IDs.
     */
    public ItemSelectionWidgetUserData( final List selectedIds )
    {
        // The list is stored as passed, and toJson reads it at call time, so later changes to it
        // show up in the output.
        this.selectedIds = selectedIds;
    }

    /**
     * Converts this class into a JSON object.
     *
     * @return A JSON object that represents the data in this object.
     */
    public JSONObject toJson()
    {
        // Log when the user set this object but didn't select anything.
        if ( ( ( selectedIds == null ) || ( selectedIds.isEmpty() ) ) )
        {
            if( Log.isDebugEnabled() )
            {
                // This only logs; serialization still goes ahead below.
                LOG.debug( "None of the items selected, " +
                           "Not serializing ItemSelectionWidgetUserData." );
            }
        }

        // Finally, serialize to JSON
        final JSONObject jsonItemSelectionWidgetUserData = new JSONObject();
        
        // Serialize the items
        final JSONArray jsonSelectedIds = new JSONArray();
        
        // Ids are copied in list order. An empty list gives "selectedIds": [].
        for( int k = 0; ( selectedIds != null ) && ( k < selectedIds.size() ); k++ )
        {
            jsonSelectedIds.add( selectedIds.get( k ) );
        }

        jsonItemSelectionWidgetUserData.put( "selectedIds", jsonSelectedIds );
        // "type" is always DS, so the server can tell this payload apart from other user data.
        jsonItemSelectionWidgetUserData.put( "type", DS );

        return jsonItemSelectionWidgetUserData;
    }    
}
