// Stand-in for the device's booklet display-control toolkit: a cursor listener that does nothing of its own.
package com.amazon.kindle.control.listener;

import com.amazon.agui.swing.ListCursorChangeListener;
import com.amazon.agui.swing.ListCursorChangeEvent;

public class DefaultCursorListener implements ListCursorChangeListener {
    public void cursorChanged(ListCursorChangeEvent e) {
    }
}
