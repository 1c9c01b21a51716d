package com.amazon.ebook.framework.impl.security;

import com.amazon.ebook.framework.ad.odot.InvalidMessageException;
import com.amazon.ebook.framework.ad.odot.MessageSender;
import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.device.WirelessImpl;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.security.DevicePolicyService;
import com.amazon.ebook.framework.security.PasswordManager;
import com.amazon.ebook.framework.service.comm.wifi.WifiProfile;
import com.amazon.ebook.framework.service.comm.wifi.WifiProfileFactory;
import com.amazon.ebook.framework.service.event.ConnectionListener;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.log.LogConfig;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.LogTimer;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.text.TextUtil2;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.zip.GZIPOutputStream;

/**
 * DevicePolicyManager manages the policy of a remote administrator
 * over the kindle, as stored in the framework's properties. Depending on
 * the settings, features and events are disabled, the device can be
 * factory reset, and passwords are enforced.
 */
public class DevicePolicyManager implements DevicePolicyService, com.amazon.ebook.framework.security.DeviceState,
        com.amazon.ebook.framework.policy.SettingsStore {
    
    private Logger log = LogConfig.getLogger("DevicePolicyManager");
    
    private static final LogEvent deviceLog = new LogEvent(
        "DevicePolicyManager", new String[] {"event", "value"});
    
    /** The context of the device policy manager */
    private ScreenSource context;
    
    // enforces the policy
    private DevicePolicyEnforcer eventPolicy;
    
    private FileInfo settings;

    // lipc client for enforcing proxy lipc properties
    private DevicePolicyLipcClient lipcClient;
    
    private static final String PARENTAL_PREFIX = "parental.";

    /**
     * Messages
     */
    private static ResourceBundle messages = 
        ResourceBundle.getBundle("com.amazon.ebook.framework.impl.resources.DevicePolicyManagerResources");

    /**
     * Name of the user uploadable file that will initiate a factory restore
     */
    private static String FACTORY_RESTORE_FILE = "DO_FACTORY_RESTORE";
    
    /**
     * Name of side-loadable file for applying device policies.
     */
    private static String POLICY_FILE = "device.policy";
    
    private static final boolean DEBUG_ENABLED = false;
    
    /**
     * Used only when the max attempts setting is absent.
     */
    private static final int DEFAULT_MAX_ATTEMPTS = 1000;
    
    private static String POLICY_MESSAGE_TYPE = "device.policy";

    /**
     * @return The id of the currently framework policy.
     */
    public String getPolicyId() {
        String policyId = 
            settings.getString("device.policy.id", null);

        // A missing, empty or whitespace-only id counts as no policy. A real id is returned
        // untrimmed.
        if ((null != policyId) && (TextUtil2.isNotEmpty(policyId.trim()))) {
            return policyId;

        } else {
            return null;
        }
    }

    /**
     * Logs profiling information
     */
    public static LogTimer profiler = new LogTimer("DevicePolicyManger profiler", null);

    public DevicePolicyManager( final ScreenSource context ) {
        this.context = context;
        this.eventPolicy = new DevicePolicyEnforcer( this );
        // settings must be assigned before the LIPC client is built, because the client keeps this
        // same FileInfo.
        this.settings = context.getFrameworkServices().getAmazonServices();
        lipcClient = new DevicePolicyLipcClient(settings);
        // Parental controls start out on exactly when the parental password (feature 1) is set.
        parentalControlsOn = context.getPasswordManager().isPasswordSet(1);
    }
    
    /**
     * Field initializers run before the constructor body, so this list exists even though it is
     * declared below the constructor.
     */
    private List parentalListeners = Collections.synchronizedList(new LinkedList());
    private static final LogEvent CALLBACK_ERROR_LOG = new LogEvent("ErrorPerformingCallback", null);
    
    public void addParentalListener(ConnectionListener listener) {
        if (listener != null) {
            parentalListeners.add(listener);
        }
    }
    
    public void removeParentalListener(ConnectionListener listener) {
        if (listener != null) {
            parentalListeners.remove(listener);
        }
    }
    
    public void notifyParentalChange(boolean isTurningOn) {
        // The flag is set before any listener runs, so a listener calling isParentalControlsOn
        // sees the new value. A listener that throws is logged and the remaining listeners are
        // still called.
        parentalControlsOn = isTurningOn;
        List<ConnectionListener> listeners;
        // copy under the list's lock so that iterating needs no synchronization
        synchronized (parentalListeners) {
            listeners = new LinkedList(parentalListeners);
        }
        for (ConnectionListener listener : listeners) {
            try {
                listener.onParentalControlsChanged(isTurningOn);
            } catch (Exception e) {
                log
                    .warn(
                        CALLBACK_ERROR_LOG,
                        null,
                        "Error calling parental change listener");
            }
        }
    }

    private boolean parentalControlsOn;
    public boolean isParentalControlsOn() {
        return parentalControlsOn;
    }
    
    /**
     * With a device policy on, the action name itself is read as a boolean setting. Without one,
     * only four parental mappings apply. Factory restore and deregistration are disabled exactly
     * while parental controls are on, and every other action is allowed.
     */
    public boolean isActionDisabled( final String action ) {
        boolean policyActionResult;
        if (isEnabled()) {
            policyActionResult = settings.getBoolean(action, false);
        } else {
            if (action.equals("device.policy.action.experimental.browser.disabled")) {
                policyActionResult = settings.getBoolean("parental.browser", false);
            } else if (action.equals("device.policy.action.kindlestore.disabled")) {
                policyActionResult = settings.getBoolean("parental.store", false);
            } else if (action.equals("device.policy.action.archiveditems.disabled")) {
                policyActionResult = settings.getBoolean("parental.archive", false);
            } else if (action.equals("device.policy.action.settings.menu.factoryrestore.disabled")
                    || action.equals("device.policy.action.settings.deregistration.disabled")) {
                policyActionResult = parentalControlsOn;
            } else {
                policyActionResult = false;
            }
        }
        return policyActionResult;
    }
    
    /** BookletManager's names: a "device.policy.action.*.disabled" policy is on = the action is disabled. */
    public boolean isPolicyEnabled(String action) { return isActionDisabled(action); }

    /** The parental controls password is the master password: while on, it guards the device too. */
    public boolean isMasterPasswordActive() { return isParentalControlsOn(); }
    // The status bar's names: the parental service and its feature switch (1 = parental controls).
    public void addListener(ConnectionListener listener) { addParentalListener(listener); }
    public boolean isParentalOn() { return isParentalControlsOn(); }
    public boolean isFeatureEnabled(int feature) { return feature == 1 && isParentalControlsOn(); }

    public String getPolicyMessage(String action) { return getDisabledMessage(action); }

    /** Whether the device is managed by a device policy (isEnabled). */
    public boolean isManaged() { return isEnabled(); }

    // The policy as booklets reach it (policy.SettingsStore: BookletContext.getSettings / getPolicy).

    public String getId() { return getPolicyId(); }

    public boolean isUserActionDisabled(String userAction) { return isActionDisabled(userAction); }

    public String getSettingValue(final String name) { return settings.getString(name, null); }

    public String getDeviceType() { return getSettingValue(Setting.DISABLED_MESSAGE_DEVICE_TYPE); }

    public String getContact() { return getSettingValue(Setting.DISABLED_MESSAGE_CONTACT); }

    /**
     * Needs both an enabled policy and the flag. setPasswordRequired below writes the flag whether
     * or not a policy is on.
     */
    public boolean isPasswordForced() { return isEnabled() && settings.getBoolean(Setting.FORCE_DEFAULT_PASSWORD, false); }

    public void setPasswordRequired(boolean flag) { settings.setBoolean(Setting.FORCE_DEFAULT_PASSWORD, flag); }

    public String getDefaultPassword() { return getSettingValue(Setting.DEFAULT_PASSWORD); }

    public boolean isWipeAfterBadPassword() { return isWipeAfterBadPasswordEnabled(); }

    /** Wipes the device: the factory reset, with the books. */
    public void wipeDevice() { context.getLauncher().resetToFactoryDefaults(true); }

    public boolean isEventAllowed(BookletEvent event) { return !isEventProhibitedByPolicy(event); }

    /** Whether the device password (feature 0) is set. */
    public boolean isPasswordSet() { return context.getPasswordManager().isPasswordSet(0); }

    public boolean isSecondaryProxyEnabled() { return isEnabled() && getSettingValue(Setting.SECONDARY_PROXY_HOST) != null; }

    public boolean isWifiProxyEnabled() { return isEnabled() && getSettingValue(Setting.WIFI_PROXY_HOST) != null; }

    public boolean isParentalControlOn() { return isParentalControlsOn(); }

    /** The policy is read once, at framework start (onFrameworkStart): no later change to tell of. */
    public void addPolicyListener(com.amazon.ebook.framework.service.event.ModeListener listener) { }

    public void removePolicyListener(com.amazon.ebook.framework.service.event.ModeListener listener) { }

    /**
     * The parental message is used only when no device policy is on and the bundle has a parental
     * entry for the action. Otherwise the policy template is built, with bundle defaults for
     * device type and contact.
     */
    public String getDisabledMessage(String action) {
        //check for parental control message
        if (!isEnabled()) {
            String parentalMessage = getParentalMessage(action);
            if (parentalMessage != null) {
                return parentalMessage;
            }
        }
        String type = settings.getString("device.policy.setting.disabled.message.devicetype",
            messages.getString("device.policy.default.devicetype"));

        String contact = settings.getString("device.policy.setting.disabled.message.contact",
            messages.getString("device.policy.default.contact"));
        
        if ("device.policy.action.settings.turnoffpassword.disabled".equals(action)) {
            // this is a special case where we disable the setting even if
            // password is not set, so there is a specific message the users
            // can be shown
            MessageFormat format = (MessageFormat) 
                messages.getObject("device.policy.password.required.template");
            return format.format(new Object[] {type, contact});
        }
        
        
        // Actions without their own bundle entry fall back to the generic feature text.
        String feature = findMessage(action);
        if (null == feature) {               
            feature = messages.getString(
                "device.policy.default.feature");
        }
        MessageFormat format = (MessageFormat) messages
            .getObject("device.policy.disabled.template");
        return format.format(new Object[] {type, feature, contact});
    }
    
    private String getParentalMessage(String action) {
        // Keys are the action with the prefix added, e.g.
        // "parental.device.policy.action.kindlestore.disabled". A missing key gives null, and the
        // caller then falls back to the policy message.
        String featureName = findMessage(PARENTAL_PREFIX + action);
        if (featureName == null) {
            return null;
        }
        return MessageFormat.format(messages.getString("parental.action.disabled.template"), featureName);
    }

    /**
     * @return the message for key, or null if messages has none
     */
    private static String findMessage(String key) {
        try {
            return messages.getString(key);
        } catch (MissingResourceException e) {
            return null;
        }
    }
    
    /**
     * @return a simple reboot message
     */
    public String getRebootMessage() {
        return messages.getString(
            "device.policy.will.reboot.message");
    }
    
    /**
     * @return a factory reset message
     */
    public String getFactoryResetMessage() {
        MessageFormat format = (MessageFormat) messages
            .getObject("device.policy.factory.reset.template");

        String type = settings
            .getString("device.policy.setting.disabled.message.devicetype",
                messages.getString("device.policy.default.devicetype"));

        String contact = settings
            .getString("device.policy.setting.disabled.message.contact",
                messages.getString("device.policy.default.contact"));

        return format.format(new Object[] {type, contact});
    }


    /**
     * @return true if when the user exceeds a prescribed number of
     * password attempts we should perform a factory reset of the device
     * If settings are making it such that factory reset is disabled, this
     * method returns false.
     */
    public boolean isWipeAfterBadPasswordEnabled() {
        profiler.start();
        if (!isEnabled()) {
            return false;
        } else {
            boolean wipeAfterBadPassword = settings.getBoolean("device.policy.setting.wipeafterbadpassword", false);
            boolean factoryResetDisabled = isActionDisabled("device.policy.action.settings.menu.factoryrestore.disabled");

            profiler.logElapsed("DevicePolicyManger.isMaxPasswordAttemptPolicyEnabled end");
            // isEnabled is true here, so isActionDisabled reads the policy setting directly. A
            // wipe is requested only if it is turned on and factory restore is not disabled.
            return wipeAfterBadPassword && !factoryResetDisabled;
        }
    }
    
    /**
     * @return an int corresponding to the min password length
     */
    public int getMinPasswordLength() {
        // Not gated by isEnabled. Returns 0 when unset; isMinPasswordLengthEnabled tells whether
        // the policy applies.
        return settings.getInt(
            "device.policy.setting.minpasswordlength", 0);
    }
    
    /**
     * @return true if the min password length policy is enabled
     */
    public boolean isMinPasswordLengthEnabled() {
        if (!isEnabled()) {
            return false;
        }
        return settings.getBoolean(
            "device.policy.setting.enableminpasswordlength", false);
    }
        
    /**
     * @return the max number of password attempts allowed if the factory
     * reset policy is on
     */
    public int getMaxPasswordAttempts() {
        // Not gated by isEnabled. Returns 1000 when unset.
        return settings.getInt("device.policy.setting.wipeafterbadpassword.maxattempts", DEFAULT_MAX_ATTEMPTS);
    }

    public int getMaxAttempts() { return getMaxPasswordAttempts(); }

    public boolean isWarningEnabled() { return isWipeAfterBadPasswordEnabled(); }
    
    
    /**
     * Policy over whether this event is prohibited.  
     *
     * @param event the event name.
     * @return true if the policy requests that this event be disabled.
     */
    public boolean isEventProhibitedByPolicy( final BookletEvent event ) {
        profiler.start();
        boolean isProhibited = this.eventPolicy.enforcePolicy( event.getId() );
        profiler.logElapsed("DevicePolicyManger.isEventProhibitedByPolicy end");

        return isProhibited;
    }
    
    /**
     * @return true if a password is enforced on the device
     */
    public boolean isBricked() {
        profiler.start();
        if (!isEnabled()) {
            return false;
        } else {
            // Locked by policy exactly when a policy is on and a non-blank brick password is
            // stored.
            boolean isBricked = (null != getBrickPassword());
            profiler.logElapsed("DevicePolicyManger.isBricked end");
            return isBricked;
        }
    }
    
    /**
     * @return the brick password, or null if none is set
     */
    public String getBrickPassword() {

        String brickPassword = 
            settings.getString( "device.policy.setting.brick.password", null );

        // Returns the stored password untrimmed. Null or blank gives null.
        if ( !(( null == brickPassword ) ||
               ( !TextUtil2.isNotEmpty(brickPassword.trim())) ) ) {
            return brickPassword;

        } else {
            return null;
        }
    }
    
    /**
     * Triggers the device policy after the framework load is complete:
     * handles a factory restore request file, a side-loaded policy file and
     * side-loaded WiFi config files, and, if the device policy is enabled,
     * clears the parental settings and applies the disabled policies.
     */
    public void onFrameworkStart() {
        profiler.start();
        // Runs before the sideloaded policy is applied, so "factory restore disabled" is judged
        // from the settings already stored, not from a device.policy file on the same start.
        handleFactoryRestore();
        // Applied before isEnabled is checked below, so a policy id arriving in the sideloaded
        // file takes effect on this same start.
        applySideloadedPolicy();
        applyWifiConfigs();
        
        if (isEnabled()) {
           // Parental settings go first, so that only the device policy regime is in force when
           // the disabled policies are applied.
           clearParentalSettings();
           applyDisabledPolicies();
        }
        
        profiler.logElapsed("DevicePolicyManger.onFrameworkStart end");
    }
    
    /**
     * This removes all parental settings when the device policy is enabled.
     * Only one way (device policy or parental) should be enforced at a time.
     */
    private void clearParentalSettings() {
        // Feature 1 is the parental password. Listeners are told it is off after the parental keys
        // are removed.
        context.getPasswordManager().clearPassword(1);
        settings.remove("parental.browser");
        settings.remove("parental.store");
        settings.remove("parental.archive");
        notifyParentalChange(false);
    }
    
    /**
     * Uploads the currentparental control settings to the server.
     * 
     * @return <code>true</code> if the upload succeeded, otherwise <code>false</code>
     */
    public boolean uploadParentalSettings() {
        return uploadSettingsWithPrefix(PARENTAL_PREFIX);
    }
    
    /**
     * Common method for uploading framework settings to the server.
     * This is used for uploading device policy settings and parental control
     * settings to the server. The settings must start with the specified
     * prefix.
     * 
     * @param prefix the prefix for the setting to upload to the server
     */
    private boolean uploadSettingsWithPrefix(String prefix) {
        // An empty prefix would make startsWith match every setting; such a call returns false and
        // sends nothing.
        if (TextUtil2.isEmpty(prefix)) {
            // invalid prefix
            return false;
        }
        
        FileInfo amazonServices = context.getFrameworkServices().getAmazonServices();
        StringBuffer payload = new StringBuffer();
        // Payload is one "key=value\n" line per matching setting, e.g. "parental.store=true\n".
        // The order follows the enumeration.
        for (Enumeration e = amazonServices.propertyNames(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            if (!key.startsWith(prefix)) {
                continue;
            }
            payload.append(key);
            payload.append("=");
            String value = amazonServices.getString(key, "");
            payload.append(value);
            payload.append("\n");
        }
        
        Writer output = null;
        GZIPOutputStream gzipOut = null;
        
        boolean success = false;
        try {
            ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
            gzipOut = new GZIPOutputStream(outBytes);
            
            // Text is encoded as UTF-8, then gzip-compressed into the in-memory buffer.
            output = new BufferedWriter(new OutputStreamWriter(gzipOut, "UTF-8"));
            output.write(payload.toString());
            // complete the compressed data before reading the bytes
            output.flush();
            gzipOut.finish();
            
            log.logMessage("Payload Size: "
                + outBytes.toByteArray().length);
            log.info(
                deviceLog,
                new String[] {"Upload", "DevicePolicy"},
                "Uploading Device Policy");
            MessageSender.send(
                POLICY_MESSAGE_TYPE, outBytes.toByteArray(), context);
            // Reached only if send returned without throwing. Runtime exceptions propagate after
            // the finally block closes the streams.
            success = true;
        } catch (IOException e) {
            log.error(
                deviceLog,
                new String[] {"Upload", "UploadDevicePolicyError"}, 
                "An error occurred while attempting to compress the device policy message.",
                e);
            return false;
        } catch (InvalidMessageException e) {
            log.error(
                deviceLog,
                new String[] {"Upload", "UploadDevicePolicyError"}, 
                "An error occurred while attempting to send the device policy message.",
                e);
            return false;
        } finally {
            try {
                // Closing the writer also closes gzipOut, so the second close has nothing left to
                // do. gzipOut is closed alone only when the writer was never built.
                if (output != null) {
                    output.close();
                }
                if (gzipOut != null) {
                    gzipOut.close();
                }
            } catch (IOException e) {
                log.error(
                    deviceLog,
                    new String[] {"Upload", "UploadDevicePolicyError"}, 
                    "An error occurred while attempting to close the output stream.",
                    e);
            }
        }
        return success;
    }
    
    /**
     * Uploads the current device policy settings to the server.
     * 
     * @return <code>true</code> if the upload succeeded, otherwise <code>false</code>
     */
    public boolean uploadDevicePolicy() {
        return uploadSettingsWithPrefix("device.policy.");
    }
    
    /**
     * Device policy is only active if a policy id is present and, when DTCP
     * is active, the policy allows itself to be applied with DTCP.
     * @return <code>true</code> if device policy is enabled, and should be
     * enforced, <code>false</code> otherwise.
     */
    public boolean isEnabled() {
        // Requires a non-blank policy id. While DTCP is active, the policy must also allow itself
        // with allowpolicywithdtcp, which defaults to false.
        if (null == getPolicyId()) {
            return false;
        }
        if (!context.getDrmInfo().isDtcpActive()) {
            return true;
        } else {
            return settings.getBoolean(
            "device.policy.setting.allowpolicywithdtcp", false);
        }
    }
    
    private void applyDisabledPolicies() {
        disablePopularHighlights();
        disablePublicNotes();
        disableAnnotationsBackup();
        applyDefaultPassword();
        // Kept last, so the LIPC proxy properties and the Wi-Fi proxy refresh follow the other
        // policy changes.
        enforceSecondaryProxyPolicy();
    }

    /**
     * Disable Public Notes
     */
    private void disablePublicNotes() {
        if (settings.getBoolean(
            "device.policy.setting.publicnotes.disabled", false)) {

            log.info(
                deviceLog,
                new String[] {
                    "DisablePolicy", "PublicNotes"
                },
                "Disabling Public Notes");

            context.getFrameworkServices()
                .getSubscribedAnnotationsService().setPublicNotesEnabled(false);
        }
    }
    
    /**
     * Disable Popular Highlights
     */
    private void disablePopularHighlights() {
        
        if (settings.getBoolean(
            "device.policy.setting.popularhighlights.disabled", false)) {
        
            log.info(
                deviceLog,
                new String[] {
                    "DisablePolicy", "PopularHighlights"
                },
                "Disabling Popular Highlights");

            context.getFrameworkServices()
                .getPopularHighlightsService().setEnabled(false);
        }

    }
    
    private void enforceSecondaryProxyPolicy() {
        lipcClient.enforceSecondaryProxyPolicy();        
        // refresh wi-fi settings 
        ((WirelessImpl) context.getWireless()).configureWifiProxy();
    }

    /**
     * Disable Annotations Backup
     */
    private void disableAnnotationsBackup() {
        
        if (settings.getBoolean(
            "device.policy.setting.annotationsbackup.disabled", false)) {
        
            log.info(
                deviceLog,
                new String[] {
                    "DisablePolicy", "AnnotationsBackup"
                },
                "Disabling Annotations Backup");

            context.getAnnotationsBackupService().setEnabled(false);
            
            // Path becomes <preferences
            // dir>/com.amazon.ebook.booklet.home/com.amazon.ebook.booklet.home.prefs.
            // ANNOTATIONS_BACKUP_ENABLED=false is written there so the home booklet's own
            // preference matches the disabled service.
            String bookletId = "com.amazon.ebook.booklet.home";
            String homePreferencesIdentifier =
                bookletId + ".prefs";

            StringBuffer filePath = 
                new StringBuffer(context.getPreferencesDirectory().toString());

            filePath.append(File.separator);
            filePath.append(bookletId);
            filePath.append(File.separator);
            filePath.append(homePreferencesIdentifier);

            FileInfo bookletPreferences = 
                new FileInfo(
                filePath.toString(), 
                "Home Booklet");
            
            bookletPreferences.setProperty(
                "ANNOTATIONS_BACKUP_ENABLED", "false");
            
            bookletPreferences.save();
        }

    }
    
    private void applyDefaultPassword() {
        PasswordManager passwordState = context.getPasswordManager();
        
        boolean forceDefaultPassword = settings.getBoolean(
            "device.policy.setting.forcedefaultpassword", false);
        
        // An existing device password (feature 0) is never replaced. The default applies only when
        // none is set, forcing is on and the default is non-blank.
        if (!passwordState.isPasswordSet(0)) {
            
            if (forceDefaultPassword) {
                String brickPassword = settings.getString(
                    "device.policy.setting.defaultpassword", null);
                if ((null != brickPassword) && 
                    (TextUtil2.isNotEmpty(brickPassword.trim()))) {
                    
                    // set password with hint
                    passwordState.setPassword(0,
                        brickPassword, null);
                        
                    // The hint comes from the message bundle, not from the policy settings.
                    String hint = messages.getString(
                        "device.policy.default.password.hint");
                        
                    passwordState.setPasswordHint(0, hint);
                }
            }
        }
    }
    

    /**
     * Searches for a file DO_FACTORY_RESTORE in the root user directory, if it
     * finds one and factory restore is not disabled, this performs a factory
     * restore of the kindle.
     */
    private void handleFactoryRestore() {
        File file = getUserRootFile(FACTORY_RESTORE_FILE);
        // The disabled check comes first, so the file is only logged when restore is disabled. The
        // file is not deleted in either branch.
        if (file.exists() && isActionDisabled(
                "device.policy.action.settings.menu.factoryrestore.disabled")) {
            log.warn(deviceLog, new String[] { "FactoryRestoreDisabled",
                FACTORY_RESTORE_FILE },
                "Factory Restore file located in user root, but factory restore is disabled.");
        } else if (file.exists()) {
            log.info(deviceLog, new String[] { "FactoryRestoreFileFound",
                FACTORY_RESTORE_FILE },
                "Factory Restore file located in user root. Initiating factory restore");

            // false is passed here, while wipeDevice passes true to reset with the books.
            context.getFrameworkServices().resetToFactoryDefaults(false);
        } else {
            if (Logger.isDebugEnabled()) {
                log.debug(deviceLog, new String[] {
                    "FactoryRestoreFileNotFound", FACTORY_RESTORE_FILE},
                    "Factory Restore file not located in user root. Proceeding with framework initialization.");
            }
        }
    }
    
    /**
     * Searches for a file device.policy in the root user directory. If one is found,
     * the policy is applied to the Framework's FileInfo.
     */
    private void applySideloadedPolicy() {
        if (isPolicySideloadEnabled()) {
            File file = getUserRootFile(POLICY_FILE);
            if (file.exists()) {
                log.info(deviceLog, new String[] { "FoundDevicePolicyFile",
                    file.getAbsolutePath() },
                    "Device policy file located in user root. Applying device policy.");
                
                try {
                    Properties props = new Properties();
                    // Only keys starting with "device.policy." are copied; other keys in the file
                    // are ignored. Listed keys overwrite existing values, and settings missing
                    // from the file keep their old values.
                    props.load(new FileInputStream(file));
                    for (Enumeration e = props.keys(); e.hasMoreElements();) {
                        String key = (String) e.nextElement();
                        String value = props.getProperty(key);
                        if (key.startsWith("device.policy.")) {
                            settings.setProperty(key, value);
                        }
                    }           
                    
                    // Deleted only after a successful apply, so it is not applied again on the
                    // next start. On any exception the file stays in place. A failed delete is
                    // only logged.
                    if (!file.delete()) {
                        log.warn(deviceLog, new String[] { "DeletePolicyFileFailed",
                            file.getAbsolutePath()}, "Could not delete policy file.");
                    }
                    
                    log.info(deviceLog, new String[] { "PolicyFileApplied",
                        file.getAbsolutePath() }, 
                        "Successfully applied the side loaded device policy.");
                    
                } catch (Exception e) {
                    log.error(deviceLog, new String[] { "EnforcePolicyError",
                        file.getAbsolutePath() }, 
                        "An error occurred while applying the side loaded device policy.", e);
                }
            } else {
                if (Logger.isDebugEnabled()) {
                    log.debug(deviceLog, new String[] {
                        "PolicyFileNotFound", POLICY_FILE},
                        "Device policy file not located in userstore. Proceeding with framework initialization.");
                }
            }
        }
    }
    
    /**
     * Check if the policy side load setting is enabled.
     * 
     * @return true if the policy side load setting is enabled, otherwise false
     */
    private boolean isPolicySideloadEnabled() {
        // The default of true means sideloading stays off unless the setting is explicitly false.
        return !settings.getBoolean(
            "device.policy.setting.policysideload.disabled", true);
    }
    
    /**
     * Searches for one or more files ending in '.wifi.config' and loads their 
     * properties. For each properties file, a WiFi profile is built using that
     * information. Then either that profile is saved, or, if the file asks for
     * it, the profile is removed from the Kindle's list. Once processed, the
     * config file is deleted so that the operation does not happen on
     * restart; a file that cannot be read is left in place.
     * If ${device.policy.setting.wifisideload.disabled} is set to true,
     * this method does nothing.
     */
    private void applyWifiConfigs() {
        // If sideload is enabled
        boolean isSideLoadDisabled = 
            settings.getBoolean( "device.policy.setting.wifisideload.disabled" , false );
        boolean isSideLoadEnabled = !isSideLoadDisabled;
        if (isSideLoadEnabled) {
            // Grab list of WiFi Config files, then iterate
            File files[] = listWifiConfigFiles();
            for (int fileCount = 0, len = files.length; fileCount < len; fileCount++) {
                Properties props = new Properties();
                
                String fileName = files[fileCount].getAbsolutePath();
                if (Logger.isDebugEnabled()) {
                    log.debug(deviceLog, new String[] { "WiFiConfigFileFound",
                        fileName }, "Found WiFi Config File.");
                }
                try {
                    // Load properties and log them
                    props.load(new FileInputStream(fileName));
                    if (Logger.isDebugEnabled()) {
                        log.debug(deviceLog, new String[] { "WiFiProperties",
                            props.toString() }, "Got WiFi Profile Properties.");
                    }
                    
                    // Create the profile from the fields in the config file.
                    WifiProfile wiFiProfile = WifiProfileFactory.fromProperties(props);
                    String currentSSID = wiFiProfile.getSsid();
                    // Boolean.valueOf ignores case, so "TRUE" also removes. Any other value or no
                    // value saves the profile.
                    if (Boolean.valueOf(props.getProperty("profile.wifi.remove", 
                            "false")).booleanValue()) {
                        // Remove the current wifi profile if the framework
                        // has an existing profile name.
                        if( !Framework.getBookletManager().getWireless()
                                .getWifiManager().removeProfile( currentSSID )) {
                            log.warn(deviceLog, new String[] {
                                "DeleteFailedWiFiProfileSSID", currentSSID }
                                ,"Could not delete WiFi Profile.");
                        }
                        log.info(deviceLog, new String[] {
                            "RemovedWiFiProfileSSID", currentSSID },
                            "Successfully removed WiFi Config.");
                    
                    } else {
                        // Create/update the new profile.
                        if (!Framework.getBookletManager().getWireless()
                                .getWifiManager().saveProfile(wiFiProfile)) {
                            log.warn( deviceLog, new String[] {
                                "CouldNotSaveSSID",
                                    currentSSID }, 
                                    "Could not save WiFi Profile.");
                        }
                        log.info( deviceLog, new String[] { 
                            "UpdatedProfileSSID", currentSSID },
                            "Successfully updated WiFi Config.");
                    }
                    // Don't run the next time
                    files[fileCount].delete();
                } catch ( IOException ioe ) { 
                    log.warn(deviceLog, new String[] { "WiFiConfigFileReadError",
                        fileName }, "Could not read WiFi Properties File.");
                }
            }
        }
    }

    /*
     * Returns a reference to the file in the user root which 
     * corresponds to fileName
     */
    private File getUserRootFile(String fileName) {
        DeviceConfig config = DeviceConfig.getInstance();
        // e.g. "<fcRoot>/DO_FACTORY_RESTORE". The file is only referenced here, not checked for
        // existence.
        StringBuffer sb = new StringBuffer(config.getFcRoot());
        sb.append(File.separator);
        sb.append(fileName);

        if(Logger.isDebugEnabled()) {
            log.debug(deviceLog, new String[] {
                "FindFile", sb.toString()}, "Looking for file.");
        }

        return new File(sb.toString());
    }
    
    /*
     * Lists the WiFi Config files in the user root.
     */
    private File[] listWifiConfigFiles() {
        String config = DeviceConfig.getInstance().getFcRoot();
        File dir = new File(config);
        if(Logger.isDebugEnabled()) {
            log.debug(deviceLog, new String[] {
                "FindWiFiConfigFile", dir.toString()}, "Looking for WiFi Config files.");
        }
        FilenameFilter filter = new FilenameFilter() {
            public boolean accept (File dir, String name) {
                // Case-sensitive suffix match: "office.wifi.config" matches, "office.WIFI.config"
                // does not.
                return name.endsWith(".wifi.config");
            }
        };
        return dir.listFiles(filter);
        
    }

}
