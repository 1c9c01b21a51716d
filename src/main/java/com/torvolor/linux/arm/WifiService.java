/*
 * Wraps the wifid service through the LipcService base class: simple queries read string or int
 * properties, commands write them, and lookups send a one-element argument list holding a search
 * map through accessProperty and keep only the first element of the reply. Incoming events are
 * decoded in onLipcEvent into booleans and numeric codes, then fanned out by one notify method per
 * callback, each walking the base class listener list. The errorCodes map is filled lazily on the
 * first profile-update failure. Signal strength arrives as a "current/max" string, which
 * parseSignalStrength and getMaxSignalStrength split on the slash.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.Wifi;
import com.amazon.ebook.pl.service.event.WifiListener;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Wifi implementation over the com.torvolor.wifid LIPC service. Queries and commands map to property
 * reads and writes, and service events become WifiListener callbacks.
 */
public class WifiService extends LipcService implements Wifi {

    private static final String WIFI_SERVICE_NAME = "com.torvolor.wifid";
    private static final Log LOG = Log.getInstance("WifiServiceImpl");
    /**
     * Each LogEvent pairs an event name with the key names of the values that the matching LOG
     * call passes, in the same order.
     */
    private static final LogEvent UNHANDLED_EVENT_LOG = new LogEvent("UnhandledEvent", new String[] { "event" });

    private static final LogEvent EVENT_ERROR_LOG = new LogEvent("EventError", null);

    private static final LogEvent NET_CONFIG_GET_LOG = new LogEvent("NetConfigGet", new String[] { "ssid", "errCode" });
    private static final LogEvent NET_CONFIG_CREATE_LOG = new LogEvent("NetConfigCreate", new String[] { "errCode" });
    private static final LogEvent PROFILE_GET_LOG = new LogEvent("ProfileGet", new String[] { "ssid", "errCode" });
    private static final LogEvent PROFILE_GET_INDEX_LOG = new LogEvent("ProfileGetIndex", new String[] { "index", "errCode" });
    private static final LogEvent PROFILE_CREATE_LOG = new LogEvent("ProfileCreate", new String[] { "errCode" });
    private static final LogEvent PROFILE_DELETE_LOG = new LogEvent("ProfileDelete", new String[] { "ssid", "errCode" });
    private static final LogEvent SIGNAL_STRENGTH_PARSING_LOG = new LogEvent("SignalStrengthParsing", new String[] { "value" });
    private static final LogEvent CURRENT_SSID_GET_LOG = new LogEvent("CurrentSSIDGet", new String[] { "errCode" });
    private static final LogEvent SCAN_LIST_GET_LOG = new LogEvent("ScanListGet", new String[] { "errCode" });
    private static final LogEvent SIGNAL_GET_LOG = new LogEvent("SignalGet", new String[] { "errCode" });
    /**
     * Shares the name SignalGet with SIGNAL_GET_LOG but carries the raw unparsable string instead
     * of an error code.
     */
    private static final LogEvent SIGNAL_GET_STRING_LOG = new LogEvent("SignalGet", new String[] { "string" });

