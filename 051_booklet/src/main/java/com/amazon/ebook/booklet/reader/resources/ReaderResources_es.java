/*
 * Supplies the Spanish-locale reader settings and messages as a ListResourceBundle, so
 * ResourceBundle lookups by key return them when this locale is selected. Every entry lives in one
 * static key/value table. The values are not only strings: they also include MessageFormat and
 * ChoiceFormat patterns, ready-built format objects, Integer, Long and Boolean layout and timing
 * values, int and double arrays, and DateFormat instances. Callers cast each result to the type
 * stored under its key, so changing a value's type breaks every reader of that key. Keys missing
 * here fall through to any parent bundle in the ResourceBundle chain.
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
 * ResourceBundle picks this class when a reader bundle is requested for a Spanish locale.
 * ListResourceBundle calls getContents once, on the first lookup, and copies every row into its
 * own hash map. Lookups after that never see changes made to the table. Where a key appears twice,
 * the later row overwrites the earlier one in that map. A null key or a null value in any row
 * makes that first load throw NullPointerException. Values such as "{0}" placeholders, or the
 * ChoiceFormat pattern "1#{0,number,integer} artículo|2#…", still need formatting by the caller: a
 * count of 0 or 1 selects the singular text, and 2 or more selects the plural.
 */
public class ReaderResources_es extends ListResourceBundle {
    /**
     * Each row is a {String key, value} pair. The array is built once, when the class initializes.
     * Building it runs h.getInstance().Dvb(789, true) twice, constructs the y prompt objects, and
     * creates the DateFormat instances. A failure in any of these surfaces as
     * ExceptionInInitializerError. DateFormat.getTimeInstance and getDateInstance take the JVM
     * default locale at that moment, not Spanish. The stored formatter objects are shared by every
     * caller, and DateFormat and MessageFormat keep internal state, so concurrent use needs
     * outside coordination. In the publisher-limit pattern, argument 0 equal to 0 adds nothing,
     * while 1 with argument 1 "X" appends ", X". The field has no access modifier, so code in the
     * same package can reach and change the array.
     */
    static final Object[][] contents = {
            { "reader.default.alert",
                    "No se pudo abrir el elemento seleccionado. Si lo compraste en Amazon, elimínalo y "
                            + "descárgalo desde Contenido archivado." },

            // #########################################################################################
            // presentation-related
            // #########################################################################################

            { "reader.background.color", c.C }, // Background color

            { "font.families", new String[] { "serif", "condensed", "sansserif" } }, // Available
                                                                                     // font
                                                                                     // families

            { "mobireader.default.font.size.list", new int[] { 17, 19, 21, 25, 31, 33, 36, 41, 45, 48, 60, 63, 66, 70, 86, 88, 90, 92, 100 } },
            { "topazreader.default.font.zoom.factors", new int[] { 75, 90, 100, 120, 140, 160, 190, 220 } },

            { "annotation.disk.space.low.limit", new Integer(500) }, // Free disk space threshold
                                                                     // for annotations
            { "open.book.disk.space.low.limit", new Integer(7000) }, // Free disk space threshold
                                                                     // for opening a book

            // Header
            // Book Title
            // --------------------------------------------------------------------------------------//
            { "gui.header.title.show", Boolean.TRUE },
            { "gui.header.title.x", new Integer( 17 ) },
            { "gui.header.title.maxWidth", new Integer(300) },

            // Book's Authors
            // --------------------------------------------------------------------------------------//
            { "gui.header.authors.show", Boolean.TRUE },
            { "gui.header.authors.maxWidth", new Integer(200) },

            // General parameters
            // ---------------------------------------------------------------------------------------//
            { "gui.header.x", new Integer( 0 ) },
            { "gui.header.height", new Integer( 40 ) },
            { "gui.header.baseline", new Integer( 28 ) },
            { "gui.header.selection.label", "Selecciona el texto que deseas subrayar. Pulsa la rueda de " +
            			"selección cuando termines." },
            { "gui.header.table_scrolling_label", "Usa Página siguiente y Página "+
              "anterior para desplazarte por la tabla"},

            // Gutter
            // ---------------------------------------------------------------------------------------//
            { "gui.gutter.width", new Integer( 25 ) },
            { "gui.gutter.gap", new Integer( 2 ) },

            // Prompt
            // ---------------------------------------------------------------------------------------//
            { "gui.prompt.height", new Integer( 12 ) },

            // Footer
            // ---------------------------------------------------------------------------------------//
            { "gui.footer.x", new Integer(0) },
            { "gui.footer.y", new Integer(756) },
            { "gui.footer.height", new Integer(44) },

            { "gui.footer.page_number.show", Boolean.TRUE },
            { "gui.footer.relative_position.show", Boolean.TRUE },
            { "gui.footer.rightMargin", new Integer(5) },

            // Lookup Definition view
            // --------------------------------------------------------------------------------------//
            { "gui.lookup.x", new Integer( 0 ) },
            { "gui.lookup.height", new Integer( 135 ) },
            { "gui.lookup.tabular.view.height", new Integer( 105 ) },

            // Bookmark ribbon position
            { "gui.icon.bookmark.x", new Integer(576) },
            { "gui.icon.bookmark.y", new Integer(0) },
            { "gui.icon.bookmark.width", new Integer(24) },
            { "gui.icon.bookmark.height", new Integer(24) },

            { "gui.icon.zoom.limit", new Integer(10000) },

            // Pop-up menu events
            { "gui.menu.context.toc", "Índice" },
            { "gui.menu.context.first_page", "Ir a la primera página" },
            { "gui.menu.context.go_to_user_location", "Ir a la posición..." },
            { "gui.menu.context.go_to_page", "Ir a la página..." },
            { "gui.menu.context.product_details_page", "Descripción del libro" },
            { "gui.menu.context.search_this", "Buscar en este libro" },
            { "gui.menu.context.search_this_document", "Buscar en este documento" },
            { "gui.menu.context.search_this_issue", "Buscar en este número" },
            { "gui.menu.context.search_this_blog", "Buscar en este blog" },
            { "gui.menu.context.search_this_sample", "Buscar en esta muestra" },
            { "gui.menu.context.clip_this_article", "Recortar este artículo" },
            { "gui.menu.context.keep_this_issue", "Conservar este número" },
            { "gui.menu.context.go_to_my_annotations", "Mis notas y marcadores" },
            { "gui.menu.context.go_to_my_bookmarks", "Mis marcadores" },
            { "gui.menu.context.place_cursor", "Añadir una nota o un subrayado" },
            { "gui.menu.context.place_cursor_in_page", "Insertar cursor en la página" },
            { "gui.menu.context.add_bookmark", "Añadir un marcador" },
            { "gui.menu.context.remove_bookmark", "Eliminar marcador" },
            { "gui.menu.context.my_annotations", "Mis notas y marcadores" },
            { "gui.menu.context.show_annotations", "Mostrar notas" },
            { "gui.menu.context.hide_annotations", "Ocultar notas" },
            { "gui.menu.context.save_page_as_clipping", "Guardar página como recorte" },

            { "gui.menu.context.go_home", "Inicio" },
            { "gui.menu.context.go_to_section", "Ir a la lista de secciones" },
            { "gui.menu.context.go_to_cover", "Portada" },

            { "gui.menu.context.go_to_start", "Ir al principio" },
            { "gui.menu.context.go_to_front_page", "Ir a la portada" },
            { "gui.menu.context.go_to_articles_list", "Ir a la lista de artículos" },
            { "gui.menu.context.go_to_first_article", "Ir al primer artículo" },
            { "gui.menu.context.go_to_bookmark", "Ir al marcador..." },
            
            { "gui.menu.context.buy_now", "Comprar este libro ahora" },
            { "gui.menu.context.see_details", "Ver detalles" },
            
            { "gui.menu.context.search_index_view", "Índice" },
            { "gui.menu.context.close_index_view", "Cerrar índice" },

            { "gui.menu.context.mark_as_favorite", "Conservar este contenido" },
            { "gui.menu.context.unmark_as_favorite", "No conservar este número" },
            { "gui.menu.context.show_info", "Mostrar información" },
            { "gui.menu.context.delete_book", "Eliminar este contenido" },

            { "gui.menu.context.clip_article", "Recortar artículo" },
            { "gui.menu.context.document_orientation", "Vertical/Horizontal" },
            { "gui.menu.context.document_reflow", "Ajustar/No ajustar texto" },

            // Pop-up menu for Bookmark overlay
            { "gui.menu.bookmark.delete_bookmark", "Eliminar marcador" },
            { "gui.menu.bookmark.delete_note", "Eliminar nota" },
            { "gui.menu.bookmark.add_description", "Añadir nota" },
            { "gui.menu.bookmark.edit_description", "Modificar nota" },
            
            // Pop-up menu for selection
            { "gui.menu.selection.lookup", "Consultar" },
            { "gui.menu.selection.add_highlight", "Añadir subrayado…" },
            { "gui.menu.selection.add_note", "Añadir nota" },
            { "gui.menu.selection.edit_note", "Modificar nota" },
            { "gui.menu.selection.delete_highlight", "Eliminar subrayado" },
            { "gui.menu.selection.delete_note", "Eliminar nota" },
            { "gui.menu.selection.save_clipping", "Guardar recorte" },

            // Overlays
            // General values for overlay
            { "gui.overlay.my_bookmarks.title", "Ir al marcador" },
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

            // Overlay bookmark table rendering
            { "gui.overlay.my_bookmarks.table.x", new Integer(0) },
            { "gui.overlay.my_bookmarks.table.y", new Integer(0) },
            { "gui.overlay.my_bookmarks.table.width", new Integer(548) },
            { "gui.overlay.my_bookmarks.table.height", new Integer(590) },
            { "gui.overlay.my_bookmarks.col.0.width", new Integer(75) },
            { "gui.overlay.my_bookmarks.col.0.rightMargin", new Integer(11) },
            { "gui.overlay.my_bookmarks.col.1.width", new Integer(463) },
            { "gui.overlay.my_bookmarks.col.2.width", new Integer(13) },
            { "gui.overlay.my_bookmarks.page_number.font.size", new Integer(14) },

            // My Bookmark and Notes overlay
            { "gui.overlay.my_annotations.title", "Mis notas y marcadores" },
            { "gui.overlay.my_annotations.vertical_gap", new Integer(0) },
            { "gui.overlay.my_annotations.horizontal_gap", new Integer(3) },

            // Edit Note and Highlight description overlay
            { "gui.overlay.edit_description.x", new Integer(43) },
            { "gui.overlay.edit_description.y", new Integer(344) },
            { "gui.overlay.edit_description.width", new Integer(550) },
            { "gui.overlay.edit_description.height", new Integer(300) },
            { "gui.overlay.edit_description.entry.height", new Integer(250) },
            { "gui.overlay.edit_description.done.label", "Terminar" },

            // Section List overlay
            { "gui.overlay.sections.title", "Lista de secciones" },
            { "gui.overlay.sections.table.x", new Integer(65) },
            { "gui.overlay.sections.table.y", new Integer(0) },
            { "gui.overlay.sections.table.width", new Integer(486) },
            { "gui.overlay.sections.table.height", new Integer(642) },

            { "gui.overlay.sections.x", new Integer(42) },
            { "gui.overlay.sections.y", new Integer(0) },
            { "gui.overlay.sections.width", new Integer(551) },
            { "gui.overlay.sections.height", new Integer(642) },

            // Book Info overlay
            { "gui.overlay.book_info.x", new Integer(42) },
            { "gui.overlay.book_info.y", new Integer(0) },
            { "gui.overlay.book_info.width", new Integer(551) },
            { "gui.overlay.book_info.height", new Integer(642) },

            { "gui.overlay.book_info.title", "Información del libro" },
            { "gui.overlay.book_info.table.x", new Integer(0) },
            { "gui.overlay.book_info.table.y", new Integer(0) },
            { "gui.overlay.book_info.table.width", new Integer(548) },
            { "gui.overlay.book_info.table.height", new Integer(590) },
            { "gui.overlay.book_info.col.0.width", new Integer(75) },
            { "gui.overlay.book_info.col.0.rightMargin", new Integer(11) },
            { "gui.overlay.book_info.col.1.width", new Integer(463) },

		    { "gui.wrap.speed_bump", new Integer( 500 ) },
            { "gui.overlay.password.title", "Este contenido está protegido por contraseña." },
            {"gui.overlay.password.example", "Introduce la contraseña:"},
            { "gui.button.label.ok", "aceptar" },
            { "gui.button.label.go_home", "ir a inicio" },

            { "gui.alert.generic.title", "" },
            { "gui.alert.generic.x", new Integer(50) },
            { "gui.alert.generic.y", new Integer(0) },
            { "gui.alert.generic.width", new Integer(550) },
            { "gui.alert.generic.height", new Integer(100) },

            { "gui.alert.clipping.limit.warning", "No se puede guardar el recorte. Has llegado al " +
            	"límite de recortes para este contenido."},
            { "gui.alert.clipping.publisher_limit.warning", new MessageFormat(
                    "No se puede guardar el recorte. Has alcanzado el límite de recortes fijado por " +
                            "la editorial{0,choice,0#|1#, {1}}." ) },
            { "gui.alert.invalid_pid", "Este elemento no puede abrirse porque está bajo licencia "+
            	"de otro usuario. Elimínalo y descárgalo desde Contenido archivado, o compra una " + 
            	"copia en la Tienda Kindle." },
            { "gui.alert.invalid_password", "La contraseña no es válida para este documento." },

            { "gui.alert.annotation.out_of_space", "La memoria del Kindle está llena y no se ha podido guardar "+
            	"la nota o marcador. Libera espacio en la memoria del Kindle quitando contenido de Inicio." },
            { "gui.alert.unexpected", "No se pudo abrir el elemento seleccionado. Si lo compraste en Amazon, elimínalo y vuelve a descargarlo desde Contenido archivado, en Inicio."  },
            { "gui.alert.unhandled_security", "No se pudo abrir el elemento seleccionado. Si lo compraste en Amazon, elimínalo y vuelve a descargarlo desde Contenido archivado, en Inicio." },
            { "gui.alert.book_is_gone", "El contenido que estabas leyendo se ha eliminado y ya no está disponible en el Kindle." },
            
            { "gui.alert.font_size_change_unsupported_in_Section_List_View", "No puedes cambiar el tamaño del texto en la lista de secciones." },
            { "gui.overlay.password_prompt.msg","Introduce la contraseña de este documento." },
            
            { "gui.alert.low_disk_space_for_annotation", "El Kindle no tiene suficiente memoria para añadir, "+
            	"modificar o compartir anotaciones y marcadores en este documento. Libera espacio en la "+
            	"memoria del Kindle quitando contenido de Inicio." },
            { "gui.alert.low_disk_space_for_annotation.sd", "No podrás añadir ni compartir notas y "+
            	"marcadores en este contenido porque no hay suficiente espacio en la tarjeta de memoria SD."+
            	" Libera espacio en la tarjeta eliminando contenido." },
            { "gui.alert.low_disk_space_for_annotation.internal", "El Kindle no tiene suficiente memoria para añadir, "+
            	"modificar o compartir anotaciones y marcadores en este documento. Libera espacio en la "+
            	"memoria del Kindle quitando contenido de Inicio." },
            { "gui.alert.invalid_book", "No se pudo abrir el elemento seleccionado. Si lo compraste en " +
            	"Amazon, elimínalo y vuelve a descargarlo desde Contenido archivado, en Inicio." },
            { "gui.alert.password_unsupported", "No se pudo abrir el contenido seleccionado porque está "+
            	"protegido por contraseña." },
            { "gui.alert.not_enough_memory", "No se pudo abrir el elemento seleccionado. El título es demasiado grande " +
            	"para la memoria disponible. Si necesitas ayuda para resolver este problema, ponte en contacto con " +
            	"el servicio de Atención al cliente de Kindle en www.kindle.com/support." },
            { "gui.alert.low_disk_space_to_open_book", "El Kindle no tiene memoria suficiente para abrir el " +
            	"elemento seleccionado. Libera espacio en la memoria del Kindle quitando contenido desde Inicio."  },
            { "gui.alert.cannot_open_book", "No se pudo abrir el elemento seleccionado. Si lo compraste en "+
            	"Amazon, puedes probar a descargarlo de nuevo desde Contenido archivado, en Inicio. Si necesitas "+
            	"más ayuda, ponte en contacto con el servicio de Atención al cliente de Kindle en " +
            	"www.kindle.com/support." },
            { "gui.alert.book_not_indexed", "La búsqueda no puede completarse porque este contenido aún no "+
            	"se ha indizado. Vuelve a intentarlo más tarde." },
            { "gui.alert.not_enough_space_for_search", "El Kindle no tiene memoria suficiente para completar la "+
            	"búsqueda. Libera espacio en la memoria del Kindle quitando contenido desde Inicio." },
            { "gui.alert.no_more_matches_found", "No se encontraron más resultados para \"{0}\"" },
            { "gui.alert.no_match_found", "No se encontraron resultados para \"{0}\"" },
            { "gui.alert.enter_valid_search", "Introduce la palabra que quieres buscar." },
            { "gui.alert.enable_journaling", "Para sincronizar con la página leída más avanzada, debes tener activada " +
              "la Copia de seguridad de notas. En la pantalla de Inicio, ve a Configuración, activa Copia de seguridad de notas " +
              "y vuelve a intentarlo." },
            { "gui.alert.enable_journaling.spoken", "Para sincronizar con la página leída más avanzada, debes tener activada la Copia de seguridad de notas. "+
              "En la pantalla de Inicio, ve a Configuración, activa Copia de seguridad de notas y vuelve a intentarlo." },

            { "gui.inst.progress_bar", "Pulsa las teclas Página anterior/Página siguiente para desplazarte por " +
            "los marcadores." },
            
            // Shortcut
            { "gui.shortcut.allow.jump_location", new Boolean( false ) },

            // Table of contents view
            { "gui.tocview.toc", "Índice" },
            { "gui.tocview.sections", "Secciones" },
            { "gui.tocview.articles",
                    new ChoiceFormat( "1#{0,number,integer} artículo|2#{0,number,integer} artículos" ) },

            // Selection / Clipboard
            { "clipping.line_separtor", "----------------------------------------------------" },
            { "clipping.file", "Mis recortes.txt" },
            { "clipping.sidecar.extension.dnt", ".mbp" },

            // PDFReader
            { "gui.pdf.spinner.delay", new Long( 2000 ) },
            { "gui.pdf.spinner.period", new Long( 3000 ) },

            { "platform.screen.dpi", new Integer( 167 ) },
            
            { "topaz.stylesheet", "reflow.tss" },
            { "topaz.allow.manual.zoom", Boolean.FALSE },
            { "topaz.max_mem_allowed", new Integer( 20480 ) },

            { "booklet.saved_setting", "saved_settings" },

            { "booklet.font_size", new Integer( 25 ) },
            { "booklet.font_family", "serif" },
            { "booklet.line_spacing", new Integer( 1 ) },

            { "booklet.leftMargin", new Integer( 40 ) },
            { "booklet.rightMargin", new Integer( 40 ) },
            { "booklet.yMargin", new Integer( 16 ) },

            {"home.progress_meter.max_length", new Integer(1000000)},
            
            //Buy Link URL
            {"link.prefix.xyml.buy", "https://www.amazon.com/gp/g7g/fws/anchor/buyEbook.xml"},
            {"link.prefix.xyml.detail", "https://www.amazon.com/gp/g7g/fws/anchor/detailPageEbook.xml"},
            {"link.prefix.xyml.book.asin.symbol", "asin="},
            {"link.prefix.xyml.book.asin.dummy", "XXXXXX"}, //dummy asin

            // Quick Lookup
            { "quick_lookup.disable", Boolean.FALSE },
            { "quick_lookup.antialias.disable", Boolean.FALSE },
            { "quick_lookup.activation_delay", new Long( 500 ) },  // millisec 
            { "quick_lookup.always_clean_up_previous_def", Boolean.TRUE },
            
            // Selection UI help message 
            { "prompt.selection.begin" , new y("Mueve el cursor para hacer una selección, o pulsa {0} para\ncrear una nota", new String[] {"5way_icon.gif"},0)   },
            { "prompt.selection.begin.nokeyboard" , new y("Pulsa {0} para una definición completa, un subrayado o\nuna nota", new String[] {"5way_icon.gif"},0) },
            { "prompt.selection.begin.nokeyboard.nodef" , new y("Pulsa {0} para una nota o un subrayado", new String[] {"5way_icon.gif"},0) },
            // Selection in progress 
            { "prompt.selection.during" , new y("Pulsa {0} para guardar el subrayado", new String[] {"5way_icon.gif"},0)                            },
            
            // Booklet SDK implementation class names
            {"booklet.sdk.0", "com.amazon.ebook.booklet.mobireader.impl.reader.gb"},
            {"booklet.sdk.1", "com.amazon.ebook.booklet.topazreader.impl.x"},
            {"booklet.sdk.2", "com.amazon.ebook.booklet.pdfreader.impl.lb"},
            {"booklet.sdk.3", "com.amazon.ebook.booklet.htmlreader.impl.k"},
            {"booklet.sdk.4", ""},

            //PDF Automatic cropping
            { "pdf.auto.crop.max.wait.time", new Long( 6000 ) },

         // Image 
            {"gui.image.loading.x", new Integer(275)},
            {"gui.image.loading.y", new Integer(390)},
            {"gui.image.loading", "Ampliando..."},
            {"gui.image.font", h.getInstance().Dvb(789, true)}, 
            
            {"preview.download.title", "Descargando"},
            {"preview.download.str1", "Descargando el libro..."},
            {"preview.download.str2", "Se abrirá automáticamente cuando termine la descarga."},
            {"preview.download.font", h.getInstance().Dvb(789, true)}, 
            {"preview.download.side.margin", new Integer(100)},
            {"preview.download.line.margin", new Integer(24)},
            {"gui.button.label.go_to_last_page", "ir a la última página"},
            {"gui.alert.beyond.TSC", "Para seguir leyendo, espera a que termine de descargarse el resto del libro."},
            
            // Page Number
            {"gui.reader.location.message", "Posición {0}"},
            {"gui.reader.location", "Posición "},
            {"gui.reader.locations", "Posiciones "},
            {"gui.reader.page", "Página "},
            {"gui.reader.pages", "Páginas "},
            {"gui.reader.currentpage", "Página actual: {0} de {1}"},
            
            // Status
            {"gui.reader.opening", "Abriendo... "},
            {"gui.reader.pdfsecurityhandler", "Este PDF está protegido por DRM o cifrado y no puede leerse en el Kindle."},
            {"gui.reader.pdfpasswordprotected", "Este PDF está protegido por contraseña y no puede leerse en el Kindle."},
            {"gui.reader.pdfunabletopen", "Este PDF no puede abrirse debido a funciones incrustadas no compatibles con Kindle."},
            {"gui.reader.unsupported_pdf_feature", "Este PDF no puede abrirse debido a funciones incrustadas no compatibles con Kindle."},
            {"gui.reader.pdf.error.elements.missing", "Algunos elementos de esta página no pueden mostrarse."},
            
            // Context menu
            {"gui.menu.context.sync_last_location", "Ir a la página leída más avanzada"},
            {"gui.menu.context.sync_last_location.spoken", "Sync to Furthest Page Red"},

            // Sync Position Overlay Text
            {"gui.overlay.sync_position.title", "Ir a la página leída más avanzada"},
            {"gui.overlay.sync_position.title.spoken", "Sync to Furthest Page Red"},
            {"gui.overlay.sync_position.default.body.pattern","Te encuentras en la posición {0}. La posición de lectura más avanzada de " +
            	"todos tus dispositivos es {1}. ¿Quieres ir a esa posición?"},
            {"gui.overlay.sync_position.default.body.pattern.spoken","You are currently at location {0}, the furthest red location across all your devices is {1}. Go to that location?"},
            {"gui.overlay.sync_position.body.pattern.location","Te encuentras en la posición {0}. La posición de lectura más avanzada es " +
            	"{2}, desde \"{4}\" en {5} {6}. ¿Quieres ir a esa posición?"},
            {"gui.overlay.sync_position.body.pattern.location.spoken","You are currently at location {0}. The furthest red location is {2}, from \"{4}\" at {5} {6}. Go to that location?"},
            
            {"gui.overlay.sync_position.body.pattern.page.page","Te encuentras en la página {0}. La página leída más avanzada es la {2}, desde " +
            	"\"{4}\" a las {5} {6}. ¿Quieres ir a esa página?"},
            {"gui.overlay.sync_position.body.pattern.page.page.spoken","You are currently on page {0}. The furthest red page is {2}, from \"{4}\" at {5} {6}. Go to that page?"},
            
            {"gui.overlay.sync_position.body.pattern.percent.percent","Te encuentras en una página sin número; has llegado al {1,number,percent} " +
            	"del libro. La página leída más avanzada es una página sin número que representa el {3,number,percent} del libro, " +
            	"desde \"{4}\" a las {5} {6}. ¿Quieres ir a esa página?"},
            {"gui.overlay.sync_position.body.pattern.percent.percent.spoken","You are currently on an unnumbered page, {1,number,integer} percent into the book. The furthest red page is an unnumbered page, {3,number,integer} percent into the book, from \"{4}\" at {5} {6}. Go to that page?"},
            
            {"gui.overlay.sync_position.body.pattern.page.page.minor","Te encuentras en la página {0}. Has leído más en esta página,desde \"{4}\" en {5} {6}. ¿Quieres ir al punto más avanzado de tu lectura?"},
            {"gui.overlay.sync_position.body.pattern.page.page.minor.spoken","You are currently on page {0}. You have red further on this page, from \"{4}\" at {5} {6}. Go to the furthest place red?"},
            
            {"gui.overlay.sync_position.body.pattern.percent.percent.minor","Te encuentras en una página sin número que representa el {1,number,percent} del libro. Has leído más en este libro, desde \"{4}\" en {5} {6}. ¿Quieres ir a lo último que leíste?"},
            {"gui.overlay.sync_position.body.pattern.percent.percent.minor.spoken","You are currently on an unnumbered page, {1,number,integer} percent into the book. You have red further into this book, from \"{4}\" at {5} {6}. Go to the furthest place red?"},
            
            {"gui.overlay.sync_position.body.pattern.percent.page","Te encuentras en una página sin número que representa el {1,number,percent} del libro. " +
            	"La página más avanzada que has leído es {2}, que representa un {3,number,percent} del libro, desde \"{4}\" " +
            	"en {5} {6}. ¿Quieres ir a esa página?"},
            {"gui.overlay.sync_position.body.pattern.percent.page.spoken","You are currently on an unnumbered page, {1,number,integer} percent into the book. The furthest red page is {2}, {3,number,integer} percent into the book, from \"{4}\" at {5} {6}. Go to that page?"},
            
            {"gui.overlay.sync_position.body.pattern.page.percent","Te encuentras en la página {0}, que representa el {1,number,percent} del libro. " +
            	"La página más avanzada que has leído es una página sin número, que representa el {3,number,percent} del libro, desde \"{4}\" en {5} {6}. ¿Quieres ir a esa página?"},
            {"gui.overlay.sync_position.body.pattern.page.percent.spoken","You are currently on page {0}, {1,number,integer} percent into the book. The furthest red page is an unnumbered page, {3,number,integer} percent into the book, from \"{4}\" at {5} {6}. Go to that page?"},

            {"gui.overlay.sync_position.body.date.choice.limits",new double[]{-2,-1,0,1}},
            {"gui.overlay.sync_position.body.date.choice.formats",new String[]{"el {7}","ayer","hoy","el {7}"}},
            {"gui.overlay.sync_position.body.time.formatter", DateFormat.getTimeInstance(DateFormat.SHORT)},
            {"gui.overlay.sync_position.body.date.formatter", DateFormat.getDateInstance(DateFormat.LONG)},

            {"gui.overlay.sync_position.min_location_change",new Integer(10)},
            
            //sync last loc
            {"gui.overlay.sync_last_location.title", "Ir a la página leída más avanzada"},
            {"gui.overlay.sync_last_location.title.spoken", "Syncing to Furthest Page Red..."}, 
            {"gui.overlay.sync_last_location.message", "Recuperando la página leída más avanzada…"},
            {"gui.overlay.sync_last_location.message.spoken", "Retrieving furthest page red..."},
            {"gui.alert.sync_last_location.error", "No se pudo recuperar la posición de lectura más" +
            	" avanzada. Si es la primera vez que abres este libro, el dispositivo actualizará la " +
            	"posición cuando pase a estar en suspensión o cuando lo cierres."},
            {"gui.alert.sync_last_location.error.spoken","Unable to retrieve the furthest location red. If this is the first time you opened this book, your device will update your location when you close the book or your device goes to sleep."},
            {"gui.alert.sync_last_location.same_location", "Ya te encuentras en la posición de lectura más avanzada."},
            {"gui.alert.sync_last_location.same_location.spoken", "Already at furthest red location."},
            
            // Position
            { "gui.reader_position", "Pos. {0} " },
            { "gui.reader_pdf_position", "Página {0} " },
            { "gui.reader_pdf_position_range", "Página {0}-{1}" },

            // Clippings
            { "gui.reader_clipping_note", "Nota" },
            { "gui.reader_clipping_highlight", "Subrayado" },
            { "gui.reader_clipping_bookmark", "Marcador" },
            { "gui.reader_clipping_clipping", "Recorte" },
            { "gui.reader_clipping_clipping_reach_limit", "<Has llegado al límite de recortes de este contenido>" },
            { "gui.reader_clipping_clipping_password_protected", "<Este contenido está protegido por contraseña>" },
            { "gui.reader_clipping_clipping_copy_protected", "<Este contenido está protegido contra copia>" },
            { "gui.reader_clipping_clipping_reach_limit_no_publisher",
                    "<Has llegado al límite de recortes fijado por la editorial para este contenido>" },
            { "gui.reader_clipping_clipping_reach_limit_publisher",
                    "<Has llegado al límite de recortes fijado por la editorial {0} para este contenido>" },

            { "gui.reader_clipping_labeled_page_range.limits", new double[] { 0, 1, 2 } },
            { "gui.reader_clipping_labeled_page_range.choices",
                    new String[] { "en una página sin número",
                            "en la página {1}",
                            "en las páginas {1}-{2}"
                    } },                    
            { "gui.reader_clipping_pdf_location", "{0}" },
            { "gui.reader_clipping_.annotation.seperator", "==========" },
            
            { "gui.reader_clippings.date.format", DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL) },
        
