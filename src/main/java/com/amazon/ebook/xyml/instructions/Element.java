package com.amazon.ebook.xyml.instructions;

import java.awt.Graphics;
import java.util.List;

/**
 * An element of a parsed XYML page: it has an optional id, paints itself and offers the tap
 * areas (link regions) it holds.
 */
public interface Element {

    String getId();

    void paint(Graphics g);

    /**
     * Returns the link regions of the element, or null when it has none.
     */
    List getLinkAreas();
}
