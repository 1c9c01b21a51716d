/*
 * Supplies the Dutch text for the cancel-purchase result dialog as key/value pairs, placed into
 * the inherited default table when the constructor runs.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/** nl localized resources */
public class UnbuyDialogResources_nl extends KindleResourceBundle
{
    public UnbuyDialogResources_nl()
    {
        // Both message values hold one {0} placeholder, so the caller must pass one argument; for
        // example, "X" as that argument gives "Ga naar X om de status van je aankoop te
        // controleren."
        CONTENTS_DEFAULT = new Object[][]
        {
            {"unbuy.dialog.cancel.failed.title",    "Aankoop annuleren mislukt"},
            {"unbuy.dialog.cancel.failed.message",  "Er is een probleem opgetreden bij het annuleren van je aankoop. Ga naar {0} "
                                                      + "om de status van je aankoop te controleren."},
            {"unbuy.dialog.cancel.succeeded.title", "Aankoop geannuleerd"},
            {"unbuy.dialog.cancel.succeeded.message", "Je aankoop is geannuleerd. Ga naar {0} om de status van je bestellingen te "
                                                        + "bekijken."},
        };

        // The three resolution-named tables get empty arrays, so this class adds no entries to
        // them.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
