package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The user's current selection in the open book (the book navigator keeps it).
 */
public interface Selection {
    /** @return the first selected element, or null when nothing is selected */
    Element getSelectionStart();

    /** @return the last selected element, or null when nothing is selected */
    Element getSelectionEnd();

    /** @return the selected elements, or null when nothing is selected */
    List getSelectedElements();

    /**
     * Another name for getSelectionStart.
     */
    default Element getStartElement() {
        return getSelectionStart();
    }

    /**
     * Another name for getSelectionEnd.
     */
    default Element getEndElement() {
        return getSelectionEnd();
    }

    /** @return the selected images (possibly none), or null when nothing is selected */
    default List getSelectedImages() {
        final List selected = getSelectedElements();
        // Null passes through, so callers can tell "nothing selected" (null) from "no images in
        // the selection" (an empty list).
        if (selected == null) {
            return null;
        }
        final List images = new ArrayList();
        for (Iterator it = selected.iterator(); it.hasNext();) {
            final Object o = it.next();
            // Entries that are not Elements are skipped. The result is a new list the caller may
            // change.
            if (o instanceof Element && ((Element) o).getType() == ElementType.IMAGE) {
                images.add(o);
            }
        }
        return images;
    }
}
