/*
 * Holds mostly Italian user-interface text together with reader layout numbers and settings, as
 * one static table of key/value pairs read through the standard ListResourceBundle lookup. The
 * platform's ResourceBundle machinery calls getContents and indexes the rows by key on first
 * lookup. Callers then fetch entries by key and cast them to the stored type. Values are mixed:
 * translated text and message patterns, layout sizes as Integer, delays as Long, flags as Boolean,
 * arrays of int, double and String, and ready-built MessageFormat, ChoiceFormat and DateFormat
 * objects.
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
 * Under ResourceBundle naming rules, the _it suffix makes getBundle choose this class for Italian
 * locales. A key missing here falls through to the parent bundle, if one is set, before
 * MissingResourceException is thrown. Building the lookup casts each row's first element to String
 * and requires a non-null second element, and a repeated key keeps its last value. Callers cast to
 * the stored type, so changing an entry's type breaks them. The .no.author clipping templates drop
 * the "({1})" author slot, so each later index sits one lower than in the author version: {2}
 * becomes {1}, and {4} becomes {3}.
 */
public class ReaderResources_it extends ListResourceBundle {
   /**
    * ListResourceBundle calls this lazily on the first key lookup and indexes the rows into a map
    * it keeps. The table is therefore read once per bundle instance, and its row order matters
    * only for repeated keys.
    */
   @Override
    public Object[][] getContents() {
        // Returns the static array itself, not a copy, so every value object is shared by all
        // users of the bundle. The three DateFormat entries are built once at class initialization
        // with the JVM default locale, which need not be Italian. The two entries from
        // h.getInstance() also run then, so any exception they throw surfaces as an
        // ExceptionInInitializerError when the class loads.
        return contents;
    }

