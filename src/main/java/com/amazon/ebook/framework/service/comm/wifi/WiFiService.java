package com.amazon.ebook.framework.service.comm.wifi;

import java.util.List;

/**
 * WiFi service provides wifi related services that can be used by platform code.
 * 
 * 
 */
public interface WiFiService
{
    /**
     * Connection state codes returned by getConnectionState. They run from 101 to 113, with
     * STATE_UNKNOWN as -1.
     */
    public static final int STATE_AUTHENTICATING = 101;
    public static final int STATE_CONNECTED = 102;
    public static final int STATE_CONNECTING = 103;
    public static final int STATE_DISCONNECTING = 104;
    public static final int STATE_DISCONNECTED = 105;
    public static final int STATE_FAILED = 106;
    public static final int STATE_SCANNING = 107;
    public static final int STATE_ROAMING = 108;
    public static final int STATE_PROFILE_REMOVED = 109;
    public static final int STATE_OBTAINING_ADDRESS = 110;
    public static final int STATE_CONNECTED_NO_INTERNET = 111;
    /**
     * Listed between 111 and 112 but negative; no code in 101..113 collides with it.
     */
    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_PROFILE_SAVED = 112;
    public static final int STATE_IDLE = 113;

    /**
     * Event codes 200 to 208. They lie outside the 101..113 state range, so a state and an event
     * value never coincide.
     */
    public static final int EVENT_CONNECTED = 200;
    public static final int EVENT_DISCONNECTED = 201;
    public static final int EVENT_SCAN_COMPLETED = 202;
    public static final int EVENT_SIGNAL_CHANGED = 203;
    public static final int EVENT_PROFILE_ADDED = 204;
    public static final int EVENT_PROFILE_REMOVED = 205;
    public static final int EVENT_ERROR = 206;
    public static final int EVENT_AUTH_FAILED = 207;
    public static final int EVENT_ROAMING = 208;

    /**
     * Adds a profile to the list of stored profiles.
     * @param profile A WiFi profile describing the network settings to use
     * when connecting to this config
     * 
     * @return True if the profile was added; false otherwise.
     */
    public boolean addProfile( WiFiProfile profile );


    /**
    * Registers a listener for signal strength change on the currently connected access point
    */
    public void addSignalStrengthListener( WiFiService.SignalStrengthListener listener );

    /**
    * Unregisters a listener for signal strength change
    */
    public void removeSignalStrengthListener( WiFiService.SignalStrengthListener listener );
  
    /**
     *  Performs an asynchronous scan for access points.
     * 
     * @param handler so the caller is notified about the completion of the scan.
     */
    public void startScan( WiFiService.NetworkScanHandler handler );

    /**
     * Disconnects if we are not currently disconnected
     * 
     * @return True if the disconnect request was submitted
     */
    public boolean disconnect();

    /**
     * @return a List<WiFiNetwork> of available WiFiNetworks
     */
    public List getNetworks();

    /**
     * @return connection state of the wifi device
     */
    public int getConnectionState();

    /**
     * @return signal level of the wifi connection
     */
    public int getSignalLevel();


    /**
     * Stores the wifi profile.
     * 
     * @param profile    an instance of WiFiProfile storing the wifi profile configuration
     * @return  'true' if the profile is successfully saved. Otherwise, 'false' is returned.
     */
    public boolean saveProfile( WiFiProfile profile );

    /** 
     * @return The IP address the wifi module obtained with a connection.
     */
    public String getIpAddress();

    /** 
     * @return The MAC address for the wifi hardware
     */
    public String getMacAddress();
    
    /**
     * Connects to the specified network.
     * 
     * @param network 
     *            The network on which you try to connect
     * @return True if connection succeeds or no error occurs
     */
    public boolean connect( WiFiNetwork network );

    /**
     * @return the signal strength of the current connection
     */
    public int getSignalStrength();

    /**
     * @return the channel of the connected access point
     */
    public int getChannel();

    /**
     * @return the IP address of the default gateway for the wifi connection
     */
    public String getGatewayAddress();

    /**
     * @return True if there is a connection, otherwise false 
     */
    public boolean isConnected();

    /**
     * @return True if WiFi networking is enabled
     */
    public boolean isWifiEnabled();

    /**
     * Listen for the completion of a network scan
     *
     */
    public interface NetworkScanHandler
    {
        /**
         * Called when the scan has completed
         * @param networks A WiFiNetwork list of those found in the scan 
         */
        void onScanCompleted( List networks );
    }

    /**
     * Returns changes in the relative strength of current WiFi connection
     */
    public interface SignalStrengthListener
    {
        /**
         * @param NewSignalStrength New signal strength
         */
        public void onSignalStrengthChanged( int NewSignalStrength );
    }

    /**
     * @param ssid subject ssid of the profile
     * @return a WiFi Profile for the given ssid
     */
    public WiFiProfile getProfile( String ssid );

    /**
     * @return the currently connected network
     */
    public WiFiNetwork getCurrentNetwork();
    
    
    /**
     * Returns just the SSID of the current connection; getCurrentNetwork returns the whole
     * WiFiNetwork.
     */
    public String getCurrentSsid();

    /**
     * Attempts to remove the WiFi Profile with the given SSID 
     * @param ssid The SSID of the profile to remove
     * @return True if the removal succeeded
     */
    public boolean removeProfile( String ssid );

}
