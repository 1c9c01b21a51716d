// Stand-in for the device's booklet display-control toolkit: lays out the panel of a view and holds its body controller.
package com.amazon.kindle.control.controller;

import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.config.ViewConfig;

import java.awt.Component;
import java.util.HashMap;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Stacks the config's header views, panels (a grid when the config makes cells) and bottom views.
 */
public class PanelController {
    private final ViewController owner;
    private final JPanel panel = new JPanel();
    private final HashMap accessData = new HashMap();
    private DisplayController body;

    public PanelController(ViewController owner) {
        this.owner = owner;
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.putClientProperty("accessData", accessData);
    }

    /** Builds the panel from the config. */
    public void build(ViewConfig config) {
        panel.removeAll();
        String key = config.getName();
        addAll(config.createHeaderViews(this, key));
        if (owner.getContentSource() != null) {
            GridController grid = new GridController(owner);
            body = grid;
            panel.add(grid.getPanel());
        }
        addAll(config.createPanels(this, key));
        addAll(config.createBottomViews(this, key));
        panel.revalidate();
    }

    private void addAll(List components) {
        for (int i = 0; components != null && i < components.size(); i++) {
            if (components.get(i) instanceof Component) {
                panel.add((Component) components.get(i));
            }
        }
    }

    public JPanel getPanel() { return panel; }

    public JComponent getView() { return panel; }

    public JComponent getComponent() { return panel; }

    /** The accessibility entries of the view. */
    public HashMap getAccessData() { return accessData; }

    /** The controller of the view's body (its grid), or null. */
    public DisplayController getBodyController() { return body; }

    public DisplayController getDisplayController() { return body; }

    public ViewController getViewController() { return owner; }
}
