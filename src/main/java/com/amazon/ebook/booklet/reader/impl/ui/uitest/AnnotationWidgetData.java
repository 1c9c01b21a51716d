/*
 * Describes a highlight annotation for UI tests: its label as the widget value, its type name, and
 * the on-screen elements it covers. getCustomData finds the first screen element within the
 * annotation's start and end positions. It then walks forward while elements overlap the
 * annotation's range, listing each one that has a first rectangle.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;

import java.awt.Rectangle;
import java.util.HashMap;

public class AnnotationWidgetData extends ReaderUIWidgetData
{

    private final Annotation    annotation;
    private final ScreenInfo    screenInfo;

    /**
     * Creates widget data for an annotation.
     * 
     * @param dataName
     *            the data name
     */
    public AnnotationWidgetData( String dataName, Annotation annotation, ScreenInfo screenInfo )
    {
        super( dataName );
        this.annotation = annotation;
        this.screenInfo = screenInfo;
        
        if ( annotation != null )
        {
            // The widget reports the annotation's label (its covered text would need the book).
            this.setValue( annotation.getLabel() );
        }
    }

    /**
     * Creates widget data for an annotation with the given bounds.
     * 
     * @param dataName
     *            the data name
     */
    public AnnotationWidgetData( String dataName, Annotation annotation, ScreenInfo screenInfo, Rectangle bounds )
    {
        this( dataName, annotation, screenInfo );
        super.setBounds( bounds );
    }

    public HashMap getCustomData()
    {
        HashMap customMap = new HashMap();
        // Needs a non-null annotation and screenInfo; the constructor accepts a null annotation,
        // but this method dereferences both.
        customMap.put( "Type", WidgetNameConstants.getHighlightTypeName( annotation.getType() ) );

        // A negative index means no element was found; then no List entry is written and Total is
        // 0.
        int elementIndex = screenInfo.findFirstIndex( annotation.getStartPosition(), annotation.getEndPosition() );

        int count = 0;
        if ( elementIndex >= 0 )
        {
            StringBuffer str = new StringBuffer();
            Element[] elements = screenInfo.getElements();
            while ( elementIndex < elements.length )
            {
                Element element = elements[ elementIndex ];
                // The walk stops at the first element that does not overlap, even if later
                // elements would.
                if ( !element.getInterval().overlaps( annotation.getRange() ) )
                {
                    break;
                }
                if (( element.getRectangleCount() != 0 ) && ( element.getRectangle( 0 ) != null ))
                {
                    // For example, if elements 4 and 5 qualify, List is "Element.4,Element.5,"
                    // with a trailing comma, and Total is 2.
                    str.append( "Element" ).append( '.' ).append( elementIndex ).append( ',' );
                    count++;
                }
                elementIndex++;
            }
            customMap.put( "List", str.toString() );
        }
        customMap.put( "Total", new Integer( count ) );

        return customMap;
    }
}
