package com.amazon.ebook.bookwizard.util;

import com.amazon.ebook.bookwizard.servicewrapper.ConnectionException;
import com.amazon.ebook.bookwizard.servicewrapper.KindleUnlimitedServiceException;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.authentication.DeviceAuthenticationService;
import com.amazon.kindle.webservices.identity.IdentityService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * Helper class to do network requests to the BookWizard KindleUnlimitedService.
 * For http GET
 * 1. get2()
 * 2. getWithTimeout() (to specify timeout)
 * For any http method
 * 3. request
 * 4. requestWithTimeout (to specify timeout)
 *
 * This keeps a cache of the device cookies and session tokens and
 * adds them as headers to every outgoing HTTP request.
 */
public class ConnectionHelper implements RegistrationListener {

    private static final Log LOG = Log.getLogger("BookWizard:ConnectionHelper");

    private static final String ACCESS_TOKEN_HEADER = "x-access-token";

    //cookie related constants
    private static final char EQUALS_CHAR = '=';
    private static final char SEMICOLON_CHAR = ';';
    private static final String FSN_HEADER = "x-fsn";
    /**
     * Lines read from the cookies file must split into exactly this many ';'-separated fields; any
     * other count skips the line.
     */
    private static final int COOKIE_FIELD_COUNT = 5;

    private static final String COOKIE_HEADER = "Cookie";
    private static final String CONTENT_TYPE_HEADER = "Content-Type";
    private static final String CONTENT_LENGTH_HEADER = "Content-Length";

    private static final String SESSION_ID_KEY = "session-id";
    private static final String UBID_KEY = "ubid";

    // content type values
    private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";
    private static final String JSON_CONTENT_TYPE = "application/json; charset=utf-8";

    private static final String USER_AGENT_HEADER = "User-Agent";
    private static final String USER_AGENT_VALUE = "Mozilla/5.0 (compatible) ";

    private static final String SET_COOKIE_HEADER = "Set-cookie";
    private static final String SET_COOKIE2_HEADER = "Set-cookie2";

    private static final String URL_WEBSITE_PREFIX = "url.website.";
    private static final String DEFAULT_WEBSITE_URL = "https://www.amazon.com";

    private static final String COOKIE_DOMAIN_PREFIX = "cookie.auth.domain.";
    private static final String DEFAULT_COOKIE_DOMAIN = ".amazon.com";
    private static final String WEBSITE_PLACEHOLDER = "$WEBSITE";

    /**
     * Cookie expiry dates are parsed in this pattern with Locale.US, e.g. "Wed, 09-Jun-2021
     * 10:18:14 GMT"; any expires value that doesn't match counts as expired.
     */
    private static final String COOKIE_DATE_FORMAT = "EEE, dd-MMM-yyyy hh:mm:ss z";
    private static final String EXPIRES_KEY = "expires";

    private static final LogMessage MARKETPLACE_LOG_MESSAGE = new LogMessage("MarketPlace",
            new String[] { "Id" });

    private static final long DEFAULT_TIMEOUT_MS = 10000L;

    private static final LogMessage NETWORK_LOG_MESSAGE = new LogMessage("Network connection Info",
            new String[] { "isConnected" });

    /**
     * Keyed by cookie domain and replaced wholesale whenever the current domain is missing, so it
     * only ever holds what the last file load produced.
     */
    private Map<String, Cookie> cookies = new HashMap<String, Cookie>();

    /**
     * Session-id and ubid values picked up from Set-cookie responses; they are sent with every
     * request until reset() clears them.
     */
    private Map<String, String> sessionTokens = new HashMap<String, String>();

    private AmazonRegistrationService registrationService;

    /**
     * Cached cookie domain; null means getDomain() works it out again, which happens after
     * deregistration.
     */
    private String domain;

    /**
     * Cookie representation
     */
    private class Cookie {
        private String name;
        private String value;

