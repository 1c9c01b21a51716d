package com.amazon.kindle.util.devicecontrols;

import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.helper.DpmTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;

/**
 * Device Policy utility class.
 */
public class DevicePolicyUtils {

    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;

    private static final Log LOG = Log.ue("DevicePolicyUtils");

    private static final LogMessage FETCH_PROPERTY_MESSAGE = new LogMessage("DpmFetchMessage", new String[] {"PropertyName"});
    private static final LogMessage SET_PROPERTY_MESSAGE = new LogMessage("DpmSetMessage", new String[] {"PropertyName"});
    private static final LogMessage ACCESS_PASSWORD_ERROR_MESSAGE = new LogMessage(
            "AccessParentalControlsPasswordError", new String[] {"Description"});

    private static HashMap ACTION_MESSAGE_KEYS = new HashMap();

    private static DpmTarget DPM_TARGET = new DpmTarget();


    private static final int ONE_ALIAS = 1;

    private static final String RESOURCES = "com.amazon.kindle.util.devicecontrols.resources.DevicePolicyResources";
    static {
        ACTION_MESSAGE_KEYS.put("isKindleStoreDisabled", "device.policy.action.kindlestore.disabled");
        ACTION_MESSAGE_KEYS.put("isSettingsMenuDisabled", "device.policy.action.settingsmenu.disabled");
        ACTION_MESSAGE_KEYS.put("isExperimentalMenuDisabled", "device.policy.action.experimentalmenu.disabled");
        ACTION_MESSAGE_KEYS.put("isBrowserDisabled", "device.policy.action.experimental.browser.disabled");
        ACTION_MESSAGE_KEYS.put("isDiscoveryDisabled", "device.policy.action.discovery.disabled");
        ACTION_MESSAGE_KEYS.put("isMp3PlayerDisabled", "device.policy.action.experimental.mp3player.disabled");
        ACTION_MESSAGE_KEYS.put("isDeregisterDisabled", "device.policy.action.settings.deregistration.disabled");
        ACTION_MESSAGE_KEYS.put("isEditDeviceNameDisabled", "device.policy.action.settings.editdevicename.disabled");
        ACTION_MESSAGE_KEYS.put("isManageWifiSettingsDisabled", "device.policy.action.settings.wifisettings.disabled");
        ACTION_MESSAGE_KEYS.put("isTurnOffPasscodeDisabled", "device.policy.action.settings.turnoffpassword.disabled");
        ACTION_MESSAGE_KEYS.put("isTurnOnPasscodeDisabled", "device.policy.action.settings.turnonpassword.disabled");
        ACTION_MESSAGE_KEYS.put("isEditPasscodeDisabled", "device.policy.action.settings.editpassword.disabled");
        ACTION_MESSAGE_KEYS.put("isSocialNetworksDisabled", "device.policy.action.settings.managesocialnetworks.disabled");
        ACTION_MESSAGE_KEYS.put("isPopularHighlightsDisabled", "device.policy.action.settings.popularhighlights.disabled");
        ACTION_MESSAGE_KEYS.put("isPublicNotesDisabled", "device.policy.action.settings.publicnotes.disabled");
        ACTION_MESSAGE_KEYS.put("isAnnotationsBackupDisabled", "device.policy.action.settings.annotationsbackup.disabled");
        ACTION_MESSAGE_KEYS.put("isTogglePopularHighlightsDisabled", "device.policy.action.settings.togglepopularhighlights.disabled");
        ACTION_MESSAGE_KEYS.put("isTogglePublicNotesDisabled", "device.policy.action.settings.togglepublicnotes.disabled");
        ACTION_MESSAGE_KEYS.put("isToggleAnnotationsBackupDisabled", "device.policy.action.settings.toggleannotationsbackup.disabled");
        ACTION_MESSAGE_KEYS.put("isEditPersonalInfoDisabled", "device.policy.action.settings.editpersonalinfo.disabled");
        ACTION_MESSAGE_KEYS.put("isFactoryResetDisabled", "device.policy.action.settings.menu.factoryrestore.disabled");
        ACTION_MESSAGE_KEYS.put("isToggleWirelessDisabled", "device.policy.action.togglewireless.disabled");
        ACTION_MESSAGE_KEYS.put("isChangeLanguageDisabled", "device.policy.action.settings.changelanguage.disabled");
        ACTION_MESSAGE_KEYS.put("isArchivedItemsDisabled", "device.policy.action.archiveditems.disabled");
        ACTION_MESSAGE_KEYS.put("isChangeDictionaryDisabled", "device.policy.action.settings.changeprimarydictionary.disabled");
    }

