/*
 * Supplies the Portuguese header, filter, sort, download-error, Wi-Fi prompt and spoken texts,
 * plus a few Integer layout values, for the archived items and dictionaries lists.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class YMLResources_pt extends ListResourceBundle
{
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Both filter formats are ChoiceFormat patterns. A count of 1 picks the singular "Exibindo
     * {0,number,integer} item arquivado", 0 and 2 or more pick the plural, and a negative count
     * falls into the first branch. Once run through MessageFormat, 5 becomes "Exibindo 5 itens
     * arquivados". The position template takes two arguments, so 3 and 10 give "item 3 de 10".
     */
    static final Object[][] contents = {
            { "yml.view.header","Itens arquivados" },
            { "yml.view.filter.format",
                            "0#Exibindo {0,number,integer} itens arquivados|1#Exibindo {0,number,integer} item arquivado|2#Exibindo {0,number,integer} itens arquivados" },
            { "yml.sort.title.label","By Title" },
            { "yml.sort.author.label","By Author" },
            { "yml.sort.title","Title" },
            { "yml.sort.author","Author" },
            { "yml.default.download.error.msg","Your download was not successful. Please try again." },
            { "yml.download.error.notenoughspace", "\"{0}\" could not be downloaded due to insufficient Kindle memory. Please free up space by removing content from Home." },
            { "yml.wifi.required.overlay.title","Rede Wi-Fi necessária." },
            { "yml.wifi.required.overlay.body","É necessária uma conexão Wi-Fi para concluir esta tarefa. Conecte-se a uma rede Wi-Fi." },
            { "yml.wifi.required.overlay.viewall.button","exibir todas as redes" },
            { "yml.view.sound","archived items" },
            { "yml.dictionary.view.sound","dictionaries" },
            { "yml.list.item.pause.sound", ", " },
            { "yml.list.item.position.sound.template", "item {0} de {1}" },
            { "yml.additem.sound", "add to home"},
            { "yml.menu.initial.focus",new Integer(0) },
            { "yml.page.header.height",new Integer(45) },
            { "yml.list.item.cursor.height",new Integer(7) },
            { "yml.dictionary.view.header","Dicionários" },
            { "yml.dictionary.view.filter.format",
                "0#Exibindo {0,number,integer} dicionários|1#Exibindo {0,number,integer} dicionário|2#Exibindo {0,number,integer} dicionários" },
    };
}
