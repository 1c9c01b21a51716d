package com.amazon.ebook.booklet.reader.sdk.ui.element;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.reader.commons.interfaces.ui.IElement;
import com.amazon.kindle.reader.commons.interfaces.ui.IScreenInfo;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

/**
 * Parent of all ScreenInfo objects. Extending classes provide the Viewport and Element[] objects.
 *
 */
public abstract class ScreenInfo implements IScreenInfo<Viewport,Element>
{
    private static final Log LOG = Log.getLogger("ScreenInfo");
    /**
     * Returned by the index searches when nothing matches.
     */
    protected static final int NO_INDEX = -1;

    /**
     * The search methods read through getElements, not this field directly.
     */
    protected Element[] elements;

    /**
     * Gets the viewport for this screen.
     *
     * @return the viewport
     */
    abstract public Viewport getViewport();

    public Viewport oD() { return getViewport(); }

    /**
     * Gets the elements for this ScreenInfo.
     *
     * @return all Elements for this ScreenInfo
     */
    abstract public Element[] getElements();

    /**
     * Get the previous elements for this ScreenInfo. Empty by default.
     *
     * @return an array of Element implementations
     */
    public Element[] getPreviousElements()
    {
        // A new empty array on each call.
        return new Element[]{};
    }

    /**
     * Gets the next elements for this ScreenInfo. Empty by default.
     *
     * @return an array of Element implementations
     */
    public Element[] getNextElements()
    {
        return new Element[]{};
    }

    /**
     * Returns getElements() by default.
     */
    public Element[] getAllElements()
    {
        return getElements();
    }

    /**
     * Returns the first element within the interval supplied, or null if there is none.
     *
     * @param start the starting Position bounder for all Elements
     * @param end the end Position delimiter for all Elements
     *
     * @return the found Element, or null
     */
    public Element getElementAt(Position start, Position end)
    {
        int firstIndex = findFirstIndex( start, end );
        if( firstIndex == -1 ) 
        {
          return null;
        }
        return getElements()[ firstIndex ];
    }

    /**
     * Returns the index of the first element in this screen such that the element's startPosition is greater than or
     * equal to "start", and the element's endPosition lies between "start" and "end". If no valid index is found,
     * then -1 is returned.
     *
     * After finding an index satisfying the above requirement, the method will attempt to return the index of the
     * element with the smallest endPosition that is greater than start.
     *
     * @param start Position of where we start to search
     * @param end Position of where we stop searching
     * @return index of the first overlapped element or -1 if there is none
     */
    public int findFirstIndex( IPosition start, IPosition end )
    {
        // The binary search assumes getElements returns elements in ascending position order. A
        // null or empty array gives -1.
        Element[] localElements = getElements();

        if( localElements == null || localElements.length == 0 )
        {
            return -1;
        }
        int low = 0;
        int high = localElements.length;
        int index = -1;
        int mid;

        while( low < high )
        {
            // Cannot overflow, since high is at most the array length.
            mid = (low + high) / 2;
            // A hit lies wholly inside the range: it starts at or after start, ends at or before
            // end, and does not end before start.
            if( localElements[mid].getStartPosition().compareTo( start ) >= 0 && localElements[mid].getEndPosition().compareTo( end ) <= 0
                    && localElements[mid].getEndPosition().compareTo( start ) >= 0 )
            { 
                // step back over preceding elements that also lie within the range
                while( mid > 0 )
                {
                    Element elem = localElements[ mid - 1 ];
                    if( elem.getStartPosition().compareTo( start ) >= 0 && elem.getEndPosition().compareTo( end ) <= 0 && elem.getEndPosition().compareTo( start ) >= 0 )
                    { 
                        mid--;
                    }
                    else
                    {
                        break;
                    }
                }
                index = mid;
                break;
            }
            else if( localElements[mid].getStartPosition().compareTo( start ) <= 0 )
            {
                // The pivot starts at or before start, so a hit can only lie to the right.
                low = mid + 1;
            }
            else if( localElements[mid].getEndPosition().compareTo( end ) >= 0 )
            { 
                // The pivot starts after start and ends at or past end, so the search continues to
                // the left.
                high = mid;
            }
            else
            {   
                // Neither direction applies, so the search stops with index still -1.
                LOG.error("Invalid pivot element reached for given range." );
                LOG.error("low " + low + " high " + high + " pivot " + mid);
                LOG.error("start " + start + " end " + end);
                LOG.error("elements " + localElements[mid].getEndPosition() + " " + localElements[mid].getStartPosition() );
                break;
            }
        } 
        // move back while the previous element still ends at or after start
        while( index > 0 )
        {
            // Moves back while the previous element still ends at or after start, so an element
            // that begins before start but reaches into the range is returned. With start 100,
            // [90,105] followed by [101,110] yields the [90,105] element.
            if( localElements[ index ].getEndPosition().compareTo( start ) <= 0 || localElements[ index - 1 ].getEndPosition().compareTo( start ) < 0 )
            {
                break;
            }
            index--;
        }
        return index;
    }

