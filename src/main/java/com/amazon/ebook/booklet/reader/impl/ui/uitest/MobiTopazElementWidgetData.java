package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

public class MobiTopazElementWidgetData extends PageElementWidgetData
{

    public MobiTopazElementWidgetData( String name, Element[] page, int sectionIndex, int pageIndex,
                                       boolean ltr, double contentHeight, boolean showAnn,
                                       boolean showSelections, boolean showHighlights, boolean showNavigation )
    {
        super( name, page, sectionIndex, pageIndex, ltr, contentHeight, showAnn, showSelections,
            showHighlights, showNavigation );

        // Build element Text depending on the type
           buildElementText( page, sectionIndex, pageIndex );
    }

    public MobiTopazElementWidgetData( String name, Element[] page, int sectionIndex,
                                       int pageIndex, boolean isNavigationDisabled, boolean isSearchText )
    {
        super( name, page, sectionIndex, pageIndex, isNavigationDisabled, isSearchText );

        // Build element Text depending on the type
           buildElementText( page, sectionIndex, pageIndex );
    }

    /*
     * Builds the element text from the text of all of its rectangles
     */
    private void buildElementText( Element[] pageElements, int index, int sectionIndex )
    {
        if ( pageElements == null )
        {
            return;
        }

        // ignore a faulty index
        if ( index < 0 || index >= pageElements.length )
        {
            return;
        }
        // ignore elements that have no text
        if ( pageElements[ index ].getText() == null )
        {
            return;
        }
        // Only the first part is reported
        if ( sectionIndex > 0 )
        {
            removeElementReference();
            return;
        }
        // A single rectangle leaves the superclass text as it is; with more than one, the
        // rectangle texts are joined in order.
        if ( pageElements[ index ].getRectangleCount() > 1 )
        {
            // Build the printable text for the element
            StringBuffer biteSizedText = new StringBuffer();
            for ( int i = 0; i < pageElements[ index ].getRectangleCount(); i++ )
            {
                biteSizedText.append( pageElements[ index ].getTextAt( i ) );
            }
            super.setElementText( biteSizedText.toString() );
        }

    }
}
