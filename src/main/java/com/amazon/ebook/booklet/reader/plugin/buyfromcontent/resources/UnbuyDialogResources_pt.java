/*
 * Supplies Portuguese titles and messages for the dialog shown after cancelling a purchase either
 * succeeds or fails, stored as key/value rows in the inherited default table.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class UnbuyDialogResources_pt extends KindleResourceBundle
{
    public UnbuyDialogResources_pt()
    {
        super();

        // Each outcome has a title key and a message key that share a prefix, and both messages
        // take one argument, {0}, which the caller fills with where the purchase status can be
        // checked.
        CONTENTS_DEFAULT = new Object[][] {
                { "unbuy.dialog.cancel.failed.title",      "Problema ao cancelar a compra" },
                { "unbuy.dialog.cancel.failed.message",
                     "Ocorreu um problema no cancelamento da sua compra. Para verificar o status da sua compra, acesse {0}." },
                { "unbuy.dialog.cancel.succeeded.title",   "A compra foi cancelada" },
                { "unbuy.dialog.cancel.succeeded.message",
                     "A sua compra foi cancelada. Para visualizar o status da sua compra, acesse {0}." }
        };

        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
