// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.control.DCBooklet;
import java.awt.Font;
import javax.swing.Box;

public class ComponentUtils {
    public static Object createTextArea(String p0, Font p1, Object p2, Object p3) { return null; } // TODO ?ARG ComponentUtils.createTextArea(
    public static void highlight(DCBooklet p0, Box p1) { }
}
