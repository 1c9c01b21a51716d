/*
 * Supplies the German text for the text-to-speech reader's screens, dialogs and download states,
 * keyed by dotted names, and a lazily created, shared ResourceBundle for it. The constructor fills
 * the key/value table, and getResourceBundle loads the bundle through ResourceBundle.getBundle
 * under this class's own fully qualified name. Callers then look up values by key in the returned
 * bundle.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

public class TTSReaderUIResources_de extends KindleResourceBundle2 {
   /**
    * Cached result of the first successful getResourceBundle call. It is static, so every caller
    * shares one bundle, and it stays null until that call.
    */
   private static java.util.ResourceBundle resourceBundle;
   /**
    * The fully qualified name of this class, the same string that getResourceBundle passes to
    * ResourceBundle.getBundle.
    */
   private static final String BundleName = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_de";

   /**
    * Synchronized on the class, so two concurrent first calls cannot both see null and load the
    * bundle twice. After the first load, every call returns the same cached instance.
    */
   public static synchronized java.util.ResourceBundle getResourceBundle() {
      // If the lookup fails, getBundle throws MissingResourceException before the assignment, so
      // the cache stays null and a later call tries again.
      if (TTSReaderUIResources_de.resourceBundle == null)
         TTSReaderUIResources_de.resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_de");
      return TTSReaderUIResources_de.resourceBundle;
   }

   public TTSReaderUIResources_de() {
      super();
      // Fills the table inherited from KindleResourceBundle2
      CONTENTS_DEFAULT = new Object[][] {
         { "text.to.speech", "Text-to-Speech" },
         { "text.to.speech.update", "Text-to-Speech-Update verfügbar" },
         
         { "mini.player.title.label.error.text", "Fehler beim Herunterladen" },
         { "mini.player.download.button.default.text", "Tippen, um das Sprachpaket herunterzuladen" },
         { "mini.player.download.button.retry.text", "Zum Wiederholen hier tippen" },
         { "mini.player.download.button.cancel.text", "Zum Abbrechen hier tippen" },
         { "mini.player.download.queued.text", "Download steht in Warteschlange" },
         { "mini.player.download.connection.required.text", "Verbindung erforderlich" },
         { "mini.player.download.insufficient.space.text", "Nicht genügend Speicherplatz" },
         { "mini.player.download.progress.format", "Download läuft ({0}\u00a0MB/{1}\u00a0MB)" },
         { "mini.player.download.installing.text", "Installation läuft" },
         { "mini.player.download.installing.hint.text", "Die Installation kann einige Minuten dauern." },
         { "mini.player.download.consistency.check.text", "Sprachdatei wird überprüft" },
         { "mini.player.download.consistency.check.hint.text", "Dies kann etwa eine Minute dauern." },
         
         { "mini.player.title.label.update.error.text", "Fehler beim Herunterladen des Updates" },
         { "mini.player.download.button.update.text", "Hier tippen, um das Sprachpaket zu aktualisieren" },
         { "mini.player.download.update.progress.format", "Update wird heruntergeladen: {0}\u00a0MB/{1}\u00a0MB" },
         { "mini.player.download.update.available.text", "Update erforderlich" },
         { "mini.player.download.update.queued.text", "Update-Download in Warteschlange" },
         { "mini.player.download.update.installing.text", "Update wird installiert" },
         
         { "insufficient.space.dialog.message.template", "Das Text-to-Speech-Sprachpaket benötigt etwa {0}\u00a0MB Speicherplatz; für den optimalen Verlauf von Download und Installation empfehlen wir aber {1}\u00a0MB. Entfernen Sie bitte Inhalte aus dem Gerätespeicher, um den Download fortzusetzen." },
         { "insufficient.space.dialog.cancel.labels", new String[] { "ABBRECHEN", "EINSTELLUNGEN" } },
         
         { "update.available.dialog.message.template", "Es ist ein erforderliches Update für Text-to-Speech verfügbar. Bitte laden Sie das Update herunter, um Text-to-Speech weiterhin verwenden zu können." },
         { "update.available.dialog.confirm.labels", new String[] { "OK" } },
         
         { "full.player.reading.speed.label.text", "Lesegeschwindigkeit" },
         { "full.player.sleep.timer.label.text", "Schlummerfunktion" },
         { "full.player.no.bluetooth.connect.text", "Keine Bluetooth-Verbindung"},
         { "time.format.minutes.format", "{0} Min." },
         { "sleep.timer.off", "Aus" },
         { "sleep.timer.dialog.title", "Schlummerfunktion" },
         { "narration.speed.dialog.title", "Lesegeschwindigkeit" },
         {"jit.tutorial.description", "Sie können sich Ihre Kindle-Bücher jetzt anhören. Koppeln Sie dafür einfach ein Bluetooth-Headset bzw. einen Bluetooth-Lautsprecher und laden Sie das Sprachpaket herunter."},
         { "bluetooth.device.off", "Bluetooth ist ausgeschaltet" },
         { "bluetooth.device.no.connected", "Keine Bluetooth-Verbindung" }, 
         { "bluetooth.device.connected.format", "Mit {0} verbunden" }
      };
   }

}
