// Stand-in for the old Swing 1.0 package name of javax.swing.text.SimpleAttributeSet.
package com.sun.java.swing.text;

/**
 * A set of text attributes, under its old package name.
 */
public class SimpleAttributeSet extends javax.swing.text.SimpleAttributeSet {
}
