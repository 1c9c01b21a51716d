package com.amazon.ebook.booklet.reader.impl;

import java.awt.Graphics2D;

/**
 * Interface meant to facilitate custom drawing of the content panel,
 * by allowing an override set of behaviors that register and draw handlers.
 */
public interface ContentPanelDrawOverride
{
    /**
     * Method that is called in order to allow an override to be prepared and place itself on the content panel
     * @param contentPanel content panel to draw on
     */
    public void preparePanel(ContentPanel contentPanel);

    /**
     * Method to implement drawing of overlay on the content panel Graphics2D
     * @param g Graphics object 
     */
    public void drawOverlay(Graphics2D g);
    
    /**
     * Method to give the driver an opportunity to tear down
     */
    public void tearDown();
}
