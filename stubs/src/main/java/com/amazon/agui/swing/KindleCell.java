// Stand-in for the device toolkit's cell of a cell container (the reader's cell under the toolkit's name).
package com.amazon.agui.swing;

import javax.swing.JComponent;

/**
 * One cell of a cell container; the toolkit's name for the reader's cell.
 */
public class KindleCell extends com.amazon.ebook.booklet.reader.impl.ui.KindleCell {

    public KindleCell(JComponent component) {
        super(component);
    }

    /** A cell whose separator keeps the given left and right insets (top and bottom are not used). */
    public KindleCell(JComponent component, java.awt.Insets insets) {
        super(component);
        if (insets != null) {
            setSeparatorInsets(insets.left, insets.right);
        }
    }
}
