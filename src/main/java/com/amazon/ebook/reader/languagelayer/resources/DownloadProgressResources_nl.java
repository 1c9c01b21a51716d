/*
 * Dutch-locale resource bundle for the download problem dialogs: low memory, paused download,
 * airplane mode and missing wifi. The constructor fills the inherited default table with titles,
 * body text and button labels, and for the last three dialogs also bounds, a text font and a text
 * border. The three other tables stay empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class DownloadProgressResources_nl extends KindleResourceBundle {

    public DownloadProgressResources_nl() {
        // The paused, airplane and wifi dialogs share one key scheme: title, text, bounds,
        // text.font, text.border, closebutton, plus one action button. Their values are identical
        // except for bounds. All sit at origin 0,0 with width 223.94 and a 9.72 border on every
        // side, but the wifi dialog is 121.9 high against 101.9, so it is 20 units taller. The
        // low-memory dialog has only a title and text here. Each long text is two literals joined
        // at compile time, and the first ends in a space so the words stay apart. The trailing
        // comma after the last row is legal and adds no row.
        CONTENTS_DEFAULT = (new Object[][] {
            { "lowmemory.dialog.title", "Geheugen is vol" },
            { "lowmemory.dialog.text", "Word Wise kan niet worden gedownload voor dit boek, " + 
            		"omdat je Kindle onvoldoende vrij geheugen heeft. Je kunt meer Kindle-geheugen vrijmaken door content te verwijderen van Home." },
            { "downloadpaused.dialog.title", "Download gepauzeerd" },
            { "downloadpaused.dialog.text", "Er is een fout opgetreden bij het downloaden van Word Wise voor dit boek. " + 
            		"Wil je het nogmaals proberen te downloaden?" },
            { "downloadpaused.dialog.bounds", new Rectangle(pixVal(0F), pixVal(0F), pixVal(223.94F), pixVal(101.9F)) },
            { "downloadpaused.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8) },
            { "downloadpaused.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72F), pixVal(9.72F), pixVal(9.72F), pixVal(9.72F)) },
            { "downloadpaused.dialog.closebutton", "Sluiten" },
            { "downloadpaused.dialog.retrybutton", "OPNIEUW PROBEREN" },
            { "airplanemode.dialog.title", "Vliegtuigmodus" },
            { "airplanemode.dialog.text", "Word Wise kan niet worden gedownload voor dit boek, " + 
                    "omdat de vliegtuigmodus is ingeschakeld. Wil je de vliegtuigmodus uitschakelen en het downloaden hervatten?" },
            { "airplanemode.dialog.bounds", new Rectangle(pixVal(0F), pixVal(0F), pixVal(223.94F), pixVal(101.9F)) },
            { "airplanemode.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8) },
            { "airplanemode.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72F), pixVal(9.72F), pixVal(9.72F), pixVal(9.72F)) },
            { "airplanemode.dialog.closebutton", "Sluiten" },
            { "airplanemode.dialog.offbutton", "UITSCHAKELEN" },
            { "wifi.dialog.title", "Wifi vereist" },
            { "wifi.dialog.text", "Een gratis update voor het inschakelen van Word Wise kan niet worden gedownload zonder een wifi-verbinding. " + 
            		"Wil je je aanmelden bij een wifi-netwerk om door te gaan met downloaden?" },
            { "wifi.dialog.bounds", new Rectangle(pixVal(0F), pixVal(0F), pixVal(223.94F), pixVal(121.9F)) },
            { "wifi.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8) },
            { "wifi.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72F), pixVal(9.72F), pixVal(9.72F), pixVal(9.72F)) },
            { "wifi.dialog.closebutton", "Sluiten" },
            { "wifi.dialog.connectbutton", "VERBINDEN" },
        });                        
        CONTENTS_1072x1448_300 = (new Object[][] {

        });                        
        CONTENTS_758x1024_212 = (new Object[][] {

        });                        
        CONTENTS_600x800_167 = (new Object[][] {

        });                        
    }
}
