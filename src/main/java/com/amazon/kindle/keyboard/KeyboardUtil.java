package com.amazon.kindle.keyboard;

import javax.swing.JComponent;

/**
 * Keyboard mode helpers; see KeyboardUtils.
 */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    /** Sets the keyboard mode (one of KeyboardUtils.MODE_*) the component asks for. */
    public static void setKeyboardMode(JComponent component, String mode) {
        // Passes straight through to KeyboardUtils.setMode; the mode is not checked here.
        KeyboardUtils.setMode(component, mode);
    }
}
