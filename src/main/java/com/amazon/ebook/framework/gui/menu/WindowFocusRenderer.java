/*
 * Shows focus by placing a highlight surface two pixels larger on each side around the focused
 * widget, and hides it when focus is lost.
 */
package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.Surface;
import com.amazon.ebook.framework.gui.foundation.WidgetFactory;
import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.awt.Graphics;
import java.awt.Rectangle;

public class WindowFocusRenderer extends ItemRenderer {
    
    /**
     * Created lazily on the first focus gain and reused afterwards.
     */
    Surface highlight = null;
    
    /**
     * Creates a new WindowFocusRenderer.
     * @param window The <code>KWindow</code> to display on.
     */
    public WindowFocusRenderer( KWindow window ) {
        super( window );
    }

    /**
     * @see ItemRenderer#onFocusGained(Graphics, Widget2)
     */
    public void onFocusGained(Graphics g, Widget2 widget) {
        
        // Only an existing window that is not visible stops the update; a null window does not.
        if( window != null && !window.isVisible() )
            return;
        
        Rectangle current = widget.getBounds();

        if ( highlight == null )
            highlight = WidgetFactory.getInstance().createWindow( window, current.width + 4, current.height + 4 );
            
        // For example, a 100x20 widget at (10,5) gets a 104x24 surface at (8,3), whatever size it
        // was created with.
        highlight.setBounds( current.x-2, current.y-2, current.width+4, current.height+4 );
        highlight.show();
            
    }
    
    /**
     * @see ItemRenderer#onFocusLost(Graphics, Widget2)
     */
    public void onFocusLost(Graphics g, Widget2 widget)
    {        
        // A loss before any gain does nothing; the surface is only hidden, so the next gain reuses
        // it.
        if ( highlight != null )
            highlight.hide();
    }

}
