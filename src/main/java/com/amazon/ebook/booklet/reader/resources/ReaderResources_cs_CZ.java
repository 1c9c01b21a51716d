/*
 * Supplies the Czech-locale table of reader settings and text that ResourceBundle lookups resolve
 * keys against. One static two-column array pairs each string key with its value: a localized
 * message, a message or choice pattern, a layout number, a flag, a list, a formatter or a font.
 * getContents hands that array to ListResourceBundle, which builds its key map from it on first
 * lookup. Callers fetch entries by key and cast them to the type stored here, so changing a
 * value's type breaks every reader of that key. Keys absent here fall back to the parent bundles
 * chosen by ResourceBundle.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.PromptMessage;
import com.amazon.ebook.framework.font.FontFactory;
import com.amazon.ebook.framework.gui.Colors;

import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for the cs_CZ locale by the suffix after the
 * ReaderResources base name in this package, so the class name must keep that shape. Only
 * getContents has to be supplied, and getObject, getString and getKeys work from the pairs it
 * returns. getString casts to String, so Integer, Boolean, array, format and font entries must be
 * read with getObject and a cast, or a ClassCastException follows. Layout numbers add up, e.g.
 * footer y 756 plus height 44 reaches 800, and bookmark icon x 576 plus width 24 reaches 600.
 */
public class ReaderResources_cs_CZ extends ListResourceBundle {

