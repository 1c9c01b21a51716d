// Stand-in for the device's booklet display-control toolkit: the grid panel of a view, one cell per item of its model.
package com.amazon.kindle.control.view;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.control.controller.GridController;
import com.amazon.kindle.control.behavior.event.BehaviorEvent;

import java.awt.GridLayout;

import javax.swing.JPanel;

public class GridView extends JPanel {
    private final GridController controller;

    public GridView(GridController controller) {
        this.controller = controller;
        setOpaque(false);
    }

    /** Builds the cells again from the model. */
    public void initGUI() {
        removeAll();
        IndexedListModel model = controller.getModel();
        int size = model == null ? 0 : model.getSize();
        setLayout(new GridLayout(0, 1));
        for (int i = 0; i < size; i++) {
            ContentCell cell = controller.createCell(i);
            if (cell != null) {
                add(cell);
            }
        }
        revalidate();
        repaint();
    }

    /** Shows the grid again after an event of its view. */
    public void handleBehaviorEvent(BehaviorEvent event) {
        initGUI();
    }
}