            { "gui.reader_clippings.book.highlight.format",
                    "{0} ({1})\r\n" + "- Subrayado {2} | Añadido el {3}\r\n\r\n" + "{4}\r\n"
                            + "==========\r\n" },
            { "gui.reader_clippings.book.highlight.format.no.author",
                    "{0}\r\n" + "- Subrayado {1} | Añadido el {2}\r\n\r\n" + "{3}\r\n"
                            + "==========\r\n" },
            { "gui.reader_clippings.book.note.format", 
                    "{0} ({1})\r\n" + "- Nota {2} | Añadida el {3}\r\n\r\n" + "{4}\r\n"
                            + "==========\r\n" },
            { "gui.reader_clippings.book.note.format.no.author",
                    "{0}\r\n" + "- Nota {1} | Añadida el {2}\r\n\r\n" + "{3}\r\n"
                            + "==========\r\n" },
            { "gui.reader_clippings.book.bookmark.format",
                    "{0} ({1})\r\n" + "- Marcador {2} | Añadido el {3}\r\n\r\n" + "{4}\r\n"
                            + "==========\r\n" },
            { "gui.reader_clippings.book.bookmark.format.no.author",
                    "{0}\r\n" + "- Marcador {1} | Añadido el {2}\r\n\r\n" + "{3}\r\n"
                            + "==========\r\n" },
            { "gui.reader_clippings.book.clipping.format",
                    "{0} ({1})\r\n" + "- Recorte {2} | Añadido el {3}\r\n\r\n" + "{4}\r\n"
                            + "==========\r\n" },
            { "gui.reader_clippings.book.clipping.format.no.author",
                    "{0}\r\n" + "- Recorte {1} | Añadido el {2}\r\n\r\n" + "{3}\r\n"
                            + "==========\r\n" },
            
