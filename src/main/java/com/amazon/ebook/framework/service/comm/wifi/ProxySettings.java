package com.amazon.ebook.framework.service.comm.wifi;

/**
 * A proxy of a wireless profile: host, port and the hosts reached without it.
 */
public class ProxySettings {
    /**
     * The port is kept as a string, as given, with no parsing or range check.
     */
    private final String host;
    private final String port;
    private final String excludedHosts;

    /**
     * No excluded hosts: getExcludedHosts returns null, not an empty string.
     */
    public ProxySettings(String host, String port) {
        this(host, port, null);
    }

    public ProxySettings(String host, String port, String excludedHosts) {
        this.host = host;
        this.port = port;
        this.excludedHosts = excludedHosts;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    /** @return the hosts that bypass the proxy, or null */
    public String getExcludedHosts() {
        return excludedHosts;
    }

    /**
     * Same value as getExcludedHosts(), null included.
     */
    public String getNonProxyHosts() { return getExcludedHosts(); }
}