    /*
     * Convenience method to check policy for a particular action.
     */
    public static ControlStatus getControlStatusForAction(String action) {
        // A null action is treated as unrestricted without querying the policy target.
        if (action == null) {
            return ControlStatus.NO_CONTROLS;
        }
        try {
            int status = DPM_TARGET.getIntProperty(action);
            return toControlStatus(status);
        } catch (LipcException e) {
            LOG.logWarning(FETCH_PROPERTY_MESSAGE, new String[] {action}, "Cannot Fetch Property", e);
            return ControlStatus.NO_CONTROLS;
        }
    }

    /*
     * Convenience method to check policy.
     */
    public static ControlStatus getControlStatus() {
        try {
            int status = DPM_TARGET.getIntProperty("getControlStatus");
            return toControlStatus(status);
        } catch (LipcException e) {
            LOG.logWarning(FETCH_PROPERTY_MESSAGE, new String[] {"getControlStatus"}, "Cannot Fetch Property", e);
            return ControlStatus.NO_CONTROLS;
        }
    }

    /**
     * Maps the integer codes 1, 2 and 3 to device, parental and freetime controls. Any other
     * value, including 0 and negative numbers, means no controls.
     */
    private static ControlStatus toControlStatus(int status) {
        if (status == ONE) {
            return ControlStatus.DEVICE_CONTROLS;
        } else if (status == TWO) {
            return ControlStatus.PARENTAL_CONTROLS;
        } else if (status == THREE) {
            return ControlStatus.FREETIME_CONTROLS;
        } else {
            return ControlStatus.NO_CONTROLS;
        }
    }


    /***
     * Set the parental control password hint to the one given
     * 
     * @param newHint the new password hint
     */
    public static void setParentalControlsPasswordHint(String newHint) {
        try {
            DPM_TARGET.setProperty("parentalControlsHint", newHint);
        } catch (LipcException e) {
            LOG.logWarning(SET_PROPERTY_MESSAGE, new String[] {"parentalControlsHint"}, "Cannot Set Property", e);
        }
    }

    /**
     * Get the current password hint for parental controls
     * 
     * @return String the current password hint or null if it cannot be fetched
     */
    public static String getParentalPasswordHint() {
        String hint = null;
        try {
            // The hint stays null if the fetch fails.
            hint = DPM_TARGET.getStringProperty("parentalControlsHint");
        } catch (LipcException e) {
            LOG.logWarning(FETCH_PROPERTY_MESSAGE, new String[] {"parentalControlsHint"}, "Cannot Fetch Property", e);
        }
        return hint;
    }

    /*
     * Set control status for a particular action
     */
    public static void setControlStatusForAction(String action, ControlStatus status) {
        // Only DEVICE_CONTROLS and PARENTAL_CONTROLS have codes here; FREETIME_CONTROLS,
        // NO_CONTROLS and null are all written as 0.
        int intStatus = ZERO;
        if (status == ControlStatus.DEVICE_CONTROLS) {
            intStatus = ONE;
        } else if (status == ControlStatus.PARENTAL_CONTROLS) {
            intStatus = TWO;
        }
        try {
            DPM_TARGET.setProperty(action, intStatus);
        } catch (LipcException e) {
            LOG.logWarning(SET_PROPERTY_MESSAGE, new String[] {action}, "Cannot Set Property", e);
        }

    }

