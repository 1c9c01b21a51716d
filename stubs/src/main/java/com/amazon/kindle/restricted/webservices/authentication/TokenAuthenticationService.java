// Stand-in for the device's webservices host API (webservices.authentication): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.authentication;

import java.net.URL;
import java.util.Map;

public class TokenAuthenticationService {
    public Object a(URL a0, String a1, Object a2) { return null; }
    public Object a(URL a0, String a1, byte[] a2) { return null; }
    public Map getAuthHeaders(URL a0, String a1, Object a2) { return null; }
    public Object getAuthenticationHeaders(URL a0, String a1, Object a2, Object a3) { return null; }
    public Object getAuthenticationHeaders(URL a0, String a1, byte[] a2) { return null; }
    public String getAuthenticationToken(URL a0, String a1, byte[] a2) { return null; }
}
