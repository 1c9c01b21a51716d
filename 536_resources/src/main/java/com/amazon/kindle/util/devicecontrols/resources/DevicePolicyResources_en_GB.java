/*
 * Supplies the British English text for device policy messages: one lookup table of message keys
 * and display strings, which Java's ResourceBundle machinery picks for the en_GB locale by the
 * class name suffix. Lookups by key go through the standard ResourceBundle methods, which call
 * getContents to build their key map and fall back to parent bundles for keys missing here. Most
 * keys name one locked action under "device.policy.action." and have a twin with a "freetime."
 * prefix that words the same lock for child profiles. Three entries are templates with positional
 * placeholders that callers fill with one of the action messages.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * Stores resource strings displayed by device policy.
 */
public class DevicePolicyResources_en_GB extends ListResourceBundle {

    /**
     * Each row is a key and its string; ListResourceBundle requires both to be non-null, and a
     * repeated key would keep only the later row. The template rows take the action message as
     * {0}; the managed-device template also takes a contact as {1}. For example, filling {0} with
     * "Store is locked." and {1} with "Your System Administrator" gives "Managed device. Store is
     * locked. Contact: Your System Administrator." The entries ending in "defaultmessage.disabled"
     * give a generic wording for locked actions. Adding an action means adding both its plain key
     * and its "freetime." key to keep the two groups in step. British spellings such as
     * "personalisation" and "Aeroplane Mode" are what set this bundle apart from other English
     * ones.
     */
    private static final Object[][] CONTENTS = {
            { "device.policy.disabled.message.template",                    "Managed device. {0} " +
                                                                            "Contact: {1}." },
            { "parental.disabled.message.template",                         "Parental Controls are enabled on your " +
                                                                            "Kindle. {0}" },
            { "device.policy.action.kindlestore.disabled",                  "Store is locked." },
            { "device.policy.action.settingsmenu.disabled",                 "Settings Menu is locked." },
            { "device.policy.action.experimentalmenu.disabled",             "Experimental Menu is locked." },
            { "device.policy.action.activecontent.disabled",                "Active Content is locked." },
            { "device.policy.action.experimental.browser.disabled",         "Experimental Web Browser is locked." },
            { "device.policy.action.experimental.mp3player.disabled",       "MP3 Player is locked." },
            { "device.policy.action.archiveditems.disabled",                "Access to the Cloud is locked." },
            { "device.policy.action.settings.deregistration.disabled",      "Deregistration is locked." },
            { "device.policy.action.settings.editdevicename.disabled",      "Device name personalisation is locked." },
            { "device.policy.action.settings.wifisettings.disabled",        "Wi-Fi Settings configuration is locked." },
            { "device.policy.action.settings.turnoffpassword.disabled",     "Turning Off Passcode is locked." },
            { "device.policy.action.settings.editpassword.disabled",        "Passcode editing is locked." },
            { "device.policy.action.settings.turnonpassword.disabled",      "Passcode configuration is locked." },
            { "device.policy.action.settings.managesocialnetworks.disabled","Social Networks configuration is locked." },
            { "device.policy.action.settings.togglepopularhighlights.disabled", "Popular Highlights configuration is locked." },
            { "device.policy.action.settings.togglepublicnotes.disabled",   "Public Notes configuration is locked." },
            { "device.policy.action.settings.toggleannotationsbackup.disabled", "Annotations Backup configuration is locked." },
            { "device.policy.action.settings.editpersonalinfo.disabled",    "Personal Info is locked." },
            { "device.policy.action.settings.menu.factoryrestore.disabled", "Reset Device is locked." },
            { "device.policy.action.settings.changelanguage.disabled",      "Device Language configuration is locked." },
            { "device.policy.action.togglewireless.disabled",               "Aeroplane Mode is locked." },
            { "device.policy.action.settings.changeprimarydictionary.disabled",   "Dictionary changes are locked." },
            { "action.defaultmessage.disabled",                             "This action is locked." },

            // Messages for individual policy restrictions on child profiles
            { "freetime.device.policy.action.kindlestore.disabled",                  "Store is blocked for child profiles." },
            { "freetime.device.policy.action.settingsmenu.disabled",                 "Settings Menu is blocked for child profiles." },
            { "freetime.device.policy.action.experimentalmenu.disabled",             "Experimental Menu is blocked for child profiles." },
            { "freetime.device.policy.action.activecontent.disabled",                "Active Content is blocked for child profiles." },
            { "freetime.device.policy.action.experimental.browser.disabled",         "The Experimental Web Browser is blocked for child profiles." },
            { "freetime.device.policy.action.experimental.mp3player.disabled",       "MP3 Player is blocked for child profiles." },
            { "freetime.device.policy.action.archiveditems.disabled",                "Access to Cloud is blocked for child profiles." },
            { "freetime.device.policy.action.settings.deregistration.disabled",      "Deregistration is blocked for child profiles." },
            { "freetime.device.policy.action.settings.editdevicename.disabled",      "Device name personalisation is blocked for child profiles." },
            { "freetime.device.policy.action.settings.wifisettings.disabled",        "Wi-Fi Settings configuration is blocked for child profiles." },
            { "freetime.device.policy.action.settings.turnoffpassword.disabled",     "Turning Off Passcode is blocked for child profiles." },
            { "freetime.device.policy.action.settings.editpassword.disabled",        "Passcode editing is blocked for child profiles." },
            { "freetime.device.policy.action.settings.turnonpassword.disabled",      "Passcode configuration is blocked for child profiles." },
            { "freetime.device.policy.action.settings.managesocialnetworks.disabled","Social Networks configuration is blocked for child profiles." },
            { "freetime.device.policy.action.settings.togglepopularhighlights.disabled", "Popular Highlights configuration is blocked for child profiles." },
            { "freetime.device.policy.action.settings.togglepublicnotes.disabled",   "Public Notes configuration is blocked for child profiles." },
            { "freetime.device.policy.action.settings.toggleannotationsbackup.disabled", "Annotations Backup configuration is blocked for child profiles." },
            { "freetime.device.policy.action.settings.editpersonalinfo.disabled",    "Personal Info is blocked for child profiles." },
            { "freetime.device.policy.action.settings.menu.factoryrestore.disabled", "Reset Device is blocked for child profiles." },
            { "freetime.device.policy.action.settings.changelanguage.disabled",      "Device Language configuration is blocked for child profiles." },
            { "freetime.device.policy.action.togglewireless.disabled",               "Aeroplane Mode is blocked for child profiles." },
            { "freetime.device.policy.action.settings.changeprimarydictionary.disabled", "Dictionary changes are blocked for child profiles." },
            { "freetime.action.defaultmessage.disabled",                             "This action is blocked for child profiles." },

            // Default contact person
            { "device.policy.action.defaultcontactperson",                  "Your System Administrator" },

            // FreeTime message template
            { "freetime.disabled.message.template",                         "FreeTime Controls are enabled on your Kindle. {0}" },
    };

    /**
     * ListResourceBundle calls this to build its lookup map, and callers normally reach the
     * strings through getString or getObject rather than through this method.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the shared static array itself, so every call returns the same rows in the
        // same order.
        return CONTENTS;
    }
}
