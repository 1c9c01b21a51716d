/*
 * Supplies the French strings for the text-to-speech reader interface: download and update status
 * for the mini player, storage and update dialogs, full-player labels, sleep timer and Bluetooth
 * messages. Each instance fills the inherited CONTENTS_DEFAULT table with key and value pairs in
 * its constructor. A static accessor separately loads and caches a ResourceBundle under this
 * class's own qualified name, so callers can share one bundle without building their own instance.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

public class TTSReaderUIResources_fr extends KindleResourceBundle2 {
    /**
     * The lookup name is this class's fully qualified name, so it must change if the class is
     * renamed or moved to another package.
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_fr";

    /**
     * Stays null until the first call to getResourceBundle, and is then shared by every caller for
     * the life of the class.
     */
    private static ResourceBundle resourceBundle;

    /**
     * Synchronized on the class so that two threads calling this for the first time cannot both
     * load and assign the bundle.
     */
    public static synchronized ResourceBundle getResourceBundle() {
        if (resourceBundle == null) {
            // getBundle searches by the default locale with the given name as its final candidate.
            // If nothing is found it throws MissingResourceException, the field stays null, and
            // the next call tries again.
            resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }
        return resourceBundle;
    }

    public TTSReaderUIResources_fr() {
        CONTENTS_DEFAULT = new Object[][]{
                { "text.to.speech", "Synthèse vocale" },
                { "text.to.speech.update", "Mise à jour de la synthèse vocale disponible" },
                { "mini.player.title.label.error.text", "Erreur lors du téléchargement" },
                { "mini.player.download.button.default.text", "Toucher pour télécharger le module vocal" },
                { "mini.player.download.button.retry.text", "Toucher pour réessayer" },
                { "mini.player.download.button.cancel.text", "Toucher pour annuler" },
                { "mini.player.download.queued.text", "Téléchargez les éléments en attente" },
                { "mini.player.download.connection.required.text", "Connexion requise" },
                { "mini.player.download.insufficient.space.text", "Espace insuffisant" },
                { "mini.player.download.progress.format", "Téléchargement {0}/{1} Mo" }, // {0} progress in MB, {1} total size in MB
                { "mini.player.download.installing.text", "Installation en cours" },
                { "mini.player.download.installing.hint.text", "L\u02bcinstallation peut prendre quelques minutes." },
                { "mini.player.download.consistency.check.text", "Vérification du fichier vocal en cours" },
                { "mini.player.download.consistency.check.hint.text", "Cela peut prendre environ une minute." },

                // Update section
                { "mini.player.title.label.update.error.text", "Erreur de téléchargement de la mise à jour" },
                { "mini.player.download.button.update.text", "Touchez pour mettre à jour le package vocal" },
                { "mini.player.download.update.progress.format", "Téléchargement de la mise à jour - {0}\u00a0Mo/{1}\u00a0Mo" }, // {0} progress in MB, {1} total size in MB
                { "mini.player.download.update.available.text", "Mise à jour requise" },
                { "mini.player.download.update.queued.text", "Téléchargement de la mise à jour en attente" },
                { "mini.player.download.update.installing.text", "Installation de la mise à jour" },

                { "insufficient.space.dialog.message.template", "Le module vocale de la synthèse vocale requiert {0}\u00a0Mo de stockage." +
                        " Toutefois, afin de vous garantir un téléchargement et une installation optimaux," +
                        " nous vous recommandons de disposer d\u02bcun espace libre de {1}\u00a0Mo." +
                        " Pour continuer le téléchargement, veuillez supprimer des éléments" +
                        " de l\u02bcespace de stockage de votre appareil." },
                { "insufficient.space.dialog.cancel.labels", new String[]{ "ANNULER", "PARAMÈTRES" } },

                { "update.available.dialog.message.template", "Une mise à jour requise est disponible pour la synthèse vocale." +
                        " Veuillez télécharger cette mise à jour pour continuer à utiliser la synthèse vocale." },
                { "update.available.dialog.confirm.labels", new String[]{ "OK" } },

                { "full.player.reading.speed.label.text", "Vitesse de lecture" },
                { "full.player.sleep.timer.label.text", "Minuteur de mise en veille" },
                { "full.player.no.bluetooth.connect.text", "Aucun Bluetooth connecté" },

                { "time.format.minutes.format", "{0}\u00a0min" },  //0 is the minutes

                { "sleep.timer.off", "Désactivé" },

                { "sleep.timer.dialog.title", "Minuteur de mise en veille"},
                { "narration.speed.dialog.title", "Vitesse de lecture"},

                { "jit.tutorial.description", "Vous pouvez maintenant écouter vos livres Kindle" +
                        " en jumelant un casque ou une enceinte Bluetooth, et télécharger le module vocal." },

                { "bluetooth.device.off", "La connexion Bluetooth est désactivée" },
                { "bluetooth.device.no.connected", "Aucun Bluetooth connecté" },
                { "bluetooth.device.connected.format", "Connecté à {0}" },

        };
    }
}
