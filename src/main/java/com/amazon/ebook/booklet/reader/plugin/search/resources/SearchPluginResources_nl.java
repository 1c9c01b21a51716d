/*
 * Supplies Dutch search labels, a low-memory message and title, two colors and three search box
 * icons, all in the default table; the other three tables are assigned empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class SearchPluginResources_nl extends KindleResourceBundle
{
	public SearchPluginResources_nl()
	{
        // The three icons are created while the constructor runs, one each for the plain, selected
        // and disabled keys. Unlike the other strings, low.memory.log.dnt holds an English
        // identifier rather than Dutch text. search.color.xor and search.color hold opposite
        // colors, white and black.
        CONTENTS_DEFAULT = new Object[][]
		{
        	{ "search.button.text.v2", "Zoeken in je boek en notities" },
            { "search.button.text.periodical.v2", "Zoeken in je nummer en notities" },
            { "search.button.text.pdf", "Zoeken in document" },            
            { "search.button.text.action", "Dit boek" },
            { "search.button.text.periodical.action", "Dit nummer" },
            { "low.memory.message",   "Je zoekopdracht is mislukt omdat je Kindle-geheugen vol is. Maak meer Kindle-geheugen beschikbaar door content te verwijderen van Home." },
            { "low.memory.title", "Weinig geheugen" },
            { "low.memory.log.dnt", "SearchFailedLowMemory" },

            { "search.color.xor", KindleColor.white },
            { "search.color", KindleColor.black },
            
            { "search.button.text.search_in_items", "Mijn items" },
            { "search.button.text.search_in_content", "Alle tekst" },
            { "search.button.text.search_in_store", "Kindle Store" },

			{ "search.dialog.title", "Zoeken"},
			{ "search.menu.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box.png") },
			{ "search.menu.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png")},
			{ "search.menu.disabled.icon",  createImageIcon("/com/amazon/ebook/reader/assets/search_box_disabled.png") },
        };
   
        // Empty arrays, not null, so these tables contribute no entries.
        CONTENTS_600x800_167 = new Object[][]{
        };

        CONTENTS_758x1024_212 = new Object[][]{
        };

        CONTENTS_1072x1448_300 = new Object[][]{
        };
	}
}
