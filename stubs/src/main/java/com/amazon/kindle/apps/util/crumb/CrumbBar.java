// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.crumb;

import javax.swing.border.Border;

public class CrumbBar extends javax.swing.JPanel {
    /** Told when a segment of the bar is tapped. */
    public interface CrumbListener {
    }
    public static class Segment {
    }
    public void addListener(CrumbListener listener) { }
    public void setEnabled(int segment, int state, boolean enabled) { }
    public void setText(int segment, String text) { }
}
