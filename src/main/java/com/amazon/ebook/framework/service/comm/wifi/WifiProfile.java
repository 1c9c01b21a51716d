package com.amazon.ebook.framework.service.comm.wifi;

/**
 * The settings the device keeps to join a wireless network.
 */
public class WifiProfile {
    private final String ssid;
    /**
     * Defaults to NONE, so a profile with no security setting is open.
     */
    private SecurityType securityType = SecurityType.NONE;
    private String password;
    private boolean wps;
    private ProxySettings osProxy;
    private ProxySettings wrsProxy;
    private IpSettings ipSettings;

    public WifiProfile(String ssid) {
        this.ssid = ssid;
    }

    /** A profile to join a scanned network with a password. */
    public WifiProfile(WifiNetwork network, String password) {
        // network must not be null; its ssid is read first.
        this(network.getSsid());
        // A network whose security is unknown (null) is joined as an open one.
        setSecurityMethod(network.getSecurityType() != null ? network.getSecurityType() : SecurityType.NONE);
        setWps(network.isWps());
        setPassword(password);
    }

    public String getSsid() {
        return ssid;
    }

    public boolean isSecured() {
        // Unlike WifiNetwork.isSecured, a null method set through setSecurityMethod counts as
        // secured here.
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
        // An empty password counts as no password.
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

    /** Static IP settings. */
    public static class StaticNetworkInfo {
        public String ipAddress;
        public String subnetMask;
        public String router;
        public String dns;
    }

    /** @return a copy of the static IP settings, or null for DHCP */
    public StaticNetworkInfo getStaticNetworkInfo() {
        // No static settings means DHCP, so callers get null, not empty info.
        if (ipSettings == null) {
            return null;
        }
        // A new object each call: changing the returned info leaves the profile unchanged.
        StaticNetworkInfo info = new StaticNetworkInfo();
        info.ipAddress = ipSettings.ipAddress;
        // subnetMask and router hold the netmask and gateway under other names.
        info.subnetMask = ipSettings.netmask;
        info.router = ipSettings.gateway;
        info.dns = ipSettings.dns;
        return info;
    }

    public void setStaticNetworkInfo(StaticNetworkInfo info) {
        // Null switches the profile back to DHCP.
        if (info == null) {
            ipSettings = null;
            return;
        }
        // Copied into new settings, so later changes to info don't reach the profile.
        IpSettings settings = new IpSettings();
        settings.ipAddress = info.ipAddress;
        settings.netmask = info.subnetMask;
        settings.gateway = info.router;
        settings.dns = info.dns;
        ipSettings = settings;
    }

    public SecurityType getSecurityType() { return getSecurityMethod(); }

    public boolean isSecure() { return isSecured(); }

    public boolean supportsWps() { return isWps(); }

    /** The key is entered by protected setup (true) or typed (false). */
    public void setKeyFormat(boolean wps) { setWps(wps); }

    public void setSecurityType(SecurityType type) { setSecurityMethod(type); }

    public String getSecurityKey() { return getPassword(); }

    public void setSecurityKey(String key) { setPassword(key); }

    /**
     * Returns the device's own proxy, not the store's one (see getWrsProxyConfig).
     */
    public ProxySettings getProxyConfig() { return getOsProxy(); }

    public ProxySettings getWrsProxyConfig() { return getWrsProxy(); }
}
