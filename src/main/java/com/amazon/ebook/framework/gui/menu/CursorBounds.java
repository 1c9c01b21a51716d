/*
 * Marks focus with a solid bar under an item, black when it gains focus and white when it loses
 * it. The bar is drawn on the window's own graphics, not the passed-in one, then marked dirty and
 * flushed.
 */
package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.AbstractWidget;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A simpler version of OutlineRenderer that just draws a solid rectangle line underline
 */
public class CursorBounds extends ItemRenderer {

    /**
     * Height of the bar in pixels; the constructor always replaces this default.
     */
    protected int thickness = 5;
    /**
     * Gap between the bar's lower edge and the item's bottom edge.
     */
    protected int offset = 0;
    /**
     * Creates a new renderer handling the specified window.
     */
    public CursorBounds( KWindow window,int thickness,int offset ) { 
        super( window );
        this.thickness = thickness;
        this.offset=offset;
    }

    /**
     * @see ItemRenderer#onFocusGained(Graphics, Widget2)
     */
    public void onFocusGained(Graphics g, Widget2 widget) {
        
        if( !window.isVisible() ) {
            return;
        }
        
        drawOutline( window.getGraphics(), widget, Color.black );
    }
    
    /**
     * @see ItemRenderer#onFocusLost(Graphics, Widget2)
     */
    public void onFocusLost(Graphics g, Widget2 widget) {
        
        if( !window.isVisible() ) {
            return;
        }
        
        drawOutline( window.getGraphics(), widget, Color.white );
    }
    
    /**
     * Called to draw an outline.
     */
    public void drawOutline( Graphics g, Widget2 widget, Color c ) {
        
        // Widgets of other types are left undrawn and nothing is flushed.
        if( widget instanceof AbstractWidget ) {
            
        	Rectangle bounds = widget.getBounds(); 

            g.setColor( c );
            // The bar spans the full width and ends offset pixels above the bottom; for example
            // y=10, height=40, offset=2, thickness=5 gives a bar from y=43 to 47.
            Rectangle rect = new Rectangle(bounds.x, bounds.y + bounds.height - this.offset - this.thickness, bounds.width, this.thickness);
            g.fillRect(rect.x, rect.y, rect.width, rect.height);
            
            // Only the bar's strip is marked dirty, so the flush refreshes just that area.
            window.addDirtyRect(rect);
            
            window.flush(false);
        }
    }
}
