/*
 * Holds the Portuguese link text for managing collections, with font style 1 and a one-step font
 * size change. Unlike the button bundles, it has no ref tag feature id.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class ManageCollectionsWidgetResources_pt extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
		{
			{"manage.collections.link", "Gerenciar suas coleções para este livro"},
			{"font.style", new Integer (1)},
			{"steps.away.from.current.font.size", new Integer(1)}
		};
}
