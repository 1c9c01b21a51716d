package com.amazon.ebook.framework.gui.event;

/**
 * Registered with the UI manager to act on shortcut keys.
 */
public interface ShortcutKeyListener
{
    /**
     * Called for each shortcut key the UI manager passes on. Consuming the key event marks it
     * handled.
     */
    void shortcutKeyPerformed(ShortcutKeyEvent event);
}