            // PDF version with slightly different format            
            { "gui.reader_clippings.book.highlight.format.pdf",
                "{0} ({1})\r\n" + "- Subrayado el {2} | Añadido el {3}\r\n\r\n" + "{4}\r\n"
                        + "==========\r\n" },
            { "gui.reader_clippings.book.highlight.format.pdf.no.author",
                    "{0}\r\n" + "- Subrayado el {1} | Añadido el {2}\r\n\r\n" + "{3}\r\n"
                            + "==========\r\n" },
            { "gui.reader_clippings.book.note.format.pdf",
                    "{0} ({1})\r\n" + "- Nota el {2} | Añadida el {3}\r\n\r\n" + "{4}\r\n"
                            + "==========\r\n" },
            { "gui.reader_clippings.book.note.format.pdf.no.author",
                    "{0}\r\n" + "- Nota el {1} | Añadida el {2}\r\n\r\n" + "{3}\r\n"
                            + "==========\r\n" },
            { "gui.reader_clippings.book.bookmark.format.pdf",
                    "{0} ({1})\r\n" + "- Marcador el {2} | Añadido el {3}\r\n\r\n" + "{4}\r\n"
                            + "==========\r\n" },
            { "gui.reader_clippings.book.bookmark.format.pdf.no.author",
                    "{0}\r\n" + "- Marcador el {1} | Añadido el {2}\r\n\r\n" + "{3}\r\n"
                            + "==========\r\n" },
            { "gui.reader_clippings.book.clipping.format.pdf",
                    "{0} ({1})\r\n" + "- Recorte el {2} | Añadido el {3}\r\n\r\n" + "{4}\r\n"
                            + "==========\r\n" },
            { "gui.reader_clippings.book.clipping.format.pdf.no.author",
                   "{0}\r\n" + "- Recorte el {1} | Añadido el {2}\r\n\r\n" + "{3}\r\n"
                           + "==========\r\n" },
            
