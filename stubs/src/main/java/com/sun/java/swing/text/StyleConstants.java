// Stand-in for the old Swing 1.0 package name of javax.swing.text.StyleConstants: delegates to it.
package com.sun.java.swing.text;

import java.awt.Color;

import javax.swing.text.MutableAttributeSet;

/**
 * The style attributes under their old package name.
 */
public final class StyleConstants {

    public static final int ALIGN_LEFT = javax.swing.text.StyleConstants.ALIGN_LEFT;
    public static final int ALIGN_CENTER = javax.swing.text.StyleConstants.ALIGN_CENTER;
    public static final int ALIGN_RIGHT = javax.swing.text.StyleConstants.ALIGN_RIGHT;
    public static final int ALIGN_JUSTIFIED = javax.swing.text.StyleConstants.ALIGN_JUSTIFIED;

    /**
     * Unlike the Swing class, whose instances serve as attribute keys such as Bold, this stub
     * makes no instances and has no keys or getters, only setters passed to
     * javax.swing.text.StyleConstants.
     */
    private StyleConstants() {
    }

    public static void setAlignment(MutableAttributeSet a, int align) {
        javax.swing.text.StyleConstants.setAlignment(a, align);
    }

    public static void setBold(MutableAttributeSet a, boolean b) {
        javax.swing.text.StyleConstants.setBold(a, b);
    }

    public static void setItalic(MutableAttributeSet a, boolean b) {
        javax.swing.text.StyleConstants.setItalic(a, b);
    }

    public static void setUnderline(MutableAttributeSet a, boolean b) {
        javax.swing.text.StyleConstants.setUnderline(a, b);
    }

    public static void setSubscript(MutableAttributeSet a, boolean b) {
        javax.swing.text.StyleConstants.setSubscript(a, b);
    }

    public static void setSuperscript(MutableAttributeSet a, boolean b) {
        javax.swing.text.StyleConstants.setSuperscript(a, b);
    }

    public static void setFontFamily(MutableAttributeSet a, String fam) {
        javax.swing.text.StyleConstants.setFontFamily(a, fam);
    }

    public static void setFontSize(MutableAttributeSet a, int s) {
        javax.swing.text.StyleConstants.setFontSize(a, s);
    }

    public static void setForeground(MutableAttributeSet a, Color fg) {
        javax.swing.text.StyleConstants.setForeground(a, fg);
    }

    public static void setLineSpacing(MutableAttributeSet a, float i) {
        javax.swing.text.StyleConstants.setLineSpacing(a, i);
    }
}
