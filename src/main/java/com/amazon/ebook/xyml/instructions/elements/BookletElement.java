package com.amazon.ebook.xyml.instructions.elements;

import com.amazon.ebook.booklet.StoreBooklet;

/**
 * A page element whose action needs the store booklet; it is given the booklet before it runs.
 */
public interface BookletElement
{
    /**
     * The booklet this element's action works against; set before it runs.
     */
    void setBooklet(StoreBooklet booklet);
}
