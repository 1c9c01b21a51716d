package com.amazon.ebook.framework.gui.foundation;

/**
 * Tells listeners when a screen refresh is done; the listeners are kept by the overlay manager,
 * which draws the screen.
 */
public final class ScreenRefreshManager
{
    private static final ScreenRefreshManager instance = new ScreenRefreshManager();

    private ScreenRefreshManager()
    {
    }

    public static ScreenRefreshManager getInstance()
    {
        return instance;
    }

    public void addScreenRefreshListener(ScreenRefreshListener listener)
    {
        // With no manager set yet, the listener is dropped rather than kept for later.
        OverlayManager manager = OverlayManager.getInstance();
        if (manager != null)
            manager.addRefreshListener(listener);
    }

    public void removeScreenRefreshListener(ScreenRefreshListener listener)
    {
        // With no manager there is nothing to remove.
        OverlayManager manager = OverlayManager.getInstance();
        if (manager != null)
            manager.removeRefreshListener(listener);
    }
}
