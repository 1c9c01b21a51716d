package com.amazon.ebook.ttsreader.utils;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.border.Border;

/**
 * Swing helpers. Underlining is requested only through client properties, and the three setters
 * below do nothing.
 */
public class TTSUIUtils {
    /**
     * Debug flag for the UI.
     */
    public static final boolean ENABLED = false;

    /**
     * creates a borderless, underlined button
     *
     * @param thickness underline thickness
     * @return JButton
     */
    public static JButton createUnderlinedButton(int thickness) {
        JButton button = new JButton();
        button.setBorder(null);
        button.putClientProperty("is.underlined.text", Boolean.TRUE);
        button.putClientProperty("underline.thickness", thickness);
        return button;
    }

    /**
     * Same as createUnderlinedButton but keeps the given border instead of none.
     */
    public static JButton createBorderedUnderlinedButton(int thickness, Border border) {
        JButton button = new JButton();
        button.setBorder(border);
        button.putClientProperty("is.underlined.text", Boolean.TRUE);
        button.putClientProperty("underline.thickness", thickness);
        return button;
    }

    public static void setLabelText(JLabel label, Boolean force, String text) {
        // No-op.
    }

    public static void setButtonLabel(JButton button, Boolean force, String text) {
        // No-op.
    }

    public static void setButtonLabelWithHint(JButton button, Boolean force, String text, String hintToDebug) {
        // No-op.
    }
}
