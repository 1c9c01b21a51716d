/*
 * Creates JButtons that carry two client properties, an underline flag set to TRUE and an integer
 * underline thickness, for whatever component look reads those keys. One factory clears the border
 * and the other installs the border it is given; both return a new button on each call.
 */
package com.amazon.ebook.ttsreader.utils;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.border.Border;

public class TTSUIUtils {
    /**
     * Debug flag for the UI.
     */
    public static final boolean ENABLED = false;

    /**
     * Unboxes thickness, so a null Integer throws NullPointerException before any button is made.
     */
    public static JButton jz(Integer thickness) { return createUnderlinedButton(thickness.intValue()); }

    /**
     * creates a borderless, underlined button
     *
     * @param thickness underline thickness
     * @return JButton
     */
    public static JButton createUnderlinedButton(int thickness) {
        JButton button = new JButton();
        // setBorder(null) leaves the button without a border of its own.
        button.setBorder(null);
        button.putClientProperty("is.underlined.text", Boolean.TRUE);
        button.putClientProperty("underline.thickness", thickness);
        return button;
    }

    public static JButton a(int thickness, Border border) { return createBorderedUnderlinedButton(thickness, border); }

    /**
     * Sets the same two properties as createUnderlinedButton; passing a null border gives the same
     * borderless result.
     */
    public static JButton createBorderedUnderlinedButton(int thickness, Border border) {
        JButton button = new JButton();
        button.setBorder(border);
        button.putClientProperty("is.underlined.text", Boolean.TRUE);
        button.putClientProperty("underline.thickness", thickness);
        return button;
    }

    public static void a(JLabel label, Boolean force, String text) { setLabelText(label, force, text); }

    public static void setLabelText(JLabel label, Boolean force, String text) {
        // No-op.
    }

    public static void a(JButton button, Boolean force, String text) { setButtonLabel(button, force, text); }

    public static void setButtonLabel(JButton button, Boolean force, String text) {
        // No-op.
    }

    public static void a(JButton button, Boolean force, String text, String hint) { setButtonLabelWithHint(button, force, text, hint); }

    public static void setButtonLabelWithHint(JButton button, Boolean force, String text, String hintToDebug) {
        // No-op.
    }
}
