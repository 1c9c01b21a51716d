// Stand-in for the device toolkit's pane that turns the pages of an indexed list model.
package com.amazon.agui.swing;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * Holds a view of a page of an indexed list model (its child) and turns its
 * pages by moving the model's cursor. A scroll bar may be added at its side.
 */
public class IndexedModelScrollPane extends JPanel {

    private final boolean wrap;
    private Component child;

    /**
     * @param wrap whether paging past the last page goes back to the first (and before the first to the last)
     */
    public IndexedModelScrollPane(boolean wrap) {
        super(new BorderLayout());
        this.wrap = wrap;
        setOpaque(false);
    }

    /**
     * Set the view of the pages; an IndexedModelScrollable view can be paged.
     */
    public void setChild(Component view) {
        if (child != null) {
            remove(child);
        }
        child = view;
        if (view != null) {
            add(view, BorderLayout.CENTER);
        }
        revalidate();
        repaint();
    }

    public Component getChild() {
        return child;
    }

    /**
     * Whether there is a page after (forward) or before the one shown.
     */
    public boolean isScrollable(boolean forward) {
        if (!(child instanceof IndexedModelScrollable)) {
            return false;
        }
        IndexedModelScrollable view = (IndexedModelScrollable) child;
        int cursor = view.getIndexedModel().getCursor();
        return view.getPageIncrement(cursor, forward ? 1 : -1) > 0;
    }

    /**
     * Show the page before (up) or after the one shown.
     */
    public void page(boolean up) {
        if (!(child instanceof IndexedModelScrollable)) {
            return;
        }
        IndexedModelScrollable view = (IndexedModelScrollable) child;
        IndexedListModel model = view.getIndexedModel();
        int cursor = model.getCursor();
        int step = view.getPageIncrement(cursor, up ? -1 : 1);
        int next = up ? cursor - step : cursor + step;
        if (step == 0 && wrap && model.getSize() > 0) {
            next = up ? Math.max(0, model.getSize() - view.getPageItemCount()) : 0;
        }
        if (next != cursor && next >= 0 && next < Math.max(1, model.getSize())) {
            model.setCursor(next);
            view.updateViews();
        }
    }
}
