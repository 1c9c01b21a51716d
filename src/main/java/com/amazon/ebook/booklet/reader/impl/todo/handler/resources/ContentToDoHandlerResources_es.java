/*
 * Spanish ListResourceBundle whose only entry maps content.downloaded.message to its text;
 * getContents returns the shared static table.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import java.util.ListResourceBundle;

public class ContentToDoHandlerResources_es extends ListResourceBundle
{
    @Override
	public Object[][] getContents() {
        return contents;
	}

	static final Object[][] contents =
		{
			{ "content.downloaded.message", "Contenido descargado"}
		};
}
