package com.amazon.ebook.framework.service.comm.wifi;

/**
 * The settings the device keeps to join a wireless network.
 */
public class WifiProfile {
    private final String ssid;
    private SecurityType securityType = SecurityType.NONE;
    private String password;
    private boolean wps;
    private ProxySettings osProxy;
    private ProxySettings wrsProxy;
    private IpSettings ipSettings;

    public WifiProfile(String ssid) {
        this.ssid = ssid;
    }

    public String getSsid() {
        return ssid;
    }

    public boolean isSecured() {
        return securityType != SecurityType.NONE;
    }

    public SecurityType getSecurityMethod() {
        return securityType;
    }

    public void setSecurityMethod(SecurityType method) {
        this.securityType = method;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean hasPassword() {
        return password != null && password.length() > 0;
    }

    public boolean isWps() {
        return wps;
    }

    public void setWps(boolean wps) {
        this.wps = wps;
    }

    /** @return the proxy of the device's own connections, or null */
    public ProxySettings getOsProxy() {
        return osProxy;
    }

    public void setOsProxy(ProxySettings proxy) {
        this.osProxy = proxy;
    }

    /** @return the proxy of the store's connections, or null */
    public ProxySettings getWrsProxy() {
        return wrsProxy;
    }

    public void setWrsProxy(ProxySettings proxy) {
        this.wrsProxy = proxy;
    }

    /** @return static IP settings, or null for DHCP */
    public IpSettings getIpSettings() {
        return ipSettings;
    }

    public void setIpSettings(IpSettings settings) {
        this.ipSettings = settings;
    }

    // Other names callers use for the members above.
    public SecurityType getSecurityType() { return getSecurityMethod(); }

    public void setSecurityType(SecurityType type) { setSecurityMethod(type); }

    public String getSecurityKey() { return getPassword(); }

    public void setSecurityKey(String key) { setPassword(key); }

    public ProxySettings getProxyConfig() { return getOsProxy(); }

    public ProxySettings getWrsProxyConfig() { return getWrsProxy(); }
}