    /**
     * Returns true if the given element is overlapped by the start and end position.
     *
     * @param start Position to compare with
     * @param end Position to compare with
     * @param elem element to check overlapping with
     * @return true if overlapped, false otherwise
     */
    protected boolean overlaps( IPosition start, IPosition end, IElement elem )
    {
        // Inclusive at both ends: an element [5,10] overlaps the range [10,20].
        return( elem.getIntervalStart().compareTo( end ) <= 0  && elem.getIntervalEnd().compareTo( start ) >= 0 );
    }

    /**
     * Returns the last element overlapping the range from start to end, or null if there is none.
     *
     * @param start
     *                Position of where we start to search
     * @param end
     *                Position of where we stop searching
     * @return the last overlapped element or null if there is none
     */    
    public Element getElementBefore( Position start, Position end )
    {
        int lastIndex = findLastIndex( start, end );
        if( lastIndex == -1 ) 
        {
          return null;
        }
        return getElements()[ lastIndex ];
    }

    /**
     * Returns the index of the last element in this screen overlapping the range from start to end. If no valid
     * index is found, then -1 is returned.
     *
     * @param start Position of where we start to search
     * @param end Position of where we stop searching
     * @return index of the last overlapped element or -1 if there is none
     */
    public int findLastIndex( IPosition start, IPosition end )
    {
        Element[] localElements = getElements();
        if( localElements == null || localElements.length == 0 )
        {
          return -1;
        }
        // If the last element starts at or before end, its index is returned with no overlap
        // check.
        Element lastElem = localElements[ localElements.length - 1 ];
        if( lastElem.getStartPosition().compareTo( end ) <= 0 ) 
        {
          return localElements.length - 1;
        }
        // Finds the first element starting from end onward. That element or the one before it is
        // tried as the last overlap.
        int index = findFirstIndex(end, lastElem.getStartPosition());

        // index > 0 excludes both -1 and index 0 from this shortcut.
        if( index > 0 && overlaps( start, end, localElements[ index ] ) )
        {
            return index;
        }
        else if( index > 0 && overlaps( start, end, localElements[ index - 1 ] ) )
        {
            return index - 1;
        }
        else
        {
            // Fallback: walks forward from the first overlap and returns the element before the
            // first one starting past end.
            int i = findFirstIndex( start, end );
            if( i == -1 )
            {
                return -1;
            }
            while( i < localElements.length )
            {
                if( localElements[ i ].getStartPosition().compareTo( end ) <= 0 )
                {
                    i++;
                }
                else
                {
                    break;
                }
            }
            return i - 1;
        }
    }

    /**
     * Without zoom every element is drawn at scale 1.0.
     */
    public float getScale( Element element )
    {
        return 1.0f;
    }

    public boolean isZoomed()
    {
        return false;
    }

    /** The page shown: its viewport (book, start and end positions). */
    public Viewport getPage() { return getViewport(); }

    public boolean isScrollable()
    {
        return false;
    }

    /**
     * These IScreenInfo methods delegate to the Element-typed methods.
     */
    public IElement[] getAllScreenElements()
    {
        return getAllElements();
    }

