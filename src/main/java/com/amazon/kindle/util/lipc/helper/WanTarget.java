package com.amazon.kindle.util.lipc.helper;

/**
 * Helper class for the Wan source.
 * <p>
 * This class allows you to access LIPC objects like properties and events for the Wan service in the system.
 * 
 */
public class WanTarget extends DelegatingLipcTarget {

    /**
     * Name of the definition of the Wan target in LIPC.
     */
    public static final String WAN_NAME = "com.torvolor.wan";

    /**
     * An event indicating that the wan has been connected.
     */
    public static final String EVENT_CM_CONNECTED = "cmConnected";

    /**
     * An event raised when the wan is disconnected.
     */
    public static final String EVENT_CM_DISCONNECTED = "cmDisconnected";

    /**
     * An event raised when the wan state changes
     */
    public static final String EVENT_CM_STATECHANGE = "cmStateChange";

    /**
     * An event raised when the cm interface is not available.
     */
    public static final String EVENT_CM_INTFNOTAVAILABLE = "cmIntfNotAvailable";

    /**
     * An event raised when a cm connection fails.
     */
    public static final String EVENT_CM_CONNECTIONFAILED = "cmConnectionFailed";

    /**
     * An event indicating that the state of the power has been changed.
     */
    public static final String EVENT_POWER_STATE_CHANGED = "powerStateChanged";

    /**
     * An event indicating that the data state has changed, i.e. the communication state.
     */
    public static final String EVENT_DATA_STATE_CHANGED = "dataStateChanged";

    /**
     * An event indicating that the service state has changed, e.g. low-speed or high-speed.
     */
    public static final String EVENT_SERVICE_STATE_CHANGED = "serviceStateChanged";

    /**
     * An event indicating that data has been terminated.
     */
    public static final String EVENT_DATA_TERMINATED = "dataTerminated";

    /**
     * An event indicating that an error was generated but it does not affect service.
     */
    public static final String EVENT_NONFATAL_FAILURE = "nonfatalFailure";

    /**
     * An event indicating that an error was generated that is fatal and affects service.
     */
    public static final String EVENT_FATAL_FAILURE = "fatalFailure";

    /**
     * An event indicating that the power has changed.
     */
    public static final String EVENT_ENOUGH_POWER_CHANGED = "enoughPowerChanged";

    /**
     * An event indicating that the local time offset has changed.
     */
    public static final String EVENT_LOCAL_TIME_OFFSET_CHANGED = "localTimeOffsetChanged";

    /**
     * An event indicating that the radio information is now available.
     */
    public static final String EVENT_RADIO_INFO_AVAILABLE = "radioInfoAvailable";

    /**
     * An event indicating that the daemon has started.
     */
    public static final String EVENT_DAEMON_STARTED = "daemonStarted";

    /**
     * An event indicating that the MCC has changed.
     */
    public static final String EVENT_MCC_CHANGED = "mccChanged";

    /**
     * An event indicating that the MNC has changed.
     */
    public static final String EVENT_MNC_CHANGED = "mncChanged";

    /**
     * An property identifying that represents the IMSI for the service.
     */
    public static final String PROP_IMSI = "radioImsi";

    /**
     * An property identifying that represents the phone number for the service.
     */
    public static final String PROP_PHONE_NUM = "radioPhoneNumber";

    /**
     * An property identifying that represents the serial number of the service.
     */
    public static final String PROP_SERIAL = "radioSerialNumber";

    /**
     * An property identifying that represents the realm associated with the wan service.
     */
    public static final String PROP_REALM = "radioRealm";

    /**
     * An property identifying that represents the power on the service.
     */
    public static final String PROP_ENOUGH_POWER = "enoughPower";

    /**
     * An property identifying that represents the log string associated with the service.
     */
    public static final String PROP_LOG_STRING = "logString";

    /**
     * An property identifying that represents the local time offset of the wan service.
     */
    public static final String PROP_LOCAL_OFFSET = "localTimeOffset";

    /**
     * An property identifying that represents the log level for the service.
     */
    public static final String PROP_LOG_LEVEL = "logLevel";

