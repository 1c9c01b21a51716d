package com.amazon.ebook.common;

import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/** Utility for painting footers. */
public class FooterPainter
{
    /**
     * Holds whichever bundle the last call looked up. Both public methods reload it before use, so
     * its value never carries over between calls.
     */
    private static ResourceBundle fResourceBundle;

    /**
     * Draw the footer background image into the passed in graphics. 
     * Tiles footer images horizontally to fill the bounds
     * rectangle.
     *
     * @param g    - Graphics used for drawing.
     * @param rect - Bounds of the component with footer.
     */
    public static void drawFooter(Graphics g, Rectangle rect)
    {
        // Uses the default tile key. Callers that need a different tile image pass their own key
        // to drawFooterTiles.
        drawFooterTiles(g, rect, "footer.tile.asset");
    }

    /**
     * Paints one footer strip along the bottom edge of rect, tiling the image found under
     * resourceKey. The image size, not the footer height, sets the horizontal step between tiles.
     */
    public static void drawFooterTiles(Graphics g, Rectangle rect, String 
            resourceKey) 
    {

        // Any missing bundle or key fails here with a MissingResourceException, before anything is
        // drawn.
        fResourceBundle = ResourceBundle.getBundle("com.amazon.ebook.common.resources.FooterUIResources");
        int footerHeight = getHeight();

        /* Set the bounds for the footer, based on the passed in rectangle 
        bounds. Specify the upper left corner just above the visible bottom.
         */        
        Rectangle footerBounds = new Rectangle(rect);
        // Anchors the strip to the bottom of rect. For example, y 0, height 800 and footer height
        // 40 give a strip starting at y 760.
        footerBounds.y = footerBounds.y + footerBounds.height - footerHeight;
        footerBounds.height = footerHeight;

        String footerAsset = fResourceBundle.getString(resourceKey);
        UIImageFactory imageLoader = UIImageFactory.getInstance();
        Dimension footerDimensions = imageLoader.getImageSize(footerAsset);

        // Paint the footer in pieces starting at upper left
        int fromX = footerBounds.x;
        // Every tile shares this top edge, so a tile taller than the footer height draws below
        // rect.
        int y     = footerBounds.y;
        
        // Paint until we're past the edge of the footer
        while (fromX < footerBounds.x + footerBounds.width) {

            // The last tile may run past the right edge. For example, width 250 with 100-pixel
            // tiles draws at x 0, 100 and 200, covering up to 300. A width of zero or less draws
            // nothing.
            imageLoader.drawImage(footerAsset, g, fromX, y);
            
            fromX += footerDimensions.width;
        }
    }
    
    /** Implements accessor for standard footer height. */
    public static int getHeight() 
    {
        // The footer.height entry must be an Integer object, or the cast below throws
        // ClassCastException.
        fResourceBundle = ResourceBundle.getBundle("com.amazon.ebook.common.resources.FooterUIResources");
        return ((Integer) fResourceBundle.getObject("footer.height"))
                .intValue();
    }
}
