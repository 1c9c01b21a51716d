/*
 * Supplies Chinese index-view text plus layout values: column counts, a font, pixVal-scaled
 * bounds, row height, gap, equal margins, and keyboard sizes for its up and down states.
 */
package com.amazon.ebook.booklet.reader.plugin.indexview.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

public class IndexViewResources_zh extends KindleResourceBundle {

	public IndexViewResources_zh() {
		// The keyboard down Dimension has zero height, while up has 135.85 before scaling, and
		// both share the 258.11 width. Columns step through 2, 3 and 4 for less, normal and more.
		CONTENTS_DEFAULT = (new Object[][] {
				{"index.view.menu.text", "前往索引"},
				{"index.view.search.label", "搜索字典"},
				{"index.view.search.domainLabel", "索引内容"},
				{"index.view.columns.less", new Integer(2)},
				{"index.view.columns.normal", new Integer(3)},
				{"index.view.columns.more", new Integer(4)},
				{"index.view.default.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
				{"index.view.bound.low", new Integer(pixVal(305.66f))},
				{"index.view.bound.high", new Integer(pixVal(421.13f))},
				{"index.view.row.height", new Integer(pixVal(20.38f))},
				{"index.view.gap", new Integer(pixVal(4.42f))},
				{"index.view.keyboard.down", new Dimension(pixVal(258.11f), 0)},
				{"index.view.keyboard.up", new Dimension(pixVal(258.11f), pixVal(135.85f))},
				{"index.view.margin.top", new Integer(pixVal(13.58f))},
				{"index.view.margin.bottom", new Integer(pixVal(13.58f))},
				{"index.view.margin.left", new Integer(pixVal(13.58f))},
				{"index.view.margin.right", new Integer(pixVal(13.58f))}
		});
		// Empty size-named tables leave every key in the default table.
		CONTENTS_600x800_167 = new Object[0][];
		CONTENTS_758x1024_212 = new Object[0][];
		CONTENTS_1072x1448_300 = new Object[0][];
	}
}
