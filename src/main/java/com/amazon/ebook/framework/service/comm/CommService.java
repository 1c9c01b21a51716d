package com.amazon.ebook.framework.service.comm;

import com.amazon.ebook.framework.device.comm.BrowserLoginRequiredException;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.NoConnectionException;
import com.amazon.ebook.framework.device.NameValuePair;
import com.amazon.ebook.framework.service.comm.wifi.WifiService;
import com.amazon.ebook.framework.service.comm.wan.WanDevice;
import com.amazon.ebook.framework.service.event.ConnectionEventListener;
import com.amazon.ebook.framework.service.event.ConnectionListener;

/**
 * 
 * Provides methods to connect to a remote server.
 * 
 * 
 */
public interface CommService extends ConnectionService, com.amazon.ebook.framework.device.comm.CommService
{
    /**
     * Communication state. Represents immutable states of the communication.
     */
    static class Connection extends com.amazon.ebook.util.lang.TypesafeEnum
    {
        /**
         * No connectivity.
         */
        public static final Connection NONE = new Connection( "none" );

        /**
         * Connected over WAN.
         */
        public static final Connection WAN = new Connection( "wan" );

        /**
         * Connected over WiFi.
         */
        public static final Connection WIFI = new Connection( "wifi" );

        /**
         * Protected constructor.
         * 
         * @param value
         *            Enum value
         */
        protected Connection( String value )
        {
            // valueOf passes its string to getValue together with this class, so the literal given
            // here is what a lookup has to match.
            super( value );
        }

        /**
         * Returns every Connection constant. The array is sized from getValueCount before
         * getValues fills it, so adding a constant needs no change here. The cast narrows the
         * base-type result.
         */
        public static Connection[] values()
        {
            return (Connection[]) getValues( Connection.class, new Connection[getValueCount( Connection.class )] );
        }

        /**
         * Looks a constant up by its string value, e.g. "wifi" yields WIFI. The result is cast
         * back from the base enum type.
         */
        public static Connection valueOf( String value )
        {
            return (Connection) getValue( Connection.class, value );
        }

        public boolean isConnected()
        {
            return this != NONE;
        }
    }

    /**
     * Captive portal handling passed to connectWithCaptivePortal: ALLOW, NEVER or CHOICE.
     */
    static class CaptivePortalOption extends com.amazon.ebook.util.lang.TypesafeEnum
    {
        /** A captive portal login is allowed. */
        public static final CaptivePortalOption ALLOW = new CaptivePortalOption( "allow" );

        /** A captive portal login is never allowed. */
        public static final CaptivePortalOption NEVER = new CaptivePortalOption( "never" );
        
        /** The user chooses whether to log in to a captive portal. */
        public static final CaptivePortalOption CHOICE = new CaptivePortalOption( "choice" );

        public static final CaptivePortalOption NEVER_ALLOW = NEVER;
        public static final CaptivePortalOption ASK_USER = CHOICE;
        /** Connect through a captive portal, then check whether it needs a browser login. */
        public static final CaptivePortalOption CHECK_LOGIN = ALLOW;
        
        /**
         * Protected constructor.
         * 
         * @param value
         *            the string representation of the enum literal.
         */
        protected CaptivePortalOption( String value )
        {
            // Protected, so new constants can come only from this class, its subclasses or its
            // package. Each literal becomes one value.
            super( value );
        }

        /**
         * Same pattern as Connection.values(). The array is sized by
         * getValueCount(CaptivePortalOption.class), then filled by getValues.
         */
        public static CaptivePortalOption[] values()
        {
            return (CaptivePortalOption[]) getValues( CaptivePortalOption.class,
                    new CaptivePortalOption[getValueCount( CaptivePortalOption.class )] );
        }

        /**
         * Lookup by string value, e.g. "choice" yields CHOICE.
         */
        public static CaptivePortalOption valueOf( String value )
        {
            return (CaptivePortalOption) getValue( CaptivePortalOption.class, value );
        }
    }

    /**
     * Connection prompting mode. Indicates whether a connection manager UI should be displayed.
     */
    static class Prompt extends com.amazon.ebook.util.lang.TypesafeEnum
    {
        /**
         * Never prompt the user.
         */
        public static final Prompt NEVER = new Prompt( "never" );

        /**
         * Always prompt the user.
         */
        public static final Prompt ALWAYS = new Prompt( "always" );
        
        /**
         * Prompt the user if needed.
         */
        public static final Prompt NEEDED = new Prompt( "needed" );
        
        /**
         * Prompt directly.
         */
        public static final Prompt DIRECT = new Prompt( "direct" );
        
        /**
         * Protected constructor.
         * 
         * @param value
         *            the string representation of the enum literal.
         */
        protected Prompt( String value )
        {
            // Each literal ("never", "always", "needed", "direct") is the string that valueOf
            // matches.
            super( value );
        }

