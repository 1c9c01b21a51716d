/*
 * Turns a flat Properties set into a WiFiProfile. The single static method reads every key up
 * front, then checks the SSID and fills in the profile in a fixed order: security type, then
 * password, then static addressing, then the two proxies. Bad or missing values are logged through
 * one failure command rather than thrown.
 */
package com.amazon.ebook.framework.service.comm.wifi;

import com.amazon.ebook.util.log.Command;
import com.amazon.ebook.util.log.Logger;

import java.util.Properties;

public class WiFiProfileBuilder
{
    private static final Logger log = Logger
            .getInstance( "WiFiProfileBuilder" );

    /**
     * Every log call passes a two-element array whose entries line up with these field names, as {
     * property, reason }.
     */
    private static final Command failureLog = new Command(
            "WiFiProfileBuilderFailure", new String[] { "property", "reason" } );

    /**
     * All keys share the profile.wifi prefix and are looked up verbatim in the supplied
     * Properties.
     */
    public static final String SSID_KEY = "profile.wifi.ssid";
    public static final String PASSWORD_KEY = "profile.wifi.password";
    public static final String SECURITY_TYPE_KEY = "profile.wifi.securitytype";
    public static final String STATIC_IP_KEY = "profile.wifi.static.ip";
    public static final String STATIC_SUBNET_MASK_KEY = "profile.wifi.static.subnetmask";
    public static final String STATIC_ROUTER_KEY = "profile.wifi.static.router";
    public static final String STATIC_DNS_KEY = "profile.wifi.static.dns";
    public static final String PROXY_OS_HOST_KEY = "profile.wifi.proxy.os.host";
    public static final String PROXY_OS_PORT_KEY = "profile.wifi.proxy.os.port";
    public static final String PROXY_OS_EXCLUDED_HOSTS_KEY = "profile.wifi.proxy.os.excludedhosts";
    public static final String PROXY_BROWSER_HOST_KEY = "profile.wifi.proxy.browser.host";
    public static final String PROXY_BROWSER_PORT_KEY = "profile.wifi.proxy.browser.port";
    public static final String REMOVE_KEY = "profile.wifi.remove";

    /**
     * Constructs a WiFiProfile from a Strings properties Collection.
     * 
     * @param props
     *            Properties of the WiFiProfile with keys used to lookup a
     *            property.
     * @return WiFiProfile based on the properties.
     */
    public static WiFiProfile buildProfile( final Properties props )
    {
        final String ssid = props.getProperty( WiFiProfileBuilder.SSID_KEY );
        final String password = props
                .getProperty( WiFiProfileBuilder.PASSWORD_KEY );
        final String securityType = props
                .getProperty( WiFiProfileBuilder.SECURITY_TYPE_KEY );

        final String staticIp = props
                .getProperty( WiFiProfileBuilder.STATIC_IP_KEY );
        final String staticSubnetMask = props
                .getProperty( WiFiProfileBuilder.STATIC_SUBNET_MASK_KEY );
        final String staticRouter = props
                .getProperty( WiFiProfileBuilder.STATIC_ROUTER_KEY );
        final String staticDns = props
                .getProperty( WiFiProfileBuilder.STATIC_DNS_KEY );

        // Proxy lookups never yield null. A missing host falls back to an empty string and a
        // missing port to "80", so both proxy objects below are always built.
        final String proxyOsHost = props.getProperty(
                WiFiProfileBuilder.PROXY_OS_HOST_KEY, "" );
        final String proxyOsPort = props.getProperty(
                WiFiProfileBuilder.PROXY_OS_PORT_KEY, "80" );
        final String proxyOsExcludedHosts = props.getProperty(
                WiFiProfileBuilder.PROXY_OS_EXCLUDED_HOSTS_KEY, "" );

        final String proxyBrowserHost = props.getProperty(
                WiFiProfileBuilder.PROXY_BROWSER_HOST_KEY, "" );
        final String proxyBrowserPort = props.getProperty(
                WiFiProfileBuilder.PROXY_BROWSER_PORT_KEY, "80" );

        // Without an SSID the method logs an error and returns a profile from the no-argument
        // constructor instead of null, so callers always get an object back.
        if ( null == ssid )
        {
            WiFiProfileBuilder.log.error( WiFiProfileBuilder.failureLog,
                    new String[] { "SSID", "Invalid Data" },
                    "Error updating WiFi configuration: missing SSID." );
            return new WiFiProfile();
        }

        WiFiProfile result = new WiFiProfile( ssid );

        // This step must come before the password is set. setPassword turns OPEN into UNKNOWN
        // whenever a password is present. So securitytype=open together with a password ends as
        // UNKNOWN, while wpa2 with a password stays WPA2. In the reverse order, setSecurityType
        // would overwrite that adjustment.
        if ( null != securityType )
        {
            try
            {
                final WiFiSecurityType secType = WiFiSecurityType
                        .valueOf( securityType );
                result.setSecurityType( secType );
            }
            catch ( final IllegalArgumentException e )
            {
                // A name that valueOf rejects is only reported at debug level and leaves the
                // profile's current security type in place.
                if ( Logger.isDebugEnabled() )
                {
                    WiFiProfileBuilder.log.debug( WiFiProfileBuilder.failureLog,
                            new String[] { "Security Type", "Invalid Data" },
                            "Invalid WiFiSecurityType provided: " + securityType
                                    + ". Not setting it." );
                }
            }
        }

        if ( null != password )
        {
            result.setPassword( password );
        }

        // Static addressing is all or nothing. Each of ip, subnet mask, router and dns must be
        // non-blank. For example, ip and mask set but dns only spaces means no StaticNetworkInfo
        // is attached.
        if ( !isBlank( staticIp ) && !isBlank( staticSubnetMask )
                && !isBlank( staticRouter ) && !isBlank( staticDns ) )
        {
            final WiFiProfile.StaticNetworkInfo staticNetworkInfo = new WiFiProfile.StaticNetworkInfo();

            staticNetworkInfo.ip = staticIp;
            staticNetworkInfo.subnetMask = staticSubnetMask;
            staticNetworkInfo.router = staticRouter;
            staticNetworkInfo.dns = staticDns;

            result.setStaticNetworkInfo( staticNetworkInfo );
        }
        else if ( Logger.isDebugEnabled() )
        {
            WiFiProfileBuilder.log.debug( WiFiProfileBuilder.failureLog, new String[] {
                    "load", "Invalid Data" }, "Invalid Static WiFi Config provided. Not setting it." );
        }

        final WiFiProfile.ProxyConfiguration osProxy = new WiFiProfile.ProxyConfiguration(
                proxyOsHost, proxyOsPort, proxyOsExcludedHosts );
        result.setOsProxy( osProxy );

        // Unlike the OS proxy, the browser proxy is built without excluded hosts, so its list is
        // null.
        final WiFiProfile.ProxyConfiguration browserProxy = new WiFiProfile.ProxyConfiguration(
                proxyBrowserHost, proxyBrowserPort );
        result.setBrowserProxy( browserProxy );

        return result;
    }

    /**
     * Treats null and whitespace-only strings alike; "  " counts as blank.
     */
    private static boolean isBlank( final String aString )
    {
        return null == aString || 0 == aString.trim().length();
    }

}
