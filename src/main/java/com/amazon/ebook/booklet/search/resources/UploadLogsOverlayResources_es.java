/*
 * Holds the Spanish sizes, text, fonts and spacing for the upload logs prompt as
 * ListResourceBundle rows. Error messages sit under settings.error keys, except the wireless-off
 * message, which uses its own am.settings prefix. Each long message is split with + across lines
 * only for readability; these are constant concatenations, so every key still maps to a single
 * string. Font values are fetched from FontProvider when the class initializes, so the font
 * framework must be ready before the first lookup. The left.margin and right.margin pair (30 and
 * 20) and the margins.left and margins.right pair (20 and 20) are separate keys, so editing one
 * pair does not change the other.
 */
package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/** 
 * This class defines the resources for the upload logs prompt UI.
 */
public class UploadLogsOverlayResources_es extends ListResourceBundle {
    
    /**
     * Sizes here are pixels for the portrait upload logs prompt; width 684 less left margin 30 and
     * right margin 20 leaves 634 for content.
     */
    static final private Object[][] contents = {
            { "settings.ul.height.portrait", new Integer(400) },
            { "settings.ul.width.portrait", new Integer(684) },
            { "settings.ul.left.margin", new Integer(30) },
            { "settings.ul.right.margin", new Integer(20) },
            { "settings.ul.y.margin", new Integer(40) },
            { "settings.ul.main.title", "Cargar registros" },
            { "settings.ul.main.description", "Carga los registros en el servidor para informar de problemas." },
            { "settings.error.communication", "El Kindle no puede establecer la conexión en este momento. " +
              "Vuelve a intentarlo más tarde. Se han guardado los detalles del problema, por lo que no " + 
            "es necesario que vuelvas a introducir el mensaje." }, 
            { "am.settings.error.wireless.off", "El Modo vuelo está activado y no estás conectado a una red inalámbrica. Se han " + 
            		  "guardado los detalles del problema; no es necesario que vuelvas a introducir el " + 
                      "mensaje." },
            { "settings.error.cancelled", "Carga de registro cancelada" },
            { "settings.error.unknown", "No se pudieron cargar los registros del dispositivo: error desconocido. " +
           "Si deseas volver a intentarlo no será necesario que vuelvas a introducir " +
           "el mensaje; ya se han guardado los detalles del problema." },
            { "settings.error.title", "Error al cargar los registros" },
            { "settings.error.overlay.button.retry", "Reintentar" },
            { "settings.ul.details.title", "Detalles del problema" },
            { "settings.ul.details.description", "Incluye todos los detalles que puedan ser de utilidad, " + 
            		"por ejemplo la descripción del problema y lo que estabas haciendo cuando " + 
            		"se produjo." },
            { "settings.ul.font.main.title", FontProvider.getInstance().getFont(279)},
            { "settings.ul.font.section.title", FontProvider.getInstance().getFont(277)},
            { "settings.ul.font.section.description", FontProvider.getInstance().getFont(19)},
            { "settings.ul.font.section.input", FontProvider.getInstance().getFont(21)},
            { "settings.ul.spacing.title.and.description", new Integer(20) }, 
            { "settings.ul.spacing.description.and.input", new Integer(10) }, 
            { "settings.ul.spacing.input.and.title", new Integer(45) }, 
            { "settings.ul.spacing.type.gap", new Integer(100) }, 
            { "settings.ul.margins.right", new Integer(20) }, 
            { "settings.ul.margins.left", new Integer(20) }
             };

    /**
     * On the first lookup, ListResourceBundle builds its key map from these rows, so a duplicated
     * key keeps its last value, and a null key or value throws NullPointerException.
     */
    protected Object[][] getContents() {
        // The private static array is returned directly rather than as a copy.
        return contents;
    }
}
