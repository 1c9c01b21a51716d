// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.view;

import com.amazon.kindle.control.behavior.event.BehaviorEvent;

public class GridView extends javax.swing.JPanel {
    public void handleBehaviorEvent(BehaviorEvent p0) { }
    public void initGUI() { }
}
