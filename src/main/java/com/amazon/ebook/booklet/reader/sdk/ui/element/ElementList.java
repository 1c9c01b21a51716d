package com.amazon.ebook.booklet.reader.sdk.ui.element;

import com.amazon.kindle.reader.commons.interfaces.ui.IElement;
import com.amazon.kindle.reader.commons.interfaces.ui.IElementList;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;

/**
 * A simple subclass of an ArrayList of elements that can test elements for intersection.
 *
 */
public class ElementList extends ArrayList<Element> implements IElementList<Element>
{
    public ElementList()
    {
        super();
    }

    /**
     * Copies the elements.
     * @param elements IElements
     */
    public ElementList(Collection elements)
    {
        // Copies the references in the collection's iteration order.
        super(elements);
    }

    /**
     * Checks whether the given element intersects with any of the elements in this list
     * @param element to check
     * @return true if any rectangles intersect
     */
    public <V extends IElement> boolean intersectsAny( V element)
    {
        // A null element or an empty list gives false rather than an exception.
        if( element == null || isEmpty() )
        {
            return false;
        }
        // Null entries in this list are passed on, and elementsIntersect treats them as not
        // intersecting.
        for( IElement ielement : this )
        {
            if (elementsIntersect(ielement, element))
            {
                return true;
            }
        }
        return false;
    }

    /** Same as intersectsAny. */
    public boolean overlaps(IElement element) { return intersectsAny(element); }

    private boolean elementsIntersect(IElement elem1, IElement elem2)
    {
      if( elem1 == null ||  elem2 == null)
      {
        return false;
      }
      // Returns true on the first pair of intersecting rectangles. An element with zero rectangles
      // intersects nothing.
      for( int i = 0 ; i < elem1.getRectangleCount() ; i++)
      {
        Rectangle rect1 = elem1.getRectangle( i );
        for( int j = 0 ; j < elem2.getRectangleCount() ; j++)
        {
          if( rect1.intersects( elem2.getRectangle( j ) ) )
          {
            return true;
          }
        }
      }
      return false;
    }
}