    /**
     * Property names read or written through the base class accessors; values such as "711" are
     * used exactly as written.
     */
    private static final String SCAN_PROPERTY = "scan";
    private static final String SCAN_LIST_PROPERTY = "scanList";
    private static final String PROFILE_DATA_PROPERTY = "profileData";
    private static final String CREATE_PROFILE_PROPERTY = "createProfile";
    private static final String DELETE_PROFILE_PROPERTY = "deleteProfile";
    private static final String PROFILE_COUNT_PROPERTY = "profileCount";
    private static final String ENABLE_PROPERTY = "enable";
    private static final String SCAN_STATE_PROPERTY = "scanState";
    private static final String CURRENT_ESSID_PROPERTY = "currentEssid";
    private static final String CONNECT_UNSECURE_NO_PROMPT_PROPERTY = "connectUnsecureNoPrompt";
    private static final String CREATE_NET_CONFIG_PROPERTY = "createNetConfig";
    private static final String NET_CONFIG_PROPERTY = "netConfig";
    private static final String FEELING_LUCKY_PROFILE_PROPERTY = "feelingLuckyProfile";
    private static final String WIFI_STATUS_CODE_PROPERTY = "711";
    private static final String MAC_ADDRESS_PROPERTY = "macAddress";
    private static final String MAC_SECRET_PROPERTY = "macSecret";
    private static final String SIGNAL_STRENGTH_PROPERTY = "signalStrength";
    private static final String HOT_SPOT_DB_DOWNLOAD_STATUS_PROPERTY = "hotSpotDBDownloadStatus";
    /**
     * Compared with the value of the scanState property in isScanning, while SCANNING_EVENT, with
     * the same text, is compared with event names.
     */
    private static final String SCANNING_STATE_EVENT = "scanning";
    private static final String INDEX_KEY = "index";
    private static final String ESSID_KEY = "essid";
    private static final String PROFILE_UPDATE_FAILED_EVENT = "profileUpdateFailed";
    private static final String PROFILE_UPDATE_OK_EVENT = "profileUpdateOk";
    private static final String CONNECTION_STATE_CHANGED_EVENT = "connectionStateChanged";
    private static final String SCANNING_EVENT = "scanning";
    private static final String SCAN_COMPLETE_EVENT = "scanComplete";
    private static final String CAPTIVE_PORTAL_DETECTED_EVENT = "captivePortalDetected";
    /**
     * Holds the same text as SIGNAL_STRENGTH_PROPERTY; here it is matched as an event name.
     */
    private static final String SIGNAL_STRENGTH_EVENT = "signalStrength";

    /**
     * State strings carried by connectionStateChanged events; onLipcEvent maps them to 0 through 3
     * in this order.
     */
    private static final String STATE_DISCONNECTED = "DISCONNECTED";
    private static final String STATE_DISCONNECTING = "DISCONNECTING";
    private static final String STATE_CONNECTING = "CONNECTING";
    private static final String STATE_CONNECTED = "CONNECTED";

    private static final String CM_CONNECTED_EVENT  = "cmConnected";
    private static final String CM_DISCONNECTED_EVENT  = "cmDisconnected";
    private static final String CM_STATE_CHANGE_EVENT  = "cmStateChange";
    private static final String CM_INTF_NOT_AVAILABLE_EVENT  = "cmIntfNotAvailable";
    private static final String CM_CONNECTION_FAILED_EVENT   = "cmConnectionFailed";

    /**
     * Profile update failure messages matched exactly, case included, by errorCodeFor to codes 201
     * through 207.
     */
    private static final String ERR_NAME_TOO_LONG = "Network name too long";
    private static final String ERR_WRONG_KEY_LENGTH = "Wrong key length";
    private static final String ERR_WPA_ENTERPRISE = "WPA Enterprise security not supported";
    private static final String ERR_KEY_TOO_LONG = "Key too long";
    private static final String ERR_KEY_TOO_SHORT = "Key too short";
    private static final String ERR_PROFILE_SECURITY_MISMATCH = "Profile security mismatch";
    private static final String ERR_ADHOC_NOT_SUPPORTED = "Adhoc network not supported";

    /**
     * Null until the first errorCodeFor call fills it; each service instance builds its own map.
     */
    private HashMap errorCodes;
    /**
     * Profile lookups treat a ServiceException carrying this code as a plain miss: they return
     * null without logging.
     */
    private static final int SUCCESS_CODE = 1;



    public WifiService() throws ServiceException {
        super(WIFI_SERVICE_NAME);
    }

    /**
     * @see Wifi#createNetConfig(Map)
     */
    public boolean createNetConfig(Map netConfigData) {
        // The caller's map travels as the only element of the argument list.
        List args = new ArrayList(1);
        args.add(netConfigData);

        try {
            // The reply is discarded; success means only that no ServiceException was raised, and
            // other runtime exceptions reach the caller.
            accessProperty(CREATE_NET_CONFIG_PROPERTY, args);
        } catch (ServiceException e) {
            LOG.error(NET_CONFIG_CREATE_LOG, new String[] {Integer.toString(e.getErrorCode())},
                "Error while trying to create netconfig");
            return false;
        }

        return true;
    }