    /**
     * Evaluated once when the class initializes. The publisher-limit MessageFormat ends at
     * "dall’editore." when argument 0 is 0. With arguments 1 and "X" it becomes "dall’editore,
     * X.", because choice text holding braces is formatted again with the same arguments. The
     * articles ChoiceFormat picks "Articolo" for values below 2 and "Articoli" for 2 or more, and
     * still holds {0,number,integer} for a later MessageFormat pass. The page-label ChoiceFormat
     * gives "{1}" for 0 and "{0} | {1}" above 0; the quotes stop that bar from splitting choices.
     * The date limits and formats arrays are parallel, with four entries each.
     */
    static final Object[][] contents = new Object[][] {
        // -- Default messages used to alert when user opens an unknown resource.
        { "reader.default.alert", "Impossibile aprire l’elemento " +
                "selezionato. Se l’elemento è stato acquistato da " +
                "Amazon, eliminarlo e scaricarlo da Elementi archiviati." },
        { "reader.background.color", c.C },
        { "font.families", new String[]{
                "serif", "condensed", "sansserif" }},
        { "mobireader.default.font.size.list", new int[]{ 17, 19, 21, 25, 31, 33, 36,
          41, 45, 48, 60, 63, 66, 70, 86, 88, 90, 92, 100 }},
        { "topazreader.default.font.zoom.factors", new int[] { 75, 90, 100, 120, 140,
          160, 190, 220 } },
        { "annotation.disk.space.low.limit", new Integer(500) },
        { "open.book.disk.space.low.limit", new Integer(7000) },
        
        { "gui.header.title.show", Boolean.TRUE },
        { "gui.header.title.x", new Integer(17) },
        { "gui.header.title.maxWidth", new Integer(300) },
        { "gui.header.authors.show", Boolean.TRUE },
        { "gui.header.authors.maxWidth", new Integer(200) },
        { "gui.header.x", new Integer(0) },
        { "gui.header.height", new Integer(40) },
        { "gui.header.baseline", new Integer(28) },
        { "gui.header.selection.label",
          "Selezionare l’intervallo di testo da evidenziare. Al termine, " +
          "premere la rotellina di selezione." },
        { "gui.header.table_scrolling_label",
          "Utilizzare Pagina successiva e Pagina precedente per" +
          " scorrere la tabella" },
        { "gui.gutter.width", new Integer(25) },
        { "gui.gutter.gap", new Integer(2) },
        { "gui.prompt.height", new Integer(12) },

        { "gui.footer.x", new Integer(0) },
        { "gui.footer.y", new Integer(756) },
        { "gui.footer.height", new Integer(44) },
        { "gui.footer.page_number.show", Boolean.TRUE },
        { "gui.footer.relative_position.show", Boolean.TRUE },
        { "gui.footer.rightMargin", new Integer(5) },

        { "gui.lookup.x", new Integer(0) },
        { "gui.lookup.height", new Integer(135) },
        { "gui.lookup.tabular.view.height", new Integer(105) },

        { "gui.icon.bookmark.x", new Integer(576) },
        { "gui.icon.bookmark.y", new Integer(0) },
        { "gui.icon.bookmark.width", new Integer(24) },
        { "gui.icon.bookmark.height", new Integer(24) },
        { "gui.icon.zoom.limit", new Integer(10000) },

        // -- Context menu
        { "gui.menu.context.toc",
          "Sommario" },
        { "gui.menu.context.first_page",
          "Vai alla prima pagina" },
        { "gui.menu.context.go_to_user_location",
          "Vai alla posizione..." },
        { "gui.menu.context.go_to_page",
          "Vai a pagina..." },
        { "gui.menu.context.product_details_page",
          "Descrizione libro" },
        { "gui.menu.context.search_this",
          "Cerca in questo libro" },
        { "gui.menu.context.search_this_document",
          "Cerca in questo documento" },
        { "gui.menu.context.search_this_issue",
          "Cerca in questa edizione" },
        { "gui.menu.context.search_this_blog",
          "Cerca in questo blog" },
        { "gui.menu.context.search_this_sample",
          "Cerca in questo campione" },
        { "gui.menu.context.clip_this_article",
          "Ritaglia questo articolo" },
        { "gui.menu.context.keep_this_issue",
          "Salva quest’edizione" },
        { "gui.menu.context.go_to_my_annotations",
          "Le mie note e segnalibri" },
        { "gui.menu.context.go_to_my_bookmarks",
          "I miei segnalibri" },
        { "gui.menu.context.place_cursor",
          "Aggiungi nota o evidenziazione" },
        { "gui.menu.context.place_cursor_in_page",
          "Posiziona cursore nella pagina" },
        { "gui.menu.context.add_bookmark",
          "Aggiungi segnalibro" },
        { "gui.menu.context.remove_bookmark",
          "Elimina segnalibro" },
        { "gui.menu.context.my_annotations",
          "Le mie note e segnalibri" },
        { "gui.menu.context.show_annotations",
          "Mostra annotazioni" },
        { "gui.menu.context.hide_annotations",
          "Nascondi annotazioni" },
        { "gui.menu.context.save_page_as_clipping",
          "Salva pagina come ritaglio" },
        { "gui.menu.context.go_home",
          "Home page" },
        { "gui.menu.context.go_to_section",
          "Vai all’elenco sezioni" },
        { "gui.menu.context.go_to_cover",
          "Copertina" },
        { "gui.menu.context.go_to_start",
          "Vai all’inizio" },
        { "gui.menu.context.go_to_front_page",
          "Vai alla pagina iniziale" },
        { "gui.menu.context.go_to_articles_list",
          "Vai all’elenco articoli" },
        { "gui.menu.context.go_to_first_article",
          "Vai al primo articolo" },
        { "gui.menu.context.go_to_bookmark",
          "Vai al segnalibro..." },
        { "gui.menu.context.buy_now",
          "Acquista ora questo libro" },
        { "gui.menu.context.see_details",
          "Visualizza dettagli" },
        { "gui.menu.context.search_index_view",
          "Indice" },
        { "gui.menu.context.close_index_view",
          "Chiudi indice" },
        { "gui.menu.context.mark_as_favorite",
          "Salva questo elemento" },
        { "gui.menu.context.unmark_as_favorite",
          "Non conservare questa edizione" },
        { "gui.menu.context.show_info",
          "Mostra informazioni" },
        { "gui.menu.context.delete_book",
          "Elimina questo elemento" },
        { "gui.menu.context.clip_article",
          "Ritaglia articolo" },
        { "gui.menu.context.document_orientation",
          "Verticale/Orizzontale" },
        { "gui.menu.context.document_reflow",
          "Ridimensiona testo/Nessun ridimensionamento" },
        { "gui.menu.bookmark.delete_bookmark",
          "Elimina segnalibro" },
        { "gui.menu.bookmark.delete_note",
          "Elimina nota" },
        { "gui.menu.bookmark.add_description",
          "Aggiungi nota" },
        { "gui.menu.bookmark.edit_description",
          "Modifica nota" },
        { "gui.menu.selection.lookup",
          "Ricerca" },
        { "gui.menu.selection.add_highlight",
          "Aggiungi evidenziazione..." },
        { "gui.menu.selection.add_note",
          "Aggiungi nota" },
        { "gui.menu.selection.edit_note",
          "Modifica nota" },
        { "gui.menu.selection.delete_highlight",
          "Elimina evidenziazione" },
        { "gui.menu.selection.delete_note",
          "Elimina nota" },
        { "gui.menu.selection.save_clipping",
          "Salva ritaglio" },
        // -- Go To Bookmark
        { "gui.overlay.my_bookmarks.title",
          "Vai al segnalibro" },

        { "gui.overlay.my_bookmarks.font.family", "SansSerif" },
        { "gui.overlay.my_bookmarks.font.size", new Integer(18) },
        { "gui.overlay.my_bookmarks.x", new Integer(42) },
        { "gui.overlay.my_bookmarks.y", new Integer(0) },
        { "gui.overlay.my_bookmarks.width", new Integer(551) },
        { "gui.overlay.my_bookmarks.height", new Integer(642) },
        { "gui.overlay.lookup.x", new Integer(42) },
        { "gui.overlay.lookup.y", new Integer(0) },
        { "gui.overlay.lookup.width", new Integer(551) },
        { "gui.overlay.lookup.height", new Integer(643) },
        { "gui.overlay.lookup.defintion.height", new Integer(136) },
        { "gui.overlay.lookup.scroll.x", new Integer(30) },
        { "gui.overlay.lookup.scroll.width", new Integer(526) },

        { "gui.overlay.my_bookmarks.table.x", new Integer(0) },
        { "gui.overlay.my_bookmarks.table.y", new Integer(0) },
        { "gui.overlay.my_bookmarks.table.width", new Integer(548) },
        { "gui.overlay.my_bookmarks.table.height", new Integer(590) },
        { "gui.overlay.my_bookmarks.col.0.width", new Integer(75) },
        { "gui.overlay.my_bookmarks.col.0.rightMargin", new Integer(11) },
        { "gui.overlay.my_bookmarks.col.1.width", new Integer(463) },
        { "gui.overlay.my_bookmarks.col.2.width", new Integer(13) },
        { "gui.overlay.my_bookmarks.page_number.font.size", new Integer(14) },

        // -- My Annotations
        { "gui.overlay.my_annotations.title",
          "Le mie note e segnalibri" },
        { "gui.overlay.my_annotations.vertical_gap", new Integer(0) },
        { "gui.overlay.my_annotations.horizontal_gap", new Integer(3) },

        // -- Edit description
        { "gui.overlay.edit_description.x", new Integer(43) },
        { "gui.overlay.edit_description.y", new Integer(344) },
        { "gui.overlay.edit_description.width", new Integer(550) },
        { "gui.overlay.edit_description.height", new Integer(300) },
        { "gui.overlay.edit_description.entry.height", new Integer(250) },
        { "gui.overlay.edit_description.done.label", "Fine" },


        { "gui.overlay.sections.title",
          "Elenco sezioni" },
        { "gui.overlay.sections.table.x", new Integer(65) },
        { "gui.overlay.sections.table.y", new Integer(0) },
        { "gui.overlay.sections.table.width", new Integer(486) },
        { "gui.overlay.sections.table.height", new Integer(642) },
        { "gui.overlay.sections.x", new Integer(42) },
        { "gui.overlay.sections.y", new Integer(0) },
        { "gui.overlay.sections.width", new Integer(551) },
        { "gui.overlay.sections.height", new Integer(642) },
        
        { "gui.overlay.book_info.x", new Integer(42) },
        { "gui.overlay.book_info.y", new Integer(0) },
        { "gui.overlay.book_info.width", new Integer(551) },
        { "gui.overlay.book_info.height", new Integer(642) },
        { "gui.overlay.book_info.title",
          "Informazioni sul libro" },
        { "gui.overlay.book_info.table.x", new Integer(0) },
        { "gui.overlay.book_info.table.y", new Integer(0) },
        { "gui.overlay.book_info.table.width", new Integer(548) },
        { "gui.overlay.book_info.table.height", new Integer(590) },
        { "gui.overlay.book_info.col.0.width", new Integer(75) },
        { "gui.overlay.book_info.col.0.rightMargin", new Integer(11) },
        { "gui.overlay.book_info.col.1.width", new Integer(463) },
        
        // -- Wrapping controller
        { "gui.wrap.speed_bump", new Integer(500) },
        
        // -- Password protected messages
        { "gui.overlay.password.title", "Questo elemento è " +
          "protetto da password." },
        { "gui.overlay.password.example", "Immettere la password:" },

        // -- Buttons
        { "gui.button.label.ok", "ok" },
        { "gui.button.label.go_home", "vai alla Homepage" },

        // -- Alerts
        { "gui.alert.generic.title", "" },
        { "gui.alert.generic.x", new Integer(50) },
        { "gui.alert.generic.y", new Integer(0) },
        { "gui.alert.generic.width", new Integer(550) },
        { "gui.alert.generic.height", new Integer(100) },
        { "gui.alert.clipping.limit.warning", "Impossibile salvare il " +
          "ritaglio. È stato raggiunto il limite di ritaglio per questo " +
          "elemento." },
        { "gui.alert.clipping.publisher_limit.warning", new MessageFormat
                ("Impossibile salvare il ritaglio. È stato raggiunto il limite " +
                "di ritaglio impostato dall’editore{0,choice,0#|1#, {1}}.") },
        { "gui.alert.invalid_pid", "Impossibile aprire questo elemento " +
            "perché è concesso in licenza a un altro utente. Eliminare " +
            "l’elemento e scaricarlo da Elementi archiviati oppure " +
            "acquistare una copia nel Kindle Store." },
        { "gui.alert.invalid_password", "Password non valida per questo " +
            "documento." },
        { "gui.alert.annotation.out_of_space", "Memoria di Kindle insufficiente per " +
          "aggiungere, modificare o condividere note o segnalibri in questo " +
          "documento. Liberare spazio nella memoria del Kindle rimuovendo " +
          "contenuto dalla Home page." },
        { "gui.alert.unexpected", "Impossibile aprire l’elemento selezionato. Se " +
            "l’elemento è stato acquistato da Amazon, eliminarlo e " +
            "scaricarlo nuovamente dagli Elementi archiviati disponibili " +
            "nella Home page." },
        { "gui.alert.unhandled_security", "Impossibile aprire l’elemento selezionato. " +
                "Se l’elemento è stato acquistato da Amazon, eliminarlo e " +
                "scaricarlo nuovamente dagli Elementi archiviati disponibili nella " +
                "Home page." },
        { "gui.alert.book_is_gone", "L’elemento letto è stato rimosso e " +
          "non è più disponibile in Kindle." },
        { "gui.alert.font_size_change_unsupported_in_Section_List_View",
            "Impossibile modificare la dimensione del testo nell’elenco sezioni." },
        { "gui.overlay.password_prompt.msg",
                "Inserisci la password per questo documento." },
        { "gui.alert.low_disk_space_for_annotation", "Memoria di Kindle insufficiente per " +
          "aggiungere, modificare o condividere note o segnalibri in questo " +
          "documento. Liberare spazio nella memoria del Kindle rimuovendo " +
          "contenuto dalla Home page." },
        { "gui.alert.low_disk_space_for_annotation.sd", "Non è possibile " +
          "aggiungere/condividere note o segnalibri per questo elemento perché " +
          "non si dispone di spazio sufficiente sulla scheda di memoria SD. " +
          "Liberare spazio nella scheda di memoria SD rimuovendo alcuni " +
          "elementi." },
        { "gui.alert.low_disk_space_for_annotation.internal", "Memoria di Kindle " +
          "insufficiente per aggiungere, modificare o condividere note o segnalibri " +
          "in questo documento. Liberare spazio nella memoria del Kindle " +
          "rimuovendo contenuto dalla Home page." },
        { "gui.alert.invalid_book", "Impossibile aprire l’elemento selezionato. " +
            "Se l’elemento è stato acquistato da Amazon, eliminarlo e " +
            "scaricarlo nuovamente dagli Elementi archiviati disponibili nella " +
            "Homepage." },
        { "gui.alert.password_unsupported", "Impossibile aprire l’elemento selezionato " +
          "perché è protetto da password." },
        { "gui.alert.not_enough_memory", "Impossibile aprire l’elemento selezionato. " +
          "Il titolo è troppo grande per la memoria disponibile. Per risolvere il " +
          "problema, contattare il servizio di assistenza clienti Kindle " +
          "all’indirizzo www.kindle.com/support." },
        { "gui.alert.low_disk_space_to_open_book", "Memoria di Kindle insufficiente " +
          "per aprire l’elemento selezionato. Liberare spazio nella memoria del " +
          "Kindle rimuovendo contenuti dalla Home page." },
        { "gui.alert.cannot_open_book", "Impossibile aprire " +
          "l’elemento selezionato. Se l’elemento è stato acquistato da " +
          "Amazon puoi provare a scaricarlo dagli elementi archiviati " +
          "nella Home page. Per ricevere ulteriore assistenza, contattare " +
          "il servizio di assistenza clienti Kindle all’indirizzo " +
          "www.kindle.com/support." },
        { "gui.alert.book_not_indexed", "Impossibile completare la ricerca perché " +
            "questo elemento non è stato ancora indicizzato. Riprovare più tardi." },
        { "gui.alert.not_enough_space_for_search",  "Memoria di Kindle " +
            "insufficiente per completare la ricerca. Liberare spazio nella " +
            "memoria rimuovendo contenuto dalla Homepage." },
        { "gui.alert.no_more_matches_found", "Nessun’altra corrispondenza trovata " +
            "per \"{0}\"." },
        { "gui.alert.no_match_found", "Nessuna corrispondenza trovata per \"{0}\"." },
        { "gui.alert.enter_valid_search", "Immettere una parola di ricerca." },
        { "gui.alert.enable_journaling",
            "Per eseguire la sincronizzazione con l’ultima pagina letta " +
            "attivare Backup annotazioni. Selezionare Impostazioni " +
            "dal menu nella Home page e attivare Backup annotazioni, " +
            "quindi riprovare." },
        { "gui.alert.enable_journaling.spoken",
            "Per eseguire la sincronizzazione con l’ultima pagina letta " +
            "attivare Backup annotazioni. Selezionare Impostazioni " +
            "dal menu nella Home page e attivare Backup annotazioni, " +
            "quindi riprovare." },
            
        { "gui.inst.progress_bar", "Premere i tasti Pagina precedente/Pagina successiva per " +
          "spostarsi da un segnalibro all’altro." },
        
        { "gui.shortcut.allow.jump_location", new Boolean(false) },
        { "gui.tocview.toc", "Sommario" },
        { "gui.tocview.sections", "Sezioni" },
        { "gui.tocview.articles", new ChoiceFormat(
                "1#{0,number,integer} Articolo|2#{0,number,integer} Articoli") },
        { "clipping.line_separtor",
                "----------------------------------------------------" },
        { "clipping.file", "I miei ritagli.txt"},
        { "clipping.sidecar.extension.dnt", ".mbp" },
        { "gui.pdf.spinner.delay", new Long(2000) },
        { "gui.pdf.spinner.period", new Long(3000) },
        { "platform.screen.dpi", new Integer(167) },

        /******************************
         *
         * Font preferences Settings
         *
         *****************************/
        
        { "topaz.stylesheet", "reflow.tss" },
        { "topaz.allow.manual.zoom", Boolean.FALSE },
        { "topaz.max_mem_allowed", new Integer(20480) },
        { "booklet.saved_setting", "saved_settings" },
        { "booklet.font_size", new Integer(25) },
        { "booklet.font_family", "serif" },
        { "booklet.line_spacing", new Integer(1) },
        { "booklet.leftMargin", new Integer(40) },
        { "booklet.rightMargin", new Integer(40) },
        { "booklet.yMargin", new Integer(16) },
        { "home.progress_meter.max_length", new Integer(1000000) },

        { "link.prefix.xyml.buy",
          "https://www.amazon.com/gp/g7g/fws/anchor/buyEbook.xml" },
        { "link.prefix.xyml.detail",
          "https://www.amazon.com/gp/g7g/fws/anchor/detailPageEbook.xml" },
        { "link.prefix.xyml.book.asin.symbol", "asin=" },
        { "link.prefix.xyml.book.asin.dummy", "XXXXXX" },

        // -- Quick lookup
        { "quick_lookup.disable", Boolean.FALSE },
        { "quick_lookup.antialias.disable", Boolean.FALSE },
        { "quick_lookup.activation_delay", new Long(500) },
        { "quick_lookup.always_clean_up_previous_def", Boolean.TRUE },
        { "prompt.selection.begin", new y(
            "Spostare il cursore su una posizione, quindi\n" +
            "iniziare a digitare per creare una nota oppure\n" +
            "cliccare per iniziare a evidenziare",
            0
        ) },
        { "prompt.selection.begin.nokeyboard", new y(
            "Premere {0} per la definizione completa, l’evidenziazione\n" +
            "o la nota", 
            new String[] { "5way_icon.gif" },
            0
        ) }, // using icon for the 5-way Center button
        { "prompt.selection.begin.nokeyboard.nodef", new y(
            "Premere {0} per la nota o l’evidenziazione",
            new String[] { "5way_icon.gif" },
            0
        ) }, // using icon for the 5-way Center button
        { "prompt.selection.during",  new y("Premere {0} per salvare l’evidenziazione",
        new String[] { "5way_icon.gif" }, 0) }, // using icon for the 5-way Center button
        
        // -- Reader booklet implementation classes
        
        { "booklet.sdk.0", "com.amazon.ebook.booklet.mobireader.impl.reader.gb"},
        { "booklet.sdk.1", "com.amazon.ebook.booklet.topazreader.impl.x"},
        { "booklet.sdk.2", "com.amazon.ebook.booklet.pdfreader.impl.lb"},
        { "booklet.sdk.3", "com.amazon.ebook.booklet.htmlreader.impl.k"},
        { "booklet.sdk.4", ""},
        { "pdf.auto.crop.max.wait.time", new Long(6000) },

        { "gui.image.loading.x", new Integer(275) },
        { "gui.image.loading.y", new Integer(390) },
        { "gui.image.loading", "Zoom in corso..."},
        { "gui.image.font", h.getInstance().Dvb(789, true) },
        
        { "preview.download.title", "Download in corso" },
        { "preview.download.str1", "Download del libro in corso..."},
        { "preview.download.str2", "Verrà aperto automaticamente al termine del download." },
        { "preview.download.font", h.getInstance().Dvb(789, true) },
        { "preview.download.side.margin", new Integer(100) },
        { "preview.download.line.margin", new Integer(24) },
        
        {  "gui.button.label.go_to_last_page", "vai all’ultima pagina"},
        {  "gui.alert.beyond.TSC", "Per continuare a leggere, attendere " +
                "che il download del libro venga completato."}, 
        {  "gui.reader.location.message", "Posizione {0}"},
        {  "gui.reader.location", "Posizione "},
        {  "gui.reader.locations", "Posizioni "},
        {  "gui.reader.page", "Pagina "},
        {  "gui.reader.pages", "Pagine "},
        {  "gui.reader.currentpage", "Pagina corrente {0} di {1}"},
        {  "gui.reader.opening", "Apertura in corso... "},
        {  "gui.reader.pdfsecurityhandler", "Questo PDF è protetto da DRM o " +
            "crittografia e non può essere letto su Kindle."},
        {  "gui.reader.pdfpasswordprotected", "Questo PDF è protetto da " +
            "password e non può essere letto su Kindle."},
        { "gui.reader.pdfunabletopen", "Impossibile aprire questo PDF a " +
            "causa di funzioni integrate non ancora supportate da Kindle."},
        { "gui.reader.unsupported_pdf_feature", "Impossibile aprire questo PDF " +
            "a causa di funzioni integrate non ancora supportate da Kindle."},
        { "gui.reader.pdf.error.elements.missing",
            "Impossibile visualizzare alcuni elementi in questa pagina."},
        { "gui.menu.context.sync_last_location", "Sinc. con l’ultima pagina letta" },
        { "gui.menu.context.sync_last_location.spoken", "Sync to Furthest Page Red" },
        { "gui.overlay.sync_position.title", "Sincronizzazione" },
        { "gui.overlay.sync_position.title.spoken", "Sync to Furthest Page Red" },
        { "gui.overlay.sync_position.default.body.pattern", "Ti trovi alla posizione {0}. L’ultima posizione di lettura in tutti i dispositivi è {1}. Passare a tale posizione?" },
        { "gui.overlay.sync_position.default.body.pattern.spoken", 
            "You are currently at location {0}, the furthest red location across " +
            "all your devices is {1}. Go to that location?" }, 
        { "gui.overlay.sync_position.body.pattern.location", "Ti trovi alla posizione {0}. L’ultima posizione di lettura è {2}, da \"{4}\" in data {5} {6}. Passare a tale posizione?" },
        { "gui.overlay.sync_position.body.pattern.location.spoken", 
            "You are currently at location {0}. The furthest red location is {2}, from " +
            "\"{4}\" at {5} {6}. Go to that location?" },
        { "gui.overlay.sync_position.body.pattern.page.page", "Si è attualmente a pagina {0}. L’ultima pagina letta è {2}, da \"{4}\" in data {5} {6}. Passare a tale pagina?" },
        { "gui.overlay.sync_position.body.pattern.page.page.spoken", 
            "You are currently on page {0}. The furthest red page is {2}, from " +
            "\"{4}\" at {5} {6}. Go to that page?" },
        { "gui.overlay.sync_position.body.pattern.percent.percent", "Ti trovi su una pagina non numerata, {1,number,percent} del libro. L’ultima pagina letta è una pagina non numerata, {3,number,percent} del libro, da \"{4}\" in data {5} {6}. Passare a tale pagina?" },
        { "gui.overlay.sync_position.body.pattern.percent.percent.spoken",
            "You are currently on an unnumbered page, {1,number,integer} percent into the book." +
            " The furthest red page is an unnumbered page, {3,number,integer} percent into the" +
            " book, from \"{4}\" at {5} {6}. Go to that page?" },
        { "gui.overlay.sync_position.body.pattern.page.page.minor", "Ti trovi a pagina {0}. L’ultimo punto di lettura è successivo a questa pagina, da \"{4}\" in data {5} {6}. Passare all’ultimo punto di lettura?" },
        { "gui.overlay.sync_position.body.pattern.page.page.minor.spoken",
            "You are currently on page {0}. You have red further on this page, from " +
            "\"{4}\" at {5} {6}. Go to the furthest place red?" },
        { "gui.overlay.sync_position.body.pattern.percent.percent.minor", "Ti trovi su una pagina non numerata, {1,number,percent} del libro. L’ultimo punto di lettura del libro è successivo a questa pagina, da \"{4}\" in data {5} {6}. Passare all’ultimo punto di lettura?" },
        { "gui.overlay.sync_position.body.pattern.percent.percent.minor.spoken",
            "You are currently on an unnumbered page, {1,number,integer} percent into " +
            "the book. You have red further into this book, from " +
            "\"{4}\" at {5} {6}. Go to the furthest place red?" },
        { "gui.overlay.sync_position.body.pattern.percent.page", "Ti trovi su una pagina non numerata, {1,number,percent} del libro. L’ultima pagina letta è {2}, {3,number,percent} del libro, da \"{4}\" in data {5} {6}. Passare a tale pagina?" },
        { "gui.overlay.sync_position.body.pattern.percent.page.spoken",
            "You are currently on an unnumbered page, {1,number,integer} percent into " +
            "the book. The furthest red page is {2}, {3,number,integer} percent into " +
            "the book, from \"{4}\" at {5} {6}. Go to that page?" },
        { "gui.overlay.sync_position.body.pattern.page.percent", "Ti trovi a pagina {0}, {1,number,percent} del libro. L’ultima pagina letta è una pagina non numerata, {3,number,percent} del libro, da \"{4}\" in data {5} {6}. Passare a tale pagina?" },
        { "gui.overlay.sync_position.body.pattern.page.percent.spoken",
            "You are currently on page {0}, {1,number,integer} percent into the book. The " +
            "furthest red page is an unnumbered page, {3,number,integer} percent into the book, " +
            "from \"{4}\" at {5} {6}. Go to that page?" },
        { "gui.overlay.sync_position.body.date.choice.limits",
                new double[] { -2, -1, 0, 1 } },
        { "gui.overlay.sync_position.body.date.choice.formats",
                new String[] { "il {7}", "ieri", "oggi", "il {7}" } },
        { "gui.overlay.sync_position.body.time.formatter",
                DateFormat.getTimeInstance(DateFormat.SHORT) },
        { "gui.overlay.sync_position.body.date.formatter",
                DateFormat.getDateInstance(DateFormat.LONG) },
        { "gui.overlay.sync_position.min_location_change", new Integer(10) },
        { "gui.overlay.sync_last_location.title", "Sincronizzazione..." },
        { "gui.overlay.sync_last_location.title.spoken", "Syncing to Furthest Page Red..." },
        { "gui.overlay.sync_last_location.message", "Recupero dell’ultima pagina letta..." },
        { "gui.overlay.sync_last_location.message.spoken", "Retrieving furthest page red..." },
        { "gui.alert.sync_last_location.error", "Impossibile recuperare l’ultima posizione di lettura. Se  è la prima volta che apri il libro, il dispositivo aggiornerà la posizione alla chiusura del libro o alla disattivazione del dispositivo." },
        { "gui.alert.sync_last_location.error.spoken", "Unable to retrieve the furthest location red. If this is the first time you opened this book," +
            " your device will update your location when you close the book or your device goes to sleep." },
        { "gui.alert.sync_last_location.same_location", "Già all’ultima posizione di lettura." },
        { "gui.alert.sync_last_location.same_location.spoken", "Already at furthest red location." },
        { "gui.reader_position", "Pos. {0} " },
        { "gui.reader_pdf_position", "Pagina {0} " },
        { "gui.reader_pdf_position_range", "Pagina {0}-{1}" },
        { "gui.reader_clipping_note", "Nota" },
        { "gui.reader_clipping_highlight", "Evidenzia" },
        { "gui.reader_clipping_bookmark", "Segnalibro" },
        { "gui.reader_clipping_clipping", "Ritaglio" },
        { "gui.reader_clipping_clipping_reach_limit", "<È stato raggiunto il limite di ritaglio per questo elemento>" },
        { "gui.reader_clipping_clipping_password_protected",
                "<Questo elemento è protetto da password>" },
        { "gui.reader_clipping_clipping_copy_protected",
                "<Questo elemento è protetto da copia>" },
        {  "gui.reader_clipping_clipping_reach_limit_no_publisher", "<È stato raggiunto il limite di ritaglio impostato " +
            "dall’editore>"},
        {  "gui.reader_clipping_clipping_reach_limit_publisher",
                "<È stato raggiunto il limite di ritaglio impostato " +
                "dall’editore {0}>"},
        { "gui.reader_clipping_labeled_page_range.limits", new double[] { 0, 1, 2 } },
        { "gui.reader_clipping_labeled_page_range.choices", new String[] {
            "alla pagina non numerata", "a pagina {1}", "alle pagine {1}-{2}" } },
        { "gui.reader_clipping_pdf_location", "{0}" },
        { "gui.reader_clipping_.annotation.seperator", "==========" }, // to separate annotations when saving clipping
        { "gui.reader_clippings.date.format", DateFormat.getDateTimeInstance(
            DateFormat.FULL, DateFormat.FULL) },
        { "gui.reader_clippings.book.highlight.format",
                "{0} ({1})\r\n" +
                "- Evidenziazione {2} | Aggiunta il {3}\r\n" +
                "\r\n" +
                "{4}\r\n" +
                "==========\r\n" },
        { "gui.reader_clippings.book.highlight.format.no.author",
                "{0}\r\n" +
                "- Evidenziazione {1} | Aggiunta il {2}\r\n" +
                "\r\n" +
                "{3}\r\n" +
                "==========\r\n" },
        { "gui.reader_clippings.book.note.format",
                "{0} ({1})\r\n" +
                "- Nota {2} | Aggiunta il {3}\r\n" +
                "\r\n" +
                "{4}\r\n" +
                "==========\r\n" },
        { "gui.reader_clippings.book.note.format.no.author",
                "{0}\r\n" +
                "- Nota {1} | Aggiunta il {2}\r\n" +
                "\r\n" +
                "{3}\r\n" +
                "==========\r\n" },
        { "gui.reader_clippings.book.bookmark.format",
                "{0} ({1})\r\n" +
                "- Segnalibro {2} | Aggiunto il {3}\r\n" +
                "\r\n" +
                "{4}\r\n" +
                "==========\r\n" },
        { "gui.reader_clippings.book.bookmark.format.no.author",
                "{0}\r\n" +
                "- Segnalibro {1} | Aggiunto il {2}\r\n" +
                "\r\n" +
                "{3}\r\n" +
                "==========\r\n" },
        { "gui.reader_clippings.book.clipping.format",
                "{0} ({1})\r\n" +
                "- Ritaglio {2} | Aggiunto il {3}\r\n" +
                "\r\n" +
                "{4}\r\n" +
                "==========\r\n" },
        { "gui.reader_clippings.book.clipping.format.no.author",
                "{0}\r\n" +
                "- Ritaglio {1} | Aggiunto il {2}\r\n" +
                "\r\n" +
                "{3}\r\n" +
                "==========\r\n" },
        { "gui.reader_clippings.book.highlight.format.pdf",
                "{0} ({1})\r\n" +
                "- Evidenziazione di {2} | Aggiunta il {3}\r\n" +
                "\r\n" +
                "{4}\r\n" +
                "==========\r\n" },
        { "gui.reader_clippings.book.highlight.format.pdf.no.author",
                "{0}\r\n" +
                "- Evidenziazione di {1} | Aggiunta il {2}\r\n" +
                "\r\n" +
                "{3}\r\n" +
                "==========\r\n" },
        { "gui.reader_clippings.book.note.format.pdf",
                "{0} ({1})\r\n" +
                "- Nota di {2} | Aggiunta il {3}\r\n" +
                "\r\n" +
                "{4}\r\n" +
                "==========\r\n" },
        { "gui.reader_clippings.book.note.format.pdf.no.author",
                "{0}\r\n" +
                "- Nota di {1} | Aggiunta il {2}\r\n" +
                "\r\n" +
                "{3}\r\n" +
                "==========\r\n" },
        { "gui.reader_clippings.book.bookmark.format.pdf",
                "{0} ({1})\r\n" +
                "- Segnalibro il {2} | Aggiunto il {3}\r\n" +
                "\r\n" +
                "{4}\r\n" +
                "==========\r\n" },
        { "gui.reader_clippings.book.bookmark.format.pdf.no.author",
                "{0}\r\n" +
                "- Segnalibro il {1} | Aggiunto il {2}\r\n" +
                "\r\n" +
                "{3}\r\n" +
                "==========\r\n" },
        { "gui.reader_clippings.book.clipping.format.pdf",
                "{0} ({1})\r\n" +
                "- Ritaglio il {2} | Aggiunto il {3}\r\n" +
                "\r\n" +
                "{4}\r\n" +
                "==========\r\n" },
        { "gui.reader_clippings.book.clipping.format.pdf.no.author",
                "{0}\r\n" +
                "- Ritaglio il {1} | Aggiunto il {2}\r\n" +
                "\r\n" +
                "{3}\r\n" +
                "==========\r\n" },
        { "gui.reader_clipping_labeled_page", "a pagina {0}" },
        { "gui.reader_clipping_unlabeled_page", "on Unnumbered Page" },

        { "accessibility.delay1", new Integer(250) },
        { "newspaper.issue.pattern", "{0} edizione" },
        { "book.sample.pattern", "Campione {0}" },
        { "mashhead.max.width", new Integer(308)},
        { "mashhead.height", new Integer(40)},

        { "reader.book.no.asin", "Non sono presenti"
                + " metadati ASIN nel libro. La funzione non è"
                + " disponibile." },
        { "reader.book.no.ota.store", "OTA Store attualmente non disponibile."
                + " Riprovare più tardi" },
        { "annotations.unavailable.alert", "Funzione annotazioni attualmente non disponibile."
                + " Riprovare più tardi" },
        
        { "topazreader.background.color", c.C },
        /** Left and last name figuration for Topaz Reader. */
        { "topazreader.author.first_and_lastname.separator", ", " },
        /** Authors separator for name list. */
        { "topazreader.authors.separator", ";" },
        { "mobireader.author.first_and_lastname.separator", ", " },
        { "mobireader.authors.separator", ";" },
        { "gui.reader_clipping.page_label_location", 
                new ChoiceFormat("0#{1}|0<{0}' | '{1}") },
        // Dictionaries related messages
        { "dictionary.in.archive.description", new StringBuilder("Nessun dizionario trovato: per visualizzare le definizioni, scaricare il dizionario per").append(" ").append("questa lingua. Premere").append(" \uf810 , cliccare su Elementi archiviati e selezionare un dizionario.").toString() },
        { "dictionary.in.archive.description.number.words.bold", new Integer(19) },
        { "no.dictionary.found.overlay.title", "Nessun dizionario trovato" },
        { "no.dictionary.found.overlay.message.pattern", new StringBuilder("In Kindle non sono presenti dizionari per: {0}.").append(" ").append("Per scaricare un dizionario, premere").append(" \uf810 ").append(", cliccare su Elementi archiviati e selezionare un dizionario.").toString() }  
    };
}
