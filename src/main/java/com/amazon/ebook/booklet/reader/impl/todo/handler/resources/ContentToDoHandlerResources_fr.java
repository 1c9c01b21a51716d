/*
 * Gives the French downloaded-content message through the standard ListResourceBundle table
 * returned by getContents.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import java.util.ListResourceBundle;

/**
 * Resource strings for ContentToDoHandler.
 */
public class ContentToDoHandlerResources_fr extends ListResourceBundle
{
	static final Object[][] CONTENTS = {
		{"content.downloaded.message", "Élément téléchargé"},
	};

	@Override
	public Object[][] getContents()
	{
		return CONTENTS;
	}
}
