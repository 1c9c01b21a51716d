// Stand-in for the device's booklet display-control toolkit: a list's cursor listener that tells the views' behaviors.
package com.amazon.kindle.control.listener;

import com.amazon.agui.swing.ListCursorChangeListener;
import com.amazon.agui.swing.ListCursorChangeEvent;
import com.amazon.kindle.control.behavior.event.CursorChangedEvent;

/** A move of the list's cursor fires the cursor-changed event to the behaviors of the loaded views. */
public class DefaultCursorListener implements ListCursorChangeListener {
    public void cursorChanged(ListCursorChangeEvent e) {
        CursorChangedEvent.bEc().fire();
    }
}