    /**
     * @see Wifi#getNetConfig(String)
     */
    public Map getNetConfig(String essid) {
        // A null or empty name returns null without contacting the service.
        if (essid == null || essid.length() < 1) {
            return null;
        }

        HashMap searchArg = new HashMap();
        searchArg.put(ESSID_KEY, essid);

        List args = new ArrayList(1);
        args.add(searchArg);

        List result;
        try {
            result = accessProperty(NET_CONFIG_PROPERTY, args);
        } catch (ServiceException e) {
            LOG.error(NET_CONFIG_GET_LOG, new String[] {essid, Integer.toString(e.getErrorCode())},
                    "Error while trying to retrieve netconfig");
            return null;
        }

        // Only the first element is returned and any further ones are ignored; a first element
        // that is not a Map throws ClassCastException.
        if (result == null || result.size() == 0) {
            return null;
        }

        return (Map)(result.get(0));
    }

    /**
     * @see Wifi#createProfile(Map)
     */
    public boolean createProfile(Map profileData) {
        List args = new ArrayList(1);
        args.add(profileData);

        try {
            // Same shape as createNetConfig: true when accessProperty returns without a
            // ServiceException, whatever it returns.
            accessProperty(CREATE_PROFILE_PROPERTY, args);
        } catch (ServiceException e) {
            LOG.error(PROFILE_CREATE_LOG, new String[] {Integer.toString(e.getErrorCode())},
                    "Error while trying to create netconfig");
            return false;
        }

        return true;
    }

    /**
     * @see Wifi#deleteProfile(String)
     */
    public boolean deleteProfile(String essid) {
        try {
            // True once the write returns without a ServiceException; whether a profile with this
            // name existed is not checked here.
            setProperty(DELETE_PROFILE_PROPERTY, essid);
            return true;
        } catch (ServiceException e) {
            LOG.error(PROFILE_DELETE_LOG, new String[] {essid, Integer.toString(e.getErrorCode())},
                    "Error while trying to delete profile");
            return false;
        }
    }

    /**
     * @see Wifi#getCurrentEssid()
     */
    public Map getCurrentEssid() {
        List essids;
        try {
            // Passing null sends no search map; the first element of the reply is taken as the
            // current network description.
            essids = accessProperty(CURRENT_ESSID_PROPERTY, null);
        } catch (ServiceException e) {
            LOG.error(CURRENT_SSID_GET_LOG, new String[] {Integer.toString(e.getErrorCode())},
                    "Error while trying to get current ssid/network");
            return null;
        }

        if (essids == null || essids.size() == 0) {
            return null;
        }

        return (Map)(essids.get(0));
    }


    /**
     * @see Wifi#getProfileCount()
     */
    public int getProfileCount() {
        // No catch here, so a ServiceException from the base call reaches the caller.
        return getIntProperty(PROFILE_COUNT_PROPERTY);
    }

    /**
     * @see Wifi#getProfileData()
     */
    public List getProfileData() {
        // Returns the service reply unchanged and unguarded, unlike the indexed and named lookups
        // below that use the same property.
        return accessProperty(PROFILE_DATA_PROPERTY, null);
    }

    /**
     * @see Wifi#getProfileByIndex(int)
     */
    public Map getProfileByIndex(int index) {
        HashMap searchArg = new HashMap();
        // Uses the same property as getProfileByEssid; only the key in the search map, index or
        // essid, selects the kind of lookup.
        searchArg.put(INDEX_KEY, new Integer(index));

        List args = new ArrayList(1);
        args.add(searchArg);

        try {
            List result = accessProperty(PROFILE_DATA_PROPERTY, args);

            if (result == null || result.size() == 0) {
                return null;
            }

            return (Map)(result.get(0));
        } catch (ServiceException e) {
            // A ServiceException with code 1 is a miss rather than an error, so only other codes
            // are logged; both cases return null.
            if (e.getErrorCode() != SUCCESS_CODE) {
                LOG.error(PROFILE_GET_INDEX_LOG, new String[] {Integer.toString(index), Integer.toString(e.getErrorCode())},
                        "Error while trying to get profile data");
            }
            return null;
        }
    }

