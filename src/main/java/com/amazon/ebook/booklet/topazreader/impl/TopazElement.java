package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Topaz specific implementation of an Element.
 */
public class TopazElement implements Element
{
    /**
     * Start and end positions; equality, hashing and ordering all use this interval alone.
     */
    private Interval positions;

    /**
     * rects and lineNumbers are parallel arrays that addRect grows together, so index i of one
     * always matches index i of the other.
     */
    private Rectangle[] rects;
    private int[] lineNumbers;
    private final int spanX;
    private final int spanY;
    private final Link[] links;
    private int flags=0;
    private ElementType elementType;


    // TopazElement specific
    private final String text;
    private List texts;
    private final boolean forceVisible;

    /**
     * TopazElement constructor.
     * @param start first character
     * @param end last character
     * @param rect rectangle where text is located
     * @param links links in interval
     * @param text string representation of interval
     * @param forceVisible element indicates that it doesn't have text to be rendered, but is still selectable.
     * @param lineNumber the first line number that this element appears on.
     * @param spanX number of columns this element occupies.
     * @param spanY number of lines this element occupies.
     */
    public TopazElement(TopazPosition start, TopazPosition end, Rectangle rect, Link[] links, String text, boolean forceVisible, int lineNumber, int spanX, int spanY)
    {
        // Every element starts with exactly one rectangle and line number.
        rects = new Rectangle[1];
        lineNumbers = new int[1];

        positions = Interval.create(start, end);

        rects[0] = rect;
        this.links = links;
        this.text = text;
        this.forceVisible = forceVisible;
        lineNumbers[0] = lineNumber;
        this.spanX = spanX;
        this.spanY = spanY;
        elementType = ElementType.TEXT;
        // texts holds the raw text as its first entry until setTexts replaces the whole list.
        texts = new ArrayList();
        texts.add(text);

        // update flags: 6 for zoom links, 1 for other links
        if (links != null)
        {
            boolean hasPopup = false;
            boolean hasZoom = false;
            for (int i = 0; i < links.length; i++)
            {
                TopazLink tLink = (TopazLink)links[i];
                if (tLink.isZoom())
                {
                    hasZoom = true;
                    flags |= 6;
                }
                else
                {
                    hasPopup = true;
                    flags |= 1;
                }
            }
            // LINK wins when both kinds are present; ZOOM only when every link is a zoom link.
            // With no links, or an empty array, the type stays TEXT.
            if (hasZoom && !hasPopup)
            {
                elementType = ElementType.ZOOM;
            }
            if (hasPopup)
            {
                elementType = ElementType.LINK;
            }
        }
    }

    /**
     * Short hand constructor that makes element 1 column wide and 3 rows tall.
     * @param start first character
     * @param end last character
     * @param rect rectangle where text is located
     * @param links links in interval
     * @param text string representation of interval
     * @param isEmpty indicates that the element doesn't have text to be rendered, but is still selectable.
     * @param lineNumber the line number that this element appears on.
     */
    public TopazElement(TopazPosition start, TopazPosition end, Rectangle rect, Link[] links, String text, boolean isEmpty, int lineNumber)
    {
        this(start, end, rect, links, text, isEmpty, lineNumber, 1, 3);
    }

    public Rectangle getRect(int index)
    {
        // Returns a copy so callers can't change the stored rectangle.
        return new Rectangle(rects[index]);
    }

    public String getText(int index)
    {
        return (String) texts.get(index);
    }

    public Rectangle getRectCopy(int index)
    {
        return getRect(index);
    }

    public int getRectCount()
    {
        return rects.length;
    }

    @Override
    public Position getStartPosition()
    {
        return positions.getStartPosition();
    }

    public Position getEndPosition()
    {
        return positions.getEndPosition();
    }

    /**
     * Only the end moves; the start stays, which changes equals and hashCode, so don't do this
     * while the element is a key in a hash set or map.
     */
    void setEndPosition(TopazPosition endPos)
    {
        positions = Interval.create(positions.getStartPosition(), endPos);
    }

    public Link[] getLinks()
    {
        return links;
    }

    /**
     * @inheritDoc
     */
    public String getRawText()
    {
        return text;
    }

    /**
     * Replaces the list of texts.
     * @param texts
     */
    public void setTexts(List texts)
    {
        this.texts = texts;
    }

    @Override
    public String toString()
    {
        return "[Topaz Element] Pos: " + positions.getStartPosition() + " Text: " + text;
    }

