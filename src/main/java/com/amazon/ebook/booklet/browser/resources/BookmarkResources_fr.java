/*
 * Supplies the French default bookmark list, which ResourceBundle.getBundle selects for a French
 * locale through the _fr suffix. The single key maps to a String[][] in which each row holds a
 * display name followed by its URL.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

/**
 * Bookmark Storage French String Resources
 */
public class BookmarkResources_fr extends ListResourceBundle
{

	/**
	 * @see ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents()
	{
		return contents;	
	}

	/**
	 * Because the value is a String[][], callers must read it with getObject and cast it, since
	 * getString would throw ClassCastException. Each inner array has exactly two elements, with
	 * the name first.
	 */
	static final Object[][] contents = 
	{
	  	// Default bookmarks list
	  	{ "bookmarks.default.list", new String[][]
		  	{
	  			new String[] {"Amazon", "http://www.amazon.fr"},
	  			new String[] {"Wikipédia", "http://fr.wikipedia.org"},
	  			
	  			new String[] {"Google", "http://www.google.fr"},
	  			new String[] {"Gmail", "http://m.gmail.com"},
	  			new String[] {"Yahoo", "http://fr.yahoo.com"},
	  			new String[] {"Yahoo Mail", "http://m.yahoo.com/mail?.intl=fr"},
	  			
	  			new String[] {"Le Monde", "http://www.lemonde.fr"},
	  			new String[] {"L'Équipe", "http://www.lequipe.fr"},
	  			
	  			new String[] {"Facebook", "http://touch.facebook.com"},
	  			new String[] {"Twitter", "http://mobile.twitter.com"},
	  			new String[] {"Internet Movie DB", "http://imdb.fr"},
	  		}
	  	},
	};

}
