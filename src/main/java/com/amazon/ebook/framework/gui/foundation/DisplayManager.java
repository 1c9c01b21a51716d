package com.amazon.ebook.framework.gui.foundation;

/**
 * The framework display: brings the screen up to date with the windows.
 */
public final class DisplayManager
{
    /**
     * Created once, when the class loads. The constructor is private.
     */
    private static final DisplayManager instance = new DisplayManager();

    private DisplayManager()
    {
    }

    public static DisplayManager getInstance()
    {
        return instance;
    }

    /** Repaints the visible windows, so the screen shows their current state. */
    public void updateScreen()
    {
        WindowManager wm = WindowManager.getInstance();
        // Does nothing while the foundation window manager has no instance.
        if (wm != null)
        {
            wm.repaintVisibleWindows();
        }
    }
}
