package com.amazon.ebook.framework.service.comm.config;

import com.amazon.ebook.framework.service.comm.wifi.WifiProfile;

/**
 * A wireless network configuration entered by the user (the static network settings).
 */
public class TextInput extends WifiProfile {

    public TextInput(String ssid) {
        super(ssid);
    }

    /** @return a configuration with the settings of the profile, or null */
    public static TextInput from(WifiProfile profile) {
        // A null profile gives null rather than an empty configuration.
        if (profile == null) {
            return null;
        }
        // Every setting is carried over; the proxy and IP settings objects are shared, not copied.
        TextInput config = new TextInput(profile.getSsid());
        config.setSecurityType(profile.getSecurityType());
        config.setPassword(profile.getPassword());
        config.setWps(profile.isWps());
        config.setIpSettings(profile.getIpSettings());
        config.setOsProxy(profile.getOsProxy());
        config.setWrsProxy(profile.getWrsProxy());
        return config;
    }
}
