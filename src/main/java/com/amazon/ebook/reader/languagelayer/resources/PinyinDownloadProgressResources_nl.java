/*
 * Collects the Dutch titles, messages, bounds, fonts, borders and button labels for pinyin
 * download problem dialogs: a paused download, airplane mode and no wifi. It also holds a
 * low-memory title and text. Each of those three dialogs uses the same prefix.dialog.* key shape,
 * all in CONTENTS_DEFAULT.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class PinyinDownloadProgressResources_nl extends KindleResourceBundle {
    public PinyinDownloadProgressResources_nl() {
	// The paused, airplane and wifi dialogs share an origin of 0, 0 and a width of 223.94. They
	// also share a plain dialog font of size 8 and a 9.72 border on every side. Only the wifi
	// dialog is taller, 121.9 against 101.9. The action button labels are upper case and the close
	// labels are not, and the low-memory entries carry only a title and text.
	this.CONTENTS_DEFAULT =
	    new Object[][] {
		{ "lowmemory.dialog.title", "Geheugen is vol" },
		{ "lowmemory.dialog.text", "Pinyin kan niet worden gedownload voor dit boek, omdat je Kindle onvoldoende vrij geheugen heeft. Je kunt meer Kindle-geheugen vrijmaken door content te verwijderen van Home." },
		{ "downloadpaused.dialog.title", "Download gepauzeerd" },
		{ "downloadpaused.dialog.text", "Er is een fout opgetreden bij het downloaden van Pinyin voor dit boek. Wil je het nogmaals proberen te downloaden?" },
		{ "downloadpaused.dialog.bounds",     new Rectangle(pixVal(0.0f), 
								    pixVal(0.0f), 
								    pixVal(223.94f), 
								    pixVal(101.9f)) },
		{ "downloadpaused.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
		{ "downloadpaused.dialog.text.border",
		  BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f)) },
		{ "downloadpaused.dialog.closebutton", "Sluiten" },
		{ "downloadpaused.dialog.retrybutton", "OPNIEUW PROBEREN" },
		{ "airplanemode.dialog.title", "Vliegtuigmodus" },
		{ "airplanemode.dialog.text", "Pinyin kan niet worden gedownload voor dit boek, omdat de vliegtuigmodus is ingeschakeld. Wil je de vliegtuigmodus uitschakelen en het downloaden hervatten?" },
		{ "airplanemode.dialog.bounds",     new Rectangle(pixVal(0.0f), 
								      pixVal(0.0f), 
								      pixVal(223.94f), 
								      pixVal(101.9f)) },
		{ "airplanemode.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
		{ "airplanemode.dialog.text.border",
		  BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f)) },
		{ "airplanemode.dialog.closebutton", "Sluiten" },
		{ "airplanemode.dialog.offbutton", "UITSCHAKELEN" },
		{ "wifi.dialog.title", "Wifi vereist"},
		{ "wifi.dialog.text", "Een gratis update voor het inschakelen van Pinyin kan niet worden gedownload zonder een wifi-verbinding. Wil je je aanmelden bij een wifi-netwerk om door te gaan met downloaden?" },
		{ "wifi.dialog.bounds",     new Rectangle(pixVal(0.0f), 
							      pixVal(0.0f), 
							      pixVal(223.94f), 
							      pixVal(121.9f)) },
		{ "wifi.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
		{ "wifi.dialog.text.border",
		  BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f)) },
		{ "wifi.dialog.closebutton", "Sluiten" },
		{ "wifi.dialog.connectbutton", "VERBINDEN" }
	    };   
	// No per-resolution entries are defined in these three tables.
	this.CONTENTS_1072x1448_300 = new Object[][] {
	};
	this.CONTENTS_758x1024_212 = new Object[][] {
	};
        this.CONTENTS_600x800_167 = new Object[][] {
        };
	
    }

}
