// Stand-in for the device toolkit's booklet selection handler: the booklet UI that gets key presses first.
package com.amazon.ebook.framework.gui.selection;

import java.awt.event.KeyEvent;

public interface SelectionManager {

    /** @return true when the key press was used */
    boolean processKeyEvent(KeyEvent e);
}
