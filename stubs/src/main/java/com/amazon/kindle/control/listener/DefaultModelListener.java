// Stand-in for the device's booklet display-control toolkit: a list data listener that tells the views' behaviors.
package com.amazon.kindle.control.listener;

import com.amazon.kindle.control.behavior.event.DataChangedEvent;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/** A change of the list's data fires the data-changed event to the behaviors of the loaded views. */
public class DefaultModelListener implements ListDataListener {
    public void intervalAdded(ListDataEvent e) {
        DataChangedEvent.bEd().fire();
    }

    public void intervalRemoved(ListDataEvent e) {
        DataChangedEvent.bEd().fire();
    }

    public void contentsChanged(ListDataEvent e) {
        DataChangedEvent.bEd().fire();
    }
}
