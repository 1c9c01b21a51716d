package com.amazon.ebook.framework.gui;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.gui.event.KeyboardAwareness;
import com.amazon.ebook.framework.gui.event.MenuActiveListener;
import com.amazon.ebook.framework.gui.event.MenuVisibilityListener;
import com.amazon.ebook.framework.gui.event.OverlayListener;
import com.amazon.ebook.framework.gui.foundation.Alert;
import com.amazon.ebook.framework.gui.foundation.GuiController;
import com.amazon.ebook.framework.gui.foundation.KeyboardManager;
import com.amazon.ebook.framework.gui.foundation.Menu;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.ViewMessage;
import com.amazon.ebook.framework.gui.foundation.WindowManager;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.util.kgt.Screen;
import com.amazon.ebook.util.kgt.ScreenHolder;

import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.util.HashMap;
import java.util.Map;

/**
 * The UI manager as the framework's widgets and booklets see it: overlays, the menu, alerts and
 * the root window. The framework builds one; the last one built is the instance.
 */
public abstract class UiManager extends ScreenProvider
{
    private static UiManager instance = null;

    private volatile boolean overlayShowing;
    private volatile boolean suspended;

    private final GuiController controller =
        new GuiController();

    private final StatusDisplay statusDisplay = new StatusDisplay();

    private final UpdateNotifier updateNotifier = new UpdateNotifier();

    private final ConnectionIndicator connectionIndicator = new ConnectionIndicator();

    private final BusyIndicator busyIndicator = new BusyIndicator();

    private final TitleBar titleBar = new TitleBar();

    /** MenuActiveListener -> the menu visibility listener registered for it. */
    private final Map menuActiveAdapters = new HashMap();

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

    /** Closes the overlay on top; see dismissOverlay(boolean). */
    public void closeOverlay(boolean animated)
    {
        dismissOverlay(animated);
    }

    public void closeTopOverlay(boolean animated)
    {
        dismissOverlay(animated);
    }

    /** The display orientation service (GuiServices), once the orientation manager is installed. */
    public OrientationService getUIDriver()
    {
        return GuiServices.getInstance().getOrientationManager();
    }

    /** Closes the overlay on top (dismissOverlay). */
    public void popOverlay(boolean animated)
    {
        dismissOverlay(animated);
    }

    /** Whether the overlay is the one on top. */
    public boolean isOnTop(Overlay overlay)
    {
        return overlay != null && getOverlay() == overlay;
    }

    /** Shows an informational message (an alert). */
    public void showInfo(com.amazon.ebook.framework.gui.foundation.Alert info)
    {
        showAlert(info);
    }

