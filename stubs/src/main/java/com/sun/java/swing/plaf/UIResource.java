// Stand-in for the old Swing 1.0 package name of javax.swing.plaf.UIResource.
package com.sun.java.swing.plaf;

/**
 * Marks values set by the look and feel, under its old package name.
 */
public interface UIResource extends javax.swing.plaf.UIResource {
}