        /**
         * Returns the four Prompt constants. The length comes from getValueCount, so adding a
         * constant needs no change here.
         */
        public static Prompt[] values()
        {
            return (Prompt[]) getValues( Prompt.class, new Prompt[getValueCount( Prompt.class )] );
        }

        /**
         * Lookup by string value, e.g. "needed" yields NEEDED.
         */
        public static Prompt valueOf( String value )
        {
            return (Prompt) getValue( Prompt.class, value );
        }
    }

    /**
     * Gets the WiFi manager.
     * 
     * @return The WiFi manager
     */
    public WifiService getWifiService();

    /**
     * Gets the WAN manager.
     * 
     * @return The WAN manager
     */
    public WanDevice getWanManager();

    /**
     * Sets whether WiFi networking is enabled.
     * 
     * @param enabled
     *            True to enable, false to disable.
     */
    public void setWifiEnabled( boolean enabled );

    /**
     * Enables or disables WAN connectivity.
     * 
     * @param enabled
     *            True to enable, false to disable.
     */
    public void setWanEnabled( boolean enabled );

    /**
     * Set Airplane Mode for whole system.
     * 
     * @param airplaneModeOn
     *            true if airplaneMode is enabled and false otherwise
     */
    public void setAirplaneMode( boolean airplaneModeOn );
    
    /**
     * Returns true if WiFi networking is enabled.
     * 
     * True if WiFi networking is enabled; false otherwise.
     */
    public boolean isWifiEnabled();

    /**
     * Connect asynchronously.
     * 
     * @param fWifi
     *            Whether to connect over WiFi.
     * @param prompt
     *            Indicates whether a connection manager UI should be displayed.
     * 
     * @throws CommunicationException
     *             In case of communication errors.
     * @throws NoConnectionException
     *             If no connection is established
     * @throws RequiredHardwareUnavailableException
     *             If the required hardware is not present.
     * @throws BrowserLoginRequiredException
     *             If a captive portal exists.
     * @throws WirelessSwitchOffException
     *             If wireless is switched off
     * @throws IllegalStateException
     *             If the connection cannot be made in the current state
     * 
     * @return true if the network connection is already established, false otherwise.
     */
    public boolean connect( boolean fWifi, Prompt prompt ) throws BrowserLoginRequiredException, RequiredHardwareUnavailableException,
                                                    IllegalStateException, NoConnectionException, WirelessSwitchOffException, CommunicationException;

    /**
     * Connects and waits until a connection is established or the connection fails.
     * 
     * @param fWifi
     *            Whether to connect over WiFi.
     * @param prompt
     *            Indicates whether a connection manager UI should be displayed.
     * @param force
     *            Connects to the best available network even if a connection exists to another network.
     * @param timeoutInMS
     *            Maximum period that the method waits.
     * 
     * @throws BrowserLoginRequiredException
     *             If a captive portal exists.
     * @throws IllegalStateException
     *             If the connection cannot be made in the current state
     * @throws RequiredHardwareUnavailableException
     *             If the required hardware is not present.
     * @throws WirelessSwitchOffException
     *             If wireless is switched off
     * @throws NoConnectionException
     *             If no network become available within the specified timeout.
     * @throws CommunicationException
     *             In case of communication errors.
     * 
     * @return true if the network connection is already established, false otherwise.
     */
    public boolean connectWithRetries( boolean fWifi, Prompt prompt, boolean force, int timeoutInMS ) throws BrowserLoginRequiredException,
                                                                                        RequiredHardwareUnavailableException,
                                                                                        IllegalStateException, NoConnectionException,
                                                                                        WirelessSwitchOffException, CommunicationException;

    /**
     * Connects with the given captive portal handling.
     * 
     * @param fWifi
     *            Whether to connect over WiFi.
     * @param prompt
     *            Indicates whether a connection manager UI should be displayed.
     * @param captivePortalOption - captive portal login behavior.
     *     
     * @throws NoConnectionException
     *             If no network becomes available.
     * @throws RequiredHardwareUnavailableException
     *             If the required hardware is not present.
     * @throws BrowserLoginRequiredException
     *             If a captive portal exists.
     * @exception IllegalStateException
     *                If the connection cannot be made in the current state
     */
    public void connectWithCaptivePortal( boolean fWifi, Prompt prompt, CaptivePortalOption captivePortalOption ) throws BrowserLoginRequiredException,
                    NoConnectionException, RequiredHardwareUnavailableException, IllegalStateException, WirelessSwitchOffException, CommunicationException;

    /**
     * @return The type of connectivity.
     */
    public Connection getConnection();

    /**
     * Adds a listener for state changes in the net connection.
     * 
     * @param listener
     *            A listener for state changes
     */
    public void addStateListener( ConnectionEventListener listener );

