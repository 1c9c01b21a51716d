package com.amazon.ebook.framework.gui.event;

/**
 * Offered the shortcut keys (Alt or Shift combinations) before the UI manager; a handler that
 * takes a key consumes its key event.
 */
public interface ShortcutKeyHandler
{
    /**
     * To take the key, consume the wrapped key event. Leave it unconsumed to let it pass.
     */
    void handleShortcutKey(ShortcutKeyEvent event);
}
