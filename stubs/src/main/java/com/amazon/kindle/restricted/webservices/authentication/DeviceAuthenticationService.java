// Stand-in for the device's sign-in (device authentication) service: the device holds no credentials and cannot get any.
package com.amazon.kindle.restricted.webservices.authentication;

import com.amazon.kindle.net.CommunicationException;

/**
 * Device credentials and the cookies made from them. This stand-in has none: every check answers
 * no, every install is refused, and every cookie or path is null.
 */
public class DeviceAuthenticationService {
    public boolean hasCredentials() { return false; }
    public boolean hasDeviceCredentials() { return hasCredentials(); }

    /** @throws CommunicationException always: credentials come only from a registered device */
    public void installCredentials() throws CommunicationException {
        throw new CommunicationException("Device is not registered");
    }
    public void installDeviceCredentials() throws CommunicationException { installCredentials(); }

    public String getCookiesFilePath() { return null; }
    public String getAuthenticationCookie() { return null; }
    public String getSessionCookies() { return null; }
    public String getXMain() { return null; }
}
