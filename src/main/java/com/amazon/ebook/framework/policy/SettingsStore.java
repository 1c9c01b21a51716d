package com.amazon.ebook.framework.policy;

import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.service.event.ModeListener;

/**
 * The policy information for the device.
 */
public interface SettingsStore extends PolicyService {

    /**
     * Every key in Setting and UserAction is built from this prefix. Changing it renames all of
     * them at once, and values stored under the old names would no longer match.
     */
    public static final String DEVICE_POLICY_PREFIX = "device.policy.";
    
    /**
     * Keys for getSettingValue. Values come back as strings, so callers parse any flags and
     * numbers themselves.
     */
    public static class Setting {
        public static final String ID = DEVICE_POLICY_PREFIX + "id";
        public static final String DISABLED_MESSAGE_DEVICE_TYPE = DEVICE_POLICY_PREFIX + "setting.disabled.message.devicetype";
        public static final String DISABLED_MESSAGE_CONTACT = DEVICE_POLICY_PREFIX + "setting.disabled.message.contact";
        
        public static final String POPULAR_HIGHLIGHTS_DISABLED = DEVICE_POLICY_PREFIX + "setting.popularhighlights.disabled";
        public static final String PUBLIC_NOTES_DISABLED = DEVICE_POLICY_PREFIX + "setting.publicnotes.disabled";
        public static final String ANNOTATIONS_BACKUP_DISABLED = DEVICE_POLICY_PREFIX + "setting.annotationsbackup.disabled";
        public static final String POLICY_SIDELOAD_DISABLED = DEVICE_POLICY_PREFIX + "setting.policysideload.disabled";
        public static final String WIFI_SIDELOAD_DISABLED = DEVICE_POLICY_PREFIX + "setting.wifisideload.disabled";
        
        /**
         * The flag and the password it refers to are kept under two separate keys.
         */
        public static final String FORCE_DEFAULT_PASSWORD = DEVICE_POLICY_PREFIX + "setting.forcedefaultpassword";
        public static final String DEFAULT_PASSWORD = DEVICE_POLICY_PREFIX + "setting.defaultpassword";
        
        /**
         * The wipe flag and its attempt limit are separate keys, like the minimum-length pair
         * below.
         */
        public static final String WIPE_AFTER_BAD_PASSWORD = DEVICE_POLICY_PREFIX + "setting.wipeafterbadpassword";
        public static final String WIPE_AFTER_BAD_PASSWORD_MAX_ATTEMPTS = DEVICE_POLICY_PREFIX + "setting.wipeafterbadpassword.maxattempts";
        
        public static final String BRICK_PASSWORD = DEVICE_POLICY_PREFIX + "setting.brick.password";
        
        public static final String ENABLE_MIN_PASSWORD_LENGTH = DEVICE_POLICY_PREFIX + "setting.enableminpasswordlength";
        public static final String MIN_PASSWORD_LENGTH = DEVICE_POLICY_PREFIX + "setting.minpasswordlength";

        /**
         * Host, port and excluded hosts are derived from this prefix, so changing it moves all
         * three keys together.
         */
        public static final String SECONDARY_PROXY_PREFIX = DEVICE_POLICY_PREFIX + "setting.secondaryproxy.";
        public static final String SECONDARY_PROXY_HOST = SECONDARY_PROXY_PREFIX + "host";
        public static final String SECONDARY_PROXY_PORT = SECONDARY_PROXY_PREFIX + "port";
        public static final String SECONDARY_PROXY_EXCLUDED_HOSTS = SECONDARY_PROXY_PREFIX + "excludedhosts";
        
        /**
         * Host and port are derived from this prefix, so changing it moves both keys together.
         */
        public static final String WIFI_PROXY_PREFIX = DEVICE_POLICY_PREFIX + "setting.wifiproxy.";
        public static final String WIFI_PROXY_HOST = WIFI_PROXY_PREFIX + "host";
        public static final String WIFI_PROXY_PORT = WIFI_PROXY_PREFIX + "port";

        public static final String ALLOW_POLICY_WITH_DTCP = DEVICE_POLICY_PREFIX + "setting.allowpolicywithdtcp";
    }
    
    /**
     * Keys for isUserActionDisabled. Each one names a single action that the policy can switch
     * off.
     */
    public static class UserAction {
        public static final String KINDLE_STORE_DISABLED = DEVICE_POLICY_PREFIX + "action.kindlestore.disabled";
        public static final String SETTINGS_MENU_DISABLED = DEVICE_POLICY_PREFIX + "action.settingsmenu.disabled";
        public static final String EXPERIMENTAL_MENU_DISABLED = DEVICE_POLICY_PREFIX + "action.experimentalmenu.disabled";
        public static final String ACTIVE_CONTENT_DISABLED = DEVICE_POLICY_PREFIX + "action.activecontent.disabled";
        public static final String ARCHIVED_ITEMS_DISABLED = DEVICE_POLICY_PREFIX + "action.archiveditems.disabled";
        public static final String PURCHASES_DISABLED = DEVICE_POLICY_PREFIX + "action.purchases.disabled";

        public static final String EXPERIMENTAL_BROWSER_DISABLED = DEVICE_POLICY_PREFIX + "action.experimental.browser.disabled";
        public static final String EXPERIMENTAL_MP3_PLAYER_DISABLED = DEVICE_POLICY_PREFIX + "action.experimental.mp3player.disabled";
        public static final String BUILT_IN_GAMES_DISABLED = DEVICE_POLICY_PREFIX + "action.builtingames.disabled";
        
