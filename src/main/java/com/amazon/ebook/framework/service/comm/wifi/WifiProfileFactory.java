package com.amazon.ebook.framework.service.comm.wifi;

import java.util.Properties;

/**
 * Builds wireless profiles from the properties of a profile file: profile.wifi.ssid,
 * profile.wifi.security (NONE, WEP, WPA, WPA2 or OTHER) and profile.wifi.password.
 */
public class WifiProfileFactory {

    /** @return the profile the properties describe */
    public static WifiProfile fromProperties(Properties props) {
        // A missing ssid gives a profile with a null ssid; nothing checks it.
        WifiProfile profile = new WifiProfile(props.getProperty("profile.wifi.ssid"));
        String security = props.getProperty("profile.wifi.security");
        if (security != null) {
            // Trimmed and upper-cased in a fixed locale, so " wpa2 " reads as WPA2; an unknown
            // name throws IllegalArgumentException.
            profile.setSecurityMethod(SecurityType.valueOf(security.trim().toUpperCase(java.util.Locale.US)));
        }
        String password = props.getProperty("profile.wifi.password");
        // An empty password is left unset (null).
        if (password != null && password.length() > 0) {
            profile.setPassword(password);
        }
        return profile;
    }
}