    /**
     * Built once during class initialization, so FontFactory.getInstance().getFont runs then for
     * the two font entries, and any exception there stops the whole class from loading. Each inner
     * array must hold a String key and a non-null value, because ListResourceBundle throws
     * NullPointerException on a null. If a key repeats, only its last value is kept. The
     * MessageFormat, ChoiceFormat and DateFormat objects are single instances shared by every
     * lookup, and these JDK classes are not synchronized. The articles ChoiceFormat picks its
     * first text for 1 or less and its second for 2 or more, and the {0,number,integer} in the
     * chosen text still needs a MessageFormat pass.
     */
    static final Object[][] contents = {
		{ "reader.default.alert",
		  "Vybranou položku nelze otevřít. Pokud ji máte zakoupenou, smažte ji a znovu stáhněte ze sekce Archivované položky." },
		
	{ "reader.background.color",  Colors.BACKGROUND },
	{ "font.families",    new String[]{ "serif", "condensed", "sansserif"  } },
	{ "mobireader.default.font.size.list", new int[] { 17, 19, 21, 25, 31, 33, 36, 41, 45, 48, 60, 63, 66, 70, 86, 88, 90, 92, 100 } },
	{ "topazreader.default.font.zoom.factors", new int[] { 75, 90, 100, 120, 140, 160, 190, 220} },

	{ "annotation.disk.space.low.limit", new Integer (500)},
	{ "open.book.disk.space.low.limit", new Integer (7000)},
	
	// MobiReader and TopazReader common resources
	{ "gui.header.title.show",       Boolean.TRUE },
	{ "gui.header.title.x", new Integer (17) },
	{ "gui.header.title.maxWidth",   new Integer (300) },
	{ "gui.header.authors.show",       Boolean.TRUE },
	{ "gui.header.authors.maxWidth",  new Integer (200) },
	{ "gui.header.x", new Integer (0)},
	{ "gui.header.height", new Integer (40)},
	{ "gui.header.baseline", new Integer (28)},
	{ "gui.header.selection.label", "Vyberte, kterou část textu chcete zvýraznit." },
	{ "gui.header.table_scrolling_label", 
	       "\"Další strana\" a \"Předchozí strana\" - posun tabulky" },
	// GUI area
	{ "gui.gutter.width", new Integer (25) },
	{ "gui.gutter.gap", new Integer (2) },
	{ "gui.prompt.height", new Integer (12) },
	{ "gui.footer.x", new Integer(0)},
	{ "gui.footer.y", new Integer(756)},
	{ "gui.footer.height", new Integer(44)},
	{ "gui.footer.page_number.show", Boolean.TRUE },
	{ "gui.footer.relative_position.show", Boolean.TRUE },
	{ "gui.footer.rightMargin", new Integer(5) },

	{ "gui.lookup.x", new Integer(0) },
	{ "gui.lookup.height", new Integer(135) },
	{ "gui.lookup.tabular.view.height", new Integer(105) },
	
    // Bookmark
	{ "gui.icon.bookmark.x", new Integer (576) },
	{ "gui.icon.bookmark.y", new Integer (0) },
	{ "gui.icon.bookmark.width", new Integer (24) },
	{ "gui.icon.bookmark.height", new Integer (24) },
	{ "gui.icon.zoom.limit", new Integer (10000) },
	
	// Context menu
	{ "gui.menu.context.toc",  "Obsah" },
	{ "gui.menu.context.first_page",  "Přejít na první stranu" },
	{ "gui.menu.context.go_to_user_location",  "Přejít na pozici..." },
	{ "gui.menu.context.go_to_page",  "Přejít na stranu..." },
	{ "gui.menu.context.product_details_page",  "Popis knihy" },
	{ "gui.menu.context.search_this",  "Prohledat tuto knihu" },
	{ "gui.menu.context.search_this_document",  "Prohledat tento dokument" },
	{ "gui.menu.context.search_this_issue",  "Prohledat toto vydání" },
	{ "gui.menu.context.search_this_blog",  "Prohledat tento blog" },
	{ "gui.menu.context.search_this_sample",  "Prohledat tuto ukázku" },
	{ "gui.menu.context.clip_this_article",  "Uložit jako výstřižek" },
	{ "gui.menu.context.keep_this_issue",  "Uchovávat toto vydání" },
	{ "gui.menu.context.go_to_my_annotations",  "Mé poznámky a zvýraznění" },
	{ "gui.menu.context.go_to_my_bookmarks",  "Mé záložky" },
	{ "gui.menu.context.place_cursor",  "Přidat pozn. nebo zvýraznění" },
	{ "gui.menu.context.place_cursor_in_page",  "Umístit kurzor na stranu" },
	{ "gui.menu.context.add_bookmark",  "Přidat záložku" },
	{ "gui.menu.context.remove_bookmark",  "Smazat záložku" },
	{ "gui.menu.context.my_annotations",  "Mé poznámky a zvýraznění" },
	{ "gui.menu.context.show_annotations",  "Ukázat anotace" },
	{ "gui.menu.context.hide_annotations",  "Skrýt anotace" },
	{ "gui.menu.context.save_page_as_clipping",  "Uložit stranu jako výstřižek" },
	{ "gui.menu.context.go_home",  "Domů" },
	{ "gui.menu.context.go_to_section",  "Přejít na seznam sekcí" },
	{ "gui.menu.context.go_to_cover",  "Obálka" },
	{ "gui.menu.context.go_to_start",  "Přejít na začátek" },
	{ "gui.menu.context.go_to_front_page",  "Přejít na titulní stranu" },
	{ "gui.menu.context.go_to_articles_list",  "Přejít na seznam článků" },
	{ "gui.menu.context.go_to_first_article",  "Přejít na první článek" },
	{ "gui.menu.context.go_to_bookmark",  "Přejít na záložku..." },
	{ "gui.menu.context.buy_now",  "Koupit tuto knihu" },
	{ "gui.menu.context.see_details",  "Zobrazit detaily" },
    { "gui.menu.context.search_index_view",  "Index" },
    { "gui.menu.context.close_index_view",  "Zavřít index" },   
    { "gui.menu.context.mark_as_favorite",  "Uchovávat položku" },
    { "gui.menu.context.unmark_as_favorite",  "Neuchovávat toto vydání" },
    { "gui.menu.context.show_info",  "Zobrazit informace" },
    { "gui.menu.context.delete_book",  "Smazat položku" },
    { "gui.menu.context.clip_article",  "Uložit výstřižek článku" },
    { "gui.menu.context.document_orientation",  "Na výšku/Na šířku" },
    { "gui.menu.context.document_reflow",  "Přeformátovat/Nepřeformátovat" },
	
	// Bookmark and selection context menu items
	{ "gui.menu.bookmark.delete_bookmark",  "Smazat záložku" },
	{ "gui.menu.bookmark.delete_note",  "Vymazat poznámku" },
	{ "gui.menu.bookmark.add_description",  "Přidat poznámku" },
	{ "gui.menu.bookmark.edit_description",  "Upravit poznámku" },
	{ "gui.menu.selection.lookup",  "Vyhledávání" },
	{ "gui.menu.selection.add_highlight",  "Přidat zvýraznění..." },
	{ "gui.menu.selection.add_note",  "Přidat poznámku" },
	{ "gui.menu.selection.edit_note",  "Upravit poznámku" },
	{ "gui.menu.selection.delete_highlight",  "Smazat zvýraznění" },
	{ "gui.menu.selection.delete_note",  "Vymazat poznámku" },
	{ "gui.menu.selection.save_clipping",  "Uložit výstřižek" },
	
	//"My Bookmarks" overlay
	{ "gui.overlay.my_bookmarks.title",  "Přejít na záložku" },
	{ "gui.overlay.my_bookmarks.font.family", "SansSerif" },
	{ "gui.overlay.my_bookmarks.font.size",  new Integer(18)},
	{ "gui.overlay.my_bookmarks.x",  new Integer(42)},
	{ "gui.overlay.my_bookmarks.y",  new Integer(0)},
	{ "gui.overlay.my_bookmarks.width",  new Integer(551)},
	{ "gui.overlay.my_bookmarks.height",  new Integer(642)},

	//quick lookup overlay
	{ "gui.overlay.lookup.x",  new Integer(42)},
	{ "gui.overlay.lookup.y",  new Integer(0)},
	{ "gui.overlay.lookup.width",  new Integer(551)},
	{ "gui.overlay.lookup.height",  new Integer(643)},
	{ "gui.overlay.lookup.defintion.height",  new Integer(136)},
	{ "gui.overlay.lookup.scroll.x",  new Integer(30)},
	{ "gui.overlay.lookup.scroll.width",  new Integer(526)},
	
	{"gui.overlay.my_bookmarks.table.x",  new Integer(0) },
	{"gui.overlay.my_bookmarks.table.y",  new Integer(0)},
	{"gui.overlay.my_bookmarks.table.width",  new Integer(548)},
	{"gui.overlay.my_bookmarks.table.height",  new Integer(590)},
	{"gui.overlay.my_bookmarks.col.0.width",  new Integer(75)},
	{"gui.overlay.my_bookmarks.col.0.rightMargin",  new Integer(11)},
	{"gui.overlay.my_bookmarks.col.1.width", new Integer(463)},
	{"gui.overlay.my_bookmarks.col.2.width",  new Integer(13)},
	{"gui.overlay.my_bookmarks.page_number.font.size",  new Integer(14)},
	
	//"My Annotations" overlay
	{ "gui.overlay.my_annotations.title",  "Mé poznámky a zvýraznění" },
	{ "gui.overlay.my_annotations.vertical_gap",  new Integer(0) },
	{ "gui.overlay.my_annotations.horizontal_gap",  new Integer(3) },
	
	//Edit description overlay
	{ "gui.overlay.edit_description.x",  new Integer(43)},
	{ "gui.overlay.edit_description.y",  new Integer(344)},
	{ "gui.overlay.edit_description.width",  new Integer(550)},
	{ "gui.overlay.edit_description.height",  new Integer(300)},
	{ "gui.overlay.edit_description.entry.height",  new Integer(250)},
	{ "gui.overlay.edit_description.done.label",  "Hotovo" },
	
	// Section list overlay
	{ "gui.overlay.sections.title",  "Seznam sekcí" },
	{ "gui.overlay.sections.table.x",  new Integer(65)},
	{ "gui.overlay.sections.table.y",  new Integer(0)},
	{ "gui.overlay.sections.table.width",  new Integer(486)},
	{ "gui.overlay.sections.table.height",  new Integer(642)},
	{ "gui.overlay.sections.x",  new Integer(42)},
	{ "gui.overlay.sections.y",  new Integer(0)},
	{ "gui.overlay.sections.width",  new Integer(551)},
	{ "gui.overlay.sections.height",  new Integer(642)},

	//Others
	{ "gui.overlay.book_info.x",  new Integer(42)},
	{ "gui.overlay.book_info.y",  new Integer(0)},
	{ "gui.overlay.book_info.width",  new Integer(551)},
	{ "gui.overlay.book_info.height",  new Integer(642)},
	{ "gui.overlay.book_info.title",  "Informace o knize" },
	{ "gui.overlay.book_info.table.x",  new Integer(0)},
	{ "gui.overlay.book_info.table.y",  new Integer(0)},	
	{ "gui.overlay.book_info.table.width",  new Integer(548)},
	{ "gui.overlay.book_info.table.height",  new Integer(590)},
	{ "gui.overlay.book_info.col.0.width",  new Integer(75)},
	{ "gui.overlay.book_info.col.0.rightMargin",  new Integer(11)},
	{ "gui.overlay.book_info.col.1.width", new Integer(463)},
	
	{ "gui.wrap.speed_bump",  new Integer(500) },
	{ "gui.overlay.password.title", "Tato položka je chráněna heslem." },
	{ "gui.overlay.password.example", "Zadejte heslo:" },

	{ "gui.button.label.ok", "OK" },
	{ "gui.button.label.go_home", "domů" },	

	// Alerts	
	{ "gui.alert.generic.title", "" },
	{ "gui.alert.generic.x", new Integer( 50 ) },
	{ "gui.alert.generic.y", new Integer( 0 ) },
	{ "gui.alert.generic.width", new Integer( 550 ) },
	{ "gui.alert.generic.height", new Integer( 100 ) },

	{ "gui.alert.clipping.limit.warning", "Nelze uložit výstřižek. Překročili jste limit výstřižků pro tuto položku." },
	{ "gui.alert.clipping.publisher_limit.warning", new MessageFormat("Nelze uložit výstřižek. Překročili jste limit výstřižků stanovený vydavatelem {0,choice,0#|1#, {1}}.") },
	{ "gui.alert.invalid_pid", "Tato položka nemůže být otevřena, protože je licencována jinému uživateli. Smažte položku a stáhněte ji z archivovaných položek nebo ji zakupte v Kindle Store"},
	{ "gui.alert.invalid_password", "Zadané heslo není správné." },
	{ "gui.alert.annotation.out_of_space", "Plná paměť - poznámku nebo značku nelze uložit. Uvolněte prosím paměť vymazáním některých položek z domovské stránky." },
	{ "gui.alert.unexpected",  "Vybranou položku nelze otevřít. Pokud ji máte zakoupenou, smažte ji a znovu stáhněte ze sekce Archivované položky na domovské stránce."},
	{ "gui.alert.unhandled_security",  "Vybranou položku nelze otevřít. Pokud ji máte zakoupenou, smažte ji a znovu stáhněte ze sekce Archivované položky na domovské stránce."},
	{ "gui.alert.book_is_gone",  "Položka, kterou jste četl, byla vymazána a není dostupná."},
	{ "gui.alert.font_size_change_unsupported_in_Section_List_View", "Omlouváme se, ale nemůžete měnit velikost textu v seznamu sekcí." },
	{ "gui.overlay.password_prompt.msg", "Zadejte heslo pro tento dokument." },
	{ "gui.alert.low_disk_space_for_annotation", "Pro přidávání, úpravu nebo sdílení poznámek či zvýraznění není dostatek paměti. Uvolněte prosím paměť vymazáním některých položek."},
	{ "gui.alert.low_disk_space_for_annotation.sd", "Pro přidání/sdílení poznámek a značek není na SD kartě dostatek volného místa. Uvolněte prosím místo vymazáním některých položek."},
	{ "gui.alert.low_disk_space_for_annotation.internal", "Pro přidávání, úpravu nebo sdílení poznámek či zvýraznění není dostatek paměti. Uvolněte prosím paměť vymazáním některých položek."},
	
	{ "gui.alert.invalid_book",  "Vybranou položku nelze otevřít. Pokud ji máte zakoupenou, smažte ji a znovu stáhněte ze sekce Archivované položky na domovské stránce."},
	{ "gui.alert.password_unsupported",  "Položku nelze otevřít, protože je chráněna heslem."},
	{ "gui.alert.not_enough_memory",  "Vybranou položku nelze otevřít, je příliš velká a není pro ni dostatek paměti. Pokud potřebujete pomoc, kontaktujte prosím zákaznickou podporu Kindle na www.kindle.com/support."},
	{ "gui.alert.low_disk_space_to_open_book",  "Pro otevření vybrané položky není dostatek paměti. Uvolněte prosím paměť vymazáním některých položek."},
	{ "gui.alert.cannot_open_book",  "Vybranou položku nelze otevřít. Pokud ji máte zakoupenou, smažte ji a znovu stáhněte ze sekce Archivované položky na domovské stránce. Pokud potřebujete pomoc, kontaktujte prosím zákaznickou podporu Kindle na www.kindle.com/support"},
	
	// Search alerts
	{ "gui.alert.book_not_indexed",  "Hledání nelze provést, neboť tato položka nebyla dosud indexována. Zkuste to prosím později."},
	{ "gui.alert.not_enough_space_for_search",  "K dokončení vyhledávání není dostatek paměti. Uvolněte prosím paměť vymazáním některých položek."},

	//In Book Search
	{ "gui.alert.no_more_matches_found",  "Žádný další výskyt \"{0}\"."},
	{ "gui.alert.no_match_found",  "Nebylo nalezeno \"{0}\"."},
	{ "gui.alert.enter_valid_search",  "Zadejte hledané slovo."},
		
	// Sync API alerts
	{ "gui.alert.enable_journaling",  "Pro synchronizaci poslední čtené pozice musí být zapnuto zálohování anotací. Zvolte Nastavení z menu na domovské stránce a zapněte zálohování anotací, pak to zkuste znovu."},
	{ "gui.alert.enable_journaling.spoken",  "Pro synchronizaci poslední čtené pozice musí být zapnuto zálohování anotací. Zvolte Nastavení z menu na domovské stránce a zapněte zálohování anotací, pak to zkuste znovu."},    

	{ "gui.inst.progress_bar",  "Stiskněte \"Předchozí/Další strana\" pro navigaci mezi záložkami."},
	{ "gui.shortcut.allow.jump_location",  new Boolean (false) },
	{ "gui.tocview.toc",  "Obsah" },
	{ "gui.tocview.sections",  "Sekce" },
	{ "gui.tocview.articles",  new ChoiceFormat("1#{0,number,integer} článek|2#{0,number,integer} články") },
	{ "clipping.line_separtor",  "----------------------------------------------------" },
	{ "clipping.file",  "Mé výstřižky.txt" },
	{ "clipping.sidecar.extension.dnt",  ".mbp" },

	// To control spinner(loading) delay time and period
	{ "gui.pdf.spinner.delay",  new Long( 2000L) },
	{ "gui.pdf.spinner.period",  new Long( 3000L) },

	{ "platform.screen.dpi",  new Integer(167) },
	{ "topaz.stylesheet",  "reflow.tss" },
	{ "topaz.allow.manual.zoom",  Boolean.FALSE },
	{ "topaz.max_mem_allowed",  new Integer(20480) },
	{ "booklet.saved_setting",  "saved_settings" },
	{ "booklet.font_size",  new Integer(25) },
	{ "booklet.font_family",  "serif" },
	{ "booklet.line_spacing",  new Integer(1) },
	{ "booklet.leftMargin",  new Integer(40) },
	{ "booklet.rightMargin",  new Integer(40) },
	{ "booklet.yMargin",  new Integer(16) },
	{ "home.progress_meter.max_length",  new Integer(1000000) },
	{ "link.prefix.xyml.buy",  "https://www.amazon.com/gp/g7g/fws/anchor/buyEbook.xml" },
	{ "link.prefix.xyml.detail",  "https://www.amazon.com/gp/g7g/fws/anchor/detailPageEbook.xml" },
	{ "link.prefix.xyml.book.asin.symbol",  "asin=" },
	{ "link.prefix.xyml.book.asin.dummy",  "XXXXXX" },

	{"quick_lookup.disable",  Boolean.FALSE},
	{"quick_lookup.antialias.disable",  Boolean.FALSE},
	{"quick_lookup.activation_delay",  new Long( 500L) },
	{"quick_lookup.always_clean_up_previous_def",  Boolean.TRUE},

	// Prompt messages
	{ "prompt.selection.begin", new PromptMessage("Pohybem kurzoru označte text nebo vytvořte poznámku stiskem {0}", new String[]{ "5way_icon.gif" }, 0)},
	{ "prompt.selection.begin.nokeyboard", new PromptMessage("Stiskněte {0} pro definici, poznámku nebo zvýraznění", new String[]{ "5way_icon.gif" }, 0)},
	{ "prompt.selection.begin.nokeyboard.nodef", new PromptMessage("Stiskněte {0} pro poznámku nebo zvýraznění", new String[]{ "5way_icon.gif" }, 0)},
	{ "prompt.selection.during", new PromptMessage("Stiskněte {0} pro uložení zvýraznění", new String[]{ "5way_icon.gif" }, 0)},

	// SDK class names
	{ "booklet.sdk.0", "com.amazon.ebook.booklet.mobireader.impl.reader.gb"},
	{ "booklet.sdk.1", "com.amazon.ebook.booklet.topazreader.impl.x"},
	{ "booklet.sdk.2", "com.amazon.ebook.booklet.pdfreader.impl.lb"},
	{ "booklet.sdk.3", "com.amazon.ebook.booklet.htmlreader.impl.k"},
	{ "booklet.sdk.4", ""},

	{"pdf.auto.crop.max.wait.time",  new Long(6 * 1000L)},

	{ "gui.image.loading.x",  new Integer( 275) },
	{ "gui.image.loading.y",  new Integer( 390) },
	{ "gui.image.loading",  "Zvětšuji..." },
	{ "gui.image.font",  FontFactory.getInstance().getFont (789, true) },

	// Preview download
	{ "preview.download.title", "Stahuji"},	// title
	{ "preview.download.str1", "Stahuji knihu..." },
	{ "preview.download.str2", "Kniha bude automaticky otevřena, jakmile se se stáhne." }, 
	{ "preview.download.font",  FontFactory.getInstance().getFont (789, true) },
	{ "preview.download.side.margin",  new Integer( 100) },
	{ "preview.download.line.margin",  new Integer( 24) },
	
	// "Preview" specific resources
	{ "gui.button.label.go_to_last_page", "přejít na poslední stránku" },
	{ "gui.alert.beyond.TSC", "Chcete-li pokračovat ve čtení, počkejte prosím na dokončení stahování zbytku knihy."},
	
	// Reader messages
	{ "gui.reader.location.message", "Pozice {0}" },
	{ "gui.reader.location", "Umístění" },
	{ "gui.reader.locations", "Pozice " },
	{ "gui.reader.page", "Strana " },
	{ "gui.reader.pages", "Stránek" },	
	{ "gui.reader.currentpage", "Aktuální strana {0} z {1}" },
	{ "gui.reader.opening", "Otevírám... "},	
	{ "gui.reader.pdfsecurityhandler", "Tento PDF soubor je chráněn DRM nebo zašifrován a nelze jej číst na Vašem Kindle."  },
	{ "gui.reader.pdfpasswordprotected", "Tento PDF soubor je chráněn heslem a nelze jej číst na Vašem Kindle." },
	{ "gui.reader.pdfunabletopen", "Tento PDF soubor nelze otevřít na Vašem Kindle, protože obsahuje funkce, které ještě nejsou podporovány." },
	{ "gui.reader.unsupported_pdf_feature", "Tento PDF soubor nelze otevřít na Vašem Kindle, protože obsahuje funkce, které ještě nejsou podporovány." }, 
	{ "gui.reader.pdf.error.elements.missing", "Některé části této strany nemohou být zobrazeny." }, 
	
	//Sync last location feature 
	{ "gui.menu.context.sync_last_location",  "Přejít na uloženou pozici" },
	{ "gui.menu.context.sync_last_location.spoken",  "Přejít na poslední čtenou stranu" },

	{ "gui.overlay.sync_position.title", "Přejít na uloženou pozici" }, 
	{ "gui.overlay.sync_position.title.spoken", "Přejít na poslední čtenou stranu" }, 
	{ "gui.overlay.sync_position.default.body.pattern", 
	    "Jste právě na pozici {0}. Poslední čtená pozice na všech vašich zařízeních je {1}. Přejít na tuto pozici?"}, 
	{ "gui.overlay.sync_position.default.body.pattern.spoken", 
	    "You are currently at location {0}, the furthest red location across "
	     + "all your devices is {1}. Go to that location?" }, 
	{ "gui.overlay.sync_position.body.pattern.location", 
	    "Jste právě na pozici {0}. Poslední čtená pozice je {2} od uživatele \"{4}\" (datum a čas: {5} {6}). Přejít na tuto pozici?" }, 
	{ "gui.overlay.sync_position.body.pattern.location.spoken", 
	    "You are currently at location {0}. The furthest red location " 
	    	+ "is {2}, from \"{4}\" at {5} {6}. Go to that location?" }, 
	{ "gui.overlay.sync_position.body.pattern.page.page", 
	    "Jste právě na straně {0}. Poslední čtená strana je {2} od uživatele \"{4}\" (datum a čas: {5} {6}). Přejít na tuto stranu?" }, 
	{ "gui.overlay.sync_position.body.pattern.page.page.spoken", 
	    "You are currently on page {0}. The furthest red page is {2}, " 
	    	+ "from \"{4}\" at {5} {6}. Go to that page?" }, 
	{ "gui.overlay.sync_position.body.pattern.percent.percent", 
	    "Jste právě na neočíslované straně na {1,number,integer} procentech knihy. Poslední čtená strana je neočíslovaná "
	   + "strana na {3,number,integer} procentech knihy od uživatele \"\"{4}\" (datum a čas: {5} {6}). Přejít na tuto stranu?" }, 
	 { "gui.overlay.sync_position.body.pattern.percent.percent.spoken", 
	     "You are currently on an unnumbered page, {1,number,integer} percent into the book. "
	    	+ "The furthest red page is an unnumbered page, {3,number,integer} percent into the book, from \"{4}\" "
	    	+ "at {5} {6}. Go to that page?" }, 
	{ "gui.overlay.sync_position.body.pattern.page.page.minor", 
	    "Jste právě na straně {0}. Dočetli jste dále než uživatel \"{4}\""
	    + " (datum a čas: {5} {6}). Chcete přejít na poslední čtenou pozici?" }, 
	{ "gui.overlay.sync_position.body.pattern.page.page.minor.spoken", 
	    "You are currently on page {0}. You have red further on this page, "
	    + "from \"{4}\" at {5} {6}. Go to the furthest place red?" }, 
	{ "gui.overlay.sync_position.body.pattern.percent.percent.minor", 
	    "Jste právě na neočíslované straně na {1,number,integer} procentech knihy. Dočetli jste dále než uživatel \"{4}\""
	    + " (datum a čas: {5} {6}). Chcete přejít na poslední čtenou pozici?"}, 
	{ "gui.overlay.sync_position.body.pattern.percent.percent.minor.spoken", 
	    "You are currently on an unnumbered page, {1,number,integer} percent into the book. "
	    + "You have red further into this book, from \"{4}\" at {5} {6}. Go to the furthest place red?" }, 	{ "gui.overlay.sync_position.body.pattern.percent.page", 
	    "Jste právě na neočíslované straně na {1,number,integer} procentech knihy. Poslední čtená strana je strana {2} "
	  + "na {3,number,integer} procentech knihy od uživatele \"\"{4}\" (datum a čas: {5} {6}). Přejít na tuto stranu?" }, 
	{ "gui.overlay.sync_position.body.pattern.percent.page.spoken", 
	    "You are currently on an unnumbered page, {1,number,integer} percent into "
	        + "the book. The furthest red page is {2}, {3,number,integer} percent into the book, from \"{4}\" at {5} {6}. Go to that page?"}, 
	{ "gui.overlay.sync_position.body.pattern.page.percent", 
	    "Jste právě na straně {0} na {1,number,integer} procentech knihy. Poslední čtená strana je neočíslovaná strana na " 
	   + "{3,number,integer} procentech knihy od uživatele \"\"{4}\" (datum a čas: {5} {6}). Přejít na tuto stranu?" }, 
	{ "gui.overlay.sync_position.body.pattern.page.percent.spoken", 
	    "You are currently on page {0}, {1,number,integer} percent into the book. "
	    + "The furthest red page is an unnumbered page, {3,number,integer} percent into the book, from \"{4}\" at {5} " + "{6}. Go to that page?" }, 
	{ "gui.overlay.sync_position.body.date.choice.limits",  new double[]{ -2,-1,0,1} },
	{ "gui.overlay.sync_position.body.date.choice.formats",  new String[]{ "dne {7}", "včera", "dnes", "dne {7}" } }, 
	{ "gui.overlay.sync_position.body.time.formatter", DateFormat.getTimeInstance(DateFormat.SHORT) },
	{ "gui.overlay.sync_position.body.date.formatter", DateFormat.getDateInstance(DateFormat.LONG) },
	{ "gui.overlay.sync_position.min_location_change",  new Integer (10) },
	
	{ "gui.overlay.sync_last_location.title", "Přecházím na poslední čtenou stranu..." }, 
	{ "gui.overlay.sync_last_location.title.spoken", "Přecházím na poslední čtenou stranu..." }, 
	{ "gui.overlay.sync_last_location.message", "Zjišťuji poslední čtenou stranu..." }, 
	{ "gui.overlay.sync_last_location.message.spoken", "Zjišťuji poslední čtenou stranu..." }, 
	{ "gui.alert.sync_last_location.error", "Nelze získat informaci o poslední čtené pozici. Pokud je to poprvé, co jste "
	   + "tuto knihu otevřeli, Vaše zařízení aktualizuje poslední pozici při zavření knihy nebo vypnutí zařízení." }, 
	{ "gui.alert.sync_last_location.error.spoken", "Nelze získat informaci o poslední čtené pozici. Pokud je to poprvé, co jste "
	    + "tuto knihu otevřeli, Vaše zařízení aktualizuje poslední pozici při zavření knihy nebo vypnutí zařízení." }, 	
	{ "gui.alert.sync_last_location.same_location", "Již jste na poslední čtené pozici." }, 
	{ "gui.alert.sync_last_location.same_location.spoken", "Již jste na poslední čtené pozici." }, 
	
	{ "gui.reader_position", "Pozice {0} " }, 
	{ "gui.reader_pdf_position", "Strana {0} " },
	{ "gui.reader_pdf_position_range", "Strana {0}-{1}" },
	{ "gui.reader_clipping_note", "Poznámka" },
	{ "gui.reader_clipping_highlight", "Zvýraznění" },
	{ "gui.reader_clipping_bookmark", "Záložka" },
	{ "gui.reader_clipping_clipping", "Výstřižek" },
	{ "gui.reader_clipping_clipping_reach_limit", "<Překročili jste limit výstřižků pro tuto položku>" }, 
	{ "gui.reader_clipping_clipping_password_protected", "<Tato položka je chráněna heslem>" }, 
	{ "gui.reader_clipping_clipping_copy_protected", "<Tato položka je chráněna proti kopírování>" }, 
	{ "gui.reader_clipping_clipping_reach_limit_no_publisher", "<Překročili jste limit výstřižků nastavený vydavatelem>" }, 
	{ "gui.reader_clipping_clipping_reach_limit_publisher", "<Překročili jste limit výstřižků nastavený vydavatelem {0}>" }, 
	{ "gui.reader_clipping_labeled_page_range.limits",  new double[]{ 0,1,2} },
	{ "gui.reader_clipping_labeled_page_range.choices",  new String[]{ 
	    "na neočíslované straně", "na straně {1}", "na stranách {1}-{2}" } },
	{ "gui.reader_clipping_pdf_location", "{0}" }, 
	{ "gui.reader_clipping_.annotation.seperator", "==========" }, 
	{ "gui.reader_clippings.date.format", 
	    DateFormat.getDateTimeInstance( DateFormat.FULL, DateFormat.FULL ) }, 
	{ "gui.reader_clippings.book.highlight.format", 
	    "{0} ({1})\r\n- Zvýraznění {2} | Přidáno {3}\r\n\r\n{4}\r\n==========\r\n"
	}, 
	{ "gui.reader_clippings.book.highlight.format.no.author", 
	    "{0}\r\n- Zvýraznění {1} | Přidáno {2}\r\n\r\n{3}\r\n==========\r\n"}, 
	{ "gui.reader_clippings.book.note.format",
	    "{0} ({1})\r\n- Poznámka {2} | Přidána {3}\r\n\r\n{4}\r\n==========\r\n"
	}, 
	{ "gui.reader_clippings.book.note.format.no.author", 
	    "{0}\r\n- Poznámka {1} | Přidána {2}\r\n\r\n{3}\r\n==========\r\n"}, 
	{ "gui.reader_clippings.book.bookmark.format", 
	    "{0} ({1})\r\n- Záložka {2} | Přidána {3}\r\n\r\n{4}\r\n==========\r\n"
	}, 
	{ "gui.reader_clippings.book.bookmark.format.no.author", 
	    "{0}\r\n- Záložka {1} | Přidána {2}\r\n\r\n{3}\r\n==========\r\n"}, 
	{ "gui.reader_clippings.book.clipping.format", 
	    "{0} ({1})\r\n- Výstřižek {2} | Přidán {3}\r\n\r\n{4}\r\n==========\r\n"
	}, 
	{ "gui.reader_clippings.book.clipping.format.no.author", 
	    "{0}\r\n- Výstřižek {1} | Přidán {2}\r\n\r\n{3}\r\n==========\r\n"
	}, 
	{ "gui.reader_clippings.book.highlight.format.pdf", 
	    "{0} ({1})\r\n- Zvýraznění {2} | Přidáno {3}\r\n\r\n{4}\r\n==========\r\n"
	}, 
	{ "gui.reader_clippings.book.highlight.format.pdf.no.author", 
	    "{0}\r\n- Zvýraznění {1} | Přidáno {2}\r\n\r\n{3}\r\n==========\r\n"}, 
	{ "gui.reader_clippings.book.note.format.pdf", 
	    "{0} ({1})\r\n- Poznámka {2} | Přidána {3}\r\n\r\n{4}\r\n==========\r\n"
	}, 
	{ "gui.reader_clippings.book.note.format.pdf.no.author", 
	    "{0}\r\n- Poznámka {1} | Přidána {2}\r\n\r\n{3}\r\n==========\r\n"}, 
	{ "gui.reader_clippings.book.bookmark.format.pdf",
	    "{0} ({1})\r\n- Záložka {2} | Přidána {3}\r\n\r\n{4}\r\n==========\r\n"
	}, 
	{ "gui.reader_clippings.book.bookmark.format.pdf.no.author", 
	    "{0}\r\n- Záložka {1} | Přidána {2}\r\n\r\n{3}\r\n==========\r\n"}, 
	{ "gui.reader_clippings.book.clipping.format.pdf", 
	    "{0} ({1})\r\n- Výstřižek {2} | Přidán {3}\r\n\r\n{4}\r\n==========\r\n"
	}, 
	{ "gui.reader_clippings.book.clipping.format.pdf.no.author", 
	    "{0}\r\n- Výstřižek {1} | Přidán {2}\r\n\r\n{3}\r\n==========\r\n"
	}, 
	{ "gui.reader_clipping_labeled_page", "na straně {0}" }, 
	{ "gui.reader_clipping_unlabeled_page", "na neočíslované straně" },
	{"accessibility.delay1",  new Integer(250) },
	{ "newspaper.issue.pattern",  "{0} vydání" },
	{ "book.sample.pattern",  "Ukázka {0}" },
	
	{"mashhead.max.width", new Integer(308)},
	{"mashhead.height", new Integer(40)},  	
	
	{ "reader.book.no.asin", "ASIN metadata nejsou součást knihy. Proto je tato možnost nedostupná." }, 
	{ "reader.book.no.ota.store", "OTA obchod není v této chvíli dostupný. Zkuste to znovu později, prosím" }, 

	//Annotation unavailable error message
	{ "annotations.unavailable.alert", "Anotace nejsou v této chvíli dostupné. Zkuste to znovu později, prosím" }, 

	//TopazReader Resources 
	{ "topazreader.background.color", Colors.BACKGROUND },
	{ "topazreader.author.first_and_lastname.separator", ", " },
	{ "topazreader.authors.separator", ";" },

	// Mobi Reader Resources
	{ "mobireader.author.first_and_lastname.separator", ", " },
	{ "mobireader.authors.separator", ";" },
	
	// Clipping page number labels formatting
	{ "gui.reader_clipping.page_label_location", 
	    new ChoiceFormat( "0#{1}|0<{0}' | '{1}" ) },
    	
    { "dictionary.in.archive.description", 
    "Žádný slovník nenalezen: pro zobrazení překladů/definic si prosím stáhněte slovník pro tento jazyk. Stiskněte \uf810 pro stažení slovníku, kliknětě na Archivované položky a vyberte slovník." },
    { "dictionary.in.archive.description.number.words.bold", new Integer (19) },
    { "no.dictionary.found.overlay.title", "Žádný slovník nenalezen" },
    { "no.dictionary.found.overlay.message.pattern",  
    "Váš Kindle nemá žádný slovník pro: {0}. Stiskněte \uf810 pro stažení slovníku, kliknětě na Archivované položky a vyberte slovník." }

};

	/**
	 * Called by ListResourceBundle when it first needs its lookup table, on the first getObject or
	 * getKeys, and the pairs are then copied into a map, so the array is read once per bundle
	 * instance. The publisher-limit MessageFormat appends nothing for a first argument of 0, and a
	 * comma plus the second argument for 1 or more. The page_label_location ChoiceFormat yields
	 * {1} for 0 or below and {0} | {1} for anything above 0. Its quoted bar stays literal text
	 * rather than acting as a choice separator.
	 */
	public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every instance of this bundle
        // sees the same format, font and array objects. The date choice limits {-2,-1,0,1} pair by
        // index with their four texts, so the two arrays must keep equal lengths when built into a
        // ChoiceFormat. Traced through that pairing, -1 selects the second text, 0.5 the third, 7
        // the fourth, and anything up to -1 exclusive the first. The DateFormat entries take the
        // JVM default locale at class initialization, not cs_CZ. The with-author clipping formats
        // use {0} to {4}, and the no.author ones use {0} to {3}.
        return contents;
    }

}
