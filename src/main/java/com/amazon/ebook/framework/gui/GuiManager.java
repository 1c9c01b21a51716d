package com.amazon.ebook.framework.gui;

import com.amazon.ebook.framework.gui.foundation.DisplayUpdater;

/**
 * Gives booklets the GUI services of the framework; the last one built is the instance.
 */
public class GuiManager
{
    private static GuiManager instance;

    protected GuiManager()
    {
        // Each construction replaces the static instance, subclasses included.
        instance = this;
    }

    public static synchronized GuiManager getInstance()
    {
        // Builds a plain GuiManager when no subclass has been created yet.
        if (instance == null) {
            new GuiManager();
        }
        return instance;
    }

    /** Where drawn regions of the page are sent to the display: the page surface. */
    public DisplayUpdater getDisplayUpdater()
    {
        return ScreenManager.getInstance().getScreen();
    }
}
