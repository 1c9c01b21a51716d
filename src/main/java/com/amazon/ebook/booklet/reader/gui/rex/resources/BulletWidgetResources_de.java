package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * The BulletWidgetResources defines the resources for a bullet.
 */

public class BulletWidgetResources_de extends ListResourceBundle {

    /**
     * Returns the shared static table, so any change a caller makes to it is visible to every
     * lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The array of key-value pairs for the resource bundle
     */

    static final Object[][] contents = {
        { "widget.indentation", "   " },
        { "bullet.color", Colors.I },
    };

}
