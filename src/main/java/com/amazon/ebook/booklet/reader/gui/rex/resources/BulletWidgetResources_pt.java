/*
 * Maps the bullet widget's indentation string (three spaces) and its colour constant for the pt
 * locale, served through ListResourceBundle lookups.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class BulletWidgetResources_pt extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents =
    {
        {"widget.indentation", "   "},
        {"bullet.color", Colors.I}
    };
}
