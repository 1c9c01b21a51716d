// Stand-in for the device's identity service: an unregistered device has no access tokens.
package com.amazon.kindle.webservices.identity;

import com.amazon.kindle.net.CommunicationException;

public class IdentityService {
    /** @throws CommunicationException always: tokens come only from a registered device */
    public String getAccessToken() throws CommunicationException {
        throw new CommunicationException("Device is not registered");
    }
    public String getXAccessToken() throws CommunicationException { return getAccessToken(); }
    public String clx() { return null; }
    public String getDeviceId() { return ""; }
    public String getDeviceType() { return ""; }
}
