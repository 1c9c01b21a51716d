/*
 * Supplies German menu and search texts, column counts, a plain dialog font and layout sizes for
 * an index view, all in the default table, while the resolution-named tables stay empty.
 */
package com.amazon.ebook.booklet.reader.plugin.indexview.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

public class IndexViewResources_de extends KindleResourceBundle {

    public IndexViewResources_de() {
        // Pixel sizes go through pixVal once, at construction, and are boxed as Integer or
        // Dimension. All four margins share pixVal(13.58f), and the keyboard down and up
        // dimensions share the width pixVal(258.11f), differing only in height: zero versus
        // pixVal(135.85f).
        CONTENTS_DEFAULT = new Object[][] {
            { "index.view.menu.text", "Zum Index wechseln" },
            { "index.view.search.label", "Im Wörterbuch suchen" },
            { "index.view.search.domainLabel", "Indexinhalte" },
            { "index.view.columns.less", new Integer(2) },
            { "index.view.columns.normal", new Integer(3) },
            { "index.view.columns.more", new Integer(4) },
            { "index.view.default.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "index.view.bound.low", new Integer(pixVal(305.66f)) },
            { "index.view.bound.high", new Integer(pixVal(421.13f)) },
            { "index.view.row.height", new Integer(pixVal(20.38f)) },
            { "index.view.gap", new Integer(pixVal(4.42f)) },
            { "index.view.keyboard.down", new Dimension(pixVal(258.11f), 0) },
            { "index.view.keyboard.up", new Dimension(pixVal(258.11f), pixVal(135.85f)) },
            { "index.view.margin.top", new Integer(pixVal(13.58f)) },
            { "index.view.margin.bottom", new Integer(pixVal(13.58f)) },
            { "index.view.margin.left", new Integer(pixVal(13.58f)) },
            { "index.view.margin.right", new Integer(pixVal(13.58f)) },
        };

        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
