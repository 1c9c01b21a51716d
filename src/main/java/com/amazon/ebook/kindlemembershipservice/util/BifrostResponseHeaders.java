package com.amazon.ebook.kindlemembershipservice.util;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper to find if the cookie is set in the response of a URLConnection and if the connection
 * exists, find the new cookie's value 
 *
 */
class BifrostResponseHeaders {

    private static final Log LOG = Log.vd("BifrostResponseHeaderUtility");
    
    private URLConnection connection = null;
    private Map<String, List<String>> headerFields = null;
    private List<String> setCookieHeaders = null;


    public BifrostResponseHeaders(URLConnection connection){
        this.connection = connection;
        // Asking for header fields also sends the request if it has not been sent yet.
        headerFields = this.connection.getHeaderFields();
        LOG.debug("Got these header fields in the response: "
                + (headerFields == null ? null : headerFields.keySet()) + "for URL: " + connection.getURL());
        setCookieHeaders = findSetCookieHeaders();
        LOG.debug("Got this many cookies in the response: "
                + (setCookieHeaders == null ? 0 : setCookieHeaders.size()) + "for URL: " + connection.getURL());
    }

    /**
     * This does a scan inside Set-Cookie parameter if that exists. If a cookie is defined
     * in the URL's response, this will return the cookie of that name. If the Set-Cookie is not
     * defined in the URLconnection Response headers -> then null is returned.
     * 
     * 
     * @param cookieName the name of the cookie value
     * @return the {@link String} of the value of the cookie with this name
     */
    public String getCookieValue(String cookieName){
        String newCookieValue = null;
        
        if(setCookieHeaders == null){
            LOG.error("No cookies found in this URL, returning: " + connection.getURL());
            return null;
        }

        // If several Set-Cookie values define the name, the last one wins.
        for(String cookieString : setCookieHeaders){
            Map<String, String> cookieParams = parseCookie(cookieString);
            if(cookieParams.containsKey(cookieName)){
                newCookieValue = cookieParams.get(cookieName);
            }
        }
        
        return newCookieValue;
    }
    
    /**
     * Looks for the cookies under the Set-Cookie or Set-Cookie2 fields
     * 
     * @return a list of cookies found
     */
    private List<String> findSetCookieHeaders() {
        if( headerFields == null ) {
            LOG.error("No Set-Cookie field found in this URL, returning: " + connection.getURL());
            return null;
        }

        List<String> cookieHeaders = null;
        Set<String> headers = headerFields.keySet();

        // Matching is case-insensitive; if both Set-Cookie and Set-Cookie2 appear, whichever is
        // iterated last is used, not both combined.
        for( String headerName : headers ) {
            if (isSetCookieHeader(headerName)) {
                cookieHeaders = headerFields.get(headerName);
            }
        }
        
        return cookieHeaders;
    }
    
    private Boolean isSetCookieHeader(String headerName){
        return "Set-Cookie".equalsIgnoreCase(headerName)
                || "Set-cookie2".equalsIgnoreCase(headerName);
    }

    /**
     * Parse the cookies, adds them as key value pairs to a map
     * e.g: &lt;Name=Value&gt;; &lt;expires=&lt;date&gt;&gt;; &lt;domain=value&gt;;
     * max-age=&lt;value1&gt;; &lt;path = value&gt;  
     * 
     * @param cookie the cookie to be parsed
     * @return a {@link Map} of the cookie key-value pairs
     */
    private Map<String, String> parseCookie(String cookie){
        String[] parts = StringUtil.split(cookie, ';');

        Map<String, String> cookies = new HashMap<String, String>();

        for (String part : parts) {
            // Splits at the first '=' only, so values that contain '=' stay whole. Parts without
            // '=', such as a bare attribute flag, are dropped.
            int index = part.indexOf('=');
            if (index != -1) {
                String key = part.substring(0, index);
                String value = part.substring(index + 1);
                // Attribute names like expires and path share the map with the cookie name, so
                // asking for a cookie named like an attribute would return the attribute value.
                cookies.put(key.trim(), value.trim());
            }
        }
        return cookies;
    }
}
