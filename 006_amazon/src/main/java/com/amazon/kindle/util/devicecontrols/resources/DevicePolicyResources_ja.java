/*
 * Provides the Japanese messages shown when device policy or parental controls block an action:
 * two templates that wrap a message, one text per blocked action, a generic fallback text and a
 * default contact name. ResourceBundle.getBundle selects this class for a Japanese locale by its
 * _ja suffix and reads its pairs through getContents.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for messages related to device policies.
 */
public class DevicePolicyResources_ja extends ListResourceBundle
{
    /**
     * Per-action keys follow device.policy.action.<action>.disabled;
     * action.defaultmessage.disabled and device.policy.action.defaultcontactperson are the two
     * keys outside that form. The parental template takes only argument 0, while the device-policy
     * template takes a message and a contact. No text holds an apostrophe; if one is added to a
     * template run through MessageFormat, it must be written twice or it opens a quoted section.
     * Every value is a String, so getString reads any key; a duplicate key leaves the later pair
     * in the lookup map, and a null key or value makes loading fail with NullPointerException.
     */
    private static final Object[][] CONTENTS = {
            // {0} = message, {1} = contact
            {"device.policy.disabled.message.template", "\u7ba1\u7406\u5bfe\u8c61\u7aef\u672b\u3067\u3059\u3002{0} \u9023\u7d61\u5148\uff1a{1}"},
            {"parental.disabled.message.template", "Kindle\u306e\u6a5f\u80fd\u5236\u9650\u304c\u30aa\u30f3\u306b\u306a\u3063\u3066\u3044\u307e\u3059\u3002{0}"},
            {"device.policy.action.kindlestore.disabled", "Kindle\u30b9\u30c8\u30a2\u306e\u5229\u7528\u306f\u5236\u9650\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.settingsmenu.disabled", "\u8a2d\u5b9a\u30e1\u30cb\u30e5\u30fc\u306e\u5229\u7528\u306f\u5236\u9650\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.experimentalmenu.disabled", "\u4f53\u9a13\u7248\u30e1\u30cb\u30e5\u30fc\u306e\u5229\u7528\u306f\u5236\u9650\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.activecontent.disabled", "Active Content\u306e\u5229\u7528\u306f\u30ed\u30c3\u30af\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.experimental.browser.disabled", "\u30a6\u30a7\u30d6\u30d6\u30e9\u30a6\u30b6\u306e\u5229\u7528\u306f\u5236\u9650\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.experimental.mp3player.disabled", "MP3\u30d7\u30ec\u30a4\u30e4\u30fc\u306e\u5229\u7528\u306f\u5236\u9650\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.archiveditems.disabled", "\u30af\u30e9\u30a6\u30c9\u3078\u306e\u30a2\u30af\u30bb\u30b9\u306f\u5236\u9650\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.settings.deregistration.disabled", "\u767b\u9332\u306e\u89e3\u9664\u306f\u5236\u9650\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.settings.editdevicename.disabled", "\u7aef\u672b\u540d\u306e\u5909\u66f4\u306f\u5236\u9650\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.settings.wifisettings.disabled", "Wi-Fi\u8a2d\u5b9a\u306f\u30ed\u30c3\u30af\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.settings.turnoffpassword.disabled", "\u96fb\u6e90\u30aa\u30d5\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u306f\u30ed\u30c3\u30af\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.settings.editpassword.disabled", "\u30d1\u30b9\u30ef\u30fc\u30c9\u306e\u5909\u66f4\u306f\u5236\u9650\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.settings.turnonpassword.disabled", "\u30d1\u30b9\u30ef\u30fc\u30c9\u306e\u8a2d\u5b9a\u306f\u30ed\u30c3\u30af\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.settings.managesocialnetworks.disabled", "\u30bd\u30fc\u30b7\u30e3\u30eb\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u306e\u8a2d\u5b9a\u306f\u30ed\u30c3\u30af\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.settings.togglepopularhighlights.disabled", "\u30dd\u30d4\u30e5\u30e9\u30fc\u30fb\u30cf\u30a4\u30e9\u30a4\u30c8\u306e\u8a2d\u5b9a\u306f\u30ed\u30c3\u30af\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.settings.togglepublicnotes.disabled", "\u516c\u958b\u30e1\u30e2\u8a2d\u5b9a\u306f\u30ed\u30c3\u30af\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.settings.toggleannotationsbackup.disabled", "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u6a5f\u80fd\u306e\u8a2d\u5b9a\u306f\u30ed\u30c3\u30af\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.settings.editpersonalinfo.disabled", "\u7aef\u672b\u30e1\u30e2\u306f\u30ed\u30c3\u30af\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.settings.menu.factoryrestore.disabled", "\u5de5\u5834\u51fa\u8377\u72b6\u614b\u3078\u306e\u30ea\u30bb\u30c3\u30c8\u304c\u5236\u9650\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.settings.changelanguage.disabled", "\u7aef\u672b\u306e\u8a00\u8a9e\u8a2d\u5b9a\u306f\u30ed\u30c3\u30af\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.togglewireless.disabled", "\u6a5f\u5185\u30e2\u30fc\u30c9\u306e\u8a2d\u5b9a\u306f\u5236\u9650\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.settings.changeprimarydictionary.disabled", "\u8f9e\u66f8\u306e\u5909\u66f4\u8a2d\u5b9a\u306e\u5229\u7528\u306f\u5236\u9650\u3055\u308c\u3066\u3044\u307e\u3059"},
            {"action.defaultmessage.disabled", "\u3053\u306e\u64cd\u4f5c\u306f\u5236\u9650\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
            {"device.policy.action.defaultcontactperson", "\u30b7\u30b9\u30c6\u30e0\u7ba1\u7406\u8005"},
    };
    
    /**
     * Declared public, which widens the protected method it overrides; ListResourceBundle calls it
     * once, on the first lookup, and serves later lookups from the map it builds then. A key
     * missing here falls back to the parent bundle before MissingResourceException is thrown.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
