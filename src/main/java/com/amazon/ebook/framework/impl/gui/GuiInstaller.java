package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.gui.foundation.KeyboardManager;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.util.KeyboardService;
import com.amazon.ebook.util.ServiceRegistry;
import com.amazon.ebook.util.log.Logger;

/**
 * Installs the GUI parts that hook into the UI manager, once it is built: the on-screen keyboard
 * (its popup, and its listener that hides it when an overlay opens).
 */
public final class GuiInstaller
{
    private static final Logger log = Logger.getInstance("GuiInstaller");

    private GuiInstaller()
    {
    }

    public static void initialize(BookletEnvironment booklet)
    {
        // The keyboard manager reads the platform's keyboard when it loads.
        if (ServiceRegistry.getInstance().getService(KeyboardService.class) == null)
        {
            // Without the service, the install is skipped rather than failed, so the rest of the
            // GUI still starts.
            log.error("No keyboard service registered by the platform; keyboard not installed");
            return;
        }
        // The call is made only for its side effect of creating the keyboard manager, now that the
        // service is known to exist.
        KeyboardManager.getInstance();
    }
}
