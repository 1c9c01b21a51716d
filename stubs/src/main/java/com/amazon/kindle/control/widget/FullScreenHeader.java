// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.widget;

public class FullScreenHeader extends javax.swing.JPanel {
}
