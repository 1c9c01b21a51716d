/*
 * Italian messages and button offsets for archiving and downloading home items, including error
 * texts and a Wi-Fi prompt. ListResourceBundle reads the table on the first lookup and serves keys
 * from it.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class ActionArchiveResources_it extends ListResourceBundle {
	public Object[][] getContents() {
		return CONTENTS;
	}
	/**
	 * The two items.format values use choice syntax. A count of 1 takes the singular branch, and 0
	 * or any count of 2 or more takes the plural, e.g. 3 gives "Download di 3 elementi...". The
	 * notenoughspace message puts {0} between escaped double quotes.
	 */
	static final Object[][] CONTENTS = {
    { "downloading.items.format", "0#Download di {0} elementi...|1#Download di {0} elemento...|2#Download di {0} elementi..." },
    { "downloaded.items.format", "0#{0} elementi scaricati...|1#{0} elemento scaricato...|2#{0} elementi scaricati..." },
    { "download.task.manager.one.item", "item" },
    { "download.task.manager.multiple.items", "items" },
    { "download.task.manager.downloading.message", "Downloading {0} {1}..." },
    { "download.task.manager.downloaded.message", "Downloaded {0} {1}..." },
    { "add.to.home.action.text", "aggiungi alla Homepage" },
    { "add.to.home.action.text.offset", new Integer(35) },
    { "add.to.home.action.button.y.offset", new Integer(35) },

    { "yml.default.download.error.msg", "Download non completato. Riprovare." },
    { "yml.download.error.notenoughspace", "Impossibile scaricare \"{0}\" - Memoria del Kindle insufficiente. Liberare spazio in memoria rimuovendo contenuto dalla Homepage." },

    { "yml.additem.sound", "add to home" },    

    { "yml.download.action.turn.on.wifi.text", "Attiva connessione Wi-Fi ed esegui il download" }
  };
}
