/*
 * Configures the Portuguese index view: menu and search labels, three column counts, a font, and
 * sizes passed through pixVal for viewport bounds, row height, gap, keyboard states and margins.
 * Only the default table is filled; the resolution-specific tables are set empty.
 */
package com.amazon.ebook.booklet.reader.plugin.indexview.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

public class IndexViewResources_pt extends KindleResourceBundle {
	public IndexViewResources_pt() {
        // The two keyboard entries share a width of 258.11 before pixVal and differ only in
        // height: 0 for down and 135.85 for up. All four margins use the same 13.58, so the view
        // gets even spacing on every side.
        CONTENTS_DEFAULT = new Object[][] {
            {"index.view.menu.text", "Ir para o \u00edndice"},
            {"index.view.search.label", "Pesquisar no dicion\u00e1rio"},
            {"index.view.search.domainLabel", "Indexar itens"},
            // Number of columns in the index view
            {"index.view.columns.less", new Integer(2)},
            {"index.view.columns.normal", new Integer(3)},
            {"index.view.columns.more", new Integer(4)},
            // Default font
            {"index.view.default.font", FontCache.getInstance().getFont("dialog", 0, 9)},
            // Viewport boundary to display more or less columns
            {"index.view.bound.low", new Integer(pixVal(305.66f))},
            {"index.view.bound.high", new Integer(pixVal(421.13f))},
            {"index.view.row.height", new Integer(pixVal(20.38f))},
            {"index.view.gap", new Integer(pixVal(4.42f))},
            {"index.view.keyboard.down", new Dimension(pixVal(258.11f), 0)},
            {"index.view.keyboard.up", new Dimension(pixVal(258.11f), pixVal(135.85f))},
            {"index.view.margin.top", new Integer(pixVal(13.58f))},
            {"index.view.margin.bottom", new Integer(pixVal(13.58f))},
            {"index.view.margin.left", new Integer(pixVal(13.58f))},
            {"index.view.margin.right", new Integer(pixVal(13.58f))},

            };

		// These tables are empty, so no per-resolution values are defined for the index view.
		CONTENTS_600x800_167 = new Object[][]{};
		CONTENTS_758x1024_212 = new Object[][]{};
		CONTENTS_1072x1448_300 = new Object[][]{};
            }
}
