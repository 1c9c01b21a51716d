package com.amazon.ebook.framework.gui.selection;

import java.awt.event.KeyEvent;

/** The booklet UI that gets key presses first. */
public interface SelectionManager {

    /** @return true when the key press was used */
    boolean processKeyEvent(KeyEvent e);
}
