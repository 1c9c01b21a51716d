/*
 * Holds the Italian texts for the parental settings screens: header, description, per-feature
 * widget titles and bodies, on and off cursor labels, password and save prompts, and three Integer
 * layout values.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class ParentalResources_it extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this on the first key lookup and builds its key map from the
     * returned rows; a key listed twice keeps only its later value.
     */
    protected Object[][] getContents()
    {
        return CONTENTS;
    }

    /**
     * The description body uses a double newline to leave a blank line between its two paragraphs.
     * The last three rows hold Integers, so getString on any of them throws ClassCastException;
     * read them with getObject.
     */
    static final Object[][] CONTENTS = { { "header.text", "Parental Control"},
        { "desc.body.text", "Quando Parental Control è abilitato, i valori predefiniti per la cancellazione della registrazione e  il ripristino delle impostazioni di fabbrica sono disabilitati.\n\nSe il Kindle Store è bloccato, è possibile continuare ad acquistare libri dal computer inviandoli successivamente al Kindle."},
        { "desc.cursor.text", ""},
        { "cursor.set", "imposta"},
        { "body.text", "Specifica le restrizioni sul tuo Kindle."},
        { "body.text.disabled", "Il Kindle è un dispositivo gestito. Parental Control è bloccato."},
        { "widget.browser.header", "Web Browser"},
        { "widget.store.header", "Kindle Store"},
        { "widget.archive.header", "Elementi archiviati"},
        { "widget.browser.body", "Accesso al browser Web sperimentale"},
        { "widget.store.body", "Accesso al Kindle Store"},
        { "widget.archive.body", "Accesso agli Elementi archiviati"},
        { "widget.cursor.on", "attiva"},
        { "widget.cursor.off", "disattiva"},
        { "password.body.text", "Imposta la password per il Parental Control"},
        { "submit.body.text", "Seleziona salva per modificare le impostazioni del Parental Control e riavviare Kindle."},
        { "submit.header.text", "Le impostazioni del Parental Control sono state modificate:"},
        { "submit.button.submit.text", "salva"},
        { "settings.widget.max.num.desc.lines", new Integer(9)},
        { "parental.pwd.overlay.height", new Integer(250)},
        { "parental.widget.spacing", new Integer(60)}
    };

}
