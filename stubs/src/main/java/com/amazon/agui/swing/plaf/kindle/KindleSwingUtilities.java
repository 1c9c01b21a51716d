// Stand-in for the device toolkit's Swing helpers: grid-bag constraints, buttons, point/pixel sizes.
package com.amazon.agui.swing.plaf.kindle;

import com.amazon.ebook.util.DisplayInfo;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

/**
 * Helpers shared by the screens of the device.
 */
public class KindleSwingUtilities {

    /** The size of the screen the layouts are made for. */
    public static final Dimension DEFAULT_KINDLE_SCREEN_SIZE = DisplayInfo.getScreenSize2(true);

    private static final float PIXELS_PER_POINT = DisplayInfo.getDpi(true) / 72.0F;

    private KindleSwingUtilities() {
    }

    /**
     * @return new grid-bag constraints with the given fields
     */
    public static GridBagConstraints createGridBagConstraints(int gridx, int gridy, int gridwidth,
            int gridheight, double weightx, double weighty, int anchor, int fill, Insets insets,
            int ipadx, int ipady) {
        return new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor,
                                      fill, insets != null ? insets : new Insets(0, 0, 0, 0),
                                      ipadx, ipady);
    }

    /**
     * @return the pixels that the given points take on this screen (at least 1 for a positive size)
     */
    public static int pixelsFromPoints(float points) {
        return KindleResourceBundle.pixVal(points);
    }

    /**
     * @return the points that the given pixels take on this screen
     */
    public static float pointsFromPixels(int pixels) {
        return pixels / PIXELS_PER_POINT;
    }

    /**
     * Run the task on the event dispatch thread: at once when called from it, else later.
     */
    public static void executeOnEDT(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            SwingUtilities.invokeLater(task);
        }
    }

    /**
     * Create a button for the action.
     * @param action the action of the button
     * @param extra an ActionListener also told of a press (such as one that closes the menu),
     *        or a String used as the action command; may be null
     * @param rollover whether the button shows a rollover state
     */
    public static AbstractButton createButton(Action action, Object extra, boolean rollover) {
        return configureButton(setUp(new JButton(action), extra), rollover);
    }

    /**
     * Create a radio button for the action, set up as createButton does.
     */
    public static AbstractButton createRadioButton(Action action, Object extra, boolean rollover) {
        JRadioButton button = new JRadioButton(action);
        return configureButton(setUp(button, extra), rollover);
    }

    private static AbstractButton setUp(AbstractButton button, Object extra) {
        if (extra instanceof ActionListener) {
            button.addActionListener((ActionListener) extra);
        } else if (extra instanceof String) {
            button.setActionCommand((String) extra);
        }
        return button;
    }

    /**
     * Give a button the look of the device: black on white, no focus ring, no fill.
     */
    public static AbstractButton configureButton(AbstractButton button, boolean rollover) {
        button.setRolloverEnabled(rollover);
        button.setFocusPainted(false);
        button.setContentAreaFilled(false);
        button.setOpaque(false);
        button.setForeground(Color.BLACK);
        button.setBackground(Color.WHITE);
        return button;
    }
}
