/*
 * Gives the cover view one entry, its background Colors constant, for the pt locale.
 */
package com.amazon.ebook.booklet.reader.gui.view.coverview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class CoverViewResources_pt extends ListResourceBundle {

    /**
     * This is a private instance field, so each bundle instance builds its own array.
     */
    private Object[][] contents = {
            {"color.background", Colors.C},
            };

    protected Object[][] getContents() {
        return contents;
    }

}
