package com.amazon.ebook.framework.gui;

import com.amazon.ebook.framework.gui.foundation.Screen;

/**
 * Gives the screen the active booklet draws on; the UI manager is the provider.
 */
public abstract class ScreenProvider
{
    public static ScreenProvider getInstance()
    {
        // Always the UI manager; no other provider can be installed here.
        return UiManager.getInstance();
    }

    public abstract Screen getScreen();
}
