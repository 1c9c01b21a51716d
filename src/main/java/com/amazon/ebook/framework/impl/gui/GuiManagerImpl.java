/*
 * Holds the device's single GuiManager, created on the first getInstance call; synchronization
 * keeps concurrent first calls from building two.
 */
package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.gui.GuiManager;

/**
 * The framework's GUI manager (one per device).
 */
public class GuiManagerImpl extends GuiManager
{
    private static GuiManagerImpl instance = null;

    private GuiManagerImpl()
    {
    }

    public static synchronized GuiManagerImpl getInstance()
    {
        if (instance == null)
            instance = new GuiManagerImpl();
        return instance;
    }
}
