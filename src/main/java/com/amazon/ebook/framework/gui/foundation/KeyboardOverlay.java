package com.amazon.ebook.framework.gui.foundation;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * The on-screen keyboard as the framework's key dispatcher and the password overlay see it: the
 * keyboard manager's popup and its open/close bookkeeping.
 */
public final class KeyboardOverlay
{
    /**
     * Created eagerly and shared. Its only field is the key listener; the open and close
     * bookkeeping lives in KeyboardManager.
     */
    private static final KeyboardOverlay instance = new KeyboardOverlay();

    /** Passes keys to the keyboard popup while it is shown. */
    private final KeyListener keyListener = new KeyAdapter() {
        // Both presses and releases are forwarded, so the manager sees each key's full cycle while
        // the popup is shown.
        public void keyPressed(KeyEvent e)
        {
            KeyboardManager.getInstance().dispatchKeyEvent(e);
        }

        public void keyReleased(KeyEvent e)
        {
            KeyboardManager.getInstance().dispatchKeyEvent(e);
        }
    };

    private KeyboardOverlay()
    {
    }

    public static KeyboardOverlay getInstance()
    {
        return instance;
    }

    /**
     * The release of a key that just closed the keyboard belongs to the keyboard (a pending close);
     * it goes no further.
     */
    public static boolean isReservedKey(KeyEvent e)
    {
        return KeyboardManager.consumeClosePending(e);
    }

    /** The keyboard key does nothing on a device without an on-screen keyboard. */
    public static boolean isBlockedKey(KeyEvent e)
    {
        // Blocks only the keyboard key, and only when the device has no keyboard. Every other key
        // passes this check.
        return KeyboardManager.isKeyboardKey(e) && !KeyboardManager.getInstance().hasKeyboard();
    }

    public static boolean isKeyboardKey(KeyEvent e)
    {
        return KeyboardManager.isKeyboardKey(e);
    }

    /** A release of the keyboard key opens the keyboard. */
    public static boolean isShowKeyboardKey(KeyEvent e)
    {
        return KeyboardManager.isKeyboardKeyPress(e);
    }

    /** Drops any pending open or close. */
    public static void resetState()
    {
        KeyboardManager.clearModifier();
    }

    /** The screen was cleared: a shown keyboard is painted again. */
    public static void onScreenRefresh()
    {
        // A hidden keyboard is never repainted by a screen refresh.
        if (instance.isVisible())
        {
            instance.getKeyboardPopup().requestRepaint();
        }
    }

    public boolean isVisible()
    {
        return KeyboardManager.getInstance().isVisible();
    }

    public KeyListener getKeyListener()
    {
        return keyListener;
    }

    public void showKeyboard(KeyEvent e)
    {
        KeyboardManager.getInstance().requestOpen(e);
    }

    public KeyboardPopup getKeyboardPopup()
    {
        return KeyboardManager.getInstance().getKeyboardPopup();
    }

    /** The hint telling how to open the symbols keyboard. */
    public String getSymbolsHint()
    {
        return KeyboardManager.getInstance().getOpenHint();
    }
}
