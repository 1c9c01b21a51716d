package com.amazon.ebook.kindlemembershipservice.util;

import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.authentication.DeviceAuthenticationService;
import com.amazon.kindle.webservices.identity.IdentityService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Facilitator to perform Bifrost Device Authentication namely,
 * builds cookie structure, loads default cookies from the device cookie file, checks for expiry and
 * other important cookie related helpers
 */
public class DeviceAuthenticationHelper {

    private static final Log LOG = Log.vd(DeviceAuthenticationHelper.class.getSimpleName());
    private static DeviceAuthenticationHelper instance;

    static {
        // Built eagerly when the class loads, so getInstance never returns null.
        if (instance == null) {
            instance = new DeviceAuthenticationHelper();
        }
    }

    private Map<String, DeviceCookie> cookieMap;

    private String domain;

    private DeviceAuthenticationHelper() {
        cookieMap = new HashMap<String, DeviceCookie>();
    }

    /**
     * Returns the singleton instance of this type.
     * 
     * @return The singleton instance of this type. Never null.
     */
    public static DeviceAuthenticationHelper getInstance() {
        return instance;
    }

    /**
     * Reset the device authentication helper
     */
    public synchronized void reset() {
        cookieMap.clear();
        // Also drops the session cookies held by the middleware, so the next request starts a
        // fresh session.
        BifrostRequestMiddleware.getInstance().clearCookies();
        domain = null;
    }

    /**
     * Check if the cookie is still valid by parsing its Expires attribute with a fixed date format.
     * 
     * @param expiresAttribute
     * @return true if cookie is expired, the attribute is null or cannot be parsed. False if cookie is still valid
     */
    public boolean isCookieExpired(String expiresAttribute) {
        if (expiresAttribute == null) {
            LOG.error("cookie string is null");
            return true;
        }
        Date currentDate = new Date();
        // Fixed US locale so month and day names parse the same whatever the device language is.
        // "hh" is the 12-hour field.
        DateFormat dateFormat = new SimpleDateFormat("EEE, dd-MMM-yyyy hh:mm:ss z", Locale.US);
        try {
            // A positive comparison means now is after the expiry date, so an expiry equal to now
            // counts as still valid.
            long castExpired = currentDate.compareTo(dateFormat.parse(expiresAttribute));
            return castExpired > 0;
        }
        catch (ParseException e) {
            LOG.error("Error parsing the cookie string ", e);
            return true;
        }
    }

    /**
     * Fetch the authentication cookies using specified cookies token as a template if available
     * 
     * @param inCookies
     * @return the cookies for the current domain, or an empty map if they cannot be fetched
     */
    @SuppressWarnings("unchecked")
    public Map fetchCookies(Map<String, String> inCookies) {

        String defaultDomain = getDomain();
        // Without a domain no device cookie can be chosen, so nothing is sent, not even the access
        // token.
        if (StringUtil.qR(defaultDomain)) {
            LOG.error("Passing empty domain value to fetch cookies. Hence returning empty map");
            return Collections.EMPTY_MAP;
        }
        Map cookies = new HashMap();
        synchronized (this) {
            // The file is reread only when the current domain has no entry; the whole map is
            // replaced, dropping entries for other domains.
            if (!cookieMap.containsKey(defaultDomain)) {
                cookieMap = loadCookiesFromFile();
                if (cookieMap.size() == 0) {
                    LOG.error("Initialization of cookies failed. Hence returning empty map");
                    return Collections.EMPTY_MAP;
                }
            }

            // Fetch the cookie for the domain
            DeviceCookie cookie = cookieMap.get(defaultDomain);
            if (cookie != null) {
                cookies.put(cookie.name, cookie.value);
            }

            // Add the given cookies, overriding those already set
            if (inCookies != null) {
                // Caller cookies are added after the device cookie, so a caller entry with the
                // same name wins.
                cookies.putAll(inCookies);
            }
        }

        // add the mandatory token
        String accessToken = getAccessToken();
        // The access token is mandatory: without it an empty map is returned instead of a partial
        // cookie set.
        if (accessToken == null) {
            LOG.error("xAccess Token is null");
            return Collections.EMPTY_MAP;
        }
        // Added last, so x-access-token always overrides any same-named caller cookie.
        cookies.put("x-access-token", accessToken);
        return cookies;
    }

    /**
     * Fetch the x-access authentication token
     *
     * @return the token to use, or null if not available
     */
    public String getAccessToken()
    {
        IdentityService identityService = Framework.getService(IdentityService.class);
        try {
            return identityService.getAccessToken();
        } catch (CommunicationException e) {
            LOG.error("Could not get x-access authentication token", e);
            return null;
        }
    }

