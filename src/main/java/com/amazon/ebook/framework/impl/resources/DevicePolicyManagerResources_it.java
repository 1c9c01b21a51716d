package com.amazon.ebook.framework.impl.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * DevicePolicyManagerResources_it : Italian Resource Bundle for DevicePolicyManager
 * 
 */
public class DevicePolicyManagerResources_it extends ListResourceBundle
{
    /**
     * {@inheritDoc}
     */
    public Object[][] getContents()
    {
        // This returns the shared table itself. ListResourceBundle loads it into its lookup map
        // the first time a key is requested, so changing it after that has no effect.
        return contents;
    }

    /**
     * Localized messages and message templates
     */
    private static final Object[][] contents = {

    { "device.policy.will.reboot.message",
            "Kindle sta per essere riavviato. Il processo inizierà a breve. Attendi finché il dispositivo " +
                    "non si sarà completamente riavviato." }, // LOCALIZE THIS
            { "device.policy.default.devicetype",
                    "Questo Kindle è un " + "dispositivo gestito." }, // LOCALIZE THIS
            { "device.policy.default.feature", "Questa funzionalità è bloccata." }, // LOCALIZE THIS
            { "device.policy.default.contact", "l’amministratore di sistema" }, // LOCALIZE THIS
            { "device.policy.default.customer",
                    "Assistenza clienti " + "Kindle all’indirizzo www.helpdesk.example" }, // LOCALIZE THIS
            { "device.policy.parental.devicetype", "Questo Kindle è un dispositivo limitato." }, // LOCALIZE THIS
            { "device.policy.parental.feature", "Questa funzionalità è bloccata." }, // LOCALIZE THIS
          
            // Messages formatted with input parameters
            // Passed in parameters:
            // 0 = feature that is password protected
            // 1 = who/where to contact for questions
            { "device.policy.password.required.template",
                    new MessageFormat( "{0} Richiede " + "una password. Per ulteriori informazioni, contattare: {1}." ),
                    // LOCALIZE THIS
                    }, // LOCALIZE THIS
            // Passed in parameters:
            // 0 = what was disabled
            // 1 = feature part of 'what was disabled ...'
            // 2 = who/where to contact for more info
            { "device.policy.disabled.template",
                    new MessageFormat( "{0} {1} " + "Per ulteriori informazioni, contattare: {2}." ) }, // LOCALIZE
                                                                                                        // THIS
            // Passed in parameters
            // 1 = who/where to contact for more info
            { "device.policy.factory.reset.template",
                    new MessageFormat( "{0} Saranno ripristinate le impostazioni di fabbrica predefinite"
                            + " e tutto il contenuto scaricato e trasferito sarà eliminato. Il processo inizierà "
                            + "a brave. Attendi la fine del processo. Per informazioni aggiuntive, "
                            + "contatta: {1}." ) }, // LOCALIZE THIS
            // Passed in parameters:
            // 0 = what was disabled
            { "parental.action.disabled.template",
                    "Parental Control abilitato sul tuo Kindle. {0}" }, // LOCALIZE THIS
            { "parental.device.policy.action.experimental.browser.disabled", "Il Browser web è bloccato." }, // LOCALIZE
                                                                                                             // THIS
            { "parental.device.policy.action.kindlestore.disabled", "Il Kindle Store è bloccato." }, // LOCALIZE THIS
            { "parental.device.policy.action.archiveditems.disabled", "Gli Elementi Archiviati sono bloccati." }, // LOCALIZE
                                                                                                                  // THIS
            { "parental.device.policy.action.activecontent.disabled", "Gli elementi attivi sono bloccati." }, // LOCALIZE
                                                                                                             // THIS
            { "parental.device.policy.action.purchases.disabled", "Gli acquisti sono bloccati." }, // LOCALIZE THIS
            { "parental.device.policy.action.settings.deregistration.disabled",
                    "La funzione di cancellazione registrazione è bloccata." }, // LOCALIZE THIS
            { "device.policy.default.password.hint", "Password predefinita attivata" }, // LOCALIZE THIS
   
            { "device.policy.disabled.name.registration", "La registrazione è bloccata." }, // LOCALIZE THIS

            // Settings page action messages
            { "device.policy.action.settings.deregistration.disabled",
                    "La funzione di cancellazione registrazione è bloccata." }, // LOCALIZE THIS
            { "device.policy.action.settings.editdevicename.disabled",
                    "La modifica del nome del dispositivo è bloccata." }, // LOCALIZE THIS
            { "device.policy.action.settings.wifisettings.disabled",
                    "La configurazione delle Impostazioni Wi-Fi è bloccata." }, // LOCALIZE THIS
            { "device.policy.action.settings.managesocialnetworks.disabled",
                    "La configurazione dei " + "Social Network è bloccata." }, // LOCALIZE THIS
            { "device.policy.action.settings.togglepopularhighlights.disabled",
                    "La configurazione delle Evidenziazioni frequenti è bloccata." }, // LOCALIZE THIS
            { "device.policy.action.settings.togglepublicnotes.disabled",
                    "La configurazione delle Note pubbliche è bloccata." }, // LOCALIZE THIS

            { "device.policy.action.settings.toggleannotationsbackup.disabled", "La configurazione del Backup delle" +
                    " annotazioni è bloccata." }, // LOCALIZE THIS

            { "device.policy.action.settings.editpersonalinfo.disabled", "Le Informazioni personali sono bloccate." }, // LOCALIZE
                                                                                                                              // THIS
            { "device.policy.action.settings.changelanguage.disabled",
                    "La configurazione della Lingua dispositivo è bloccata." }, // LOCALIZE THIS
            { "device.policy.action.settings.changeprimarydictionary.disabled", "Le modifiche ai dizionari sono bloccate." }, // LOCALIZE
                                                                                                                       // THIS
            { "device.policy.action.settings.turnonpassword.disabled",
                    "La configurazione della password è bloccata." }, // LOCALIZE THIS

            { "device.policy.action.experimental.browser.disabled", "Il Browser web è bloccato." }, // LOCALIZE THIS
            { "device.policy.action.kindlestore.disabled", "Kindle Store è bloccato." }, // LOCALIZE THIS
            { "device.policy.action.activecontent.disabled", "Il Contenuto attivo è bloccato." }, // LOCALIZE THIS
            { "device.policy.action.experimental.mp3player.disabled", "Il Lettore MP3 è bloccato." }, // LOCALIZE THIS
            { "device.policy.action.builtingames.disabled", "Il gioco è bloccato." } // LOCALIZE THIS
    };
}
