/*
 * Chinese font orders: each of the seven order keys lists only hans, placed after monospaced in
 * the monospaced preference, so jpan and kore drop out for zh. All other FontData keys are
 * inherited.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
* Overrides of the FontData bundle for the zh locale.
*/
public class FontData_zh extends ListResourceBundle
{
	static final Object[][] contents =
	{
    {"font.order.preference", new String[] {"hans"}},
    {"fallback.order.dialog", new String[] {"hans"}},
    {"fallback.order.condensed", new String[] {"hans"}},
    {"default.fallback.order", new String[] {"hans"}},

    {"sansserif.font.order.preference", new String[] {"hans"}},
    {"serif.font.order.preference", new String[] {"hans"}},
    {"monospaced.font.order.preference", new String[] {"monospaced", "hans"}},
	};

	protected Object[][] getContents() { return contents; }
}
