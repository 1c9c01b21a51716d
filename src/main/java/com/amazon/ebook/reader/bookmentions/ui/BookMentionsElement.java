/*
 * Wraps a book-mention sidecar entry and the reader elements of the terms that mention it, and
 * exposes them as one reader Element. Book metadata, positions and store offers come from the
 * entry. Geometry and offsets for index i come from term element i, each asked for its own index
 * 0. One action handler is created per element and returned for every index. The named getters in
 * the middle delegate to the short-named overrides, so both paths give the same answers.
 */
package com.amazon.ebook.reader.bookmentions.ui;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.reader.bookmentions.BookMentionsActionHandler;
import com.amazon.ebook.reader.bookmentions.data.BookMentionsSidecarEntry;
import com.amazon.ebook.reader.bookmentions.util.StoreOffersResult;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class BookMentionsElement implements Element
{
    private final BookMentionsSidecarEntry entry;

    private final Element[] termElements;

    private final ElementActionHandler actionHandler;

    /**
     * When false, the last term's view rectangle is narrowed by SHRINK_FACTOR.
     */
    private final boolean lastFullWidth;

    private static final int DEFAULT_PRIORITY = 5;

    private static final float SHRINK_FACTOR = .75f;

    public BookMentionsElement( BookMentionsSidecarEntry sidecarEntry, Element[] termElements )
    {
        this( sidecarEntry, termElements, true );
    }

    /**
     * An empty term array is not rejected here; getFirstTermElement, getLastTermElement and any
     * indexed lookup then throw ArrayIndexOutOfBoundsException.
     */
    public BookMentionsElement( BookMentionsSidecarEntry sidecarEntry, Element[] termElements,
            boolean lastTabWidthFull )
    {
        Validate.a( sidecarEntry, "BookMentionsSidecarEntry can't be null" );
        Validate.a( termElements, "termElements can't be null" );
        // One handler per element, returned by as() for every index.
        actionHandler = new BookMentionsActionHandler();
        this.termElements = termElements;
        entry = sidecarEntry;
        lastFullWidth = lastTabWidthFull;
    }

    /**
     * @return the Asin of the mentioned book
     */
    public String getAsin()
    {
        return entry.getAsin();
    }

    /**
     * @return the title of the mentioned book
     */
    public String getTitle()
    {
        return entry.getTitle();
    }

    /**
     * @return the author of the mentioned book
     */
    public String getAuthor()
    {
        return entry.getAuthors();
    }

    /**
     * @return the description of the mentioned book
     */
    public String getDescription()
    {
        return entry.getDescription();
    }

    /**
     * @return the rating of the mentioned book
     */
    public float getRating()
    {
        return entry.getRatings();
    }

    /**
     * @return the total number of reviews of the mentioned book
     */
    public int getReviewCount()
    {
        return entry.getTotalRatings();
    }

    /**
     * @return the type of the mentioned book
     */
    public String getBookType()
    {
        return entry.getType();
    }

    public StoreOffersResult getStoreOffersResult()
    {
        return entry.getStoreOffers();
    }

    public boolean isLastFullWidth()
    {
        return lastFullWidth;
    }

    /**
     * The API handles the common case of having only one term
     */
    public Element getFirstTermElement()
    {
        return termElements[ 0 ];
    }

    public Element getLastTermElement()
    {
        // With a single term, this and getFirstTermElement return the same element.
        return termElements[termElements.length - 1];
    }

    public Element[] getTermElements()
    {
        return termElements;
    }

    // Element's members, answered by those below.
    public Rectangle getRectangle( int idx ) { return ao( idx ); }
    /**
     * Delegates to ar, so the last term may come back shrunk.
     */
    public Rectangle getViewRect( int idx ) { return ar( idx ); }
    public int getOffset( int idx ) { return aq( idx ); }
    public Position getEndPosition() { return mm(); }
    public Position getStartPosition() { return mp(); }
    public String getVisibleText() { return oM(); }
    public boolean isVisibleAt( int idx ) { return at( idx ); }
    public ElementActionHandler getActionHandler( int idx ) { return as( idx ); }
    public Element[] getMentionElements() { return getTermElements(); }

    @Override
    public Position mp()
    {
        return entry.mp();
    }

    @Override
    public Position mm()
    {
        return entry.mm();
    }

    /**
     * Returns the term's own text, while oM below returns an empty string for the element as a
     * whole.
     */
    public String getTextAt( int idx )
    {
        return termElements[ idx ].oM();
    }

    @Override
    public String oM()
    {
        return "";
    }

    /**
     * Returns whether the tab at the specified index is an odd index. Even elements are icons, and
     * odd are text.
     */
    public boolean at( int idx )
    {
        // Example: idx 3 gives 3 & 1 = 1, so true; idx 0 and 2 give 0. The result depends only on
        // the index, not on termElements.
        return ( idx & 1 ) != 0;
    }

    public ElementActionHandler as( int nodeIdx )
    {
        return actionHandler;
    }

    @Override
    public Rectangle ao( int idx )
    {
        // Each term element is queried at index 0, as if it held a single rectangle.
        return termElements[ idx ].ao( 0 );
    }

    @Override
    public Rectangle ar( int idx )
    {
        // The last term is shrunk unless it should take the full width
        if ( lastFullWidth || idx != termElements.length - 1 )
        {
            return termElements[ idx ].ar( 0 );
        }

        // Example: a 200 by 40 rectangle becomes 150 by 40, since 200 * 0.75 = 150 and the int
        // cast drops any fraction; the height is kept.
        Rectangle r = termElements[ idx ].ar( 0 );
        r.setSize( ( int ) ( r.width * SHRINK_FACTOR ), r.height );
        return r;
    }

    @Override
    public int aq( int idx )
    {
        return termElements[ idx ].aq( 0 );
    }

    public int getRectangleCount()
    {
        return termElements.length;
    }

    public int getStartOffset()
    {
        return 1;
    }

    public int getEndOffset()
    {
        return 3;
    }

    public boolean isClickable()
    {
        return false;
    }

    public boolean isHighlighted()
    {
        return false;
    }

    public int getPriority()
    {
        return DEFAULT_PRIORITY;
    }

    public ElementType getType()
    {
        return ElementType.dCj;
    }

    public Interval getInterval()
    {
        // Spans from the entry's start position to its end position.
        return Interval.create( entry.mp(), entry.mm() );
    }

    public int compareTo( Object o )
    {
        if ( o instanceof BookMentionsElement )
        {
            // Orders mentions by start position; comparing with any other type, including null,
            // throws IllegalArgumentException.
            return entry.mp().compareTo( ( ( BookMentionsElement ) o ).entry.mp() );
        }
        throw new IllegalArgumentException( "Invalid Comparison" );

    }

    public List getWidgetNames()
    {
        // An anonymous ArrayList subclass holding the single name BookMention.
        return new ArrayList( 1 )
        {
            {
                add( "BookMention" );
            }
        };
    }

    public UIWidgetData getWidgetInfo( String widgetName )
    {
        ReaderUIWidgetData widget = new ReaderUIWidgetData( widgetName, entry.getTitle() );

        // Uses ar(0), so with a single term and lastFullWidth false, the reported bounds are the
        // shrunk rectangle.
        widget.setWidgetBounds( ar( 0 ) );
        widget.setWidgetEnabled( true );
        widget.i( true );

        // Null positions are written as empty strings rather than left out.
        widget.a( "Start_Position", mp() != null ? mp().toString() : "" );
        widget.a( "End_Position", mm() != null ? mm().toString() : "" );

        widget.a( "BookMentionAsin", entry.getAsin() );
        widget.a( "BookMentionTitle", entry.getTitle() );

        return widget;
    }

    public boolean shouldEnumerateChildren()
    {
        return false;
    }

    /**
     * mx returns the end position from mm, and my below returns the start position from mp.
     */
    public IPosition mx()
    {
        return mm();
    }

    public IPosition my()
    {
        return mp();
    }

}
