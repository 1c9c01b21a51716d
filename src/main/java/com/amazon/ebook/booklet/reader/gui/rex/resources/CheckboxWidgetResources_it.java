/*
 * Italian-locale resources for a checkbox widget, holding colors for the box, for its check mark
 * and for the cleared check, plus a two-space indentation string.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class CheckboxWidgetResources_it extends ListResourceBundle
{
    static final Object[][] contents =
    {
        { "checkbox.widget.box.color",  Colors.L },
        { "checkbox.widget.check.color", Colors.f },
        { "checkbox.widget.check.clear.color", Colors.K },
        { "widget.indentation",         "  " },   // two character spaces
    };

    protected Object[][] getContents()
    {
        return contents;
    }
}
