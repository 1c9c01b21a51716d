/*
 * Maps two keys to the short phrases "screen saver" and "turning off", which getContents hands to
 * ResourceBundle lookups.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class ScreenSaverResources_de extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
            {"screensaver.show.spoken", "screen saver"},
            {"display.off.spoken", "turning off"},
    };
}
