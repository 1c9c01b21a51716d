/*
 * Supplies the Spanish-locale layout values, fonts, background color and item description format
 * for the section list title widget.
 */
package com.amazon.ebook.booklet.reader.gui.view.periodicals.sectionlistview.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class SectionListTitlesWidgetResources_es extends ListResourceBundle
{

	public SectionListTitlesWidgetResources_es()
	{
	}

	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * The last entry is a prebuilt MessageFormat, not a String, so it must be fetched with
	 * getObject and cast, since getString would throw ClassCastException. Its choice picks the
	 * singular only for exactly 1. Arguments ("Deportes", "", 3, 3) give "Deportes con 3
	 * artículos", while a count of 1 gives "artículo".
	 */
	static final Object contents[][] = {
		new Object[] {
			"widget.count.width", new Integer(50)
		}, new Object[] {
			"widget.count.cursor.clearance", new Integer(1)
		}, new Object[] {
			"widget.count.font", FontProvider.getInstance().getFontWithFlags(273, true, true)
		}, new Object[] {
			"widget.title.font", FontProvider.getInstance().getFontWithFlags(277, true, false)
		}, new Object[] {
			"widget.title.margin.top", new Integer(12)
		}, new Object[] {
			"widget.title.margin.bottom", new Integer(0)
		}, new Object[] {
			"widget.title.margin.right", new Integer(25)
		}, new Object[] {
			"widget.title.margin.left", new Integer(10)
		}, new Object[] {
			"widget.title.leading", new Integer(0)
		}, new Object[] {
			"widget.title.line.height", new Integer(23)
		}, new Object[] {
			"widget.cursor.height", new Integer(5)
		}, new Object[] {
			"widget.padding.bottom", new Integer(2)
		}, new Object[] {
			"widget.color.background", Colors.K
		}, new Object[] {
			"widget.stringRepresentation.format", new MessageFormat("{0}{1} con {2} {3,choice,0#art\355culos|1#art\355culo|1<art\355culos}")
		}
	};

}
