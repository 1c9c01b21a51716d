// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.control.DCBooklet;
import java.awt.Font;
import javax.swing.Box;

public class ComponentUtils {
    /** A text area showing the text in the font (the last two arguments: colors, unused by the stand-in). */
    public static javax.swing.JTextArea createTextArea(String text, Font font, Object p2, Object p3) {
        javax.swing.JTextArea area = new javax.swing.JTextArea(text);
        if (font != null) {
            area.setFont(font);
        }
        return area;
    }
    public static void highlight(DCBooklet p0, Box p1) { }
    /** Tells the user wireless is off; that dialog is the device's own UI, so nothing is shown here. */
    public static void showWirelessOffDialog(String appName) { }
}
