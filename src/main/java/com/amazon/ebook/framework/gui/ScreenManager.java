package com.amazon.ebook.framework.gui;

import com.amazon.ebook.framework.gui.foundation.Screen;

/**
 * Gives the booklet page surface of the running UI manager.
 */
public class ScreenManager
{
    private static final ScreenManager INSTANCE = new ScreenManager();

    public static ScreenManager getInstance()
    {
        return INSTANCE;
    }

    public Screen getScreen()
    {
        // Asks the UI manager on every call, so the current screen is returned.
        return UiManager.getInstance().getScreen();
    }
}
