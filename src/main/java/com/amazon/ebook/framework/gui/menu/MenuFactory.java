package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.TwoColumnMenu;
import com.amazon.ebook.framework.gui.overlays.Overlay;

/**
 * <p> MenuFactory provides access to various common <code>MenuController</code>
 * implementations. 
 */
public class MenuFactory {

    /**
     * Returns a NestedMenuController hooked up to the provided menu.
     * 
     * @param menu The <code>TwoColumnMenu</code> to control.
     * @return A <code>NestedMenuController</code> ready for use.
     */
    public synchronized static MenuController createTwoColumnController( TwoColumnMenu menu ) 
    {
        // All three parts are bound to the same menu. The nested controller sends keys and
        // repaints to the current item's sub-menu first.
        return new NestedMenuController( 
                    new MenuCursorHandler( menu ),
                    new TwoColumnMenuRenderer( menu ), 
                    new MenuKeyHandler( menu ) );
    }
    
    /**
     * Returns a controller that uses WindowFocusRenderer for
     * focus notifications.
     * 
     * @param window The <code>KWindow</code> to display on.
     * @return A <code>MenuController</code> ready for use.
     */
    public synchronized static MenuController createFocusController( KWindow window )
    {
        // CursorNavigator handles only left, right, page up, page down and the select key. Any
        // other key is left unconsumed.
        return new MenuController( 
                new DirectionalCursorHandler( false ),
                new WindowFocusRenderer( window ),
                new CursorNavigator() );
    }
    
    /**
     * Returns a controller that uses ControlItemRenderer for controlling
     * menus.
     * 
     * @param window The <code>KWindow</code> to display on.
     * @return A <code>MenuController</code> ready for use.
     */
    public synchronized static MenuController createControlController( KWindow window )
    {
        // Same setup as createFocusController, but ControlItemRenderer sets each widget's focus
        // flag and repaints it in place.
        return new MenuController( 
                new DirectionalCursorHandler( false ),
                new ControlItemRenderer( window ),
                new CursorNavigator() );
    }

    /**
     * Returns the controller an overlay starts with: focus drawn by WindowFocusRenderer, and the
     * home and back keys hiding the overlay.
     */
    public synchronized static MenuController createController( Overlay overlay )
    {
        return new MenuController(
                new DirectionalCursorHandler( false ),
                new WindowFocusRenderer( overlay ),
                new OverlayKeyHandler( overlay ) );
    }
}
