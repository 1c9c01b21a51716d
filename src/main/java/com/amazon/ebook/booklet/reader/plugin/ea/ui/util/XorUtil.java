/*
 * Swaps a component's foreground and background and records the state in client properties on the
 * component itself. Two calls therefore restore the original colours and opacity, and isXor reads
 * the same property.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.util;

import java.awt.Color;

import javax.swing.JComponent;

/**
 * Tap feedback: inverts a component's colours, and a second call puts them back.
 */
public class XorUtil {
    private static final String INVERTED_KEY = "XorUtil.inverted";
    private static final String OPAQUE_KEY = "XorUtil.opaque";

    private XorUtil() {
    }

    public static void toggleXor(JComponent component) {
        // A component never toggled has no property set and counts as not inverted.
        boolean inverted = Boolean.TRUE.equals(component.getClientProperty(INVERTED_KEY));
        Color foreground = component.getForeground();
        component.setForeground(component.getBackground());
        component.setBackground(foreground);
        if (!inverted) {
            // The opacity is saved before it is forced on, so the swapped background gets painted
            // even on a transparent component; the second call restores the saved flag.
            component.putClientProperty(OPAQUE_KEY, Boolean.valueOf(component.isOpaque()));
            component.setOpaque(true);
        } else {
            component.setOpaque(Boolean.TRUE.equals(component.getClientProperty(OPAQUE_KEY)));
        }
        component.putClientProperty(INVERTED_KEY, Boolean.valueOf(!inverted));
    }

    /** @return true while the component is shown inverted */
    public static boolean isXor(JComponent component) {
        return Boolean.TRUE.equals(component.getClientProperty(INVERTED_KEY));
    }
}
