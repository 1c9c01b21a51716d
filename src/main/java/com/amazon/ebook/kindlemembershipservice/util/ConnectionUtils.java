package com.amazon.ebook.kindlemembershipservice.util;

import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.restricted.net.KindleConnectionService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

/**
 * Utility to make connections for this package
 */
public class ConnectionUtils {

    private static final Log LOG = Log.vd(ConnectionUtils.class.getSimpleName());

    /**
     * Open the connection for the given URL
     * @param url - the url that should be used to open the connection
     * @return the URLConnection for the given URL
     * @throws IOException
     */
    public static URLConnection openConnection(URL url) throws IOException {
        final KindleConnectionService kcs =
                Framework.getServiceOrThrowException(KindleConnectionService.class);
        // Every connection carries the same x-kn-appID header identifying this service.
        return kcs.b(url, new HashMap<String, String>() {{
            put("x-kn-appID", "KINDLEAPP:com.torvolor.MemberShipService");
        }});
    }

    /** Same as {@link #openConnection(URL)}. */
    public static URLConnection a(URL url) throws IOException { return openConnection(url); }

    /**
     * Get the marketplace id from Framework.
     * @return the marketplace id, or null if the marketplace service is not available
     */
    public static String getMarketplaceId() {
        Marketplace marketplace = Framework.getService(Marketplace.class);

        // If marketplace is null, return null. Callers of this method should log a meaningful error message.
        if (marketplace == null) {
            return null;
        }

        StringBuffer marketPlaceKey = new StringBuffer("marketplace");
        marketPlaceKey.append('.');

        marketPlaceKey.append("obfuscated");
        marketPlaceKey.append('.');
        marketPlaceKey.append("id");
        return marketplace.Js(marketPlaceKey.toString());
    }

    /**
     * Get the value for the dynamic-config key given, with "$WEBSITE" replaced by the marketplace website URL.
     * @param key the dynamic-config key, or null for the website URL itself
     * @return the configured value, or null if the config service is not available
     */
    public static String getDynamicConfigValue(String key) {
        SystemServices systemServices = Framework.getService(SystemServices.class);
        if (systemServices == null) {
            LOG.error("cannot get object of System Services.");
            return null;
        }
        DynamicConfigService dcs = systemServices.getDynamicConfigService();

        if (dcs == null) {
            LOG.error("cannot retrieve object of Dynamic config service");
            return null;
        }

        Marketplace marketplace = Framework.getService(Marketplace.class);
        String marketId = null;
        if (marketplace == null) {
            // Unlike getMarketplaceId, a missing marketplace throws here instead of returning
            // null, while missing config services return null.
            throw new UnsupportedOperationException("Market place cannot be null");
        }
        StringBuffer marketPlaceKey = new StringBuffer("marketplace");
        marketPlaceKey.append('.');

        marketPlaceKey.append("obfuscated");
        marketPlaceKey.append('.');
        marketPlaceKey.append("id");
        marketId = marketplace.Js(marketPlaceKey.toString());

        StringBuffer urlKey = new StringBuffer("url.website");
        // The website is looked up per marketplace, e.g. id "X" gives key "url.website.X".
        urlKey.append('.').append(marketId);
        String url = dcs.getDynamicConfigValue(urlKey.toString());
        if (key == null) {
            return url;
        }
        String dynamicConfigValue = dcs.getDynamicConfigValue(key);
        // Substitutes the website URL for "$WEBSITE", so a configured "$WEBSITE/path" becomes that
        // URL followed by "/path".
        dynamicConfigValue = StringUtil.replace(dynamicConfigValue, "$WEBSITE", url);
        return dynamicConfigValue;
    }

}
