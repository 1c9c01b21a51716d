/*
 * Supplies French text for device-policy and parental-control messages through Java's
 * ResourceBundle lookup. ResourceBundle.getBundle, given the base name ending in
 * DevicePolicyResources and a French locale, can load this class by its _fr suffix.
 * ListResourceBundle then calls getContents to build the key-to-string table that getString and
 * getObject consult. A key missing here is looked up in the parent bundle for the base name, and a
 * MissingResourceException is thrown if no bundle in that chain has it. The three template strings
 * carry positional {0} and {1} slots that the caller fills in.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * Keys come in matching pairs: each device.policy action message has a twin under the same key
 * with a freetime. prefix, worded for child profiles ("bloqué pour les profils enfant" instead of
 * "verrouillé"). Both families end in a generic defaultmessage entry. A caller can therefore
 * switch wording sets by prepending freetime. to any action key here and still find a match.
 */
public class DevicePolicyResources_fr extends ListResourceBundle {
    private static final Object[][] CONTENTS =
    {
        // -------------- Policy Engine --------
        {"device.policy.disabled.message.template", "Appareil géré. {0} Contactez\u00a0: {1}."},
        {"parental.disabled.message.template", "Le contrôle parental est activé sur votre Kindle. {0}"},

        // -------------- Seriously locked  --------
        {"device.policy.action.kindlestore.disabled", "La boutique est verrouillée."},
        {"device.policy.action.settingsmenu.disabled", "Le menu Paramètres est verrouillé."},
        {"device.policy.action.experimentalmenu.disabled", "Le menu expérimental est verrouillé."},
        {"device.policy.action.activecontent.disabled", "Active Content est verrouillé."},
        {"device.policy.action.experimental.browser.disabled", "Le navigateur Web expérimental est verrouillé."},
        {"device.policy.action.experimental.mp3player.disabled", "Le lecteur MP3 est verrouillé."},
        {"device.policy.action.archiveditems.disabled", "L\u02bcaccès au Cloud est verrouillé."},
        {"device.policy.action.settings.deregistration.disabled", "Le désenregistrement est verrouillé."},
        {"device.policy.action.settings.editdevicename.disabled", "La personnalisation du nom de l\u02bcappareil est verrouillée."},
        {"device.policy.action.settings.wifisettings.disabled", "La configuration des paramètres Wi-Fi est verrouillée."},
        {"device.policy.action.settings.turnoffpassword.disabled", "La désactivation du code secret est verrouillée."},
        {"device.policy.action.settings.editpassword.disabled", "La modification du code secret est verrouillée."},
        {"device.policy.action.settings.turnonpassword.disabled", "La configuration du code secret est verrouillée."},
        {"device.policy.action.settings.managesocialnetworks.disabled", "La configuration des réseaux sociaux est verrouillée."},
        {"device.policy.action.settings.togglepopularhighlights.disabled", "La configuration des passages les plus surlignés est verrouillée."},
        {"device.policy.action.settings.togglepublicnotes.disabled", "La configuration des notes publiques est verrouillée."},
        {"device.policy.action.settings.toggleannotationsbackup.disabled", "La configuration de sauvegarde des annotations est verrouillée."},
        {"device.policy.action.settings.editpersonalinfo.disabled", "Les informations personnelles sont verrouillées."},
        {"device.policy.action.settings.menu.factoryrestore.disabled", "La réinitialisation de l\u02bcappareil est verrouillée."},
        {"device.policy.action.settings.changelanguage.disabled", "La configuration de la langue de l\u02bcappareil est verrouillée."},
        {"device.policy.action.togglewireless.disabled", "Le mode avion est verrouillé."},
        {"device.policy.action.settings.changeprimarydictionary.disabled", "Les changements de dictionnaires sont verrouillés."},
        {"action.defaultmessage.disabled", "Cette action est verrouillée."},

        // kindle freetime controls
        {"freetime.device.policy.action.kindlestore.disabled", "La boutique est bloquée pour les profils enfant."},
        {"freetime.device.policy.action.settingsmenu.disabled", "Le menu Paramètres est bloqué pour les profils enfant."},
        {"freetime.device.policy.action.experimentalmenu.disabled", "Le menu expérimental est bloqué pour les profils enfant."},
        {"freetime.device.policy.action.activecontent.disabled", "Active Content est bloqué pour les profils enfant."},
        {"freetime.device.policy.action.experimental.browser.disabled", "Le navigateur Web expérimental est verrouillé pour les profils enfant."},
        {"freetime.device.policy.action.experimental.mp3player.disabled", "Le lecteur MP3 est bloqué pour les profils enfant."},
        {"freetime.device.policy.action.archiveditems.disabled", "L\u02bcaccès au Cloud est bloqué pour les profils enfant."},
        {"freetime.device.policy.action.settings.deregistration.disabled", "Le désenregistrement est bloqué pour les profils enfant."},
        {"freetime.device.policy.action.settings.editdevicename.disabled", "La personnalisation du nom de l\u02bcappareil est bloquée pour les profils enfant."},
        {"freetime.device.policy.action.settings.wifisettings.disabled", "La configuration des paramètres Wi-Fi est bloquée pour les profils enfant."},
        {"freetime.device.policy.action.settings.turnoffpassword.disabled", "La désactivation du code secret est bloquée pour les profils enfant."},
        {"freetime.device.policy.action.settings.editpassword.disabled", "La modification du code secret est bloquée pour les profils enfant."},
        {"freetime.device.policy.action.settings.turnonpassword.disabled", "La configuration du code secret est bloquée pour les profils enfant."},
        {"freetime.device.policy.action.settings.managesocialnetworks.disabled", "La configuration des réseaux sociaux est bloquée pour les profils enfant."},
        {"freetime.device.policy.action.settings.togglepopularhighlights.disabled", "La configuration des passages les plus surlignés est bloquée pour les profils enfant."},
        {"freetime.device.policy.action.settings.togglepublicnotes.disabled", "La configuration des notes publiques est bloquée pour les profils enfant."},
        {"freetime.device.policy.action.settings.toggleannotationsbackup.disabled", "La configuration de la sauvegarde des annotations est bloquée pour les profils enfant."},
        {"freetime.device.policy.action.settings.editpersonalinfo.disabled", "Les infos personnelles sont bloquées pour les profils enfant."},
        {"freetime.device.policy.action.settings.menu.factoryrestore.disabled", "La réinitialisation de l\u02bcappareil est bloquée pour les profils enfant."},
        {"freetime.device.policy.action.settings.changelanguage.disabled", "La configuration de la langue de l\u02bcappareil est bloquée pour les profils enfant."},
        {"freetime.device.policy.action.togglewireless.disabled", "Le mode avion est bloqué pour les profils enfant."},
        {"freetime.device.policy.action.settings.changeprimarydictionary.disabled", "Le changement de dictionnaire est bloqué pour les profils enfant."},
        {"freetime.action.defaultmessage.disabled", "Cette action est bloquée pour les profils enfant."},

        // -------------- Default Contact Person ----------
        {"device.policy.action.defaultcontactperson", "Votre administrateur système"},

        // kindle freetime control messages
        {"freetime.disabled.message.template", "Les commandes FreeTime sont activées sur votre Kindle. {0}"},
    };

    /*
     * (non-Javadoc)
     *
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared array itself rather than a copy. The base class reads it when it
        // first builds its lookup table, so an edit made to the rows after that table exists would
        // not change what getString returns.
        return CONTENTS;
    }
}
