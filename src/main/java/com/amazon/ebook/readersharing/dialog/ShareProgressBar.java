/*
 * Draws a horizontal progress bar as a black outline with a black fill whose width is in
 * proportion to the current value. The bar is inset by optional margins, and the value is checked
 * against the min and max fixed at construction.
 */
package com.amazon.ebook.readersharing.dialog;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.utils.Validate;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JComponent;

public class ShareProgressBar extends JComponent {

    private final int max;
    private final int min;
    private int value = 0;
    private final Insets insets;

    public ShareProgressBar(int min, int max, Insets insets) {
        Validate.requireFalse(min > max);
        this.max = max;
        this.min = min;
        this.insets = insets;
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        Graphics2D g2d = (Graphics2D) g;

        g2d.setColor(KindleColor.BLACK);

        // A null insets object means the bar fills the whole component. For example, a 120 by 20
        // component with insets of 2 on every side draws at (2, 2) with size 116 by 16.
        int height = insets == null ? getHeight() : getHeight() - (insets.top + insets.bottom);
        int width = insets == null ? getWidth() : getWidth() - (insets.left + insets.right);

        g2d.drawRect(insets == null ? 0 : insets.left, insets == null ? 0 : insets.top, width, height);
        g2d.fillRect(insets == null ? 0 : insets.left, insets == null ? 0 : insets.top, computeFillWidth(width),
                height);
    }

    private int computeFillWidth(int width) {
        int fillWidth = 0;

        if (max > min) {
            // Fill width is width times value over max, rounded; a width of 116 and a value of 37
            // with a max of 100 gives round(42.92) = 43. When max equals min, the fill stays 0.
            fillWidth = (int) Math.round((double) (width * value) / max);
        }

        return fillWidth;
    }

    public void setValue(int value) {
        // Values below min or above max fail validation, and the stored value is left unchanged.
        Validate.requireFalse(value < min);
        Validate.requireFalse(value > max);

        this.value = value;
    }
}
