/*
 * Supplies what requests to the web store need: headers built from the device cookie file and an
 * access token, connections opened through the device connection service, the secure URL from
 * dynamic config, and the domain part of a host. getHeaders loads cookies lazily and reloads them
 * when a domain is missing; loadCookies fills the shared cookies map and accessToken that
 * getHeaders then reads.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service;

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
import com.amazon.kindle.webservices.identity.IdentityService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class BuyFromContentServiceHelper {
    /** This class is used to access the webpage. It will set the cookies and open connection */
    private final static Log LOG = Log.getLogger("BuyFromContentServiceHelper");

    private final static char nameValueSeparator = '=';

    private final static char cookieSeparator = ';';

    private final static String amazonDomainSuffix = ".amazon.";

    private final static String externalSecurePath = "/gp/kindle/kcp/external-secure";

    private final static String websiteUrlConfigKey = "url.website";

    private final static String fsnHeader = "x-fsn";
    private final static String accessTokenHeader = "x-access-token";

    /**
     * Lines of the cookie file are used only when they split on ';' into exactly this many fields.
     */
    private final static int cookieFieldCount = 5;

    private static final LogMessage openConnectionMessage = new LogMessage("openConnection", new String[] { "ServerURL" });

    public static final String kindleAppId = "KINDLEAPP:com.torvolor.reader.buyfromsample";

    private Map cookies;

    private String accessToken;

    protected String readResponse(URLConnection urlConnection, String userAgent, HTTPUtil.ContentEncoding contentEncoding,
            Map additionalHdrs) throws IOException {
        return HTTPUtil.readResponse(urlConnection, userAgent, HTTPUtil.ContentEncoding.PLAIN, additionalHdrs);
    }

    /**
     * Joins the given map into one Cookie header value, such as a=1; b=2, and adds fixed form
     * content type and user agent headers.
     */
    protected Map buildHeaders(Map userAgent) {
        Map headers = new HashMap();
        headers.put("Cookie", joinCookies(userAgent));
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("User-Agent", "Mozilla/5.0 (compatible) ");
        return headers;
    }

    /**
     * Credentials are installed first when missing; the method returns early, leaving cookies
     * unchanged, if the cookie file path is empty or the file does not exist. A failed token fetch
     * is logged and leaves accessToken as it was, and cookies are then rebuilt from the file.
     */
    protected void loadCookies() {

        DeviceAuthenticationService dasService = Framework
                .getService(DeviceAuthenticationService.class);

        if (dasService == null) {
            LOG.error("DeviceAuthenticationService not loaded");
        }

        if (!dasService.hasDeviceCredentials()) {
            try {
                dasService.installDeviceCredentials();
            } catch (CommunicationException e) {
                LOG.error("Problem installing device credentials");
            }
        }

        if (StringUtil.isNullOrEmpty(dasService.getCookiesFilePath())) {
            LOG.error("Cookies file path is null or empty, failed to initialize");
            return;
        }

        File cookiesFile = new File(dasService.getCookiesFilePath());

        if (!cookiesFile.exists()) {
            LOG.logWarning(Log.FILE_PATH_MESSAGE, new String[] { dasService.getCookiesFilePath() }, "Cookies file does not exist");
            return;
        }

        IdentityService identityService = Framework.getService(IdentityService.class);

        try {
            accessToken = identityService.getAccessToken();
        } catch (CommunicationException e) {
            LOG.error("Could not get x-access authentication token", e);
        }

        // A new map replaces the old one, so domains from an earlier load that are no longer in
        // the file disappear.
        cookies = new HashMap<String, Cookie>();

        try {
            FileInputStream fis = new FileInputStream(cookiesFile);
            BufferedReader in = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            String cookieString;

            while ((cookieString = in.readLine()) != null) {
                String[] tokens = StringUtil.split(cookieString, cookieSeparator);
                // Field 0 holds name=value and field 2 holds the domain after '='; each domain
                // keeps one cookie, the last matching line winning, and the x-fsn line is never
                // stored.
                if (tokens.length == cookieFieldCount) {
                    if (fsnHeader.equals(StringUtil.split(tokens[0], nameValueSeparator)[0])) {
                        // skip the line holding the x-fsn token
                        continue;
                    }

                    String domain = StringUtil.split(tokens[2], nameValueSeparator)[1];
                    String[] nv = StringUtil.split(tokens[0], nameValueSeparator);

                    // nv[0] is the cookie name, nv[1] is its value
                    cookies.put(domain, new Cookie(nv[0], nv[1]));
                }
            }

            in.close();
            fis.close();
        } catch (IOException e) {
            // A read error leaves the map with whatever lines were read before it.
            if (Log.isErrorLoggingEnabled()) {
                LOG.logError(Log.FILE_PATH_MESSAGE, new String[] { dasService.getCookiesFilePath() }, "Unable to read cookies file", e);
            }
        }
    }

    private static class Cookie {

        String name;
        String value;

        private Cookie(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Returns an x-access-token header plus the domain's cookie as a header named after the
     * cookie; an empty domain, or one still absent after a reload, gives the immutable empty map,
     * which callers must not add to.
     */
    protected Map getHeaders(String domain) {
        if (StringUtil.isNullOrEmpty(domain)) {
            return Collections.EMPTY_MAP;
        }

        // A missing domain triggers a full reload from the file, so asking for an unknown domain
        // repeats that file read each time.
        if (cookies == null || !cookies.containsKey(domain)) {
            loadCookies();
        }
        if (cookies != null && cookies.containsKey(domain)) {
            Map headers = new HashMap();

            headers.put(accessTokenHeader, accessToken);

            Cookie c = (Cookie) cookies.get(domain);

            if (c != null) {
                headers.put(c.name, c.value);
            }

            return headers;
        }

        LOG.error("Cookies failed to initialize, returning empty map");
        return Collections.EMPTY_MAP;
    }

    /**
     * Returns null for a null map; entries follow the map's iteration order, which a HashMap does
     * not fix.
     */
    private static String joinCookies(Map headers) {
        if (headers == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        Iterator it = headers.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry me = (Map.Entry) it.next();

            sb.append(me.getKey()).append(nameValueSeparator).append(me.getValue());

            if (it.hasNext()) {
                // add a cookie separator if it's not the last element
                sb.append(cookieSeparator).append(' ');
            }
        }

        return sb.toString();
    }

    /**
     * Every connection carries the x-kn-appID header; a bad URL or an IOException is logged and
     * gives null, so callers must check the result.
     */
    protected URLConnection openConnection(String URL) {
        KindleConnectionService ks = Framework.getService(KindleConnectionService.class);

        LOG.logInfo(openConnectionMessage, new String[] { URL }, null);
        try {
            return ks.openConnection(new URL(URL), new HashMap() {
                {
                    put("x-kn-appID", kindleAppId);
                }
            });
        } catch (IOException e) {
            LOG.error("Unable to open connection to " + URL);
        }

        return null;
    }

    /**
     * The fixed path is appended directly to the url.website config value, with no separator
     * added.
     */
    protected String getExternalSecureUrl() {
        SystemServices sysService = Framework.getService(SystemServices.class);
        DynamicConfigService dcs = sysService.getDynamicConfigService();

        StringBuffer secureUrl = new StringBuffer(dcs.getDynamicConfigValue(websiteUrlConfigKey));
        secureUrl.append(externalSecurePath);

        return secureUrl.toString();
    }

    /**
     * Lower-cases the URL and keeps the host from the first '.amazon.' on: for a host x.amazon.y
     * the index is 1 and .amazon.y is returned. Hosts without that part, and malformed URLs, give
     * null.
     */
    protected String getAmazonDomain(String url) {
        try {
            URL tempUrl = new URL(url.toLowerCase(Locale.US));
            StringBuffer host = new StringBuffer(tempUrl.getHost());

            int index = host.indexOf(amazonDomainSuffix);

            if (index == -1) {
                return null;
            } else {
                return host.delete(0, index).toString();
            }
        } catch (MalformedURLException e) {
            LOG.error("URL was malformed", e);
        }
        return null;
    }
}
