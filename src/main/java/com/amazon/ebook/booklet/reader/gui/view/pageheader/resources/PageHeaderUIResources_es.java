/*
 * Supplies the Spanish-locale resources for the page header: one user-facing message, fonts,
 * spacing integers, colors and image file names, handed to ResourceBundle through getContents.
 */
package com.amazon.ebook.booklet.reader.gui.view.pageheader.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PageHeaderUIResources_es extends ListResourceBundle
{

	/**
	 * Unlike the static arrays in the sibling bundles, this is an instance field, so both
	 * FontProvider calls run again for each new instance. The header fonts are stored as font
	 * objects but the name and section font entries as raw Integers, so each key must be read as
	 * the type stored here.
	 */
	private Object[][] contents = {
		new Object[] {
			"masthead.time.out", "No se puede cargar la imagen"
		}, new Object[] {
			"header.title.font", FontProvider.getInstance().getFont(531)
		}, new Object[] {
			"header.supplement.font", FontProvider.getInstance().getFont(19)
		}, new Object[] {
			"section.name.font", new Integer(19)
		}, new Object[] {
			"article.name.font", new Integer(19)
		}, new Object[] {
			"section.font", new Integer(292)
		}, new Object[] {
			"copy.right.font", new Integer(17)
		}, new Object[] {
			"copy.right.font.small", new Integer(14)
		}, new Object[] {
			"shadow.offset", new Integer(2)
		}, new Object[] {
			"x.offset.triangle", new Integer(558)
		}, new Object[] {
			"image.bar.margin", new Integer(40)
		}, new Object[] {
			"image.bar.height", new Integer(2)
		}, new Object[] {
			"musthead.y.bias", new Integer(5)
		}, new Object[] {
			"max.musthead.load.time", new Integer(10000)
		}, new Object[] {
			"color.background", Colors.C
		}, new Object[] {
			"color.foreground", Colors.I
		}, new Object[] {
			"icon.clip", "Book_Icon_Clip.gif"
		}, new Object[] {
			"icon.med.arrow.right.bw", "Home_Icon_MedArrowR.gif"
		}
	};

	public PageHeaderUIResources_es()
	{
	}

	protected Object[][] getContents()
	{
		return contents;
	}
}
