// Stand-in for the old Swing 1.0 package name of javax.swing.text.DefaultStyledDocument.
package com.sun.java.swing.text;

/**
 * A styled text document, under its old package name.
 */
public class DefaultStyledDocument extends javax.swing.text.DefaultStyledDocument {

    public DefaultStyledDocument() {
        super();
    }

    public DefaultStyledDocument(javax.swing.text.StyleContext styles) {
        super(styles);
    }
}