            { "gui.reader_clipping_labeled_page", "en la página {0}" },
            { "gui.reader_clipping_unlabeled_page", "on Unnumbered Page" },
            
            { "accessibility.delay1", new Integer( 250 ) },

            // Periodical
            // Pattern for issue.
            { "newspaper.issue.pattern", "{0} número" },
            // Sample book title pattern
            { "book.sample.pattern", "Fragmento {0}" },

            // GUI Parameters for Mashead
            { "mashhead.max.width", new Integer( 308 ) },
            { "mashhead.height", new Integer( 40 ) },

            { "reader.book.no.asin", "No hay metadatos ASIN en el libro, por lo que "
                    + "la función no está disponible." },
            { "reader.book.no.ota.store", "El almacenamiento OTA no está disponible "
                    + "en este momento. Vuelve a intentarlo más tarde" },
            { "annotations.unavailable.alert", "La función de anotación no está disponible en "
                    + "este momento. Vuelve a intentarlo más tarde" },

            { "topazreader.background.color", c.C }, // Background color
            { "topazreader.author.first_and_lastname.separator", ", " }, //topaz reader specific overrides
            { "topazreader.authors.separator", ";" },
            { "mobireader.author.first_and_lastname.separator", ", " }, //mobi reader specific overrides
            { "mobireader.authors.separator", ";" },
            
