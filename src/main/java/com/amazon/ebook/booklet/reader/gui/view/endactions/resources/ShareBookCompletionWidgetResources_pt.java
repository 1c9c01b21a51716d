/*
 * Holds the Portuguese share-completion button label, with font style 1 and a one-step font size
 * change. Like the collections bundle, it carries no ref tag feature id.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class ShareBookCompletionWidgetResources_pt extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
		{
			{"button.text", "Tuite/informe que você finalizou este livro"},
			{"font.style", new Integer (1)},
			{"steps.away.from.current.font.size", new Integer(1)}
		};
}
