// Stand-in for the device toolkit's listener told when the cursor of an indexed list model moves.
package com.amazon.agui.swing;

import java.util.EventListener;

/**
 * Told when the cursor of an indexed list model moves.
 */
public interface ListCursorChangeListener extends EventListener {

    void cursorChanged(ListCursorChangeEvent event);
}
