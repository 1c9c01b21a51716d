// Stand-in for the device's booklet display-control toolkit: a content cell of a controller's list.
package com.amazon.kindle.control.controller;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.kindle.apps.config.CellConfig;

public class DefaultContentCell extends com.amazon.kindle.apps.content.view.ContentCell {

    public DefaultContentCell() {
    }

    public DefaultContentCell(IndexedListModel model, int index, String type) {
        super(model, index, type);
    }

    public DefaultContentCell(IndexedListModel model, int index, String type, CellConfig config) {
        super(model, index, type, config);
    }

    /** A cell of a grid controller's view, at the index. */
    public DefaultContentCell(GridController controller, int index) {
        super(controller.getModel(), index, controller.bbF());
    }
}
