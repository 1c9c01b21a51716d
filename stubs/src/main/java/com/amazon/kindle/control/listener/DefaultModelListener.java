// Stand-in for the device's booklet display-control toolkit: a list data listener that does nothing of its own.
package com.amazon.kindle.control.listener;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class DefaultModelListener implements ListDataListener {
    public void intervalAdded(ListDataEvent e) {
    }

    public void intervalRemoved(ListDataEvent e) {
    }

    public void contentsChanged(ListDataEvent e) {
    }
}
