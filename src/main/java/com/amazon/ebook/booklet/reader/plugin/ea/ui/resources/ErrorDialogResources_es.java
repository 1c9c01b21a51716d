/*
 * Supplies Spanish text, button labels and button positions for error and low-storage dialogs,
 * each looked up by a string key. The constructor fills the inherited default table. Some values
 * are templates whose {0} and {1} placeholders are filled in later, for example a quoted name
 * followed by a blank line and a message.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ErrorDialogResources_es extends KindleResourceBundle {

    public ErrorDialogResources_es() {
        // Values mix Integer, String and String[] types, so a reader must cast according to the
        // key. The index entries point into the label arrays: purchase.index 1 selects "COMPRAR",
        // and storage.index 1 selects "CONFIGURACIÓN".
        CONTENTS_DEFAULT = new Object[][] {
            {"cancel.index", new Integer(0)},
            {"purchase.index", new Integer(1)},
            {"error.message.template", "\"{0}\"\n\n{1}"},
            {"fail.licenseexceeds.labels", new String[] {"CANCELAR", "COMPRAR"}},
            {"defer.insufficientspace.title", "Espacio insuficiente"}, 
            {"defer.insufficientspace.message.template",
                "No hay suficiente espacio disponible para descargar \"{0}\". "
                + "Puedes gestionar el almacenamiento desde Configuraci\u00f3n."},
            {"defer.insufficientspace.cancel.labels", new String[] {"CANCELAR", "CONFIGURACI\u00d3N"}},
            {"defer.insufficientspace.storage.index", new Integer(1)},

            {"home.content.unavailable.title",
                "Libro no disponible"},
            {"home.content.unavailable.message",
                "El libro no est\u00e1 disponible en este momento. Int\u00e9ntalo de nuevo m\u00e1s tarde. "
                + "Si el problema persiste, ponte en contacto con el servicio de Atenci\u00f3n al cliente de Kindle en www.amazon.com/devicesupport."},

            {"detailDialog.generic.error.Message",
                    "Int\u00e9ntalo de nuevo m\u00e1s tarde. "
                            + "Si el problema no se soluciona, ponte en contacto con el servicio de atenci\u00f3n al cliente de Kindle en www.amazon.com/devicesupport."},

            {"detailDialog.generic.error.Message.title", "Se ha producido un error"},
        };
    }
}
