// Stand-in for the device's request signing (token authentication) service: without device credentials nothing is signed.
package com.amazon.kindle.restricted.webservices.authentication;

import java.net.URL;
import java.util.Map;

/**
 * Signs web requests with the device's token. The stand-in device has no token, so there are no
 * signature headers (null).
 */
public class TokenAuthenticationService {
    public Map getAuthenticationHeaders(URL url, String method, byte[] body) { return null; }
    /** As above, with headers to sign as well; the stand-in signs nothing. */
    public Map getAuthenticationHeaders(URL url, String method, byte[] body, Map headers) { return getAuthenticationHeaders(url, method, body); }
    public Map getAuthHeaders(URL url, String method, byte[] body) { return getAuthenticationHeaders(url, method, body); }
    public Map a(URL url, String method, byte[] body) { return getAuthenticationHeaders(url, method, body); }
    public String getAuthenticationToken(URL url, String method, byte[] body) { return null; }
}
