/*
 * Holds the German texts and layout values for four download-related prompts: low storage, paused
 * download, airplane mode and missing Wi-Fi. Each key is a dialog prefix followed by a suffix such
 * as title, text, bounds, text.font, text.border or a button label. Text with umlauts and the
 * sharp s is written with Unicode escapes.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Support strings for the download prompt and any other downloading-related dialogs
 * 
 */
public class DownloadProgressResources_de extends KindleResourceBundle
{
  public DownloadProgressResources_de()
  {
    super();
    // The three dialogs that have bounds share a plain size 8 font, an even 9.72 border, and a
    // 223.94 width at origin 0,0. Only their heights differ, 101.9 for the paused prompt, 118.19
    // for airplane mode and 121.9 for Wi-Fi, rising in the same order as their text length. The
    // low-storage entry carries only a title and a text here, with no bounds, font or buttons.
    // Each button pair sets a mixed-case close label beside an upper-case action label.
    CONTENTS_DEFAULT = new Object[][] {
        { "lowmemory.dialog.title", "Speicherplatz voll" },
        { "lowmemory.dialog.text", "Word Wise kann f\u00FCr dieses Buch nicht heruntergeladen werden, weil Ihr Kindle nicht \u00FCber ausreichend Speicherplatz verf\u00FCgt. Sie k\u00F6nnen Speicherplatz freigeben, indem Sie Inhalte von Ihrer Startseite entfernen." },
        { "downloadpaused.dialog.title", "Download angehalten" },
        { "downloadpaused.dialog.text", "Beim Herunterladen von Word Wise f\u00FCr dieses Buch ist ein Fehler aufgetreten. M\u00F6chten Sie erneut versuchen, es herunterzuladen?" },
        { "downloadpaused.dialog.bounds", new Rectangle(pixVal(0f),pixVal(0f),pixVal(223.94f),pixVal(101.9f)) },
        { "downloadpaused.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
        { "downloadpaused.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f))},
        { "downloadpaused.dialog.closebutton", "Schlie\u00DFen" },
        { "downloadpaused.dialog.retrybutton", "ERNEUT VERSUCHEN" },

        { "airplanemode.dialog.title", "Flugmodus" },
        { "airplanemode.dialog.text", "Word Wise kann f\u00FCr dieses Buch nicht heruntergeladen werden, weil der Flugmodus eingeschaltet ist. M\u00F6chten Sie den Flugmodus ausschalten und den Download fortsetzen?" },
        { "airplanemode.dialog.bounds", new Rectangle(pixVal(0f),pixVal(0f),pixVal(223.94f),pixVal(118.19f)) },
        { "airplanemode.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        { "airplanemode.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f))},
        { "airplanemode.dialog.closebutton", "Schlie\u00DFen" },
        { "airplanemode.dialog.offbutton", "AUSSCHALTEN" },

        { "wifi.dialog.title", "WLAN erforderlich" },
        { "wifi.dialog.text", "Ein kostenloses Update ist erforderlich, um Word Wise zu aktivieren. Ohne WLAN-Verbindung kann es jedoch nicht heruntergeladen werden. M\u00F6chten Sie eine WLAN-Verbindung herstellen, um mit dem Herunterladen fortzufahren?" },
        { "wifi.dialog.bounds", new Rectangle(pixVal(0f),pixVal(0f),pixVal(223.94f),pixVal(121.9f)) },
        { "wifi.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
        { "wifi.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f))},
        { "wifi.dialog.closebutton", "Schlie\u00DFen" },
        { "wifi.dialog.connectbutton", "VERBINDEN" },

    };

    // These resolution-specific tables hold no entries, so every value in this bundle is in
    // CONTENTS_DEFAULT.
    CONTENTS_600x800_167 = new Object[][] {
    };

    CONTENTS_758x1024_212 = new Object[][] {
    };

    CONTENTS_1072x1448_300 = new Object[][] {
    };

  }

}
