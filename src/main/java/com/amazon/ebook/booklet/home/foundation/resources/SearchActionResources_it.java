package com.amazon.ebook.booklet.home.foundation.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class SearchActionResources_it extends ListResourceBundle {

	/**
	 * The page template needs a Number: 12 yields "pag 12", while a String argument makes
	 * MessageFormat.format throw IllegalArgumentException.
	 */
	static final Object [][] contents = {
			{ "go.to.page.action.message.format",				new MessageFormat("selez. \uf806 per la pag {0,number,integer}") },
			{ "go.to.letter.action.titles.message.format",		new MessageFormat("selezionare \uf806 per i titoli {0}") },
			{ "go.to.letter.action.authors.message.format",	new MessageFormat("selezionare \uf806 per gli autori {0}") },
	};

	/** Overriden so that our resources are returned */
	public Object[][] getContents() 
	{
		return contents;
	}
}
