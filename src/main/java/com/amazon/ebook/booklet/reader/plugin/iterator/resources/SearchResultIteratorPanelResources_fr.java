/*
 * Supplies French text, arrow images and borders for the search-result iterator panel. The
 * constructor stores them as key-first rows in the inherited CONTENTS_DEFAULT table and sets the
 * three resolution-specific tables to empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class SearchResultIteratorPanelResources_fr extends KindleResourceBundle
{

    /**
     * Every icon and border is built here, once for each instance of the bundle.
     */
    public SearchResultIteratorPanelResources_fr()
    {
        // Text values hold %s placeholders, which are filled in order: result.text takes two
        // values. The two scale rows each carry a pair of Integer values instead of a single
        // value.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "result.text", "R\u00e9sultat %s sur %s"
            }, {
                "goback.page.text.short", "Retour \u00e0 la page %s"
            }, {
                "goback.page.text.long", "Retour \u00e0 la page %s"
            }, {
                "read.here", "Rester ici"
            }, {
                "goback.location.text", "Retour \u00e0 l\u02bcempl. %s"
            }, {
                "button.click.area.height.scale", Integer.valueOf(1), Integer.valueOf(5)
            }, {
                "button.click.area.width.scale", Integer.valueOf(3), Integer.valueOf(0)
            }, {
                "result.east.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east.png")
            }, {
                "result.east.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east_XOR.png")
            }, {
                "result.west.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west.png")
            }, {
                "result.west.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west_XOR.png")
            }, {
                "result.west.img.border", new EmptyBorder(pixVal(2.68F), pixVal(5.36F), pixVal(2.68F), pixVal(2.68F))
            }, {
                "result.east.img.border", new EmptyBorder(pixVal(2.68F), pixVal(2.68F), pixVal(2.68F), pixVal(5.36F))
            }, {
                "goback.border", BorderFactory.createMatteBorder(0, 0, pixVal(1.0F), 0, KindleColor.BLACK)
            }, {
                "goback.insets", BorderFactory.createEmptyBorder(0, pixVal(9.0F), pixVal(5.5F), 0)
            }, {
                "east.insets", BorderFactory.createEmptyBorder(0, 0, pixVal(5.5F), pixVal(9.0F))
            }, {
                "center.insets", BorderFactory.createEmptyBorder(0, pixVal(2.5F), pixVal(1.5F), pixVal(2.5F))
            }
        });
        // The 600x800, 758x1024 and 1072x1448 tables hold zero rows, so no entry here is specific
        // to one screen size.
        CONTENTS_600x800_167 = (new Object[0][]);
        CONTENTS_758x1024_212 = (new Object[0][]);
        CONTENTS_1072x1448_300 = (new Object[0][]);
    }
}