    /**
     * Removes a listener for state changes in the net connection.
     * 
     * @param listener
     *            A listener for state changes
     */
    public void removeStateListener( ConnectionEventListener listener );

    /**
     * Registers a ConnectionListener. This is a separate registration from addStateListener, which
     * takes a ConnectionEventListener.
     */
    public void addConnectionListener( ConnectionListener connectionListener );

    /**
     * Counterpart of addConnectionListener; pass the same instance that was added.
     */
    public void removeConnectionListener( ConnectionListener connectionListener );

    /**
     * 
     * @return NameValuePair containing the device profile configuration settings to use within the platform.
     */
    public NameValuePair getDeviceProfile();

    default boolean isConnected() { return getConnection().isConnected(); }
    default boolean isWirelessEnabled() { return isWifiEnabled(); }
    /** Whether a connection is up (the status bar's activity icon). */
    default boolean isActive() { return isConnected(); }
    default boolean isOnline() { return isConnected(); }
    /** A short report of the connection state (device diagnostics). */
    default String getDiagnostics() throws CommunicationException {
        return "connected=" + isConnected() + " wifiEnabled=" + isWifiEnabled();
    }
    default void setWirelessEnabled( boolean enabled ) { setWifiEnabled( enabled ); }
    default boolean ensureConnection( boolean fWifi, Prompt prompt ) throws BrowserLoginRequiredException,
            RequiredHardwareUnavailableException, NoConnectionException, WirelessSwitchOffException, CommunicationException
    { return connect( fWifi, prompt ); }
    /** Connects for a request: an interactive one may prompt when needed, a silent one never. */
    default boolean requestConnection( boolean fWifi, ConnectionPriority priority, ConnectionMode mode ) throws BrowserLoginRequiredException,
            RequiredHardwareUnavailableException, NoConnectionException, WirelessSwitchOffException, CommunicationException
    { return connect( fWifi, mode != null && mode.isForeground() ? Prompt.NEEDED : Prompt.NEVER ); }
    /** Connects for the given purpose, prompting when needed. */
    default boolean ensureConnection( boolean fWifi, ConnectionType reason ) throws BrowserLoginRequiredException,
            RequiredHardwareUnavailableException, NoConnectionException, WirelessSwitchOffException, CommunicationException
    { return connect( fWifi, Prompt.NEEDED ); }
    /** Runs a wireless call: a foreground call may prompt the user to connect, a background one doesn't. */
    default boolean execute( boolean fWifi, WirelessCall call ) throws BrowserLoginRequiredException,
            RequiredHardwareUnavailableException, NoConnectionException, WirelessSwitchOffException, CommunicationException
    { return connect( fWifi, call.isForeground() ? Prompt.NEEDED : Prompt.NEVER ); }
    default Connection getConnectionStatus() { return getConnection(); }
    default WanDevice getModem() { return getWanManager(); }
    default WanDevice getWanModem() { return getWanManager(); }
    default WifiService getWifiManager() { return getWifiService(); }
    /** The transport of the current connection. */
    default ConnectionType getCurrentTransport()
    {
        Connection c = getConnection();
        return c == Connection.WIFI ? ConnectionType.WIFI : c == Connection.WAN ? ConnectionType.WAN : ConnectionType.NONE;
    }
    /** The transport of the current connection (Framework's name). */
    default ConnectionType getCurrentConnection() { return getCurrentTransport(); }
    default ConnectionType getTransportMethod() { return getCurrentTransport(); }
    default ConnectionType getConnectionType() { return getCurrentTransport(); }
    default void addTransportListener( ConnectionListener listener ) { addConnectionListener( listener ); }
    default com.amazon.ebook.framework.device.NetworkInfo getNetworkInfo() { return null; }
    default com.amazon.ebook.framework.service.comm.account.AccountManager getAccountManager() { return new com.amazon.ebook.framework.service.comm.account.AccountManager(); }
    default WanDevice getWanService() { return getWanManager(); }
    default void addListener( com.amazon.ebook.framework.service.event.WirelessEventListener listener ) { addStateListener( listener ); }
    default void removeListener( com.amazon.ebook.framework.service.event.WirelessEventListener listener ) { removeStateListener( listener ); }

    /**
     * Opens a connection over the device's link that sends the given request headers. Without a
     * communication channel there is nothing to open it with.
     */
    default java.net.URLConnection openConnection(String url, java.util.Map headers, boolean async,
            boolean preferLocal, boolean followRedirects) throws CommunicationException, java.net.MalformedURLException {
        throw new CommunicationException("No communication channel");
    }

    default java.net.URLConnection openGet(String url, java.util.Map headers, boolean async, boolean preferLocal,
            boolean followRedirects) throws CommunicationException, java.net.MalformedURLException {
        return openConnection(url, headers, async, preferLocal, followRedirects);
    }
}
