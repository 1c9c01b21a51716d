/*
 * Holds the Italian title and message shown after an order cancellation fails or succeeds, as key
 * and string pairs in the default table only. Each message has a {0} slot naming where the reader
 * can check order status.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class UnbuyDialogResources_it extends KindleResourceBundle
{
    public UnbuyDialogResources_it()
    {
        CONTENTS_DEFAULT = new Object[][] {
                                       { "unbuy.dialog.cancel.failed.title",
                                           "Problema cancellazione ordine" },
                                       { "unbuy.dialog.cancel.failed.message",
                                           "Si è verificato un problema nel cancellare l\u02bcordine. Per verificare lo stato dell\u02bcordine, vai a {0}." },
                                       { "unbuy.dialog.cancel.succeeded.title",
                                           "Ordine cancellato" },
                                       { "unbuy.dialog.cancel.succeeded.message",
                                           "Il tuo ordine è stato cancellato. Per visualizzare lo stato dei tuoi ordini, vai a {0}." }
                                    };
        
        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };
        
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