    /*
     * Load the cookies from the device authentication cookie file
     * @return the cookies keyed by domain, or an empty map if they cannot be loaded
     */
    public Map<String, DeviceCookie> loadCookiesFromFile() {
        DeviceAuthenticationService service =
                Framework.getService(DeviceAuthenticationService.class);
        if (service == null) {
            LOG.error("DeviceAuthenticationService not loaded");
            return Collections.emptyMap();
        }
        // Triggers device authentication when the service reports it is not done yet; a failure
        // yields no cookies.
        if (!service.hasCredentials()) {
            try {
                service.installCredentials();
            } catch (CommunicationException ce) {
                return Collections.emptyMap();
            }
        }
        if (StringUtil.qR(service.getCookiesFilePath())) {
            return Collections.emptyMap();
        }

        File cookieFile = new File(service.getCookiesFilePath());
        if (!cookieFile.exists()) {
            return Collections.emptyMap();
        }

        IdentityService identityService = Framework.getService(IdentityService.class);

        try {
            Map<String, DeviceCookie> cookies = new HashMap<String, DeviceCookie>();
            FileInputStream fis = new FileInputStream(cookieFile);

            BufferedReader reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));

            String line;

            while ((line = reader.readLine()) != null) {

                String[] cookieFields = StringUtil.split(line, ';');

                /*
                 * Only lines with five ';'-separated fields are used: the first is the
                 * name=value pair and the third holds the domain.
                 */
                if (cookieFields.length != 5) {
                    continue;
                }
                // The x-fsn cookie is ignored
                String sn[] = StringUtil.split(cookieFields[0], '=');
                if ("x-fsn".equals(sn[0])) {
                    continue;
                }

                /*
                 * The 3rd field is a 'key=value' pair whose value is the domain
                 */
                String[] domn = StringUtil.split(cookieFields[2], '=');

                String[] value = StringUtil.split(cookieFields[0], '=');
                // Keyed by domain, so a later line for the same domain replaces an earlier one. A
                // name=value pair without '=' or a domain field without '=' would fail indexing
                // here.
                cookies.put(domn[1], new DeviceCookie(value[0], value[1]));
            }
            // Not reached when reading throws, so the streams stay open on that path.
            reader.close();
            fis.close();

            return cookies;
        }
        catch (IOException e) {
            LOG.logWarning(Log.fML, new String[]{service.getCookiesFilePath()}, "Unable to read cookies file", e);
        }

        return Collections.emptyMap(); // Failed to load from cookie file
    }

    public String buildCookieHeader(Map cookieMap) {
        if (cookieMap == null) {
            return null; // no credentials
        }

        StringBuffer cookieHeader = new StringBuffer();

        // Produces "a=1; b=2"; order follows the map's iteration order, and an empty map gives an
        // empty string.
        for (Iterator keyIter = cookieMap.entrySet().iterator(); keyIter.hasNext(); ) {
            Map.Entry tokenEntry = (Map.Entry) keyIter.next();
            cookieHeader.append(tokenEntry.getKey()).append('=').append(tokenEntry.getValue());
            if (keyIter.hasNext()) {
                cookieHeader.append(';').append(' ');
            }
        }
        return cookieHeader.toString();
    }

    private void setDomain(String domain) {
        this.domain = domain;

    }

    public String getDomain() {
        // Cached after the first lookup; only reset clears it. A null config value is cached too,
        // so lookup repeats next time.
        if (domain != null) {
            return domain;
        }

        SystemServices systemServices = Framework.getService(SystemServices.class);
        if (systemServices == null) {
            LOG.a(Log.uh, new String[]{"SystemServices"}, "Returning default domain");
            return domain;
        }
        DynamicConfigService dcs = systemServices.getDynamicConfigService();

        if (dcs == null) {
            LOG.a(Log.uh, new String[]{"DynamicConfigService"}, "Returning default domain");
            return domain;
        }
        Marketplace marketplace = Framework.getService(Marketplace.class);
        String marketId;
        if (marketplace == null) {
            LOG.logWarning(Log.uh, new String[]{"Marketplace"}, "Returning default domain ");
            return domain;
        }
        StringBuffer marketPlaceKey = new StringBuffer("marketplace");
        marketPlaceKey.append('.');

        marketPlaceKey.append("obfuscated");
        marketPlaceKey.append('.');
        marketPlaceKey.append("id");
        marketId = marketplace.Js(marketPlaceKey.toString());

        StringBuffer domainKey = new StringBuffer("cookie.auth.domain");
        // The domain is looked up per marketplace, e.g. id "X" gives key "cookie.auth.domain.X".
        domainKey.append('.').append(marketId);
        setDomain(dcs.getDynamicConfigValue(domainKey.toString()));
        return domain;
    }

    private class DeviceCookie {
        private String name;
        private String value;

        private DeviceCookie(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
