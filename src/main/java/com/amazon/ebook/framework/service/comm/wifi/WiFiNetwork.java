package com.amazon.ebook.framework.service.comm.wifi;

import java.text.Collator;

/**
 * Encapsulates all the information required for connecting to a WiFi network. 
 * It contains the SSID as well as the signal level and security type. 
 * 
 * The signal level is always between 0 and 10.
 * 
 * 
 */
public class WiFiNetwork implements Comparable
{
    private final String ssid;
    private final int signalLevel;
    private WiFiSecurityType securityType = WiFiSecurityType.OPEN;
    /**
     * The only field whose connected state changes after construction, through setConnected. It is
     * volatile so a write is seen by other threads calling isConnected.
     */
    private volatile boolean connected;
    private boolean autoJoin;
    private final boolean hidden;
    private final boolean managed;

    /**
     * Creates a WiFiNetwork and populates it with needed values.
     * 
     * @param ssid
     *            the SSID of the network. Cannot be null.
     * @param signalLevel
     *            the signal strength of this network. The level will be between 0 and 10.
     * @param securityType
     *            security type of the network. If the security type is null, then the network is OPEN.
     * @param hidden
     *            whether the network is hiding its SSID or not.
     * @param connected
     *            whether the network is currently connected.
     * @param autoJoin
     *            whether the network is flagged for auto-joining.            
     * @param managed 
     *            whether the network is managed or not.
     * 
     */
      
    public WiFiNetwork( final String ssid, final int signalLevel,
                         final WiFiSecurityType securityType, final boolean hidden, final boolean connected,
                         final boolean autoJoin, final boolean managed )
    {

        // Explicit check so a null SSID fails here rather than later in equals, hashCode or
        // compareTo, which all dereference it.
        if ( ssid == null )
        {
            throw new NullPointerException( "Cannot have null SSID" );
        }
        
        this.ssid = ssid;
        // null is stored as OPEN, so getSecurityType never returns null.
        if ( securityType == null )
        {
            this.securityType = WiFiSecurityType.OPEN;
        }
        else
        {
            this.securityType = securityType;
        }
        // Clamps to 0..10, e.g. -3 becomes 0 and 15 becomes 10.
        this.signalLevel = Math.min( Math.max( signalLevel, 0 ), 10 );
        this.connected = connected;
        this.hidden = hidden;
        this.autoJoin = autoJoin;
        this.managed = managed;
    }

    public int getSignalLevel()
    {
        return this.signalLevel;
    }

    public String getSsid()
    {
        return this.ssid;
    }

    public boolean isConnected()
    {
        return this.connected;
    }
    
    /**
     * Set connected status
     * 
     * @param connectedState
     *            Whether we are connected (true) or disconnected (false)
     * @return The value we set
     */
    public boolean setConnected( final boolean connectedState )
    {
        this.connected = connectedState;
        return connectedState;
    }

    /**
     * @return whether the network is hiding its SSID (i.e. hidden) or not (i.e. visible).
     */
    public boolean isHidden()
    {
        return this.hidden;
    }

    /**
     * @return whether the network is a secured network or not.
     */
    public boolean isSecured()
    {
        return this.securityType != WiFiSecurityType.OPEN;
    }

    /**
     * @return the security type of the network.
     */
    public WiFiSecurityType getSecurityType()
    {
        return this.securityType;
    }

    public void setSecurityType( final WiFiSecurityType securityType )
    {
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
     * Orders networks by descending signal level, then by SSID.
     */
    public int compareTo( final Object o )
    {
        // Throws ClassCastException when o is not a WiFiNetwork.
        final WiFiNetwork rhs = (WiFiNetwork) o;
        // Subtracting levels cannot overflow because both lie in 0..10. For example, rhs 7 and
        // this 3 gives 4, so the stronger network sorts first. Collator.getInstance() uses the
        // default locale for SSID order.
        if ( getSignalLevel() != rhs.getSignalLevel() )
        {
            // compare signal strength descending order
            return rhs.getSignalLevel() - this.signalLevel;
        }
        else
        {
            // compare ssid ascending order
            return Collator.getInstance().compare( this.ssid, rhs.getSsid() );
        }

    }

    /**
     * Equality and hash use only the SSID, so two entries for the same SSID with different signal
     * or security are equal.
     */
    @Override
    public boolean equals( final Object o )
    {
        return o == this || o instanceof WiFiNetwork
                && ( (WiFiNetwork) o ).getSsid().equals( this.ssid );
    }

    @Override
    public int hashCode()
    {
        return this.ssid.hashCode();
    }

    public boolean isAutoJoin()
    {
        return this.autoJoin;
    }

    public boolean isManaged()
    {
        return this.managed;
    }
}
