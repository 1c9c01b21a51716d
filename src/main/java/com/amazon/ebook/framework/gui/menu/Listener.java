package com.amazon.ebook.framework.gui.menu;

import java.awt.event.KeyEvent;

/**
 * A listener listens on key pressing.
 */
public interface Listener {

    /**
     * Set the controller listener is registered to. 
     */
    public void setController(MenuController controller);
    
    /**
     * Process a key event.
     * @param e The key event to process.
     * @return True if consumed.
     */
    public boolean processKeyEvent( KeyEvent e );
}