            //Location label for pop up menus
            {"gui.reader_clipping.page_label_location", new ChoiceFormat("0#{1}|0<{0}' | '{1}")},
            
            //Dictionary in archive description
            {"dictionary.in.archive.description", "No se encontró ningún diccionario: para ver" +
            		" definiciones, descarga el diccionario de este idioma. Pulsa \uf810, haz clic en " +
            		"Contenido archivado y selecciona un diccionario."},
            {"dictionary.in.archive.description.number.words.bold",new Integer(19)},
            
            //No dictionary found overlay
            {"no.dictionary.found.overlay.title", "No se encontró ningún diccionario"},
            {"no.dictionary.found.overlay.message.pattern", "El Kindle no tiene diccionario de: {0}."+
            		" Para descargar un diccionario, pulsa \uf810, haz clic en Contenido archivado y" +
            		" selecciona un diccionario."},
    };

    /**
     * Returns the shared static array itself, not a copy, so anything that writes into the
     * returned rows changes the table for this class. ListResourceBundle calls this lazily, under
     * its own lock, the first time a key is looked up. In the label ChoiceFormat "0#{1}|0<{0}' |
     * '{1}", a value of 0 or below yields "{1}". A value above 0 yields "{0} | {1}", because the
     * quotes keep the separator literal. The date limits {-2,-1,0,1} pair index by index with four
     * texts: -1 maps to "ayer", 0 to "hoy", and 1 or more to "el {7}". The two arrays must
     * therefore keep the same length and order.
     */
    public Object[][] getContents() {
        return contents;
    }
}
