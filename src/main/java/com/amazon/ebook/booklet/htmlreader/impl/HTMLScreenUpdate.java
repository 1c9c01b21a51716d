package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenUpdate;

public class HTMLScreenUpdate extends ScreenUpdate {

    boolean layoutChanged;
    boolean styleChanged;
    boolean fullUpdate;
    /**
     * The fixed-layout factory's names for the same three flags: a reset is the full rebuild (an
     * empty screen), a page change the layout change, a zoom change the style change.
     */
    boolean reset;
    boolean pageChange;
    boolean zoomChange;

    public HTMLBookController controller;
    public HTMLBook book;

    /**
     * Creates a HTMLScreenUpdate that will indicate that the ScreenInfo needs
     * to be completely rebuilt.
     * 
     * @param book
     */
    public HTMLScreenUpdate(HTMLBookController controller, HTMLBook book) {
        // The two-argument form marks a full rebuild with both change flags false, so the factory
        // then returns an empty screen.
        this(controller, book, false, false, true);
    }

    /**
     * Creates a HTMLScreenUpdate that will indicate that the ScreenInfo needs
     * to be updated.
     * 
     * @param book
     * @param layoutChanged
     * @param styleChanged
     */
    public HTMLScreenUpdate(HTMLBookController controller, HTMLBook book, boolean layoutChanged, boolean styleChanged) {
        // This is never a full update, so the factory reads the page stream. If both flags are
        // false, accepts returns false.
        this(controller, book, layoutChanged, styleChanged, false);
    }

    private HTMLScreenUpdate(HTMLBookController controller, HTMLBook book, boolean layoutChanged, boolean styleChanged, boolean fullUpdate) {
        this.controller = controller;
        this.book = book;
        this.layoutChanged = layoutChanged;
        this.styleChanged = styleChanged;
        this.fullUpdate = fullUpdate;
        this.reset = fullUpdate;
        this.pageChange = layoutChanged;
        this.zoomChange = styleChanged;
    }
}
