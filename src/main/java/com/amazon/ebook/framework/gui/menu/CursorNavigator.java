package com.amazon.ebook.framework.gui.menu;

import java.awt.event.KeyEvent;

/**
 * <p>A <code>Listener</code> that handles arrow keys by sending them to 
 * a <code>MenuController</code>.</p>
 */
public class CursorNavigator implements Listener {
    
    /**
     * Set through setController. handleKey dereferences it, so it must be set before the first
     * key.
     */
    protected MenuController controller;
    
    /** 
     * No functionality. 
     */
    public CursorNavigator() { /* default constructor */
    }
    
    /**
     * @see Listener#setController(MenuController)
     */
    public void setController( MenuController controller ) 
    {
        this.controller = controller;
    }
    
    /**
     * @see Listener#processKeyEvent(KeyEvent)
     */
    public boolean processKeyEvent( KeyEvent kevt )
    {
        return handleKey( kevt );
    }

    /**
     * Handles the arrow keys by passing them to a <code>MenuController</code>, 
     * if one is being used.
     */
    protected boolean handleKey( KeyEvent kevt )
    {

        boolean result = false;
        
        // Left and right send dx of -1 and 1, page up and down send dy of -1 and 1. The result is
        // whatever moveCursor returns.
        switch( kevt.getKeyCode() )
        {
        case KeyEvent.VK_LEFT :
            result = controller
                .moveCursor( -1, 0, kevt.getModifiers() );
            break;
        case KeyEvent.VK_RIGHT :
            result = controller.moveCursor( 1, 0, kevt.getModifiers() );
            break;
        case KeyEvent.VK_PAGE_UP :
            result = controller.moveCursor( 0, -1, kevt.getModifiers() );
            break;
        case KeyEvent.VK_PAGE_DOWN :
            result = controller.moveCursor( 0, 1, kevt.getModifiers() );
            break;

        // This key code triggers selection and is always reported as consumed, whatever selectItem
        // did.
        case 61451 :
            controller.selectItem( kevt.getModifiers() );
            result = true;
            break;

        // Other keys stay unconsumed so subclasses can handle them after this.
        default:
            result = false;
            break;
        }
        
        return result;
    }
}
