package com.amazon.ebook.framework.service.comm.wifi;

/**
 * Encapsulates the information for a particular WiFi network. This 
 * class encloses the things like SSID/Password together with other things like
 * static networking configuration and proxy.
 * 
 * 
 */
public class WiFiProfile
{
    /**
     * Never null: setSsid rejects null, every constructor goes through it, and the no-argument
     * constructor uses "".
     */
    private String ssid;
    private String password;
    private StaticNetworkInfo staticNetworkInfo;
    private ProxyConfiguration osProxy;

    private ProxyConfiguration browserProxy;

    /**
     * Starts as OPEN. setPassword may move it to UNKNOWN, and setSecurityType replaces it
     * outright.
     */
    private WiFiSecurityType securityType = WiFiSecurityType.OPEN;

    private boolean manual = false;
    
    /**
     * Profile with an empty SSID; WiFiProfileBuilder returns one when the SSID property is
     * missing.
     */
    public WiFiProfile()
    {
        this( "" );
    }

    /**
     * Builds the profile from WiFi network settings
     * 
     * @param network The WiFi network with the subject settings
     */
    public WiFiProfile( final WiFiNetwork network )
    {
        this( network, null );
    }

    /**
     * Builds the profile from WiFi network settings
     * 
     * @param network The WiFi network with the subject settings
     * @param password The profile association password
     */
    public WiFiProfile( final WiFiNetwork network, final String password )
    {
        // Delegates first, so a non-null password turns OPEN into UNKNOWN. The next line then
        // overwrites that with the network's own type, so an OPEN network stays OPEN even with a
        // password.
        this( network.getSsid(), password );

        setSecurityType( network.getSecurityType() );
    }

    public WiFiProfile( final String ssid )
    {
        this( ssid, null );
    }

    /**
     * @param ssid New profile SSID
     * @param password New profile password
     */
    public WiFiProfile( final String ssid, final String password )
    {
        // SSID first, so a null SSID fails before the password is stored.
        setSsid( ssid );
        setPassword( password );
    }

    /**
     * @return The SSID of the subject profile
     */
    public String getSsid()
    {
        return this.ssid;
    }

    public void setSsid( final String ssid )
    {
        // Throws IllegalArgumentException here, while WiFiNetwork throws NullPointerException for
        // the same case.
        if ( ssid == null )
        {
            throw new IllegalArgumentException( "Cannot have null SSID" );
        }
        this.ssid = ssid;
    }

    /**
     * @return The profile password. May be null.
     */
    public String getPassword()
    {
        return this.password;
    }

    /**
     * @param password Password for the subject profile to set. May be null
     */
    public void setPassword( final String password )
    {
        this.password = password;

        // Only OPEN is changed, so a known type such as WEP is kept. Passing null leaves the type
        // as it was rather than switching back to OPEN.
        if ( password != null && this.securityType == WiFiSecurityType.OPEN )
        {
            this.securityType = WiFiSecurityType.UNKNOWN;
        }
    }

    /**
     * @return Whether this profile is secured
     */
    public boolean isSecured()
    {
        return this.securityType != WiFiSecurityType.OPEN;
    }

    /**
     * @return The type of security used by this profile
     */
    public WiFiSecurityType getSecurityType()
    {
        return this.securityType;
    }

    /**
     * @return Whether or not this is a Manual Profile
     */
    public boolean isManual()
    {
        return this.manual;
    }

    /**
     * Set whether or not this is a Manual Profile
     */
    public void setManual( final boolean manual )
    {
        this.manual = manual;
    }

    /**
     * Set profile security type
     * 
     * @param securityType
     *            New security type
     */
    public void setSecurityType( final WiFiSecurityType securityType )
    {
        // null means OPEN, so isSecured then reports false even if a password is set.
        if ( securityType == null )
        {
            this.securityType = WiFiSecurityType.OPEN;
        }
        else
        {
            this.securityType = securityType;
        }
    }

    /**
     * Static network information such as dns etc.
     * 
     * @return The static network info for this profile, or null if it's not set
     */
    public StaticNetworkInfo getStaticNetworkInfo()
    {
        return this.staticNetworkInfo;
    }

    public void setStaticNetworkInfo( final StaticNetworkInfo staticNetworkInfo )
    {
        this.staticNetworkInfo = staticNetworkInfo;
    }

    /**
     * Operating system proxy configuration.
     * 
     * @return The OS proxy CFG for this profile
     */
    public ProxyConfiguration getOsProxy()
    {
        return this.osProxy;
    }

    public void setOsProxy( final ProxyConfiguration osProxy )
    {
        this.osProxy = osProxy;
    }

    /**
     * Browser proxy configuration.
     * 
     * @return Proxy information for the browser
     */
    public ProxyConfiguration getBrowserProxy()
    {
        return this.browserProxy;
    }

    public void setBrowserProxy( final ProxyConfiguration browserProxy )
    {
        this.browserProxy = browserProxy;
    }

    /**
     * Plain holder with no checks. WiFiProfileBuilder fills all four fields or creates none.
     */
    public static class StaticNetworkInfo
    {
        public String ip;
        public String subnetMask;
        public String router;
        public String dns;
    }

    public static class ProxyConfiguration
    {
        private String host;
        /**
         * Kept as a string, e.g. "80" as WiFiProfileBuilder defaults it; not parsed or range
         * checked here.
         */
        private String port;
        private String excludedHosts;

        /**
         * Excluded hosts are always null with this constructor.
         */
        public ProxyConfiguration( final String host, final String port )
        {
            setHost( host );
            setPort( port );
            setExcludedHosts( null );
        }

        public ProxyConfiguration( final String host, final String port, final String excludedHosts )
        {
            setHost( host );
            setPort( port );
            setExcludedHosts( excludedHosts );
        }

        /**
         * Used to set the proxy host name.
         * 
         * @param host
         *            New host name
         */
        public void setHost( final String host )
        {
            this.host = host;
        }

        /**
         * Gets the proxy host name.
         * 
         * @return Host name string
         */
        public String getHost()
        {
            return this.host;
        }

        /**
         * Used to set the proxy port. May be null
         * 
         * @param port
         *            New proxy port
         */
        public void setPort( final String port )
        {
            this.port = port;
        }

        /**
         * Gets the proxy port.
         * 
         * @return The proxy port
         */
        public String getPort()
        {
            return this.port;
        }

        /**
         * Set the list of hosts for which proxy access should be bypassed.
         * 
         * @param hostList
         *            New excluded hosts list. May be null
         */
        public void setExcludedHosts( final String hostList )
        {
            this.excludedHosts = hostList;
        }

        /**
         * Get the list of hosts for which proxy access should be bypassed.
         * 
         * @return A list of hosts for which to bypass the proxy server
         */
        public String getExcludedHosts()
        {
            return this.excludedHosts;
        }
    }

}
