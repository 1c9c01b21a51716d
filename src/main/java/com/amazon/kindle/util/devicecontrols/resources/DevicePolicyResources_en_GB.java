/*
 * Supplies British English wording for locked-action notices under device policy and for child
 * profiles, as a ListResourceBundle keyed by dotted strings. ResourceBundle.getBundle picks this
 * class for the en_GB locale by its name suffix, and any key missing here is looked up in the
 * parent bundle chain instead. On first lookup the base class calls getContents once and builds
 * its own key table from the rows, so later lookups never touch the array again. Three entries are
 * MessageFormat-style templates whose {0} and {1} slots are filled by whoever formats them.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * Only the class name ties this bundle to its locale, so renaming it or moving the package breaks
 * getBundle's lookup for en_GB.
 */
public class DevicePolicyResources_en_GB extends ListResourceBundle {
    /**
     * Each row is a key followed by its text, and both must be non-null, since the base class
     * throws when it builds its table from a row with a null. Keys must be unique, because a later
     * row with the same key would replace an earlier one. Every device.policy.action key has a
     * freetime. twin with the same suffix; the twin says "blocked for child profiles" where the
     * plain one says "locked". The device-policy template takes two arguments: {0} for the message
     * and {1} for a contact. For example, formatting it with "Store is locked." and the
     * default-contact entry gives "Managed device. Store is locked. Contact: Your System
     * Administrator.". The parental and FreeTime templates take only {0}. The two defaultmessage
     * keys hold generic sentences that name no action.
     */
    private static final Object[][] CONTENTS = {
        { "device.policy.disabled.message.template", "Managed device. {0} Contact: {1}." },
        { "parental.disabled.message.template", "Parental Controls are enabled on your Kindle. {0}" },
        { "device.policy.action.kindlestore.disabled", "Store is locked." },
        { "device.policy.action.settingsmenu.disabled", "Settings Menu is locked." },
        { "device.policy.action.experimentalmenu.disabled", "Experimental Menu is locked." },
        { "device.policy.action.activecontent.disabled", "Active Content is locked." },
        { "device.policy.action.experimental.browser.disabled", "Experimental Web Browser is locked." },
        { "device.policy.action.experimental.mp3player.disabled", "MP3 Player is locked." },
        { "device.policy.action.archiveditems.disabled", "Access to the Cloud is locked." },
        { "device.policy.action.settings.deregistration.disabled", "Deregistration is locked." },
        { "device.policy.action.settings.editdevicename.disabled", "Device name personalisation is locked." },
        { "device.policy.action.settings.wifisettings.disabled", "Wi-Fi Settings configuration is locked." },
        { "device.policy.action.settings.turnoffpassword.disabled", "Turning Off Passcode is locked." },
        { "device.policy.action.settings.editpassword.disabled", "Passcode editing is locked." },
        { "device.policy.action.settings.turnonpassword.disabled", "Passcode configuration is locked." },
        { "device.policy.action.settings.managesocialnetworks.disabled", "Social Networks configuration is locked." },
        { "device.policy.action.settings.togglepopularhighlights.disabled", "Popular Highlights configuration is locked." },
        { "device.policy.action.settings.togglepublicnotes.disabled", "Public Notes configuration is locked." },
        { "device.policy.action.settings.toggleannotationsbackup.disabled", "Annotations Backup configuration is locked." },
        { "device.policy.action.settings.editpersonalinfo.disabled", "Personal Info is locked." },
        { "device.policy.action.settings.menu.factoryrestore.disabled", "Reset Device is locked." },
        { "device.policy.action.settings.changelanguage.disabled", "Device Language configuration is locked." },
        { "device.policy.action.togglewireless.disabled", "Aeroplane Mode is locked." },
        { "device.policy.action.settings.changeprimarydictionary.disabled", "Dictionary changes are locked." },
        { "action.defaultmessage.disabled", "This action is locked." },
        { "freetime.device.policy.action.kindlestore.disabled", "Store is blocked for child profiles." },
        { "freetime.device.policy.action.settingsmenu.disabled", "Settings Menu is blocked for child profiles." },
        { "freetime.device.policy.action.experimentalmenu.disabled", "Experimental Menu is blocked for child profiles.", },
        { "freetime.device.policy.action.activecontent.disabled", "Active Content is blocked for child profiles." },
        { "freetime.device.policy.action.experimental.browser.disabled", "The Experimental Web Browser is blocked for child profiles." },
        { "freetime.device.policy.action.experimental.mp3player.disabled", "MP3 Player is blocked for child profiles." },
        { "freetime.device.policy.action.archiveditems.disabled", "Access to Cloud is blocked for child profiles." },
        { "freetime.device.policy.action.settings.deregistration.disabled", "Deregistration is blocked for child profiles." },
        { "freetime.device.policy.action.settings.editdevicename.disabled", "Device name personalisation is blocked for child profiles." },
        { "freetime.device.policy.action.settings.wifisettings.disabled", "Wi-Fi Settings configuration is blocked for child profiles." },
        { "freetime.device.policy.action.settings.turnoffpassword.disabled", "Turning Off Passcode is blocked for child profiles." },
        { "freetime.device.policy.action.settings.editpassword.disabled", "Passcode editing is blocked for child profiles." },
        { "freetime.device.policy.action.settings.turnonpassword.disabled", "Passcode configuration is blocked for child profiles." },
        { "freetime.device.policy.action.settings.managesocialnetworks.disabled", "Social Networks configuration is blocked for child profiles." },
        { "freetime.device.policy.action.settings.togglepopularhighlights.disabled", "Popular Highlights configuration is blocked for child profiles." },
        { "freetime.device.policy.action.settings.togglepublicnotes.disabled", "Public Notes configuration is blocked for child profiles." },
        { "freetime.device.policy.action.settings.toggleannotationsbackup.disabled", "Annotations Backup configuration is blocked for child profiles." },
        { "freetime.device.policy.action.settings.editpersonalinfo.disabled", "Personal Info is blocked for child profiles." },
        { "freetime.device.policy.action.settings.menu.factoryrestore.disabled", "Reset Device is blocked for child profiles." },
        { "freetime.device.policy.action.settings.changelanguage.disabled", "Device Language configuration is blocked for child profiles." },
        { "freetime.device.policy.action.togglewireless.disabled", "Aeroplane Mode is blocked for child profiles." },
        { "freetime.device.policy.action.settings.changeprimarydictionary.disabled", "Dictionary changes are blocked for child profiles." },
        { "freetime.action.defaultmessage.disabled", "This action is blocked for child profiles." },
        { "device.policy.action.defaultcontactperson", "Your System Administrator" },
        { "freetime.disabled.message.template", "FreeTime Controls are enabled on your Kindle. {0}" },
            };

    /**
     * The base class calls this when it first needs a value, not on every lookup. Rows added to
     * CONTENTS after that first call are never seen.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the shared static array itself rather than a copy. Nothing stops a caller
        // from writing into it, so callers must treat it as read-only.
        return CONTENTS;
    }
}
