/*
 * German text for the text-to-speech reader screens: download and install states of the mini
 * player, full-player labels, sleep-timer and reading-speed dialogs, and Bluetooth status. The
 * constructor fills the inherited CONTENTS_DEFAULT table with key and value rows.
 * getResourceBundle separately loads a bundle by this class's qualified name and caches it in a
 * shared static field.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

public class TTSReaderUIResources_de extends KindleResourceBundle2
{
	/**
	 * Same text as this class's fully qualified name, so getBundle is asked for this German bundle
	 * by name.
	 */
	private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_de";
	/**
	 * Shared by all callers and null until the first successful getResourceBundle call.
	 */
	private static ResourceBundle bundle = null;

	/**
	 * Synchronized so that two first calls cannot both load and assign the cache; later calls
	 * return the cached object. If getBundle throws, the field stays null and the next call tries
	 * again.
	 */
	public static synchronized ResourceBundle getResourceBundle()
	{
		if (bundle == null)
		{
			bundle = ResourceBundle.getBundle(BUNDLE_NAME);
		}
		return bundle;
	}

	public TTSReaderUIResources_de()
	{
		// Each row pairs a key with its value. Placeholders such as {0} and {1} are filled by
		// callers, for example {0} MB/{1} MB for download progress. The insufficient-space cancel
		// labels are a two-element String array rather than a single string.
		CONTENTS_DEFAULT = new Object[][] {
				{
						"text.to.speech", "Text-to-Speech"
				},
				{
						"mini.player.title.label.error.text", "Fehler beim Herunterladen"
				},
				{
						"mini.player.download.button.default.text", "Tippen, um das Sprachpaket herunterzuladen"
				},
				{
						"mini.player.download.button.retry.text", "Zum Wiederholen hier tippen"
				},
				{
						"mini.player.download.button.cancel.text", "Zum Abbrechen hier tippen"
				},
				{
						"mini.player.download.queued.text", "Download steht in Warteschlange"
				},
				{
						"mini.player.download.connection.required.text", "Verbindung erforderlich"
				},
				{
						"mini.player.download.insufficient.space.text", "Nicht gen\u00fcgend Speicherplatz"
				},
				{
						"mini.player.download.progress.format", "Download l\u00e4uft ({0} MB/{1} MB)"
				},
				{
						"mini.player.download.installing.text", "Installation l\u00e4uft"
				},
				{
						"mini.player.download.installing.hint.text", "Die Installation kann einige Minuten dauern."
				},
				{
						"mini.player.download.consistency.check.text", "Sprachdatei wird \u00fcberpr\u00fcft"
				},
				{
						"mini.player.download.consistency.check.hint.text", "Dies kann etwa eine Minute dauern."
				},
				{
						"insufficient.space.dialog.message.template", "Das Text-to-Speech-Sprachpaket ben\u00f6tigt etwa {0} MB Speicherplatz, f\u00fcr den optimalen Verlauf von Download und Installation empfehlen wir aber {1} MB. Entfernen Sie bitte Inhalte aus dem Ger\u00e4tespeicher, um den Download fortzusetzen."
				},
				{
						"insufficient.space.dialog.cancel.labels", new String[] {"ABBRECHEN", "EINSTELLUNGEN"}
				},

				{
						"full.player.reading.speed.label.text", "Lesegeschwindigkeit"
				},
				{
						"full.player.sleep.timer.label.text", "Einschlaf-Timer"
				},
				{
						"full.player.no.bluetooth.connect.text", "Keine Bluetooth-Verbindung"
				},
				{
						"time.format.minutes.format", "{0} Min."
				},
				{
						"sleep.timer.off", "Aus"
				},
				{
						"sleep.timer.dialog.title", "Einschlaf-Timer"
				},
				{
						"narration.speed.dialog.title", "Lesegeschwindigkeit"
				},

				{
						"jit.tutorial.description", "Sie k\u00f6nnen sich Ihre Kindle-B\u00fccher jetzt anh\u00f6ren. Sie brauchen einfach nur ein Bluetooth-Headset bzw. einen Bluetooth-Lautsprecher zu koppeln und das Sprachpaket herunterzuladen."
				},
				{
						"bluetooth.device.off", "Bluetooth ist ausgeschaltet"
				},
				{
						"bluetooth.device.no.connected", "Keine Bluetooth-Verbindung"
				},
				{
						"bluetooth.device.connected.format", "Mit {0} verbunden"
				},

		};
	}
}
