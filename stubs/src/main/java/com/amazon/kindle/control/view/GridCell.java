// Stand-in for the device's booklet display-control toolkit: a cell of a view's grid, showing the item at its index.
package com.amazon.kindle.control.view;

import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.control.controller.GridController;

public class GridCell extends ContentCell {
    /** Index of the item this cell shows. */
    protected int index;
    protected final GridController gridController;

    public GridCell(GridController controller, int index) {
        super(controller.getModel(), index, controller.bbF());
        this.gridController = controller;
        this.index = index;
    }

    /** The item of the cell: the one at its index in the model. */
    public Object getItem() {
        return contentModel == null || index < 0 || index >= contentModel.getSize() ? null
                : contentModel.getElementAt(index);
    }

    public Object getCellData() {
        return getItem();
    }
}
