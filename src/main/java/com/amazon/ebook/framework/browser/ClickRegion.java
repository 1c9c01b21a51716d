package com.amazon.ebook.framework.browser;

import java.awt.Rectangle;

/** 
 * A region of a web page that may be clicked
 */
public class ClickRegion {
    /**
     * Kept private and only handed out as copies, so the region cannot be moved after
     * construction.
     */
    private final Rectangle bounds = new Rectangle();
    private final String label;
    
    /**
     * @param x the x position in pixel coordinates
     * @param y the y position in pixel coordinates
     * @param width the width
     * @param height the height
     * @param label the label
     */
    public ClickRegion(int x, int y, int width, int height, String label)
    {
        bounds.setBounds(x, y, width, height);
        this.label = label;
    }
    
    /**
     * @return the bounds
     */
    public Rectangle getBounds()
    {
        // Rectangle.getBounds returns a new Rectangle. Callers may edit the result without moving
        // this region.
        return bounds.getBounds();
    }
    
    /**
     * @return the label
     */
    public String getLabel()
    {
        return label;
    }
}
