package com.amazon.ebook.booklet.reader.gui.view.pageheader.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class OptionsHeaderResources_de extends ListResourceBundle {

    /**
     * German bundle for the options header; values are read by key through ListResourceBundle, so
     * key names must match the lookups exactly. Integers are pixel sizes and color.background
     * holds the shared color constant Colors.C.
     */
    private static Object[][] contents = { { "left.margin.for.first.option",
            new Integer(40) }, { "button.horizontal.gap", new Integer(23) },
            { "left.arrow.x.offset", new Integer(17) },
            { "gap.between.rightedge.and.icon", new Integer(24) },
            { "gap.between.text.and.image", new Integer(10) },
            { "color.background", Colors.C }, { "text.button.offset", new Integer(3) } };

    /**
     * ListResourceBundle builds its lookup table from this array on first use, so the array is not
     * copied per lookup.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