    /**
     * An property identifying that represents the firmware version for the service.
     */
    public static final String PROP_FIRMWARE_VER = "radioFirmwareVersion";

    /**
     * An property identifying that represents the log mask for the wan service.
     */
    public static final String PROP_LOG_MASK = "logMask";

    /**
     * An property identifying that represents the radio technology for the wan service.
     */
    public static final String PROP_RADIO_TECH = "radioTechnology";

    /**
     * An property identifying that represents the data state for the wan service.
     */
    public static final String PROP_DATA_STATE = "dataState";

    /**
     * An property identifying that represents the power state for the wan service.
     */
    public static final String PROP_POWER_STATE = "powerState";

    /**
     * An property identifying that represents the version of the PRL used by the wan service.
     */
    public static final String PROP_PRL = "radioPrlVersion";

    /**
     * An property identifying that represents the service state for the wan service.
     */
    public static final String PROP_SERVICE_STATE = "serviceState";

    /**
     * An property identifying that represents the state of the radio information availability.
     */
    public static final String PROP_RADIO_INFO_AVAIL = "radioInfoIsAvailable";

    /**
     * An property identifying that represents the first cert parameter associated with the wan service.
     */
    public static final String PROP_CERT1 = "radioCertParam1";

    /**
     * An property identifying that represents the second cert parameter associated with the wan service.
     */
    public static final String PROP_CERT2 = "radioCertParam2";

    /**
     * An property identifying that represents the MCC associated with the wan service.
     */
    public static final String PROP_MCC = "mcc";

    /**
     * An property identifying that represents the MNC associated with the wan service.
     */
    public static final String PROP_MNC = "mnc";

    /**
     * An property identifying that represents the enable status associated with the wan service.
     */
    public static final String PROP_ENABLE = "enable";

    /**
     * An property identifying that captures log string from the wan service.
     */
    public static final String PROP_CAPTURE_LOG_STRING = "captureLogString";

    /**
     * State constant indicating that the wan services are in an unknown state.
     */
    public static final int STATE_UNKNOWN = -1;

    /**
     * State constant indicating that the wan services have been powered down.
     */
    public static final int STATE_POWER_DOWN = 0;

    /**
     * State constant indicating that the wan services have been powered up.
     */
    public static final int STATE_POWER_UP = 1;

    /**
     * State constant indicating that the wan services are unavailable.
     */
    public static final int STATE_SERVICE_NONE = 0;

    /**
     * State constant indicating that the wan services are available in high speed mode.
     */
    public static final int STATE_SERVICE_HI_SPEED = 1;

    /**
     * State constant indicating that the wan services are available in low speed mode.
     */
    public static final int STATE_SERVICE_LOW_SPEED = 2;

    /**
     * State constant indicating that the wan is at home.
     */
    public static final int STATE_ROAMING_HOME = 0;

    /**
     * State constant indicating that the wan is in one of the preferred roaming networks.
     */
    public static final int STATE_ROAMING_PREFERRED = 1;

    /**
     * State constant indicating that the wan is roaming on a non-preferred network.
     */
    public static final int STATE_ROAMING_OTHER = 2;

    /**
     * Bit offset of the service field in a packed state value. The signal field occupies bits 0-3,
     * service bits 4-7 and roaming bits 8-11.
     */
    private static final int SERVICE_SHIFT = 4;

    /**
     * Bit offset of the roaming field, directly above the service field.
     */
    private static final int ROAM_SHIFT = 8;

    /**
     * Keeps four bits per field, so each getter returns 0 to 15. Changing it resizes all three
     * fields at once, and the shifts would have to move with it.
     */
    private static final int MASK = 0xf;

    /**
     * State constant indicating that the wan is in an unavailable state.
     */
    public static final int STATE_DATA_UNAVAILABLE = 0;

    /**
     * State constant indicating that the wan is in an available state..
     */
    public static final int STATE_DATA_AVAILABLE = 1;

    /**
     * State constant indicating that the wan data has been started.
     */
    public static final int STATE_DATA_STARTING = 2;

    /**
     * State constant indicating that the wan data has been stopped.
     */
    public static final int STATE_DATA_STOPPING = 3;

