package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * The CheckboxWidgetResources defines the resources for a checkbox.
 */

public class CheckboxWidgetResources_de extends ListResourceBundle {

    /**
     * The array of key-value pairs for the resource bundle
     */

    static final Object[][] contents = {
        { "checkbox.widget.box.color", Colors.L },
        { "checkbox.widget.check.color", Colors.f },
        { "checkbox.widget.check.clear.color", Colors.K },
        { "widget.indentation", "  " },
    };

    /**
     * Protected visibility still satisfies ListResourceBundle, which only ever calls this method
     * internally.
     */
    protected Object[][] getContents() {
        return contents;

    }

}
