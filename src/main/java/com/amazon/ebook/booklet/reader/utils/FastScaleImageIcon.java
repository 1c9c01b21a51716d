/*
 * Wraps an image as a Swing icon drawn at one uniform scale, computed once at construction from
 * the image's size and a target size. Painting applies that scale to a copied graphics context
 * instead of building a resized image, and the reported width and height use the same scale.
 */
package com.amazon.ebook.booklet.reader.utils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.ImageIcon;

public class FastScaleImageIcon extends ImageIcon
{

    protected final Image image;

    protected final float scale;

    public FastScaleImageIcon(Image image, Dimension target)
    {
        this.image = image;
        this.scale = ImageUtils
            .getScaleRatio(new Dimension(image.getWidth(null), image.getHeight(null)), target);
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        // Works on a copy so the translate and scale never leak into the caller's graphics; the
        // copy is released at the end.
        Graphics2D g2d = (Graphics2D) g.create();
        // Translate before scaling so that the scaling does not apply to x and y, and the icon is
        // drawn at (x, y).
        g2d.translate(x, y);
        g2d.scale(scale, scale);

        g2d.drawImage(image, 0, 0, image.getWidth(null), image.getHeight(null), null);
        g2d.dispose();
    }

    @Override
    public int getIconHeight()
    {
        // The product is truncated, not rounded: a height of 201 at scale 0.5 reports 100.
        return (int) (image.getHeight(null) * scale);
    }

    @Override
    public int getIconWidth()
    {
        return (int) (image.getWidth(null) * scale);
    }
}
