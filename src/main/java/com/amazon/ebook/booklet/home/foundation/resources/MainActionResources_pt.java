/*
 * Provides the Portuguese labels, confirmation headers and bodies, and button offsets for deleting
 * items and collections. The spoken button names stay in English. It also maps the mp3
 * file-extension key, which the bundle serves like any other entry.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class MainActionResources_pt extends ListResourceBundle {


    /**
     * The long confirmation bodies are joined with + from literals, so each key still holds a
     * single compile-time string. The negative y offsets are plain Integers, read through
     * getObject rather than getString.
     */
    static final Object[][] CONTENTS = {
        {"pre.delete.action.delete.button.sound", "delete"},
        {"pre.delete.action.remove.button.sound", "remove from device"},

        {"delete.collection.action.confirm.header", "Excluir cole\u00E7\u00E3o"},
        {"delete.collection.action.confirm.body",
            "Esta cole\u00E7\u00E3o ser\u00E1 exclu\u00EDda permanentemente, mas o conte\u00FAdo n\u00E3o "
            + "ser\u00E1 afetado e permanecer\u00E1 no seu Kindle. Deseja continuar?"},
        {"delete.collection.action.delete.text", "excluir"},
        {"delete.collection.action.button.y.offset", new Integer(-5)},

        {"audible.content.handler.supported.file.extension.mp3", "mp3"},

        {"delete.action.delete.text", "excluir"},
        {"delete.action.remove.text", "remover do dispositivo"},
        {"delete.action.remove.from.collection.text", "remover da cole\u00E7\u00E3o"},
        {"delete.action.button.y.offset", new Integer(-5)},
        {"delete.action.confirm.header", "Excluir item"},
        {"delete.action.confirm.body", "Este item ser\u00E1 "
            + "permanentemente exclu\u00EDdo. Deseja continuar?"},
        {"delete.action.confirm.body.kindleapp", "Este item e suas configura\u00E7\u00F5es ser\u00E3o exclu\u00EDdos permanentemente. Deseja continuar?"}
    };


    public Object[][] getContents() { return CONTENTS; }
}
