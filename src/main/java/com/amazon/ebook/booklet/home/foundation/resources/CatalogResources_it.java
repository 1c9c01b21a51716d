/*
 * Italian labels, filter counts, date-range patterns and defaults for each catalog item type shown
 * in the home listing. Values are strings, Integers, one FontProvider font and two prebuilt
 * MessageFormat objects, all created once when the class initializes. Some entries hold English
 * text, which a lookup for this locale returns unchanged.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class CatalogResources_it extends ListResourceBundle {
	/**
	 * Returns the shared static array itself, and ListResourceBundle reads its pairs once into its
	 * own lookup map.
	 */
	public Object[][] getContents() {
		return CONTENTS;
	}
	/**
	 * Empty strings are real values, so those keys resolve to "" here instead of falling back to a
	 * parent bundle. In each filter format a count of exactly 1 picks the singular branch, e.g. 1
	 * yields "Showing 1 Book", and every other count picks the plural. The three date patterns all
	 * use the medium style, with {0} as the range start and {1} as the end. The MessageFormat
	 * entries use fixed d/M/yy fields, and the medium one omits the year from the start date. The
	 * dictionary path is a file-system location, not display text.
	 */
	static final Object[][] CONTENTS = {
			{"apps.citem.text.1", "Applications"},
			{"apps.citem.text.2", ""},
			{"apps.filter.format", "0#Showing {0,number,integer} Applications|1#Showing {0,number,integer} Application|2#Showing {0,number,integer} Applications"},
			{"archiveditems.citem.text.1", "Elementi archiviati"},       
			{"archiveditems.citem.text.2", ""},
			{"dictionaries.citem.text.1", "Dizionari"},
			{"dictionaries.citem.text.2", ""},
			{"collectionsitem.citem.text.1", "Raccolte"},
			{"collectionsitem.citem.text.2", ""},
			{"backissues.citem.text.1", "Periodici: numeri arretrati"},
			{"backissues.citem.text.2", ""},
			{"backissues.filter.format", "0#Visualizzazione di {0,number,integer} edizioni arretrate|1#Visualizzazione di {0,number,integer} edizione arretrata|2#Visualizzazione di {0,number,integer} edizioni arretrate"},
			{"backissues.citem.date.string.none", "(nessuno)"},
			{"backissues.citem.date.long.pattern", "{0,date,medium} - {1,date,medium}"},
			{"backissues.citem.date.medium.pattern", "{0,date,medium} - {1,date,medium}"},
			{"backissues.citem.date.short.pattern", "{0,date,medium} - {1,date,medium}"},
			{"backissues.citem.date.long.message.format", new MessageFormat("{0,date,d/M/yy} - {1,date,d/M/yy}")},
			{"backissues.citem.date.medium.message.format", new MessageFormat("{0,date,d/M} - {1,date,d/M/yy}")},
			{"blogs.citem.text.1", "Blogs"},
			{"blogs.citem.text.2", ""},
			{"blogs.filter.format", "0#Showing {0,number,integer} Blogs|1#Showing {0,number,integer} Blog|2#Showing {0,number,integer} Blogs"},
			{"books.citem.text.1", "Books"},
			{"books.citem.text.2", ""},
			{"books.filter.format", "0#Showing {0,number,integer} Books|1#Showing {0,number,integer} Book|2#Showing {0,number,integer} Books"},
			{"collections.hiw.font", FontProvider.getInstance().getFontWithFlags(791, true, true)},
			{"collections.citem.text.2", ""},
			{"collections.action.set.default.dictionary.path", "/opt/amazon/dict"},
			{"currentissues.citem.text.1", "Periodicals: Current Issues"},
			{"currentissues.citem.text.2", ""},
			{"currentissues.filter.format", "0#Showing {0,number,integer} Current Issues|1#Showing {0,number,integer} Current Issue|2#Showing {0,number,integer} Current Issues"},
			{"pdocs.citem.text.1", "Personal Docs"},
			{"pdocs.citem.text.2", ""},
			{"pdocs.filter.format", "0#Showing {0,number,integer} Personal Docs|1#Showing {0,number,integer} Personal Doc|2#Showing {0,number,integer} Personal Docs"},
			{"unassigneditems.citem.text.1", "Unassigned Items"},
			{"unassigneditems.citem.text.2", ""},
			{"backissues.monthdayyear.template", ""},
			{"backissues.default.timezone", "UTC"},
			
			{"group.catalog.item.file.path", ""},
			{"group.catalog.item.generation.number", new Integer(0)},
			{"group.catalog.item.version.number", new Integer(0)},

			{"archiveditems.device.unregistered.title", "Nessun elemento archiviato"},
			{"archiveditems.device.unregistered.message", "\u00c8 necessario registrare il Kindle per visualizzare e scaricare gli elementi archiviati."},
			{"archiveditems.device.unregistered.close", "annulla"},
			{"archiveditems.device.unregistered.register", "registra"}
			
	};
}
