package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.AbstractWidget2;
import com.amazon.ebook.framework.gui.foundation.Container2;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * <p>Implements an <code>ItemRenderer</code> for <code>Container2</code>s
 * that contain <code>AbstractWidget2</code>s.
 * </p>  
 */
public class ControlItemRenderer extends ItemRenderer {

    /**
     * Called to create a new ControlItemRenderer for a specific window.
     * @param window The KWindow to paint on.
     */
    public ControlItemRenderer(KWindow window) {
       super(window);
    }

    /**
     * @see ItemRenderer#onFocusGained(Graphics, Widget2)
     */
    public void onFocusGained(Graphics g, Widget2 widget) {

        // While hidden, the focus flag is left unchanged as well as not painted.
        if( !window.isVisible() ) {
            return;
        }
        
        // The Graphics argument is not used. Null and widgets that are not AbstractWidget2 are
        // ignored.
        if (widget != null && widget instanceof AbstractWidget2) {
            AbstractWidget2 select = (AbstractWidget2) widget;
            
            // The flag is set before painting so the widget draws itself focused.
            select.setFocused( true );
            
            // Translate the bounds by the parent's screen location
            Rectangle bounds = select.getBounds();
            // Bounds are relative to the parent, so they are shifted to screen position for the
            // dirty rect. Example: (5,10) in a parent at (100,200) gives (105,210).
            Container2 cntr = select.getParent();
            
            if( cntr != null ) {
                Point point = cntr.getLocationOnScreen();
                bounds.translate( point.x, point.y );
            }
            
            select.paint( window.getGraphics() );

            // Only the item's area is marked dirty before the flush.
            window.addDirtyRect( bounds );
            window.flush(false);
        }
    }
    
    /**
     * @see ItemRenderer#onFocusLost(Graphics, Widget2)
     */
    public void onFocusLost(Graphics g, Widget2 widget) {

        if( !window.isVisible() ) {
            return;
        }
        
        // Mirrors onFocusGained, with the flag cleared before painting so the unfocused state is
        // drawn.
        if ( widget != null && widget instanceof AbstractWidget2 ) {
            AbstractWidget2 select = (AbstractWidget2) widget;
            
            select.setFocused( false );
            
            // Translate the bounds by the parent's screen location
            Rectangle bounds = select.getBounds();
            select.paint( window.getGraphics() );
            Container2 cntr = select.getParent();
            
            if( cntr != null ) {
                Point point = cntr.getLocationOnScreen();
                bounds.translate( point.x, point.y );
            }

            window.addDirtyRect( bounds );
            window.flush(false);
        }
    }
}
