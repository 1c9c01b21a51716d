package com.amazon.agui.swing;

/**
 * A paged container of cells; the toolkit's name for the reader's cell container.
 */
public class CellContainer extends com.amazon.ebook.booklet.reader.impl.ui.CellContainer {

    public CellContainer() {
        super();
    }
}
