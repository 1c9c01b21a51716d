package com.amazon.ebook.booklet.reader.impl.ui.resources;

import java.util.ListResourceBundle;

/**
 * A collection of localized resources for the Notes Card.
 */
public class NotesCardResources_de extends ListResourceBundle
{
	/** Object Content. */	
	static final Object[][] notesCardContents = {
		    { "notescard.title", "Notiz" },
		    { "notescard.label", "Notiz {0}" },
		    { "notescard.view.annotation.text", "Anmerkungen und Markierungen anzeigen" },

	};

	/**
	 * Get the content.
	 * 
	 * @return Object[][].
	 */
	public Object[][] getContents() 
	{
		// "notescard.label" takes one argument, placed after "Notiz".
		return notesCardContents;
	}
}