    /**
     * @see Wifi#getProfileByEssid(String)
     */
    public Map getProfileByEssid(String essid) {
        if (essid == null || essid.length() < 1) {
            return null;
        }

        HashMap searchArg = new HashMap();
        searchArg.put(ESSID_KEY, essid);

        List args = new ArrayList(1);
        args.add(searchArg);

        List result;
        try {
            result = accessProperty(PROFILE_DATA_PROPERTY, args);
        } catch (ServiceException e) {
            // Same rule as getProfileByIndex: code 1 returns null silently, any other code is
            // logged first.
            if (e.getErrorCode() != SUCCESS_CODE) {
                LOG.error(PROFILE_GET_LOG, new String[] {essid, Integer.toString(e.getErrorCode())},
                        "Error while trying to get profile data");
            }
            return null;
        }

        if (result == null || result.size() == 0) {
            return null;
        }

        return (Map)(result.get(0));
    }

    /**
     * @see Wifi#getScanList()
     */
    public List getScanList() {
        try {
            return accessProperty(SCAN_LIST_PROPERTY, null);
        } catch (ServiceException e) {
            LOG.error(SCAN_LIST_GET_LOG, new String[] {Integer.toString(e.getErrorCode())},
                    "Error while trying to get the scanlist");
            return null;
        }
    }

    /**
     * @see Wifi#isScanning()
     */
    public boolean isScanning() {
        // True only when scanState reads exactly "scanning"; a null or any other value gives
        // false.
        return SCANNING_STATE_EVENT.equals(getStringProperty(SCAN_STATE_PROPERTY));
    }

    /**
     * @see Wifi#isEnabled()
     */
    public boolean isEnabled() {
        // Only the value 1 counts as enabled, so 0 and any other number, such as 2, give false.
        return (getIntProperty(ENABLE_PROPERTY) == 1 ? true : false);
    }

    /**
     * @see Wifi#startScan()
     */
    public void startScan() {
        // Scanning for everything is expressed as a scanFor call that writes an empty string to
        // the scan property.
        scanFor("");
    }

    /**
     * @see Wifi#scanFor(String)
     */
    public void scanFor(String essid) {
        setProperty(SCAN_PROPERTY, essid);
    }

    /**
     * @see Wifi#setEnabled(boolean)
     */
    public void setEnabled(boolean enabled) {
        // The boolean is sent as 1 or 0.
        setProperty(ENABLE_PROPERTY, ((enabled) ? 1 : 0));
    }

    /**
     * @see Wifi#getWifiStatusCode()
     */
    public String getWifiStatusCode() {
        return getStringProperty(WIFI_STATUS_CODE_PROPERTY);
    }

    /**
     * @see Wifi#getFeelingLuckyProfile()
     */
    public String getFeelingLuckyProfile() {
     String value = getStringProperty(FEELING_LUCKY_PROFILE_PROPERTY);
     // An empty string is turned into null, so callers see null both for a missing value and an
     // empty one.
     if (value != null && value.length() < 1){
         value = null;
     }
     return value;
    }

    /**
     * @see Wifi#getMacAddress()
     */
    public String getMacAddress() {
        return getStringProperty(MAC_ADDRESS_PROPERTY);
    }

    /**
     * @see Wifi#getMacSecret()
     */
    public String getMacSecret() {
        return getStringProperty(MAC_SECRET_PROPERTY);
    }

    /**
     * @see Wifi#addWifiListener(WifiListener)
     */
    public void addWifiListener(WifiListener listener) {
        super.addListener(listener);
    }

    /**
     * @see Wifi#removeWifiListener(WifiListener)
     */
    public void removeWifiListener(WifiListener listener) {
        removeListener(listener);
    }

    /**
     * @see Wifi#getMaxSignalStrength()
     */
    public int getMaxSignalStrength() {
        String str = null;

        try {
            str = getStringProperty(SIGNAL_STRENGTH_PROPERTY);
        } catch (ServiceException e) {
            LOG.error(SIGNAL_GET_LOG, new String[] {Integer.toString(e.getErrorCode())},
                    "Error retrieving wifi max signal strength");
        }

        // A null reply, whether missing or after the ServiceException above was logged, or one
        // shorter than 3 characters falls back to 5.
        if (str == null || str.length() <= 2) {
            return 5;
        }

        // The maximum is the text after the slash: "3/5" gives idx 1 and parses "5" to 5; with no
        // slash idx is -1, substring(0) keeps the whole string, and "100" gives 100.
        int idx = str.indexOf('/');

        try {
            return Integer.parseInt(str.substring(idx + 1));
        } catch (Exception e) {
            LOG.error(SIGNAL_GET_STRING_LOG, new String[] {str},
                    "Error parsing wifi max signal strength");
            return 5;
        }
    }

