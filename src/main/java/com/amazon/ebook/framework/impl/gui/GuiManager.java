package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.pl.Platform;

/**
 * Sets up the GUI services that need the platform, at device start.
 */
public final class GuiManager
{
    private GuiManager()
    {
    }

    /** Builds the GUI manager and installs the orientation service (when the device has a sensor). */
    public static void initialize(Platform platform, BookletEnvironment booklet)
    {
        // getInstance() is called for its side effect, so the GUI manager exists before
        // orientation is installed.
        GuiManagerImpl.getInstance();
        OrientationManager.install(platform, booklet);
    }
}
