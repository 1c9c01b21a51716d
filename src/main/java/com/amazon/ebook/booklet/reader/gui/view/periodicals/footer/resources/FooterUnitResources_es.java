/*
 * Supplies the Spanish-locale footer layout values: small integer offsets, one font obtained from
 * FontProvider, and a background and a foreground color.
 */
package com.amazon.ebook.booklet.reader.gui.view.periodicals.footer.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class FooterUnitResources_es extends ListResourceBundle
{

	/**
	 * Static, so the FontProvider call runs once, at class initialization, and every lookup sees
	 * that same font object.
	 */
	static final Object contents[][] = {
		new Object[] {
			"footer.margin.bottom", new Integer(5)
		}, new Object[] {
			"footer.cursor.height", new Integer(5)
		}, new Object[] {
			"footer.title.offset.up", new Integer(3)
		}, new Object[] {
			"footer.offset.top", new Integer(5)
		}, new Object[] {
			"footer.title.font", FontProvider.getInstance().getFontWithFlags(273, true, true)
		}, new Object[] {
			"footer.color.background", Colors.K
		}, new Object[] {
			"footer.color.foreground", Colors.f
		}
	};

	public FooterUnitResources_es()
	{
	}

	protected Object[][] getContents()
	{
		return contents;
	}

}
