/*
 * Portuguese screen-saver bundle with two spoken announcements, still in English; getContents
 * returns the static table declared below it.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class ScreenSaverResources_pt extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
        { "screensaver.show.spoken", "screen saver" }, { "display.off.spoken", "turning off" }
    };
}
