package com.amazon.ebook.booklet.reader.gui.view.coverview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * The {@link ResourceBundle} for CoverView class.
 */
public class CoverViewResources_de extends ListResourceBundle {

    /**
     * The array of key-value pairs for the resource bundle.
     */
    private Object[][] contents = new Object[][] {

            { "color.background", Colors.C },

    };

    /**
     * Unlike its sibling bundles, this table is an instance field, so each bundle instance holds
     * its own array.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
