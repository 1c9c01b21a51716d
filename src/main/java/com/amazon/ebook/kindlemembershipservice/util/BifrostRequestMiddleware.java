/*
 * Sends requests over a caller's connection with a Cookie header and keeps three cookies
 * (session-id, ubid-main, session-token), taken from response Set-Cookie headers until all three
 * are held. When fewer than three are held, doRequest goes through requestSynchronously, which
 * holds the object lock and, if session-id is still absent, first sends a HEAD request to the
 * marketplace website URL to obtain one. The cookie map is static and shared by every caller.
 * clearCookies, called from DeviceAuthenticationHelper.reset, empties it so later requests gather
 * the cookies again.
 */
package com.amazon.ebook.kindlemembershipservice.util;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.kindle.net.CommunicationException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class BifrostRequestMiddleware {

    private static final Log LOG = Log.vd(BifrostRequestMiddleware.class.getSimpleName());

    private static BifrostRequestMiddleware instance;

    /**
     * Keyed by cookie name; saveCookie adds only the three names, so a size of three means the set
     * is complete.
     */
    private static Map<String, String> cookies = new HashMap<String, String>();

    /**
     * Singleton: private constructor
     * It is private per Singleton pattern. 
     */
    private BifrostRequestMiddleware(){
    }

    /**
     * Gets the instance of this singleton object.
     * 
     * @return the instance
     */
    public static BifrostRequestMiddleware getInstance() {
        if (null == instance) {
            instance = new BifrostRequestMiddleware();
        }
        
        return instance;
    }

    public synchronized Map<String, String> getCookies() {
        return cookies;
    }

    public synchronized void clearCookies() {
        cookies = new HashMap<String, String>();
    }

    /**
     * Knows how to do the Bifrost request. It will handle the cookie management and return the resulting response
     * body.
     * 
     * @param connection the connection to build the cookies for
     * @return the response body returned by the request, or null if there was an error
     */
    public String doRequest(URLConnection connection) {
        LOG.debug("doRequest has been called for URL: " + connection.getURL());
        String results = null;

        try {
            // This check runs without the lock; requestSynchronously checks again under the lock,
            // so a thread that waited while another filled the cookies skips the HEAD request.
            if (hasIncompleteCookies()) {
                LOG.debug("There are session cookies missing, about to request synchronously for this URL: "
                        + connection.getURL());
                results = requestSynchronously(connection);
            }
            else {
                results = performRequest(connection);
            }
        }
        catch (Exception ioe) {
            // no exception is passed on to the caller, the error is only logged
            LOG.error("There was an error with the request to URL: " + connection.getURL() + " -- Error: ", ioe);
        }

        return results;
    }

    private synchronized String requestSynchronously(URLConnection connection) throws CommunicationException,
            IOException {
        // Only a missing session-id triggers the HEAD request; missing ubid-main or session-token
        // are instead picked up from the main response in performRequest.
        if (hasIncompleteCookies() && isSessionIdMissing()) {
            createSessionCookies();
        }
        return performRequest(connection);
    }

    private String performRequest(URLConnection connection) throws IOException {
        // fetchCookies merges the device cookie for the auth domain with the kept cookies, which
        // override it, and adds x-access-token; without a domain or token it returns an empty map
        // and the header becomes an empty string.
        LOG.debug("Starting request for this URL: " + connection.getURL());

        // Set the cookies on the request
        connection.setRequestProperty("Cookie", DeviceAuthenticationHelper.getInstance().buildCookieHeader(
                DeviceAuthenticationHelper.getInstance().fetchCookies(cookies)));
        LOG.debug("About to make the request " + connection.getURL() + "  --  Headers: "
                + connection.getRequestProperties().keySet().toString());

        // Read the response body
        String results = HTTPUtil.readString(connection.getInputStream());

        // Response headers are read only after the body, and only while cookies are still
        // incomplete.
        if (hasIncompleteCookies()) {
            saveMissingCookies(connection);
        }
        return results;
    }

    private void createSessionCookies() throws CommunicationException {
        LOG.debug("Will create new session-id cookies");

        try {
            // Perform HEAD request
            String url = ConnectionUtils.getDynamicConfigValue(null);
            URL headRequestUrl = new URL(url);
            HttpURLConnection headRequest = (HttpURLConnection) ConnectionUtils.openConnection(headRequestUrl);
            
            headRequest.setRequestMethod("HEAD");

            // Set the cookies in HEAD request
            headRequest.setRequestProperty("Cookie", DeviceAuthenticationHelper.getInstance().buildCookieHeader(
                    DeviceAuthenticationHelper.getInstance().fetchCookies(null)));
            LOG.debug("About to make HEAD request " + headRequest.getURL() + "  --  Headers: "
                    + headRequest.getRequestProperties().keySet().toString());

            // Calling getResponseCode makes the HEAD request actually run, so its response headers
            // can then be read.
            headRequest.getResponseCode();

            // Receive the cookie
            saveCookie("session-id", new BifrostResponseHeaders(headRequest));
        }
        catch (IOException ioe) {
            LOG.error("ERROR with HEAD request " + ioe.getMessage());
            throw new CommunicationException("Cannot perform HEAD request to get session-id");
        }

    }

    private void saveMissingCookies(URLConnection connection) {
        LOG.debug("There are still missing cookies after doing this URL: " + connection.getURL()
                + " -- Will work on saving them");
        // Each absent name is looked up separately; getCookieValue returns the value from the last
        // Set-Cookie entry that carries that name.
        BifrostResponseHeaders bifrostResponseHeaders = new BifrostResponseHeaders(connection);

        if (isSessionIdMissing()) {
            saveCookie("session-id", bifrostResponseHeaders);
        }
        if (isUbidMainMissing()) {
            saveCookie("ubid-main", bifrostResponseHeaders);
        }
        if (isSessionTokenMissing()) {
            saveCookie("session-token", bifrostResponseHeaders);
        }
    }  
    
    private boolean hasIncompleteCookies() {
        // For example, with session-id and ubid-main held, the size is 2 and the next request
        // still takes the synchronous path.
        return cookies.size() != 3;
    }
    
    private boolean isSessionIdMissing() {
        return !cookies.containsKey("session-id");
    }

    private boolean isUbidMainMissing() {
        return !cookies.containsKey("ubid-main");
    }

    private boolean isSessionTokenMissing() {
        return !cookies.containsKey("session-token");
    }
    
    private void saveCookie(String cookie, BifrostResponseHeaders bifrostResponseHeaders) {
        String value = bifrostResponseHeaders.getCookieValue(cookie);
        // A missing value is not stored, so the key stays absent and a later request tries again.
        if (value != null) {
            LOG.debug("Will save this cookie locally: " + cookie);
            cookies.put(cookie, value);
        }
    }

}
