/*
 * French key-event dispatcher bundle whose single entry maps snapshot.key.char to the Character G,
 * served through getContents.
 */
package com.amazon.ebook.framework.impl.gui.resources;

import java.util.ListResourceBundle;

public class FrameworkKeyEventDispatcherResources_fr extends ListResourceBundle {

    private static Object[][] contents = {
        {
        "snapshot.key.char", new Character('G') },
    };

    public Object[][] getContents() {
        return contents;
    }
}
