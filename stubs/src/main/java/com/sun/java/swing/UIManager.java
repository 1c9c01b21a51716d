// Stand-in for the old Swing 1.0 package name of javax.swing.UIManager.
package com.sun.java.swing;

/**
 * The look and feel defaults, under their old package name.
 */
public class UIManager extends javax.swing.UIManager {
}
