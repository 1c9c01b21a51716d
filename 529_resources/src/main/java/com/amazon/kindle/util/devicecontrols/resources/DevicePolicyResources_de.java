/*
 * German (de) resource bundle holding user-facing messages shown when a device policy or a kid
 * profile blocks an action. Java's ResourceBundle lookup selects this class for a German locale by
 * its _de suffix, and keys missing here fall back to the parent bundle in the locale chain.
 * ListResourceBundle calls getContents to build its key lookup, so the shared static table is the
 * only data. Two template strings carry indexed slots, {0} and {1}, that a caller fills before
 * display; the other values are complete phrases.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * German localized strings
 */
public class DevicePolicyResources_de extends ListResourceBundle {

    /**
     * Each row is a {key, value} pair. ListResourceBundle copies the rows into a hash map the
     * first time a key is requested, so a key listed twice keeps the value of its later row, and a
     * null key or value throws NullPointerException at that point. The first group covers
     * managed-device blocks. The group after the kid-profile comment repeats the same key suffixes
     * with a "freetime." prefix, so a German text for both cases needs an entry in each group. The
     * two template rows use positional slots: in "Verwaltetes Gerät. {0} Kontaktiere {1}.",
     * argument 0 is inserted after the first sentence and argument 1 after "Kontaktiere". For
     * example, the arguments "Shop ist gesperrt." and "Dein System-Administrator" give
     * "Verwaltetes Gerät. Shop ist gesperrt. Kontaktiere Dein System-Administrator.". The
     * defaultcontactperson row at the end is plain text with no slots. The comma after the last
     * row is legal in a Java array initializer.
     */
    private static final Object[][] contents = {
        {"device.policy.disabled.message.template", "Verwaltetes Gerät. {0} Kontaktiere {1}."},
        {"parental.disabled.message.template",
                "Die Kindersicherung deines Kindle ist eingeschaltet. {0}"},
        {"device.policy.action.kindlestore.disabled", "Shop ist gesperrt."},
        {"device.policy.action.settingsmenu.disabled", "Einstellungen-Menü ist gesperrt."},
        {"device.policy.action.experimentalmenu.disabled", "Beta-Funktionen-Menü ist gesperrt."},
        {"device.policy.action.activecontent.disabled", "Active Content ist gesperrt."},
        {"device.policy.action.experimental.browser.disabled", "Beta-Webbrowser ist gesperrt."},
        {"device.policy.action.experimental.mp3player.disabled", "MP3-Player ist gesperrt."},
        {"device.policy.action.archiveditems.disabled", "Der Zugang zur Cloud ist gesperrt."},
        {"device.policy.action.settings.deregistration.disabled", "Abmeldung ist gesperrt."},
        {"device.policy.action.settings.editdevicename.disabled", "Gerätename ist gesperrt."},
        {"device.policy.action.settings.wifisettings.disabled", "WLAN-Einstellungen sind gesperrt."},
        {"device.policy.action.settings.turnoffpassword.disabled",
                "Passwort deaktivieren ist gesperrt."},
        {"device.policy.action.settings.editpassword.disabled", "Passwort ändern ist gesperrt."},
        {"device.policy.action.settings.turnonpassword.disabled",
                "Passwort-Einstellungen sind gesperrt."},
        {"device.policy.action.settings.managesocialnetworks.disabled",
                "Soziale Netzwerke einstellen ist gesperrt."},
        {"device.policy.action.settings.togglepopularhighlights.disabled",
                "Beliebte Markierungen einstellen ist gesperrt."},
        {"device.policy.action.settings.togglepublicnotes.disabled",
                "Öffentliche Notizen einrichten ist gesperrt."},
        {"device.policy.action.settings.toggleannotationsbackup.disabled",
                "Sicherung der Anmerkungen einstellen ist gesperrt."},
        {"device.policy.action.settings.editpersonalinfo.disabled",
                "Persönliche Informationen sind gesperrt."},
        {"device.policy.action.settings.menu.factoryrestore.disabled",
                "Das Zurücksetzen des Geräts ist gesperrt."},
        {"device.policy.action.settings.changelanguage.disabled",
                "Gerätesprache einstellen ist gesperrt."},
        {"device.policy.action.togglewireless.disabled", "Flugmodus ist gesperrt."},
        {"device.policy.action.settings.changeprimarydictionary.disabled", "Wörterbuch-Änderungen sind gesperrt."},
        {"action.defaultmessage.disabled", "Dieser Vorgang ist gesperrt."},
        // Kid profile (FreeTime) messages
        {"freetime.device.policy.action.kindlestore.disabled", "Der Shop ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settingsmenu.disabled", "Das Einstellungen-Menü ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.experimentalmenu.disabled", "Das Beta-Menü ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.activecontent.disabled", "Active Content ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.experimental.browser.disabled", "Der Beta-Webbrowser ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.experimental.mp3player.disabled", "Der MP3-Player ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.archiveditems.disabled", "Der Zugang zur Cloud ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.deregistration.disabled", "Abmeldung ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.editdevicename.disabled", "Gerätenamen ändern ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.wifisettings.disabled", "WLAN-Einstellungen konfigurieren ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.turnoffpassword.disabled", "Passwort deaktivieren ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.editpassword.disabled", "Passwort ändern ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.turnonpassword.disabled", "Passwort einstellen ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.managesocialnetworks.disabled", "Soziale Netzwerke konfigurieren ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.togglepopularhighlights.disabled", "Beliebte Markierungen einstellen ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.togglepublicnotes.disabled", "Öffentliche Notizen sind für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.toggleannotationsbackup.disabled", "Sicherung der Anmerkungen einstellen ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.editpersonalinfo.disabled", "Persönliche Informationen sind für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.menu.factoryrestore.disabled", "Gerät zurücksetzen ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.changelanguage.disabled", "Gerätesprache einstellen ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.togglewireless.disabled", "Flugmodus ist für Kinderprofile gesperrt."},
        {"freetime.device.policy.action.settings.changeprimarydictionary.disabled", "Wörterbucheinträge ändern ist für Kinderprofile gesperrt."},
        {"freetime.action.defaultmessage.disabled", "Diese Aktion ist für Kinderprofile gesperrt."},
        {"device.policy.action.defaultcontactperson", "Dein System-Administrator"},
    };

    /**
     * ListResourceBundle calls this when it builds its lookup table on first access, not on every
     * getString. It returns the same static array on each call, so the bundle's content is fixed
     * once the class is loaded.
     */
    @Override
    public Object[][] getContents() {
        // Any key not found in this array is looked up next in the parent bundle, and a key
        // missing everywhere in the chain makes getString throw MissingResourceException.
        return contents;
    }
}
