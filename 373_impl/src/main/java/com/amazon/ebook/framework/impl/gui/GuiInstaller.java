package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.gui.foundation.KeyboardManager;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;

/**
 * Installs the GUI parts that hook into the UI manager, once it is built: the on-screen keyboard
 * (its popup, and its listener that hides it when an overlay opens).
 */
public final class GuiInstaller
{
    private GuiInstaller()
    {
    }

    public static void initialize(BookletEnvironment booklet)
    {
        KeyboardManager.getInstance();
    }
}
