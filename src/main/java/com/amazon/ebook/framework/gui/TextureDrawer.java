package com.amazon.ebook.framework.gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Fills an area by tiling a named image, clipped to the area.
 */
public class TextureDrawer
{
    /**
     * @param area the area to fill
     * @param imageName the image, as UIImageFactory names it
     * @param tile the image's size
     */
    public static void drawTexture(Graphics g, Rectangle area, String imageName, Dimension tile)
    {
        // An empty area or tile draws nothing; a zero tile size would also loop forever.
        if (area.width <= 0 || area.height <= 0 || tile.width <= 0 || tile.height <= 0)
            return;
        // Tiles that overhang the edge are clipped; coordinates start at the area's corner.
        Graphics clipped = g.create(area.x, area.y, area.width, area.height);
        try {
            UIImageFactory images = UIImageFactory.getInstance();
            for (int y = 0; y < area.height; y += tile.height) {
                for (int x = 0; x < area.width; x += tile.width) {
                    images.drawImage(imageName, clipped, x, y);
                }
            }
        } finally {
            clipped.dispose();
        }
    }
}
