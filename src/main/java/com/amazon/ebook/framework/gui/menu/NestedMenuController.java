package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.awt.Graphics;
import java.awt.event.KeyEvent;

/**
 * <p>This version of the basic <code>MenuController</code> will pass on data
 * to <i>potential</i> sub-menus. It is up to the user to make sure the current
 * item is actually a node menu (i.e. that there is a <code>SubMenuHost</code>
 * present to control the sub-menu).</p>
 */
public class NestedMenuController extends MenuController {

    /**
     * Key events and repaints of the current item go first to that item's sub-menu controller when
     * the item is a SubMenuHost that has one.
     */
    public NestedMenuController(MenuContainer container, ItemRenderer renderer, Listener keyHandler) {
       super(container, renderer, keyHandler);
    }
   
   
    /**
     * Signals the model to handle a particular key press.
     * @param e The key event.
     * @return True if the key event has been consumed.
     */
    public boolean processKeyEvent(KeyEvent e) {
        // The sub-menu gets the key first; this controller's own handling runs only if it returns
        // false or no sub-menu controller exists.
        MenuController sub = null;
        Widget2 widget = getCurrentItem();
        if ( widget != null && widget instanceof SubMenuHost )
            if ( ( sub = ((SubMenuHost)widget).getController() ) != null )
                if ( sub.processKeyEvent( e ) )
                    return true;
         
        return super.processKeyEvent( e );
         
    }
        
    /**
     * Forces the current menu item to repaint.
     */
    public void paintCurrentOn(Graphics g) {
        
        // When the current item hosts a sub-menu, painting is handed to that controller and this
        // level's own paint is skipped. This repeats down any chain of nested hosts.
        MenuController sub;
        Widget2 widget = getCurrentItem();
        if ( widget != null && widget instanceof SubMenuHost )
            if ( ( sub = ((SubMenuHost)widget).getController() ) != null ) {
                sub.paintCurrentOn( g );
                return;
            }
        
        super.paintCurrentOn( g );
    }

    /**
     * Same delegation as paintCurrentOn, used to draw the current item without focus.
     */
    public void updateCurrentOn(Graphics g) {
        
        MenuController sub;
        Widget2 widget = getCurrentItem();
        if ( widget != null && widget instanceof SubMenuHost )
            if ( ( sub = ((SubMenuHost)widget).getController() ) != null ) {
                sub.updateCurrentOn( g );
                return;
            }
        
        super.updateCurrentOn( g );
    }

    /**
     * Forces the current menu item to repaint.
     */
    public void paintCurrent() {
        
        // When a sub-menu exists, only its current item is repainted, never the host item itself.
        MenuController sub;
        Widget2 widget = getCurrentItem();
        if ( widget != null && widget instanceof SubMenuHost )
            if ( ( sub = ((SubMenuHost)widget).getController() ) != null ) {
                sub.paintCurrent();
                return;
            }
        
        super.paintCurrent();
    }

    public void updateCurrent() {
        
        MenuController sub;
        Widget2 widget = getCurrentItem();
        if ( widget != null && widget instanceof SubMenuHost )
            if ( ( sub = ((SubMenuHost)widget).getController() ) != null ) {
                sub.updateCurrent();
                return;
            }
        
        super.updateCurrent();
    }

}