    /** The screen update suspension (getUpdateNotifier). */
    public UpdateNotifier getUpdateController()
    {
        return getUpdateNotifier();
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

    /**
     * Closes the menu (the menu's own keys, its selection and a new page end in this) and repaints
     * the whole screen.
     */
    public void refresh()
    {
        closeMenu();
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

    public boolean isSuspended()
    {
        return suspended;
    }

    /** Repaints the framework's windows as a whole. */
    public GuiController getController()
    {
        return controller;
    }

    /** The window booklets draw in (the screen, which is a window). */
    public KWindow getRootPanel()
    {
        return (KWindow) getScreen();
    }

    /** Dismisses every overlay, top first. */
    public abstract void dismissAllOverlays();

    public void resetOverlays()
    {
        dismissAllOverlays();
    }

    /** Close the overlays (dialogs), the menu and the keyboard popup. */
    public void closeDialogs()
    {
        dismissAllOverlays();
    }

    public void closeMenus()
    {
        dismissMenu();
    }

    public void closePopups()
    {
        KeyboardManager.dismiss();
    }

    /** No component keeps the keyboard focus. */
    public void clearFocus()
    {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
    }

    /** Repaints the whole screen. */
    public void resetScreen()
    {
        refresh();
    }

    public boolean isOverlayVisible()
    {
        return getOverlay() != null;
    }

    /** Removes the alert from the queue (or from the screen); true if it was there. */
    public abstract boolean hasAlert(Alert alert);

    /** Takes the alert down (hasAlert removes it). */
    public void dismissAlert(Alert alert)
    {
        hasAlert(alert);
    }

    /** Notifications and message dialogs are alerts. */
    public void showNotification(Alert notification)
    {
        showAlert(notification);
    }

    public void showDialog(Alert dialog)
    {
        showAlert(dialog);
    }

    /** Shows the overlay for the booklet, which must be the current one. */
    public abstract void showOverlayFor(Booklet booklet, Overlay overlay) throws BookletException;

    public void showOverlay(Booklet booklet, Overlay overlay) throws BookletException
    {
        showOverlayFor(booklet, overlay);
    }

    /** Holds back refreshes for content updates during a batch of changes. */
    public UpdateNotifier getUpdateNotifier()
    {
        return updateNotifier;
    }

    public ConnectionIndicator getConnectionIndicator()
    {
        return connectionIndicator;
    }

    /** The UI manager the wifi dialogs are shown through: this one. */
    public UiManager getWifiUiManager()
    {
        return this;
    }

    /** The title in the system bar. */
    public TitleBar getTitleBar()
    {
        return titleBar;
    }

    /** The screen as a window host (title, status, windows). */
    public WindowHost getWindowHost()
    {
        return new ScreenWindowHost(this);
    }

    /** Whether the on-screen keyboard is shown. */
    public boolean isKeyboardActive()
    {
        return KeyboardManager.getInstance().isVisible();
    }

    /** Takes the given overlay off the screen, wherever it is in the stack. */
    public abstract void removeOverlay(Overlay overlay, boolean animated);

    public void hideOverlay(Overlay overlay, boolean animated)
    {
        removeOverlay(overlay, animated);
    }

    /** The system bar's activity spinner. */
    public BusyIndicator getBusyIndicator()
    {
        return busyIndicator;
    }

    /** The activity spinner: the busy indicator. */
    public Spinner getSpinner()
    {
        return getBusyIndicator();
    }

    /** The runtime's key event dispatcher; none until the implementation installs one. */
    public java.awt.KeyEventDispatcher getKeyEventDispatcher()
    {
        return null;
    }

    /** The runtime's key event post processor; none until the implementation installs one. */
    public java.awt.KeyEventPostProcessor getKeyEventPostProcessor()
    {
        return null;
    }

    /** Saves what the root window shows as a PNG image. */
    public void takeScreenshot(java.io.File file)
    {
        Container root = getRootWindow();
        if (root == null || root.getWidth() <= 0 || root.getHeight() <= 0)
            return;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(root.getWidth(), root.getHeight(),
                java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
        java.awt.Graphics g = image.createGraphics();
        try
        {
            root.paint(g);
        }
        finally
        {
            g.dispose();
        }
        try
        {
            javax.imageio.ImageIO.write(image, "png", file);
        }
        catch (java.io.IOException e)
        {
            // no screenshot: the test's report shows a missing image
        }
    }

    /** The progress indicator (the system bar's activity spinner). */
    public BusyIndicator getProgressIndicator()
    {
        return getBusyIndicator();
    }

    /** The status message area of the system bar. */
    public StatusDisplay getStatusDisplay()
    {
        return statusDisplay;
    }

    public StatusDisplay getStatusIndicator()
    {
        return statusDisplay;
    }

    /** Listeners told when the on-screen keyboard opens or closes. */
    public void addKeyboardAwareness(KeyboardAwareness listener)
    {
        KeyboardManager.getInstance().addListener(listener);
    }

    public void removeKeyboardAwareness(KeyboardAwareness listener)
    {
        KeyboardManager.getInstance().removeListener(listener);
    }

    /** Listeners told when the menu is shown or hidden. */
    public abstract void addMenuVisibilityListener(MenuVisibilityListener listener);

    public abstract void removeMenuVisibilityListener(MenuVisibilityListener listener);

    /** The menu is active while it is shown. */
    public void addMenuActiveListener(final MenuActiveListener listener)
    {
        MenuVisibilityListener adapter =
            new MenuVisibilityListener() {
                public void menuVisibilityChanged(boolean visible)
                {
                    listener.setMenuActive(visible);
                }
            };
        synchronized (menuActiveAdapters)
        {
            menuActiveAdapters.put(listener, adapter);
        }
        addMenuVisibilityListener(adapter);
    }

    public void removeMenuActiveListener(MenuActiveListener listener)
    {
        Object adapter;
        synchronized (menuActiveAdapters)
        {
            adapter = menuActiveAdapters.remove(listener);
        }
        if (adapter != null)
        {
            removeMenuVisibilityListener((MenuVisibilityListener) adapter);
        }
    }
}
