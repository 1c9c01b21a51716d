package com.amazon.ebook.bookwizard.servicewrapper.widget;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LString;

import org.json.simple.JSONObject;

/**
 * Structure for the data from an TextWidget.
 */
public class TextWidgetData
{
    /** Logger */
    private static final Log LOG = Log.getLogger( "TextWidgetData" );

    /** Type identifier of this data */
    public static final String DS = "TextWidgetData";

    /** The text to display */
    private final LString label;
    
    /**
     * Constructor.
     * 
     * @param label The text to display
     */
    public TextWidgetData( final LString label )
    {
        // The label is stored as given. fromJson never passes null here.
        this.label = label;
    }

    /**
     * @return The text to display
     */
    public final LString getLabel()
    {
        return label;
    }

    /**
     * Factory method that creates an TextWidgetData object from a Json object.
     * 
     * @param jsonTextWidgetData The Json object from which to extract the
     *                                    TextWidgetData.
     * 
     * @return The TextWidgetData extracted from the Json object.
     */
    public static TextWidgetData fromJson( final JSONObject jsonTextWidgetData )
    {
        /*
        "labelWidget": {
                "label": {
                    "en-us": "You're a smart cookie"
                }
        */

        // Extract the details
        final JSONObject jsonLabel = (JSONObject)jsonTextWidgetData.get( "label" );
        
        // Nothing worth saving without a label, so bail...
        if( jsonLabel == null )
        {
            if( Log.isDebugEnabled() )
            {
                LOG.debug( "Label is missing, unable to create TextWidgetData." );
            }

            // Callers get null rather than an object with a null label, so getLabel() on an object
            // from fromJson is never null.
            return null;
        }

        // Convert to an LString
        final LString label = new LString( jsonLabel );

        // Reached only with a non-null label object. A "label" that is not a JSON object has
        // already thrown ClassCastException at the cast.
        return new TextWidgetData( label );
    }
}
