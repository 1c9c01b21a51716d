/*
 * Supplies French text for the dialog shown after an attempt to cancel a purchase, with a title
 * and a message for both the failed and the succeeded case. Each message has a {0} slot for a
 * destination string that the caller fills in.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class UnbuyDialogResources_fr extends KindleResourceBundle {

    public UnbuyDialogResources_fr() {
        CONTENTS_DEFAULT = new Object[][] {
                { "unbuy.dialog.cancel.failed.title", "Annulation de lʼachat" },
                { "unbuy.dialog.cancel.failed.message",
                        "Un problème sʼest produit lors de lʼannulation de votre achat. Pour vérifier lʼétat de votre achat, allez sur {0}." },
                { "unbuy.dialog.cancel.succeeded.title", "Achat annulé" },
                { "unbuy.dialog.cancel.succeeded.message",
                        "Votre achat a été annulé. Pour voir lʼétat de vos commandes, allez sur {0}." }, };

        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
