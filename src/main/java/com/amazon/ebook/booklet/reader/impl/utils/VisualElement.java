package com.amazon.ebook.booklet.reader.impl.utils;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

import java.awt.Rectangle;

/**
 * <code>VisualElement</code> is basically a wrapper of the <code>Element</code> adding
 * a few extra fields for easier processing.
 *
 */
public final class VisualElement
{
    /**
     * Instances are immutable apart from elementIndex, which has no setter here.
     */
    private final Element element;
    private final Rectangle bounds;
    private final int offset;
    private int elementIndex;    

    public VisualElement(Element element, Rectangle bounds, int elementIndex, int offset)
    {
        // A negative index or offset is also rejected, even though the message mentions only null
        // values.
        if ((element == null) || (bounds == null) || (elementIndex < 0) || (offset < 0))
        {
            // The check covers negative index and offset as well as null element and bounds.
            throw new IllegalArgumentException("Element or Bounds can't be null for a visual element");
        }
        this.element = element;
        this.bounds = bounds;
        this.elementIndex = elementIndex;
        this.offset = offset;
    }
    
    /**
     * @return the element
     */
    public Element getElement()
    {
        return element;
    }
    
    /**
     * @return true if offset in element is zero else false
     */
    public boolean isAtElementStart()
    {
        return offset == 0;
    }

    /**
     * @return the bounds
     */
    public Rectangle getBounds()
    {
        return bounds;
    }
    
    /**
     * @return the elementIndex
     */
    public int getElementIndex()
    {
        return elementIndex;
    }

    /**
     * @return the offset
     */
    public int getOffset()
    {
        return offset;
    }
}
