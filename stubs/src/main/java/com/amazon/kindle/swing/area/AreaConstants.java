// Stand-in for the library app's detail view area attributes: font, insets and line count of an area.
package com.amazon.kindle.swing.area;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;

/**
 * The attributes of an area of a detail view, kept in an attribute set.
 */
public class AreaConstants {

    public static final String FONT = "area.font";
    public static final String INSETS = "area.insets";
    public static final String MAX_LINES = "area.maxLines";

    private AreaConstants() {
    }

    public static void setFont(MutableAttributeSet set, Font font) {
        set.addAttribute(FONT, font);
    }

    public static Font getFont(AttributeSet set) {
        return (Font) set.getAttribute(FONT);
    }

    public static void setInsets(MutableAttributeSet set, Insets insets) {
        set.addAttribute(INSETS, insets);
    }

    public static Insets getInsets(AttributeSet set) {
        return (Insets) set.getAttribute(INSETS);
    }

    public static void setMaxLines(MutableAttributeSet set, Integer lines) {
        set.addAttribute(MAX_LINES, lines);
    }

    public static Integer getMaxLines(AttributeSet set) {
        return (Integer) set.getAttribute(MAX_LINES);
    }
}
