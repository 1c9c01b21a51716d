package com.amazon.ebook.xyml.instructions.elements;

import com.amazon.ebook.xyml.model.LinkArea;

import java.util.List;

/**
 * An element of an XYML page that opens as an overlay of choices (the overlay tag): a title, its
 * choices and the link regions it lays out.
 */
public interface OverlayElement extends LinkList {

    String getValue();

    String getTitle();

    int getHeight();

    List getChildren();

    /**
     * The choices as link regions; LinkArea also implements Link, so these can serve as menu
     * links.
     */
    LinkArea[] getAreas();

    /** Link regions of the opened overlay, or null when it lays out none of its own. */
    List getChildren2();

    /** Selects the choice at the given index. */
    void setIndex(int index);
}
