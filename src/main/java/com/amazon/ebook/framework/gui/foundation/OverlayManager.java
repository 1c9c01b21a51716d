package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.overlays.Overlay;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * The window manager as the framework sees it: besides the windows it keeps the stack of open
 * overlays, the menu window, and the flags that lock focus and turn overlays or flashing off.
 */
public abstract class OverlayManager extends WindowManager
{
    /** Open events minus close events of the overlays the implementation listens to. */
    protected int openCounter = 0;

    private final List overlays = new ArrayList();
    private KWindow menuWindow;
    private boolean overlayDisabled = false;
    private boolean focusLocked = false;
    private boolean flashEnabled = true;

    public static OverlayManager getInstance()
    {
        // The shared window manager cast to this type; it is null until the implementation sets
        // it.
        return (OverlayManager) instance;
    }

    public abstract void hideAllAndPush();

    public abstract void popAllAndShow();

    public abstract boolean isFullScreenMode();

    public abstract void onOverlayChanged(Overlay overlay, boolean opened);

    public abstract void setMenuVisible(boolean menuVisible);

    public void menuVisibilityChanged(boolean visible)
    {
        setMenuVisible(visible);
    }

    /** Tells the listener when a screen refresh is done; the drawing manager keeps them. */
    public void addRefreshListener(ScreenRefreshListener listener)
    {
    }

    public void removeRefreshListener(ScreenRefreshListener listener)
    {
    }

    public void addOverlay(Overlay overlay)
    {
        // Removing before adding moves an overlay that is already open to the top. Each overlay is
        // in the list once, and the last entry is the active one.
        synchronized (overlays) {
            overlays.remove(overlay);
            overlays.add(overlay);
        }
        // Fired outside the list lock, and fired even when the overlay was already open.
        OverlayEventSource.getInstance().fireOverlayToggled(overlay, true);
    }

    public void removeOverlay(Overlay overlay)
    {
        boolean removed;
        synchronized (overlays) {
            removed = overlays.remove(overlay);
        }
        // Only an overlay that was in the list fires a close event, so removing one twice fires
        // once.
        if (removed)
            OverlayEventSource.getInstance().fireOverlayToggled(overlay, false);
    }

    /** The overlay opened last and not yet removed, or null. */
    public Overlay getActiveOverlay()
    {
        synchronized (overlays) {
            return overlays.isEmpty() ? null : (Overlay) overlays.get(overlays.size() - 1);
        }
    }

    public void updateOverlays()
    {
        repaintVisibleWindows();
    }

    /** Closes every overlay shown. */
    public void closeAll()
    {
        List open;
        synchronized (overlays) {
            // Works on a copy because removeOverlay changes the list. The newest overlay goes
            // first, so listeners see closes in reverse order of opening.
            open = new ArrayList(overlays);
        }
        for (int i = open.size() - 1; i >= 0; i--) {
            removeOverlay((Overlay) open.get(i));
        }
    }

    /** Repaints the overlays shown (the root container's refresh). */
    public void refresh()
    {
        updateOverlays();
    }

    public void setOverlaysVisible(boolean visible)
    {
        if (visible)
            popAllAndShow();
        else
            hideAllAndPush();
    }

    public void restoreOverlays()
    {
        popAllAndShow();
    }

    public void setOverlayDisabled(boolean disabled)
    {
        overlayDisabled = disabled;
    }

    public void setMenuWindow(KWindow menu)
    {
        menuWindow = menu;
    }

    public void setFocusLocked(boolean locked)
    {
        focusLocked = locked;
    }

    public void clearFocus()
    {
        focusLocked = false;
    }

    public void enableFlash()
    {
        flashEnabled = true;
    }

    public void disableFlash()
    {
        flashEnabled = false;
    }

    public void invalidateScreen()
    {
        repaintVisibleWindows();
    }

    public void invalidateAll()
    {
        repaintVisibleWindows();
    }

    /** Shows on the display the areas the visible windows marked and have not flushed yet. */
    public void repaintDirtyRegions()
    {
        Component[] windows = getRootContainer().getComponents();
        for (int i = 0; i < windows.length; i++)
        {
            // Only visible KWindows with pending update rectangles are flushed; other components
            // in the root container are skipped.
            if (windows[i] instanceof KWindow && windows[i].isVisible() && ((KWindow) windows[i]).hasUpdateRects())
                ((KWindow) windows[i]).repaintDirtyRegions(false);
        }
    }
}
