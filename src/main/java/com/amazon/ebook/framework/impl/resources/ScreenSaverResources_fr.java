package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

/**
 * Spoken strings for various screen saver features
 */
public class ScreenSaverResources_fr extends ListResourceBundle {

    /**
     * Return array of resources for particular features on the screen saver.
     *
     * @see java.util.ListResourceBundle#getContents()
     */
    protected Object[][] getContents() {
        // Returns the static contents; callers must not modify it.
        return contents;
    }

    /**
     * These spoken values are left in English even in the French bundle.
     */
    static final Object[][] contents = {
        { "screensaver.show.spoken", "screen saver" },
        { "display.off.spoken", "turning off" },
    };
}
