package com.amazon.ebook.framework.gui.foundation;

import java.awt.event.KeyEvent;

/**
 * The keyboard key's open/close bookkeeping as the platform keyboard asks for it (over
 * KeyboardManager).
 */
public final class KeyInputHandler
{
    /**
     * Static helpers only, never instantiated.
     */
    private KeyInputHandler()
    {
    }

    /** The keyboard key's own events are handled here. */
    public static boolean handlesEvent(KeyEvent e)
    {
        // KeyboardManager alone decides which key is the keyboard key.
        return KeyboardManager.isKeyboardKey(e);
    }

    /** The release that completes a pending close is taken (consumed) here. */
    public static boolean consumesEvent(KeyEvent e)
    {
        return KeyboardManager.consumeClosePending(e);
    }

    /** A close key pressed with the keyboard modifier: the keyboard key acted as a modifier. */
    public static void onModifiedCloseKey()
    {
        KeyboardManager.clearModifier();
    }

    /** A close key was pressed: its release closes the keyboard. */
    public static void onCloseKey()
    {
        // Marks a close as pending; consumesEvent then takes the release that completes it.
        KeyboardManager.markClosePending();
    }
}
