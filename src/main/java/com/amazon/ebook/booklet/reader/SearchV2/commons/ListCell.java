package com.amazon.ebook.booklet.reader.SearchV2.commons;

import javax.swing.JComponent;

/**
 * A cell in the view list
 */
public class ListCell {
    /**
     * Both fields are final and set once, so a cell's selection state never changes after
     * construction.
     */
    private final boolean selected;
    private final JComponent component;

    /**
     * @param selected Is this cell selected
     * @param component JComponent to render the result
     */
    public ListCell(boolean selected, JComponent component) {
        this.selected = selected;
        this.component = component;
    }

    public boolean isSelected() {return this.selected;}
    public JComponent getComponent() {return this.component;}
    /** The flag the cell was made with: the renderer passes whether its height is bounded, and then no filler goes below it. */
    public boolean suppressesFiller() {return this.selected;}
}