    /**
     * Adds a rectangle to the list of rects. This is called when
     * the element spreads over several lines
     * @param rect rectangle to be added
     * @param lineNumber number of the line where we encounter the rectangle
     */
    public void addRect(Rectangle rect, int lineNumber)
    {
        // Each call copies both arrays to grow them by one, so n rectangles cost O(n squared)
        // copying.
        Rectangle[] newRects = new Rectangle[rects.length + 1];
        System.arraycopy(rects, 0, newRects, 0, rects.length);
        newRects[rects.length] = rect;

        int[] newLineNumbers = new int[lineNumbers.length + 1];
        System.arraycopy(lineNumbers, 0, newLineNumbers, 0, lineNumbers.length);
        newLineNumbers[lineNumbers.length] = lineNumber;

        // Now set the references to the newly created arrays
        rects = newRects;
        lineNumbers = newLineNumbers;

    }

    /**
     * Retrieves the corresponding line number for the rectangle.
     * @param index Index of the rectangle
     * @return line number
     */
    public int getLineNumberAt(int index)
    {
        return lineNumbers[index];
    }

    public int getSpanX()
    {
        return spanX;
    }

    public int getSpanY()
    {
        return spanY;
    }

    /**
     * Clickable when it has non-empty text, when it is forced visible with non-null text, or when
     * it carries a zoom link; a null text is clickable only through the zoom bit.
     */
    public boolean isClickable()
    {
        // flag 4 is set for zoom links
        return ((getRawText() != null &&
             ((getRawText().length()>0) || (forceVisible==true)))
            ||
              (hasFlag(4)));
    }

    /**
     * @return Interval
     */
    public Interval getInterval()
    {
        return positions;
    }

    // comparable
    public int compareTo(Object o)
    {
        // Throws ClassCastException for objects that are not Interval.HasInterval.
        return getInterval().compareTo(((Interval.HasInterval) o).getInterval());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof TopazElement))
        {
            return false;
        }
        return getInterval().equals(((TopazElement) obj).getInterval());
    }

    @Override
    public int hashCode()
    {
        return getInterval().hashCode();
    }


    /**
     * Returns the shared link action handler if any of the action bits
     * 1, 2 or 4 is set, null otherwise.
     * @param actionID action to handle
     * @return ElementActionHandler for the action, or null
     */
    public ElementActionHandler getActionHandler(int actionID)
    {
        // Any of bits 1, 2 or 4 in actionID gives the shared handler, whatever links the element
        // really has.
        if ((actionID & 7) != 0)
        {

            return TopazBookController.getElementLinkAction();
        }

        return null;
    }

    /**
     * Returns whether this element has the given flag set.
     * @param flag flag to test for, see Element interface to find populated list of flags
     * @return true if element flagged with matching flag
     */
    public boolean hasFlag(int flag)
    {
        return ((flags & flag) != 0);
    }
    /**
     * A Topaz element is never made up of multiple sub-elements.
     */
    public boolean isMultiPart()
    {
        return(false);
    }

    /**
     * Returns a List containing Strings that are the names of UI Widgets.
     *
     * @inheritDoc
     */
    public List getWidgetNames()
    {
        return Collections.EMPTY_LIST;
    }

    /**
     * Returns the widget information for a widget name that you have previously
     * retrieved by calling getWidgetNames.
     *
     * @inheritDoc
     */
    public UIWidgetData getWidgetInfo(String widgetName)
    {
        return null;
    }

    /**
     * Should return true if this element has child elements it would like
     * returned to the ElementVisitor's enumerateElement method.
     *
     * @inheritDoc
     */
    public boolean shouldEnumerateChildren()
    {
        return false;
    }

    /**
     * Should return the number of child elements that this element is
     * built upon.
     *
     * @inheritDoc
     */
    public int getChildCount()
    {
        return 0;
    }

    public ElementType getType() { return getElementType(); }

    public ElementType getElementType()
    {
        return this.elementType;
    }

    //implementation of IPosition interface methods
    public Position getEnd()
    {
        return  getEndPosition();
    }

    public Position getStart()
    {
        return getStartPosition();
    }

    // Element's members under this element's names.
    public int getRectangleCount() { return getRectCount(); }
    public Rectangle getRectangle(int index) { return getRect(index); }
    /** Every rectangle starts at the element's start offset. */
    public int getOffset(int index) { return getStartPosition().getIntegerOffset(); }
    public String getTextAt(int index) { return getText(index); }
    public String getVisibleText() { return getRawText(); }
}
