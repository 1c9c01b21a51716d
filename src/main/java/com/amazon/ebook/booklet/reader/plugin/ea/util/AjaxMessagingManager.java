/*
 * Sends requests to paths under the configured website URL and parses the JSON replies.
 * sendRequest takes the auth cookie from the cached field, or on first use from the device's
 * cookies file via findAuthCookie. It adds the stored session id, opens a connection tagged with
 * the app id, and hands the headers and query string to readResponse. The cookie field is the only
 * state shared between calls; once found, it is reused by later requests on the same instance.
 * Transport failures surface as CommunicationException, and replies that cannot be parsed surface
 * as AjaxMessageFailureException.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.util;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.utils.WirelessUtil;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.restricted.net.KindleConnectionService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.authentication.DeviceAuthenticationService;
import com.mobipocket.common.util.URLEncoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class AjaxMessagingManager {
    private static final Log LOG = Log.ue("AjaxMessagingManager");
    /**
     * Sent as the x-kn-appID header on each connection that openConnection opens.
     */
    private static final String APP_ID =  "KINDLEAPP:" + "com.torvolor.reader" + ".authorsubscription";
    private static final LogMessage OPEN_CONNECTION_MESSAGE = new LogMessage("openConnection", new String[]{"ServerURL"});
    private static final char AMPERSAND = '&';
    private static final char EQUALS = '=';
    private static final char SEMICOLON = ';';
    private static final String AMAZON_DOMAIN = ".amazon.";
    private static final String SECURE_PATH = "/gp/kindle/kcp/external-secure";
    private static final String WEBSITE_URL_KEY= "url.website";
    private static final String MAIN_COOKIE_NAME = "x-main";
    private static final String ACB_COOKIE_NAME = "x-acb";
    /**
     * Cookie lines are split on semicolons, and only lines with exactly this many fields are
     * examined.
     */
    private static final int MAX_COOKIE_FIELDS = 5;
    private static final String USER_AGENT    = "Mozilla/5.0 (compatible)";
    private static final String COOKIE_JAR_PATH = "/var/local/mesquite/store/cookieJar";
    private static final String SESSION_ID_PREFIX = "session-id\t";

    /**
     * Auth cookie cached by findAuthCookie; it stays null if none was found, so the file is read
     * again on the next request.
     */
    private String cookie;
    private Context context;

    public AjaxMessagingManager(Context context) {
        this.context = context;
    }

    public JSONObject requestJson(final String path) throws CommunicationException,
            AjaxMessageFailureException, UnsupportedEncodingException {
        return sendRequest(path, null, null);
    }

    /**
     * Delegates to sendRequest with both query parameters and extra headers; the given headers map
     * is modified in place.
     */
    public JSONObject a(final String path, final Map params, final Map headers)
            throws CommunicationException, AjaxMessageFailureException, UnsupportedEncodingException {
        return sendRequest(path, params, headers);
    }

    /**
     * Delegates to sendRequest with query parameters and only the default headers.
     */
    public JSONObject f(final String path, final Map params)
            throws CommunicationException, AjaxMessageFailureException, UnsupportedEncodingException {
        return sendRequest(path, params, null);
    }

    public JSONObject sendRequest(final String path, final Map params, Map headers)
            throws CommunicationException, AjaxMessageFailureException,
                   UnsupportedEncodingException {
        // A missing cookie stops the request before any connection is opened.
        final String maincookie = (cookie != null) ? cookie : findAuthCookie();
        if (maincookie == null) {
            throw new CommunicationException("Auth cookie not found");
        }
        final String sessionid = getSessionId();
        // Joins the auth cookie and session id with a comma; with no session id the value ends in
        // a bare comma.
        final String UnableCookie = maincookie.concat(",").concat(sessionid);
        // path is appended to the configured base with no separator added, so it must carry its
        // own leading slash.
        final URLConnection connection = openConnection(getWebsiteUrl() + path);
        LOG.info("Unable cookie");

        String optionalParamString = null;
        if (params != null) {
            optionalParamString = buildQueryString(params);
        }
        // Caller headers are kept, but Accept, User-Agent and Cookie are then put into the same
        // map, overwriting any caller values for those keys.
        if (headers == null) {
            headers = new HashMap();
        }

        headers.put("Accept", "application/json");

        headers.put("User-Agent", USER_AGENT);
        headers.put("Cookie", UnableCookie);

        String rawResponse = null;
        try {
            // Any failure while sending or reading, checked or unchecked, becomes a
            // CommunicationException with the original exception as its cause.
            rawResponse = readResponse(connection, optionalParamString, headers);
        } catch (Exception e) {
            LOG.error("Logging Author response inner exception: " + e.getMessage());
            throw new CommunicationException(e.getMessage(), e);
        }

          try {
             // A reply whose top-level JSON value is not an object fails the cast and is reported
             // as AjaxMessageFailureException.
             return (JSONObject) JSONValue.parse(rawResponse);
          } catch (Exception e) {
              throw new AjaxMessageFailureException(e.getMessage(), e);
          }
    }

    /**
     * Joins the entries as key=value pairs separated by '&' in the map's iteration order, encoding
     * only the values; {q=a, n=1} gives q=a&n=1 in that order. Every value must be a String, or
     * the cast fails.
     */
    private static String buildQueryString(final Map paramsMap) {
        if (paramsMap == null) {
            return null;
        }

        final StringBuffer queryString  = new StringBuffer();
        final Iterator     iter         = paramsMap.entrySet().iterator();

        while (iter.hasNext()) {
            final Map.Entry keyValuePair = (Map.Entry) iter.next();
            queryString.append(keyValuePair.getKey());
            queryString.append(EQUALS);
            queryString.append(URLEncoder.encode((String) keyValuePair.getValue()));
            if (iter.hasNext()) {
                queryString.append(AMPERSAND);
            }
        }

        return queryString.toString();
    }

    /**
     * Protected, so subclasses can replace the transport; it passes the query string and headers
     * to HTTPUtil.a with the fEU encoding.
     */
    protected String readResponse(final URLConnection connection, final String optionalParamString, final Map additionalHeaders)
            throws IOException {
        return HTTPUtil.a(connection, optionalParamString, HTTPUtil.ContentEncoding.fEU,
                           additionalHeaders);
    }

    public String getSessionId() {
        String sessionID = "";
        LocalStorageHelper helper = this.context.createLocalStorageHelper();

        // Returns an empty string when local storage has no followauthor.session_id entry;
        // otherwise it returns session-id= followed by the stored value, ready to be joined into
        // the Cookie header.
        if (helper.contains("followauthor.session_id")) {
            sessionID = "session-id=".concat(helper.get("followauthor.session_id"));
        }
        LOG.info("Session id present: " + (sessionID.length() > 0));

        return sessionID;
    }

    private String findAuthCookie() throws CommunicationException {
        String authCookieString = null;
        if (cookie != null) {
            authCookieString = this.cookie;
        } else {
            // Reading cookies needs a wireless connection and device credentials; credentials are
            // installed on demand, and a failure there is rethrown as a CommunicationException.
            if (!WirelessUtil.isWirelessConnected()) {
                throw new CommunicationException("Wireless connection required.");
            }

            DeviceAuthenticationService deviceAuthenticationService = Framework.getService(DeviceAuthenticationService.class);

            if (deviceAuthenticationService == null) {
                throw new CommunicationException("DeviceAuthentication Service not loaded");
            }

            if (!deviceAuthenticationService.hasCredentials()) {
                try {
                    deviceAuthenticationService.installCredentials();
                } catch (CommunicationException e) {
                    throw new CommunicationException("Problem installing device credentials");
                }
            }

            final File cookiesFile = new File(deviceAuthenticationService.getCookiesFilePath());

            if (!cookiesFile.exists()) {
                LOG.a(Log.fCq, new String[] { deviceAuthenticationService.getCookiesFilePath() }, "Cookies file does not exist");
                throw new CommunicationException("Cookies file does not exist");
            }

            // A cookie counts only when its domain field equals this suffix of the website host.
            final String amazonDomain = extractAmazonDomain(getWebsiteUrl());

            FileInputStream fin = null;
            BufferedReader breader = null;

            try {
                fin = new FileInputStream(cookiesFile);
                breader = new BufferedReader(new InputStreamReader(fin, "UTF-8"));

                String line = null;

                while ((line = breader.readLine()) != null) {
                    final String[] cookieFields = StringUtil.split(line, SEMICOLON);

                    if (cookieFields.length != MAX_COOKIE_FIELDS) {
                        continue;
                    }

                    /* Ensure that the domain in the cookie matches our domain */
                    String[] pairs = StringUtil.split(cookieFields[2], EQUALS);
                    if (!amazonDomain.equals(pairs[1])) {
                        continue;
                    }

                    // Accepts a name that is exactly x-main or starts with x-acb, and keeps the
                    // whole name=value field; a later matching line replaces an earlier one, so
                    // the last match wins.
                    pairs = StringUtil.split(cookieFields[0], EQUALS);
                    if (!MAIN_COOKIE_NAME.equals(pairs[0])) {
                        /* Check for an x-acb within the cookie */
                        if (!pairs[0].startsWith(ACB_COOKIE_NAME)) {
                            continue;
                        }
                    }

                    authCookieString = cookieFields[0];
                }

                breader.close();
                fin.close();
            } catch (IOException e) {
                // A read error is only logged; the cookie found so far, possibly null, is still
                // cached and returned.
                LOG.logWarning(Log.fCq, new String[] { deviceAuthenticationService.getCookiesFilePath() }, "Unable to read cookies file", e);
            }
            this.cookie = authCookieString;
        }
        return authCookieString;
    }

    /**
     * Returns null when the URL cannot be parsed or the connection service throws an IOException,
     * and callers receive that null.
     */
    protected URLConnection openConnection(final String serverUrl)
    {
        final KindleConnectionService connectionService =
                Framework.getService(KindleConnectionService.class);

        LOG.logDebug(OPEN_CONNECTION_MESSAGE, new String[] { serverUrl }, null);

        try {
            final Map headers = new HashMap();
            headers.put("x-kn-appID", APP_ID);
            final URL url = new URL(serverUrl);
            return connectionService.b(url, headers);
        } catch (IOException e) {
            LOG.error("Unable to open connection to " + serverUrl);
            return null;
        }
    }

    protected String getWebsiteUrl()
    {
        final SystemServices deviceServices =
                Framework.getService(SystemServices.class);

        final DynamicConfigService dynamicConfigService =
                deviceServices.getDynamicConfigService();

        // Reads the url.website value from dynamic configuration on every call, so configuration
        // changes apply to the next request.
        return new StringBuffer(dynamicConfigService.getDynamicConfigValue(WEBSITE_URL_KEY)).toString();
    }

    protected String extractAmazonDomain(final String serverUrl)
    {
        try {
            final URL url = new URL(serverUrl.toLowerCase(Locale.US));
            final StringBuffer domain = new StringBuffer(url.getHost());

            int domainIndex = domain.indexOf(AMAZON_DOMAIN);

            if (domainIndex != -1) {
                domain.delete(0, domainIndex);
            } else {
                return null;
            }

            return domain.toString();
        } catch (MalformedURLException mue) {
            LOG.error("URL was malformed", mue);
            return null;
        }
    }

}
