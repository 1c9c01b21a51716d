/*
 * Supplies Portuguese text, arrow images, click-area scale factors and borders for the
 * search-result iterator panel as key/value pairs. All entries go into the default table, which is
 * built once when the constructor runs.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class SearchResultIteratorPanelResources_pt extends KindleResourceBundle {
    public SearchResultIteratorPanelResources_pt()    {
        // Text values keep their %s placeholders for the caller to fill in order. Border sizes
        // pass through pixVal, and the pairs mirror each other: the west image border is 5.36 on
        // its left and the east border 5.36 on its right, with 2.68 elsewhere.
        CONTENTS_DEFAULT = new Object[][] {
            { "result.text", "Resultado %s de %s" },
            { "goback.page.text.short", "Voltar à pág. %s" },
            { "goback.page.text.long", "Voltar à página %s" },
            { "read.here", "Permanecer aqui"},
            { "goback.location.text", "Voltar à pos. %s"},
            { "button.click.area.height.scale", 1.5 },
            { "button.click.area.width.scale", 3.0 },
            { "result.east.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east.png") },
            { "result.east.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east_XOR.png") },
            { "result.west.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west.png") },
            { "result.west.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west_XOR.png") },
            { "result.west.img.border", new EmptyBorder(pixVal(2.68f), pixVal(5.36f), pixVal(2.68f), pixVal(2.68f)) },
            { "result.east.img.border", new EmptyBorder(pixVal(2.68f), pixVal(2.68f), pixVal(2.68f), pixVal(5.36f)) },
            { "goback.border", BorderFactory.createMatteBorder(0,0,pixVal(1.0f),0,KindleColor.BLACK)},
            { "goback.insets", BorderFactory.createEmptyBorder(  0  , pixVal(9.0f), pixVal(5.5f),  0  )},
            { "east.insets", BorderFactory.createEmptyBorder( 0,  0  , pixVal(5.5f), pixVal(9.0f) )},
            { "center.insets", BorderFactory.createEmptyBorder( 0, pixVal(2.5f),pixVal(1.5f), pixVal(2.5f)) },

        };
        // The three size-named tables are left empty, so they add no entries beyond the default
        // table.
        CONTENTS_600x800_167 = new Object[][] {
        };
        CONTENTS_758x1024_212 = new Object[][] {
        };
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
