/*
 * Supplies the French labels for the browser's application menu entries, all plain Strings
 * readable with getString.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

/**
 * The _fr suffix lets ResourceBundle.getBundle pick this class for French locales, provided the
 * requested base name matches the name without the suffix.
 */
public class UIAppMenuResources_fr extends ListResourceBundle 
{
	
	/*
	 * @see ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents()
	{
		return contents;	
	}

	/**
	 * The two article_mode keys carry different labels, Mode Article for set and Mode Web for
	 * clear, so each state has its own text.
	 */
	static final Object[][] contents = 
			{ 
				{ "open.history.view.label",
                        "Historique" },
                { "open.bookmarks.view.label",
                		"Signets" },
                { "open.settings.view.label",
                		"Paramètres du navigateur" },
                { "bookmark.this.page.label",
                		"Ajouter un signet" },
                { "enter.url.label",
                		"Entrer une URL" },
                { "article_mode.set.label",
            			"Mode Article" },
                { "article_mode.clear.label",
        				"Mode Web" },
                { "zoom.in.label",
        				"Zoom avant" },
                { "zoom.out.label",
        				"Zoom arrière" },
                { "screen.rotation.label",
                		"Rotation de l’écran" },
            	{ "font.size.label",
            				"Modifier la taille de la police" }
			};
}
