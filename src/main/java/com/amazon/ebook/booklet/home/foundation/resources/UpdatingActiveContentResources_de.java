/*
 * Provides the German texts, font and layout numbers for the update confirmation dialog, for the
 * dialogs shown when an update cannot connect, and for the message shown while an item updates.
 * Its one font is built by FontProvider when the class is initialized, so the provider must be
 * ready before the bundle first loads.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * This class contains the updating active content resources.
 * 
 */

public class UpdatingActiveContentResources_de extends ListResourceBundle {

    /**
     * The text of the connection-disallowed dialog is stored under a key starting with am., while
     * its title key starts with update., so code that looks up both must use the two prefixes
     * exactly as written. The long message values are joined from several literals into one
     * string, with no line breaks between the parts.
     */
    static final Object[][] contents = {
        {"update.dialog.title.application",         "Aktualisierung"},
        {"update.dialog.text.application",          "M\u00F6chten Sie eine Aktualisierung auf die neueste Version vornehmen?"},
        {"update.dialog.additionalheight",          new Integer(33)},
        {"update.dialog.releasenotes",              "Details anzeigen"},
        {"update.dialog.releasenotes.highlight.height", new Integer(4)},
        {"update.dialog.releasenotes.font",         FontProvider.getInstance().getFontWithFlags(273, true, true)},
        {"update.dialog.releasenotes.margin.top",   new Integer(173)},
        {"update.dialog.releasenotes.margin.left",  new Integer(28)},
        
        {"update.connect.disallowed.dialog.title",       "WLAN-Verbindung erforderlich"},
        {"am.update.connect.disallowed.dialog.text",     
                    "Archivierte Inhalte k\u00F6nnen ohne drahtlose Verbindung nicht "
                    +"aktualisiert werden. Schalten Sie den Flugmodus aus und versuchen Sie es erneut."},
        {"update.connect.error.dialog.title",       "Verbindung nicht m\u00F6glich"},
        {"update.connect.error.dialog.text",        "Eine Verbindung ist derzeit nicht m\u00F6glich. Bitte versuchen Sie es sp\u00E4ter erneut."},

        {"updating.message.header",     "Aktualisierung wird ausgef\u00FChrt..."},
        {"updating.message.full",     "Sie k\u00F6nnen erst auf diesen Inhalt zugreifen, wenn die "
                    +"Aktualisierung abgeschlossen ist. Sie k\u00F6nnen zur Startseite zur\u00FCckkehren. "
                    +"Wenn Sie auf dieser Seite bleiben wird der aktualisierte Inhalt automatisch ge\u00F6ffnet."},
        {"updating.view.spoken",     "Now updating the selected item. You will not be able to open this item from Home until the "
                    +"update is complete. You may return to Home, or, if you choose to stay on this page, the updated item will open automatically."},
    };

    /**
     * Returns the shared static table unchanged; ListResourceBundle builds its key lookup from it
     * on the first request.
     */
    public Object[][] getContents() {
        return contents;
    }

}
