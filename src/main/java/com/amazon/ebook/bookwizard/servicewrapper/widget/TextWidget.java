package com.amazon.ebook.bookwizard.servicewrapper.widget;

import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import org.json.simple.JSONObject;

/**
 * A text widget displays text.
 */
public class TextWidget extends Widget
{
    /** Logger */
    private static final Log LOG = Log.getLogger( "TextWidget" );

    /** Type identifier of this widget */
    public static final String DS = "text";

    /** The style of the text */
    private final Style style;

    /** The alignment of the text when it is displayed */
    private final Alignment alignment;

    /**
     * Constructor.
     * 
     * @param id The ID of this widget.  
     * @param dataKey The key that matches to where this field will store its data.  
     * @param style The style of the text.
     * @param alignment The alignment of the text when it's displayed.
     */
    public TextWidget( final String id,
                       final String dataKey,
                       final Style style,
                       final Alignment alignment )
    {
        // The type passed up is always DS, so getType() returns "text".
        super( id, DS, dataKey );
        
        this.style = style;
        this.alignment = alignment;
    }

    /**
     * @return The style of the text.
     */
    public final Style getStyle()
    {
        return style;
    }

    /**
     * @return The alignment of the text when it's displayed.
     */
    public final Alignment getAlignment()
    {
        return alignment;
    }

    /**
     * Factory method that creates an TextWidget from a Json object.
     * 
     * @param jsonTextWidget The Json object from which to extract the definition.
     * 
     * @return The TextWidget extracted from the Json object.
     */
    public static TextWidget fromJson( final JSONObject jsonTextWidget )
    {
        // Extract the details
       final String id = (String)jsonTextWidget.get( "id" );
       // These casts throw ClassCastException when a value is present but is not a string.
       final String dataKey = (String)jsonTextWidget.get( "dataKey" );

       final String jsonStyle =  (String)jsonTextWidget.get( "style" );
       final String jsonAlignment =  (String)jsonTextWidget.get( "alignment" );

       // All four fields are required, and there are no optional ones. Any null or empty value
       // yields null instead of a widget.
       if( ( StringUtil.isNullOrEmpty( id ) ) ||
           ( StringUtil.isNullOrEmpty( dataKey ) ) ||
           ( StringUtil.isNullOrEmpty( jsonStyle ) ) ||
           ( StringUtil.isNullOrEmpty( jsonAlignment ) ) )
       {
            if( Log.isDebugEnabled() )
            {
                LOG.debug( "Mandatory details are missing, unable to create " +
                           "TextWidget." );
            }

            return null;
        }

        // New Style and Alignment instances are made from the raw strings. They are not matched
        // against the constants declared below.
        final Style style = new Style( jsonStyle );
        final Alignment alignment = new Alignment( jsonAlignment );

        // Create and return the object
        return new TextWidget( id, dataKey, style, alignment );
    }
    
    /**
     * An enum that defines what the text is being used for...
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
            // This constructor is private, but fromJson can reach it because both sit in the same
            // top-level class.
            super( name );
        }


        /** The header style */
        public static final Style HEADER    = new Style( "HEADER" );
        
        /** The sub header style */
        public static final Style SUBHEADER    = new Style( "SUBHEADER" );

        /** The body style */
        public static final Style BODY    = new Style( "BODY" );
        
        /**
        * @return
        * An array of values that can be used to construct this class through emulation of and
        * extension of the Enum class.
        */
        public static Style[] allStyles()
        {
            // Each call builds a new array, so callers may change it without affecting each other.
            final Style[] allStyles =
            {
                HEADER,
                SUBHEADER,
                BODY
            };
            
            return allStyles;
        }
    };

    /**
     * An enum that defines how the text is aligned.
     */
    public static class Alignment extends AbstractEnum
    {
        /**
         * Constructor
         *
         * @param name
         * The name of this instance.
         */
        private Alignment( final String name )
        {
            // This constructor is private but callable from fromJson for the same reason as
            // Style's.
            super( name );
        }

        /** Aligned to the start of the screen. Left for left-to-right languages. */
        public static final Alignment START = new Alignment( "START" );
 
        /** Centered on the screen. */
        public static final Alignment CENTER = new Alignment( "CENTER" );
        
        /** Aligned to the end of the screen. Right for left-to-right languages. */
        public static final Alignment END = new Alignment( "END" );
        
        /**
        * @return
        * An array of values that can be used to construct this class through emulation of and
        * extension of the Enum class.
        */
        public static Alignment[] allAlignments()
        {
            // Each call builds a new array in START, CENTER, END order.
            final Alignment[] allAlignments =
            {
                START,
                CENTER,
                END
            };
            
            return allAlignments;
        }
    };
}
