package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

public class HtmlYJElementWidgetData extends PageElementWidgetData
{

    public HtmlYJElementWidgetData( String name, Element[] page, int sectionIndex, int pageIndex,
                                    boolean ltr, double contentHeight, boolean showAnn,
                                    boolean showSelections, boolean showHighlights, boolean showNavigation )
    {
        super( name, page, sectionIndex, pageIndex, ltr, contentHeight, showAnn, showSelections,
            showHighlights, showNavigation );

        // Take care of concatenated printable elements
        mergeElementText( page, sectionIndex, pageIndex );
    }

    public HtmlYJElementWidgetData( String name, Element[] page, int sectionIndex,
                                    int pageIndex, boolean isNavigationDisabled, boolean isSearchText )
    {
        super( name, page, sectionIndex, pageIndex, isNavigationDisabled, isSearchText );

        // Take care of concatenated printable elements
        mergeElementText( page, sectionIndex, pageIndex );
    }

    // Merges the text of the following elements that share this element's
    // start position into this element
    private void mergeElementText( Element[] pageElements, int index, int sectionIndex )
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
        // If the element before has the same start position then ignore
        if ( index > 0 && pageElements[ index ].getStartPosition().equals( pageElements[ index - 1 ].getStartPosition() ) )
        {
            removeElementReference();
            return;
        }

        // Nothing to merge if this is the last element
        if ( index + 1 >= pageElements.length )
        {
            return;
        }

        // If the next element has the same start position then we merge the element text
        if ( pageElements[ index ].getStartPosition().equals( pageElements[ index + 1 ].getStartPosition() ) )
        {
            StringBuffer elementText = new StringBuffer( pageElements[ index ].getText() );
            // Text is collected while the start position matches; it stops early at an element
            // with the same first offset and text, which is treated as a repeat.
            for ( int i = index + 1; i < pageElements.length
                && pageElements[ index ].getStartPosition().equals( pageElements[ i ].getStartPosition() ); i++ )
            {
                // Stop at an element with the same offset and text
                if ( pageElements[ index ].getOffset( 0 ) == pageElements[ i ].getOffset( 0 )
                     && pageElements[ index ].getText().equals( pageElements[ i ].getText() ) )
                {
                    break;
                }
                elementText.append( pageElements[ i ].getText() );
            }
            super.setElementText( elementText.toString() );
        }
    }
}
