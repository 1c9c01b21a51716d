package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

/**
 * This is the resource bundle for the localizable constants of ScreenSaver class.
 */
public class ScreenSaverResources_it extends ListResourceBundle
{

    /** @see ListResourceBundle#getContents() */
    protected Object[][] getContents()
    {
        // This returns the shared static table that ListResourceBundle reads when the bundle is
        // first used.
        return contents;
    }

    /**
     * These values are the spoken forms of screen events. The text is still in English here,
     * although both entries are marked for localisation.
     */
    static final Object[][] contents = {
            { "screensaver.show.spoken", "screen saver" }, // LOCALIZE THIS
            { "display.off.spoken", "turning off" } // LOCALIZE THIS
    };
}
