// Stand-in for the device toolkit's paged container of cells (the reader's cell container under the toolkit's name).
package com.amazon.agui.swing;

/**
 * A paged container of cells; the toolkit's name for the reader's cell container.
 */
public class CellContainer extends com.amazon.ebook.booklet.reader.impl.ui.CellContainer {

    public CellContainer() {
        super();
    }
}
