/*
 * Supplies Spanish text for reader error dialogs through the standard ListResourceBundle lookup.
 * Keys follow the forms exception.dialog.message<code>, exception.dialog.title<code> and
 * exception.dialog.log<code>.dnt, so a caller holding a numeric code builds the key and asks the
 * bundle for it. Each code in the table has a message and a log entry, but several codes (for
 * instance 1, 65574 and 131146) have no title. A title lookup for those falls through to any
 * parent bundle in the chain, and otherwise fails with MissingResourceException.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means key lookup, key enumeration and parent fallback come from the
 * platform; the subclass only has to return the pair table.
 */
public class ReaderExceptionResources_es extends ListResourceBundle implements ReaderExceptionCodes
{
    /**
     * Each row is {key, value}, and ListResourceBundle rejects a null in either slot with
     * NullPointerException. Multi-line messages are constant concatenations, so each becomes one
     * string. The log values are English identifiers, not Spanish text. Messages 65570 and 65572
     * take an argument {0}. Message 65569 uses a java.text.MessageFormat choice: an argument 0
     * adds nothing, while 1 or more appends ", " and argument 1. For example, (2, "X") ends the
     * message with "editorial, X." and (0, "X") ends it with "editorial.".
     */
    static final Object[][] contents = {
        { "exception.dialog.message0", "Ocurri\u00f3 un error. Si has comprado el contenido en Amazon, "
                             + "b\u00f3rralo y desc\u00e1rgalo desde Cloud." },
        { "exception.dialog.title0",    "Error" },
        { "exception.dialog.log0.dnt",    "NonRecoverableError" },
        { "exception.dialog.message65536",    "Ha surgido un error. Es posible que algunas funciones no vayan correctamente." },
        { "exception.dialog.title65536",    "Error" },
        { "exception.dialog.log65536.dnt",    "RecoverableWarning" },
        { "exception.dialog.message1",  "No puede mostrarse la p\u00e1gina." },
        { "exception.dialog.log1.dnt",    "RenderingFailed" },
        { "exception.dialog.message8",    "El contenido seleccionado no pudo abrirse. Si lo compraste "
                              + "en Amazon, puedes intentar descargarlo desde Cloud. Para "
                              + "obtener ayuda adicional, visita www.kindle.com/support." },
        { "exception.dialog.title8",    "No es posible cargar los datos" },
        { "exception.dialog.log8.dnt",    "SidecarLoadFailed" },
        { "exception.dialog.message65578",    "El contenido seleccionado no pudo "
                              + "abrirse. Si lo compraste en Amazon, puedes intentar "
                              + "descargarlo desde Cloud. Para obtener ayuda adicional, "
                              + "visita www.kindle.com/support." },
        { "exception.dialog.title65578",    "Archivo no compatible" },
        { "exception.dialog.log65578.dnt",    "OpenItemFailedLocalizedSidecarInvalid" },
        { "exception.dialog.message65568",    "No se ha podido guardar el recorte."
                              + " Has alcanzado el l\u00edmite de recortes para este libro." },
        { "exception.dialog.title65568",    "Error de recorte." },
        { "exception.dialog.log65568.dnt",    "BookClippingLimitReached" },
        { "exception.dialog.message65569",    "No se ha podido guardar el recorte. "
                              + "Has llegado al l\u00edmite de recortes establecido por la editorial{0,choice,0#|1#, {1}}." },
        { "exception.dialog.title65569",    "Error de recorte." },
        { "exception.dialog.log65569.dnt",    "PublisherClippingLimitReached" },
        { "exception.dialog.message2"   , "Este contenido no puede abrirse porque su licencia se ha otorgado a otro "
                              + "usuario. Elimina el contenido y desc\u00e1rgalo desde Cloud o compra una "
                              + "copia en la Tienda Kindle." },
        { "exception.dialog.title2"   , "No se ha podido abrir el contenido." },
        { "exception.dialog.log2.dnt"   , "OpenItemFailedDifferentUseLicense" },
        { "exception.dialog.message65570", "No se ha podido realizar esta {0} acci\u00f3n." },
        { "exception.dialog.title65570", "No se ha podido realizar la acci\u00f3n" },
        { "exception.dialog.log65570.dnt",    "AnnotationActionFailed" },
        { "exception.dialog.message196657", "Tu Kindle no dispone de suficiente espacio de memoria libre "
                              + "y no ha sido posible guardar el marcador. Para liberar espacio, elimina contenido "
                              + "desde Inicio." },
        { "exception.dialog.title196657", "Memoria llena" },
        { "exception.dialog.log196657.dnt",    "SaveBookmarkFailedInsufficientMemory" },
        { "exception.dialog.message196658", "Tu Kindle no dispone de suficiente espacio de memoria libre "
                              + "y no ha sido posible guardar tu nota. Para liberar espacio, elimina contenido desde Inicio." },
        { "exception.dialog.title196658", "Memoria llena" },
        { "exception.dialog.log196658.dnt",    "SaveNoteFailedInsufficientMemory" },
        { "exception.dialog.message196659", "Tu Kindle no dispone de suficiente espacio de memoria libre "
                              + "y no ha sido posible guardar tu subrayado. Para liberar espacio, "
                              + "elimina contenido desde Inicio." },
        { "exception.dialog.title196659", "Memoria llena" },
        { "exception.dialog.log196659.dnt",    "SaveHighlightFailedInsufficientMemory" },
        { "exception.dialog.message65573", "Lo sentimos, no puedes cambiar el tama\u00f1o del texto en la lista de secciones." },
        { "exception.dialog.title65573","No es posible cambiar el tama\u00f1o del texto" },
        { "exception.dialog.log65573.dnt",    "ChangeSectionListTextSizeFailed" },
        { "exception.dialog.message65574", "No se ha podido realizar este cambio." },
        { "exception.dialog.log65574.dnt",    "ChangeFailed" },
        { "exception.dialog.message65572", "No podr\u00e1s a\u00f1adir/compartir este {0} a este contenido porque "
                              + "tu tarjeta de memoria SD no tiene espacio suficiente. Libera espacio de tu tarjeta de "
                              + "memoria SD eliminando elementos." },
        { "exception.dialog.title65572","Memoria insuficiente" },
        { "exception.dialog.log65572.dnt",    "AddOrShareFailedInsufficientSDMemoryCardSpaceAvailable" },
        { "exception.dialog.message5" , "El contenido seleccionado no pudo abrirse. Si compraste este contenido en "
                              + "Amazon, b\u00f3rralo y desc\u00e1rgalo de nuevo desde Cloud, en Inicio."},
        { "exception.dialog.title5" , "No se ha podido abrir el contenido."},
        { "exception.dialog.log5.dnt"   , "OpenItemFailedBookInvalid" },
        { "exception.dialog.message4"   , "El contenido que estabas leyendo se ha eliminado y ya no "
                               + "est\u00e1 disponible en tu Kindle." },
        { "exception.dialog.title4" ,   "Contenido no disponible" },
        { "exception.dialog.log4.dnt"   ,   "ItemIsGone" },
        { "exception.dialog.message131141", "No ha sido posible cerrar el libro anterior. "
                              + "Si determinadas funciones no van correctamente, accede a Inicio y vuelve a abrir el libro." },
        { "exception.dialog.title131141", "No se ha podido cerrar el contenido" },
        { "exception.dialog.log131141.dnt",    "ClosePreviousBookFailed" },
        { "exception.dialog.message6" , "No se ha podido abrir el contenido seleccionado. El t\u00edtulo es demasiado largo "
                              + "para la memoria disponible. Para obtener ayuda, ponte en contacto con el servicio "
                              + "de Atenci\u00f3n al cliente en: www.kindle.com/support." },
        { "exception.dialog.title6", "No se ha podido abrir el contenido." },
        { "exception.dialog.log6.dnt", "OpenItemFailedInsufficientMemory" },
        { "exception.dialog.message13" , "No se ha podido abrir el contenido seleccionado. Tu Kindle no "
                              + "dispone de suficiente espacio libre." },
        { "exception.dialog.title13", "Memoria baja" },
        { "exception.dialog.log13.dnt", "RenderingFailureInsufficientMemory" },
        { "exception.dialog.message3" , "El contenido seleccionado no pudo abrirse. Si lo compraste en Amazon, puedes "
                              + "intentar volver a descargarlo desde Cloud. Para obtener ayuda, ponte en "
                              + "contacto con el Servicio de atenci\u00f3n al cliente en www.kindle.com/support." },
        { "exception.dialog.title3", "No se ha podido abrir el contenido." },
        { "exception.dialog.log3.dnt", "OpenItemFailed" },
        { "exception.dialog.message131138" , "Faltan metadatos importantes en el contenido seleccionado y esto "
                              + "puede provocar inestabilidad en el sistema. Para obtener ayuda, ponte en contacto con el "
                              + "servicio de Atenci\u00f3n al cliente en: www.kindle.com/support."},
        { "exception.dialog.title131138" , "Contenido no compatible"},
        { "exception.dialog.log131138.dnt" , "MetadataMissing"},
        { "exception.dialog.message131139", "La b\u00fasqueda no puede completarse porque este contenido "
                              + "a\u00fan no se ha indizado. Por favor vuelve a intentarlo m\u00e1s tarde." },
        { "exception.dialog.title131139", "No se ha podido completar la b\u00fasqueda"},
        { "exception.dialog.log131139.dnt",    "SearchUnavailableItemNotIndexedYet" },
        { "exception.dialog.message9" , "No se ha podido completar la b\u00fasqueda porque no hay suficiente "
                              + "espacio libre en la memoria de tu Kindle. Para liberar espacio, "
                              + "elimina contenido desde Inicio." },
        { "exception.dialog.title9", "Memoria insuficiente" },
        { "exception.dialog.log9.dnt", "SearchFailedInsufficientMemory" },
        { "exception.dialog.message131140",  "No se pueden mostrar algunos datos." },
        { "exception.dialog.log131140.dnt",  "DisplayFailedDataUnavailable" },
        { "exception.dialog.message65576", "No se pueden mostrar algunos datos. " },
        { "exception.dialog.log65576.dnt",  "ParsingFailure" },
        { "exception.dialog.message10" , "No fue posible cargar los componentes del sistema necesarios. "
                              + "Si compraste este contenido en Amazon, b\u00f3rralo y desc\u00e1rgalo de nuevo "
                              + "desde Cloud." },
        { "exception.dialog.title10", "No ha sido posible cargar los componentes" },
        { "exception.dialog.log10.dnt", "LoadSystemComponentsFailed" },
        { "exception.dialog.message131137" , "No ha sido posible cargar los componentes necesarios del sistema." },
        { "exception.dialog.title131137","No ha sido posible cargar los componentes" },
        { "exception.dialog.log131137.dnt",    "LoadSDKFailed" },
        { "exception.dialog.message131142",  "No ha sido posible cargar el \u00edndice. " },
        { "exception.dialog.log131142.dnt",  "TOCFailure" },
        { "exception.dialog.message131143",  "No ha sido posible actualizar el Inicio." },
        { "exception.dialog.log131143.dnt",  "UpdateContentCatalogFailed" },
        { "exception.dialog.message65577",  "No ha sido posible ir a la ubicaci\u00f3n solicitada. " },
        { "exception.dialog.log65577.dnt",  "RequestedLocationInvalid" },
        { "exception.dialog.message131144",  "No ha sido posible cargar tus preferencias. " },
        { "exception.dialog.log131144.dnt",  "NoUserPreferences" },
        { "exception.dialog.message131145", "No se ha encontrado un diccionario para este libro. " },
        { "exception.dialog.title131145", "No hay diccionario" },
        { "exception.dialog.log131145.dnt",  "NoDictionaryForBook" },
        { "exception.dialog.message65575", "No es posible ejecutar esta operaci\u00f3n ahora. " },
        { "exception.dialog.log65575.dnt", "OperationCouldNotBeExecutedAtThisTime" },
        { "exception.dialog.message131146", "Ocurri\u00f3 un error mientras se procesaba la p\u00e1gina de datos. Algunas funciones podr\u00edan no funcionar. " },
        { "exception.dialog.log131146.dnt", "NoElementsInPageData" },
        { "exception.dialog.message12",  "No hay diccionarios en tu dispositivo. Para descargar un diccionario, accede a Cloud." },
        { "exception.dialog.title12",  "No hay diccionario" },
        { "exception.dialog.log12.dnt",  "NoDictionariesOnDevice" },
        { "exception.dialog.message196656",  "No ha sido posible Ir a la \u00faltima p\u00e1gina le\u00edda. " },
        { "exception.dialog.title196656",  "No se puede sincronizar." },
        { "exception.dialog.log196656.dnt",  "SyncToFurthestPageReadFailed" }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy; ListResourceBundle builds its
        // own key map from it, so a row added to the table reaches callers without any change
        // here.
        return contents;
    }
}
