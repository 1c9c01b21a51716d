/*
 * Gives the Italian button labels, confirmation texts, spoken strings and vertical offsets for
 * deleting items and collections, plus one file-extension value.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class MainActionResources_it
    extends ListResourceBundle
{

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row pairs a key with its value, and the two y offsets are negative Integers. The sound
     * entries stay in English while the visible labels are Italian. ListResourceBundle builds its
     * lookup from these rows on the first lookup and throws NullPointerException on a null key or
     * value, so every row needs both.
     */
    static final Object[][] contents = {
            {"pre.delete.action.delete.button.sound", "delete"},
           { "pre.delete.action.remove.button.sound", "remove from device"},
           { "delete.collection.action.confirm.header", "Elimina raccolta"},
           { "delete.collection.action.confirm.body",
            "Questa raccolta sarà eliminata definitivamente, tuttavia i contenuti rimarranno inalterati e resteranno nel Kindle. Continuare?"},
           { "delete.collection.action.delete.text", "elimina"},
           { "delete.collection.action.button.y.offset", new Integer(-5)},
           { "audible.content.handler.supported.file.extension.mp3", "mp3"},
           { "delete.action.delete.text", "elimina"},
           { "delete.action.remove.text", "rimuovi dal dispositivo"},
           { "delete.action.remove.from.collection.text", "rimuovi dalla raccolta"},
           { "delete.action.button.y.offset", new Integer(-5)},
           { "delete.action.confirm.header", "Elimina elemento"},
           { "delete.action.confirm.body", "Questo elemento verrà eliminato definitivamente. Continuare?"},
           { "delete.action.confirm.body.kindleapp", "Questo elemento e le relative impostazioni saranno eliminati definitivamente. Continuare?"}

    };

}
