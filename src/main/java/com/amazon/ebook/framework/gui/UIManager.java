package com.amazon.ebook.framework.gui;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.font.FontManager;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import com.amazon.ebook.pl.service.event.TouchListener;
import java.awt.event.WindowListener;
import com.amazon.ebook.framework.gui.foundation.DisplayManager;
import com.amazon.ebook.framework.gui.foundation.InputHandler;
import com.amazon.ebook.framework.gui.foundation.MenuWindow;
import com.amazon.ebook.framework.gui.foundation.NavigationBar;
import com.amazon.ebook.framework.gui.foundation.ScreenModel;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.util.kgt.TimerService;

import java.awt.KeyEventDispatcher;
import java.awt.LayoutManager;
import java.awt.KeyEventPostProcessor;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.List;

/** 
 * Controls the user interface.  
 */
public abstract class UIManager extends ScreenProvider
{
    /**
     * the singleton instance of UIManager
     */
    protected static UIManager instance = null;
    
    /**
     * Retrieves the FontManager responsible for processing fonts.
     * @return FontManager instance.
     */
    public abstract FontManager getFontManager();

    /**
     * Retrieves the DisplayManager instance.
     * @return DisplayManager instance.
     */
    public abstract DisplayManager getDisplayManager();

    /**
     * Retrieves the LayoutManager instance.
     * @return LayoutManager instance.
     */
    public abstract LayoutManager getLayoutManager();

    /**
     * Whether menu is visible
     * @return boolean true if menu is visible
     */
    public abstract boolean isMenuVisible();

    /**
     * Indicates whether the UI is in full screen mode.
     * @return
     *   <code>true</code> if the UI is in full screen mode;
     *   <code>false</code> otherwise.
     */
    public abstract boolean isFullScreen();


    /**
     * This goes with addNavigationBar and hasNavigationBar.
     */
    public abstract NavigationBar getNavigationBar();
    
    /**
     * Display overlay dialog that belongs to given booklet
     * @param booklet booklet of the overlay
     * @param dialog overlay dialog to show
     */
    public abstract void showOverlayFor(Booklet booklet, Overlay dialog) throws BookletException;

    /**
     * Make given overlay visible
     * @param dialog new current overlay dialog
     */
    public abstract void showOverlay(Overlay dialog);

    /**
     * Pushes the requested overlay onto the overlay window stack.
     * @param overlay the overlay to push onto the stack.
     */
    public abstract void pushOverlay( Overlay overlay );

    /**
     * Determine whether the UI is in "busy" state
     * @return true if UI is busy
     */
    public abstract boolean isBusy();
    
    /**
     * This is a query on the overlays held by the manager. The implementation decides which of
     * them count.
     */
    public abstract boolean containsOverlay(Overlay overlay);

    /**
     * Repaints the screen.
     */
    public abstract void refresh();


    /**
     * Hides the current overlay dialog.
     */
    public void dismissOverlay()
    {
        // Dismissing only hides the overlay, through setOverlayVisible(false). An override of that
        // method therefore changes this behaviour as well.
        setOverlayVisible(false);
    }

    /**
     * Sets the visible property of the current overlay dialog.
     * @param visible flag indicating whether the current overlay dialog
     * should become visible.
     */
    public abstract void setOverlayVisible( boolean visible );

    /**
     * Add an overlay
     * @param dialog overlay to add
     * @param persistent whether the registered overlay persists
     */
    public abstract void addOverlay( Overlay dialog,
                                     boolean persistent );

    /**
     * Retrieve the current top level overlay dialog.
     * @return the currently active overlay.
     */
    public abstract Overlay getCurrentOverlay();
    
    /**
     * Add Navigation Bar on the GUI
     */    
    public abstract void addNavigationBar(NavigationBar navBar);
    
    /**
     * Is the Navigation Bar added
     */    
    public abstract boolean hasNavigationBar(NavigationBar navBar);

    /**
     * Lay out the child components.
     */
    public abstract void layoutComponents();

    /**
     * Set menu visibility
     * @param isVisible boolean true if menu should be visible
     */
    public abstract void setMenuVisible(boolean isVisible);

    /**
     * Show a window.
     * @param screenModel the window to show
     * @throws BookletException if the window cannot be shown. 
     */
    public abstract void showScreen( ScreenModel screenModel ) throws BookletException;


    /**
     * Disposes the windows.
     */
    public abstract void disposeWindows();


    /**
     * Repaint and perform layout on all windows.
     */
    public abstract void validateLayout();
    
    /**
     * The handler through which the implementation routes input.
     */
    public abstract InputHandler getInputHandler();
    
    /**
     * The window in which the implementation shows menus.
     */
    public abstract MenuWindow getMenuWindow();
    
    /**
     * Pair each add with a remove that passes the same listener instance.
     */
    public abstract void addTouchListener(TouchListener touchListener);
    
    public abstract void removeTouchListener(TouchListener touchListener);

    /**
     * General java key event dispatcher used for intercepting keys.
     * @return The java KeyEventDispatcher for intercepting java key events.
     */
    public abstract KeyEventDispatcher getKeyDispatcher();

    /**
     * General java key event post processor used for intercepting keys post
     * dispatch.
     * @return The java KeyEventPostProcessor for intercepting java key events.
     */
    public abstract KeyEventPostProcessor getKeyPostProcessor();

    /**
     * Add an item listener
     * @param listener The listener to add
     */      
    public abstract void addItemListener(ItemListener listener);
    
    /**
     * Unregister an item listener
     * @param listener The listener to unregister     
     */
    public abstract void removeItemListener(ItemListener listener);

    /**
     * Add a focus listener
     * @param listener The listener to add
     */
    public abstract void addFocusListener( FocusListener listener);

    /**
     * This is the counterpart of addFocusListener. Pass the instance that was added.
     */
    public abstract void removeFocusListener(FocusListener listener);

    /**
     * Pair with removeWindowListener, using the same instance.
     */
    public abstract void addWindowListener( WindowListener windowListener );

    public abstract void removeWindowListener( WindowListener windowListener );

    /**
     * This returns whatever a subclass has stored in instance, and null until one does.
     */
    public static UIManager getInstance()
    {
        return instance;
    }

    /**
     * Retrieves the TimerService responsible for Timer creation and scheduling.
     * @return TimerService instance.
     */
    public abstract TimerService getTimerService();

    /**
     * Returns true if the UIManager has been initialized.
     * @return boolean, true for initialized, false otherwise
     */
    public abstract boolean isInitialized();
    
    /**
     * This is a separate hook from getKeyDispatcher and getKeyPostProcessor. A listener obtained
     * here is not one of those.
     */
    public abstract KeyListener getKeyListener();

    /**
     * Loads a theme file specified as an argument. 
     */
    public abstract void loadThemeFile(File themeFile);

    /**
     * Sets the window title.
     * @param titleKey the title key.
     */
    public abstract void setTitle( String titleKey );

    /**
     * This is a raw List. The element type is set by the implementation, so callers cast each
     * entry.
     */
    public abstract List getOpenWindows();
    
    /**
     * Strings are looked up by key. Which resources back the lookup is up to the implementation.
     */
    public abstract String getStringResource( String key );
    /**
     * Like getStringResource, but returns a path for the key.
     */
    public abstract String getResourcePath( String key );
    
    /**
     * Display a message.
     * @param msg The message to display.
     */
    public abstract void showMessage( String msg );
    
}
