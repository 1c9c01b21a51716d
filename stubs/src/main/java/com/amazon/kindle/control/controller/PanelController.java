// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.controller;

import com.amazon.kindle.control.DisplayController;

public class PanelController {
    public Object getAccessData() { return null; } // TODO ?ARG AccessibleUtils.addAccessDataEntry(controller.getAccess
    public DisplayController getBodyController() { return null; }
    public Object getComponent() { return null; } // TODO ?ARG AccessibleUtils.addAccessDataEntry(pc.getComponent(), "
    public DisplayController getDisplayController() { return null; }
    public Object getPanel() { return null; } // TODO ?ARG AccessibleUtils.addAccessDataEntry(panelController.getP
    public Object getView() { return null; } // TODO ?ARG AccessibleUtils.addAccessDataEntry(panelController.getV
}
