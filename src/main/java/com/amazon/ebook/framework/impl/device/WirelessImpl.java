package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.device.DeviceInfo.AirPlaneModeState;
import com.amazon.ebook.framework.device.NetworkInfo;
import com.amazon.ebook.framework.device.comm.BrowserLoginRequiredException;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.NoConnectionException;
import com.amazon.ebook.framework.gui.overlays.Overlays;
import com.amazon.ebook.framework.gui.overlays.wifi.WifiPopupOverlay;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.ad.controller.DailyScreensaverAdRotationController;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.service.ServiceUnavailableException;
import com.amazon.ebook.framework.service.comm.CommService;
import com.amazon.ebook.framework.service.comm.ConnectionOptions;
import com.amazon.ebook.framework.service.comm.ConnectionType;
import com.amazon.ebook.framework.service.comm.PromptType;
import com.amazon.ebook.framework.service.comm.RequiredHardwareUnavailableException;
import com.amazon.ebook.framework.service.comm.WirelessSwitchOffException;
import com.amazon.ebook.framework.service.comm.wifi.ProxySettings;
import com.amazon.ebook.framework.service.comm.wifi.WifiNetwork;
import com.amazon.ebook.framework.service.comm.wifi.WifiProfile;
import com.amazon.ebook.framework.service.comm.wifi.WifiService;
import com.amazon.ebook.framework.service.comm.wan.WanDevice;
import com.amazon.ebook.framework.service.comm.wan.WanTech;
import com.amazon.ebook.framework.service.event.InterfacePropertyListener;
import com.amazon.ebook.framework.service.event.SystemEventListener;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.ConnectionManager;
import com.amazon.ebook.pl.service.LipcPropertyProvider;
import com.amazon.ebook.pl.service.ConnectionService.ConnInterfaceType;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.event.ConnectionInfo;
import com.amazon.ebook.pl.service.event.PowerStateListener;
import com.amazon.ebook.pl.service.event.PowerEvent;
import com.amazon.ebook.pl.service.event.RingListener.WANRingSource;
import com.amazon.ebook.pl.service.event.StorageStatus;
import com.amazon.ebook.pl.service.event.ConnectionListener;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.CommandUrls;
import com.amazon.ebook.util.net.HttpStreams;
import com.amazon.ebook.util.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Manages the WAN and WiFi networking. Basic functionality
 * includes the ability to switch the WAN and/or WiFi radio on and off, and
 * listen for switch changes.  It also supports ensuring a specific level of connectivity.
 */
public class WirelessImpl implements WanStateListener
{

    // Logger Definition
    private static final Logger logger = Logger.getInstance("WirelessImpl");

    /* Log events */
    private static final LogEvent lipcExceptionEvent, callbackErrorEvent, settingProxyInfoEvent,
            proxyInfoEvent, proxyErrorEvent, ensureConnectionStatusEvent, ensureConnectionSkippedEvent,
            wanEnabledEvent, wifiEnabledEvent, phonehomeFilteredEvent;

    static
    {
        lipcExceptionEvent = new LogEvent("LipcException", new String[] { "err-code" });
        callbackErrorEvent = new LogEvent("ErrorPerformingCallback", null);
        settingProxyInfoEvent = new LogEvent("SettingProxyInfo", new String[] { "interface" });
        proxyInfoEvent = new LogEvent("ProxyInfo", new String[] { "key", "value" });
        proxyErrorEvent = new LogEvent("ProxyError", new String[] { "protocol" });
        ensureConnectionStatusEvent = new LogEvent("EnsureConnectionStatus", new String[] { "hasConnection", "reason" });
        ensureConnectionSkippedEvent = new LogEvent("EnsureConnectionSkipped", new String[] { "currentConnection", "lastConnection", "currentTime",
                "lastConnectionTime", "inSuspendCounter", "lastInSuspendCounter" });
        wanEnabledEvent = new LogEvent("WANEnabled", new String[] { "event", "value" });
        // This event shares the "WANEnabled" name with wanEnabledEvent, so WiFi records are logged
        // under the same name.
        wifiEnabledEvent = new LogEvent("WANEnabled", new String[] { "event", "value" });
        phonehomeFilteredEvent = new LogEvent("PhonehomeFiltered", new String[] { "event" });
    }

    public static final String WAN_PROXY_HOST_PREFIX = "wan.proxy.host.";
    public static final String WAN_PROXY_PORT_PREFIX = "wan.proxy.port.";
    public static final String WAN_PROXY_NON_PROXY_HOSTS_PREFIX = "wan.proxy.non_proxy_hosts.";

    // stuff we actually mung for our application to proxy http
    private static final String httpProxyHostProperty = "http.proxyHost";
    private static final String httpProxyPortProperty = "http.proxyPort";
    private static final String httpNonProxyHostsProperty = "http.nonProxyHosts";
    private static final String httpsProxyHostProperty = "https.proxyHost";
    private static final String httpsProxyPortProperty = "https.proxyPort";
    private static final String httpsNonProxyHostsProperty = "https.nonProxyHosts";
    private static final String ftpProxyHostProperty = "ftp.proxyHost";
    private static final String ftpProxyPortProperty = "ftp.proxyPort";
    private static final String ftpNonProxyHostsProperty = "ftp.nonProxyHosts";

    private static final String wanSwitchProperty = "wanSwitch";
    private static final String wanSwitchChangedEvent = "wanSwitchChanged";
    private static final String wirelessSwitchProperty = "wirelessSwitch";
    private static final String wirelessSwitchChangedEvent = "wirelessSwitchChanged";

    private static final String illegalPropertyMessage = "Illegal Operation on Property";

    /** Maximum amount of time to wait for a connection to happen */
    private static final long WIFI_WAIT_TIMEOUT_MS = 120000;

    /**
     * Non-negative results come from connection events; negative results mean switch-off or
     * interruption.
     */
    private static final int RESULT_READY = 0;
    private static final int RESULT_NOT_NEEDED = 1;
    private static final int RESULT_CAPTIVE_PORTAL = 2;
    private static final int RESULT_SWITCHED_OFF = -1;
    private static final int RESULT_CANCELED = -2;

    // Delay in ms passed along with the phone home after forcing the device awake
    private static final long SETTLE_DELAY_MS = 100;

    private Platform platform;
    private BookletEnvironment booklet;
    private ConnectionManager services;
    private volatile boolean deferred = false; // phone home deferred
    private volatile boolean online; // wireless switch
    private volatile boolean switchChangePending = false; // if we've changed
                                                          // switch recently
    private volatile boolean suspended = false; // set by power state and
                                                 // storage changes
    private volatile long suspendCounter = 0; // counter that increases on
                                               // certain power state changes
    private WifiService wifiManager = null; // Individual wifi controller
    private WanControllerImpl wanManager = null; // Individual Wan controller
    private String pendingRequest = null;
    private int pendingResult = RESULT_NOT_NEEDED;
    /**
     * Listeners are copied under the list lock before callbacks, so a listener can add or remove
     * itself during notification.
     */
    private List switchListeners = Collections.synchronizedList(new LinkedList()); // listeners
                                                                                    // for
                                                                                    // wireless
                                                                                    // switch
                                                                                    // changes
    private List propertyListeners = Collections.synchronizedList(new LinkedList()); // listeners for property changes
    private volatile Object waitLock = new Object();

    private Object managerLock = new Object();
    private final Object tphLock = new Object();

