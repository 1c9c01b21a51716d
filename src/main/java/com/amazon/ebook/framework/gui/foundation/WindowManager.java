package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.GraphicsException;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Holds the root container into which every window is placed, orders the windows by depth and
 * repaints them on the screen. The implementation sets the shared instance.
 */
public abstract class WindowManager
{
    /**
     * Null until the implementation assigns it, so callers of getInstance must expect null before
     * then.
     */
    protected static WindowManager instance = null;

    public static WindowManager getInstance()
    {
        return instance;
    }

    public abstract Container getRootContainer();

    /** The container every window is placed in (the framework's main UI container). */
    public abstract void setRootContainer(Container rootContainer);

    public abstract Graphics getRootGraphics() throws GraphicsException;

    public abstract void addWindow(KWindow window);

    public abstract void addWindowWithBounds(KWindow window, int x, int y, int width, int height);

    public abstract void hideWindow(KWindow window);

    public abstract void removeWindow(KWindow window);

    public abstract boolean containsWindow(KWindow window);

    public abstract int findInsertIndex(KWindow window);

    public abstract void repaintRect(Rectangle area);

    public abstract void repaintVisibleWindows();

    /** Shows a window: adds it to the screen if it is not there yet, else repaints it. */
    public void showWindow(KWindow window)
    {
        // A window that is already present is repainted within its bounds instead of being added
        // twice.
        if (containsWindow(window))
            repaintRect(window.getBounds());
        else
            addWindow(window);
    }

    public void addWindow(KWindow window, int x, int y, int width, int height)
    {
        addWindowWithBounds(window, x, y, width, height);
    }

    /**
     * Composes the window's marked areas (all of it when none is marked) with the windows below
     * it onto the screen and updates the display; isPreDraw: the update is not batched.
     */
    public abstract void refreshContainer(Container window, boolean fullRefresh, boolean isPreDraw);

    public void refreshWindow(KWindow window, boolean flash)
    {
        // Passes isPreDraw false, so this update may be batched with others.
        refreshContainer(window, flash, false);
    }

    public void repaintWindow(KWindow window, boolean flash, boolean now)
    {
        // now is passed as isPreDraw, so true keeps this update out of a batch.
        refreshContainer(window, flash, now);
    }

    /** Repaints the keyboard popup where it is showing. */
    public void refreshKeyboard()
    {
        KeyboardPopup popup = KeyboardManager.getInstance().getKeyboardPopup();
        // Nothing is drawn while the popup is missing or hidden. When shown, it is repainted
        // without a flash and unbatched.
        if (popup != null && popup.isVisible())
        {
            repaintWindow(popup, false, true);
        }
    }

    /** Lays the keyboard out again for the given orientation (-1: the current one). */
    public void updateKeyboardLayout(int orientation)
    {
        // The orientation is ignored here; the keyboard is only repainted, and only if it is
        // shown.
        refreshKeyboard();
    }

    public void repaintArea(Rectangle area)
    {
        repaintRect(area);
    }

    public void refresh(Rectangle area)
    {
        repaintRect(area);
    }

    public int getInsertIndex(KWindow window)
    {
        return findInsertIndex(window);
    }

    public Graphics getScreenGraphics() throws GraphicsException
    {
        return getRootGraphics();
    }

    /**
     * Same as getScreenGraphics: both return the root graphics.
     */
    public Graphics createGraphics() throws GraphicsException
    {
        return getRootGraphics();
    }

    public Container getRootComponent()
    {
        return getRootContainer();
    }
}