        private Cookie(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Constructor
     */
    private ConnectionHelper() {
        // The registration service may be absent; then no listener is added and the cached domain
        // is never cleared by a deregistration.
        this.registrationService = Framework.getService(
                AmazonRegistrationService.class);
        if (null != registrationService) {
            registrationService.addRegistrationListener(this);
        }

    }

    /**
     * Singleton holder
     */
    private static final class SingletonHolder {
        /**
         * Built lazily by the holder idiom the first time getInstance() runs, with JVM
         * class-initialisation locking guarding it.
         */
        static final ConnectionHelper instance = new ConnectionHelper();
    }

    /**
     * Fetch the only instance of this object
     *
     * @return the singleton
     */
    public static ConnectionHelper getInstance() {
        return ConnectionHelper.SingletonHolder.instance;
    }

    /**
     * Clears the cached session tokens and cookies
     */
    public synchronized void reset() {
        // The cookie map is emptied here too, so the next fetchCookies() reads the cookies file
        // again.
        this.sessionTokens.clear();
        this.cookies.clear();
    }

    /**
     * Get request headers needed for ebook store service request
     *
     * @return Map<String,String> headers
     */
    public Map getRequestHeaders() {
        // The result is mutable on purpose: requestWithTimeout merges caller headers into it and
        // they win over these defaults.
        Map headers = new HashMap();

        // add the cookie header
        headers.put(COOKIE_HEADER, buildCookieHeader(fetchCookies()));
        headers.put(CONTENT_TYPE_HEADER, FORM_CONTENT_TYPE);
        headers.put(USER_AGENT_HEADER, USER_AGENT_VALUE);

        if (Log.isDebugEnabled()) LOG.debug("HTTP Request headers :" + headers.keySet());

        return headers;
    }

    /**
     * after a http request this method can be used to capture
     * session id from response, if it is provided by service side.
     * @param urlConnection
     */
    private void captureSessionCookies(URLConnection urlConnection) {
        // Staying null when no Set-cookie header appears means the merge below leaves the cache
        // untouched.
        Map<String, String> latestSessionTokens = null;

        // Header names are compared case-insensitively because servers differ in how they case
        // Set-Cookie.
        for (String headerName : urlConnection.getHeaderFields().keySet()) {
            if (!SET_COOKIE_HEADER.equalsIgnoreCase(headerName)
                    && !SET_COOKIE2_HEADER.equalsIgnoreCase(headerName))
                continue;

            List<String> cookieStrings =
                    urlConnection.getHeaderFields().get(headerName);

            // Each matching header makes a new map, so only tokens from the last Set-cookie header
            // processed get merged.
            latestSessionTokens = new HashMap<String, String>();
            for (String cookieString : cookieStrings) {
                String[] cookieFields = StringUtil.split(cookieString, SEMICOLON_CHAR);

                Map<String, String> cookieKVMap = new HashMap<String, String>();
                for (String cookieField : cookieFields) {
                    // Fields without '=' (such as Secure or HttpOnly) are dropped.
                    int i = cookieField.indexOf(EQUALS_CHAR);
                    if (i != -1) {
                        String name = cookieField.substring(0, i);
                        String value = cookieField.substring(i + 1);
                        cookieKVMap.put(name.trim(), value.trim());
                    }
                }

                boolean isCookieExpired = false;
                // Check if cookie is expired by iterating over the map
                for (String key : cookieKVMap.keySet()) {
                    if (EXPIRES_KEY.equalsIgnoreCase(key)) {
                        String value = cookieKVMap.get(key);
                        // An expires value that won't parse makes the cookie count as expired, so
                        // the cookie is dropped rather than cached.
                        if (isCookieExpired(value)) {
                            isCookieExpired = true;
                        }
                    }
                }

                // dont cache the expired cookie
                if (isCookieExpired) {
                    continue;
                }

                // Capture the session id and ubid
                for (String key : cookieKVMap.keySet()) {
                    // Matched by substring without case, so names such as "session-id-time" or
                    // "ubid-main" are captured too.
                    if (key.toLowerCase().contains(SESSION_ID_KEY)
                            || key.toLowerCase().contains(UBID_KEY)) {
                        latestSessionTokens.put(key, cookieKVMap.get(key));
                    }
                }
            }
        }

        // merge the latest session tokens into the cache, overwriting
        // existing tokens with the same name
        synchronized (this) {
            if (null != latestSessionTokens) {
                for (String key : latestSessionTokens.keySet()) {
                    this.sessionTokens.put(key, latestSessionTokens.get(key));
                }
            }
        }

        // Read outside the lock, so the debug list of keys may race with another thread's merge.
        if (Log.isDebugEnabled()) LOG.debug("session tokens " + this.sessionTokens.keySet());
    }

    /**
     * This method parses the cookie string into a date
     * object and compares current date to the expired date of the cookie.
     *
     * @param cookieStr
     * @return Returns true if cookie is expired or its date can't be parsed.
     * Returns false when a null value is passed.
     */

    private boolean isCookieExpired(String cookieStr) {
        // A null date is treated as not expired, unlike one that can't be parsed.
        if (cookieStr == null) {
            LOG.error("cookie string is null");
            return false;
        }

        Date currentDate = new Date();
        DateFormat formatter;

        // setting the default Date Locale for formatting
        Locale locale = Locale.US;
        // A new formatter is made on every call because SimpleDateFormat cannot be shared between
        // threads.
        formatter = new SimpleDateFormat(COOKIE_DATE_FORMAT, locale);

        try {
            Date cookieDate = formatter.parse(cookieStr);
            return currentDate.compareTo(cookieDate) > 0;
        } catch (ParseException e) {
            LOG.error("Error parsing the cookie string ", e);
            return true;
        }
    }

    /**
     * Load the cookies from the cookies file
     *
     * @return Map<String, Cookie> list of domain specific cookies
     */
    private Map<String, Cookie> loadCookiesFromFile() {
        DeviceAuthenticationService service = Framework
                .getService(DeviceAuthenticationService.class);
        Map<String, Cookie> domainCookies;
        if (null == service) {
            LOG.error("DeviceAuthenticationService not loaded");
            return Collections.EMPTY_MAP;
        }

        // Installing credentials may need the network; if it fails, no cookies are loaded and
        // callers get an empty map.
        if (!service.hasCredentials()) {
            // credentials havent been installed yet, lets try to trigger an install
            try {
                service.installCredentials();

            } catch (CommunicationException e) {
                LOG.error("Problem installing device credentials", e);
                return Collections.EMPTY_MAP;

            }
        }

        if (StringUtil.isNullOrEmpty(service.getCookiesFilePath())) {
            LOG.error("Cookies file path is null or empty, failed to initialize");
            return Collections.EMPTY_MAP;
        }

        File file = new File(service.getCookiesFilePath());
        if (!file.exists()) {
            LOG.logError(Log.LEVEL_FATAL, new String[] { service.getCookiesFilePath() },
                    "Cookies file does not exist");
            return Collections.EMPTY_MAP;
        }

        IdentityService identityService = Framework
                .getService(IdentityService.class);
        try {

            // One cookie per domain: a later line for the same domain replaces an earlier one.
            domainCookies = new HashMap<String, ConnectionHelper.Cookie>();
            FileInputStream fis = new FileInputStream(file);

            BufferedReader br = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            String strLine;
            while ((strLine = br.readLine()) != null) {

                String[] cookieFields = StringUtil.split(strLine, SEMICOLON_CHAR);
                // Expected line layout: name=value in field 0 and domain=... in field 2, e.g.
                // "at-main=abc;...;domain=.amazon.com;...".
                if (cookieFields.length != COOKIE_FIELD_COUNT) {
                    // skip lines without the expected number of fields
                    continue;
                }

                // ignore fsn cookie
                String[] nameInfo = StringUtil.split(cookieFields[0], EQUALS_CHAR);
                String type = nameInfo[0];
                // x-fsn entries are left out of the cookies that get sent.
                if (FSN_HEADER.equals(type)) {
                    continue;
                }

                String[] domainInfo = StringUtil.split(cookieFields[2], EQUALS_CHAR);
                String domain = domainInfo[1];

                nameInfo = StringUtil.split(cookieFields[0], EQUALS_CHAR);
                domainCookies.put(domain, new Cookie(nameInfo[0], nameInfo[1]));

            }

            br.close();
            fis.close();

        } catch (IOException e) {
            LOG.logException(Log.LEVEL_FATAL, new String[] { service.getCookiesFilePath() },
                    "Unable to read cookies file", e);
            domainCookies = Collections.EMPTY_MAP;
        }

        return domainCookies;
    }

    /**
     * Fetch the cookies for the current domain, reading from the cookies file if necessary
     *
     * @return Map<String, String> list of domain specific cookies
     */
    private Map fetchCookies() {
        String domain = getDomain();
        if (StringUtil.isNullOrEmpty(domain)) {
            LOG.error("Passing empty domain value to fetch cookies. Hence returning empty map");
            return Collections.EMPTY_MAP;
        }
        Map cookiesMap = new HashMap();

        synchronized (this) {
            // The file is read only when the current domain is missing; a failed load leaves
            // this.cookies empty, so the next call tries again.
            if (!this.cookies.containsKey(domain)) {
                this.cookies = loadCookiesFromFile();

                if (this.cookies.size() == 0) {
                    LOG.error("Initialization of cookies failed. Hence returning empty map");
                    return Collections.EMPTY_MAP;
                }

            }

            Cookie cookie = this.cookies.get(domain);
            if (null != cookie) {
                cookiesMap.put(cookie.name, cookie.value);
            }

            // add the current session tokens
            cookiesMap.putAll(this.sessionTokens);
        }

        String xAccessToken = getAccessToken();
        // No access token means no cookies at all, not a partial set: the session tokens and file
        // cookie are thrown away too.
        if (xAccessToken == null) {
            //xAccessToken is must for authentication
            LOG.error("xAccess Token is null");
            return Collections.EMPTY_MAP;
        }
        cookiesMap.put(ACCESS_TOKEN_HEADER, xAccessToken);


        return cookiesMap;
    }

    private String getAccessToken() {

        // If IdentityService isn't registered this throws NullPointerException, which is not
        // caught here.
        IdentityService identityService = Framework
                .getService(IdentityService.class);
        String xAccessToken = null;
        try {
            xAccessToken = identityService.getXAccessToken();
        } catch (CommunicationException e) {
            LOG.error("Could not get x-access authentication token", e);
            return null;
        }
        return xAccessToken;
    }

    public String sendRequest(String url) throws InterruptedException, ExecutionException,
            TimeoutException, KindleUnlimitedServiceException {
        return get2(url);
    }

    public String sendRequestWithTimeout(String url, long timeout) throws InterruptedException,
            ExecutionException, TimeoutException, KindleUnlimitedServiceException {
        return getWithTimeout(url, timeout);
    }

    public String sendRequest(String url, String method, Map<String, String> headers, String body)
            throws InterruptedException, ExecutionException, TimeoutException,
            KindleUnlimitedServiceException {
        return request(url, method, headers, body);
    }

    /** Perform an HTTP GET on the specified url with default timeout
     *
     * @param url URL to call on
     * @return Response from the service
     * @throws InterruptedException
     * @throws ExecutionException
     * @throws TimeoutException
     * @throws KindleUnlimitedServiceException
     */
    public String get2(String url) throws InterruptedException, ExecutionException,
            TimeoutException, KindleUnlimitedServiceException {
        return this.request(url, "GET", null, null);
    }

    /** Perform an HTTP GET on the specified url
     *
     * @param url URL to call on
     * @param timeout Timeout in ms
     * @return Response from the service
     * @throws InterruptedException
     * @throws ExecutionException
     * @throws TimeoutException
     * @throws KindleUnlimitedServiceException
     */
    public String getWithTimeout(String url, long timeout) throws InterruptedException,
            ExecutionException, TimeoutException, KindleUnlimitedServiceException {
        return this.requestWithTimeout(url, "GET", null, null, timeout);
    }

    /** Perform an HTTP method  on the specified url with default timeout
     *
     * @param url URL to call on
     * @param method
     * @param headers (optional, can be null)
     * @param body (optional, can be null)
     * @return Response from the service
     * @throws InterruptedException
     * @throws ExecutionException
     * @throws TimeoutException
     * @throws KindleUnlimitedServiceException
     */
    public String request(String url, String method, Map<String, String> headers, String body)
            throws InterruptedException, ExecutionException, TimeoutException,
            KindleUnlimitedServiceException {
        return this.requestWithTimeout(url, method, headers, body, DEFAULT_TIMEOUT_MS);
    }

    /** Perform an HTTP method  on the specified url
     *
     * @param url URL to call on
     * @param method
     * @param headers (optional, can be null)
     * @param body (optional, can be null)
     * @param timeout Timeout in ms
     * @return Response from the service
     * @throws InterruptedException
     * @throws ExecutionException
     * @throws TimeoutException
     * @throws KindleUnlimitedServiceException
     */
    public String requestWithTimeout(final String url, final String method,
            final Map<String, String> headers, final String body,final long timeout)
            throws InterruptedException, ExecutionException, TimeoutException,
            KindleUnlimitedServiceException {

        // Each request first tries to bring up the network; if that fails, no request is
        // attempted.
        boolean isConnected = CommunicationUtils2.ensureConnection(false, true);
        LOG.logInfo(NETWORK_LOG_MESSAGE, new String[] { Boolean.toString(isConnected) }, null);

        if (isConnected) {
            // The work runs in a Callable so the caller gets a TimeoutException after timeout ms
            // however long the connection blocks.
            return (String) CommunicationUtils.callWithTimeout(new Callable() {

                public Object call() throws KindleUnlimitedServiceException{
                    try {

                        URLConnection serviceConnection = CommunicationUtils.openConnection(url);
                        if(serviceConnection == null) {
                            LOG.error("connection is null");
                            throw new KindleUnlimitedServiceException(
                                    "cannot connect to the KindleUnlimitedService");
                        }
                        HttpURLConnection notificationHttpcon = (HttpURLConnection) serviceConnection;
                        notificationHttpcon.setRequestMethod(method);

                        String responseString = null;

                        // Headers (and so cookies and the access token) are rebuilt for every
                        // request, so newly captured session tokens go out on the next call.
                        Map<String, String> requestHeaders = getRequestHeaders();
                        // if any specific headers are passed, lets also include in request
                        if (headers!=null) {
                            requestHeaders.putAll(headers);
                        }

                        CommunicationUtils.addRequestHeaders(serviceConnection, requestHeaders);
                        CommunicationUtils.writeRequest(serviceConnection, method, body);
                        responseString = CommunicationUtils.readResponse(serviceConnection);

                        // if the response has session id and other session related data capture them
                        // in the cached session tokens
                        if (serviceConnection.getHeaderFields() != null) {
                            if (Log.isDebugEnabled())
                                LOG.debug("Connection response header fields "
                                        + serviceConnection.getHeaderFields().keySet());
                            // Session cookies are captured only after the body has been read and
                            // the request succeeded.
                            captureSessionCookies(serviceConnection);
                        }

                        return responseString;
                    } catch (ProtocolException e) {
                        throw new KindleUnlimitedServiceException(
                                "Unable to connect to the network even after ensure connection");

                    } catch (ConnectionException e) {
                        throw new KindleUnlimitedServiceException(
                                "Exception while connecting to KindleUnlimitedService");

                    }
                }

            }, timeout);

        } else {
            throw new KindleUnlimitedServiceException(
                    "Unable to connect to the network even after ensure connection");
        }
    }

    /**
     * Build a <code>Cookie</code> header from a map of key-value pairs
     *
     * @param cookieMap <code>Map</code> of cookies from which to build the <code>Cookie</code> header
     * @return <code>String</code> representation of the Cookie header
     */
    private String buildCookieHeader(Map cookieMap) {
        if (cookieMap == null) {
            return null;
        }
        StringBuffer cookieHeader = new StringBuffer();
        for (Iterator i = cookieMap.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            cookieHeader.append(entry.getKey()).append(EQUALS_CHAR).append(entry.getValue());
            // Pairs are joined with "; " and none follows the last, e.g. {a=1, b=2} gives "a=1;
            // b=2".
            if (i.hasNext()) {
                cookieHeader.append(SEMICOLON_CHAR).append(' ');
            }
        }
        return cookieHeader.toString();
    }

    /**
     * Detects events in the device registration service
     */
    public void onRegistrationInfoChanged(RegistrationEvent registrationEvent) {
        // Only deregistration clears the domain; cookies and session tokens stay cached until
        // reset().
        if (registrationEvent.getType().equals(
                RegistrationEvent.RegistrationEventType.DEREGISTERED)) {
            // forget the cached domain so it is looked up again
            this.domain = null;
        }
    }

    /**
     * Sets the domain for cookies to the given parameter.
     *
     * @param domain name to set domain to
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Get the cookie domain we're using based on the device's marketplace
     *
     * @return the domain name
     */
    public String getDomain() {
        // The first domain found is cached, including the default or a null config value; a null
        // value means the lookup runs again next time.
        if (null != this.domain) {
            return this.domain ;
        }
        SystemServices ss = Framework.getService(SystemServices.class);
        DynamicConfigService dynamicConfigService = null;
        if (ss == null) {
            this.setDomain(DEFAULT_COOKIE_DOMAIN);
            LOG.logError(Log.LEVEL_UNEXPECTED, new String[] { "SystemServices" }, "Returning default domain");
            return domain;
        } else
            dynamicConfigService = ss.getDynamicConfigService();
        if (dynamicConfigService == null) {
            this.setDomain(DEFAULT_COOKIE_DOMAIN);
            LOG.logError(Log.LEVEL_UNEXPECTED, new String[] { "DynamicConfigService" }, "Returning default domain");
            return domain;
        }
        Marketplace marketplaceService = Framework.getService(Marketplace.class);
        if (null == marketplaceService) {
            LOG.logWarning(Log.LEVEL_UNEXPECTED,
                    new String[] { "Marketplace" },
                    "Returning default domain ");
            this.setDomain(DEFAULT_COOKIE_DOMAIN);
        } else {
            // The marketplace id is looked up under this property, and the config key then becomes
            // e.g. "cookie.auth.domain." + id.
            String mid = "marketplace.obfuscated.id";
            String marketplaceId = marketplaceService.getProperty(mid);
            String cookieDomain = COOKIE_DOMAIN_PREFIX + marketplaceId;
            this.setDomain(dynamicConfigService.getDynamicConfigValue(cookieDomain));

            if (Log.isDebugEnabled()) {
                LOG.logDebug(MARKETPLACE_LOG_MESSAGE,
                        new String[] { marketplaceId },
                        "MarketPlace Id from MarketPlace service");
            }

        }
        return this.domain;
    }

    /**
     * Used to get the dynamic URL for the corresponding host as specified by the given URL key.
     *
     * @param urlKey URL key used to specify dynamic url
     * @return URL URL determined by URL key
     */
    public String getDynamicUrl(String urlKey) {
        SystemServices ss = Framework.getService(SystemServices.class);
        DynamicConfigService dynamicConfigService = null;
        if (ss == null) {
            LOG.logError(Log.LEVEL_UNEXPECTED, new String[] { "SystemServices" }, "Returning null dynamic URL");
            return null;
        } else
            dynamicConfigService = ss.getDynamicConfigService();
        if (dynamicConfigService == null) {
            LOG.logError(Log.LEVEL_UNEXPECTED, new String[] { "DynamicConfigService" }, "Returning null dynamic URL");
            return null;
        }
        String url = null;
        Marketplace marketplaceService = Framework.getService(Marketplace.class);

        if (null == marketplaceService) {
            LOG.logWarning(Log.LEVEL_UNEXPECTED,
                    new String[] { "Marketplace" },
                    "Using default end point to get dynamic URL ");
            // The default website URL itself serves as the config key when no marketplace service
            // exists.
            url = dynamicConfigService.getDynamicConfigValue(DEFAULT_WEBSITE_URL);
        } else {

            String marketplaceId =
                    marketplaceService
                    .getProperty("marketplace.obfuscated.id");
            url = dynamicConfigService.getDynamicConfigValue(URL_WEBSITE_PREFIX + marketplaceId);

            if (Log.isDebugEnabled()) {
                LOG.logDebug(MARKETPLACE_LOG_MESSAGE,
                        new String[] { marketplaceId },
                        "MarketPlace Id from MarketPlace service");
            }

        }

        // read the dynamic config value
        String dynamicConfigValue =
                dynamicConfigService.getDynamicConfigValue(urlKey);

        // update the value by replacing $WEBSITE with current website.
        return StringUtil.replace(dynamicConfigValue,
                WEBSITE_PLACEHOLDER,
                url);

    }
}
