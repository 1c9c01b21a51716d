/*
 * Holds the French delete and remove texts, the confirmation headers and bodies for deleting an
 * item or a collection, the button y offsets, and the spoken button labels.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 *  All Main action [delete etc] related resources for French locale
 */
public class MainActionResources_fr extends ListResourceBundle
{
    /**
     * The collection confirm body is two literals joined with +, which the compiler folds into one
     * String. The trailing space on the first literal keeps a gap between the sentences. Both
     * button y offsets are -5, an Integer that may be negative. The mp3 extension is stored
     * without a leading dot.
     */
    static final Object[][] contents =
    {
        {"pre.delete.action.delete.button.sound", "delete"}, {"pre.delete.action.remove.button.sound", "remove from device"},

        {"delete.collection.action.confirm.header", "Supprimer la collection"},
        {"delete.collection.action.confirm.body", "Cette collection va \u00eatre d\u00e9finitivement supprim\u00e9e, mais son contenu ne sera pas affect\u00e9 et restera sur votre Kindle. "
                + "Voulez-vous continuer ?"},
        {"delete.collection.action.delete.text", "supprimer"}, {"delete.collection.action.button.y.offset", new Integer(-5)},

        {"audible.content.handler.supported.file.extension.mp3", "mp3"}, // NON I18N
        {"delete.action.delete.text", "supprimer"}, {"delete.action.remove.text", "retirer de l\u2019appareil"}, {"delete.action.remove.from.collection.text", "retirer de la collection"},
        {"delete.action.button.y.offset", new Integer(-5)},
        {"delete.action.confirm.header", "Supprimer l\u2019\u00e9l\u00e9ment"},
        {"delete.action.confirm.body", "Cet \u00e9l\u00e9ment va \u00eatre d\u00e9finitivement supprim\u00e9. Voulez-vous continuer ?"},
        {"delete.action.confirm.body.kindleapp", "Cet \u00e9l\u00e9ment et ses param\u00e8tres vont \u00eatre d\u00e9finitivement supprim\u00e9s. Voulez-vous continuer ?"},
    };

    public Object[][] getContents() {
        return contents;
    }
}
