// Stand-in for the old Swing 1.0 package name of javax.swing.text.StyleContext.
package com.sun.java.swing.text;

/**
 * A pool of styles, under its old package name.
 */
public class StyleContext extends javax.swing.text.StyleContext {
}
