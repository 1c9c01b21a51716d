/*
 * Supplies the Italian texts for device-policy and parental-control messages as key/value pairs
 * for Java's ResourceBundle lookup. ResourceBundle.getBundle selects this class by its _it suffix
 * for an Italian locale, then ListResourceBundle calls getContents and builds its own lookup table
 * from the pairs, so later getString calls are answered from that table. Each key is a dotted
 * string: an action key names one blocked feature, a twin with the freetime. prefix carries the
 * wording for child profiles, and default keys give a generic text and a contact name. Two keys
 * hold templates whose {0} and {1} slots are left for the caller to fill.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * Keys here must match exactly the strings callers pass to getString; a key found neither here nor
 * in any parent bundle makes getString throw MissingResourceException. Every action key has a
 * freetime-prefixed twin, so adding a new action means adding both entries. For example,
 * formatting the device.policy.disabled.message.template text with {0} set to the kindlestore
 * message and {1} set to the default contact person gives "Dispositivo gestito. Il Kindle Store è
 * bloccato. Contatta: Amministratore di sistema." Elisions use U+02BC rather than the ASCII
 * apostrophe, which MessageFormat treats as a quote mark and drops.
 */
public class DevicePolicyResources_it extends ListResourceBundle {

    /**
     * Contents of the Device Policy resource bundle, in italian
     */
    private static final Object[][] CONTENTS = {
        { "device.policy.disabled.message.template", "Dispositivo gestito. {0} Contatta: {1}." },
        { "parental.disabled.message.template", "Il Parental Control è attivato sul tuo Kindle. {0}"},
        { "device.policy.action.kindlestore.disabled", "Il Kindle Store è bloccato." },
        { "device.policy.action.settingsmenu.disabled", "Il menu Impostazioni è bloccato." },
        { "device.policy.action.experimentalmenu.disabled", "Il menu Sperimentale è bloccato." },
        { "device.policy.action.activecontent.disabled", "Active Content è bloccato." },
        { "device.policy.action.experimental.browser.disabled", "Il Browser web sperimentale è bloccato." },
        { "device.policy.action.experimental.mp3player.disabled", "Il lettore MP3 è bloccato." },
        { "device.policy.action.archiveditems.disabled", "Accesso al Cloud bloccato." },
        { "device.policy.action.settings.deregistration.disabled", "L\u02bcannullamento della registrazione è bloccato." },
        { "device.policy.action.settings.editdevicename.disabled", "La personalizzazione del nome del dispositivo è bloccata." },
        { "device.policy.action.settings.wifisettings.disabled", "La configurazione delle impostazioni Wi-Fi è bloccata." },
        { "device.policy.action.settings.turnoffpassword.disabled", "La disattivazione del codice di blocco è bloccata." },
        { "device.policy.action.settings.editpassword.disabled", "La modifica del codice di blocco è bloccata." },
        { "device.policy.action.settings.turnonpassword.disabled", "La configurazione del codice di blocco è bloccata." },
        { "device.policy.action.settings.managesocialnetworks.disabled", "La configurazione dei social network è bloccata." },
        { "device.policy.action.settings.togglepopularhighlights.disabled", "La configurazione delle evidenziazioni frequenti è bloccata." },
        { "device.policy.action.settings.togglepublicnotes.disabled", "La configurazione delle note pubbliche è bloccata." },
        { "device.policy.action.settings.toggleannotationsbackup.disabled", "La configurazione della copia annotazioni è bloccata." },
        { "device.policy.action.settings.editpersonalinfo.disabled", "Le informazioni personali sono bloccate." },
        { "device.policy.action.settings.menu.factoryrestore.disabled", "Ripristina dispositivo è bloccato." },
        { "device.policy.action.settings.changelanguage.disabled", "La configurazione della lingua dispositivo è bloccata." },
        { "device.policy.action.togglewireless.disabled", "Modalità Aeroplano bloccata." },
        { "device.policy.action.settings.changeprimarydictionary.disabled", "Le modifiche del dizionario sono bloccate." },

        { "action.defaultmessage.disabled", "Questa azione è bloccata." },

        // Free time
        { "freetime.device.policy.action.kindlestore.disabled", "Il Kindle Store è bloccato per i profili bambino." },
        { "freetime.device.policy.action.settingsmenu.disabled", "Il Menu impostazioni è bloccato per i profili bambino." },
        { "freetime.device.policy.action.experimentalmenu.disabled", "Il Menu sperimentale è bloccato per i profili bambino." },
        { "freetime.device.policy.action.activecontent.disabled", "Active Content è bloccato per i profili bambino." },
        { "freetime.device.policy.action.experimental.browser.disabled", "Il Browser web sperimentale è bloccato per i profili bambino." },
        { "freetime.device.policy.action.experimental.mp3player.disabled", "Il Lettore MP3 è bloccato per i profili bambino." },
        { "freetime.device.policy.action.archiveditems.disabled", "L\u02bcaccesso al Cloud è bloccato per i profili bambino." },
        { "freetime.device.policy.action.settings.deregistration.disabled", "L\u02bcannullamento della registrazione è bloccato per i profili bambino." },
        { "freetime.device.policy.action.settings.editdevicename.disabled", "La personalizzazione del nome del dispositivo è bloccata per i profili bambino." },
        { "freetime.device.policy.action.settings.wifisettings.disabled", "La configurazione delle impostazioni Wi-Fi è bloccata per i profili bambino." },
        { "freetime.device.policy.action.settings.turnoffpassword.disabled", "La disattivazione del codice di blocco è bloccata per i profili bambino." },
        { "freetime.device.policy.action.settings.editpassword.disabled", "La modifica del codice di blocco è bloccata per i profili bambino." },
        { "freetime.device.policy.action.settings.turnonpassword.disabled", "La configurazione del codice di blocco è bloccata per i profili bambino." },
        { "freetime.device.policy.action.settings.managesocialnetworks.disabled", "La configurazione dei social network è bloccata per i profili bambino." },
        { "freetime.device.policy.action.settings.togglepopularhighlights.disabled", "La configurazione delle evidenziazioni frequenti è bloccata per i profili bambino." },
        { "freetime.device.policy.action.settings.togglepublicnotes.disabled", "La configurazione delle note pubbliche è bloccata per i profili bambino." },
        { "freetime.device.policy.action.settings.toggleannotationsbackup.disabled", "La configurazione della copia annotazioni è bloccata per i profili bambino." },
        { "freetime.device.policy.action.settings.editpersonalinfo.disabled", "Le informazioni personali sono bloccate per i profili bambino." },
        { "freetime.device.policy.action.settings.menu.factoryrestore.disabled", "Il ripristino del dispositivo è bloccato per i profili bambino." },
        { "freetime.device.policy.action.settings.changelanguage.disabled", "La configurazione della lingua del dispositivo è bloccata per i profili bambino." },
        { "freetime.device.policy.action.togglewireless.disabled", "La Modalità Aeroplano è bloccata per i profili bambino." },
        { "freetime.device.policy.action.settings.changeprimarydictionary.disabled", "Le modifiche del dizionario sono bloccate per i profili bambino." },
        { "freetime.action.defaultmessage.disabled", "Questa azione è bloccata per i profili bambino." },

        // String to decide what to display as the contact person if nothing is set
        { "device.policy.action.defaultcontactperson", "Amministratore di sistema" }
    };

    /**
     * Override method to return the Device Policy resources
     */
    @Override
    public Object[][] getContents() {
        // Hands back the shared static array itself rather than a copy. ListResourceBundle reads
        // these pairs when it first needs a lookup and copies them into a map. Each key must be a
        // non-null String and each value non-null, or that loading throws. If a key appeared
        // twice, the later pair would replace the earlier one in the map.
        return CONTENTS;
    }
}
