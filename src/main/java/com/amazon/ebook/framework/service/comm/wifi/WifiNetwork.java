package com.amazon.ebook.framework.service.comm.wifi;

/**
 * A wireless network seen by a scan, or the connected one.
 */
public class WifiNetwork {
    private final String ssid;
    private final int signalLevel;
    private final SecurityType securityType;
    private final boolean known;
    /**
     * The only mutable field; setConnected updates it after the network was seen.
     */
    private boolean connected;
    private final boolean supported;
    private final boolean wps;

    /**
     * The connected flag is the state at construction; setConnected changes it later.
     */
    public WifiNetwork(String ssid, int signalLevel, SecurityType securityType, boolean known,
            boolean connected, boolean supported, boolean wps) {
        this.ssid = ssid;
        this.signalLevel = signalLevel;
        this.securityType = securityType;
        this.known = known;
        this.connected = connected;
        this.supported = supported;
        this.wps = wps;
    }

    public String getSsid() {
        return ssid;
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    public SecurityType getSecurityType() {
        return securityType;
    }

    /** @return true unless the network is open */
    public boolean isSecured() {
        // A null security type counts as open, the same as NONE.
        return securityType != null && securityType != SecurityType.NONE;
    }

    public boolean isSecure() {
        return isSecured();
    }

    /** @return true when the device has a profile for the network */
    public boolean isKnown() {
        return known;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /** @return true when the device can join the network */
    public boolean isSupported() {
        return supported;
    }

    /** @return true when the network offers protected setup */
    public boolean isWps() {
        return wps;
    }

    /**
     * Alias of isKnown().
     */
    public boolean hasProfile() {
        return isKnown();
    }

    /**
     * Alias of isWps().
     */
    public boolean supportsWps() {
        return isWps();
    }
}
