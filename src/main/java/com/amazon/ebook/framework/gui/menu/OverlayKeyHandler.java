package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.overlays.Overlay;

import java.awt.event.KeyEvent;

/**
 * <p>Similar to the <code>CursorNavigator</code> except that it contains
 * a reference to an <code>Overlay</code>, which it hides on certain keys.</p>
 */
public class OverlayKeyHandler extends CursorNavigator {
    
    private Overlay overlay;
    
    /**
     * Called to create a new OverlayKeyHandler.
     */
    public OverlayKeyHandler(Overlay value) {
       // hideOverlay is called without a null check, so the overlay must be non-null by the time
       // one of the hide keys arrives.
       overlay = value;
    }
    /**
     * Handles keys specific to overlay menus. Defers standard
     * menu navigation.
     */
    public boolean processKeyEvent(KeyEvent kevt) {
        // Standard navigation runs first, so only keys it leaves unconsumed can hide the overlay.
        if ( super.processKeyEvent( kevt ) ) {
            return true;
        }
        
        int key = kevt.getKeyCode(); 
        // Any of these three key codes, VK_HOME among them, hides the overlay and consumes the
        // event.
        if ( key == 65482
                || key == KeyEvent.VK_HOME
                || key == 61441 )
        {
            overlay.hideOverlay();
            kevt.consume();
            return true;
        }
        
        return false;
        
    }
    
    /**
     * Returns the overlay associated with this key (navigation) handler.
     */
    protected Overlay getOverlay()
    {
        return overlay;
    }
}
