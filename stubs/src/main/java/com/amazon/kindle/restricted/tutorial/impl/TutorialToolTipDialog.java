// Stand-in for the device's tutorial host API (tutorial.impl): a tooltip whose notch points at a spot on screen.
package com.amazon.kindle.restricted.tutorial.impl;

import javax.swing.JLabel;
import javax.swing.JPanel;
import java.awt.BorderLayout;
import java.awt.Dimension;

/**
 * A tutorial tooltip: one line of text in a panel with a notch on its top or bottom edge. The
 * notch points at (xNotchPosition, yNotchPosition); {@link #calculatePositioning()} places the
 * panel under the spot (notch "top") or above it (notch "bottom"), centred on it horizontally.
 */
public class TutorialToolTipDialog extends JPanel {
    private static final long serialVersionUID = 1L;

    /** Notch on the top edge: the tooltip hangs below the spot it points at. */
    public static final String NOTCH_TOP = "top";
    /** Notch on the bottom edge: the tooltip sits above the spot it points at. */
    public static final String NOTCH_BOTTOM = "bottom";

    protected int xNotchPosition;
    protected int yNotchPosition;
    protected final String notchOrientation;
    protected final String toolTipText;

    public TutorialToolTipDialog(String notchOrientation, String toolTipText) {
        super(new BorderLayout());
        this.notchOrientation = notchOrientation == null ? NOTCH_TOP : notchOrientation;
        this.toolTipText = toolTipText;
        add(new JLabel(toolTipText == null ? "" : toolTipText), BorderLayout.CENTER);
    }

    public String getNotchOrientation() { return notchOrientation; }

    public String getToolTipText() { return toolTipText; }

    /** Places the tooltip so its notch is at the notch position. */
    protected void calculatePositioning() {
        Dimension size = getPreferredSize();
        int x = xNotchPosition - size.width / 2;
        int y = NOTCH_BOTTOM.equals(notchOrientation) ? yNotchPosition - size.height : yNotchPosition;
        setBounds(Math.max(x, 0), Math.max(y, 0), size.width, size.height);
    }
}
