package com.amazon.ebook.booklet.periodicals.impl.detail.resources;

import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.util.ListResourceBundle;

/**
 * Dutch bundle for the periodical detail view. ListResourceBundle looks up keys from getContents,
 * so every key here must match the one the view asks for, or lookup falls back to a parent bundle.
 */
public class PeriodicalsDetailViewResources_nl extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * The date format entry is an object, not a string, so callers must fetch it with getObject
	 * rather than getString.
	 */
	static final Object[][] contents = {
			/**
			 * The label for the add book to collection menu item
			 */
		{"addto.collection.label", "Aan collectie toevoegen"},
		{"menu.action.goto_first_page", "Naar eerste pagina"},
		{"menu.action.goto_content_page", "Naar secties en artikelen"},
		{"menu.action.view_back_issues", "Eerdere nummers bekijken"},
		
		/**
		 * The label for the notes and marks
		 */
		{"notesandmarks.label", "Notities en markeringen bekijken"},

		/**
		 * The menu add to home label
		 */
		{"archive.addtohome.label", "Downloaden"},

			/**
			 * The search item's label
			 */
        {"search.blog.label", "Zoeken in deze blog"},
            /**
			 * The delete item's label
			 */
		{"delete.blog.label", "Deze blog verwijderen"},
			/**
			 * The search item's label
			 */
		{"search.issue.label", "Zoeken in dit nummer"},
			/**
			 * The delete item's label
			 */
		{"delete.issue.label", "Dit nummer verwijderen"},
			/**
			 * The keep item's label
			 */
		{"keep.issue.label", "Dit nummer bewaren"},
			/**
			 * The don't-keep item's label
			 */
		{"dontkeep.issue.label", "Dit nummer niet bewaren"},
			/**
			 * The Publication date's informational text
			 */
		{"publication.date.label", "Datum: "},
			/**
			 * The default text for when the publication date is unknown
			 */
		{"publication.date.unknown", "Onbekend"},
			/**
			 * The Publication date's formatter
			 */
		{"publication.date.format", 
			DateUtils.a( new MessageFormat("{0,date,EEE}, {0,date,medium}"))},
	};
}
