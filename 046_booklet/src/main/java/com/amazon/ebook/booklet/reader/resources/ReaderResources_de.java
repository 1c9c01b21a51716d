/*
 * Supplies the German-locale table of reader settings and display texts as one static key/value
 * array, which the standard resource-bundle machinery reads through getContents. Values are of
 * mixed types: plain strings, boxed numbers and flags, int and String arrays, ready-made
 * MessageFormat, ChoiceFormat and DateFormat objects, and objects from the y, c and h types. Each
 * caller must therefore cast a looked-up value to the type its key holds. The whole array is built
 * once when the class initializes, and every lookup then shares those same instances.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.y;
import com.amazon.ebook.framework.font.h;
import com.amazon.ebook.framework.gui.c;

import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this subclass through its _de suffix for German locales, and any
 * key missing here resolves through the parent bundle chain. ListResourceBundle copies the rows
 * into a hash map on the first lookup. As a result, a repeated key keeps its last value, and a
 * null key or value makes that load throw NullPointerException. The DateFormat entries take the
 * JVM default locale at class initialization, not the bundle's locale.
 */
public class ReaderResources_de extends ListResourceBundle {

	/**
	 * Each row is a key followed by its value. In the publisher-limit MessageFormat, argument 0
	 * selects a choice: 0 adds nothing, while 1 or more adds a comma and argument 1, which
	 * MessageFormat fills in again, so (2, "Verlag") ends in "erreicht, Verlag.". The articles
	 * ChoiceFormat returns the first text for numbers below 2 and the second from 2 upward,
	 * leaving {0} unfilled for the caller. The page-label ChoiceFormat strips its quotes, giving
	 * "{1}" for 0 or less and "{0} | {1}" above 0. Each no.author clipping pattern drops the
	 * author and shifts later indices down by one.
	 */
	static final Object[][] contents = {
		
		// For application constraints
		{ "reader.default.alert", "Der ausgewählte Inhalt konnte nicht "
			+ "geöffnet werden. Wenn Sie diesen Inhalt über Amazon "
			+ "erworben haben, löschen Sie ihn und laden Sie ihn aus "
			+ "dem Archiv herunter." },
		{ "reader.background.color", c.C },
		{ "font.families", new String[] { "serif", "condensed", "sansserif" } },
		{ "mobireader.default.font.size.list", new int[] { 17, 19, 21, 25, 31, 33, 36,
				41, 45, 48, 60, 63, 66, 70, 86, 88, 90,
				92, 100 } },
		{ "topazreader.default.font.zoom.factors", new int[] { 75, 90, 100, 120, 140, 160, 190, 220} },
		{ "annotation.disk.space.low.limit", new Integer( 500 ) },
		{ "open.book.disk.space.low.limit", new Integer( 7000 ) },

		// For page constraints
		{ "gui.header.title.show", Boolean.TRUE },
		{ "gui.header.title.x", new Integer( 17 ) },
		{ "gui.header.title.maxWidth", new Integer( 300 ) },
		{ "gui.header.authors.show", Boolean.TRUE },
		{ "gui.header.authors.maxWidth", new Integer( 200 ) },
		{ "gui.header.x", new Integer( 0 ) },
		{ "gui.header.height", new Integer( 40 ) },
		{ "gui.header.baseline", new Integer( 28 ) },
		{ "gui.header.selection.label", "Wählen Sie den zu markierenden Text aus. Drücken Sie anschließend das Auswahlrad."},
		{ "gui.header.table_scrolling_label", "Verwenden Sie die Vor- und Zurück-Tasten, um die Tabelle zu schwenken."},
		{ "gui.gutter.width", new Integer( 25 ) },
		{ "gui.gutter.gap", new Integer( 2 ) },
		{ "gui.prompt.height", new Integer( 12 ) },
		{ "gui.footer.x", new Integer( 0 ) },
		{ "gui.footer.y", new Integer( 756 ) },
		{ "gui.footer.height", new Integer( 44 ) },
		{ "gui.footer.page_number.show", Boolean.TRUE },
		{ "gui.footer.relative_position.show", Boolean.TRUE },
		{ "gui.footer.rightMargin", new Integer( 5 ) },
		{ "gui.lookup.x", new Integer( 0 ) },
		{ "gui.lookup.height", new Integer( 135 ) },
		{ "gui.lookup.tabular.view.height", new Integer( 105 ) },
		{ "gui.icon.bookmark.x", new Integer( 576 ) },
		{ "gui.icon.bookmark.y", new Integer( 0 ) },
		{ "gui.icon.bookmark.width", new Integer( 24 ) },
		{ "gui.icon.bookmark.height", new Integer( 24 ) },
		{ "gui.icon.zoom.limit", new Integer( 10000 ) },

		// For right click menu
		{ "gui.menu.context.toc", "Inhaltsverzeichnis" },
		{ "gui.menu.context.first_page", "Zur ersten Seite springen" },
		{ "gui.menu.context.go_to_user_location", "Zur Position ... springen" },
		{ "gui.menu.context.go_to_page", "Zur Seite ... springen" },
		{ "gui.menu.context.product_details_page", "Buchbeschreibung" },
		{ "gui.menu.context.search_this", "In diesem Buch suchen" },
		{ "gui.menu.context.search_this_document", "In diesem Dokument suchen" },
		{ "gui.menu.context.search_this_issue", "In dieser Ausgabe suchen" },
		{ "gui.menu.context.search_this_blog", "In diesem Blog suchen" },
		{ "gui.menu.context.search_this_sample", "In dieser Leseprobe suchen" },
		{ "gui.menu.context.clip_this_article", "Diesen Artikel speichern" },
		{ "gui.menu.context.keep_this_issue", "Diese Ausgabe behalten" },
		{ "gui.menu.context.go_to_my_annotations", "Meine Notizen und Markierungen" },
		{ "gui.menu.context.go_to_my_bookmarks", "Meine Lesezeichen" },
		{ "gui.menu.context.place_cursor", "Notiz/Markierung hinzufügen" },
		{ "gui.menu.context.place_cursor_in_page", "Cursor auf Seite setzen" },
		{ "gui.menu.context.add_bookmark", "Lesezeichen hinzufügen" },
		{ "gui.menu.context.remove_bookmark", "Lesezeichen löschen" },
		{ "gui.menu.context.my_annotations", "Meine Notizen & Markierungen" },
		{ "gui.menu.context.show_annotations", "Anmerkungen anzeigen" },
		{ "gui.menu.context.hide_annotations", "Anmerkungen ausblenden" },
		{ "gui.menu.context.save_page_as_clipping", "Seite speichern" },
		{ "gui.menu.context.go_home", "Startseite" },
		{ "gui.menu.context.go_to_section", "Zur Rubrikenliste springen" },
		{ "gui.menu.context.go_to_cover", "Titelseite" }, 
		{ "gui.menu.context.go_to_start", "Zum Anfang springen" },	
		{ "gui.menu.context.go_to_front_page", "Zum Deckblatt springen" },
		{ "gui.menu.context.go_to_articles_list", "Zur Artikelliste springen" },
		{ "gui.menu.context.go_to_first_article", "Zum ersten Artikel springen" },
		{ "gui.menu.context.go_to_bookmark", "Zum Lesezeichen springen" },
		{ "gui.menu.context.buy_now", "Dieses Buch jetzt kaufen" },
		{ "gui.menu.context.see_details", "Details anzeigen" },
		{ "gui.menu.context.search_index_view", "Index" },
		{ "gui.menu.context.close_index_view", "Schließen" },
		{ "gui.menu.context.mark_as_favorite", "Diesen Inhalt behalten" },
		{ "gui.menu.context.unmark_as_favorite", "Diese Ausgabe nicht behalten" },
		{ "gui.menu.context.show_info", "Info anzeigen" }, 
		{ "gui.menu.context.delete_book", "Diesen Inhalt löschen" },
		{ "gui.menu.context.clip_article", "Artikel speichern" },
		{ "gui.menu.context.document_orientation", "Hoch-/Querformat" },
		{ "gui.menu.context.document_reflow", "Reflow/Kein Reflow" },
		
		// For menu when a bookmark/note is right-clicked
		{ "gui.menu.bookmark.delete_bookmark", "Lesezeichen löschen" },
		{ "gui.menu.bookmark.delete_note", "Notiz löschen" },
		{ "gui.menu.bookmark.add_description", "Notiz hinzufügen" },
		{ "gui.menu.bookmark.edit_description", "Notiz bearbeiten" },
		
		// For menu when a selection is right-clicked
		{ "gui.menu.selection.lookup", "Nachschlagen" },
		{ "gui.menu.selection.add_highlight", "Markierung hinzufügen..." },
		{ "gui.menu.selection.add_note", "Notiz hinzufügen" },
		{ "gui.menu.selection.edit_note", "Notiz bearbeiten" },
		{ "gui.menu.selection.delete_highlight", "Markierung löschen" },
		{ "gui.menu.selection.delete_note", "Notiz löschen" },
		{ "gui.menu.selection.save_clipping", "Speichern" },
		
		// For the my bookmark view
		{ "gui.overlay.my_bookmarks.title", "Zum Lesezeichen springen" },
		{ "gui.overlay.my_bookmarks.font.family", "SansSerif" },
		{ "gui.overlay.my_bookmarks.font.size", new Integer( 18 ) },
		{ "gui.overlay.my_bookmarks.x", new Integer( 42 ) },
		{ "gui.overlay.my_bookmarks.y", new Integer( 0 ) },
		{ "gui.overlay.my_bookmarks.width", new Integer( 551 ) },
		{ "gui.overlay.my_bookmarks.height", new Integer( 642 ) },
		
		// For lookup view
		{ "gui.overlay.lookup.x", new Integer( 42 ) },
		{ "gui.overlay.lookup.y", new Integer( 0 ) },
		{ "gui.overlay.lookup.width", new Integer( 551 ) },
		{ "gui.overlay.lookup.height", new Integer( 643 ) },
		{ "gui.overlay.lookup.defintion.height", new Integer( 136 ) },
		{ "gui.overlay.lookup.scroll.x", new Integer( 30 ) },
		{ "gui.overlay.lookup.scroll.width", new Integer( 526 ) },
		
		// For annotation list view
		{ "gui.overlay.my_bookmarks.table.x", new Integer( 0 ) },
		{ "gui.overlay.my_bookmarks.table.y", new Integer( 0 ) },
		{ "gui.overlay.my_bookmarks.table.width", new Integer( 548 ) },
		{ "gui.overlay.my_bookmarks.table.height", new Integer( 590 ) },
		{ "gui.overlay.my_bookmarks.col.0.width", new Integer( 75 ) }, // page number
		{ "gui.overlay.my_bookmarks.col.0.rightMargin", new Integer( 11 ) },
		{ "gui.overlay.my_bookmarks.col.1.width", new Integer( 463 ) }, // note description
		{ "gui.overlay.my_bookmarks.col.2.width", new Integer( 13 ) }, 
		{ "gui.overlay.my_bookmarks.page_number.font.size", new Integer( 14 ) },
		
		// For my annotation view related all
		{ "gui.overlay.my_annotations.title", "Meine Notizen und Markierungen" },
		{ "gui.overlay.my_annotations.vertical_gap", new Integer( 0 ) },
		{ "gui.overlay.my_annotations.horizontal_gap", new Integer( 3 ) },

		// For edit description view
		{ "gui.overlay.edit_description.x", new Integer( 43 ) },
		{ "gui.overlay.edit_description.y", new Integer( 344 ) },
		{ "gui.overlay.edit_description.width", new Integer( 550 ) },
		{ "gui.overlay.edit_description.height", new Integer( 300 ) },
		{ "gui.overlay.edit_description.entry.height", new Integer( 250 ) },
		{ "gui.overlay.edit_description.done.label", "Fertig" },
		
		// For section view
		{ "gui.overlay.sections.title", "Rubrikenliste" },
		{ "gui.overlay.sections.table.x", new Integer( 65 ) },
		{ "gui.overlay.sections.table.y", new Integer( 0 ) },
		{ "gui.overlay.sections.table.width", new Integer( 486 ) },
		{ "gui.overlay.sections.table.height", new Integer( 642 ) },
		{ "gui.overlay.sections.x", new Integer( 42 ) },
		{ "gui.overlay.sections.y", new Integer( 0 ) },
		{ "gui.overlay.sections.width", new Integer( 551 ) },
		{ "gui.overlay.sections.height", new Integer( 642 ) },
		{ "gui.overlay.book_info.x", new Integer( 42 ) },
		{ "gui.overlay.book_info.y", new Integer( 0 ) },
		{ "gui.overlay.book_info.width", new Integer( 551 ) },
		{ "gui.overlay.book_info.height", new Integer( 642 ) },

		// For book info view
		{ "gui.overlay.book_info.title", "Buch-Info" },
		{ "gui.overlay.book_info.table.x", new Integer( 0 ) },
		{ "gui.overlay.book_info.table.y", new Integer( 0 ) },
		{ "gui.overlay.book_info.table.width", new Integer( 548 ) },
		{ "gui.overlay.book_info.table.height", new Integer( 590 ) },
		{ "gui.overlay.book_info.col.0.width", new Integer( 75 ) },
		{ "gui.overlay.book_info.col.0.rightMargin", new Integer( 11 ) },
		{ "gui.overlay.book_info.col.1.width", new Integer( 463 ) }, 
		
		// For wrap
		{ "gui.wrap.speed_bump", new Integer( 500 ) },
		
		// For password prompt overlay
		{ "gui.overlay.password.title", "Dieser Inhalt ist passwortgeschützt." },
		{ "gui.overlay.password.example", "Bitte geben Sie das Passwort ein:" },
		
		// For button labels		
		{ "gui.button.label.ok", "OK" },
		{ "gui.button.label.go_home", "Zur Startseite springen" },

		// For generic messages
		{ "gui.alert.generic.title", "" },
		{ "gui.alert.generic.x", new Integer( 50 ) },
		{ "gui.alert.generic.y", new Integer( 0 ) },
		{ "gui.alert.generic.width", new Integer( 550 ) },
		{ "gui.alert.generic.height", new Integer( 100 ) },
		
		// For clipping limit warning
		{ "gui.alert.clipping.limit.warning", "Speichern nicht möglich. Sie haben "
				+ "die maximale Anzahl gespeicherter Einträge für diesen "
				+ "Inhalt erreicht." },
		{"gui.alert.clipping.publisher_limit.warning", 
			new MessageFormat( "Speichern nicht möglich. Sie haben die vom "
					+ "Herausgeber festgelegte Grenze für Clippings erreicht"
					+ "{0,choice,0#|1#, {1}}.")		},
				
		{ "gui.alert.invalid_pid", "Dieser Inhalt kann nicht geöffnet werden, "
				+ "da er für einen anderen Benutzer lizenziert ist. Löschen "
				+ "Sie den Inhalt und laden Sie ihn aus dem Archiv herunter "
				+ "oder erwerben Sie eine Kopie im Kindle-Shop." },
		{ "gui.alert.invalid_password", "Das Passwort für dieses Dokument ist ungültig." },

		// For annotation-related alerts
		{ "gui.alert.annotation.out_of_space",
				"Der Speicher Ihres Kindle ist voll und die Notiz oder "
				+ "Markierung konnte nicht gespeichert werden. Bitte geben "
				+ "Sie Speicherplatz frei, indem Sie Inhalte von der "
				+ "Startseite löschen." },
		{ "gui.alert.unexpected", "Der ausgewählte Inhalt konnte nicht geöffnet "
				+ "werden. Wenn Sie diesen Inhalt über Amazon erworben "
				+ "haben, löschen Sie ihn und laden Sie ihn aus dem Archiv neu herunter." },
		{ "gui.alert.unhandled_security", "Der ausgewählte Inhalt konnte nicht "
				+ "geöffnet werden. Wenn Sie diesen Inhalt über Amazon "
				+ "erworben haben, löschen Sie ihn und laden Sie ihn aus dem "
				+ "Archiv neu herunter." },
		{ "gui.alert.book_is_gone", "Der von Ihnen gelesene Inhalt wurde gelöscht "
								+ "und ist nicht mehr auf Ihrem Kindle verfügbar."},
		{ "gui.alert.font_size_change_unsupported_in_Section_List_View", "Leider "
				+ "können Sie die Textgröße in der Rubrikenliste nicht "
				+ "ändern." },
		{ "gui.overlay.password_prompt.msg", "Geben Sie das Passwort für dieses Dokument ein." },
		
		// For out-of-space in annotation alert messages
		{ "gui.alert.low_disk_space_for_annotation", "Ihr Kindle verfügt nicht "
				+ "über genügend Speicherplatz, um Notizen oder Markierungen "
				+ "in diesem Dokument hinzuzufügen, zu ändern oder "
				+ "weiterzuempfehlen. Bitte geben Sie Speicherplatz frei, "
				+ "indem Sie Inhalte von der Startseite löschen." },
		{ "gui.alert.low_disk_space_for_annotation.sd",	"Sie können keine Notizen "
				+ "oder Markierungen für diesen Inhalt hinzufügen/weiterempfehlen, "
				+ "da nicht genügend Speicherplatz auf der SD-Speicherkarte verfügbar "
				+ "ist. Bitte geben Sie Speicherplatz frei, indem Sie Inhalte löschen." },
		{ "gui.alert.low_disk_space_for_annotation.internal", "Ihr Kindle verfügt "
				+ "nicht über genügend Speicherplatz, um Notizen oder Markierungen "
				+ "in diesem Dokument hinzuzufügen, zu ändern oder "
				+ "weiterzuempfehlen. Bitte geben Sie Speicherplatz frei, "
				+ "indem Sie Inhalte von der Startseite löschen." },
				
		// For generic alert messages				
		{ "gui.alert.invalid_book", "Der ausgewählte Inhalt konnte nicht geöffnet "
				+ "werden. Wenn Sie diesen Inhalt über Amazon erworben haben, löschen "
				+ "Sie ihn und laden Sie ihn aus dem Archiv auf der Startseite neu herunter." },
		{ "gui.alert.password_unsupported", "Der ausgewählte Inhalt konnte nicht "
				+ "geöffnet werden, da es passwortgeschützt ist." },
		{ "gui.alert.not_enough_memory", "Der ausgewählte Inhalt konnte nicht "
				+ "geöffnet werden. Der Titel ist für den verfügbaren Speicherplatz "
				+ "zu groß. Bitte wenden Sie sich an den Kindle-Kundenservice unter "
				+ "www.kindle.com/support, um Hilfe beim Beheben dieses Problems zu "
				+ "erhalten." },
		{ "gui.alert.low_disk_space_to_open_book", "Ihr Kindle verfügt nicht über "
				+ "genügend Speicherplatz, um das ausgewählte Objekt zu öffnen. "
				+ "Bitte geben Sie Speicherplatz frei, indem Sie Inhalte von der "
				+ "Startseite löschen." },	
		{ "gui.alert.cannot_open_book", "Der ausgewählte Inhalt konnte nicht geöffnet "
				+ "werden. Wenn Sie diesen Inhalt über Amazon erworben haben, können Sie "
				+ "ihn erneut aus dem Archiv auf der Startseite herunterladen. Wenn Sie "
				+ "Hilfe benötigen, wenden Sie sich bitte an den Kindle-Kundenservice "
				+ "unter www.kindle.com/support." },
		{ "gui.alert.book_not_indexed", "Ihre Suche kann nicht ausgeführt werden, da "
				+ "dieser Inhalt noch nicht indiziert wurde. Bitte versuchen Sie es "
				+ "später erneut." },
		
		// For search
		{ "gui.alert.not_enough_space_for_search", "Ihr Kindle verfügt nicht über genug "
				+ "Speicherplatz für diese Suche. Bitte geben Sie Speicherplatz frei, indem "
				+ "Sie Inhalte von der Startseite löschen." },
		{ "gui.alert.no_more_matches_found", "Keine weiteren Treffer gefunden "
				+ "für \u201E{0}\u201C." },
		{ "gui.alert.no_match_found", "Kein Treffer gefunden für \u201E{0}\u201C." },
		{ "gui.alert.enter_valid_search", "Bitte geben Sie einen Suchbegriff ein." },
		
		// For synchronization of last location read
		{ "gui.alert.enable_journaling", "Um die zuletzt gelesenen Seite zu "
				+ "synchronisieren, muss die Anmerkungssicherung aktiviert "
				+ "sein. Wechseln Sie auf der Startseite zu \u201EEinstellungen\u201C "
				+ "und aktivieren Sie die Anmerkungssicherung. Versuchen Sie es "
				+ "anschließend erneut." },
		{ "gui.alert.enable_journaling.spoken", "To sync to the furthest page read, " +
				"Annotations Backup must be turned on. Go to Settings from the Home screen " +
				"menu and turn on Annotations Backup, then try again."},
				
		// For instruction related text
		{ "gui.inst.progress_bar", "Drücken Sie die Vor- und Zurück-Tasten, um zwischen Lesezeichen zu wechseln." },

		// For shortcut
		{ "gui.shortcut.allow.jump_location", new Boolean( false ) },

		// For table of content view prefixes
		{ "gui.tocview.toc", "Inhaltsverzeichnis" },
		{ "gui.tocview.sections", "Rubriken" },
		{ "gui.tocview.articles", new ChoiceFormat( "1#{0,number,integer} Artikel|2#{0,number,integer} Artikel" ) },
		
		// For the default separator text used in the Clipping.txt file
		{ "clipping.line_separtor", "----------------------------------------------------" },
	
		{ "clipping.file", "Meine Clippings.txt" },
		{ "clipping.sidecar.extension.dnt", ".mbp" },
		
		{ "gui.pdf.spinner.delay", new Long( 2000 ) },
		{ "gui.pdf.spinner.period", new Long( 3000 ) },
		{ "platform.screen.dpi", new Integer( 167 ) },
		
		// Topaz book settings
		{ "topaz.stylesheet", "reflow.tss" },
		{ "topaz.allow.manual.zoom", Boolean.FALSE },
		{ "topaz.max_mem_allowed", new Integer( 20480 ) },
		
		// Mobi book settings
		{ "booklet.saved_setting", "saved_settings" },
		{ "booklet.font_size", new Integer( 25 ) },
		{ "booklet.font_family", "serif" },
		{ "booklet.line_spacing", new Integer( 1 ) },
		{ "booklet.leftMargin", new Integer( 40 ) },
		{ "booklet.rightMargin", new Integer( 40 ) },
		{ "booklet.yMargin", new Integer( 16 ) },
		
		{ "home.progress_meter.max_length", new Integer( 1000000 ) },
		
		// Prefix for buying book on the web
		{ "link.prefix.xyml.buy", "https://www.amazon.com/gp/g7g/fws/anchor/buyEbook.xml" },
		{ "link.prefix.xyml.detail", "https://www.amazon.com/gp/g7g/fws/anchor/detailPageEbook.xml" },
		{ "link.prefix.xyml.book.asin.symbol", "asin=" },
		{ "link.prefix.xyml.book.asin.dummy", "XXXXXX" },		
		
		// For Quick Dic lookup
		{ "quick_lookup.disable", Boolean.FALSE },

		// To disable anti-aliasing for drawing quick lookup popup
		{ "quick_lookup.antialias.disable", Boolean.FALSE },

		// To specify the delay before activating quick lookup
		{ "quick_lookup.activation_delay", new Long( 500 ) },	
		
		// To clean up previous def when a new def is shown
		{ "quick_lookup.always_clean_up_previous_def", Boolean.TRUE },
		
		{ "prompt.selection.begin", new y(
				"Bewegen Sie den Cursor, um eine Auswahl zu treffen, oder drücken Sie {0} , um eine Notiz zu erstellen.",
				new String[] { "5way_icon.gif" }, 0 ), },
		{ "prompt.selection.begin.nokeyboard", new y(
				  "Drücken Sie {0} , um die vollständige Definition anzuzeigen,\n"
				+ "oder um eine Markierung oder Notiz zu erstellen.",
				new String[] { "5way_icon.gif" }, 0 ) },
		{ "prompt.selection.begin.nokeyboard.nodef", new y(
				"Drücken Sie {0} für Notiz oder Markierung.",
				new String[] { "5way_icon.gif" }, 0 ) },
		{ "prompt.selection.during", new y(
				"Drücken Sie {0} , um die Markierung zu speichern.",
				new String[] { "5way_icon.gif" }, 0) },
		
		// Reader booklet implementations (Mobi, Topaz, PDF, HTML)
		{ "booklet.sdk.0", "com.amazon.ebook.booklet.mobireader.impl.reader.gb" },
		{ "booklet.sdk.1", "com.amazon.ebook.booklet.topazreader.impl.x" },
		{ "booklet.sdk.2", "com.amazon.ebook.booklet.pdfreader.impl.lb" },
		{ "booklet.sdk.3", "com.amazon.ebook.booklet.htmlreader.impl.k" },
		{ "booklet.sdk.4", "" },
		
		{ "pdf.auto.crop.max.wait.time", new Long( 6000 ) },
		
		{ "gui.image.loading.x", new Integer( 275 ) }, // 550 / 2
		{ "gui.image.loading.y", new Integer( 390 ) },
		{ "gui.image.loading", "Wird gezoomt..." },
		{ "gui.image.font", h.getInstance().Dvb( 
				789, true ) },
		
		{ "preview.download.title", "Wird heruntergeladen" },
		{ "preview.download.str1", "Das Buch wird heruntergeladen..."}, 
		{ "preview.download.str2", "Nach dem Download wird es automatisch geöffnet."}, 
		{ "preview.download.font", h.getInstance().Dvb( 
				789, true ) },
		{ "preview.download.side.margin", new Integer( 100 ) }, 
		{ "preview.download.line.margin", new Integer( 24 ) }, 
		
		{ "gui.button.label.go_to_last_page", "Zur letzten Seite springen"},
		{ "gui.alert.beyond.TSC", "Zum Weiterlesen bitte warten, bis das Buch komplett heruntergeladen wurde." },
				
		{ "gui.reader.location.message", "Position {0}"},
		{ "gui.reader.location", "Position "},
		{ "gui.reader.locations", "Positionen "},
		{ "gui.reader.page", "Seite "},
		{ "gui.reader.pages", "Seiten "},
		{ "gui.reader.currentpage", "Aktuelle Seite {0} von {1}" },
    
        { "gui.reader.opening", "Wird geöffnet... "},
        { "gui.reader.pdfsecurityhandler", "Diese PDF ist mittels DRM oder Verschlüsselung gesch"
        	+"ützt und kann auf Ihrem Kindle nicht gelesen werden." },
        { "gui.reader.pdfpasswordprotected", "Diese PDF ist passwortgeschützt und kann auf Ihrem"
        	+" Kindle nicht gelesen werden." },
        { "gui.reader.pdfunabletopen", "Diese PDF kann aufgrund von nicht unterstützten eingebett"
        	+"eten Elementen nicht auf Ihrem Kindle geöffnet werden."},
        { "gui.reader.unsupported_pdf_feature", "Diese PDF kann aufgrund von nicht unterstützten "
        	+"eingebetteten Elementen nicht auf Ihrem Kindle geöffnet werden." },
        { "gui.reader.pdf.error.elements.missing", "Einige Elemente auf dieser Seite konnten nich"
        	+"t angezeigt werden."},              

        // For synchronization of last location read
    	{ "gui.menu.context.sync_last_location", "Sync zuletzt gelesene Seite"},
    	{ "gui.menu.context.sync_last_location.spoken", "Sync to Furthest Page Red"},
    	
    	{ "gui.overlay.sync_position.title", "Sync zuletzt gelesene Seite" },
    	{ "gui.overlay.sync_position.title.spoken", "Sync to Furthest Page Red" },
    	
		{ "gui.overlay.sync_position.default.body.pattern",
			"Sie befinden sich derzeit auf Position {0}. Die zuletzt gelesene Position aller Ihrer Geräte ist {1}. Möchten Sie zu dieser Position springen?" },
		{ "gui.overlay.sync_position.default.body.pattern.spoken",
			"You are currently at location {0}, the furthest red location across all your devices is {1}. Go to that location?" },

    	// Position only
		{ "gui.overlay.sync_position.body.pattern.location",
			"Sie befinden sich derzeit auf Position {0}. Die zuletzt gelesene Position ist {2} auf \u201E{4}\u201C {6} um {5}. Möchten Sie zu dieser Position springen?" },
		{ "gui.overlay.sync_position.body.pattern.location.spoken",
			"You are currently at location {0}. The furthest red location is {2}, from \"{4}\" at {5} {6}. Go to that location?" },

		// Page only
		{ "gui.overlay.sync_position.body.pattern.page.page",
			"Sie befinden sich derzeit auf Seite {0}. Sie haben zuletzt Seite {2} gelesen, auf \u201E{4}\u201C {6} um {5}. Möchten Sie zu dieser Seite springen?" },
		{ "gui.overlay.sync_position.body.pattern.page.page.spoken",
			"You are currently on page {0}. The furthest red page is {2}, from \"{4}\" at {5} {6}. Go to that page?" },

		// Percentage only
		{ "gui.overlay.sync_position.body.pattern.percent.percent",
			"Sie befinden sich derzeit bei {1,number,percent} des Buches auf einer nicht nummerierten Seite. Sie haben sich am {6} um {5} auf \u201E{4}\u201C bei {3,number,percent} des Buches auf einer nicht nummerierte Seite befunden. Möchten Sie zu dieser Seite springen?" },
		{ "gui.overlay.sync_position.body.pattern.percent.percent.spoken",
			"You are currently on an unnumbered page, {1,number,integer} percent into the book. The furthest red page is an unnumbered page, {3,number,integer} percent into the book, from \"{4}\" at {5} {6}. Go to that page?" },
		
		// Minor changes
		// Page only
		{ "gui.overlay.sync_position.body.pattern.page.page.minor",
			"Sie befinden sich derzeit auf Seite {0}. Sie haben am {6} um {5} auf \u201E{4}\u201C bereits auf dieser Seite weitergelesen. Möchten Sie zur zuletzt gelesenen Textstelle springen?" },
		{ "gui.overlay.sync_position.body.pattern.page.page.minor.spoken",
			"You are currently on page {0}. You have red further on this page, from \"{4}\" at {5} {6}. Go to the furthest place red?" },

		// Percentage only
		{ "gui.overlay.sync_position.body.pattern.percent.percent.minor",
			"Sie befinden sich derzeit bei {1,number,percent} des Buches auf einer nicht nummerierten Seite. Sie haben am {6} um {5} auf \u201E{4}\u201C bereits weitergelesen. Möchten Sie zur zuletzt gelesenen Textstelle springen?" },
		{ "gui.overlay.sync_position.body.pattern.percent.percent.minor.spoken",
			"You are currently on an unnumbered page, {1,number,integer} percent into the book. You have red further into this book, from \"{4}\" at {5} {6}. Go to the furthest place red?" },
		
		// Page/percentage mixed
		{ "gui.overlay.sync_position.body.pattern.percent.page",
			"Sie befinden sich derzeit bei {1,number,percent} des Buches auf einer nicht nummerierten Seite. Sie haben sich am {6} um {5} auf \u201E{4}\u201C bei {3,number,percent} des Buches auf der Seite {2} befunden. Möchten Sie zu dieser Seite springen?" },
		{ "gui.overlay.sync_position.body.pattern.percent.page.spoken",
			"You are currently on an unnumbered page, {1,number,integer} percent into the book. The furthest red page is {2}, {3,number,integer} percent into the book, from \"{4}\" at {5} {6}. Go to that page?" },
			
		{ "gui.overlay.sync_position.body.pattern.page.percent",
			"Sie befinden sich derzeit bei {1,number,percent} des Buches auf der Seite {0}. Sie haben sich am {6} um {5} auf \u201E{4}\u201C bei {3,number,percent} des Buches auf einer nicht nummerierte Seite befunden. Möchten Sie zu dieser Seite springen?" },
		{ "gui.overlay.sync_position.body.pattern.page.percent.spoken",
			"You are currently on page {0}, {1,number,integer} percent into the book. The furthest red page is an unnumbered page, {3,number,integer} percent into the book, from \"{4}\" at {5} {6}. Go to that page?" },
			
		{ "gui.overlay.sync_position.body.date.choice.limits", new double[] { -2, -1, 0, 1 } },
		{ "gui.overlay.sync_position.body.date.choice.formats", new String[] { "am {7}", "gestern", "heute", "am {7}" } },
			
		{ "gui.overlay.sync_position.body.time.formatter", DateFormat.getTimeInstance( DateFormat.SHORT ) },
		{ "gui.overlay.sync_position.body.date.formatter", DateFormat.getDateInstance( DateFormat.LONG ) },
		
		{ "gui.overlay.sync_position.min_location_change", new Integer( 10 ) },
		
		{ "gui.overlay.sync_last_location.title", "Zuletzt gelesene Seite wird synchronisiert..." },
    	{ "gui.overlay.sync_last_location.title.spoken", "Syncing to Furthest Page Red..." },
		{ "gui.overlay.sync_last_location.message", "Zuletzt gelesene Seite wird abgerufen..."},
		{ "gui.overlay.sync_last_location.message.spoken", "Retrieving furthest page red..." },
		
		{ "gui.alert.sync_last_location.error", "Die zuletzt gelesene Position kann "
				+ "nicht abgerufen werden. Wenn Sie dieses Buch erstmals geöffnet haben, "
				+ "aktualisiert Ihr Gerät Ihre Position, wenn Sie das Buch schließen "
				+ "oder in den Schlafmodus versetzen." },
		{ "gui.alert.sync_last_location.error.spoken", "Unable to retrieve the " +
			"furthest location red. If this is the first time you opened this book, " +
			"your device will update your location when you close the book or your " +
			"device goes to sleep."},
		{ "gui.alert.sync_last_location.same_location", "Sie sind bereits auf "
				+ "der zuletzt gelesenen Position." },
		{ "gui.alert.sync_last_location.same_location.spoken", "Already at furthest red location." },
		
		// labels for annotation view		
		{ "gui.reader_position", "Pos. {0} " },
		{ "gui.reader_pdf_position", "Seite {0} " },
		{ "gui.reader_pdf_position_range", "Seite {0}-{1}" },
		{ "gui.reader_clipping_note", "Notiz" },
		{ "gui.reader_clipping_highlight", "Markierung" },
		{ "gui.reader_clipping_bookmark", "Lesezeichen" },
		{ "gui.reader_clipping_clipping", "Clipping" },
	
		// prompts
		{ "gui.reader_clipping_clipping_reach_limit", "<Sie haben die maximale Anzahl an gespeicherten Einträgen"
				+ " für diesen Inhalt erreicht>"
				},
		{ "gui.reader_clipping_clipping_password_protected", "<Dieser Inhalt ist passwortgeschützt>" },
		{ "gui.reader_clipping_clipping_copy_protected", "<Dieser Inhalt kann nicht kopiert werden>" },
		{ "gui.reader_clipping_clipping_reach_limit_no_publisher",
			"<Sie haben die vom Herausgeber festgelegte maximale Anzahl an gespeicherten Einträgen erreicht>" },
		{ "gui.reader_clipping_clipping_reach_limit_publisher", "<Sie haben die vom Herausgeber"
				+ " {0}"
				+ " festgelegte maximale Anzahl an gespeicherten Einträgen erreicht."
				+ ">" },
		
		{ "gui.reader_clipping_labeled_page_range.limits", new double[] { 0.0, 1.0, 2.0 } },
		{ "gui.reader_clipping_labeled_page_range.choices", new String[] { "auf nicht nummerierter Seite", "auf Seite {1}", "auf Seiten {1}-{2}" } },
		
		// mixed page position within book (could be some number of pages or a relative percentage away)
		{ "gui.reader_clipping_pdf_location", "{0}" },
	
		{ "gui.reader_clipping_.annotation.seperator", "==========" },
	
		{ "gui.reader_clippings.date.format", DateFormat.getDateTimeInstance( DateFormat.FULL , DateFormat.FULL ) },
		
		// reflowable books	
		// Book title (bi-line), note, clipper
		{ "gui.reader_clippings.book.highlight.format", "{0} ({1})\r\n"
				+ "- Markierung {2} | "
				+ "Hinzugefügt am {3}\r\n\r\n{4}\r\n==========\r\n"  },
		{ "gui.reader_clippings.book.highlight.format.no.author", "{0}\r\n"
				+ "- Markierung {1} | "
				+ "Hinzugefügt am {2}\r\n\r\n{3}\r\n==========\r\n" },
		
		{ "gui.reader_clippings.book.note.format", "{0} ({1})\r\n"
				+ "- Notiz {2} | " 
				+ "Hinzugefügt am {3}\r\n\r\n{4}\r\n==========\r\n" },
		{ "gui.reader_clippings.book.note.format.no.author", "{0}\r\n"
				+ "- Notiz {1} | " 
				+ "Hinzugefügt am {2}\r\n\r\n{3}\r\n==========\r\n" },
		
		{ "gui.reader_clippings.book.bookmark.format", "{0} ({1})\r\n"
				+ "- Lesezeichen {2} | "
				+ "Hinzugefügt am {3}\r\n\r\n{4}\r\n==========\r\n"  },
		{ "gui.reader_clippings.book.bookmark.format.no.author", "{0}\r\n"
				+ "- Lesezeichen {1} | "
				+ "Hinzugefügt am {2}\r\n\r\n{3}\r\n==========\r\n"  },
		
		{ "gui.reader_clippings.book.clipping.format", "{0} ({1})\r\n"
				+ "- Clipping {2} | "
				+ "Hinzugefügt am {3}\r\n\r\n{4}\r\n==========\r\n"  },
		{ "gui.reader_clippings.book.clipping.format.no.author", "{0}\r\n"
				+ "- Clipping {1} | "
				+ "Hinzugefügt am {2}\r\n\r\n{3}\r\n==========\r\n"  },
		
		
		// PDF books	
		// Book title (bi-line), note, date clipped, text
		{ "gui.reader_clippings.book.highlight.format.pdf", "{0} ({1})\r\n"
				+ "- Markierung auf {2} | "
				+ "Hinzugefügt am {3}\r\n\r\n{4}\r\n==========\r\n"  },
		{ "gui.reader_clippings.book.highlight.format.pdf.no.author", "{0}\r\n"
				+ "- Markierung auf {1} | "
				+ "Hinzugefügt am {2}\r\n\r\n{3}\r\n==========\r\n"  },
		
		{ "gui.reader_clippings.book.note.format.pdf", "{0} ({1})\r\n"
				+ "- Notiz auf {2} | " 
				+ "Hinzugefügt am {3}\r\n\r\n{4}\r\n==========\r\n"  },
		{ "gui.reader_clippings.book.note.format.pdf.no.author", "{0}\r\n"
				+ "- Notiz auf {1} | " 
				+ "Hinzugefügt am {2}\r\n\r\n{3}\r\n==========\r\n"  },
				
		{ "gui.reader_clippings.book.bookmark.format.pdf", "{0} ({1})\r\n"
				+ "- Lesezeichen auf {2} | "
				+ "Hinzugefügt am {3}\r\n\r\n{4}\r\n==========\r\n"  },
		{ "gui.reader_clippings.book.bookmark.format.pdf.no.author", "{0}\r\n"
				+ "- Lesezeichen auf {1} | "
				+ "Hinzugefügt am {2}\r\n\r\n{3}\r\n==========\r\n"  },
				
		{ "gui.reader_clippings.book.clipping.format.pdf", "{0} ({1})\r\n"
				+ "- Clipping auf {2} | "
				+ "Hinzugefügt am {3}\r\n\r\n{4}\r\n==========\r\n"  },
		{ "gui.reader_clippings.book.clipping.format.pdf.no.author", "{0}\r\n"
				+ "- Clipping auf {1} | "
				+ "Hinzugefügt am {2}\r\n\r\n{3}\r\n==========\r\n"  },
				
				
		// "Mixed" page position within book
		{ "gui.reader_clipping_labeled_page", "auf Seite {0}" },
		{ "gui.reader_clipping_unlabeled_page", "on Unnumbered Page" },
		
		{ "accessibility.delay1", new Integer( 250 ) },
		{ "newspaper.issue.pattern", "{0} Ausgabe" },
		{ "book.sample.pattern", "Leseprobe {0}" },
		
		{ "mashhead.max.width", new Integer( 308 ) },
		{ "mashhead.height", new Integer( 40 ) },
		
		{ "reader.book.no.asin", "In diesem Buch sind keine ASIN-Metadaten vorhanden. Diese Funktion ist daher nicht verfügbar." },
		{ "reader.book.no.ota.store", "Der OTA-Shop ist derzeit nicht verfügbar. Bitte versuchen Sie es später erneut." },
		{ "annotations.unavailable.alert", "Die Anmerkungs-Funktion ist derzeit nicht verfügbar. Bitte versuchen Sie es später erneut." },
		
		{ "topazreader.background.color", c.C },
		{ "topazreader.author.first_and_lastname.separator", ", " },
		{ "topazreader.authors.separator", ";" },
		{ "mobireader.author.first_and_lastname.separator", ", " },
		{ "mobireader.authors.separator", ";" },
		
		// Example choice format to prepend a page or location label
		{ "gui.reader_clipping.page_label_location", new ChoiceFormat(
				// numeric page number or location
				"0#{1}"
				// label (page number or location) or "Seite nicht nummeriert"
				+ "|0<{0}' | '{1}" ) },
				
        { "dictionary.in.archive.description", "Kein Wörterbuch gefunden: Zur Definitionsansicht das "
                    + "Wörterbuch Ihrer Sprache herunterladen. \uF810 drücken, auf \u201EArchiv\u201C "
                    + "klicken und Wörterbuch wählen."},
        { "dictionary.in.archive.description.number.words.bold", new Integer( 19 ) },
 		
        { "no.dictionary.found.overlay.title", "Kein Wörterbuch gefunden." },
        { "no.dictionary.found.overlay.message.pattern", "Ihr Kindle hat kein Wörterbuch für: {0}. Um ein Wörterbuch herunterzuladen, drücken Sie \uf810, klicken Sie auf \u201EArchiv\u201C und wählen Sie ein Wörterbuch aus." },	
	};
	
	/**
	 * Returns the shared static array itself rather than a copy. A change to the array, or to a
	 * mutable value inside it such as an int array or a formatter, is therefore seen by every
	 * later reader. ListResourceBundle calls this when it first builds its lookup map.
	 */
	public Object[][] getContents() {
	    return contents;
	}
}
