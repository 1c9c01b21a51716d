/*
 * German-language resource bundle that maps message keys for device-policy and parental-control
 * restrictions to display text. Java's ResourceBundle lookup finds this class for German locales
 * by its "_de" name suffix, and ListResourceBundle reads the key/value table through getContents
 * the first time a key is requested. The class holds no other state. The table has message
 * templates with numbered placeholders, short reasons for each blocked action, a parallel set of
 * reasons for child ("freetime.") profiles, and a default contact-person text.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be supplied. Any key missing from
 * this table is looked up in the parent bundle that ResourceBundle.getBundle links in, such as the
 * base-name bundle with no locale suffix.
 */
public class DevicePolicyResources_de extends ListResourceBundle {

    private static final Object[][] CONTENTS = {

        // {0} is the reason, {1} is the contact person
        {"device.policy.disabled.message.template", "Verwaltetes Ger\u00e4t. {0} Kontaktieren Sie {1}."}, 
          {"parental.disabled.message.template", "Die Kindersicherung Ihres Kindle ist eingeschaltet. {0}"},

                // Generic reasons for disabling items
        {"device.policy.action.kindlestore.disabled", "Shop ist gesperrt."}, 
        {"device.policy.action.settingsmenu.disabled", "Einstellungen-Men\u00fc ist gesperrt."},
        {"device.policy.action.experimentalmenu.disabled", "Beta-Funktionen-Men\u00fc ist gesperrt."}, 
        {"device.policy.action.activecontent.disabled", "Active Content ist gesperrt."}, 
        {"device.policy.action.experimental.browser.disabled", "Beta-Webbrowser ist gesperrt."}, 
        {"device.policy.action.experimental.mp3player.disabled", "MP3-Player ist gesperrt."}, 
        {"device.policy.action.archiveditems.disabled", "Der Zugang zur Cloud ist gesperrt."},
        {"device.policy.action.settings.deregistration.disabled", "Abmeldung ist gesperrt."},
        {"device.policy.action.settings.editdevicename.disabled", "Ger\u00e4tename ist gesperrt."},
        {"device.policy.action.settings.wifisettings.disabled", "WLAN-Einstellungen sind gesperrt."},
        {"device.policy.action.settings.turnoffpassword.disabled", "Passwort deaktivieren ist gesperrt."},
        {"device.policy.action.settings.editpassword.disabled", "Passwort \u00e4ndern ist gesperrt."},
        {"device.policy.action.settings.turnonpassword.disabled", "Passwort-Einstellungen sind gesperrt."},
        {"device.policy.action.settings.managesocialnetworks.disabled", "Soziale Netzwerke einstellen ist gesperrt."},
        {"device.policy.action.settings.togglepopularhighlights.disabled", "Beliebte Markierungen einstellen ist gesperrt."},
        {"device.policy.action.settings.togglepublicnotes.disabled", "\u00d6ffentliche Notizen einrichten ist gesperrt."},
        {"device.policy.action.settings.toggleannotationsbackup.disabled", "Sicherung der Anmerkungen einstellen ist gesperrt."},
        {"device.policy.action.settings.editpersonalinfo.disabled", "Pers\u00f6nliche Informationen sind gesperrt."}, 
        {"device.policy.action.settings.menu.factoryrestore.disabled", "Das Zur\u00fccksetzen des Ger\u00e4ts ist gesperrt."},
        {"device.policy.action.settings.changelanguage.disabled", "Ger\u00e4tesprache einstellen ist gesperrt."}, 
        {"device.policy.action.togglewireless.disabled", "Flugmodus ist gesperrt."},
        {"device.policy.action.settings.changeprimarydictionary.disabled", "W\u00f6rterbuch-\u00c4nderungen sind gesperrt."},
        {"action.defaultmessage.disabled", "Dieser Vorgang ist gesperrt."},
        
        // Generic reasons for freetime disabling items
        {"freetime.device.policy.action.kindlestore.disabled", "Der Shop ist f\u00fcr Kinderprofile gesperrt."}, 
        {"freetime.device.policy.action.settingsmenu.disabled", "Das Einstellungen-Men\u00fc ist f\u00fcr Kinderprofile gesperrt."},
        {"freetime.device.policy.action.experimentalmenu.disabled", "Das Beta-Men\u00fc ist f\u00fcr Kinderprofile gesperrt."}, 
        {"freetime.device.policy.action.activecontent.disabled", "Active Content ist f\u00fcr Kinderprofile gesperrt."}, 
        {"freetime.device.policy.action.experimental.browser.disabled", "Der Beta-Webbrowser ist f\u00fcr Kinderprofile gesperrt."}, 
        {"freetime.device.policy.action.experimental.mp3player.disabled", "Der MP3-Player ist f\u00fcr Kinderprofile gesperrt."}, 
        {"freetime.device.policy.action.archiveditems.disabled", "Der Zugang zur Cloud ist f\u00fcr Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.deregistration.disabled", "Abmeldung ist f\u00fcr Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.editdevicename.disabled", "Ger\u00e4tenamen \u00e4ndern ist f\u00fcr Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.wifisettings.disabled", "WLAN-Einstellungen konfigurieren ist f\u00fcr Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.turnoffpassword.disabled", "Passwort deaktivieren ist f\u00fcr Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.editpassword.disabled", "Passwort \u00e4ndern ist f\u00fcr Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.turnonpassword.disabled", "Passwort einstellen ist f\u00fcr Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.managesocialnetworks.disabled", "Soziale Netzwerke konfigurieren ist f\u00fcr Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.togglepopularhighlights.disabled", "Beliebte Markierungen einstellen ist f\u00fcr Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.togglepublicnotes.disabled", "\u00d6ffentliche Notizen sind f\u00fcr Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.toggleannotationsbackup.disabled", "Sicherung der Anmerkungen einstellen ist f\u00fcr Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.editpersonalinfo.disabled", "Pers\u00f6nliche Informationen sind f\u00fcr Kinderprofile gesperrt."}, 
        {"freetime.device.policy.action.settings.menu.factoryrestore.disabled", "Ger\u00e4t zur\u00fccksetzen ist f\u00fcr Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.changelanguage.disabled", "Ger\u00e4tesprache einstellen ist f\u00fcr Kinderprofile gesperrt."}, 
        {"freetime.device.policy.action.togglewireless.disabled", "Flugmodus ist f\u00fcr Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.changeprimarydictionary.disabled", "W\u00f6rterbucheintr\u00e4ge \u00e4ndern ist f\u00fcr Kinderprofile gesperrt."},
        {"freetime.action.defaultmessage.disabled", "Diese Aktion ist f\u00fcr Kinderprofile gesperrt."},
                  
        {"device.policy.action.defaultcontactperson", "Ihr System-Administrator"},
        {"freetime.disabled.message.template","Die FreeTime-Kindersicherung Ihres Kindle ist eingeschaltet. {0}"},
   };

    /**
     * Returns the static array itself rather than a copy, so each call shares one table.
     * ListResourceBundle calls this when it first builds its lookup map and then answers later
     * requests from that map.
     */
    @Override
    public Object[][] getContents() {
        return CONTENTS;
    }
}
