/*
 * Supplies the cs_CZ texts, formats and layout numbers for the subscribed-notes view, served by
 * key through ListResourceBundle. Callers fill in the MessageFormat values: for example, "Strana
 * {0} z {1}" with 2 and 5 gives "Strana 2 z 5".
 */
package com.amazon.ebook.booklet.reader.gui.view.subscribednotes.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class SubscribedNotesViewResources_cs_CZ extends ListResourceBundle
{
	static final Object[][] contents = {
		{"spacing.between.widgets", new Integer(20)},
		{"text.area.note.format", new MessageFormat("{0}: {1}")},
		{"system.status.bar.message", new MessageFormat("Veřejné poznámky v {0}")},
		{"font.style", new Integer(0)},
		{"steps.away.from.current.font.size", new Integer(0)},
		{"emphasis.font.style", new Integer(1)},
		{"emphasis.steps.away.from.current.font.size", new Integer(0)},
		{"footer.left.margin", new Integer(40)},
		{"footer.font", FontProvider.getInstance().getFontWithAntialias(275, true)},
		{"footer.page.message", new MessageFormat("Strana {0} z {1}")},
		{"footer.close.button.text", "Zavřít veřejné poznámky"},
	};
	
	public Object[][] getContents()
	{
		return contents;
	}
}
