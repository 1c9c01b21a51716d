package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Localized resources for the ActionArchive.
 */
public class ActionArchiveResources_de extends ListResourceBundle {

    /**
     * Firm getter accessor for the list-like resource bundle.
     * 
     * @return the key/value pairs of the parent resource list bundle
     */
    public Object[][] getContents() { return contents; }

    /**
     * Text and layout resources for the ActionArchive. 
     */
    final static Object[][] contents = {

        { "downloading.items.format", "0#{0} Inhalte werden heruntergeladen..." +
        		"|1#{0} Inhalt wird heruntergeladen..." +
        		"|2#{0} Inhalte werden heruntergeladen..." },
        
        { "downloaded.items.format", "0#{0} Inhalte heruntergeladen..." +
        		"|1#{0} Inhalt heruntergeladen..." +
        		"|2#{0} Inhalte heruntergeladen..." },
        		
        { "download.task.manager.one.item", "item" },
        { "download.task.manager.multiple.items", "items" },
        
        { "download.task.manager.downloading.message", "Downloading {0} {1}..." },
        { "download.task.manager.downloaded.message", "Downloaded {0} {1}..." },
        
        { "add.to.home.action.text", "Zur Startseite hinzufügen" },
        { "add.to.home.action.text.offset", new Integer(35) },
        { "add.to.home.action.button.y.offset", new Integer(35) },
        
        { "yml.default.download.error.msg", "Download fehlgeschlagen. Bitte versuchen Sie es erneut." },
        { "yml.download.error.notenoughspace", "„{0}“ konnte nicht heruntergeladen werden, da nicht genug Kindle-Speicherplatz verfügbar ist. Bitte geben Sie Speicherplatz frei, indem Sie Inhalte von der Startseite löschen." },
        
        { "yml.additem.sound", "add to home" },
        { "yml.download.action.turn.on.wifi.text", "WLAN aktivieren und Download starten" }
        
    };
}
