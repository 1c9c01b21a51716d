package com.amazon.ebook.booklet.reader.resources;

import java.util.ListResourceBundle;

/**
 *  Polish language resources for the Reader.
 */
public class ReaderExceptionDialogResources_en_GB extends ListResourceBundle
{
	/*
	 * This method loads all the keys needed for text content in localization 
	 */
	
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static table itself, not a copy; ListResourceBundle reads it once to
        // build its key lookup, so entries must keep unique string keys.
        return contentTable;
    }

    /**
     * Key, value pairs in Polish for localization.
     */
    static final Object[][] contentTable =
    {
    	{"exception.dialog.buttontext.ok", "OK"},
    	{"exception.dialog.buttontext.continue", "Kontynuuj"},
    	{"exception.dialog.buttontext.home", "Ekran główny"},
    };
}