    /**
     * Update policy parameters from the ArrayLists provided.
     * @param actions an ArrayList of action names that may be disabled
     * @param statuses an ArrayList of ControlStatus values for the corresponding actions
     */
    public static void updateControlStatusForActions(List actions, List statuses) {
        // Both lists must have the same length, since index i of statuses belongs to index i of
        // actions; a mismatch throws before anything is written.
        int size = actions.size();
        if (size != statuses.size()) {
            throw new IllegalArgumentException("ArrayList sizes mismatch");
        }
        // Parental entries are written in a first pass and NO_CONTROLS entries in a second, so
        // every PARENTAL_CONTROLS write happens before any release. DEVICE_CONTROLS and
        // FREETIME_CONTROLS entries are skipped entirely.
        for (int i=0; i < size; ++i) {
            // First set parental controls for all the actions provided in the list
            if (statuses.get(i) == ControlStatus.PARENTAL_CONTROLS) {
                setControlStatusForAction((String)actions.get(i), ControlStatus.PARENTAL_CONTROLS);
            }
        }

        for (int i=0; i < size; ++i) {
            // Then set no controls for all the actions provided in the list
            if (statuses.get(i) == ControlStatus.NO_CONTROLS) {
                setControlStatusForAction((String)actions.get(i), ControlStatus.NO_CONTROLS);
            }
        }
    }


    /*
     * Validate parental controls password
     * This will return a HashMap
     * <key=parental_controls_result, Value=TRUE/FALSE> - Whether the password was accepted
     * <key=is_master_reset_password, Value=TRUE/FALSE> - The user entered the master reset password
     *
    */
    public static HashMap validateParentalControlPassword(String password) {
        return accessParentalControlsPassword(password, "validateParentalControlsPassword");
    }

    /*
     * Set parental controls password
     * This will return a HashMap
     * <key=parental_controls_result, Value=TRUE/FALSE> - Whether the password was accepted
     * <key=is_master_reset_password, Value=TRUE/FALSE> - The user entered the master reset password
     *
    */
    public static HashMap setParentalControlPassword(String new_password) {
        return accessParentalControlsPassword(new_password, "setParentalControlsPassword");
    }

    /**
     * The password is sent as the only element of a list holding a one-entry map under "password".
     * The returned map always contains "parental_controls_result", which is FALSE on every failure
     * path. It contains "is_master_reset_password" only when the target reports one.
     */
    public static HashMap accessParentalControlsPassword(String password, String lipc_call) {

        HashMap hmInArgs = new HashMap();
        Map hmOutArgs = new HashMap();

        hmInArgs.put("password", password);
        List listLipcAccessArgs = new ArrayList();
        listLipcAccessArgs.add(hmInArgs);
        try {
            List argsList = DPM_TARGET.accessProperty(lipc_call, listLipcAccessArgs);

            if(argsList == null) {
                LOG.a(ACCESS_PASSWORD_ERROR_MESSAGE, new String[] {"Device policy lipc returned empty list"}, null);
                hmOutArgs.put("parental_controls_result", Boolean.FALSE);
                return (HashMap)hmOutArgs;
            }

            // Only the first element of the reply list is read.
            HashMap result = (HashMap) argsList.get(ZERO);

            if(result == null) {
                LOG.a(ACCESS_PASSWORD_ERROR_MESSAGE, new String[] {"Validity map is null"}, null);
                hmOutArgs.put("parental_controls_result", Boolean.FALSE);
                return (HashMap)hmOutArgs;
            }

            Object objValidationResult = result.get("parental_controls_result");
            Object objMasterPasswordResult = null;
            if(result.get("is_master_reset_password") != null) {
                objMasterPasswordResult = result.get("is_master_reset_password");
            }
            String validationResultString = null;
            if(objValidationResult != null){
                validationResultString = objValidationResult.toString();
            }
            else {
                LOG.a(ACCESS_PASSWORD_ERROR_MESSAGE, new String[] {"Validity map does not have object for key validation_result"}, null);
                hmOutArgs.put("parental_controls_result", Boolean.FALSE);
                return (HashMap) hmOutArgs;
            }

            String masterPasswordResultString = null;
            if (objMasterPasswordResult != null)
                masterPasswordResultString = objMasterPasswordResult.toString();
            else {
                // A missing master-reset flag is normal enough to be logged only at the guarded
                // level, and only when Log.beU() allows it.
                if (Log.beU()) {
                    LOG.logInfo(ACCESS_PASSWORD_ERROR_MESSAGE, new String[] {"Validity map does not have object for is_master_reset_password"}, null);
                }
            }

            if (masterPasswordResultString != null) {
                // The flag is true only when the value's string form is exactly "1"; for example,
                // "true" yields false.
                hmOutArgs.put("is_master_reset_password", ("1".equals(masterPasswordResultString)));
            }

            // Acceptance also requires the string form to be exactly "1".
            hmOutArgs.put("parental_controls_result", ("1".equals(validationResultString)));
            return (HashMap) hmOutArgs;
        } catch (LipcException e) {
            LOG.logWarning(ACCESS_PASSWORD_ERROR_MESSAGE,
                    new String[] {"Cannot validate parental controls password"}, null, e);
            hmOutArgs.put("parental_controls_result", Boolean.FALSE);
            return (HashMap) hmOutArgs;
        }
    }

