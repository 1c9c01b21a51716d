/*
 * Supplies the Japanese layout for the search-result iterator panel: click-area scale factors,
 * normal and XOR arrow icons for both directions, and the borders and insets around the arrows,
 * the go-back area, the east side and the centre. All values go into CONTENTS_DEFAULT, and the
 * three per-resolution tables are empty.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class SearchResultIteratorPanelLayoutResources_ja extends KindleResourceBundle2
{
    public SearchResultIteratorPanelLayoutResources_ja()
    {

        // The two scale factors are autoboxed to Double because the table holds Objects. The arrow
        // borders mirror each other, with the west icon getting the wider 5.36 on its left and the
        // east icon getting it on its right, and 2.68 everywhere else. The go-back and east insets
        // mirror in the same way, with 9 on the go-back left and on the east right, and 5.5 below
        // both. The icons are created from classpath paths when the bundle is constructed.
        Object[][] contentsDefault =
        {
                { "button.click.area.height.scale", 1.5d },

                /**
                 * The scale of the button click area width, to the icon width.
                 */
                { "button.click.area.width.scale", 3d },

                { "result.east.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east.png") },

                { "result.east.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east_XOR.png") },

                { "result.west.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west.png") },

                { "result.west.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west_XOR.png") },

                { "result.west.img.border", new EmptyBorder(pixVal(2.68f), pixVal(5.36f), pixVal(2.68f),
                        pixVal(2.68f)) },

                { "result.east.img.border", new EmptyBorder(pixVal(2.68f), pixVal(2.68f), pixVal(2.68f),
                        pixVal(5.36f)) },

                { "goback.border", BorderFactory.createMatteBorder(0, 0, pixVal(1.0f), 0,
                        KindleColor.BLACK) },

                { "goback.insets", BorderFactory.createEmptyBorder(0, pixVal(9f), pixVal(5.5f), 0) },

                { "east.insets", BorderFactory.createEmptyBorder(0, 0, pixVal(5.5f),
                        pixVal(9f)) },

                { "center.insets", BorderFactory.createEmptyBorder(0, pixVal(2.5f), pixVal(1.5f),
                        pixVal(2.5f)) }, };

        // These tables have no rows, so they supply nothing for any key.
        Object contents600x800_167[][] = {};

        Object contents758x1024_212[][] = {};

        Object contents1072x1448_300[][] = {};

        CONTENTS_DEFAULT = contentsDefault;
        CONTENTS_600x800_167 = contents600x800_167;
        CONTENTS_758x1024_212 = contents758x1024_212;
        CONTENTS_1072x1448_300 = contents1072x1448_300;
    }
}
