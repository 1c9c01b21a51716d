/*
 * Italian-locale resources for a bullet widget, holding the indentation string placed before
 * bulleted content and the bullet's color, each read by key.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class BulletWidgetResources_it extends ListResourceBundle
{
    static final Object[][] contents =
    {
        { "widget.indentation",        "   " },   // three spaces
        { "bullet.color",              Colors.I },
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
