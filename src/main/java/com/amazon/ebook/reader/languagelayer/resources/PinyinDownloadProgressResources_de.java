/*
 * Holds German titles, texts and button labels for four dialogs shown when a pinyin download
 * cannot go on: low memory, paused or failed, airplane mode, and missing WLAN. Each case's keys
 * share a prefix. The paused, airplane and WLAN groups each add bounds, a text font, a text border
 * and two button labels; the low-memory group has only a title and text. Everything sits in
 * CONTENTS_DEFAULT, and the resolution tables are empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * German dialogs for pinyin download failures. Each case (low memory, paused, airplane mode, WLAN)
 * has its own key group.
 */
public class PinyinDownloadProgressResources_de extends KindleResourceBundle
{
	/**
	 * Each bounds Rectangle has its origin set with pixVal(0f), so only width and height carry a
	 * size. Font, border and close label are repeated with identical values for each group because
	 * every group is read under its own prefix.
	 */
	public PinyinDownloadProgressResources_de() {

		// All three sized dialogs are 223.94 wide; heights differ (101.9, 118.19, 121.9) so each
		// fits its own text length.
		CONTENTS_DEFAULT = new Object[][] { 
			// Low memory
			{ "lowmemory.dialog.title", "Speicherplatz voll" },

			{ "lowmemory.dialog.text", "Pinyin kann f\u00fcr dieses Buch nicht heruntergeladen werden, weil Ihr Kindle nicht \u00fcber ausreichend Speicherplatz verf\u00fcgt. Sie k\u00f6nnen Speicherplatz freigeben, indem Sie Inhalte von Ihrer Startseite entfernen." },

			// General error message
			{ "downloadpaused.dialog.title", "Download angehalten" },

			{ "downloadpaused.dialog.text", "Beim Herunterladen von Pinyin f\u00fcr dieses Buch ist ein Fehler aufgetreten. M\u00f6chten Sie erneut versuchen, es herunterzuladen?" },

			{ "downloadpaused.dialog.bounds",
				 new Rectangle( pixVal(0f), pixVal(0f), pixVal(223.94f), pixVal(101.9f)) },

			{ "downloadpaused.dialog.text.font",
				 FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

			{ "downloadpaused.dialog.text.border",
				 BorderFactory.createEmptyBorder( pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f) ) },

			{ "downloadpaused.dialog.closebutton", "Schlie\u00dfen" },

			{ "downloadpaused.dialog.retrybutton", "ERNEUT VERSUCHEN" },

			// Airplane mode
			{ "airplanemode.dialog.title", "Flugmodus" },

			{ "airplanemode.dialog.text", "Pinyin kann f\u00fcr dieses Buch nicht heruntergeladen werden, weil der Flugmodus eingeschaltet ist. M\u00f6chten Sie den Flugmodus ausschalten und den Download fortsetzen?" },

			{ "airplanemode.dialog.bounds",
				 new Rectangle( pixVal(0f), pixVal(0f), pixVal(223.94f), pixVal(118.19f)) },

			{ "airplanemode.dialog.text.font",
				 FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

			{ "airplanemode.dialog.text.border",
				 BorderFactory.createEmptyBorder( pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f) ) },

			{ "airplanemode.dialog.closebutton", "Schlie\u00dfen" },

			{ "airplanemode.dialog.offbutton", "AUSSCHALTEN" },

			// WiFi network off
			{ "wifi.dialog.title", "WLAN erforderlich" },

			{ "wifi.dialog.text", "Ein kostenloses Update ist erforderlich, um Pinyin zu aktivieren. Ohne WLAN-Verbindung kann es jedoch nicht heruntergeladen werden. M\u00f6chten Sie eine WLAN-Verbindung herstellen, um mit dem Herunterladen fortzufahren?" },

			{ "wifi.dialog.bounds",
				 new Rectangle( pixVal(0f), pixVal(0f), pixVal(223.94f), pixVal(121.9f)) },

			{ "wifi.dialog.text.font",
				 FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

			{ "wifi.dialog.text.border",
				 BorderFactory.createEmptyBorder( pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f) ) },

			{ "wifi.dialog.closebutton", "Schlie\u00dfen" },

			{ "wifi.dialog.connectbutton", "VERBINDEN" },
		};

		// No per-resolution overrides; defaults apply everywhere.
		CONTENTS_1072x1448_300 = new Object[0][];

		// All three resolution tables are zero-length arrays, so they add no keys on those
		// screens.
		CONTENTS_758x1024_212  = new Object[0][];

		CONTENTS_600x800_167   = new Object[0][];

	}
}
