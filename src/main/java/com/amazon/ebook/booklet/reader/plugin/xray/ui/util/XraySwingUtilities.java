package com.amazon.ebook.booklet.reader.plugin.xray.ui.util;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.seekbar.TimelineSeekBar;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Shared Swing builders and painters used by the X-Ray UI.
 */
public class XraySwingUtilities {

    public static final String MENU_ITEM_ICON_STYLE = "menu.item.icon.style";

    /**
     * Styles the button with the following attributes:
     * 1) No border is shown when focused or not. Only pressed or selected show up.
     * 2) Configures the alignment and font
     * 
     * @param button
     * @param resources
     * 
     * @return the button instance.
     */
    public static AbstractButton styleButton(AbstractButton button, final ResourceLoader resources) {
        final Insets insets;

        if (button.getBorder() == null) {
            insets = resources.getInsets("configure.button.insets");
        } else {
            // getBorderInsets may return the border's own Insets object; this code changes it in
            // place.
            insets = button.getBorder().getBorderInsets(button);
            Insets configuredInsets = resources.getInsets("configure.button.insets");
            // Only left and right are raised to the configured minimum; top and bottom keep the
            // border's own values.
            insets.left = Math.max(insets.left, configuredInsets.left);
            insets.right = Math.max(insets.right, configuredInsets.right);
        }

        button.setBorder(new EmptyBorder(insets) {
            public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
                // If the button is pressed or selected show the border.
                if (button.getModel().isPressed() || button.getModel().isSelected()) {
                    final Color previous = g.getColor();
                    g.setColor(KindleColor.black);
                    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                            RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
                    // Draws four bars of the inset thickness (left, top, bottom, right) to frame
                    // the button in black.
                    g.fillRect(x, y, insets.left, height);
                    g.fillRect(x, y, width, insets.top);
                    g.fillRect(x, y + height - insets.bottom, width, insets.bottom);
                    g.fillRect(x + width - insets.right, y, insets.right, height);
                    g.setColor(previous);
                    // The sync pushes the drawing to the screen at once instead of waiting for the
                    // toolkit to flush.
                    Toolkit.getDefaultToolkit().sync();
                }
            }
        });

        button.setHorizontalAlignment(resources.getInt("configure.button.horizontal.alignment"));
        button.setFont(resources.getFont("configure.button.font"));

        return button;
    }

    /**
     * Create a panel that wraps text up to lineWidth and then centers the entire thing on the x axis.
     * @param s
     * @param fnt
     * @param lineWidth
     * @return
     */
    public static JPanel createLabelPanel(String s, Font fnt, int lineWidth, boolean padVertically) {
        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.Y_AXIS));

        if (padVertically) {
            // Glue above and below keeps the lines vertically centered in the panel.
            labelPanel.add(Box.createVerticalGlue());
        }

        // The label is used only to obtain FontMetrics for the font; it is never added to the
        // panel.
        JLabel tmpLabel = new JLabel();
        List lines = StringUtil.breakIntoLines(tmpLabel.getFontMetrics(fnt), s, lineWidth, Integer.MAX_VALUE);
        Iterator iter = lines.iterator();
        StringBuffer fullText = new StringBuffer();
        while (iter.hasNext()) {
            String line = (String) iter.next();
            fullText = fullText.append(line);
            if (iter.hasNext()) {
                fullText = fullText.append("\n");
            }
            JLabel labelToFormat = new JLabel(line);
            labelToFormat.setBorder(BorderFactory.createEmptyBorder());
            labelToFormat.setFont(fnt);
            labelToFormat.setHorizontalAlignment(JLabel.CENTER);
            labelToFormat.setAlignmentX(Component.CENTER_ALIGNMENT);
            labelPanel.add(labelToFormat);
        }

        if (padVertically) {
            labelPanel.add(Box.createVerticalGlue());
        }

        // The whole wrapped text, joined with newlines, becomes the panel's accessible text, and
        // the panel is announced as a button.
        ReaderAccessibilityUtils.setAccessibleInfo(labelPanel, true, "button",
                fullText.toString(), ReaderAccessibilityUtils.DEFAULT_ACCESS_FLAGS);

        return labelPanel;
    }

    /**
     * @param g2d
     * @param s
     * @param fnt
     * @param fm
     * @param x
     * @param y
     * @param stringWidth
     * @param stringHeight
     */
    public static void drawCenteredText(Graphics2D g2d, String s, Font fnt, FontMetrics fm, int x, int y,
            int stringWidth, int stringHeight) {
         g2d.setFont(fnt);

        // don't forget that your drawing area might not always start
        // at a zero-zero
        int xOffset = x;
        int yOffset = y;
        List lines = StringUtil.breakIntoLines(fm, s, stringWidth, Integer.MAX_VALUE);
        Iterator iter = lines.iterator();
        // Move our cursor down a little to try and center the summary.
        int xVal = xOffset + stringWidth / 2;
        // Starts half the text block above the area's center; the Math.max keeps it from starting
        // above y. With area height 100, line height 20 and 3 lines, yVal = y + 50 - 30 = y + 20.
        int yVal = Math.max(yOffset, yOffset + stringHeight / 2 - (fm.getHeight()) * (lines.size()) / 2);
        while (iter.hasNext()) {
            String line = (String) iter.next();
            // Compute the width of the current line in pixels.
            int justLineWidth = fm.stringWidth(line);

            // Try to center, but don't allow the left edge to overhang
            g2d.drawString(line, Math.max(xOffset, xVal - justLineWidth / 2), yVal);
            yVal += fm.getHeight();
        }
    }

    /**
     * 
     * @param timelineSeekBar
     * @param panelBorder
     * @return
     */
    public static JPanel createTimelinePanel(final TimelineSeekBar timelineSeekBar, Border panelBorder)
    {
        StretchyBoxPanel panel = new StretchyBoxPanel(BoxLayout.X_AXIS);
        // Glue on both sides centers the seek bar horizontally in the panel.
        panel.add(Box.createHorizontalGlue());
        panel.add(timelineSeekBar);
        panel.add(Box.createHorizontalGlue());
        panel.setBorder(panelBorder);
        panel.addMouseListener(new GestureDispatcher());
        timelineSeekBar.setName("Timeline_SeekBar");
        // Both the seek bar and its panel are flagged with "accessible" set to false in their
        // access data.
        AccessibleUtils.addAccessDataEntry(timelineSeekBar, "accessible", false);
        panel.setName("Timeline_SeekBar_Panel");
        AccessibleUtils.addAccessDataEntry(panel, "accessible", false);
        
        return panel;
    }
}
