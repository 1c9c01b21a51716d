/*
 * Draws a square checkbox: a white fill, an outline and, in the checked state, a check-mark
 * string, with every size, inset and font read from the downloads resource bundle. Two shared
 * instances, CHECKED and UNCHECKED, cover both states, and width and height both return the same
 * resource size.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.agui.swing.KindleColor;
import com.sun.java.swing.plaf.UIResource;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.io.Serializable;
import java.util.ResourceBundle;

import javax.swing.Icon;

/**
 * Square checkbox icon, drawn either checked or unchecked.
 */
public class BWCheckBoxIcon implements UIResource, Serializable, Icon {

    /**
     * Read when each instance is created, so both shared instances take the size the bundle held
     * at class initialization.
     */
    private final int size = ((Integer)ResourceBundle
                                       .getBundle("com.amazon.ebook.bookwizard.resources.DownloadsResources")
                                       .getObject("CoverImage.icon.checkbox.size")).intValue();

    public static final BWCheckBoxIcon CHECKED = new BWCheckBoxIcon(true);
    public static final BWCheckBoxIcon UNCHECKED = new BWCheckBoxIcon(false);

    private final boolean checked;

    public BWCheckBoxIcon(boolean checked) {
        this.checked = checked;
    }

    /* (non-Javadoc)
     * @see javax.swing.Icon#getIconHeight()
     */
    @Override
    public int getIconHeight() {
        return size;
    }

    /* (non-Javadoc)
     * @see javax.swing.Icon#getIconWidth()
     */
    @Override
    public int getIconWidth() {
        return size;
    }

    /* (non-Javadoc)
     * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
     */
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Antialiasing is switched off and drawing is fully opaque; these settings remain on the
        // Graphics after painting.
        Graphics2D g2d = (Graphics2D)g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                             RenderingHints.VALUE_ANTIALIAS_OFF);
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
                                                    1.0f));

        final ResourceBundle rb =
                ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.DownloadsResources");

        Color color = g.getColor();
        g.setColor(KindleColor.WHITE);

        int offset = ((Integer)rb.getObject("CoverImage.icon.checkbox.inset")).intValue();
        // Adding the inset to (x, y) gives the box's bottom-right corner, and the box is drawn
        // size pixels up and to the left of it. Example: x=100, y=50, inset 30 and size 20 give
        // the corner (130, 80) and a square from (110, 60) to (130, 80).
        Point boxPos = new Point(x + offset, y + offset);

        g.fillRect(boxPos.x - size, boxPos.y - size, size, size);

        // Render border
        g.setColor(color);
        // The border uses the caller's original colour at the configured stroke width, and the
        // prior stroke is restored afterwards, so the Graphics ends with its original colour and
        // stroke.
        Graphics2D g2 = (Graphics2D)g;
        Stroke stroke = g2.getStroke();
        g2.setStroke(new BasicStroke(((Integer)rb.getObject("CoverImage.icon.checkbox.border.thickness")).intValue()));
        g.drawRect(boxPos.x - size, boxPos.y - size, size, size);
        g2.setStroke(stroke);

        // Render check mark
        if (checked) {
            Font tempFont = g.getFont();
            g.setFont((Font)rb.getObject("CoverImage.icon.checkbox.checkMark.font"));
            int insetX = ((Integer)rb.getObject("CoverImage.icon.checkbox.checkMark.inset.x")).intValue();
            int insetY = ((Integer)rb.getObject("CoverImage.icon.checkbox.checkMark.inset.y")).intValue();

            // The mark starts insetX to the right of the left edge, with its baseline insetY above
            // the bottom edge; the caller's font is restored afterwards.
            g.drawString(rb.getString("CoverImage.icon.checkbox.checkMark.text"),
                    boxPos.x - size + insetX, boxPos.y - insetY);
            g.setFont(tempFont);
        }
    }
}
