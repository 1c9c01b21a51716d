/*
 * German-language resource bundle that maps message keys to the texts shown when an action is
 * blocked on the device. Lookups through ResourceBundle.getBundle with a German locale resolve to
 * this class by its _de suffix, and any key missing here falls back to the parent bundle. Keys
 * come in two parallel sets: plain device.policy keys and freetime-prefixed copies worded for
 * child profiles. Besides the per-action texts there are per-set default messages, a contact text,
 * and templates with {0} and {1} slots that the caller fills in.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle calls getContents only on first lookup and builds its key map from the pairs
 * then, so edits to CONTENTS take effect only for newly loaded bundles.
 */
public class DevicePolicyResources_de extends ListResourceBundle {

    /**
     * Each inner array must be exactly a String key followed by a non-null value, because
     * ListResourceBundle throws when building its lookup map if a key or value is null or a key is
     * not a String. The trailing commas after some values, as in the factory-restore and
     * dictionary entries near the end, are legal Java initializer syntax and add no third element.
     * The first template has two slots, {0} and {1}, while the parental and FreeTime templates
     * take only {0}. When adding an action, add both the plain and the freetime-prefixed key so
     * lookups in either set find a German text.
     */
    private static final Object[][] CONTENTS = { { "device.policy.disabled.message.template",
            "Verwaltetes Gerät. {0} Kontaktieren Sie {1}." }, { "parental.disabled.message.template",
            "Die Kindersicherung Ihres Kindle ist eingeschaltet. {0}" },
    { "device.policy.action.kindlestore.disabled", "Shop ist gesperrt." },
    { "device.policy.action.settingsmenu.disabled", "Einstellungen-Menü ist gesperrt." },
    { "device.policy.action.experimentalmenu.disabled", "Beta-Funktionen-Menü ist gesperrt."},
            { "device.policy.action.activecontent.disabled", "Active Content ist gesperrt." },
            { "device.policy.action.experimental.browser.disabled", "Beta-Webbrowser ist gesperrt." },
            { "device.policy.action.experimental.mp3player.disabled", "MP3-Player ist gesperrt." },
    { "device.policy.action.archiveditems.disabled", "Der Zugang zur Cloud ist gesperrt." },
    { "device.policy.action.settings.deregistration.disabled", "Abmeldung ist gesperrt." },
            { "device.policy.action.settings.editdevicename.disabled", "Gerätename ist gesperrt." },
            { "device.policy.action.settings.wifisettings.disabled", "WLAN-Einstellungen sind gesperrt." },
            { "device.policy.action.settings.turnoffpassword.disabled", "Passwort deaktivieren ist gesperrt." },
            { "device.policy.action.settings.editpassword.disabled", "Passwort ändern ist gesperrt." },
            { "device.policy.action.settings.turnonpassword.disabled", "Passwort-Einstellungen sind gesperrt." },
            { "device.policy.action.settings.managesocialnetworks.disabled", "Soziale Netzwerke einstellen ist gesperrt." },
            { "device.policy.action.settings.togglepopularhighlights.disabled", "Beliebte Markierungen einstellen ist gesperrt." },
            { "device.policy.action.settings.togglepublicnotes.disabled", "Öffentliche Notizen einrichten ist gesperrt." },
            { "device.policy.action.settings.toggleannotationsbackup.disabled", "Sicherung der Anmerkungen einstellen ist gesperrt." },
            { "device.policy.action.settings.editpersonalinfo.disabled", "Persönliche Informationen sind gesperrt." },
            { "device.policy.action.settings.menu.factoryrestore.disabled", "Das Zurücksetzen des Geräts ist gesperrt." },
            { "device.policy.action.settings.changelanguage.disabled", "Gerätesprache einstellen ist gesperrt." },
            { "device.policy.action.togglewireless.disabled", "Flugmodus ist gesperrt." },
            { "device.policy.action.settings.changeprimarydictionary.disabled", "Wörterbuch-Änderungen sind gesperrt."},
    { "action.defaultmessage.disabled", "Dieser Vorgang ist gesperrt." },
    { "freetime.device.policy.action.kindlestore.disabled", "Der Shop ist für Kinderprofile gesperrt." },
    { "freetime.device.policy.action.settingsmenu.disabled", "Das Einstellungen-Menü ist für Kinderprofile gesperrt." },
    { "freetime.device.policy.action.experimentalmenu.disabled", "Das Beta-Menü ist für Kinderprofile gesperrt."},
            { "freetime.device.policy.action.activecontent.disabled", "Active Content ist für Kinderprofile gesperrt." },
            { "freetime.device.policy.action.experimental.browser.disabled", "Der Beta-Webbrowser ist für Kinderprofile gesperrt." },
            { "freetime.device.policy.action.experimental.mp3player.disabled", "Der MP3-Player ist für Kinderprofile gesperrt." },
    { "freetime.device.policy.action.archiveditems.disabled", "Der Zugang zur Cloud ist für Kinderprofile gesperrt." },
    { "freetime.device.policy.action.settings.deregistration.disabled", "Abmeldung ist für Kinderprofile gesperrt." },
            { "freetime.device.policy.action.settings.editdevicename.disabled", "Gerätenamen ändern ist für Kinderprofile gesperrt." },
            { "freetime.device.policy.action.settings.wifisettings.disabled", "WLAN-Einstellungen konfigurieren ist für Kinderprofile gesperrt." },
            { "freetime.device.policy.action.settings.turnoffpassword.disabled", "Passwort deaktivieren ist für Kinderprofile gesperrt." },
            { "freetime.device.policy.action.settings.editpassword.disabled", "Passwort ändern ist für Kinderprofile gesperrt." },
            { "freetime.device.policy.action.settings.turnonpassword.disabled", "Passwort einstellen ist für Kinderprofile gesperrt." },
            { "freetime.device.policy.action.settings.managesocialnetworks.disabled", "Soziale Netzwerke konfigurieren ist für Kinderprofile gesperrt." },
            { "freetime.device.policy.action.settings.togglepopularhighlights.disabled", "Beliebte Markierungen einstellen ist für Kinderprofile gesperrt." },
            { "freetime.device.policy.action.settings.togglepublicnotes.disabled", "Öffentliche Notizen sind für Kinderprofile gesperrt." },
            { "freetime.device.policy.action.settings.toggleannotationsbackup.disabled", "Sicherung der Anmerkungen einstellen ist für Kinderprofile gesperrt." },
            { "freetime.device.policy.action.settings.editpersonalinfo.disabled", "Persönliche Informationen sind für Kinderprofile gesperrt." },
            { "freetime.device.policy.action.settings.menu.factoryrestore.disabled", "Gerät zurücksetzen ist für Kinderprofile gesperrt.", },
            { "freetime.device.policy.action.settings.changelanguage.disabled", "Gerätesprache einstellen ist für Kinderprofile gesperrt.", },
            { "freetime.device.policy.action.togglewireless.disabled", "Flugmodus ist für Kinderprofile gesperrt.", },
            { "freetime.device.policy.action.settings.changeprimarydictionary.disabled",
                    "Wörterbucheinträge ändern ist für Kinderprofile gesperrt.", },
    { "freetime.action.defaultmessage.disabled", "Diese Aktion ist für Kinderprofile gesperrt." },
    { "device.policy.action.defaultcontactperson", "Ihr System-Administrator" }, { "freetime.disabled.message.template",
            "Die FreeTime-Kindersicherung Ihres Kindle ist eingeschaltet. {0}" } };

    /**
     * Returns the key-value table that the ListResourceBundle base class reads to answer getString
     * and getObject.
     */
    @Override
    public Object[][] getContents() {
        // The static array itself is handed back, not a copy, so a caller that writes into it
        // changes the shared table for every later load of this class.
        return CONTENTS;
    }
}
