package com.amazon.ebook.xyml.instructions;

/**
 * An element with known bounds, which other elements of its div may be placed against.
 */
public interface BoundedElement extends Element {

    /**
     * Other elements of the div are placed against these bounds.
     */
    int getX();

    int getY();

    int getWidth();

    int getHeight();
}
