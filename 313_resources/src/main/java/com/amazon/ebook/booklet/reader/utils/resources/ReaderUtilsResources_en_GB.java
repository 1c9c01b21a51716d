/*
 * Supplies British English values for reader utilities, an ellipsis character and a font size
 * list, looked up by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import java.util.ListResourceBundle;

public class ReaderUtilsResources_en_GB extends ListResourceBundle {
    @Override
    public Object[][] getContents() {
        // The font sizes are the single row of an int[][], not a flat int[].
        return CONTENTS;
    }

    /**
     * Smallest font is 7, biggest is 37.
     */
    static final Object[][] CONTENTS =
    {
        { "reader.text.ellipses", new Character('\u2026') },
        { "font.menu.size.list",
                new int[][] { { 7, 8, 9, 11, 13, 16, 25, 37 } } }
    };
}
