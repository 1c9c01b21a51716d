/*
 * Feeds the Italian item information view with fonts, widths, margins, offsets and spacing for the
 * title, author, icon, audio, cover and disk-usage areas. It also holds the menu labels for books,
 * documents, samples, issues, blogs, audio files, applications and collections, plus the delete
 * dialog texts. Callers look each value up by key: String entries come from getString, while the
 * Integer, font, color and MessageFormat entries come from getObject and must be cast by the
 * caller. getString on an Integer throws ClassCastException. A key missing here is looked up in
 * the parent chain that ResourceBundle.getBundle builds for the Italian locale.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its base name plus the _it suffix, so renaming it
 * sends Italian lookups to other bundles. ListResourceBundle calls getContents when the first key
 * is requested and builds its lookup table from those pairs. In vi.diskusage.format the integer
 * style rounds half-even, so 2.5 prints as 2 and 3.5 as 4. Digit grouping follows the locale of
 * the formatter that applies the pattern. vi.view.collections.template takes any value, so 3 gives
 * "Raccolte assegnate (3)". vi.default.row.height is 0 and vi.page.num.of.columns is 1, both read
 * as Integer objects through getObject.
 */
public class ViewInfoResources_it extends ListResourceBundle {
	
	/**
	 * Keys must stay unique: ListResourceBundle stores the pairs in a map, so a repeated key
	 * silently replaces the earlier one. Every font entry calls FontProvider.getInstance() while this class
	 * initialises; an exception there surfaces as ExceptionInInitializerError and the bundle does
	 * not load. Related numbers: vi.y.big.spacing 96 is twice vi.y.spacing 48, vi.y.offset and
	 * vi.y.margin are both 189, and vi.audio.offset and vi.diskusage.offset are both 446. Offsets
	 * such as vi.cover.y.offset may be negative. vi.collection.author.template selects by count
	 * with ChoiceFormat limits: 0 gives "0 elementi", 1 gives "1 elemento" and 5 gives "5
	 * elementi". The *.format strings and the *.message.format objects for narrator, date and
	 * length are separate entries, so editing one leaves the other unchanged. The MessageFormat
	 * objects are created once and shared by every caller of this bundle.
	 */
	static final Object [][] contents = {
			{ "vi.widget.font",							FontProvider.getInstance().getFontWithFlags(279, true, true) },

			{ "vi.widget.default.width",					new Integer(259) },
			{ "vi.widget.width",							new Integer(310) },
			{ "vi.widget.textline.offset",					new Integer(6) },			
			
			{ "vi.title.font",						FontProvider.getInstance().getFontWithFlags(279, true, false) },
			{ "vi.title.collection.font",			FontProvider.getInstance().getFontWithFlags(791, true, true) },
			{ "vi.title.color",						Colors.f },

			{ "vi.author.font",						FontProvider.getInstance().getFontWithFlags(275, true, false) },
			{ "vi.author.collection.font",			FontProvider.getInstance().getFontWithFlags(787, true, true) },
			{ "vi.author.color",					Colors.f },

			{ "vi.icon.font",						FontProvider.getInstance().getFont(270) },
			{ "vi.audio.font",						FontProvider.getInstance().getFont(275) },
			{ "vi.cursor.height",					new Integer(5) },

			{ "vi.x.margin",						new Integer(80) },
			{ "vi.y.margin",						new Integer(189) },
			{ "vi.x.colbuffer",						new Integer(30) },

			{ "vi.title.offset",					new Integer(54) },
			{ "vi.title.spacing",					new Integer(26) },
			{ "vi.author.offset",					new Integer(2) },
			{ "vi.author.masthead.offset",			new Integer(130) },
			{ "vi.filename.offset",					new Integer(118) },
			{ "vi.masthead.offset",					new Integer(35) },
			{ "vi.icon.offset",						new Integer(9) },
			{ "vi.audio.offset",					new Integer(446) },
			{ "vi.audio.spacing",					new Integer(27) },
			
			{ "vi.narrator.format",					"Narrator: {0}" },
			{ "vi.pubdate.format",					"Date: {0}" },
			{ "vi.length.format",					"Length: {0}" },
			{ "vi.narrator.message.format",			new MessageFormat("Narratore: {0}") },
			{ "vi.pubdate.message.format",			new MessageFormat("Data: {0}") },
			{ "vi.length.message.format",			new MessageFormat("Lunghezza: {0}") },
			
			{ "vi.y.offset",						new Integer(189) },
			{ "vi.y.spacing",						new Integer(48) },
			{ "vi.y.big.spacing",					new Integer(96) },

			{ "vi.cover.x.offset",					new Integer(379) },
			{ "vi.cover.y.offset",					new Integer(-15) },
			{ "vi.cover.x.margin",					new Integer(439) },
			{ "vi.cover.y.margin",					new Integer(230) },
			{ "vi.cover.max.width",					new Integer(150) },
			{ "vi.cover.bottom.margin",				new Integer(50) },
			{ "vi.cover.background.color",			Colors.f },
			{ "vi.cover.buffer",			new Integer(4) },

			{ "vi.cover.background.collection.fill.color",			Colors.l },	// color that fills the cover background display 
			{ "vi.cover.background.collection.line.color",			Colors.f },	// color of the cover background display outline
			{ "vi.cover.collection.y.offset",				new Integer(5) },
			{ "vi.cover.collection.x.offset",				new Integer(5) },
			{ "vi.cover.collection.num.shadows",				new Integer(3) },

			{ "vi.unknown.data",					"Sconosciuto" },

			{ "vi.goto.lastpage",					"Vai all’ultima pagina letta" },
			{ "vi.goto.firstarticle",				"Vai al primo articolo" },
			{ "vi.goto.beginning",					"Vai all’inizio" },
			{ "vi.goto.location",					"Vai alla posizione..." },
			{ "vi.goto.page",						"Vai alla pagina..." },
			{ "vi.goto.index",						"Vai all’indice" },
			{ "vi.goto.frontpage",					"Vai alla pagina iniziale" },
			{ "vi.goto.section",					"Vai a sezioni e articoli" },
			{ "vi.bookdesc",						"Descrizione libro" },
			{ "vi.searchbook",						"Cerca in questo libro" },
			{ "vi.searchdoc",						"Cerca in questo documento" },
			{ "vi.mynotes",							"Note e segnalibri" },
			{ "vi.mybookmarks",						"Miei segnalibri" },
			{ "vi.remove.device",					"Rimuovi dal dispositivo" },
			{ "vi.delete.device",					"Elimina questo libro" },
			{ "vi.delete.mp3",						"Elimina questo file" },
			{ "vi.delete.document",					"Elimina questo documento" },
			{ "vi.buy.now",							"Acquista ora questo libro" },
			{ "vi.search.sample",					"Cerca in questo campione" },
			{ "vi.delete.sample",					"Elimina questo campione" },
			{ "vi.search.issue",					"Cerca in questa edizione" },
			{ "vi.search.blog",						"Cerca in questo blog" },
			{ "vi.keep.issue",						"Salva questa edizione" },
			{ "vi.dont.keep.issue",					"Non conservare questa edizione" },
			{ "vi.delete.issue",					"Elimina questa edizione" },
			{ "vi.delete.blog",						"Elimina questo blog" },
			{ "vi.resume.playing",					"Riprendi riproduzione" },
			{ "vi.start.beginning",					"Comincia dall’inizio" },
			{ "vi.start.application",				"Apri" },
			{ "vi.description.application",			"Descrizione" },
			{ "vi.support.application",				"Supporto" },
			{ "vi.update.application",				"Recupera ultima versione" },
			{ "vi.delete.application",				"Elimina" },

			{ "vi.diskusage.offset",				new Integer(446) },
			{ "vi.diskusage.format",				"Utilizzo di {0,number,integer} byte" },
			{ "vi.diskusage.font",					FontProvider.getInstance().getFont(270) },
			
			{ "vi.activecontent.version.format",	"Versione {0}" },
			{ "vi.activecontent.version.offset",	new Integer(25) },
			{ "vi.activecontent.version.font",		FontProvider.getInstance().getFontWithFlags(19, true, false) },
			
			{ "vi.view.collections.template",		"Raccolte assegnate ({0})" },
			{ "vi.add.collections",					"Aggiungi a raccolta..." },

			{ "vi.disabled.color",					Colors.L },
			{ "vi.enabled.color",					Colors.f },
			
			{ "vi.delete.dialog.title",				"Elimina elemento" },
			{ "vi.delete.collection.dialog.title",	"Elimina raccolta" },
			{ "vi.delete.dialog.text",				"Questo elemento verrà eliminato definitivamente. Continuare?" },
			{ "vi.delete.dialog.text.collection",	"Questa raccolta sarà eliminata definitivamente, tuttavia i contenuti rimarranno inalterati e resteranno nel Kindle. Continuare?" },
			{ "vi.delete.dialog.text.kindleapp",	"Questo elemento e le relative impostazioni saranno eliminati definitivamente. Continuare?" },
			
			
			{ "vi.collection.author.template",			
                                "0#0 elementi|1#1 elemento|2#{0,number,integer} elementi"},
			{ "vi.open.collection",					"Apri raccolta" },
			{ "vi.edit.collection",					"Aggiungi/Rimuovi elementi" },
			{ "vi.rename.collection",				"Rinomina raccolta" },
			{ "vi.delete.collection",				"Elimina raccolta" },
			
			{ "vi.goto.lastpage.sound",				"Go to Last Page Red" },
			{ "vi.view.sound.template",				"visualizzazione info" },
			
			{ "vi.item.color.background",			Colors.K },
			{ "vi.item.color.foreground",			Colors.f },

			{ "vi.newspaper.magazine.widget.width",		new Integer(275) },
			{ "vi.magazine.widget.width",					new Integer(345) },
			{ "vi.newspaper.widget.width",					new Integer(275) },
			{ "vi.delete.default.title.text",		"" },
			{ "vi.default.row.height",					new Integer(0) },
			
			{ "vi.icon.receipt",					"ricevuta" },
			
			{ "vi.page.num.of.columns",				new Integer(1) },				
			
			{ "vi.periodical.type.max.width",			new Integer(500) },
			{ "vi.periodical.type.max.height",			new Integer(55) },				
	};

	/** Overriden so that our resources are returned */
	public Object[][] getContents() 
	{
		// Returns the same static array on every call rather than a copy. ListResourceBundle reads
		// it once, when the first key is looked up, and keeps its own table after that. Anything
		// that reaches the array directly therefore sees the very objects the bundle hands out,
		// including the shared MessageFormat instances and font objects. Each of those was created
		// when the class initialised.
		return contents;
	}
}
