package com.amazon.ebook.xyml.instructions.elements;

import com.amazon.ebook.xyml.model.Link;

/**
 * A page element offering a list of links (shown as a menu).
 */
public interface LinkList
{
    /**
     * The links the menu offers, one entry per choice.
     */
    Link[] getLinks();
}
