package com.amazon.ebook.framework.gui.event;

import java.awt.event.KeyListener;

/**
 * Handles the key events of a panel or field: keyTyped, keyPressed and keyReleased.
 */
public interface KeyHandler extends KeyListener {
}
