// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.view;


public class UnderlinedText extends javax.swing.JLabel {
    public void a(UnderlineTextTapListener listener) { }
}
