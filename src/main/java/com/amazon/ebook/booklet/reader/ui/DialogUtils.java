package com.amazon.ebook.booklet.reader.ui;

import com.amazon.agui.swing.ArrowheadIcon;
import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleIconFactory;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Utilities for creating dialog buttons, borders and icons.
 */
public class DialogUtils {

    /**
     * Every string, font, size, color and border used below comes from this bundle, so a missing
     * key throws MissingResourceException.
     */
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.utils.resources.DialogUtilsResources";

    /**
     * Returns a new menu button with menu label, etc.
     *
     * @param menuAction
     *            action of the button
     * @return the new JButton
     */
    public static JButton createMenuButton(Action menuAction) {
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        JButton menuButton = new JButton(menuAction);
        menuButton.setText(resources.getString("button.menu.label"));
        menuButton.setFont((Font) resources.getObject("button.menu.font"));
        menuButton.setBorder(null);
        // The same size is used for preferred, minimum and maximum, so layouts cannot stretch or
        // shrink the button.
        menuButton.setPreferredSize((Dimension) resources.getObject("button.menu.size"));
        menuButton.setMinimumSize((Dimension) resources.getObject("button.menu.size"));
        menuButton.setMaximumSize((Dimension) resources.getObject("button.menu.size"));
        menuButton.setHorizontalAlignment(SwingConstants.CENTER);
        menuButton.setHorizontalTextPosition(SwingConstants.CENTER);
        menuButton.putClientProperty("highlight.normal.button", Boolean.TRUE);
        return menuButton;
    }

    /**
     * Returns a new back button with back icons, etc.
     *
     * @param backAction
     *            action of the button
     * @return the new JButton
     */
    public static JButton createBackButton(Action backAction) {
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        JButton backButton = new JButton(backAction);
        backButton.setText(null);
        backButton.setBorder(null);
        String backPressed = resources.getString("button.back.icon.pressed");
        // getResource returns null for a missing path, which breaks the ImageIcon, so the bundle
        // paths must resolve on the classpath.
        backButton.setPressedIcon(new ImageIcon(DialogUtils.class.getResource(backPressed)));
        String backPath = resources.getString("button.back.icon.normal");
        backButton.setIcon(new ImageIcon(DialogUtils.class.getResource(backPath)));
        backButton.putClientProperty("highlight.normal.button", Boolean.FALSE);
        AccessibleUtils.addAccessDataEntry(backButton, "aria-label", resources
                .getString("button.back.label.accessibility"));
        return backButton;
    }

    /**
     * Returns a new close button with close icons, etc.
     *
     * @param closeAction
     *            action of the button
     * @return the new JButton
     */
    public static JButton createCloseButton(Action closeAction) {
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        JButton closeButton = new JButton(closeAction);
        closeButton.setIcon(KindleIconFactory.getCloseIcon());
        closeButton.setText(null);
        closeButton.setBorder(null);
        closeButton.setBackground((Color)resources.getObject("button.close.color.background"));
        // Foreground is set from the background key as well, so both colors are the same.
        closeButton.setForeground((Color)resources.getObject("button.close.color.background"));
        closeButton.putClientProperty("highlight.normal.button", Boolean.FALSE);
        return closeButton;
    }

    /**
     * Returns a border for the back title component
     *
     * @return the new Border
     */
    public static Border createBackTitleBorder() {
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        return BorderFactory.createCompoundBorder((Border)resources.getObject("button.back.title.border.outer"),
                (Border)resources.getObject("button.back.title.border.inner"));
    }

    public static JButton j(Action backAction) { return createBackButton(backAction); }

    public static Border createTitleBorder() { return createBackTitleBorder(); }

    /**
     * Icon for an arrow that reverses foreground and background colors when
     * it detects the parent button was highlighted.
     */
    public static class KindleArrowheadIcon extends ArrowheadIcon {

        private static final Color fgColor = KindleColor.black;
        private static final Color bgColor = KindleColor.white;

        private final int width;
        private final int height;

        /**
         * Gap used when drawing the XOR variant of the icon.
         */
        private final int xorGap;

        /**
         * Create a standard icon.
         *
         * @param direction
         *            SwingConstants direction arrow points to
         */
        public KindleArrowheadIcon(int direction) {
            super(direction);

            ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
            // Both constructors read the gap from the bundle; only the default one also reads its
            // size from there.
            xorGap = (Integer)resources.getObject("arrowhead.xor.gap");
            width = (Integer)resources.getObject("arrowhead.width.default");
            height = (Integer)resources.getObject("arrowhead.height.default");
        }

        /**
         * Create an icon of a custom size.
         *
         * @param width
         *            icon width
         * @param height
         *            icon height
         * @param direction
         *            SwingConstants direction arrow points to
         */
        public KindleArrowheadIcon(int width, int height, int direction) {
            super(width, height, direction);

            ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
            xorGap = (Integer)resources.getObject("arrowhead.xor.gap");
            this.width = width;
            this.height = height;
        }

        /*
         * @see javax.swing.Icon#paintIcon(java.awt.Component,
         *      java.awt.Graphics, int, int)
         */
        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            // Saved so the Graphics color is put back after painting, whichever branch runs.
            Color origColor = g.getColor();

            boolean isButtonPressed = false;
            if (c instanceof JButton) {
                ButtonModel bm = ((JButton)c).getModel();
                // Armed, pressed and selected all count as highlighted, so a selected button stays
                // inverted.
                isButtonPressed = (bm.isArmed() || bm.isPressed() || bm.isSelected());
            }

            // draw background rect, inset by the XOR gap when pressed
            g.setColor(isButtonPressed ? fgColor : bgColor);
            if (isButtonPressed) {
                // When pressed, the fill is inset by the gap on every side. With width 20 and gap
                // 2, the fill is 16 wide, starting at x + 2.
                g.fillRect(x + xorGap, y + xorGap, width - 2 * xorGap, height - 2 * xorGap);
            } else {
                g.fillRect(x, y, width, height);
            }
            g.setColor(origColor);

            // draw arrow in XOR mode
            if (isButtonPressed) {
                g.setColor(fgColor);
                // XOR mode is left set after painting; only the color is restored.
                g.setXORMode(bgColor);
            }
            super.paintIcon(c, g, x, y);

            // Restore colors
            g.setColor(origColor);
        }
    }
}