    /*
     * Convenience method to check the minimum passcode length policy.
     */
    public static boolean isMinimumPasscodeLengthPolicyEnabled() {
        try {
            int status = DPM_TARGET.getIntProperty("isMinPasscodeLengthEnabled");
            // Any nonzero value counts as enabled; a fetch failure counts as disabled.
            if (status == ZERO) {
                return false;
            } else {
                return true;
            }
        } catch (LipcException e) {
            LOG.logWarning(FETCH_PROPERTY_MESSAGE, new String[] {"isMinPasscodeLengthEnabled"}, "Cannot Fetch Property", e);
            return false;
        }
    }

    /*
     * Convenience method to fetch the minimum passcode length.
     */
    public static int getMinimumPasscodeLength() {
        try {
            int status = DPM_TARGET.getIntProperty("minPasscodeLength");
            return status;
        } catch (LipcException e) {
            LOG.logWarning(FETCH_PROPERTY_MESSAGE, new String[] {"minPasscodeLength"}, "Cannot Fetch Property", e);
            // When the property cannot be fetched, the minimum length falls back to 1.
            return ONE_ALIAS;
        }
    }

    /*
     * Convenience method to apply policy to a menu action.
     */
    public static Action getPolicyEnforcedMenuAction(String actionName, Action originalAction) {
        if (originalAction == null) {
            return null;
        }

        // The action is disabled only when a policy is active overall and this action is
        // restricted. A lookup failure on either call leaves it enabled.
        if (ControlStatus.NO_CONTROLS != getControlStatus() && ControlStatus.NO_CONTROLS != getControlStatusForAction(actionName)) {
            originalAction.setEnabled(false);
        }
        return originalAction;
    }

    /*
     * Convenience method for retrieving the contact person info
     * This is to be used to popup a friendly msg. when a particular
     * action is disabled by the access preferences
     */
    public static String getContactInfo() {
        String contactPerson = null;
        try {
            contactPerson = DPM_TARGET.getStringProperty("contactInfo");
        } catch (LipcException e) {
            contactPerson = ResourceBundleUtil.getBundle(RESOURCES).getString("device.policy.action.defaultcontactperson");
            LOG.logWarning(FETCH_PROPERTY_MESSAGE, new String[] {"contactInfo"}, "Cannot Fetch Property", e);
        }
        return contactPerson;
    }

