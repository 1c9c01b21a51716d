/*
 * French text for the text-to-speech reader's interface, held as key/value pairs. The constructor
 * fills the inherited CONTENTS_DEFAULT table. The static getter loads this same class through
 * ResourceBundle by its full name and keeps the result for later calls.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

public class TTSReaderUIResources_fr extends KindleResourceBundle2
{
    /**
     * Stays null until the first getResourceBundle call, then holds the one cached bundle that
     * every later call returns.
     */
    private static ResourceBundle resourceBundle;    
    /**
     * Equals this class's fully qualified name, which getBundle takes as the base name when
     * looking the bundle up.
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_fr";

    /**
     * Synchronized so two threads calling at once cannot both see null and load twice. If
     * getBundle throws MissingResourceException, the cache stays null and the next call tries
     * again.
     */
    public static synchronized ResourceBundle getResourceBundle ()
    {
        if (resourceBundle == null) {
          resourceBundle = ResourceBundle.getBundle (BUNDLE_NAME);
        }
        return resourceBundle;
    }

    public TTSReaderUIResources_fr()
    {
        CONTENTS_DEFAULT = new Object[][] {
          { "text.to.speech", "Synthèse vocale" },

          { "mini.player.title.label.error.text", "Erreur de téléchargement"},

          { "mini.player.download.button.default.text", "Appuyer pour télécharger le pack vocal"},
          { "mini.player.download.button.retry.text", "Appuyer pour réessayer"},
          { "mini.player.download.button.cancel.text", "Appuyer pour annuler"},
          { "mini.player.download.queued.text", "Télécharger les éléments en attente" },
          { "mini.player.download.connection.required.text", "Connexion requise"},
          { "mini.player.download.insufficient.space.text", "Espace insuffisant" },
          { "mini.player.download.progress.format", "Téléchargement en cours de {0}/{1} Mo"},
          { "mini.player.download.installing.text", "Installation en cours"},
          { "mini.player.download.installing.hint.text", "L\u02BCinstallation peut prendre quelques minutes."},
          { "mini.player.download.consistency.check.text", "Vérification en cours du fichier vocal"},
          { "mini.player.download.consistency.check.hint.text", "Cela peut prendre environ une minute."},

          { "insufficient.space.dialog.message.template", "Le pack vocal TTS requiert {0} Mo de stockage. Toutefois, afin de vous garantir un téléchargement et une installation optimaux, nous vous recommandons de disposer d\u02BCun espace libre de {1} Mo. Veuillez supprimer des éléments stockés sur votre appareil pour poursuivre le téléchargement."},
          { "insufficient.space.dialog.cancel.labels", new String[] {"ANNULER", "PARAMÈTRES" }},

          { "full.player.reading.speed.label.text", "Vitesse de lecture" },
          { "full.player.sleep.timer.label.text", "Minuteur de mise en veille" },
          
          { "full.player.no.bluetooth.connect.text", "Aucun Bluetooth connecté" },

          // Full player options sheet for sleep timer.
          { "time.format.minutes.format", "{0}\u00a0min" },
          { "sleep.timer.off", "Désactivé" },
          { "sleep.timer.dialog.title", "Minuteur de mise en veille" },
          { "narration.speed.dialog.title", "Vitesse de lecture" },
          
          { "jit.tutorial.description", "Vous pouvez désormais écouter vos livres Kindle en jumelant un casque ou un haut-parleur Bluetooth et télécharger un pack vocal." },

          // Bluetooth status
          { "bluetooth.device.off", "Le Bluetooth est désactivé" },
          { "bluetooth.device.no.connected", "Aucun Bluetooth connecté" },
          { "bluetooth.device.connected.format", "Connecté à {0}" },
        };
    }
}
