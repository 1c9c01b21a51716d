/*
 * Supplies German page-header resources through ListResourceBundle lookups by key. These include
 * an image-load failure message, fonts, integer sizes and offsets, two colors and icon file names.
 */
package com.amazon.ebook.booklet.reader.gui.view.pageheader.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PageHeaderUIResources_de extends ListResourceBundle {

    private Object[][] contents = { { "masthead.time.out",
            "Bild kann nicht geladen werden" },
            { "header.title.font", FontProvider.getInstance().getFont(531) },
            { "header.supplement.font", FontProvider.getInstance().getFont(19) },
            { "section.name.font", new Integer(19) },
            { "article.name.font", new Integer(19) },
            { "section.font", new Integer(292) }, { "copy.right.font", new Integer(17) },
            { "copy.right.font.small", new Integer(14) },
            { "shadow.offset", new Integer(2) },
            { "x.offset.triangle", new Integer(558) },
            { "image.bar.margin", new Integer(40) },
            { "image.bar.height", new Integer(2) },
            { "musthead.y.bias", new Integer(5) },
            { "max.musthead.load.time", new Integer(10000) },
            { "color.background", Colors.C },
            { "color.foreground", Colors.I },
            { "icon.clip", "Book_Icon_Clip.gif" },
            { "icon.med.arrow.right.bw", "Home_Icon_MedArrowR.gif" } };

    protected Object[][] getContents() {
        return contents;
    }
}
