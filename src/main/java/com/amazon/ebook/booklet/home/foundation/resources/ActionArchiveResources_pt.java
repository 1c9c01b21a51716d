/*
 * Maps download and add-to-home action keys to Portuguese text, message templates and two integer
 * offsets. ListResourceBundle calls getContents on the first lookup and indexes each key/value
 * pair, so callers fetch entries with getString or getObject and cast the integers themselves.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

//
// This is for Action Archive Resources(Strings)
//
public class ActionArchiveResources_pt extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * The two format entries use ChoiceFormat pattern syntax: a count below 1 takes the 0# branch,
     * 1 takes the 1# branch and 2 or more takes the 2# branch, so 3 gives the plural text with {0}
     * still to fill. The {0} {1} messages take a count and one of the item nouns.
     */
    static final Object contents[][] = {
        {"downloading.items.format", "0#Fazendo o download de {0} itens...|1#Fazendo o download de {0} item...|2#Fazendo o download de {0} itens..."},
        {"downloaded.items.format", "0#Itens {0} baixados...|1#Item {0} baixado...|2#Itens {0} baixados..."},
        {"download.task.manager.one.item", "item"},
        {"download.task.manager.multiple.items", "items"},
        {"download.task.manager.downloading.message", "Downloading {0} {1}..."},
        {"download.task.manager.downloaded.message", "Downloaded {0} {1}..."},
        {"add.to.home.action.text", "adicionar à página inicial"},
        {"add.to.home.action.text.offset", new Integer(35)},
        {"add.to.home.action.button.y.offset", new Integer(35)},

        {"yml.default.download.error.msg", "Falha no download. Tente novamente."},
        {"yml.download.error.notenoughspace", "Não foi possível baixar \"{0}\" devido à insuficiência de memória do Kindle. Libere espaço removendo conteúdo da página inicial."},
        {"yml.additem.sound", "add to home"},
        {"yml.download.action.turn.on.wifi.text", "Ative a rede sem fio e faça o download"},
    };
}
