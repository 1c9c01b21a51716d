/*
 * Maps two spoken-announcement keys, for the screen saver and for display-off, to fixed phrases
 * for Spanish-locale lookups.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class ScreenSaverResources_es extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return CONTENTS;
    }

    static final Object[][] CONTENTS = new Object[][] {
        { "screensaver.show.spoken", "screen saver" },
        { "display.off.spoken", "turning off" },
    };
}
