package com.amazon.ebook.framework.gui;

import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.gui.event.OverlayListener;
import com.amazon.ebook.framework.gui.foundation.Alert;
import com.amazon.ebook.framework.gui.foundation.Menu;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.ViewMessage;
import com.amazon.ebook.framework.gui.foundation.WindowManager;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.util.kgt.Screen;
import com.amazon.ebook.util.kgt.ScreenHolder;

import java.awt.Container;

/**
 * The UI manager as the framework's widgets and booklets see it: overlays, the menu, alerts and
 * the root window. The framework builds one; the last one built is the instance.
 */
public abstract class UiManager extends ScreenProvider
{
    private static UiManager instance = null;

    private volatile boolean overlayShowing;
    private volatile boolean suspended;

    protected UiManager()
    {
        instance = this;
    }

    /** The UI manager the framework built, or null before it has built one. */
    public static UiManager getInstance()
    {
        return instance;
    }

    public abstract void addOverlayListener(OverlayListener listener);

    public abstract void removeOverlayListener(OverlayListener listener);

    /** The overlay on top, or null when none is shown. */
    public abstract Overlay getOverlay();

    public abstract void showOverlay(Overlay overlay);

    public abstract void dismissOverlay(boolean animated);

    /** Shows an overlay that takes all input until it is dismissed. */
    public abstract void showOverlayModal(Overlay overlay);

    public abstract void showMenu(Menu menu) throws BookletException;

    public abstract KWindow getMenuWindow();

    /** Hides the menu and drops its content. */
    public abstract void dismissMenu();

    public void closeMenu()
    {
        dismissMenu();
    }

    public abstract void showAlert(Alert alert);

    public Overlay getActiveOverlay()
    {
        return getOverlay();
    }

    /** Dismisses the overlay on top at once. */
    public void dismissOverlay()
    {
        dismissOverlay(false);
    }

    public void showModal(Overlay overlay)
    {
        showOverlayModal(overlay);
    }

    /** Other names for dismissOverlay(boolean): close the overlay on top. */
    public void closeOverlay(boolean animated)
    {
        dismissOverlay(animated);
    }

    public void closeTopOverlay(boolean animated)
    {
        dismissOverlay(animated);
    }

    /** Releases the modal overlay shown with showOverlayModal (closes it). */
    public void endModal(boolean animated)
    {
        dismissOverlay(animated);
    }

    /** Shows or hides the status bar. */
    public void setStatusBarVisible(boolean visible)
    {
        com.amazon.ebook.framework.gui.widgets.KWSystemBar bar = com.amazon.ebook.framework.gui.widgets.KWSystemBar.getInstance();
        if (bar != null)
        {
            bar.setVisible(visible);
        }
    }

    /** Shows a message as an informational alert. */
    public void showMessage(ViewMessage message)
    {
        showAlert(new Alert(message.getMessage()));
    }

    public void displayMessage(ViewMessage message)
    {
        showMessage(message);
    }

    /** Repaints the whole screen. */
    public void refresh()
    {
        getRootWindow().repaint();
    }

    /** The display the UI is drawn on (its size). */
    public Screen getDisplay()
    {
        return ScreenHolder.getInstance().getScreen();
    }

    /** The surface booklets draw their pages on. */
    public abstract com.amazon.ebook.framework.gui.foundation.Screen getScreen();

    /** The window everything is drawn in. */
    public Container getRootWindow()
    {
        return WindowManager.getInstance().getRootContainer();
    }

    public Container getWindow()
    {
        return getRootWindow();
    }

    public void setOverlayShowing(boolean showing)
    {
        overlayShowing = showing;
    }

    public boolean isOverlayShowing()
    {
        return overlayShowing || getOverlay() != null;
    }

    /** Set while the UI is paused (screen saver, booklet switch). */
    public void setSuspended(boolean suspended)
    {
        this.suspended = suspended;
    }

    public boolean isSuspended()
    {
        return suspended;
    }
}
