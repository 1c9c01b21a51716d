/*
 * German texts for the dialog shown after an order cancellation attempt. They are set as four
 * key-value pairs in an instance initializer, on tables inherited from KindleResourceBundle.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class UnbuyDialogResources_de extends KindleResourceBundle{
    {
        // Both message texts carry one {0} placeholder that the caller fills, so each translation
        // must keep it. The two titles take no arguments.
        CONTENTS_DEFAULT = new Object[][] {
                {"unbuy.dialog.cancel.failed.title", "Problem bei der Bestellstornierung"},
                {"unbuy.dialog.cancel.failed.message", "Beim Stornieren deiner Bestellung ist ein Problem aufgetreten. Besuche {0}, um den Status deiner Bestellung zu \u00fcberpr\u00fcfen."},
                {"unbuy.dialog.cancel.succeeded.title", "Bestellung storniert"},
                {"unbuy.dialog.cancel.succeeded.message", "Deine Bestellung wurde storniert. Besuche {0}, um den Status deiner Bestellungen einzusehen."}
            };

        // The three screen-specific tables are declared empty, so they add no entries here.
        CONTENTS_600x800_167 = new Object[][] {};

        CONTENTS_758x1024_212 = new Object[][] {};

        CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