    /**
     * Convenience method for retrieving the device policy id.
     * 
     * @return the device policy id
     */
    public static String getDevicePolicyId() {
        // A policy id is returned only under device controls; every other status, and any fetch
        // error, yields null.
        ControlStatus policy = getControlStatus();
        // only device control will return policy id.
        if (policy == ControlStatus.DEVICE_CONTROLS) {
            try {
                return DPM_TARGET.getStringProperty("devicePolicyId");
            } catch (LipcException e) {
                LOG.logWarning(FETCH_PROPERTY_MESSAGE, new String[] {"devicePolicyId"}, "Cannot Fetch Property", e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * This utility returns a custom message to be displayed to the user
     * If the context provided is for Freetime, the key is prefixed with "freetime."
     */
    public static String getUserActionDisabledMessage(ControlStatus status, String actionMessageKey)
    throws IllegalArgumentException {


        ResourceBundle bundle = ResourceBundleUtil.getBundle(RESOURCES);
        // Retrieve action specific message to be shown.
        String diasbledTextKey;
        if(actionMessageKey == null) {
            diasbledTextKey = "action.defaultmessage.disabled";
        } else {
            // An action key missing from ACTION_MESSAGE_KEYS yields a null key, and the bundle
            // lookups below then fail instead of showing the default message.
            diasbledTextKey = (String) ACTION_MESSAGE_KEYS.get(actionMessageKey);
        }

        if (status == ControlStatus.DEVICE_CONTROLS) {
            // Combine dpm action key with contact info
            Object[] args = {bundle.getString(diasbledTextKey), getContactInfo()};
            return MessageFormat.format(bundle.getString("device.policy.disabled.message.template"), args);
        }
        else if (status == ControlStatus.PARENTAL_CONTROLS) {
            return MessageFormat.format(bundle.getString("parental.disabled.message.template"), new Object [] {bundle.getString(diasbledTextKey)});
        }
        else if (status == ControlStatus.FREETIME_CONTROLS) {
            // Freetime messages reuse the action key with a "freetime." prefix, so every mapped
            // key needs a matching prefixed entry in the bundle.
            return bundle.getString(("freetime." + diasbledTextKey));
        }
        // Reached for NO_CONTROLS or null status; callers must pass one of the three restricting
        // statuses.
        throw new IllegalArgumentException("Invalid value for argument status");
    }
    
    /**
     *     Notifies the device policy target that the device controls have changed
     */
    public static void notifyDeviceControlsStateChange()
    {
        try {
            // The empty string value is all that is sent; the change notice comes from the
            // property being set.
            DPM_TARGET.setProperty("notifyDeviceControlsStateChange", "");
        } catch (LipcException e) 
        {
            // A failure here is logged with the fetch message even though this is a set operation.
            LOG.logWarning(FETCH_PROPERTY_MESSAGE, new String[] {"notifyDeviceControlsStateChange"}, "Cannot Fetch Property", e);
            
        }
    }
 
    /**
     * Simple class for retrieving the policy status.
     */
    public static class ControlStatus extends AbstractEnum {

        /**
         * Can access everything.
         */
        public final static ControlStatus NO_CONTROLS = new ControlStatus("noControls");

        /**
         * Device controls is enabled.
         */
        public final static ControlStatus DEVICE_CONTROLS = new ControlStatus("deviceControls");

        /**
         * Parental controls is enabled.
         */
        public final static ControlStatus PARENTAL_CONTROLS = new ControlStatus("parentalControls");

        /**
         * Freetime controls is enabled.
         */
        public final static ControlStatus FREETIME_CONTROLS = new ControlStatus("freetimeControls");

        /**
         * Return all <code>ControlStatus</code> constants.
         * 
         * @return array of ControlStatus
         */
        public static ControlStatus[] values() {
            // The array is sized from the number of registered ControlStatus constants, so adding
            // a constant above also adds it to the result.
            return (ControlStatus[]) values0(ControlStatus.class, new ControlStatus[count(ControlStatus.class)]);
        }

        /**
         * Return the <code>ControlStatus</code> constant with the given name.
         * 
         * @param name
         *                the status string
         * @return the matching ControlStatus
         */
        public static ControlStatus valueOf(String name) {
            return (ControlStatus) valueOf0(ControlStatus.class, name);
        }

        /**
         * Return the names of all <code>ControlStatus</code> constants.
         * 
         * @return array of String
         */
        public static String[] names() {
            ControlStatus[] values = ControlStatus.values();
            String[] names = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                names[i] = values[i].name();
            }
            return names;
        }

        /**
         * Constructor.
         * 
         * @param name
         *                the status string
         */
        private ControlStatus(String name) {
            super(name);
        }

    }

}
