/*
 * Supplies the Spanish text for the reader's error dialogs as a Java resource bundle: a fixed
 * table maps string keys to a message, an optional title and an untranslated log name for each
 * error code. Each key is a prefix ("exception.dialog.message", "exception.dialog.title" or
 * "exception.dialog.log") followed by a code from the shared ReaderExceptionCodes constants, and
 * log keys also end in ".dnt". A caller that holds a code can therefore rebuild all three keys
 * without knowing this class. ResourceBundle's standard locale lookup finds the bundle through the
 * "_es" suffix of its class name. The ListResourceBundle base class then reads the table through
 * getContents to answer lookups. Some messages carry MessageFormat placeholders, and the caller
 * must fill them with arguments before display.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.util.ListResourceBundle;

/**
 * Implementing ReaderExceptionCodes brings its constants into scope, though every key below still
 * names them through the interface. Joining a constant to a prefix with + places the constant's
 * string form into the key, so its rows follow the same pattern as the two literal rows, such as
 * "exception.dialog.message65536". When the base class builds its lookup map, a later row with an
 * equal key overwrites an earlier one. Keeping each constant distinct from the others, and from
 * the literal codes 0 and 65536, keeps every row reachable.
 */
public class ReaderExceptionResources_es extends ListResourceBundle implements ReaderExceptionCodes {

