/*
 * Gives the periodical footer widget its Japanese bundle settings: a count font, black-on-white
 * colours, alignment codes, and per-density insets whose only nonzero side is the bottom.
 */
package com.amazon.ebook.booklet.periodicals.common.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Insets;

public class FooterWidgetResources_ja extends KindleResourceBundle {
    public FooterWidgetResources_ja() {
        this.CONTENTS_DEFAULT = new Object[][]{new Object[]{"info.count.font", FontCache.getInstance().getFont("Futura", 0, 7)}, new Object[]{"color.background", Color.white}, new Object[]{"color.foreground", Color.black}, new Object[]{"layout.alignment", new Integer(0)}, new Object[]{"info.alignment.horizontal", new Integer(2)}};
        // Insets are ordered top, left, bottom, right, so the footer gets 16 of bottom space at
        // this density and 20 in the 212 table.
        this.CONTENTS_DPI_167 = new Object[][]{new Object[]{"margin.left", new Integer(0)}, new Object[]{"footer.insets", new Insets(0, 0, 16, 0)}};
        this.CONTENTS_DPI_212 = new Object[][]{new Object[]{"margin.left", new Integer(0)}, new Object[]{"footer.insets", new Insets(0, 0, 20, 0)}};
    }
}
