/*
 * Holds British English messages shown when the device is managed or parental controls apply. It
 * has two templates, one "is locked." text per restricted action, a generic locked message and a
 * generic contact text. The last two fit the {0} and {1} slots of the managed-device template.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * British English resources for DevicePolicyResources
 *
 */
public class DevicePolicyResources_en_GB extends ListResourceBundle {

    /**
     * The managed-device template takes two arguments and the parental template only {0}.
     * Per-action keys follow "device.policy.action.<area>.<action>.disabled", with settings
     * actions nested under "settings". The generic message key instead starts with "action.", so
     * code building keys from that prefix won't reach it.
     */
    private static final Object [][] CONTENTS = {
        { "device.policy.disabled.message.template" , "Managed device. {0} Contact: {1}." },
        { "parental.disabled.message.template", "Parental Controls are enabled on your Kindle. {0}" },
        { "device.policy.action.kindlestore.disabled" , "Kindle Store is locked." },
        { "device.policy.action.settingsmenu.disabled" , "Settings Menu is locked." },
        { "device.policy.action.experimentalmenu.disabled" , "Experimental Menu is locked." },
        { "device.policy.action.activecontent.disabled" , "Active Content is locked." },
        { "device.policy.action.experimental.browser.disabled" , "Web Browser is locked." },
        { "device.policy.action.experimental.mp3player.disabled" , "MP3 Player is locked." },
        { "device.policy.action.archiveditems.disabled" , "Access to Cloud is locked." },
        { "device.policy.action.settings.deregistration.disabled" , "Deregistration is locked." },
        { "device.policy.action.settings.editdevicename.disabled" , "Changing the device name is locked." },
        { "device.policy.action.settings.wifisettings.disabled" , "Wi-Fi Settings configuration is locked." },
        { "device.policy.action.settings.turnoffpassword.disabled" , "Turn Off Passcode is locked." },
        { "device.policy.action.settings.editpassword.disabled" , "Passcode editing is locked." },
        { "device.policy.action.settings.turnonpassword.disabled" , "Passcode configuration is locked." },
        { "device.policy.action.settings.managesocialnetworks.disabled" , "Social Networks configuration is locked." },
        { "device.policy.action.settings.togglepopularhighlights.disabled" , "Popular Highlights configuration is locked." },
        { "device.policy.action.settings.togglepublicnotes.disabled" , "Public Notes configuration is locked." },
        { "device.policy.action.settings.toggleannotationsbackup.disabled" , "Annotations Backup configuration is locked." },
        { "device.policy.action.settings.editpersonalinfo.disabled" , "Personal Info is locked." },
        { "device.policy.action.settings.menu.factoryrestore.disabled" , "Factory Reset is locked." },
        { "device.policy.action.settings.changelanguage.disabled" , "Device Language configuration is locked." },
        { "device.policy.action.togglewireless.disabled" , "Aeroplane Mode is locked." },
        { "device.policy.action.settings.changeprimarydictionary.disabled" , "Dictionary changes are locked." },
        { "action.defaultmessage.disabled" , "This action is locked." },
        { "device.policy.action.defaultcontactperson" , "Your System Administrator" }
    };

    /**
     * ResourceBundle.getBundle creates bundle classes through a public no-argument constructor, so
     * this must stay public and parameterless.
     */
    public DevicePolicyResources_en_GB() {
        // Default constructor
    }

    /**
     * Made public rather than protected, so outside code can read the table directly. It gets the
     * shared static array itself, and any change to it shows in every later lookup.
     */
    public Object[][] getContents() {
        return CONTENTS;
    }
}