    /**
     * String constant indicating a Wan event representing the current state of the wan service
     */
    public static final String EVENT_CURRENT_STATE = "currentState";

    /**
     * String constant indicating a Wan event representing the result of a wan service scan
     */
    public static final String EVENT_SCAN_RESULT = "scanResult";

    /**
     * String constant indicating a Wan event representing a manual network select mode state change
     */
    public static final String EVENT_STATE_CHANGED = "managementStateChanged";

    /**
     * String constant representing the lipc property to enable manual network selection mode.
     */
    public static final String PROP_ENABLE_MANUAL_NW_SELECT = "enableManualNwSelect";

    /**
     * String constant representing the lipc property to disable manual network selection mode.
     */
    public static final String PROP_DISABLE_MANUAL_NW_SELECT = "disableManualNwSelect";

    /**
     * String constant representing the lipc property to request a network scan.
     */
    public static final String PROP_PERFORM_SCAN = "performScan";

    /**
     * String constant representing the lipc property to request the current network scan to be aborted.
     */
    public static final String PROP_ABORT_SCAN = "abortScan";

    /**
     * String constant representing the lipc property to request the Wan service to register to a network.
     */
    public static final String PROP_SELECT_NETWORK = "selectNetwork";

    /**
     * String constant representing the lipc property to request the registration mode of the Wan service.
     */
    public static final String PROP_GET_MANUAL_NW_SELECT_STATE = "getManualNwSelectState";

    /**
     * String constant representing the lipc property to request to set the Wan service into automatic registration mode
     */
    public static final String PROP_SELECT_AUTOMATIC_MODE = "selectAutomaticMode";

    /**
     * Constant indicating that the Wan service is in automatic network registration mode, i.e. it will register with the first valid network it finds.
     */
    public static final int AUTOMATIC_MODE = 0;

    /**
     * Constant indicating that the Wan service is in manual network registration mode, i.e. it will register with a specific network chosen by a user.
     */
    public static final int MANUAL_MODE = 1;

    /**
     * Constant indicating that a particular Wan event represents an on state.
     */
    public static final int STATE_ON = 1;

    /**
     * Constant indicating that a particular Wan event represents an off state.
     */
    public static final int STATE_OFF = 0;

    /**
     * Creates a new proxy around the Wan lipc object.
     */
    public WanTarget( ) {
        // Binds to "com.torvolor.wan" through the default source. The result shares one target with
        // any other wrapper of the same name.
        super(WAN_NAME);
    }

    /**
     * Gets the specific roaming state from the value.
     * @param value Value containing the roaming state.
     * @return Integer containing the roaming state.  Note that the value will be "masked" so in practice it will always be between 0 and 15.
     */
    public static final int getRoam( int value ) {
        // Bits 8-11 hold the roaming state, compared against the STATE_ROAMING_ constants. For
        // 0x213, 0x213 >> 8 is 0x2, so this returns 2 (STATE_ROAMING_OTHER). The shift is signed,
        // but the mask still keeps the result in 0 to 15; for -1 (STATE_UNKNOWN) it returns 15.
        return (value >> ROAM_SHIFT) & MASK;
    }

    /**
     * Gets the specific signal state from the value.
     * @param value Value containing the signal.
     * @return Integer containing the signal state.  Note that the value will be "masked" so in practice it will always be between 0 and 15.
     */
    public static final int getSignal( int value ) {
        // Bits 0-3 hold the signal, so no shift is needed. For 0x213 this returns 3. For -1 it
        // returns 15.
        return value & MASK;
    }

    /**
     * Gets the specific service state from the value.
     * @param value Value containing the service state.
     * @return Integer containing the service state.  Note that the value will be "masked" so in practice it will always be between 0 and 15.
     */
    public static final int getService( int value ) {
        // Bits 4-7 hold the service state, compared against the STATE_SERVICE_ constants. For
        // 0x213, 0x213 >> 4 is 0x21, and masking gives 1 (STATE_SERVICE_HI_SPEED). For -1 it
        // returns 15.
        return (value >> SERVICE_SHIFT) & MASK;
    }
}
