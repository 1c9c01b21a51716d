/*
 * Supplies the German texts for device-policy and parental-control keys: a reboot notice, default
 * wording for managed and restricted devices, password and factory-reset notices, and one "is
 * locked" line for each blocked feature or setting. ResourceBundle calls getContents and indexes
 * the returned key/value pairs by key, so each key must be a non-null String with a non-null
 * value. Most values are Strings, but the three templates are MessageFormat objects. Those must be
 * fetched with getObject, because getString throws ClassCastException on a value that is not a
 * String.
 */
package com.amazon.ebook.framework.impl.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for German locales by the _de suffix on the base name
 * DevicePolicyManagerResources. Any key missing here is looked up in the parent bundle for the
 * base name, if one exists.
 */
public class DevicePolicyManagerResources_de extends ListResourceBundle
{
    /**
     * MessageFormat fills placeholders by position. For example, formatting
     * device.policy.disabled.template with the default device-type, feature and contact texts
     * gives "Dieser Kindle ist ein verwaltetes Gerät. Diese Funktion ist gesperrt. Für zusätzliche
     * Informationen kontaktieren Sie Ihr Systemadministrator." A single quote in a MessageFormat
     * pattern starts quoted text, so a translation that adds an apostrophe must double it.
     * parental.action.disabled.template contains {0} but is a plain String, so it is only filled
     * if the caller formats it. Each MessageFormat is built once and shared by every lookup, and
     * MessageFormat is not synchronized.
     */
    private static final Object[][] contents = {
            {"device.policy.will.reboot.message", "Der Kindle wird neu gestartet. Der Vorgang beginnt in Kürze. Bitte warten Sie, bis das Gerät neu gestartet ist."},

            {"device.policy.default.devicetype", "Dieser Kindle ist ein verwaltetes Gerät."},

            {"device.policy.default.feature", "Diese Funktion ist gesperrt."},

            {"device.policy.default.contact", "Ihr Systemadministrator"},

            {"device.policy.default.customer", "Kindle-Kundenservice unter www.helpdesk.example/support"},

            {"device.policy.parental.devicetype", "Dieser Kindle ist ein eingeschränktes Gerät."},

            {"device.policy.parental.feature", "Diese Funktion ist gesperrt."},

            {
                "device.policy.password.required.template",
                new MessageFormat(
                        "{0} Es ist ein Passwort erforderlich. Für zusätzliche Informationen kontaktieren Sie {1}.")},

            {
                "device.policy.disabled.template",
                new MessageFormat(
                        "{0} {1} Für zusätzliche Informationen kontaktieren Sie {2}.")},

            {"device.policy.factory.reset.template",
                    new MessageFormat(
                            "{0} Es wurde der Befehl erteilt, das Gerät auf die Werkseinstellungen zurückzusetzen. Dadurch werden alle heruntergeladenen und übertragenen Inhalte entfernt. Dieser Vorgang beginnt in Kürze. Bitte warten Sie, bis der Vorgang abgeschlossen ist. Für weitere Informationen wenden Sie sich an: {1}.")},

            {"parental.action.disabled.template",
                    "Die Kindersicherung auf Ihrem Kindle ist aktiviert. {0}"},

            {"parental.device.policy.action.experimental.browser.disabled",
                    "Webbrowser ist gesperrt."},

            {"parental.device.policy.action.kindlestore.disabled",
                    "Kindle-Shop ist gesperrt."},

            {"parental.device.policy.action.archiveditems.disabled",
                    "Archivierte Inhalte sind gesperrt."},

            {"parental.device.policy.action.activecontent.disabled",
                    "Aktive Inhalte sind gesperrt."},

            {"parental.device.policy.action.purchases.disabled",
                    "Einkäufe sind gesperrt."},

            {"parental.device.policy.action.settings.deregistration.disabled",
                    "Abmeldung ist gesperrt."},

            {"device.policy.default.password.hint",
                    "Standardpasswort aktiviert"},

            {"device.policy.disabled.name.registration",
                    "Anmeldung ist gesperrt."},

            {"device.policy.action.settings.deregistration.disabled",
                    "Abmeldung ist gesperrt."},

            {"device.policy.action.settings.editdevicename.disabled",
                    "Gerätename ändern ist gesperrt."},


            {"device.policy.action.settings.wifisettings.disabled",
                    "Konfiguration der WLAN-Einstellungen ist gesperrt."},

            {"device.policy.action.settings.managesocialnetworks.disabled",
                    "Konfiguration der sozialen Netzwerke ist gesperrt."},

            {
                "device.policy.action.settings.togglepopularhighlights.disabled",
                    "Konfiguration von beliebten Markierungen ist gesperrt."},

            {"device.policy.action.settings.togglepublicnotes.disabled",
                    "Konfiguration von öffentlichen Notizen ist gesperrt."},

            {
                "device.policy.action.settings.toggleannotationsbackup.disabled",
                    "Sicherung der Anmerkungen ist gesperrt."},

            {"device.policy.action.settings.editpersonalinfo.disabled",
                    "Persönliche Info ist gesperrt."},

            {"device.policy.action.settings.changelanguage.disabled",
                    "Konfiguration der Gerätsprache ist gesperrt."},

            {
                "device.policy.action.settings.changeprimarydictionary.disabled",
                    "Wörterbücher ändern ist gesperrt."},

            {"device.policy.action.settings.turnonpassword.disabled",
                    "Passwortkonfiguration ist gesperrt."},

            {"device.policy.action.experimental.browser.disabled",
                    "Webbrowser ist gesperrt."},

            {"device.policy.action.kindlestore.disabled",
                    "Kindle-Shop ist gesperrt."},

            {"device.policy.action.activecontent.disabled",
                    "Active Content ist gesperrt."},

            {"device.policy.action.experimental.mp3player.disabled",
                    "MP3-Player ist gesperrt."},

            {"device.policy.action.builtingames.disabled", "Spiel ist gesperrt."},

    };

    /**
     * Returns the static array itself, not a copy. Because the method is public, code outside the
     * bundle can also obtain this same array.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
