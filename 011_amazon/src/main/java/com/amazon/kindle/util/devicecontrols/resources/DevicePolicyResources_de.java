package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * Device policy strings for the German locale.
 */
public class DevicePolicyResources_de extends ListResourceBundle
{
    /**
     * Formatting the device policy template with MessageFormat and the arguments Kindle-Shop ist
     * gesperrt. and Ihr System-Administrator yields Verwaltetes Gerät. Kindle-Shop ist gesperrt.
     * Kontaktieren Sie: Ihr System-Administrator. The parental template takes only {0}. The
     * trailing comma after the last row is legal Java and adds no row. Keys must be unique and
     * non-null, since ListResourceBundle puts them into a map and throws NullPointerException on a
     * null key or value.
     */
    private static final Object[][] CONTENTS =
        {
            { "device.policy.disabled.message.template",
                "Verwaltetes Ger\u00E4t. {0} Kontaktieren Sie: {1}." },
            { "parental.disabled.message.template",
                "Die Kindersicherung Ihres Kindle ist eingeschaltet. {0}" },

            /* ------------------- ACTION MESSAGES ------------------- */
            { "device.policy.action.kindlestore.disabled", "Kindle-Shop ist gesperrt." },
            { "device.policy.action.settingsmenu.disabled", "Einstellungen-Men\u00FC ist gesperrt." },
            { "device.policy.action.experimentalmenu.disabled", "Beta-Funktionen-Men\u00FC ist gesperrt." },
            { "device.policy.action.activecontent.disabled", "Active Content ist gesperrt." },
            { "device.policy.action.experimental.browser.disabled", "Webbrowser ist gesperrt." },
            { "device.policy.action.experimental.mp3player.disabled", "MP3-Player ist gesperrt" },
            { "device.policy.action.archiveditems.disabled", "Zugang zur Cloud ist gesperrt." },
            { "device.policy.action.settings.deregistration.disabled", "Abmeldung ist gesperrt." },
            { "device.policy.action.settings.editdevicename.disabled", "Ger\u00E4tenamen \u00E4ndern ist gesperrt." },
                { "device.policy.action.settings.wifisettings.disabled", "WLAN-Einstellungen \u00E4ndern ist gesperrt." },
            { "device.policy.action.settings.turnoffpassword.disabled", "Passwort deaktivieren ist gesperrt." },
            { "device.policy.action.settings.editpassword.disabled", "Passwort \u00E4ndern ist gesperrt." },
            { "device.policy.action.settings.turnonpassword.disabled", "Passwort-Einstellungen sind gesperrt." },
            { "device.policy.action.settings.managesocialnetworks.disabled", "Soziale Netzwerke einstellen ist gesperrt." },
            { "device.policy.action.settings.togglepopularhighlights.disabled", "Beliebte Markierungen einstellen ist gesperrt." },
            { "device.policy.action.settings.togglepublicnotes.disabled", "\u00D6ffentliche Notizen einstellen ist gesperrt." },
            { "device.policy.action.settings.toggleannotationsbackup.disabled",
                "Sicherung der Anmerkungen einstellen ist gesperrt." },
            { "device.policy.action.settings.editpersonalinfo.disabled", "Pers\u00F6nliche Informationen sind gesperrt." },
            { "device.policy.action.settings.menu.factoryrestore.disabled",
                "Auf Werkseinstellungen zur\u00FCcksetzen ist gesperrt." },
            { "device.policy.action.settings.changelanguage.disabled",
                "Ger\u00E4tesprache einstellen ist gesperrt." },
            { "device.policy.action.togglewireless.disabled", "Flugmodus ist gesperrt." },
            { "device.policy.action.settings.changeprimarydictionary.disabled",
                "W\u00F6rterbuch-\u00C4nderungen sind gesperrt." },
            { "action.defaultmessage.disabled", "Dieser Vorgang ist gesperrt." },
            { "device.policy.action.defaultcontactperson", "Ihr System-Administrator" },

        };

    /**
     * Overriding with public access is allowed; callers receive the same shared array, not a copy.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
