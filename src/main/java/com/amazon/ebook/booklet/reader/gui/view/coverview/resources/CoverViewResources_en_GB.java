/*
 * Gives the en_GB background colour of a cover view through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.coverview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class CoverViewResources_en_GB extends ListResourceBundle {
    /**
     * This is an instance field, so each bundle object holds its own array.
     */
    private Object[][] contents = { { "color.background", Colors.C }
    };

    protected Object[][] getContents() {
        return contents;
    }
}
