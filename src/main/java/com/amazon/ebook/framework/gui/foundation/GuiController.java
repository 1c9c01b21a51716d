package com.amazon.ebook.framework.gui.foundation;

/**
 * Drives the framework's windows as a whole.
 */
public class GuiController
{
    /** Repaints every visible window. */
    public void repaintAll()
    {
        // Does nothing while the window manager has no instance.
        WindowManager wm = WindowManager.getInstance();
        if (wm != null)
        {
            wm.repaintVisibleWindows();
        }
    }
}