    static final Object[][] CONTENTS = new Object[][] {
        // fatal exceptions
        {"exception.dialog.message0",   "Ha surgido un error. Si has comprado el contenido en Amazon, b\u00F3rralo y desc\u00E1rgalo desde Cloud."},
        {"exception.dialog.title0",     "Error"},
        {"exception.dialog.log0.dnt",             "NonRecoverableError"},

        {"exception.dialog.message65536",   "Ha surgido un error. Es posible que algunas funciones no vayan correctamente."},
        {"exception.dialog.title65536",   "Error"},
        {"exception.dialog.log65536.dnt",   "RecoverableWarning"},

        {"exception.dialog.message" + ReaderExceptionCodes.RECOVERABLE_WARNING,   "No puede mostrarse la p\u00E1gina."},
        {"exception.dialog.log" + ReaderExceptionCodes.RECOVERABLE_WARNING + ".dnt",   "RenderingFailed"},

        {"exception.dialog.message" + ReaderExceptionCodes.SIDECAR_LOAD_FAILED,   "No es posible abrir el contenido seleccionado. Si lo compraste en Amazon, intenta descargarlo desde Cloud. " +
            "Para obtener ayuda adicional, visita www.amazon.com/devicesupport"},
        {"exception.dialog.title" + ReaderExceptionCodes.SIDECAR_LOAD_FAILED,   "No es posible cargar los datos"},
        {"exception.dialog.log" + ReaderExceptionCodes.SIDECAR_LOAD_FAILED + ".dnt",   "SidecarLoadFailed"},

        {"exception.dialog.message" + ReaderExceptionCodes.OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID,
                "No es posible abrir el contenido seleccionado. Si lo compraste en Amazon, intenta descargarlo desde Cloud. " +
                        "Para obtener ayuda adicional, visita www.amazon.com/devicesupport"},
        {"exception.dialog.title" + ReaderExceptionCodes.OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID,   "Archivo no compatible"},
        {"exception.dialog.log" + ReaderExceptionCodes.OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID + ".dnt",   "OpenItemFailedLocalizedSidecarInvalid"},

        {"exception.dialog.message" + ReaderExceptionCodes.BOOK_CLIPPING_LIMIT_REACHED,   "No se ha podido guardar el recorte. Has alcanzado el l\u00EDmite de recortes para este libro."},
        {"exception.dialog.title" + ReaderExceptionCodes.BOOK_CLIPPING_LIMIT_REACHED,   "Error de recorte"},
        {"exception.dialog.log" + ReaderExceptionCodes.BOOK_CLIPPING_LIMIT_REACHED + ".dnt",   "BookClippingLimitReached"},

        {"exception.dialog.message" + ReaderExceptionCodes.PUBLISHER_CLIPPING_LIMIT_REACHED,   "No se ha podido guardar el recorte. Has llegado al l\u00EDmite de recortes establecido por la editorial{0,choice,0#|1#, {1}}."},
        {"exception.dialog.title" + ReaderExceptionCodes.PUBLISHER_CLIPPING_LIMIT_REACHED, "Error de recorte"},
        {"exception.dialog.log" + ReaderExceptionCodes.PUBLISHER_CLIPPING_LIMIT_REACHED + ".dnt",   "PublisherClippingLimitReached"},

        {"exception.dialog.message" + ReaderExceptionCodes.OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE,   "Este contenido no puede abrirse porque su licencia se ha otorgado a otro usuario." +
                " Elimina el contenido y desc\u00E1rgalo desde el Cloud o compra una copia en la Tienda Kindle."},
        {"exception.dialog.title" + ReaderExceptionCodes.OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE,   "No ha sido posible abrir el elemento"},
        {"exception.dialog.log" + ReaderExceptionCodes.OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE + ".dnt",   "OpenItemFailedDifferentUseLicense"},

        {"exception.dialog.message" + ReaderExceptionCodes.ANNOTATION_ACTION_FAILED, "No se ha podido realizar esta acci\u00F3n {0}."},
        {"exception.dialog.title" + ReaderExceptionCodes.ANNOTATION_ACTION_FAILED, "No se ha podido realizar la acci\u00F3n"},
        {"exception.dialog.log" + ReaderExceptionCodes.ANNOTATION_ACTION_FAILED + ".dnt", "AnnotationActionFailed"},

        {"exception.dialog.message" + ReaderExceptionCodes.SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY, "El Kindle no dispone de suficiente espacio de memoria libre y no ha sido posible guardar el marcador. " +
            "Para liberar espacio, elimina contenido desde Inicio."},
        {"exception.dialog.title" + ReaderExceptionCodes.SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY, "Memoria llena"},
        {"exception.dialog.log" + ReaderExceptionCodes.SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY + ".dnt",  "SaveBookmarkFailedInsufficientMemory"},

        {"exception.dialog.message" + ReaderExceptionCodes.SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY, "El Kindle no dispone de suficiente espacio de memoria libre y no ha sido posible guardar tu nota. " +
            "Para liberar espacio, elimina contenido desde Inicio."},
        {"exception.dialog.title" + ReaderExceptionCodes.SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY, "Memoria llena"},
        {"exception.dialog.log" + ReaderExceptionCodes.SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY + ".dnt",  "SaveNoteFailedInsufficientMemory"},

        {"exception.dialog.message" + ReaderExceptionCodes.SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY, "El Kindle no dispone de suficiente espacio de memoria libre y no ha sido posible guardar tu subrayado. " +
            "Para liberar espacio, elimina contenido desde Inicio."},
        {"exception.dialog.title" + ReaderExceptionCodes.SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY, "Memoria llena"},
        {"exception.dialog.log" + ReaderExceptionCodes.SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY + ".dnt",  "SaveHighlightFailedInsufficientMemory"},

        {"exception.dialog.message" + ReaderExceptionCodes.CHANGE_SECTION_LIST_TEXT_SIZE_FAILED, "Lo sentimos, no puedes cambiar el tama\u00F1o del texto en la lista de secciones."},
        {"exception.dialog.title" + ReaderExceptionCodes.CHANGE_SECTION_LIST_TEXT_SIZE_FAILED, "No es posible cambiar el tama\u00F1o del texto"},
        {"exception.dialog.log" + ReaderExceptionCodes.CHANGE_SECTION_LIST_TEXT_SIZE_FAILED + ".dnt",  "ChangeSectionListTextSizeFailed"},

        {"exception.dialog.message" + ReaderExceptionCodes.CHANGE_FAILED, "No se ha podido realizar este cambio."},
        {"exception.dialog.log" + ReaderExceptionCodes.CHANGE_FAILED + ".dnt",  "ChangeFailed"},


        {"exception.dialog.message" + ReaderExceptionCodes.ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE_AVAILABLE,
                "No podr\u00E1s a\u00F1adir/compartir este {0} a este contenido porque la tarjeta de memoria SD no tiene espacio suficiente. " +
                        "Libera espacio de la tarjeta de memoria SD eliminando elementos."},
        {"exception.dialog.title" + ReaderExceptionCodes.ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE_AVAILABLE, "Memoria insuficiente"},
        {"exception.dialog.log" + ReaderExceptionCodes.ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE_AVAILABLE + ".dnt",  "AddOrShareFailedInsufficientSDMemoryCardSpaceAvailable"},


        {"exception.dialog.message" + ReaderExceptionCodes.OPEN_ITEM_FAILED_BOOK_INVALID, "El contenido seleccionado no pudo abrirse. "+
            "Si compraste este contenido en Amazon, b\u00F3rralo y desc\u00E1rgalo de nuevo desde el Cloud, en Inicio."},
        {"exception.dialog.title" + ReaderExceptionCodes.OPEN_ITEM_FAILED_BOOK_INVALID, "No ha sido posible abrir el elemento"},
        {"exception.dialog.log" + ReaderExceptionCodes.OPEN_ITEM_FAILED_BOOK_INVALID + ".dnt",  "OpenItemFailedBookInvalid"},

        {"exception.dialog.message" + ReaderExceptionCodes.ITEM_IS_GONE, "El contenido que estabas leyendo se ha eliminado y ya no est\u00E1 disponible en el Kindle."},
        {"exception.dialog.title" + ReaderExceptionCodes.ITEM_IS_GONE, "Contenido no disponible"},
        {"exception.dialog.log" + ReaderExceptionCodes.ITEM_IS_GONE + ".dnt",  "ItemIsGone"},

        {"exception.dialog.message" + ReaderExceptionCodes.CLOSE_PREVIOUS_BOOK_FAILED, "No ha sido posible cerrar el libro anterior. "+
        "Si determinadas funciones no van correctamente, accede a Inicio y vuelve a abrir el libro."},
        {"exception.dialog.title" + ReaderExceptionCodes.CLOSE_PREVIOUS_BOOK_FAILED, "No se ha podido cerrar el contenido"},
        {"exception.dialog.log" + ReaderExceptionCodes.CLOSE_PREVIOUS_BOOK_FAILED + ".dnt",  "ClosePreviousBookFailed"},


        {"exception.dialog.message" + ReaderExceptionCodes.OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY, "No se ha podido abrir el contenido seleccionado. " +
            "El t\u00EDtulo es demasiado largo para la memoria disponible. Para obtener ayuda, ponte en contacto con el servicio de Atenci\u00F3n al cliente en: " +
            "www.amazon.com/devicesupport."},
        {"exception.dialog.title" + ReaderExceptionCodes.OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY, "No ha sido posible abrir el elemento"},
        {"exception.dialog.log" + ReaderExceptionCodes.OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY + ".dnt",  "OpenItemFailedInsufficientMemory"},

        {"exception.dialog.message" + ReaderExceptionCodes.RENDERING_FAILURE_INSUFFICIENT_MEMORY, "No se ha podido abrir el contenido seleccionado. El Kindle no dispone de suficiente espacio libre."},
        {"exception.dialog.title" + ReaderExceptionCodes.RENDERING_FAILURE_INSUFFICIENT_MEMORY, "Memoria baja"},
        {"exception.dialog.log" + ReaderExceptionCodes.RENDERING_FAILURE_INSUFFICIENT_MEMORY + ".dnt",  "RenderingFailureInsufficientMemory"},

        {"exception.dialog.message" + ReaderExceptionCodes.OPEN_ITEM_FAILED, "El contenido seleccionado no pudo abrirse. " +
            "Si lo compraste en Amazon, puedes intentar volver a descargarlo desde Cloud. " +
            "Para obtener ayuda, ponte en contacto con el Servicio de atenci\u00F3n al cliente en www.amazon.com/devicesupport."},
        {"exception.dialog.title" + ReaderExceptionCodes.OPEN_ITEM_FAILED, "No ha sido posible abrir el elemento"},
        {"exception.dialog.log" + ReaderExceptionCodes.OPEN_ITEM_FAILED + ".dnt",  "OpenItemFailed"},

        {"exception.dialog.message" + ReaderExceptionCodes.METADATA_MISSING, "Faltan metadatos importantes en el contenido seleccionado y esto puede provocar inestabilidad en el sistema. "+
        "Para obtener ayuda, ponte en contacto con el servicio de Atenci\u00F3n al cliente en: www.amazon.com/devicesupport."},
        {"exception.dialog.title" + ReaderExceptionCodes.METADATA_MISSING, "Contenido no compatible"},
        {"exception.dialog.log" + ReaderExceptionCodes.METADATA_MISSING + ".dnt",  "MetadataMissing"},

        {"exception.dialog.message" + ReaderExceptionCodes.SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET,
                "La b\u00FAsqueda no puede completarse porque este contenido a\u00FAn no se ha indizado. Vuelve a intentarlo m\u00E1s tarde."},
        {"exception.dialog.title" + ReaderExceptionCodes.SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET, "No se ha podido completar la b\u00FAsqueda"},
        {"exception.dialog.log" + ReaderExceptionCodes.SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET + ".dnt",
            "SearchUnavailableItemNotIndexedYet"},

        {"exception.dialog.message" + ReaderExceptionCodes.SEARCH_FAILED_INSUFFICIENT_MEMORY, "No se ha podido completar la b\u00FAsqueda porque no hay suficiente espacio libre en la memoria del Kindle. " +
            "Para liberar espacio, elimina contenido desde Inicio."},
        {"exception.dialog.title" + ReaderExceptionCodes.SEARCH_FAILED_INSUFFICIENT_MEMORY, "Memoria insuficiente"},
        {"exception.dialog.log" + ReaderExceptionCodes.SEARCH_FAILED_INSUFFICIENT_MEMORY + ".dnt",  "SearchFailedInsufficientMemory"},



        {"exception.dialog.message" + ReaderExceptionCodes.DISPLAY_FAILED_DATA_UNAVAILABLE, "No se pueden mostrar algunos datos."},
        {"exception.dialog.log" + ReaderExceptionCodes.DISPLAY_FAILED_DATA_UNAVAILABLE + ".dnt",  "DisplayFailedDataUnavailable"},

        {"exception.dialog.message" + ReaderExceptionCodes.PARSING_FAILURE, "No se pueden mostrar algunos datos. "},
        {"exception.dialog.log" + ReaderExceptionCodes.PARSING_FAILURE + ".dnt",  "ParsingFailure"},

        //load known required system components failed.
        {"exception.dialog.message" + ReaderExceptionCodes.LOAD_SYSTEM_COMPONENTS_FAILED, "No fue posible cargar los componentes del sistema necesarios. " +
            "Si compraste este contenido en Amazon, b\u00F3rralo y desc\u00E1rgalo de nuevo desde el Cloud."},
        {"exception.dialog.title" + ReaderExceptionCodes.LOAD_SYSTEM_COMPONENTS_FAILED, "No ha sido posible cargar los componentes"},
        {"exception.dialog.log" + ReaderExceptionCodes.LOAD_SYSTEM_COMPONENTS_FAILED + ".dnt",  "LoadSystemComponentsFailed"},

        {"exception.dialog.message" + ReaderExceptionCodes.LOAD_SDK_FAILED,   "No ha sido posible cargar los componentes necesarios del sistema."},
        {"exception.dialog.title" + ReaderExceptionCodes.LOAD_SDK_FAILED,   "No ha sido posible cargar los componentes"},
        {"exception.dialog.log" + ReaderExceptionCodes.LOAD_SDK_FAILED + ".dnt",   "LoadSDKFailed"},

        //TOC Loading failed.
        {"exception.dialog.message" + ReaderExceptionCodes.TOC_FAILURE, "No ha sido posible cargar el \u00CDndice. "},
        {"exception.dialog.log" + ReaderExceptionCodes.TOC_FAILURE + ".dnt",  "TOCFailure"},

        {"exception.dialog.message" + ReaderExceptionCodes.UPDATE_CONTENT_CATALOG, "No ha sido posible actualizar el Inicio."},
        {"exception.dialog.log" + ReaderExceptionCodes.UPDATE_CONTENT_CATALOG + ".dnt",  "UpdateContentCatalogFailed"},

        //requested location is invalid, cannot go there.
        {"exception.dialog.message" + ReaderExceptionCodes.REQUESTED_LOCATION_INVALID, "No ha sido posible ir a la ubicaci\u00F3n solicitada. "},
        {"exception.dialog.log" + ReaderExceptionCodes.REQUESTED_LOCATION_INVALID + ".dnt",  "RequestedLocationInvalid"},

        //no user preferences
        {"exception.dialog.message" + ReaderExceptionCodes.NO_USER_PREFERENCES, "No ha sido posible cargar tus preferencias. "},
        {"exception.dialog.log" + ReaderExceptionCodes.NO_USER_PREFERENCES + ".dnt",  "NoUserPreferences"},

        //no dictionary for the current book
        {"exception.dialog.message" + ReaderExceptionCodes.NO_DICTIONARY_FOR_BOOK, "No se ha encontrado un diccionario para este libro. "},
        {"exception.dialog.title" + ReaderExceptionCodes.NO_DICTIONARY_FOR_BOOK, "No hay diccionarios"},
        {"exception.dialog.log" + ReaderExceptionCodes.NO_DICTIONARY_FOR_BOOK + ".dnt",  "NoDictionaryForBook"},

        {"exception.dialog.message" + ReaderExceptionCodes.OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME, "No es posible ejecutar esta operaci\u00F3n ahora. "},
        {"exception.dialog.log" + ReaderExceptionCodes.OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME + ".dnt",  "OperationCouldNotBeExecutedAtThisTime"},

        {"exception.dialog.message" + ReaderExceptionCodes.NO_ELEMENTS_IN_PAGE_DATA, "Ha surgido un error mientras se procesaba la p\u00E1gina de datos. " +
                "Algunas funciones podr\u00EDan no funcionar. "},
        {"exception.dialog.log" + ReaderExceptionCodes.NO_ELEMENTS_IN_PAGE_DATA + ".dnt",  "NoElementsInPageData"},

        {"exception.dialog.message" + ReaderExceptionCodes.NO_DICTIONARIES_ON_DEVICE, "No hay diccionarios en el dispositivo. Para descargar un diccionario, accede a Cloud."},
        {"exception.dialog.title" + ReaderExceptionCodes.NO_DICTIONARIES_ON_DEVICE, "No hay diccionarios"},
        {"exception.dialog.log" + ReaderExceptionCodes.NO_DICTIONARIES_ON_DEVICE + ".dnt",  "NoDictionariesOnDevice"},

        {"exception.dialog.message" + ReaderExceptionCodes.SYNC_TO_FURTHEST_PAGE_READ_FAILED, "No ha sido posible Ir a la \u00FAltima p\u00E1gina le\u00EDda. "},
        {"exception.dialog.title" + ReaderExceptionCodes.SYNC_TO_FURTHEST_PAGE_READ_FAILED, "No es posible sincronizar"},
        {"exception.dialog.log" + ReaderExceptionCodes.SYNC_TO_FURTHEST_PAGE_READ_FAILED + ".dnt",  "SyncToFurthestPageReadFailed"},

        {"exception.dialog.message" + ReaderExceptionCodes.BOOK_OPEN_ERROR,   "No se ha podido abrir el libro seleccionado. Vuelve a intentarlo."},
        {"exception.dialog.title" + ReaderExceptionCodes.BOOK_OPEN_ERROR,   "Error al abrir el libro"},
        {"exception.dialog.log" + ReaderExceptionCodes.BOOK_OPEN_ERROR + ".dnt",   "BookOpenError"},
    };

    /**
     * Provides the table to ListResourceBundle, since getContents is the one abstract method that
     * base class requires. The base class builds its key map from the returned pairs, and
     * handleGetObject and getKeys answer from that map rather than from this method. Placeholders
     * in the values follow MessageFormat syntax: {0} takes the first argument. In the publisher
     * clipping message, {0,choice,0#|1#, {1}} adds nothing when argument 0 is 0. When it is 1 or
     * more, it adds a comma, a space and argument 1, so the arguments (1, "X") end the sentence
     * with ", X.".
     */
    @Override
    public Object[][]
    getContents(){
        // Returns the shared static array itself rather than a copy. Any change made to CONTENTS
        // from within the package therefore shows up in whatever map is built from it afterwards,
        // and the same holds for other code that reads CONTENTS directly. An empty array would
        // leave the bundle with no keys of its own, and every lookup would then depend on a parent
        // bundle.
        return CONTENTS;
    }
}