    /**
     * Updated only after a successful ensureConnection, with lastSignalStrength and
     * lastSuspendCount, to allow skipping repeat checks.
     */
    private volatile com.amazon.ebook.framework.service.comm.ConnectionType lastConnectionType =
            com.amazon.ebook.framework.service.comm.ConnectionType.NONE;
    private volatile float lastSignalStrength = 0;
    private volatile long lastSuspendCount = 0;

    private static final float SIGNAL_HYSTERESIS = 3;

    private volatile boolean wifiEnabled = true; // is the wifi enabled or
                                                  // disabled
    private volatile boolean wanEnabled = true; // is the wan enabled or
                                                 // disabled

    private volatile NetworkInfo networkInfo;

    /**
     * Constructor for the interface
     * 
     * @param platform platform providing services
     */
    public WirelessImpl(Platform platform, BookletEnvironment booklet)
    {
        this.platform = platform;
        this.booklet = booklet;

        // Connectivity service
        services = platform.getConnectivityService();

        // Apply the initial switch state from the airplane mode
        AirPlaneModeState iAirplaneMode = booklet.getDeviceService().getAirplaneMode();
        // Switch state is applied before listeners are registered, so initial radio notifications
        // reach only LIPC and power services.
        applyConnectionState(iAirplaneMode == AirPlaneModeState.OFF);

        /* Java property bindings for supporting LIPC */
        LipcPropertyProvider provider = new LipcPropertyProvider()
        {
            public int getIntProperty(String property)
            {
                // Both switch properties report the single online flag as 1 or 0; every other
                // access is rejected.
                if(wanSwitchProperty.equals(property) || wirelessSwitchProperty.equals(property))
                {
                    return (online ? 1 : 0);
                }

                throw new RuntimeException(illegalPropertyMessage);
            }

            public String getStringProperty(String property)
            {
                throw new RuntimeException(illegalPropertyMessage);
            }

            public void setProperty(String property, String value)
            {
                throw new RuntimeException(illegalPropertyMessage);
            }

            public void setProperty(String property, int value)
            {
                throw new RuntimeException(illegalPropertyMessage);
            }

            public List accessHashArrayProperty(String op, List list)
            {
                throw new RuntimeException(illegalPropertyMessage);
            }
        };

        platform.getLipcService().registerPropertyProvider(wanSwitchProperty, provider, 1);
        platform.getLipcService().registerPropertyProvider(wirelessSwitchProperty, provider, 1);

        /* Listen for connection changes from the connectivity service */
        services.addConnectionListener(new WirelessListener());

        /* Listen for storage events */
        platform.getStorageService().addStorageListener(new StorageListener());

        /* Listen for ring events */
        platform.getRingService().addRingListener(new RingListener());

        /* Listen for suspend */
        platform.getPowerService().addPowerListener(new SuspendListener());

        /* Configure the WAN proxy */
        if (booklet.hasHardware("hardware.wan"))
        {
            configureWanProxy();
        }

        // Print out the initial connection proxy configurations
        if (Logger.isDebugEnabled()) logger.log(1, "Setting up initial proxy info");
        ConnInterfaceType connectionType = services.getCurrentConnection();
        String ssid = null;
        if (connectionType.isWifi())
        {
            // Get the current network
            WifiNetwork network = getWifiManager().getCurrentNetwork();
            if (network != null)
            {
                ssid = network.getSsid();
                // configure the proxy settings
                configureWifiProxy();
            }
        }
        List proxyConfigs = services.getProxyConfigs(connectionType, ssid);
        applyProxySettings(services.getProxyMap(proxyConfigs));

        networkInfo = new NetworkInfo(services.getInterfaceName(proxyConfigs), services.getInterfaceDetails(proxyConfigs));
        if (!connectionType.isWan() && !connectionType.isWifi())
        {
            if (Logger.isDebugEnabled()) logger.log(1, "No initial interface type");
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see WirelessDevice#ensureConnection(boolean, ConnectionOptions)
     */
    public boolean ensureConnection(boolean fallback, ConnectionOptions userAction) throws BrowserLoginRequiredException,
            RequiredHardwareUnavailableException, IllegalStateException, NoConnectionException, WirelessSwitchOffException,
            CommunicationException
    {
        return ensureConnectionWithTimeout(fallback, userAction, false, 0);
    }

    /**
     * Ensure a connection, switching to the browser booklet if a browser login
     * is required.
     * 
     * @param fallback request a fall back connection
     * @param userAction prompt user for connection if possible
     * @param promptUser display a prompt to connect to an access point
     * @param timeout timeout override for the prompt
     * @return false if the browser booklet was opened, true otherwise
     */
    public boolean ensureConnectionWithTimeout(boolean fallback, ConnectionOptions userAction, boolean promptUser, int timeout)
            throws BrowserLoginRequiredException, RequiredHardwareUnavailableException, IllegalStateException,
            NoConnectionException, WirelessSwitchOffException, CommunicationException
    {

        boolean replacementBooklet = true;

        if (userAction == ConnectionOptions.ALLOW_CHOICE)
        {
            ensureConnectionInternal(fallback, userAction, PromptType.ALWAYS, promptUser, timeout);
        }
        else
        {
            // Catch the exception thrown if a browser login is required
            try
            {
                ensureConnectionInternal(fallback, userAction, PromptType.NEVER, promptUser, timeout);
            }
            catch (BrowserLoginRequiredException e)
            {
                try
                {
                    // Open the browser booklet for the login
                    booklet.getBookletServices().openBooklet(e.getBrowserBooklet(booklet));
                    replacementBooklet = false;
                }
                catch (BookletException e1)
                {
                    throw new CommunicationException("Cannot switch to browser booklet", e1);
                }
            }
        }

        return replacementBooklet;
    }

    /*
     * (non-Javadoc)
     * 
     * @see WirelessDevice#ensureConnectionWithPrompt(boolean, ConnectionOptions, PromptType)
     */
    public void ensureConnectionWithPrompt(boolean fallback, ConnectionOptions userAction, PromptType promptType)
            throws BrowserLoginRequiredException, RequiredHardwareUnavailableException, IllegalStateException, NoConnectionException,
            WirelessSwitchOffException, CommunicationException
    {

        ensureConnectionInternal(fallback, userAction, promptType, false, 0);
    }

    /**
     * Internal frontend to ensure connection, with prompt type
     * 
     * @param fallback request a fall back connection
     * @param userAction prompt user for connection if possible
     * @param promptType type of promp to request
     * @param promptUser display a prompt to connect to an access point
     * @param timeout timeout override for the prompt
     * @exception NoConnectionException if no connection was allowed after
     *                prompting
     * @exception BrowserLoginRequiredException if the user enters wireless
     *                credentials that require login via a browser
     * @exception RequiredHardwareUnavailableException if no hardware is present
     *                to meet the request
     * @exception IllegalStateException if the method is called on the system
     *                thread
     */

    private void ensureConnectionInternal(boolean fallback, ConnectionOptions userAction, PromptType promptType, boolean promptUser,
            int timeout) throws BrowserLoginRequiredException, RequiredHardwareUnavailableException, IllegalStateException,
            NoConnectionException, WirelessSwitchOffException, CommunicationException
    {
        // Check for illegal arguments
        if (userAction == ConnectionOptions.ALLOW_CHOICE && promptType == PromptType.NEVER)
        {
            logger.logEvent(ensureConnectionStatusEvent, new String[] { "false", "IllegalArguements" },
                    "Ensure connection failed, cannot have prompt type NEVER and captive portal option "
                            + "ALLOW_CHOICE");
            throw new IllegalArgumentException("Cannot have both not prompt, and user choice");
        }

        // Check hardware availability
        boolean hasWifi = booklet.hasHardware("hardware.wifi");
        if (fallback && !hasWifi)
        {
            logger.logEvent(ensureConnectionStatusEvent, new String[] { "false", "WiFiNotAvailable" },
                    "Ensure connection failed, WiFi not available");
            throw new RequiredHardwareUnavailableException("WiFi not available");
        }

        boolean hasConnection = false;
        // The whole check-and-wait runs under this object's monitor, so concurrent callers are
        // serialized and the last* fields are updated consistently; setConnected also takes this
        // lock, so a switch change waits for an in-progress check.
        synchronized (this)
        {
            // Skip the check if the connection type is unchanged, the signal
            // strength has only slightly increased and the suspend counter
            // has not changed since the last successful check
            ConnectionType currentConnectionType = booklet.getNetworkState().getConnectionType();
            float currentSignalStrength = booklet.getPluginRegistry().getNetworkMonitor().getSignalStrength();
            // The cached check is skipped only when the connection type is unchanged, a fallback
            // request was last met over WiFi, the signal rose by more than 0 and at most 3 units,
            // and no suspend has occurred since. Example: last strength 10, current 12 skips;
            // current 10 or 14 does not.
            if (currentConnectionType.equals(lastConnectionType)
                    && (!fallback || (fallback && lastConnectionType.equals(ConnectionType.WIFI)))
                    && (currentSignalStrength > lastSignalStrength && currentSignalStrength <= lastSignalStrength + SIGNAL_HYSTERESIS)
                    && lastSuspendCount == suspendCounter)
            {
                // Log an event but skip other following operations.
                logger.logEvent(ensureConnectionSkippedEvent, new String[] { currentConnectionType.name(), lastConnectionType.name(),
                        Float.toString(currentSignalStrength), Float.toString(lastSignalStrength), Long.toString(suspendCounter),
                        Long.toString(lastSuspendCount) }, null);
                return;
            }

            // If allowing choice, check if wifi is avaialable BEFORE wasting
            // cycles.
            if ((userAction == ConnectionOptions.ALLOW_CHOICE && !isOnline()) || !Overlays.isWifiAvailable(booklet))
            {
                logger.logEvent(ensureConnectionStatusEvent, new String[] { "false", "WirlessSwitchedOff" },
                        "Ensure connection failed, wireless switched off");
                throw new WirelessSwitchOffException("Switch Off");
            }

            // Wait for a connection unless the caller does not want to wait
            if (userAction != ConnectionOptions.NO_WAIT)
            {
                int result = RESULT_NOT_NEEDED;

                // Wait for a connection to be established
                try
                {

                    // Only IllegalStateException (system-thread misuse) propagates; any other
                    // failure leaves result as RESULT_NOT_NEEDED, which counts as no connection.
                    result = waitForConnection(fallback, null);

                }
                catch (IllegalStateException e)
                {
                    throw e;
                }
                catch (Exception ex)
                {

                }

                switch (result)
                {
                    case RESULT_CANCELED:
                        logger.logEvent(ensureConnectionStatusEvent, new String[] { "false", "Canceled" },
                                "Ensure connection failed, operation canceled");
                        throw new NoConnectionException("Canceled", 3);

                    case RESULT_SWITCHED_OFF:
                        logger.logEvent(ensureConnectionStatusEvent, new String[] { "false", "WirlessSwitchedOff" },
                                "Ensure connection failed, wireless switched off");
                        throw new WirelessSwitchOffException("Switch Off");

                    case RESULT_READY:
                        hasConnection = true;
                        break;

                    case RESULT_CAPTIVE_PORTAL:
                        // A captive portal counts as connected only for IF_AVAILABLE; for other
                        // prompt types without ALLOW_CHOICE it falls through to the prompt below.
                        if (promptType == PromptType.IF_AVAILABLE)
                        {
                            hasConnection = true;
                        }
                        else if (promptType == PromptType.ALWAYS && userAction == ConnectionOptions.ALLOW_CHOICE)
                        {
                            logger.logEvent(ensureConnectionStatusEvent,
                                    new String[] { "false", "NoConnectionException-CaptivePortal-CannotPrompt" },
                                    "Ensure connection failed, captive portal - cannot prompt user to login.");
                            throw new NoConnectionException("Captive Portal", 5);
                        }
                        break;
                    default:
                        break;
                }
            }

            // No connection and the user cannot be prompted
            if (!hasConnection && userAction == ConnectionOptions.ALLOW_CHOICE)
            {
                logger.logEvent(ensureConnectionStatusEvent, new String[] { "false", "NoConnectionException-WirelessUnavailable" },
                        "Ensure connection failed, Wireless not available");
                throw new NoConnectionException("Cannot connect", 4);
            }

            if (hasConnection)
            {
                logger.logEvent(ensureConnectionStatusEvent, new String[] { "true", "ConnectionAvailable" },
                        "Ensure connection succeeded");

                // Connection is established now, update values
                lastConnectionType = booklet.getNetworkState().getConnectionType();
                lastSignalStrength = booklet.getPluginRegistry().getNetworkMonitor().getSignalStrength();
                lastSuspendCount = suspendCounter;

                return;
            }
        }

        // No connection yet, prompt the user
        if (!hasConnection && userAction != ConnectionOptions.ALLOW_CHOICE)
        {
            logger.logEvent(ensureConnectionStatusEvent, new String[] { "false", "PromptingUser" },
                    "Ensure connection prompting user for action");

            try
            {
                promptForConnection(fallback, promptType, promptUser, timeout);
            }
            catch (BrowserLoginRequiredException browser)
            {
                logger.logEvent(ensureConnectionStatusEvent, new String[] { "false", "BrowserLoginRequired" },
                        "Ensure connection failed, captive portal login required");
                throw browser;
            }

            catch (NoConnectionException noConnection)
            {
                logger.logEvent(ensureConnectionStatusEvent,
                        new String[] { "false", "NoConnectionException-" + noConnection.getReason() },
                        "Ensure connection failed, no connection");
                throw noConnection;
            }
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see WirelessDevice#getConnectionType()
     */
    public ConnectionType getConnectionType()
    {
        ConnectionType type = ConnectionType.NONE;
        try
        {
        	ConnInterfaceType netType = services.getCurrentConnection();
            if (netType.isWan())
            {
                type = ConnectionType.WAN;
            }
            else if (netType.isWifi())
            {
                type = ConnectionType.WIFI;
            }
        }
        catch (Exception e)
        {
            logger.logWarningEvent(Logger.ERROR_LEVEL, null, "Cannot access connection manager");
        }

        return type;
    }

    /*
     * (non-Javadoc)
     * 
     * @see WirelessDevice#getWanManager()
     */
    public WanDevice getWanManager()
    {
        synchronized (managerLock)
        {
            if (!booklet.hasHardware("hardware.wan"))
            {
                throw new ServiceUnavailableException("No Wan");
            }

            if (wanManager == null)
            {
                wanManager = new WanControllerImpl(booklet);
            }

            return wanManager;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see WirelessDevice#getWifiManager()
     */
    public WifiService getWifiManager()
    {
        synchronized (managerLock)
        {

            if (!booklet.hasHardware("hardware.wifi"))
            {
                throw new ServiceUnavailableException("No Wifi");
            }

            if (wifiManager == null)
            {
                wifiManager = new WifiControllerImpl((com.amazon.ebook.pl.ServiceProvider) platform);
            }

            return wifiManager;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see WirelessDevice#isOnline()
     */
    public boolean isOnline()
    {
        return online;
    }

    /**
     * Set the state of the wireless switch.
     * 
     * @param connected true if the switch is on
     */
    public void setConnected(boolean connected)
    {
        // A pending wait is woken with RESULT_SWITCHED_OFF only on an on-to-off transition;
        // turning on, or off while already off, does not disturb it.
        if (isOnline() && !connected)
        {
            // we need to notify someone if a request is in progress
            synchronized (waitLock)
            {
                if (pendingRequest != null)
                {
                    pendingResult = RESULT_SWITCHED_OFF;
                    waitLock.notifyAll();
                }
            }
        }

        // This lock is held so the switch state is not applied in the middle of an
        // ensureConnection check.
        synchronized (this)
        {
            applyConnectionState(connected);
        }
    }

    /**
     * Enable or disable the WAN radio. Applied right away if the wireless
     * switch is on.
     * 
     * @param enable true to enable, false to disable
     */
    public void setWanEnabled(boolean enable)
    {
        logger.logEvent(wanEnabledEvent, new String[] { "Set", Boolean.toString(enable) }, "Setting is WAN enabled.");

        this.wanEnabled = enable;
        // While the switch is off the flag is only recorded; applyConnectionState uses it when the
        // switch next comes on.
        if (this.online)
        {
            notifyWanSwitch(enable);
        }
    }

    /**
     * Enable or disable the Wifi radio. Applied right away if the wireless
     * switch is on.
     * 
     * @param enable true to enable, false to disable
     */
    public void setWifiEnabled(boolean enable)
    {
        logger.logEvent(wifiEnabledEvent, new String[] { "Set", Boolean.toString(enable) }, "Setting is WiFi enabled.");

        this.wifiEnabled = enable;
        if (this.online)
        {
            notifyWifiSwitch(enable);
        }
    }

    /**
     * Add a registry of listeners for wireless switch
     * 
     * @param newListener added listener
     */
    public void addSwitchListener(SystemEventListener newListener)
    {
        switchListeners.add(newListener);
    }

    /** WanSwitchState's name for addSwitchListener. */
    public void addSystemEventListener(SystemEventListener newListener)
    {
        addSwitchListener(newListener);
    }

    /**
     * Remove a switch listener
     * 
     * @param oldListener old listener to remove
     */
    public void removeSwitchListener(SystemEventListener oldListener)
    {
        switchListeners.remove(oldListener);
    }

    /**
     * Add a property listener
     * 
     * @param listener newly added listener
     */
    public void addPropertyListener(InterfacePropertyListener listener)
    {
        propertyListeners.add(listener);
    }

    /**
     * Remove property listener
     * 
     * @param listener old listener to remove
     */
    public void removePropertyListener(InterfacePropertyListener listener)
    {
        propertyListeners.remove(listener);
    }

    /*
     * (non-Javadoc)
     * 
     * @see WirelessDevice#phoneHome(boolean)
     */
    public void phoneHome(boolean override)
    {
        phoneHomeFrom("TPH", override);
    }

    /*
     * (non-Javadoc)
     * 
     * @see WirelessDevice#phoneHomeFrom(String, boolean)
     */
    public void phoneHomeFrom(String source, boolean override)
    {
        // If we have an override and we're in a deferred state, do the call
        if (!override || (override && isDeferred()))
        {
            handlePhoneHome(source, "MANUAL");
        }
    }

    /** Apply a connection state */
    private void applyConnectionState(boolean connected)
    {
        // online is written before the radio notifications, so LIPC reads of the switch properties
        // reflect the new state.
        online = connected;

        // After a switch change, phone home once a connection comes up
        switchChangePending = online;

        // Only notify when property is enabled.
        if (wifiEnabled)
        {
            notifyWifiSwitch(connected);
        }

        // Only notify when property is enabled.
        if (wanEnabled)
        {
            notifyWanSwitch(connected);
        }

        // Notify the listeners
        notifySwitchListeners(connected);
    }

    /**
     * Send a WIFI SWITCH notification, and set the WiFi power to match.
     * 
     * @param connected
     */
    private void notifyWifiSwitch(boolean connected)
    {
        try
        {
            List list = new ArrayList();
            list.add(new Integer(connected ? 1 : 0));
            platform.getLipcService().sendEvent(wirelessSwitchChangedEvent, list);
        }
        catch(ServiceException e)
        {
            logger.logErrorEvent(lipcExceptionEvent, new String[] { Integer.toString(e.getErrorCode()) }, "sendLipcEvent failed "
                    + e.getMessage());
        }

        if (booklet.hasHardware("hardware.wifi"))
        {
            try
            {
                platform.getWifiPowerService().setPower(connected);
            }
            catch(ServiceException e)
            {
                logger.logErrorEvent(lipcExceptionEvent, new String[] { Integer.toString(e.getErrorCode()) }, "wifiPowerSet failed "
                        + e.getMessage());
            }
        }
    }

    /**
     * Send a WAN SWITCH change notification and set the WAN radio to match.
     * 
     * @param connected
     */
    private void notifyWanSwitch(boolean connected)
    {
        // Post a lipc wireless switch changed event to listeners
        try
        {
            List list = new ArrayList();
            list.add(new Integer(connected ? 1 : 0));
            platform.getLipcService().sendEvent(wanSwitchChangedEvent, list);
        }
        catch(ServiceException e)
        {
            logger.logErrorEvent(lipcExceptionEvent, new String[] { Integer.toString(e.getErrorCode()) }, "sendLipcEvent failed "
                    + e.getMessage());
        }

        // Do a final power set of the WAN switch.
        if (booklet.hasHardware("hardware.wan"))
        {
            ((WanControllerImpl) getWanManager()).setWanEnabled(connected);
        }
    }

    /**
     * Read the amazon services properties to configure the WAN proxy.
     */
    public void configureWanProxy()
    {
        FileInfo props = booklet.getAmazonServices().getAmazonServices();
        
        // Use a hashmap for the iterface->(value) settings.
        Map wanProxySettings = new HashMap();
        
        String hostAttr = ".host";
        String portAttr = ".port";
        String nonProxyHosts = ".nonProxyHosts";
        
        String[] protocols = {"http", "https", "ftp"};
        
        for(int i = 0; i < protocols.length; i++)
        { 
        	String host = null;
        	// The host entry holds the name of another property whose value is the host, so two
        	// lookups are needed.
        	String hostLookup = props.getString(WAN_PROXY_HOST_PREFIX + protocols[i], null);
        	if (hostLookup != null)
        		host = props.getString(hostLookup, null);
        	
           	String port = props.getString(WAN_PROXY_PORT_PREFIX + protocols[i], null);
           	String nonproxy = props.getString(WAN_PROXY_NON_PROXY_HOSTS_PREFIX + protocols[i], null);
           	// A protocol is configured only when host, port and non-proxy list are all present.
           	if(host == null || port == null || nonproxy == null)
            {
            	logger.logWarningEvent(proxyErrorEvent, new String[] { protocols[i] }, "Unable to set WAN proxy protocol");
            }
           	else
           	{
           		wanProxySettings.put(protocols[i] + hostAttr, host);
           		wanProxySettings.put(protocols[i] + portAttr, port);
           		wanProxySettings.put(protocols[i] + nonProxyHosts, nonproxy);
           	}
        }
        // Update the connectivity service
        services.setProxies(ConnInterfaceType.WAN, null, wanProxySettings);
    }

    /**
     * Configure the WiFi proxy settings from the profile of the current network.
     */
    public void configureWifiProxy()
    {
        WifiService wifiManager = getWifiManager();

        String ssid = getCurrentSsid();
        if (ssid == null)
        {
            if (Logger.isDebugEnabled()) logger.debug("Not connected to a WiFi network. Ignoring WiFi proxy settings.");
        }
        else
        {
            
            Map wifiProxySettings = new HashMap();
            String hostAttr = ".host";
            String portAttr = ".port";
            String nonProxyHosts = ".nonProxyHosts";      
            
            WifiProfile profile = wifiManager.getWifiProfile(ssid);
            // An empty map is still sent so the connectivity service clears old settings for this
            // SSID.
            if (profile == null)
            {
                if (Logger.isDebugEnabled())
                {
                    logger.debug("No WiFiProfile. Clearing WiFi proxy settings for ssid=" + ssid);
                }
                services.setProxies(ConnInterfaceType.WIFI, ssid, wifiProxySettings);
                return;
            }
            
            ProxySettings proxy = profile.getProxyConfig();
            ProxySettings wrsProxy = profile.getWrsProxyConfig();
            if (proxy == null && wrsProxy == null)
            {
                if (Logger.isDebugEnabled())
                {
                    logger.debug("No Proxy Configured for WiFiProfile. Clearing WiFi proxy settings for ssid=" + ssid);
                }
                services.setProxies(ConnInterfaceType.WIFI, ssid, wifiProxySettings);
                return;
            }
            
            String connectionMgrProxyHost = null;
            String connectionMgrProxyPort = null;
            String connectionMgrProxyNonProxyHosts = null;
            
            // Set the frameworks Connection Manager host and port.
            if (proxy != null)
            {
                connectionMgrProxyHost = proxy.getHost();
                connectionMgrProxyPort = proxy.getPort();
                connectionMgrProxyNonProxyHosts = proxy.getNonProxyHosts();
            }
            
            // Set the WRS proxy host and port. 
            String wrsProxyHost = null;
            String wrsProxyPort = null;
            
            if(wrsProxy != null)
            {
                wrsProxyHost = wrsProxy.getHost();
                wrsProxyPort = wrsProxy.getPort();
            }
            
            String[] protocols = {"http", "https", "ftp"};
            String wrs = "wrs.";
            
            for(int i = 0; i < protocols.length; i++)
            { 
            	// Host and port must both be non-empty; the non-proxy list may be null.
            	if(!TextUtils.isNullOrEmpty(connectionMgrProxyHost) && !TextUtils.isNullOrEmpty(connectionMgrProxyPort))
            	{
	           		wifiProxySettings.put(protocols[i] + hostAttr, connectionMgrProxyHost);
	           		wifiProxySettings.put(protocols[i] + portAttr, connectionMgrProxyPort);
	           		wifiProxySettings.put(protocols[i] + nonProxyHosts, connectionMgrProxyNonProxyHosts);
            	}
            	if(!TextUtils.isNullOrEmpty(wrsProxyHost) && !TextUtils.isNullOrEmpty(wrsProxyPort))
            	{
	           		wifiProxySettings.put(wrs+protocols[i] + hostAttr, wrsProxyHost);
	           		wifiProxySettings.put(wrs+protocols[i] + portAttr, wrsProxyPort);
            	}
            }
            if (Logger.isDebugEnabled())
            {
                logger.debug("Setting WiFi (connection manager) proxy to http://" + connectionMgrProxyHost + ':' + connectionMgrProxyPort);
                logger.debug("Setting WiFi (wrs/browser) proxy to http://" + wrsProxyHost + ':' + wrsProxyPort);
            }
            services.setProxies(ConnInterfaceType.WIFI, ssid, wifiProxySettings);
            
        }
    }
    
    /**
     * Update the http proxy system properties with hosts, ports and non proxy hosts list
     * @param props the map of value for the proxy settings
     */
    private void applyProxySettings(Map props)
    {
        logger.logEvent(settingProxyInfoEvent, new String[] { services.getCurrentConnection().name() }, "Setting up proxies");

        // A null map clears all nine proxy properties to empty strings.
        if (props == null)
        {
            if (Logger.isDebugEnabled()) logger.log(1, "Clearing proxy info");
            System.setProperty(httpProxyHostProperty, "");
            System.setProperty(httpProxyPortProperty, "");
            System.setProperty(httpNonProxyHostsProperty, "");
            System.setProperty(httpsProxyHostProperty, "");
            System.setProperty(httpsProxyPortProperty, "");
            System.setProperty(httpsNonProxyHostsProperty, "");
            System.setProperty(ftpProxyHostProperty, "");
            System.setProperty(ftpProxyPortProperty, "");
            System.setProperty(ftpNonProxyHostsProperty, "");
            return;
        }

        if (Logger.isDebugEnabled()) logger.log(1, "Setting proxy info");
        String value;
        // HTTP
        value = getProxyValue(props, "http.host");
        System.setProperty(httpProxyHostProperty, value);
        value = getProxyValue(props, "http.port");
        System.setProperty(httpProxyPortProperty, value);
        value = getProxyValue(props, "http.nonProxyHosts");
        System.setProperty(httpNonProxyHostsProperty, value);

        // HTTPS
        value = getProxyValue(props, "https.host");
        System.setProperty(httpsProxyHostProperty, value);
        value = getProxyValue(props, "https.port");
        System.setProperty(httpsProxyPortProperty, value);
        value = getProxyValue(props, "https.nonProxyHosts");
        System.setProperty(httpsNonProxyHostsProperty, value);

        // FTP
        value = getProxyValue(props, "ftp.host");
        System.setProperty(ftpProxyHostProperty, value);
        value = getProxyValue(props, "ftp.port");
        System.setProperty(ftpProxyPortProperty, value);
        value = getProxyValue(props, "ftp.nonProxyHosts");
        System.setProperty(ftpNonProxyHostsProperty, value);
    }

    /**
     * Get a proxy value from the map, if it exists. If not return "".
     * @param props the propertyMap
     * @param key the key to lookup
     * @return the value of the proxy for the key
     */
    private String getProxyValue(Map props, String key)
    {
        // Missing keys become "" because System.setProperty rejects a null value.
        String val = (String) props.get(key);
        if (val == null)
        {
            val = "";
        }

        if (Logger.isDebugEnabled())
        {
            logger.logValueEvent(1, proxyInfoEvent, new String[] { key, val }, "proxy value", null);
        }

        return val;
    }

    private String getCurrentSsid()
    {
        ConnInterfaceType currentConnection = services.getCurrentConnection();
        String ssid = null;
        if (currentConnection.isWifi())
        {
            // Get the current network
            WifiNetwork network = getWifiManager().getCurrentNetwork();
            if (network != null)
            {
                ssid = network.getSsid();
            }
        }
        return ssid;
    }

    /**
     * Notify the listeners that the wireless switch has changed state.
     * 
     * @param connected
     */
    private void notifySwitchListeners(boolean connected)
    {
        List copy;
        synchronized (switchListeners)
        {
            // Callbacks run on the copy outside the lock, and a failing listener is logged without
            // stopping the others.
            copy = new LinkedList(switchListeners);
        }
        for(Iterator i = copy.iterator(); i.hasNext();)
        {
            try
            {
                SystemEventListener listener = (SystemEventListener) i.next();
                listener.onSwitchChanged(connected);
            }
            catch(Exception e)
            {
                logger.logErrorEvent(callbackErrorEvent, null, "Error calling switch change listener");
            }
        }
    }

    /**
     * network has changed. The listeners are notified of the new network
     * interface type.
     */
    private void notifyConnectionListeners(com.amazon.ebook.framework.service.comm.ConnectionType type)
    {
        List copy;
        // Connection listeners share switchListeners with switch notifications.
        synchronized (switchListeners)
        {
            copy = new LinkedList(switchListeners);
        }

        Iterator iter = copy.iterator();
        while (iter.hasNext())
        {
            try
            {
                SystemEventListener listener = (SystemEventListener) iter.next();
                listener.onConnectionChanged(type);
            }
            catch (Exception e)
            {
                logger.logErrorEvent(callbackErrorEvent, null, "Error calling connection change listener");
            }
        }
    }

    /** The WAN switch changed: the event is sent and the WAN radio set to match (notifyWanSwitch). */
    public void onWanSwitchChanged(boolean enabled)
    {
        notifyWanSwitch(enabled);
    }

    /** A network property changed (at start: "NetworkStartup"): property listeners hear the current connection. */
    public void onPropertyChanged(String property, boolean enabled)
    {
        notifyPropertyListeners(getConnectionType());
    }

    /**
     * All the listeners are notified of the new properties on the network
     * interface.
     */
    private void notifyPropertyListeners(com.amazon.ebook.framework.service.comm.ConnectionType type)
    {
        List copy;
        synchronized (propertyListeners)
        {
            copy = new LinkedList(propertyListeners);
        }

        Iterator iter = copy.iterator();
        while (iter.hasNext())
        {
            try
            {
                InterfacePropertyListener listener = (InterfacePropertyListener) iter.next();
                listener.onPropertyChanged(type);
            }
            catch (Exception e)
            {
                logger.logErrorEvent(callbackErrorEvent, null, "Error calling interface properties changed listener");
            }
        }
    }

    /**
     * Wait for a suitable network connection before returning.
     * 
     * @param fallback requested fall back connection
     * @param ssid optional SSID of the WiFi network to wait for
     * @return the result of the wait
     */
    protected int waitForConnection(boolean fallback, String ssid)
    {
        // we cannot block on the system thread
        if (booklet.getPluginRegistry().isSystemThread())
        {
            // Blocking here for up to two minutes would stall the system thread, so the call is
            // refused before any state is touched.
            logger.logErrorEvent(ensureConnectionStatusEvent,
                    new String[] { "false", "IllegalStateException-SystemThread" },
                    "Ensure connection failed, Cannot be called on system thread");
            throw new IllegalStateException("Cannot be called on system thread!");
        }

        // prepare for pending request, assume no need
        String target = null;
        // Only a fallback request names a target: "wifi", or "wifi:" followed by the SSID, e.g.
        // "wifi:HomeNet"; listeners split on the first ':' to recover the SSID.
        if (fallback)
        {
            target = "wifi";
            if (ssid != null && ssid.length() > 0)
            {
                target += ":" + ssid;
            }
        }

        synchronized (waitLock)
        {
            // An untargeted request is stored as "" rather than null, because null in
            // pendingRequest means no waiter; the connection listeners rely on that distinction to
            // decide whether to notify.
            pendingRequest = target;
            if (pendingRequest == null)
            {
                pendingRequest = "";
            }
            // RESULT_NOT_NEEDED is the value returned if the wait times out with no listener
            // having set a result, so a timeout is indistinguishable from "no connection needed"
            // to the caller.
            pendingResult = RESULT_NOT_NEEDED;

            // startConnection is called while holding waitLock, so a listener reporting the
            // connection cannot set pendingResult and notify before this thread is waiting; the
            // listener blocks on the lock until wait() releases it.
            if (!services.startConnection(target))
            {
                // When startConnection reports nothing to wait for, pendingRequest stays set; the
                // next call overwrites it, but listeners may still see it until then.
                return pendingResult;
            }

            // block until the request is satisfied or we hit a timeout
            int value;
            try
            {
                // Waits at most 120000 ms (two minutes); a spurious wakeup or a notify that did
                // not change pendingResult also ends the wait with whatever result is current.
                waitLock.wait(WIFI_WAIT_TIMEOUT_MS);
            }
            catch (InterruptedException e)
            {
                pendingResult = RESULT_CANCELED;
            }
            finally
            {
                // The finally block clears the request and resets the result under the lock, so a
                // late connection event after the wait cannot leave a stale result for the next
                // caller.
                pendingRequest = null;
                value = pendingResult;
                pendingResult = RESULT_NOT_NEEDED;
            }
            return value;
        }
    }

    /**
     * Send a phone home now, or defer it if it cannot be sent.
     * 
     * @param source
     * @param scheduleType type of phone home being performed (scheduled vs
     *            waked, etc)
     * 
     */
    protected void handlePhoneHome(String source, String scheduleType)
    {
        // Get lock
        synchronized (tphLock)
        {
            if (Logger.isDebugEnabled()) logger.debug("handle TPH");
            // only allow phone home's if we are running normally
            if (!Framework.isRunning())
            {
                return;
            }

            // defer TPH if wan is available
            boolean wan = false;
            try
            {
                if (booklet.hasHardware("hardware.wan"))
                {
                    if (getWanManager().getRadioTechnology() == WanTech.PRIMARY)
                    {
                        wan = platform.getWanService().isWanAvailable();
                    }
                }
            }
            catch (ServiceException ex)
            {
            }

            if (!wan && platform.getStorageService().isAvailable())
            {
                long wake = 0;

                // force the device to wake up if needed
                if (platform.getPowerService().getState() == 3)
                {
                    platform.getPowerService().forceWake();
                    wake = SETTLE_DELAY_MS;
                }

                // clear the state
                switchChangePending = false;
                suspended = false;
                deferred = false;

                // send the phone home
                booklet.getAmazonServices().getWebServices().sendPhoneHome(wake, source, scheduleType, false);
            }
            else
            {
                // defer sending the phone home
                deferred = true;
            }
        }
    }

    /**
     * Whether a phone home has been deferred.
     * 
     * @return true for deferred TPH, false otherwise.
     */
    private boolean isDeferred()
    {
        return deferred;
    }

    /**
     * Prompt the user for a connection if needed.
     * @param fallback if we should ask for a fallback connection
     * @param rules the rules to apply during prompt
     * @param prompt if we should prompt
     * @param timeout if we are requesting a custom timeout override
     * @exception BrowserLoginRequiredException if a browser login is required
     * @exception NoConnectionException if no connection is possible
     */
    private void promptForConnection(boolean fallback, PromptType rules, boolean prompt, int timeout)
            throws BrowserLoginRequiredException, NoConnectionException
    {

        // ask for the connection manager
        WifiPopupOverlay wpo = Overlays.showWifiPopup(booklet, rules, true, prompt, timeout);

        // the user cancelled the WiFi popup
        if (wpo != null && wpo.isCancelled())
        {
            // A cancelled popup gives reason 2, distinct from reason 3 for a cancelled wait and 4
            // for no connection.
            throw new NoConnectionException("Canceled", 2);
        }

        // getWifiManager creates the WiFi controller if it has not been created yet.
        if (!getWifiManager().isConnected())
        {
            throw new NoConnectionException("Cannot connect", 4);
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see WirelessDevice#getNetworkInfo()
     */
    public NetworkInfo getNetworkInfo()
    {
        return networkInfo;
    }

    /**
     * Listener for connection changes from the connectivity service.
     */
    private class WirelessListener implements ConnectionListener
    {

        /**
         * Translate a network type to a connection type using our policy.
         * 
         * @param event the connection event to translate
         * @return the connection type
         */
        private ConnectionType toConnectionType(ConnectionInfo event)
        {
            boolean wifi = (event.getNetworkType() == ConnInterfaceType.WIFI);
            boolean wan = (event.getNetworkType() == ConnInterfaceType.WAN);
            ConnectionType type = ConnectionType.NONE;
            if (wan)
            {
                type = ConnectionType.WAN;
                if (Logger.isDebugEnabled()) logger.log(1, "Connection is WAN");
            }
            else if (wifi)
            {
                type = ConnectionType.WIFI;
                if (Logger.isDebugEnabled()) logger.log(1, "Connection is WIFI");
            }
            return type;
        }

        /**
         * Fired when a connection is available to the network.
         * 
         * @param event connection details
         */
        public void onConnect(ConnectionInfo event)
        {
            ConnectionType type = toConnectionType(event);
            if (Logger.isDebugEnabled())
                logger.log(1, "Connection Available:" + type.name());

            // update the pending request immediately
            synchronized (waitLock)
            {
                if (pendingRequest != null)
                {

                    // Any connection satisfies a request without a target

                    if (type != ConnectionType.NONE && pendingRequest.equals(""))
                    {
                        // The first attempt on wifi is treated as a captive portal
                        if (type == ConnectionType.WIFI && event.getAttempt() == 1)
                        {
                            pendingResult = RESULT_CAPTIVE_PORTAL;
                        }
                        else
                        {
                            pendingResult = RESULT_READY;
                        }
                    }

                    else if (pendingRequest.startsWith("wifi"))
                    {
                        // fallback request: it is satisfied by a wifi
                        // connection, matching the SSID if one was requested
                        int index = pendingRequest.indexOf(':');

                        // SSIDs are compared without regard to case; everything after the first
                        // ':' is the SSID, so SSIDs containing ':' still match whole.
                        if (type == ConnectionType.WIFI
                                && (index == -1 || (index != -1 && pendingRequest.substring(index + 1).equalsIgnoreCase(event.getSsid()))))
                        {
                            if (event.getAttempt() == 1)
                            {
                                pendingResult = RESULT_CAPTIVE_PORTAL;
                            }

                            // Normal connection on proper SSID
                            else
                            {
                                pendingResult = RESULT_READY;
                            }
                        }
                    }

                    if (Logger.isDebugEnabled())
                        logger.debug("Notifying, satisfied? " + ((pendingResult == RESULT_READY) ? "yes" : "no"));
                    // The waiter is woken on every connected event while a request is pending,
                    // even if unmatched, ending its wait with the current result.
                    waitLock.notifyAll();
                }
            }

            // Check for a pending switch change that indicates phone home.
            boolean hasWifi = booklet.hasHardware("hardware.wifi");
            // Phone home fires when a switch-on is pending and any connection arrives, or after a
            // suspend or USB disconnect when WiFi connects.
            if ((switchChangePending && !ConnectionType.NONE.equals(type))
                    || (suspended && hasWifi && ConnectionType.WIFI.equals(type)))
            {
                // clear the pending and notify TPH
                switchChangePending = false;
                suspended = false;

                String source = "NetworkStartup";

                boolean isAdsEnabled = booklet.getAdRotation().isRotationEnabled();
                DailyScreensaverAdRotationController rotationController = ((DailyScreensaverAdRotationController) booklet.getAdRotation()
                        .getRotationController(0));
                // With ad rotation enabled, a missing controller also suppresses the phone home.
                if (isAdsEnabled && (rotationController == null || rotationController.shouldFilter(source)))
                {
                    logger.logEvent(phonehomeFilteredEvent, new String[] { "onConnectionAvailable" },
                            "phoneHome suppressed by ad rotation");
                }
                else
                {
                    phoneHomeFrom(source, false);
                }
            }
        }

        // Called when a connection is no longer available to the network.
        public void onDisconnect(ConnectionInfo event)
        {
            ConnectionType type = toConnectionType(event);
            if (Logger.isDebugEnabled()) logger.debug("Connection Unavailable:" + type.name());

            synchronized (waitLock)
            {
                if (pendingRequest != null)
                {
                    boolean satisfied = false;
                    // An untargeted waiter is woken only when the network goes to NONE;
                    // pendingResult is left unchanged, so the waiter gets its last result.
                    if (pendingRequest.equals("") && type == ConnectionType.NONE)
                    {
                        satisfied = true;
                    }
                    else if (pendingRequest.startsWith("wifi"))
                    {
                        // if the request is wifi and the connection method is wifi
                        // if there is no SSID then it works, otherwise SSID must match.
                        int index = pendingRequest.indexOf(':');
                        if (type == ConnectionType.WIFI
                                && (index == -1 || (index != -1 && pendingRequest.substring(index + 1).equalsIgnoreCase(event.getSsid()))))
                        {
                            satisfied = true;
                        }
                    }

                    if (satisfied)
                    {
                        if (Logger.isDebugEnabled()) logger.debug("Notifying");
                        waitLock.notifyAll();
                    }
                }
            }
        }

        /*
         * (non-Javadoc)
         * 
         * @see com.amazon.ebook.pl.service.event.WirelessEventListener#
         * onNetworkDisconnectedWaiters
         * (com.amazon.ebook.pl.service.event.ConnectionEvent)
         */
        public void onNetworkDisconnectedWaiters(ConnectionInfo event)
        {
            ConnectionType type = toConnectionType(event);

            // Flush the resolver and the cached connections
            platform.getNetworkHelper().resetResolver();
            HttpStreams.clearConnections();

            // Connection has changed, reconfigure if on WiFi
            if (type == ConnectionType.WIFI)
            {
                configureWifiProxy();
            }

            // Now we have a connection we need to update our proxy settings
            ConnInterfaceType networkType = type == ConnectionType.WAN ? ConnInterfaceType.WAN : ConnInterfaceType.WIFI;
            List proxyConfigs = services.getProxyConfigs(networkType, getCurrentSsid());
            applyProxySettings(services.getProxyMap(proxyConfigs));

            networkInfo = new NetworkInfo(services.getInterfaceName(proxyConfigs), services.getInterfaceDetails(proxyConfigs));
            
            Map types = new HashMap();
            if (type == ConnectionType.WIFI)
            {
            	types.put("currentTransportMethod", "WIFI");
            }
            else if(type == ConnectionType.WAN)
            {
            	types.put("currentTransportMethod", "WAN");
            }
            CommandUrls.send(types);
            
            Map currentMcc = new HashMap();
            currentMcc.put("currentMCC", services.getMcc(proxyConfigs));
            CommandUrls.send(currentMcc);

            Map sponsoredHotspot = new HashMap();
            sponsoredHotspot.put("currentSponsoredHotspot", services.getSponsoredHotspot(proxyConfigs));
            CommandUrls.send(sponsoredHotspot);
            
            // Check for a pending switch change that indicates phone home.
            boolean hasWifi = booklet.hasHardware("hardware.wifi");
            if ((switchChangePending && !ConnectionType.NONE.equals(type))
                    || (suspended && hasWifi && ConnectionType.WIFI.equals(type)))
            {
                // clear the pending and notify TPH
                switchChangePending = false;
                suspended = false;

                String source = "NetworkStartup";

                boolean isAdsEnabled = booklet.getAdRotation().isRotationEnabled();
                DailyScreensaverAdRotationController rotationController = ((DailyScreensaverAdRotationController) booklet.getAdRotation()
                        .getRotationController(0));
                if (isAdsEnabled && (rotationController == null || rotationController.shouldFilter(source)))
                {
                    logger.logEvent(phonehomeFilteredEvent, new String[] { "onConnectionChanged" },
                            "phoneHome suppressed by ad rotation");
                }
                else
                {
                    phoneHomeFrom(source, false);
                }
            }
            // Notify the listeners that the connection has changed
            notifyConnectionListeners(type);
        }

        /*
         * (non-Javadoc)
         * 
         * @see com.amazon.ebook.pl.service.event.ConnectionListener#onConnectionError
         * (com.amazon.ebook.pl.service.event.ConnectionEvent)
         */
        public void onConnectionError(ConnectionInfo event)
        {
            ConnectionType type = toConnectionType(event);
            // As above, NONE maps to WiFi for the proxy lookup; networkInfo is refreshed only for
            // WiFi errors.
            ConnInterfaceType networkType = type == ConnectionType.WAN ? ConnInterfaceType.WAN : ConnInterfaceType.WIFI;
            List proxyConfigs = services.getProxyConfigs(networkType, getCurrentSsid());
            if (type == ConnectionType.WIFI)
            {
                networkInfo = new NetworkInfo(services.getInterfaceName(proxyConfigs), services.getInterfaceDetails(proxyConfigs));
            }
            // Notify the listeners that the connection interface properties have changed
            notifyPropertyListeners(type);
        }
    }

    /**
     * Listener for USB events
     */
    private class StorageListener implements com.amazon.ebook.pl.service.event.StorageListener
    {
        /**
         * Fired on storage availability change; handles USB connect and
         * disconnect.
         * 
         * @param event storage event
         */
        public void onStorageAvailabilityChange(StorageStatus event)
        {
            // Only event type -1 is handled as the USB lock change; value 0 means disconnected.
            if (event.getEventType() == -1)
            {
                boolean connected = (event.getValue() == 0 ? false : true);

                // only perform TPH when we unlock from USB.
                if (Logger.isDebugEnabled()) logger.debug("onUSBConnected  " + connected);
                if (!connected)
                {
                    // The deferred phone home is attempted before suspended is set, so a later
                    // WiFi connection can still trigger one.
                    phoneHome(true);

                    suspended = true;
                }
                else
                {
                    suspended = false;
                }
            }
        }
    }

    /**
     * Listener for system ring events
     */
    private class RingListener implements com.amazon.ebook.pl.service.event.RingListener
    {
        public void onRingSource(WANRingSource type)
        {
            String source = "TPH";
            if (WANRingSource.SPH.equals(type))
            {
                source = "Scheduled";
            }
            handlePhoneHome(source, type.toString());
        }
    }
 
    /**
     * Listener for power state changes, tracking suspend state.
     */
    private class SuspendListener implements PowerStateListener
    {
        public int onPowerStateChange(PowerEvent event)
        {
            switch (event.getEvent())
            {
                // Events 6 and 8 clear suspended and bump suspendCounter, which invalidates the
                // skip check in ensureConnectionInternal.
                case 6:
                case 8:
                    suspended = false;
                    // increase suspend counter
                    suspendCounter++;
                    break;
                case 7:
                case 9:
                    // Events 7 and 9 mark suspension so the next WiFi connection triggers a phone
                    // home.
                    suspended = true;

                    break;
                default:
            }
            return 0;
        }
    }

    // The comm service's requests, on the connection methods above.

    private static ConnectionOptions toOptions(Prompt prompt)
    {
        return prompt == Prompt.NEVER ? ConnectionOptions.WAIT : ConnectionOptions.ALLOW_CHOICE;
    }

    public WifiService getWifiService()
    {
        return getWifiManager();
    }

    public void setAirplaneMode(boolean airplaneModeOn)
    {
        setConnected(!airplaneModeOn);
    }

    public boolean isWifiEnabled()
    {
        return wifiEnabled;
    }

    public boolean connect(boolean fWifi, Prompt prompt) throws BrowserLoginRequiredException,
            RequiredHardwareUnavailableException, IllegalStateException, NoConnectionException,
            WirelessSwitchOffException, CommunicationException
    {
        return ensureConnection(!fWifi, toOptions(prompt));
    }

    public boolean connectWithRetries(boolean fWifi, Prompt prompt, boolean force, int timeoutInMS)
            throws BrowserLoginRequiredException, RequiredHardwareUnavailableException, IllegalStateException,
            NoConnectionException, WirelessSwitchOffException, CommunicationException
    {
        return ensureConnectionWithTimeout(!fWifi, toOptions(prompt), prompt != Prompt.NEVER, timeoutInMS);
    }

    public void connectWithCaptivePortal(boolean fWifi, Prompt prompt, CaptivePortalOption captivePortalOption)
            throws BrowserLoginRequiredException, NoConnectionException, RequiredHardwareUnavailableException,
            IllegalStateException, WirelessSwitchOffException, CommunicationException
    {
        connect(fWifi, prompt);
    }

    public Connection getConnection()
    {
        ConnectionType type = getConnectionType();
        return type == ConnectionType.WIFI ? Connection.WIFI : type == ConnectionType.WAN ? Connection.WAN : Connection.NONE;
    }

    public void addStateListener(com.amazon.ebook.framework.service.event.ConnectionEventListener listener)
    {
        addSwitchListener(listener);
    }

    public void removeStateListener(com.amazon.ebook.framework.service.event.ConnectionEventListener listener)
    {
        removeSwitchListener(listener);
    }

    public void addConnectionListener(com.amazon.ebook.framework.service.event.ConnectionListener listener)
    {
        addSwitchListener(listener);
    }

    public void removeConnectionListener(com.amazon.ebook.framework.service.event.ConnectionListener listener)
    {
        removeSwitchListener(listener);
    }

    /** @return the network the device is connected to, by its name (SSID), or null */
    public com.amazon.ebook.framework.device.NameValuePair getDeviceProfile()
    {
        String ssid = getCurrentSsid();
        return ssid == null ? null : new com.amazon.ebook.framework.device.NameValuePair("ssid", ssid);
    }

    /** Opens the connection through the framework's communication channel. */
    public java.net.URLConnection openConnection(String url, java.util.Map headers, boolean async,
            boolean preferLocal, boolean followRedirects) throws com.amazon.ebook.framework.device.comm.CommunicationException, java.net.MalformedURLException
    {
        return booklet.getCommunicationService().openConnection(url, headers, async, preferLocal, followRedirects);
    }
}
