/*
 * A closed set of WiFi security kinds, built on the shared TypesafeEnum base. Each constant
 * registers under the string passed to its constructor, and the static helpers look instances up
 * by that string.
 */
package com.amazon.ebook.framework.service.comm.wifi;

/**
 * A new type of enum. 
 * 
 */
@SuppressWarnings("serial")
public final class WiFiSecurityType extends com.amazon.ebook.util.lang.TypesafeEnum
{
    public static final WiFiSecurityType OPEN = new WiFiSecurityType( "open" );
    
    public static final WiFiSecurityType WEP = new WiFiSecurityType( "wep" );
    
    public static final WiFiSecurityType WPA = new WiFiSecurityType( "wpa" );
    
    public static final WiFiSecurityType WPA2 = new WiFiSecurityType( "wpa2" );
    
    /**
     * Stands for a secured network whose exact scheme is not known. WiFiProfile.setPassword
     * assigns it when a password is given to an OPEN profile.
     */
    public static final WiFiSecurityType UNKNOWN = new WiFiSecurityType( "unknown" );
    
    
    /**
     * Protected constructor.
     * 
     * @param value  the string representation of the enum literal.
     */
    protected WiFiSecurityType( final String value )
    {
        super( value );
    }

    public static WiFiSecurityType[] values()
    {
        // Sizes the array from the registered count, which is five here, and lets the base class
        // fill it.
        return (WiFiSecurityType[]) getValues( WiFiSecurityType.class,
                new WiFiSecurityType[getValueCount( WiFiSecurityType.class )] );
    }

    public static WiFiSecurityType valueOf( final String value )
    {
        // Resolves a constructor string such as "wpa2" to WPA2.
        return (WiFiSecurityType) getValue( WiFiSecurityType.class, value );
    }

}
