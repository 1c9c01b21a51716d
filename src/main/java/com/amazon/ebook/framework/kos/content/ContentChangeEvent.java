package com.amazon.ebook.framework.kos.content;

import java.util.EventObject;

/**
 * A catalog item changed; the source is the item.
 */
public class ContentChangeEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    /**
     * EventObject throws IllegalArgumentException on a null source, so an item must be given.
     */
    public ContentChangeEvent(Object item) {
        super(item);
    }
}
