/*
 * Widget data for a single screen element: it copies the element's visibility and text and, when
 * the rectangle index is below the rectangle count, that rectangle as the bounds.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;

public class ElementWidgetData extends ReaderUIWidgetData
{
    private Element element = null;
    
    public ElementWidgetData( String dataName, Element element, int index )
    {
        super( dataName );
        this.element  = element;
        // A null element leaves visibility, value and bounds unset.
        if( this.element != null )
        {
            super.setVisible( Boolean.valueOf( element.isVisible() ) );
            super.setValue( element.getText() );
            if ( index < element.getRectangleCount() )
            {
                super.setBounds( element.getRectangle( index ) );
            }
        }
    }
}