    public IElement[] getScreenElements()
    {
        return getElements();
    }

    public IViewPort getScreenViewport()
    {
        return getViewport();
    }

    /** Whether the screen shows the end of the book. */
    public boolean isAtEnd()
    {
        Viewport viewport = getViewport();
        if (viewport == null || viewport.getBook() == null || viewport.getEndPosition() == null) {
            return false;
        }
        Position bookEnd = viewport.getBook().getEndPosition();
        return bookEnd != null && viewport.getEndPosition().compareTo(bookEnd) >= 0;
    }

    public IElement[] getIElements()
    {
        return getElements();
    }

    public IViewPort getIViewPort()
    {
        return getViewport();
    }

    /** The range of positions on screen: the viewport's. */
    public Viewport getRange()
    {
        return getViewport();
    }

    public Viewport getPageRange()
    {
        return getViewport();
    }

    public Viewport getVisibleRange()
    {
        return getViewport();
    }

    public int findFirstElementIndex(Position start, Position end)
    {
        return findFirstIndex(start, end);
    }

    /** The last element spanning start..end, or null. */
    public Element findLastElement(IPosition start, IPosition end)
    {
        int lastIndex = findLastIndex(start, end);
        return lastIndex < 0 ? null : getElements()[lastIndex];
    }

    /** The page shown: its viewport. */
    public Viewport getPageInfo()
    {
        return getViewport();
    }

    /** The index in getElements() of the element spanning start..end, or -1. */
    public int indexOf(Position start, Position end)
    {
        return findFirstIndex(start, end);
    }

    /** The first element spanning start..end, or null (same as getElementAt). */
    /**
     * The column element of this screen that contains the element's first rectangle; null when
     * the element is null or no column holds it.
     */
    public Element getContainer(Element element)
    {
        Element[] elements = getElements();
        if (element == null || elements == null || element.getRectangleCount() == 0) {
            return null;
        }
        java.awt.Rectangle r = element.getRectangle(0);
        for (int i = 0; i < elements.length; i++) {
            Element e = elements[i];
            if (e != null && ElementType.COLUMN.equals(e.getType()) && e.getRectangleCount() > 0
                    && e.getRectangle(0).contains(r)) {
                return e;
            }
        }
        return null;
    }

    public Element findFirstElement(IPosition start, IPosition end)
    {
        int firstIndex = findFirstIndex(start, end);
        return firstIndex < 0 ? null : getElements()[firstIndex];
    }

    /** The element on the first screen line of start..end (SelectionUtils takes its first rectangle). */
    public Element getFirstLine(IPosition start, IPosition end) { return findFirstElement(start, end); }

    /** The element on the last screen line of start..end. */
    public Element getLastLine(IPosition start, IPosition end) { return findLastElement(start, end); }

    public Element findStartElement(IPosition start, IPosition end)
    {
        return findFirstElement(start, end);
    }

    public Element findEndElement(IPosition start, IPosition end)
    {
        return findLastElement(start, end);
    }

    public Element getFirstElement(IPosition start, IPosition end)
    {
        return findFirstElement(start, end);
    }

    public Element getLastElement(IPosition start, IPosition end)
    {
        return findLastElement(start, end);
    }

    /** The index of the first element spanning start..end, or -1. */
    public int getElementIndex(IPosition start, IPosition end)
    {
        return findFirstIndex(start, end);
    }

    /** The words on screen (all elements by default; formats with word elements narrow this). */
    public Element[] getWords()
    {
        Element[] elements = getElements();
        return elements == null ? new Element[0] : elements;
    }

    /** Elements drawn by page decorators (none by default). */
    public Element[] getDecoratorElements()
    {
        return new Element[0];
    }

    /** Whether the page leaves a margin at the bottom (for the footer). */
    public boolean hasBottomMargin()
    {
        return false;
    }

    /** Whether two facing pages are shown (dual-page spread). */
    public boolean isFacingPages()
    {
        return false;
    }

    /** The page shown (its viewport). */
    public Viewport getCurrentPage()
    {
        return getViewport();
    }
}
