/*
 * Provides French messages shown when a device policy or parental controls lock a feature. Each
 * key names a locked action, and the two templates take that action text as argument 0. The device
 * policy template also takes a contact as argument 1. Here getContents is public and returns the
 * shared static table.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * Resources for french.
 *
 */
public class DevicePolicyResources_fr extends ListResourceBundle
{

    /*
     * (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the table itself, not a copy, so callers must not change its rows.
        return CONTENTS;
    }
    
    /**
     * Apostrophes are written as U+02BC rather than the ASCII quote, because MessageFormat treats
     * the ASCII quote as the start of quoted text and would drop it from a template. U+00A0 is a
     * non-breaking space, so the colon stays on the same line as the word before it, following
     * French spacing. Keys must be unique, since ListResourceBundle builds its key lookup from
     * these pairs.
     */
    private static final Object[][] CONTENTS = new Object[][]
    {
    	{"device.policy.disabled.message.template", "Appareil géré. {0} Contactez\u00a0: {1}."},
        {"parental.disabled.message.template", "Le contrôle parental est activé sur votre Kindle. {0}"},
        {"device.policy.action.kindlestore.disabled", "La boutique Kindle est verrouillée."},
        {"device.policy.action.settingsmenu.disabled", "Le menu Paramètres est verrouillé."},
        {"device.policy.action.experimentalmenu.disabled", "Le menu expérimental est verrouillé."},
        {"device.policy.action.activecontent.disabled", "Active Content est verrouillé."},
        {"device.policy.action.experimental.browser.disabled", "Le navigateur Web est verrouillé."},
        {"device.policy.action.experimental.mp3player.disabled", "Le lecteur MP3 est verrouillé."},
        {"device.policy.action.archiveditems.disabled", "L\u02bcaccès au Cloud est verrouillé"},
        {"device.policy.action.settings.deregistration.disabled", "Le désenregistrement est verrouillé."},
        {"device.policy.action.settings.editdevicename.disabled", "Le changement du nom de l\u02bcappareil est verrouillé."},
        {"device.policy.action.settings.wifisettings.disabled", "La configuration des paramètres Wi-Fi est verrouillée."},
        {"device.policy.action.settings.turnoffpassword.disabled", "La désactivation du code secret est verrouillée."},
        {"device.policy.action.settings.editpassword.disabled", "La modification du code secret est verrouillée."},
        {"device.policy.action.settings.turnonpassword.disabled", "La configuration du code secret est verrouillée."},
        {"device.policy.action.settings.managesocialnetworks.disabled", "La configuration des réseaux sociaux est verrouillée."},
        {"device.policy.action.settings.togglepopularhighlights.disabled", "La configuration des passages les plus surlignés est verrouillée."},
        {"device.policy.action.settings.togglepublicnotes.disabled", "La configuration des notes publiques est verrouillée."},
        {"device.policy.action.settings.toggleannotationsbackup.disabled", "La configuration de sauvegarde des notes est verrouillée."},
        {"device.policy.action.settings.editpersonalinfo.disabled", "Les renseignements personnels sont verrouillés."},
        {"device.policy.action.settings.menu.factoryrestore.disabled", "Le retour aux paramètres d\u02bcusine est verrouillé."},
        {"device.policy.action.settings.changelanguage.disabled", "La configuration de la langue de l\u02bcappareil est verrouillée."},
        {"device.policy.action.togglewireless.disabled", "Le mode avion est verrouillé."},
        {"device.policy.action.settings.changeprimarydictionary.disabled", "Les changements de dictionnaires sont verrouillés."},
        {"action.defaultmessage.disabled", "Cette action est verrouillée."},
        { "device.policy.action.defaultcontactperson", "Votre administrateur système" }
    };
}
