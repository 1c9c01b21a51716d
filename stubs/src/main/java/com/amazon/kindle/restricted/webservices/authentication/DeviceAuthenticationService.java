// Stand-in for the device's webservices host API (webservices.authentication): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.authentication;

public class DeviceAuthenticationService {
    public Object cNE() { return null; }
    public boolean cVN() { return false; }
    public Object cVQ() { return null; }
    public void cVS() { }
    public boolean dhF() { return false; }
    public boolean dhI() { return false; }
    public void dhK() { }
    public boolean getAuthenticationCookie() { return false; }
    public boolean getCookiesFilePath() { return false; }
    public Object getSessionCookies() { return null; }
    public String getXMain() { return null; }
    public boolean hasCredentials() { return false; }
    public boolean hasDeviceCredentials() { return false; }
    public void installCredentials() { }
    public void installDeviceCredentials() { }
}