    /**
     * @see Wifi#getSignalStrength()
     */
    public int getSignalStrength() {
        String str = null;

        try {
            str = getStringProperty(SIGNAL_STRENGTH_PROPERTY);
        } catch (ServiceException e) {
            LOG.error(SIGNAL_GET_LOG, new String[] {Integer.toString(e.getErrorCode())},
                    "Error retrieving wifi signal strength");
        }

        // Failed or short input makes parseSignalStrength return -1, which is reported as 0; for
        // example "abc/5" fails to parse and gives 0.
        int strength = parseSignalStrength(str);
        if (strength < 0) {
            return 0;
        }
        return strength;
    }


    /**
     * Returns the number before the slash, so "3/5" gives 3; strings shorter than 3 characters
     * return -1 without logging, and a string with no slash makes substring(0, -1) throw, which is
     * caught, logged and also gives -1.
     */
    private int parseSignalStrength(String str) {
        int retVal = -1;

        if (str == null || str.length() < 3) {
            return retVal;
        }

        int idx = str.indexOf('/');

        try {
            retVal = Integer.parseInt(str.substring(0, idx));
        } catch (Exception e) {
            LOG.error(SIGNAL_STRENGTH_PARSING_LOG, new String[] {str},
                    "Error parsing wifi signal strength");
        }

        return retVal;
    }

    // Maps a profile update error message to its numeric code; unknown messages map to 208.
    private int errorCodeFor(String error) {
        // The map is filled once, on first use; for example "Key too short" maps to 205, while
        // "Key too Short" finds nothing and gives 208.
        if (errorCodes == null) {
            errorCodes = new HashMap();

            errorCodes.put(ERR_NAME_TOO_LONG, new Integer(201));
            errorCodes.put(ERR_WRONG_KEY_LENGTH, new Integer(202));
            errorCodes.put(ERR_WPA_ENTERPRISE, new Integer(203));
            errorCodes.put(ERR_KEY_TOO_LONG, new Integer(204));
            errorCodes.put(ERR_KEY_TOO_SHORT, new Integer(205));
            errorCodes.put(ERR_PROFILE_SECURITY_MISMATCH, new Integer(206));
            errorCodes.put(ERR_ADHOC_NOT_SUPPORTED, new Integer(207));
        }

        Integer code = (Integer)errorCodes.get(error);
        if (code == null) {
            return 208;
        }

        return code.intValue();
    }

    /**
     * @see LipcService#onLipcEvent(String, String, List, boolean)
     */
    public void onLipcEvent(String source, String event, List params,
            boolean isError) {

        // The base class sees every event before the checks below.
        super.onLipcEvent(source, event, params, true);

        if (PROFILE_UPDATE_FAILED_EVENT.equals(event)) {
            // A failure event with no message parameter reports 208, the same code as an
            // unrecognised message.
            int errorCode = 208;
            if (params.size() > 0) {
                errorCode = errorCodeFor((String)params.get(0));
            }

            notifyProfileUpdate(false, errorCode);
        } else if (PROFILE_UPDATE_OK_EVENT.equals(event)) {
            // Success reports 200, next to the failure range 201 to 208 that errorCodeFor
            // produces.
            notifyProfileUpdate(true, 200);
        } else if (CONNECTION_STATE_CHANGED_EVENT.equals(event)) {
            // The first parameter must be a String; for example "CONNECTING" gives state 2, while
            // an unknown string is logged as an unhandled event and no listener is called.
            String stateStr = (String)params.get(0);
            int state;
            if (STATE_DISCONNECTED.equals(stateStr)) {
                state = 0;
            } else if (STATE_DISCONNECTING.equals(stateStr)) {
                state = 1;
            } else if (STATE_CONNECTING.equals(stateStr)) {
                state = 2;
            } else if (STATE_CONNECTED.equals(stateStr)) {
                state = 3;
            } else {
                LOG.logWarning(UNHANDLED_EVENT_LOG, new String[] {event}, "", null);
                return;
            }

            notifyConnectionState(state);
        } else if (SCANNING_EVENT.equals(event)) {
            // scanning reports onScan(true) and scanComplete below reports onScan(false).
            notifyScan(true);
        } else if (SCAN_COMPLETE_EVENT.equals(event)) {
            notifyScan(false);
        } else if (CAPTIVE_PORTAL_DETECTED_EVENT.equals(event)) {
            notifyCaptivePortal();
        } else if (SIGNAL_STRENGTH_EVENT.equals(event)) {
            // Only strictly positive values reach listeners: "0/5" gives 0 and a parse failure
            // gives -1, and both are dropped.
            int strength = parseSignalStrength((String)params.get(0));
            if (strength > 0) {
                notifySignalStrength(strength);
            }
               }
        else {
            LOG.logWarning(UNHANDLED_EVENT_LOG, new String[] {event}, "", null);
        }
    }

