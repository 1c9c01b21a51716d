/*
 * Supplies German user-facing texts for blocked device actions, looked up by string key through
 * the standard ResourceBundle mechanism. One static table pairs each key with its text. It holds
 * two parallel sets of per-action messages, a general one and one whose texts name child profiles.
 * Each set has its own default message. Two plain templates with numbered placeholders wrap those
 * messages, and a generic contact-person text sits alongside them. No code here combines templates
 * and messages.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * The _de suffix on the class name is what lets ResourceBundle.getBundle pick this class for a
 * German locale under the matching base name. The class must stay public with a no-argument
 * constructor so the bundle loader can instantiate it. A key missing here is looked up in the
 * parent bundle, if one is chained. If no bundle has it, getString throws
 * MissingResourceException.
 */
public class DevicePolicyResources_de extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this when it first needs the entries and builds its key lookup from
	 * the returned pairs. Every row must therefore be exactly a key followed by a value. A null
	 * key or null value makes that loading step throw NullPointerException.
	 */
	@Override
    public Object[][] getContents() {
		// The same static table is returned on every call. Changing a text means editing the
		// table, not this method.
		return CONTENTS;
	}

    /**
     * Each row is a String key and a String value. Values split with + are compile-time constants
     * joined into one literal, so "Ger"+"ätenamen ändern" + " ist für Kinderprofile gesperrt."
     * becomes the single text "Gerätenamen ändern ist für Kinderprofile gesperrt.". The template
     * values use MessageFormat-style slots {0} and {1}. For example, formatting the device policy
     * template with "Shop ist gesperrt." and "Ihr System-Administrator" would give "Verwaltetes
     * Gerät. Shop ist gesperrt. Kontaktieren Sie Ihr System-Administrator.". Under MessageFormat a
     * single quote in a template is special, so any apostrophe added to a template would need
     * doubling.
     */
    private static final Object[][] CONTENTS = {
          { "device.policy.disabled.message.template",             "Verwaltetes Gerät. {0} Kontaktieren Sie {1}." },
          { "parental.disabled.message.template",           "Die Kindersicherung Ihres Kindle ist eingeschaltet. {0}" }, //NON-Freetime
          { "device.policy.action.kindlestore.disabled",          "Shop ist gesperrt." }, 
          { "device.policy.action.settingsmenu.disabled",   "Einstellungen-Menü ist gesperrt." },
          { "device.policy.action.experimentalmenu.disabled",   "Beta-Funktionen-Menü ist gesperrt." },
          { "device.policy.action.activecontent.disabled",        "Active Content ist gesperrt." },
          { "device.policy.action.experimental.browser.disabled", "Beta-Webbrowser ist gesperrt." },
          { "device.policy.action.experimental.mp3player.disabled", "MP3-Player ist gesperrt." },
          { "device.policy.action.archiveditems.disabled",   "Der Zugang zur Cloud ist gesperrt." },
          { "device.policy.action.settings.deregistration.disabled",   "Abmeldung ist gesperrt." },
          { "device.policy.action.settings.editdevicename.disabled",   "Gerätename ist gesperrt." },
          { "device.policy.action.settings.wifisettings.disabled",   "WLAN-Einstellungen sind gesperrt." },
          { "device.policy.action.settings.turnoffpassword.disabled",   "Passwort deaktivieren ist gesperrt." },
          { "device.policy.action.settings.editpassword.disabled",   "Passwort ändern ist gesperrt." },
          { "device.policy.action.settings.turnonpassword.disabled",   "Passwort-Einstellungen sind gesperrt." },
          { "device.policy.action.settings.managesocialnetworks.disabled",   "Soziale Netzwerke einstellen ist gesperrt." },
          { "device.policy.action.settings.togglepopularhighlights.disabled",   "Beliebte Markierungen einstellen ist gesperrt." },
          { "device.policy.action.settings.togglepublicnotes.disabled",   "Öffentliche Notizen einrichten ist gesperrt." },
          { "device.policy.action.settings.toggleannotationsbackup.disabled",   "Sicherung der Anmerkungen einstellen ist gesperrt." },
          { "device.policy.action.settings.editpersonalinfo.disabled",   "Persönliche Informationen sind gesperrt." },
          { "device.policy.action.settings.menu.factoryrestore.disabled",   "Das Zurücksetzen des Geräts ist gesperrt." },
          { "device.policy.action.settings.changelanguage.disabled",   "Gerätesprache einstellen ist gesperrt." },
          { "device.policy.action.togglewireless.disabled",   "Flugmodus ist gesperrt." },
          { "device.policy.action.settings.changeprimarydictionary.disabled",   "Wörterbuch-Änderungen sind gesperrt." },
          { "action.defaultmessage.disabled",   "Dieser Vorgang ist gesperrt." },
          
          { "freetime.device.policy.action.kindlestore.disabled",          "Der Shop ist für Kinderprofile gesperrt." }, 
          { "freetime.device.policy.action.settingsmenu.disabled",   "Das Einstellungen-Menü ist für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.experimentalmenu.disabled",   "Das Beta-Menü ist für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.activecontent.disabled",        "Active Content ist für" +
          														" Kinderprofile gesperrt." },
          { "freetime.device.policy.action.experimental.browser.disabled", "Der Beta-Webbrowser ist für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.experimental.mp3player.disabled", "Der MP3-Player ist für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.archiveditems.disabled",   "Der Zugang zur Cloud ist für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.settings.deregistration.disabled", "Abmeldung ist für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.settings.editdevicename.disabled", "Ger"+"ätenamen ändern" +
          																" ist für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.settings.wifisettings.disabled", "WLAN-Einstellungen konfigurieren" +
          																" ist für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.settings.turnoffpassword.disabled", "Passwort deaktivieren ist für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.settings.editpassword.disabled", "Passwort ändern" +
          																" ist für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.settings.turnonpassword.disabled", "Passwort einstellen" +
          																" ist für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.settings.managesocialnetworks.disabled", "Soziale Netzwerke konfigurieren"+
          																" ist für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.settings.togglepopularhighlights.disabled", "Beliebte Markierungen einstellen" +
          																" ist für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.settings.togglepublicnotes.disabled", "Öffentliche Notizen sind für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.settings.toggleannotationsbackup.disabled", "Sicherung der Anmerkungen einstellen" +
          																" ist für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.settings.editpersonalinfo.disabled", "Persönliche Informationen sind für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.settings.menu.factoryrestore.disabled", "Gerät zurücksetzen ist für" +
          																" Kinderprofile gesperrt." },
          { "freetime.device.policy.action.settings.changelanguage.disabled", "Gerätesprache einstellen" +
          																" ist für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.togglewireless.disabled", "Flugmodus ist für Kinderprofile gesperrt." },
          { "freetime.device.policy.action.settings.changeprimarydictionary.disabled", "Wörterbucheinträge ändern" +
          													" ist für Kinderprofile gesperrt." },
          { "freetime.action.defaultmessage.disabled",   "Diese Aktion ist für Kinderprofile gesperrt." },
          
          { "device.policy.action.defaultcontactperson",             "Ihr System-Administrator" },

          { "freetime.disabled.message.template",           "Die FreeTime-Kindersicherung Ihres Kindle ist eingeschaltet. {0}" }        };

}
