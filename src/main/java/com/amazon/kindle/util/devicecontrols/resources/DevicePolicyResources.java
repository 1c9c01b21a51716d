/*
 * Supplies the English text for the messages shown when device policy, Parental Controls or
 * FreeTime blocks an action, as key/value pairs served through the standard ResourceBundle lookup.
 * Each per-action message key has a twin with a "freetime." prefix, so a caller can choose the
 * FreeTime wording by prepending that prefix to the same key. Three entries are
 * MessageFormat-style templates whose {0} slot takes one of the per-action messages. The
 * device-policy template also takes the contact in {1}, and a default contact string is kept here
 * for that slot.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle treats this class as the bundle for its base name. It looks up a key
 * here when no locale-specific bundle for the requested locale supplies that key. A key found in
 * none of them makes getString throw MissingResourceException, so every key a caller asks for must
 * appear in this table.
 */
public class DevicePolicyResources extends ListResourceBundle {
    /**
     * Each row must be a two-element {String key, value} pair with neither part null, because
     * ListResourceBundle copies the rows into its lookup map and rejects null entries. Keys must
     * stay unique, since a later row with the same key would silently replace an earlier one. When
     * a per-action key is added or renamed, add or rename its "freetime." twin as well, so the
     * prefixed lookup still resolves. Template values use {n} placeholders; if they are formatted
     * with java.text.MessageFormat, any apostrophe in them must be doubled. For example,
     * formatting "device.policy.disabled.message.template" with {0} = "Store is locked." and {1} =
     * "Your System Administrator" gives "Managed device. Store is locked. Contact: Your System
     * Administrator."
     */
    private static final Object[][] contents = {

        ////////////////////////////////////////////
        // Control Messages
        ///////////////////////////////////////////
        // error messages indicating your action was blocked/disabled. we need to give contact details to the user.
        { "device.policy.disabled.message.template", "Managed device. {0} Contact: {1}." },
        { "parental.disabled.message.template", "Parental Controls are enabled on your Kindle. {0}" },

        // error messages indicating that the action has been blocked.
        { "device.policy.action.kindlestore.disabled", "Store is locked." },
        { "device.policy.action.settingsmenu.disabled", "Settings Menu is locked." },
        { "device.policy.action.experimentalmenu.disabled", "Experimental Menu is locked." },
        { "device.policy.action.activecontent.disabled", "Active Content is locked." },
        { "device.policy.action.experimental.browser.disabled", "Experimental Web Browser is locked." },
        { "device.policy.action.experimental.mp3player.disabled", "MP3 Player is locked." },
        { "device.policy.action.archiveditems.disabled", "Access to the Cloud is locked." },

        // 'Settings' menuitems
        { "device.policy.action.settings.deregistration.disabled", "Deregistration is locked." },
        { "device.policy.action.settings.editdevicename.disabled", "Device name personalization is locked." },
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

        { "device.policy.action.togglewireless.disabled", "Airplane Mode is locked." },

        { "device.policy.action.settings.changeprimarydictionary.disabled", "Dictionary changes are locked." },

        // default control message for an unspecified action.
        { "action.defaultmessage.disabled", "This action is locked." },

        ////////////////////////////////////////////
        // For FreeTime
        ///////////////////////////////////////////
        // error messages indicating that the action has been blocked.
        { "freetime.device.policy.action.kindlestore.disabled", "Store is blocked for child profiles." },
        { "freetime.device.policy.action.settingsmenu.disabled", "Settings Menu is blocked for child profiles." },
        { "freetime.device.policy.action.experimentalmenu.disabled", "Experimental Menu is blocked for child profiles." },
        { "freetime.device.policy.action.activecontent.disabled", "Active Content is blocked for child profiles." },
        { "freetime.device.policy.action.experimental.browser.disabled", "The Experimental Web Browser is blocked for child profiles." },
        { "freetime.device.policy.action.experimental.mp3player.disabled", "MP3 Player is blocked for child profiles." },
        { "freetime.device.policy.action.archiveditems.disabled", "Access to Cloud is blocked for child profiles." },

        // 'Settings' menuitems
        { "freetime.device.policy.action.settings.deregistration.disabled", "Deregistration is blocked for child profiles." },
        { "freetime.device.policy.action.settings.editdevicename.disabled", "Device name personalization is blocked for child profiles." },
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

        { "freetime.device.policy.action.togglewireless.disabled", "Airplane Mode is blocked for child profiles." },

        { "freetime.device.policy.action.settings.changeprimarydictionary.disabled", "Dictionary changes are blocked for child profiles." },

        // default control message for an unspecified action.
        { "freetime.action.defaultmessage.disabled", "This action is blocked for child profiles." },

        ////////////////////////////////////////////
        // some default values and labels
        ///////////////////////////////////////////
        // this is the default contact to use if not specified by the managing service.
        { "device.policy.action.defaultcontactperson", "Your System Administrator" },

        // message template indicating the action was blocked by FreeTime controls.
        { "freetime.disabled.message.template", "FreeTime Controls are enabled on your Kindle. {0}" } };


    /**
     * ListResourceBundle calls this to fill its key-to-value map. Lookups by key then go through
     * that map, not through this array.
     */
    @Override
    public Object[][] getContents() {
        // The static array itself is returned, so every instance of this bundle reads the same
        // rows.
        return contents;
    }
}
