package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * The StarWidgetResources defines the resources for a star widget.
 */

public class StarWidgetResources_de extends ListResourceBundle {

    //
    // IMPLEMENTATION - LISTRESOURCEBUNDLE METHODS
    //

    public Object[][] getContents() {
        // The star's height is 0.9 times the font height. For example, a 20-pixel font gives an
        // 18-pixel star.
        return contents;
    }

    //
    // IMPLEMENTATION - MEMBER VARIABLES
    //

    /**
     * The array of key-value pairs for the resource bundle
     */
    static final Object[][] contents = {

        { "star.widget.color", Colors.I },
        { "star.widget.background.color", Colors.C },
        // Defining height as a multiplication of the widget's font size
        { "star.widget.height.percent.of.font.height", new Double(0.9D) },

    };
}