    /**
     * The value passed here is the number before the slash as produced by parseSignalStrength.
     */
    private void notifySignalStrength(int maxSignalStrength) {
        Iterator itr = getListenerIterator();
        while (itr.hasNext()) {
            try {
                WifiListener listener = (WifiListener)itr.next();
                listener.onSignalStrengthChanged(maxSignalStrength);
            } catch (Throwable t) {
                LOG.errorWithCause(EVENT_ERROR_LOG, null,
                        "Error in event callback: onSignalStrengthChanged", t);
            }
        }
    }

    /**
     * Each listener runs inside its own try, including the cast, so one that throws or has the
     * wrong type is logged and the remaining listeners are still called.
     */
    private void notifyProfileUpdate(boolean ok, int errorCode) {
        Iterator itr = getListenerIterator();
        while (itr.hasNext()) {
            try {
                WifiListener listener = (WifiListener)itr.next();
                listener.onProfileUpdate(ok, errorCode);
            } catch (Throwable t) {
                LOG.errorWithCause(EVENT_ERROR_LOG, null, "Error in event callback: onProfileUpdate", t);
            }
        }
    }

    /**
     * Receives the 0 to 3 state chosen from the connection state string in onLipcEvent.
     */
    private void notifyConnectionState(int state) {
        Iterator itr = getListenerIterator();
        while (itr.hasNext()) {
            try {
                WifiListener listener = (WifiListener)itr.next();
                listener.onWiFiConnectionStateChanged(state);
            } catch (Throwable t) {
                LOG.errorWithCause(EVENT_ERROR_LOG, null, "Error in event callback: onWiFiConnectionStateChanged", t);
            }
        }
    }

    /**
     * Called with true for the scanning event and false for scanComplete.
     */
    private void notifyScan(boolean started) {
        Iterator itr = getListenerIterator();
        while (itr.hasNext()) {
            try {
                WifiListener listener = (WifiListener)itr.next();
                listener.onScan(started);
            } catch (Throwable t) {
                LOG.errorWithCause(EVENT_ERROR_LOG, null, "Error in event callback: onScan", t);
            }
        }
    }

    /**
     * Carries no data; listeners learn only that the event arrived.
     */
    private void notifyCaptivePortal() {
        Iterator itr = getListenerIterator();
        while (itr.hasNext()) {
            try {
                WifiListener listener = (WifiListener)itr.next();
                listener.onCaptivePortalDetected();
            } catch (Throwable t) {
                LOG.errorWithCause(EVENT_ERROR_LOG, null, "Error in event callback: onCaptivePortalDetected", t);
            }
        }
    }

    /**
     * @see Wifi#setHotSpotDbDownloadStatus(boolean)
     */
    public void setHotSpotDbDownloadStatus(boolean status) {
        // The boolean is sent as 1 or 0, like setEnabled.
        setProperty(HOT_SPOT_DB_DOWNLOAD_STATUS_PROPERTY, ((status) ? 1 : 0));

    }

}
