/*
 * Supplies the Italian labels, column counts, a font and layout sizes for the index view. The
 * column counts are plain Integers: 2, 3 and 4 under less, normal and more. The bounds, row
 * height, gap, margins and keyboard sizes go through pixVal at construction. The resolution-named
 * tables are set to empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.indexview.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

public class IndexViewResources_it extends KindleResourceBundle
{
    public IndexViewResources_it()
    {
        // The menu label uses U+02BC, the modifier letter apostrophe, in place of an ASCII
        // apostrophe. The two keyboard Dimensions share the width pixVal(258.11F) and differ only
        // in height: 0 for keyboard.down and pixVal(135.85F) for keyboard.up. All four margins use
        // the same input, 13.58F, and each has its own row, so changing one side means editing
        // only that row. The bound.low and bound.high inputs are 305.66F and 421.13F.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "index.view.menu.text", "Vai all\u02BCindice"
            },
            {
                "index.view.search.label", "Cerca nel dizionario"
            },
            {
                "index.view.search.domainLabel", "Elementi indicizzati"
            },
            {
                "index.view.columns.less", new Integer(2)
            },
            {
                "index.view.columns.normal", new Integer(3)
            },
            {
                "index.view.columns.more", new Integer(4)
            },
            {
                "index.view.default.font", FontCache.getInstance().getFont("dialog", 0, 9)
            },
            {
                "index.view.bound.low", new Integer(pixVal(305.66F))
            },
            {
                "index.view.bound.high", new Integer(pixVal(421.13F))
            },
            {
                "index.view.row.height", new Integer(pixVal(20.38F))
            },
            {
                "index.view.gap", new Integer(pixVal(4.42F))
            },
            {
                "index.view.keyboard.down", new Dimension(pixVal(258.11F), 0)
            },
            {
                "index.view.keyboard.up", new Dimension(pixVal(258.11F), pixVal(135.85F))
            },
            {
                "index.view.margin.top", new Integer(pixVal(13.58F))
            },
            {
                "index.view.margin.bottom", new Integer(pixVal(13.58F))
            },
            {
                "index.view.margin.left", new Integer(pixVal(13.58F))
            },
            {
                "index.view.margin.right", new Integer(pixVal(13.58F))
            }
        });
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
