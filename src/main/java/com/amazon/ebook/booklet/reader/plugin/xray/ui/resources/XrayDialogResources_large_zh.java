/*
 * Builds a Chinese-language dialog resource table holding the X‑Ray toolbar button title and its
 * font at size 10.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

public class XrayDialogResources_large_zh extends KindleResourceBundle
{
	public XrayDialogResources_large_zh ()
	{
		CONTENTS_DEFAULT = (new Object[][] {
				{ "xray.toolbar.button.font", FontCache.getInstance().getFont("dialog", 0, 10) } ,
				{ "xray.toolbar.button.title", "X‑Ray" } ,
		});
	}
}
