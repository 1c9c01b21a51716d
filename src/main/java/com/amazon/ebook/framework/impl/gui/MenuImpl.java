package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.gui.event.MenuVisibilityListener;
import com.amazon.ebook.framework.gui.foundation.Menu;
import com.amazon.ebook.framework.gui.foundation.TwoColumnMenu;
import com.amazon.ebook.framework.gui.event.OverlayContainer;
import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.widgets.DualColumnMenuWindow;
import com.amazon.ebook.util.kgt.DisplayInfo;
import com.amazon.ebook.util.kgt.ScreenInfo;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogTimer;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 * The implementation of a menu.
 */
class MenuImpl extends DualColumnMenuWindow
{
	private static final long serialVersionUID = 1L;
	/** The class logger. */
    private static final Logger  LOG         = Logger
                                                     .getInstance("MenuImpl");
    
    private static final String BUNDLE_NAME = "com.amazon.ebook.framework.resources.UIResources";

    private List mMenuListeners = Collections.synchronizedList(new ArrayList());

    /**
     * Constructor.
     * 
     * @param ui -
     *            the UI manager used for painting the menu.
     * @param menuWidth -
     *            the width of the menu.
     * @param menuHeight -
     *            the height of the menu.
     */
    MenuImpl(UiManager ui, int menuWidth, int menuHeight)
    {

        super(ui, menuWidth, menuHeight);

        setVisible(false);

        ResourceBundle res = ResourceBundle.getBundle(BUNDLE_NAME);
        // The top row comes from the resource bundle and must be stored there as an Integer, or
        // this cast fails.
        Integer topRow = (Integer) res.getObject("menu.top.row");
        setBounds(0, topRow.intValue(), menuWidth, menuHeight);
        
        setLayer(
            4);
    }

    /**
     * Sets the menu to display on the screen.
     * 
     * @param menu -
     *            the menu to be displayed.
     */
    public void setMenu(Menu menu)
    {
        if (Logger.isDebugEnabled()) {
            LOG.debug("MenuImpl.setMenu " + menu);
        }

        super.setActiveMenu((TwoColumnMenu) menu);

        if (menu != null) {
            setActive(true);
            // Limit the height to the maximum menu height
            Dimension newSize = ((TwoColumnMenu) menu).getPreferredSize(getGraphics());
            int height = newSize.height;
            if (height > mMaxHeight) {
                height = mMaxHeight;
            }

            // Align the menu to the right edge of the screen
            ScreenInfo di = DisplayInfo.getInstance().getScreenInfo();

            ResourceBundle res = ResourceBundle.getBundle(BUNDLE_NAME);
            int topRow = ((Integer) res.getObject("menu.top.row")).intValue();

            // The menu's right edge lines up with the screen's right edge, so x is the screen
            // width minus the menu width.
            setBounds(di.getWidth() - newSize.width, topRow, newSize.width,
                height);
            setVisible(true);
            if (Logger.isDebugEnabled()) {
                LOG.debug("MenuImpl.setMenu " + getBounds());
            }
        }
    }
    
    /**
     * Determines whether or not to consume the event. All events prior to being
     * sent to the booklet must be processed through this function.
     * 
     * @param event -
     *            the key event that is being processed.
     */
    private boolean shouldConsumeKey(KeyEvent event)
    {
        // Swallow the release of the device key 65482.
        if (event.getKeyCode() == 65482 &&
            event.getID() ==
            KeyEvent.KEY_RELEASED) {
            event.consume();
            return true;
        }
      
        // When a key target is set and the key is not Shift or Alt, an overlay target gets the
        // key. Any other target closes the menu and the key is consumed. With no target, every key
        // is consumed. Shift and Alt are consumed without closing the menu.
        if (getKeyTarget() != null
            && event.getKeyCode() != KeyEvent.VK_SHIFT
            && event.getKeyCode() != KeyEvent.VK_ALT) {
            if (getKeyTarget() instanceof OverlayContainer) {
                return false;
            }
            else {
                mUIMgr
                    .closeMenu();
                event.consume();
                return true;
            }
        }
        event.consume();
        return true;
    }

    /**
     * Where the keys the menu does not take go: the UI manager's overlay container (it passes
     * them to the overlay on top, if any).
     */
    private Object getKeyTarget()
    {
        return (mUIMgr instanceof UIManagerImpl) ? ((UIManagerImpl) mUIMgr).getOverlayImpl() : null;
    }

    public void keyTyped(KeyEvent key)
    {
        // The key reaches here only when shouldConsumeKey returned false, which means the key
        // target is an OverlayContainer, so this cast holds.
        if (!shouldConsumeKey(key)) {
            ((OverlayContainer) getKeyTarget())
                .keyTyped(key);
        }
    }

    public void keyPressed(KeyEvent key)
    {
        if (!shouldConsumeKey(key)) {
        	LogTimer timer = new LogTimer("MenuImpl - keyPressed", LOG);
            super.keyPressed(key);
            timer.end();
        }
    }

    public void keyReleased(KeyEvent key)
    {
        if (!shouldConsumeKey(key)) {
            ((OverlayContainer) getKeyTarget())
                .keyReleased(key);
        }
    }

    public void setVisible(boolean vis)
    {
        // Listeners hear of the change before the window's visibility changes. This is called from
        // the constructor too, so at that point the listener list must already exist.
        fireVisibilityChanged(vis);
        super.setVisible(vis);
    }
    
    public void addMenuListener(MenuVisibilityListener listener)

    {

        if (null == listener) return;

        

        mMenuListeners.add(listener);

    }

    public void removeMenuListener(MenuVisibilityListener listener)

    {

        if (null == listener) return;

        

        mMenuListeners.remove(listener);

    }
    
    private void fireVisibilityChanged(boolean v)
    {

        synchronized (mMenuListeners) {

            Iterator iter = mMenuListeners.iterator();

            while (iter.hasNext()) {
                MenuVisibilityListener listener = (MenuVisibilityListener) iter
                    .next();
                listener.menuVisibilityChanged(v);

            }

        }

    }
}
