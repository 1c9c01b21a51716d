/*
 * Carries the Italian strings for the archived-items view and its dictionary variant: headers,
 * count lines, sort labels, download-error and Wi-Fi overlay text, spoken strings and three layout
 * integers.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class YMLResources_it extends ListResourceBundle {

    /**
     * getContents comes before the field it returns. The static array is built during class
     * initialisation, before any instance exists, so this order has no effect.
     */
    public Object [][] getContents() 
    {
        return contents;
    }

    /**
     * Both filter formats pick their wording by ChoiceFormat limits: 1 gives the singular, 0 and
     * 12 the plural. yml.download.error.notenoughspace keeps literal double quotes around {0}, so
     * a title X shows as "X". yml.list.item.position.sound.template takes two values, so 3 and 10
     * give "elemento 3 di 10". The Integer entries, such as the initial focus of 0 and the header
     * height of 45, must be read with getObject.
     */
    static final Object [][] contents = {
            { "yml.view.header", "Elementi archiviati" },
            { "yml.view.filter.format", 
                "0#Visualizzazione di {0,number,integer} elementi archiviati" +
                "|1#Visualizzazione di {0,number,integer} elemento archiviato" +
                "|2#Visualizzazione di {0,number,integer} elementi archiviati" },
            { "yml.sort.title.label", "By Title" },
            { "yml.sort.author.label", "By Author" },
            { "yml.sort.title", "Title" },
            { "yml.sort.author", "Author" },
            
            { "yml.default.download.error.msg", "Your download was not successful. Please try again." },
            { "yml.download.error.notenoughspace", "\"{0}\" could not be downloaded due to insufficient Kindle memory. Please free up space by removing content from Home." },

            { "yml.wifi.required.overlay.title", "Rete Wi-Fi necessaria" },
            { "yml.wifi.required.overlay.body", "È necessaria una connessione Wi-Fi per completare questa operazione. Eseguire la connessione a una rete Wi-Fi." },
            { "yml.wifi.required.overlay.viewall.button", "visualizza tutte le reti" },

            { "yml.view.sound", "archived items" },
            { "yml.dictionary.view.sound", "dictionaries" },
            { "yml.list.item.pause.sound", ", " },
            { "yml.list.item.position.sound.template", "elemento {0} di {1}" },
            
            { "yml.additem.sound", "add to home" },

            { "yml.menu.initial.focus", new Integer( 0 ) },
            { "yml.page.header.height", new Integer( 45 ) },
            { "yml.list.item.cursor.height", new Integer( 7 ) },
            { "yml.dictionary.view.header", "Dizionari" },
            { "yml.dictionary.view.filter.format", 
                "0#Visualizzazione di {0,number,integer} Dizionari" +
                "|1#Visualizzazione di {0,number,integer} Dizionario" +
                "|2#Visualizzazione di {0,number,integer} Dizionari" },
    };

}
