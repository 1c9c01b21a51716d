/*
 * Gives the checkbox widget three Colors constants and an indentation for the pt locale. Unlike
 * the bullet bundle, that indentation is two spaces rather than three.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class CheckboxWidgetResources_pt extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents =
    {
        {"checkbox.widget.box.color", Colors.L},
        {"checkbox.widget.check.color", Colors.f},
        {"checkbox.widget.check.clear.color", Colors.K},
        {"widget.indentation", "  "}
    };
}
