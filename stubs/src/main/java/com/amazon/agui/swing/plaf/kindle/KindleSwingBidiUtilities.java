// Stand-in for the device toolkit's bidirectional text helpers on Swing components.
package com.amazon.agui.swing.plaf.kindle;

import com.amazon.i18n.text.BidiUtil;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

/**
 * Sets the reading direction of components and draws text in a given direction.
 */
public class KindleSwingBidiUtilities {

    private static final String AUTO_LISTENER = "KindleSwingBidiUtilities.auto";

    private KindleSwingBidiUtilities() {
    }

    /**
     * Set the base direction of the component's text (and its orientation).
     */
    public static void setBaseDirection(Component c, BidiUtil.Direction direction) {
        setComponentOrientation(c, direction);
    }

    /**
     * Lay the component out left to right or right to left.
     */
    public static void setComponentOrientation(Component c, BidiUtil.Direction direction) {
        c.setComponentOrientation(direction == BidiUtil.Direction.RTL
                                  ? ComponentOrientation.RIGHT_TO_LEFT
                                  : ComponentOrientation.LEFT_TO_RIGHT);
    }

    /**
     * Let the base direction of the component follow its text, now and when the text changes.
     */
    public static void enableAutoBaseDirection(JComponent c, boolean enable) {
        enableAuto(c, enable);
    }

    /**
     * Let the orientation of the component follow its text, now and when the text changes.
     */
    public static void enableAutoOrientation(JComponent c, boolean enable) {
        enableAuto(c, enable);
    }

    private static void enableAuto(final JComponent c, boolean enable) {
        PropertyChangeListener old = (PropertyChangeListener) c.getClientProperty(AUTO_LISTENER);
        if (old != null) {
            c.removePropertyChangeListener("text", old);
            c.putClientProperty(AUTO_LISTENER, null);
        }
        if (!enable) {
            return;
        }
        PropertyChangeListener l = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                follow(c);
            }
        };
        c.addPropertyChangeListener("text", l);
        c.putClientProperty(AUTO_LISTENER, l);
        follow(c);
    }

    private static void follow(JComponent c) {
        String text = null;
        if (c instanceof JLabel) {
            text = ((JLabel) c).getText();
        } else if (c instanceof AbstractButton) {
            text = ((AbstractButton) c).getText();
        } else if (c instanceof JTextComponent) {
            text = ((JTextComponent) c).getText();
        }
        if (text != null && text.length() > 0) {
            setComponentOrientation(c, BidiUtil.detectDirection(text, BidiUtil.Option.FIRST_STRONG));
        }
    }

    /**
     * Draw the string with its left edge at x, in the given direction.
     */
    public static void drawString(Graphics g, String text, int x, int y, BidiUtil.Direction direction) {
        if (text == null) {
            return;
        }
        g.drawString(direction == BidiUtil.Direction.RTL ? BidiUtil.wrapInDirection(text, direction) : text, x, y);
    }
}
