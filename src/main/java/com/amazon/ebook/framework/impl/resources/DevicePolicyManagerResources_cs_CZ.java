/*
 * Supplies Czech texts for device-policy and parental-control messages as a ListResourceBundle.
 * The standard bundle lookup loads the contents array once through getContents and answers
 * getString or getObject by key. Most values are plain sentences. Three are prebuilt MessageFormat
 * objects whose numbered placeholders a caller fills, so those must be fetched with getObject and
 * cast, because getString would throw ClassCastException on them.
 */
package com.amazon.ebook.framework.impl.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;


/**
 * ResourceBundle.getBundle picks this class when the requested locale is cs_CZ. A key absent here
 * is searched in a parent bundle, if one exists, before a MissingResourceException is thrown.
 */
public class DevicePolicyManagerResources_cs_CZ extends ListResourceBundle
{
    /**
     * Each key must be a String and should appear once. The MessageFormat entries fill arguments
     * by index: format(new Object[] {a, b, c}) on the disabled template yields a, a space, b, then
     * the contact sentence ending in c. Passing only two arguments leaves the literal text {2} in
     * the result. The array is built once when the class loads, so every caller shares these same
     * MessageFormat instances, and MessageFormat is not synchronized.
     */
    private static final Object[][] contents =
    {
        { "device.policy.will.reboot.message", "Byl vyžádán restart Kindlu. Tento krok bude brzy zahájen. Prosím čekejte, než se restart plně dokončí." },
        { "device.policy.default.devicetype", "Tento Kindle je spravovaným zařízením." },
        { "device.policy.default.feature", "Tato funkce není dostupná." },
        { "device.policy.default.contact", "váš sytémový administrátor" },
        { "device.policy.default.customer", "zákaznická podpora Kindle na www.reader-help.example/support" },

        { "device.policy.parental.devicetype", "Tento Kindle je zařízením s omezenou funkčností." },
        { "device.policy.parental.feature", "Tato funkce není dostupná." },

        { "device.policy.password.required.template", new MessageFormat("{0} Vyžaduje heslo. Pro více informaci kontaktujte: {1}.") },
        { "device.policy.disabled.template", new MessageFormat("{0} {1} Pro více informaci kontaktujte: {2}.") },
        { "device.policy.factory.reset.template", new MessageFormat( "{0} Byl vyžádán návrat k továrnímu nastavení, jenž smaže veškerý stažený a nakopírovaný obsah. Tento krok bude brzy zahájen. Prosím čekejte, než se proces plně dokončí. Pro více informaci kontaktujte: {1}." ) },
        { "parental.action.disabled.template", "Na vašem Kindlu jsou aktivována rodičovská nastavení" },

        { "parental.device.policy.action.experimental.browser.disabled", "Webový prohlížeč je uzamčen." },
        { "parental.device.policy.action.kindlestore.disabled", "Kindle store je uzamčen." },
        { "parental.device.policy.action.archiveditems.disabled", "Archivované položky jsou uzamčeny." },
        { "parental.device.policy.action.activecontent.disabled", "Aktivní obsah je uzamčen." },
        { "parental.device.policy.action.purchases.disabled", "Nakupování je uzamčeno." },
        { "parental.device.policy.action.settings.deregistration.disabled", "Odregistrace  je uzamčena." },

        { "device.policy.default.password.hint", "Výchozí heslo aktivováno" },
        { "device.policy.disabled.name.registration", "Registrace je zablokována." },

        { "device.policy.action.settings.deregistration.disabled", "Odregistrace je zablokována." },
        { "device.policy.action.settings.editdevicename.disabled", "Změna jména zařízení je zablokována." },
        { "device.policy.action.settings.wifisettings.disabled", "Nastavení Wi-Fi je zablokované." },
        { "device.policy.action.settings.managesocialnetworks.disabled", "Nastavení sociálních sítí je zablokované." },
        { "device.policy.action.settings.togglepopularhighlights.disabled", "Nastavení populárních zvýraznění je zablokované." },
        { "device.policy.action.settings.togglepublicnotes.disabled", "Nastavení veřejných poznámek je zablokované." },
        { "device.policy.action.settings.toggleannotationsbackup.disabled", "Nastavení zálohování anotací je zablokované." },
        { "device.policy.action.settings.editpersonalinfo.disabled", "Osobní informace jsou zablokované." },
        { "device.policy.action.settings.changelanguage.disabled", "Nastavení jazyka zařízení je zablokované." },
        { "device.policy.action.settings.changeprimarydictionary.disabled", "Změny slovníků jsou zablokované." },
        { "device.policy.action.settings.turnonpassword.disabled", "Nastavení hesla je zablokované." },
        { "device.policy.action.experimental.browser.disabled", "Webový prohlížeč je zablokovaný." },
        { "device.policy.action.kindlestore.disabled", "Kindle store je zablokovaný." },
        { "device.policy.action.activecontent.disabled", "Aktivní obsah je zablokovaný." },
        { "device.policy.action.experimental.mp3player.disabled", "MP3 přehrávač je zablokovaný." },
        { "device.policy.action.builtingames.disabled", "Hra je zablokovaná." },
    };

    /**
     * Public, unlike the protected method it overrides, so code outside the bundle machinery can
     * read the whole table. It hands back the shared array itself, not a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}
