// Stand-in for the device's webservices host API (webservices.identity): a plain stand-in that answers empty.
package com.amazon.kindle.webservices.identity;

public class IdentityService {
    public Object clx() { return null; }
    public Object cuD() { return null; }
    public boolean getAccessToken() { return false; }
    public Object getXAccessToken() { return null; }
}
