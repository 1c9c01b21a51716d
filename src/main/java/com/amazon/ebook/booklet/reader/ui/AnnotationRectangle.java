/*
 * Extends an AWT Rectangle with a grid column and row, so a rectangle carries its cell position
 * along with its geometry. Each constructor hands its geometry arguments to the matching Rectangle
 * constructor, then stores the two grid indices. No setter exists, so the indices stay fixed, and
 * isGridRowEven derives parity from the row.
 */
package com.amazon.ebook.booklet.reader.ui;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Rectangle + grid row/column.
 */

public class AnnotationRectangle extends Rectangle {
    /**
     * Set once by every constructor from its last two arguments.
     */
    private int gridColumn;
    private int gridRow;
    /**
     * Constructor.
     */
    public AnnotationRectangle(final int gridCol, final int gridRow) {
        // The no-argument super leaves a 0x0 rectangle at (0,0).
        super();
        this.gridColumn = gridCol;
        this.gridRow = gridRow;
    }
    /**
     * @see java.awt.Rectangle#Rectangle(java.awt.Rectangle)
     */
    public AnnotationRectangle(final Rectangle r, final int gridCol, final int gridRow) {
        super(r);
        this.gridColumn = gridCol;
        this.gridRow = gridRow;
    }

    /**
     * @see java.awt.Rectangle#Rectangle(java.awt.Point)
     */
    public AnnotationRectangle(final Point p, final int gridCol, final int gridRow) {
        super(p);
        this.gridColumn = gridCol;
        this.gridRow = gridRow;
    }

    /**
     * @see java.awt.Rectangle#Rectangle(java.awt.Dimension)
     */
    public AnnotationRectangle(final Dimension d, final int gridCol, final int gridRow) {
        super(d);
        this.gridColumn = gridCol;
        this.gridRow = gridRow;
    }

    /**
     * @see java.awt.Rectangle#Rectangle(int, int)
     */
    public AnnotationRectangle(final int x, final int y, final int gridCol, final int gridRow) {
        // Rectangle(int, int) takes a width and a height, so these two values set the size and the
        // origin stays at (0,0).
        super(x, y);
        this.gridColumn = gridCol;
        this.gridRow = gridRow;
    }

    /**
     * @see java.awt.Rectangle#Rectangle(java.awt.Point,
     *      java.awt.Dimension)
     */
    public AnnotationRectangle(final Point p, final Dimension d, final int gridCol, final int gridRow) {
        super(p, d);
        this.gridColumn = gridCol;
        this.gridRow = gridRow;
    }

    /**
     * @see java.awt.Rectangle#Rectangle(int, int, int, int)
     */
    public AnnotationRectangle(final int x, final int y, final int width, final int height,
            final int gridCol, final int gridRow) {
        super(x, y, width, height);
        this.gridColumn = gridCol;
        this.gridRow = gridRow;
    }

    /**
     * Get grid row.
     */
    public int getGridRow() {
        return this.gridRow;
    }

    /**
     * Get grid column.
     */
    public int getGridColumn() {
        return this.gridColumn;
    }

    /**
     * @return whether grid row is even
     */
    public boolean isGridRowEven() {
        // Java's % keeps the dividend's sign: row -2 gives 0 (even), row -3 gives -1 (odd), and
        // row 0 counts as even.
        return this.gridRow % 2 == 0;
    }



}
