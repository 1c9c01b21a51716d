/*
 * Spanish-locale text, Integer layout values and a font for the dialog that offers an update of
 * active content, its connection-error dialogs and the in-progress message. Values come back by
 * key from ListResourceBundle, so callers cast the Integer and font entries to their types.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own, and every instance returns the same static table.
 */
public class UpdatingActiveContentResources_es extends ListResourceBundle {

    /**
     * The release-notes font comes from FontProvider once, at class load.
     * update.dialog.releasenotes.margin.top and margin.left are separate keys, and so are the
     * title and text of each connection dialog, so each can be tuned alone. The spoken key carries
     * text separate from the displayed message, so editing one does not change the other.
     */
    static final Object[][] CONTENTS = {

        {"update.dialog.title.application", "Actualizar" },
        {"update.dialog.text.application",  "¿Deseas actualizar a la versión más reciente?" },
        {"update.dialog.additionalheight", new Integer(33) },
        {"update.dialog.releasenotes", "ver detalles" },
        {"update.dialog.releasenotes.highlight.height", new Integer(4) },
        {"update.dialog.releasenotes.font", FontProvider.getInstance().getFontWithFlags(273, true, true) },
       {"update.dialog.releasenotes.margin.top", new Integer(173) },
        {"update.dialog.releasenotes.margin.left", new Integer(28)},
        { "update.connect.disallowed.dialog.title",  "Se necesita conexión inalámbrica"},
        { "am.update.connect.disallowed.dialog.text",  "Active content no puede actualizarse sin establecer una conexión. Desactiva el Modo vuelo y vuelve a intentarlo." },
        { "update.connect.error.dialog.title", "No se puede establecer la conexión"},
        { "update.connect.error.dialog.text",  "El Kindle no puede establecer la conexión en este momento. Vuelve a intentarlo más tarde." },

        {"updating.message.header",  "Actualizando..."},
        {"updating.message.full",     "No podrás acceder a este contenido hasta que finalice la actualización. Puedes volver a Inicio o, si prefieres seguir en esta página, el objeto actualizado se abrirá automáticamente."},

        {"updating.view.spoken",     "Now updating the selected item. You will not be able to open this item from Home until the update is complete. You may return to Home, or, if you choose to stay on this page, the updated item will open automatically."},

        };

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() { return CONTENTS; }
}
