package com.amazon.ebook.booklet.reader.preview;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Manages the preview window panel.
 */
public interface PreviewWindowManager
{
    /**
     * Sets the visibility of the preview window.
     * 
     * @param visible indicates whether the preview window should be visible or not 
     */
    void setVisible(boolean visible);
    
    /**
     * Returns the visibility of the preview window.
     * 
     * @return current visibility of the preview window
     */
    boolean isVisible();
    
    /**
     * Paints any labels or graphics which may be directly on this preview panel
     * 
     * @param g graphics object used to paint the graphics
     */
    void paint(Graphics g);

    /** Draws the preview (the PDF plug-in draws it after each page); see paint. */
    default void draw(Graphics g) { paint(g); }
    
    /**
     * Changes the location of the preview panel to the specified offset
     * 
     * @param x the x position of the panel
     * @param y the y position of the panel
     */
    void setLocation(int x, int y);
    
    /**
     * Returns the rectangle which specifies the bounds of the preview panel
     * 
     * @return the boundaries of the preview panel
     */
    Rectangle getBounds();
    
    /**
     * Changes the size of the preview panel to the specified values
     * 
     * @param size  the size of the preview panel
     */
    void setSize(Dimension size);
    
    /**
     * Initializes the preview window manager
     */
    void init();
    
    /**
     * Cleanup the elements used by the preview window
     */
    void clear();
    
    /**
     * Returns the current visible portion of the preview panel as a rectangle
     * 
     * @return the rectangle representing the visible bounds
     */
    Rectangle getVisibleBounds();
    
    /**
     * Paints the overlay drawn over the book views.
     *  
     * @param g the graphics object used to paint the overlay
     */
    void paintOverlay(Graphics g);
}
