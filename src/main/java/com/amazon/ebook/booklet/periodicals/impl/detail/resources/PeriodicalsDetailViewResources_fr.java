/*
 * Supplies French text for the periodical detail view as a fixed key-to-value table: menu and
 * label strings, a publication-date label and placeholder, and a date format. ListResourceBundle
 * reads the table through getContents and answers lookups by key.
 */
package com.amazon.ebook.booklet.periodicals.impl.detail.resources;

import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.util.ListResourceBundle;

/**
 * Resource Bundle
 */
public class PeriodicalsDetailViewResources_fr extends ListResourceBundle {

	/**
	 * The date label keeps a non-breaking space before the colon, as French typography does, and
	 * the format prints argument 0 twice: first as an abbreviated weekday, then as a medium date.
	 */
	static final Object[][] contents = {
		
			{ "addto.collection.label", "Ajouter à une collection" },
			{ "menu.action.goto_first_page", "Aller à la première page" },
			{ "menu.action.goto_content_page", "Aller aux rubriques et articles" },
			{ "menu.action.view_back_issues", "Afficher les numéros précédents" },
			{ "notesandmarks.label", "Afficher notes et signets" },
			{ "archive.addtohome.label", "Télécharger" },
			{ "search.blog.label", "Rechercher dans ce blog" },
			{ "delete.blog.label", "Supprimer ce blog" },
			{ "search.issue.label", "Rechercher dans ce numéro" },
			{ "delete.issue.label", "Supprimer ce numéro" },
			{ "keep.issue.label", "Garder ce numéro" }, 
			{ "dontkeep.issue.label", "Ne pas garder ce numéro" }, 

			{ "publication.date.label", "Date\u00a0: " },
			{ "publication.date.unknown", "Inconnu(e)" },
			{ "publication.date.format", DateUtils.a(new MessageFormat("{0,date,EEE}, {0,date,medium}")) },

	};

	protected Object[][] getContents() {
		return contents;
	}

}
