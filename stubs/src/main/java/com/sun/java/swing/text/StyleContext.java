// Stand-in for the old Swing 1.0 package name of javax.swing.text.StyleContext.
package com.sun.java.swing.text;

/**
 * A pool of styles, under its old package name.
 */
public class StyleContext extends javax.swing.text.StyleContext {

    /**
     * A style of the given pool, made with new StyleContext.NamedStyle(context).
     */
    public static class NamedStyle extends javax.swing.text.StyleContext.NamedStyle {

        public NamedStyle(StyleContext context) {
            context.super();
        }
    }
}
