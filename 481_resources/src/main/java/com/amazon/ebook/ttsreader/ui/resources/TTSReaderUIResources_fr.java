/*
 * Supplies the French strings for the text-to-speech reader's interface as key/value pairs, and
 * exposes one shared, lazily created bundle. The constructor fills the inherited CONTENTS_DEFAULT
 * table. getResourceBundle asks the standard ResourceBundle lookup for a bundle under this class's
 * own fully qualified name and caches it for later callers.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

public class TTSReaderUIResources_fr extends KindleResourceBundle2 {

    /**
     * Base name handed to ResourceBundle.getBundle, so it has to keep matching this class's
     * package and name for the lookup to reach these entries.
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_fr";
    /**
     * Null until the first getResourceBundle call, then shared by every caller.
     */
    private static ResourceBundle resourceBundle = null;

    /**
     * Synchronized so that two first calls cannot both see null and load the bundle twice; if
     * getBundle throws, the cache stays null and the next call tries again.
     */
    public static synchronized ResourceBundle getResourceBundle() {
        if (resourceBundle == null) {
            resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }
        return resourceBundle;
    }

    public TTSReaderUIResources_fr(){

        this.CONTENTS_DEFAULT = new Object[][]{
                {"text.to.speech", "Synthèse vocale"},

                //mini player strings
                {"mini.player.title.label.error.text", "Erreur lors du téléchargement"},
                {"mini.player.download.button.default.text", "Toucher pour télécharger le module vocal"},
                {"mini.player.download.button.retry.text", "Toucher pour réessayer"},
                {"mini.player.download.button.cancel.text", "Toucher pour annuler"},
                {"mini.player.download.queued.text", "Téléchargez les éléments en attente"},
                {"mini.player.download.connection.required.text", "Connexion requise"},
                {"mini.player.download.insufficient.space.text", "Espace insuffisant"},
                {"mini.player.download.progress.format", "Téléchargement {0}/{1} Mo"},
                {"mini.player.download.installing.text", "Installation en cours"},
                {"mini.player.download.installing.hint.text", "L\u02bcinstallation peut prendre quelques minutes."},
                {"mini.player.download.consistency.check.text", "Vérification du fichier vocal en cours"},
                {"mini.player.download.consistency.check.hint.text", "Cela peut prendre environ une minute."},

                //insufficient space dialog strings
                {"insufficient.space.dialog.message.template", "Le module vocale de la synthèse vocale requiert {0}\u00a0Mo de stockage. Toutefois, afin de vous garantir un téléchargement et une installation optimaux, nous vous recommandons de disposer d\u02bcun espace libre de {1}\u00a0Mo. Pour continuer le téléchargement, veuillez supprimer des éléments de l\u02bcespace de stockage de votre appareil."},
                {"insufficient.space.dialog.cancel.labels", new String[]{"ANNULER", "PARAMÈTRES"}},

                //full player strings
                {"full.player.reading.speed.label.text", "Vitesse de lecture"},
                {"full.player.sleep.timer.label.text", "Minuteur de mise en veille"},
                {"full.player.no.bluetooth.connect.text", "Aucun Bluetooth connecté"},
                {"time.format.minutes.format", "{0}\u00a0min"},
                {"sleep.timer.off", "Désactivé"},

                //dialog strings
                {"sleep.timer.dialog.title", "Minuteur de mise en veille"},
                {"narration.speed.dialog.title", "Vitesse de lecture"},

                //jit strings
                {"jit.tutorial.description", "Vous pouvez maintenant écouter vos livres Kindle en jumelant un casque ou une enceinte Bluetooth, et télécharger le module vocal."},

                //Bluetooth device strings
                {"bluetooth.device.off", "La connexion Bluetooth est désactivée"},
                {"bluetooth.device.no.connected", "Aucun Bluetooth connecté"},
                {"bluetooth.device.connected.format", "Connecté à {0}"}
        };
    }
}
