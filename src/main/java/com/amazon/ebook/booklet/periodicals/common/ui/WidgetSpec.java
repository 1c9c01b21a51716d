package com.amazon.ebook.booklet.periodicals.common.ui;

import java.awt.Dimension;

/**
 * Specification used to indicate kind and size of a widget.
 */
public class WidgetSpec {

    /* Widget kind values */
    public static final int KIND_0 = 0;

    public static final int KIND_1 = 1;

    public static final int KIND_2 = 2;

    public static final int KIND_3 = 3;

    public static final int KIND_4 = 4;

    public static final int KIND_5 = 5;

    public static final int KIND_6 = 6;

    /** The kind of widget */
    private int kind;

    /** The size of the widget, gives an indication as to how large it is */
    private Dimension size;

    /**
     * Constructor to create a widget specification with a specific kind and
     * size.
     * 
     * @param kind
     *            The kind of widget.
     * @param size
     *            The size of the widget.
     */
    public WidgetSpec(int kind, Dimension size) {

        // kind is not checked against KIND_0 to KIND_6. The Dimension reference is kept rather
        // than copied, so later changes to that object show through getSize.
        this.kind = kind;
        this.size = size;
    }

    /**
     * Sets the kind of widget.
     * 
     * @param kind
     *            The kind of widget.
     */
    public void setKind(int kind) {

        this.kind = kind;
    }

    /**
     * Returns the kind of widget.
     * 
     * @return Returns the kind of widget.
     */
    public int getKind() {

        return this.kind;
    }

    /**
     * Sets the size.
     * 
     * @param size
     *            The size.
     */
    public void setSize(Dimension size) {

        this.size = size;
    }

    /**
     * Returns the size.
     * 
     * @return Returns the size.
     */
    public Dimension getSize() {

        // Returns the stored Dimension itself; changing it changes this spec.
        return this.size;
    }
}
