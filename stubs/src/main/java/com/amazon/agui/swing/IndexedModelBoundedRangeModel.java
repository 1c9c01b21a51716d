// Stand-in for the device toolkit's scroll range over an indexed list model.
package com.amazon.agui.swing;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * The range of a scroll bar over an indexed list model: the value is the
 * model's cursor, the extent the items of a page, the maximum the model size.
 */
public class IndexedModelBoundedRangeModel extends DefaultBoundedRangeModel
        implements ListCursorChangeListener, ListDataListener {

    private final IndexedListModel model;

    public IndexedModelBoundedRangeModel(IndexedListModel model, int extent) {
        super(0, 0, 0, 0);
        this.model = model;
        setRangeProperties(model.getCursor(), extent, 0, Math.max(model.getSize(), extent), false);
        model.addCursorChangeListener(this);
        model.addListDataListener(this);
    }

    public IndexedListModel getIndexedModel() {
        return model;
    }

    public void cursorChanged(ListCursorChangeEvent event) {
        update();
    }

    public void intervalAdded(ListDataEvent e) {
        update();
    }

    public void intervalRemoved(ListDataEvent e) {
        update();
    }

    public void contentsChanged(ListDataEvent e) {
        update();
    }

    private void update() {
        int max = Math.max(model.getSize(), getExtent());
        setRangeProperties(Math.min(model.getCursor(), max), getExtent(), 0, max, false);
    }
}
