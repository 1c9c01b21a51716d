/*
 * Czech button text and font settings for the widget that tells others the book was just finished;
 * unlike the other button bundles, it has no feature id key.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class ShareBookCompletionWidgetResources_cs_CZ extends ListResourceBundle
{	
	static final Object[][] contents  =
		{	
			{ "button.text", "Sdělte ostatním, že jste právě přečetli tuto knihu"},
			{ "font.style", new Integer( 1 ) },
			{ "steps.away.from.current.font.size", new Integer( 1 ) },
		};

	public Object[][] getContents()
	{
		return contents;
	}
}
