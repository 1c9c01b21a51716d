// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.controller;

import javax.swing.JPanel;

public class GridController {
    public JPanel Wh() { return null; }
    public Object getGrid() { return null; } // TODO ?CHAIN .getName()).
    public Object getGridView() { return null; } // TODO ?CHAIN .getName()).append('.');
    public JPanel getPanel() { return null; }
    public JPanel getView() { return null; }
}
