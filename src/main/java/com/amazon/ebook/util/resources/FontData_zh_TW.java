/*
 * zh_TW font orders: hant then hans for each order key. Under ResourceBundle's parent chain this
 * bundle is consulted ahead of FontData_zh and FontData, so these lists win for zh_TW, while every
 * other key comes from FontData.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
* Overrides of the FontData bundle for the zh_TW locale.
*/
public class FontData_zh_TW  extends ListResourceBundle
{
	static final Object[][] contents =
	{
    {"font.order.preference", new String[] {"hant", "hans"}},
    {"fallback.order.dialog", new String[] {"hant", "hans"}},
    {"fallback.order.condensed", new String[] {"hant", "hans"}},
    {"default.fallback.order", new String[] {"hant", "hans"}},

    {"sansserif.font.order.preference", new String[] {"hant", "hans"}},
    {"serif.font.order.preference", new String[] {"hant", "hans"}},
    {"monospaced.font.order.preference", new String[] {"monospaced", "hant", "hans"}},
	};

	protected Object[][] getContents() { return contents; }
}
