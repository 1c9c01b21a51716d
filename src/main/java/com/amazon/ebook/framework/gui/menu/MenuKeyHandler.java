package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.TwoColumnMenu;

import java.awt.event.KeyEvent;

/**
 * <p>Works exactly like the <code>CursorNavigator</code> but also handles 
 * further keys for menus.</p>
 */
public class MenuKeyHandler extends CursorNavigator {
    
    /**
     * The menu is refreshed on the extra keys; it is never replaced after construction.
     */
    protected final TwoColumnMenu menu;
    
    /**
     * Constructs a new <code>MenuKeyHandler</code>.
     */
    public MenuKeyHandler(TwoColumnMenu menu)
    {
        this.menu = menu;
    }
    
    /**
     * Handles the menu specific keys when the standard navigation did not
     * consume the event, and passes them to the menu.
     */
    public boolean processKeyEvent(KeyEvent e) {

        // Arrow, page and select keys are handled first; only unconsumed keys reach the checks
        // below.
        if( super.processKeyEvent( e ) ) 
        {
            return true;
        }
        
        int key = e.getKeyCode();
        // Any of these seven key codes, VK_HOME among them, closes the menu (refresh) and consumes
        // the event. Three of them are the keys OverlayKeyHandler hides on.
        if ( key == 65482
             || key == KeyEvent.VK_HOME 
             || key == 61441
             || key == 61448
             || key == 61450
             || key == 61452
             || key == 61449)
        {
            menu.refresh();                                    
            e.consume();           
            return true;
        }
                    
        return false;
    }
}
