/*
 * Supplies the Spanish-locale text-area settings for the headline preview widget as separate font
 * name, size and style entries, plus margins and line metrics.
 */
package com.amazon.ebook.booklet.reader.gui.view.periodicals.sectionlistview.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class HeadlinePreviewWidgetResources_es extends ListResourceBundle
{

	public HeadlinePreviewWidgetResources_es()
	{
	}

	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * The font size entry is computed once, at class initialization, by asking FontProvider for
	 * the font it returns for 19 and keeping only its size as an Integer. A later change to that
	 * font is not reflected here.
	 */
	static final Object contents[][] = {
		new Object[] {
			"widget.padding.bottom", new Integer(20)
		}, new Object[] {
			"widget.cursor.height", new Integer(5)
		}, new Object[] {
			"widget.cursor.padding.top", new Integer(3)
		}, new Object[] {
			"widget.textarea.font.name", "Serif-aa"
		}, new Object[] {
			"widget.textarea.font.size", new Integer(FontProvider.getInstance().getFont(19).getSize())
		}, new Object[] {
			"widget.textarea.font.style", new Integer(0)
		}, new Object[] {
			"widget.textarea.margin.top", new Integer(0)
		}, new Object[] {
			"widget.textarea.margin.bottom", new Integer(0)
		}, new Object[] {
			"widget.textarea.margin.right", new Integer(40)
		}, new Object[] {
			"widget.textarea.margin.left", new Integer(15)
		}, new Object[] {
			"widget.textarea.leading", new Integer(0)
		}, new Object[] {
			"widget.textarea.line.height", new Integer(25)
		}
	};

}