        /**
         * A prefix match on "device.policy.action.settings." covers these keys and the
         * factory-restore key. It does not cover SETTINGS_MENU_DISABLED, whose key reads
         * "action.settingsmenu".
         */
        public static final String SETTINGS_DEREGISTRATION_DISABLED = DEVICE_POLICY_PREFIX + "action.settings.deregistration.disabled";
        public static final String SETTINGS_EDIT_DEVICE_NAME_DISABLED = DEVICE_POLICY_PREFIX + "action.settings.editdevicename.disabled";
        public static final String SETTINGS_WIFI_SETTINGS_DISABLED = DEVICE_POLICY_PREFIX + "action.settings.wifisettings.disabled";
        public static final String SETTINGS_TURN_OFF_PASSWORD_DISABLED = DEVICE_POLICY_PREFIX + "action.settings.turnoffpassword.disabled";
        public static final String SETTINGS_EDIT_PASSWORD_DISABLED = DEVICE_POLICY_PREFIX + "action.settings.editpassword.disabled";
        public static final String SETTINGS_TURN_ON_PASSWORD_DISABLED = DEVICE_POLICY_PREFIX + "action.settings.turnonpassword.disabled";
        public static final String SETTINGS_MANAGE_SOCIAL_NETWORKS_DISABLED = DEVICE_POLICY_PREFIX + "action.settings.managesocialnetworks.disabled";
        public static final String SETTINGS_TOGGLE_POPULAR_HIGHLIGHTS_DISABLED = DEVICE_POLICY_PREFIX + "action.settings.togglepopularhighlights.disabled";
        public static final String SETTINGS_TOGGLE_PUBLIC_NOTES_DISABLED = DEVICE_POLICY_PREFIX + "action.settings.togglepublicnotes.disabled";
        public static final String SETTINGS_TOGGLE_ANNOTATIONS_BACKUP_DISABLED = DEVICE_POLICY_PREFIX + "action.settings.toggleannotationsbackup.disabled";
        public static final String SETTINGS_EDIT_PERSONAL_INFO_DISABLED = DEVICE_POLICY_PREFIX + "action.settings.editpersonalinfo.disabled";
        public static final String SETTINGS_CHANGE_PRIMARY_DICTIONARY_DISABLED = DEVICE_POLICY_PREFIX + "action.settings.changeprimarydictionary.disabled";
        public static final String SETTINGS_CHANGE_LANGUAGE_DISABLED = DEVICE_POLICY_PREFIX + "action.settings.changelanguage.disabled";
        public static final String SETTINGS_MENU_FACTORY_RESTORE_DISABLED = DEVICE_POLICY_PREFIX + "action.settings.menu.factoryrestore.disabled";
        
        public static final String TOGGLE_WIRELESS_DISABLED = DEVICE_POLICY_PREFIX + "action.togglewireless.disabled";
    }

    /**
     * These keys lack DEVICE_POLICY_PREFIX, so anything that selects keys by that prefix will not
     * see them.
     */
    public static class ParentalAction {
        public static final String PARENTAL_BROWSER = "parental.browser";
        public static final String PARENTAL_STORE = "parental.store";
        public static final String PARENTAL_ARCHIVE = "parental.archive";
    }

    /**
     * @return true if the policy is enabled on the device.
     */
    boolean isEnabled();

    /**
     * @return the policy ID.
     */
    String getId();

    /**
     * Check if a user action is disabled.
     * Note: add a new entry to Setting or UserAction members above for a new policy
     *
     * @param userAction the name of the action
     * @return true if the action is disabled, false if not
     */
    boolean isUserActionDisabled(String userAction);
    
    /**
     * Get the value of a setting from policy store
     *
     * @param name the setting to get
     * @return The setting value
     */
    public String getSettingValue(final String name);

    /**
     * @return The device type shown in the disabled message.
     */
    String getDeviceType();

    /**
     * @return The contact shown in the disabled message.
     */
    String getContact();

    /**
     * @return True if a password is forced, false otherwise.
     */
    boolean isPasswordForced();

    /**
     * @return The minimum required password length.
     */
    int getMinPasswordLength();

    /**
     * @return True if a wipe is triggered after a certain number of incorrect password attempts.
     */
    boolean isWipeAfterBadPassword();

    /**
     * @return The maximum number of bad password attempts allowed.
     */
    int getMaxPasswordAttempts();

    /**
     * Wipe the device.
     */
    void wipeDevice();

    /**
     * Check whether the given event is allowed by the policy.
     * @param event the event to check
     * @return true if the event is allowed
     */
    boolean isEventAllowed(BookletEvent event);

    /** True when the policy refuses the event, so it is not launched. */
    default boolean SG(BookletEvent event) { return !isEventAllowed(event); }

    /**
     * Check to see if a device password has been set.
     * @return True if password is set, false otherwise
     */
    boolean isPasswordSet();

    /**
     * Get the default password
     * @return default password
     */
    String getDefaultPassword();

    /**
     * Check to see if the device is using a secondary proxy
     * @return True if the secondary proxy is enabled, false otherwise
     */
    boolean isSecondaryProxyEnabled();

    /**
     * Check to see if the device is using a WiFi proxy
     * @return True if the WiFi proxy is enabled, false otherwise
     */
    boolean isWifiProxyEnabled();

    /**
     * Set whether a password is required
     * @param flag true if a password is required
     */
    void setPasswordRequired(boolean flag);

    /**
     * Check to see if parental control is turned on for device
     * @return true if parental control is turned on, false otherwise
     */
    boolean isParentalControlOn();

    /**
     * Add a Policy Listener
     * @param listener the listener to be added
     */
    public void addPolicyListener(ModeListener listener);

    /**
     * Remove a Policy Listener
     * @param listener the listener to be removed
     */
    public void removePolicyListener(ModeListener listener);
}
