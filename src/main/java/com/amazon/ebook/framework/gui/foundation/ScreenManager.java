package com.amazon.ebook.framework.gui.foundation;

/**
 * Asks for screen refreshes: the overlay manager repaints the visible windows.
 */
public final class ScreenManager
{
    private static final ScreenManager instance = new ScreenManager();

    private ScreenManager()
    {
    }

    public static ScreenManager getInstance()
    {
        return instance;
    }

    /** Repaints every visible window with a flash. */
    public void requestFullRefresh()
    {
        OverlayManager manager = OverlayManager.getInstance();
        if (manager != null)
        {
            // Flash is turned on before invalidating, so the repaint that follows is a flashing
            // one. Nothing happens while no manager is set.
            manager.enableFlash();
            manager.invalidateAll();
        }
    }
}
