package com.amazon.ebook.booklet.reader.plugin.indexview.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

/**
 * Default resources for the Index View booklet module. This should only contain
 * resource that's shared between all form factors.
 */
public class IndexViewResources extends KindleResourceBundle
{
	/**
	 * Default resources for the Index View booklet module. This should only
	 * contain resource that's shared between all form factors. Sizes are
	 * computed using the pixVal function.
	 */
	public IndexViewResources()
	{
		// The same values apply to all form factors. Per-device tables are empty, so every key
		// falls back to these defaults. Pixel sizes come from pixVal, so the scaled integers
		// depend on the device.
		final Object contentsDefault[][] = { { "index.view.menu.text", "Go to Index" },
				{ "index.view.search.label", "Search Dictionary" },
				{ "index.view.search.domainLabel", "Index Items" }, { "index.view.columns.less", new Integer(2) },
				{ "index.view.columns.normal", new Integer(3) }, { "index.view.columns.more", new Integer(4) },
				{ "index.view.default.font", FontCache.getInstance().getFont("dialog", 0, 9) },
				{ "index.view.bound.low", new Integer(pixVal(305.66f)) },
				{ "index.view.bound.high", new Integer(pixVal(421.13f)) },
				{ "index.view.row.height", new Integer(pixVal(20.38f)) },
				{ "index.view.gap", new Integer(pixVal(4.42f)) },
				{ "index.view.keyboard.down", new Dimension(pixVal(258.11f), 0) },
				{ "index.view.keyboard.up", new Dimension(pixVal(258.11f), pixVal(135.85f)) },
				{ "index.view.margin.top", new Integer(pixVal(13.58f)) },
				{ "index.view.margin.bottom", new Integer(pixVal(13.58f)) },
				{ "index.view.margin.left", new Integer(pixVal(13.58f)) },
				{ "index.view.margin.right", new Integer(pixVal(13.58f)) }, };

		// Left empty so no device overrides any default. Adding an entry here overrides only that
		// key for that device.
		final Object contents_600x800_16x7[][] = {};
		final Object contents_758x1024_212[][] = {};
		final Object contents_1072x1448_300[][] = {};

		CONTENTS_DEFAULT = contentsDefault;
		CONTENTS_600x800_167 = contents_600x800_16x7;
		CONTENTS_758x1024_212 = contents_758x1024_212;
		CONTENTS_1072x1448_300 = contents_1072x1448_300;
	}
}
