package com.amazon.ebook.booklet.reader.plugin.wikipedia.service;

import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.HashSet;
import java.util.Set;

/**
 * Locates the Wikipedia proxy server URL.
 */
public class UriLocator {

    /**
     * Dynamic config key whose value, when non-empty, overrides the per-marketplace default host.
     */
    private static final String CONFIG_KEY_URL = "reader.wikipedia.url";

    // marketplaces served by the .co.uk proxy host
    private static final Set UK_MARKETPLACE_IDS;
    static {
        // Raw HashSet of marketplace id strings; any id not in this set, including null, falls
        // through to the .com host.
        UK_MARKETPLACE_IDS = new HashSet();
        UK_MARKETPLACE_IDS.add("A13V1IB3VIYZZH");
        UK_MARKETPLACE_IDS.add("A1F83G8C2ARO7P");
        UK_MARKETPLACE_IDS.add("A1PA6795UKMFR9");
        UK_MARKETPLACE_IDS.add("APJ6JRA9NG5V4");
        UK_MARKETPLACE_IDS.add("A1RKKUPIHCS9HS");
        UK_MARKETPLACE_IDS.add("AD2EMQ3L3PG8S");
    }


    /**
     * Return the domain name for the Wikipedia Enrichment proxy service based on
     * <code>marketplaceId</code> hosting this device
     *
     * @param marketplaceId
     * @return the domain name for the Wikipedia Enrichment proxy service
     */
    private String urlForMarketplace(String marketplaceId) {
        // A null or unknown marketplace id gives the .com host, so the lookup never fails.
        if(UK_MARKETPLACE_IDS.contains(marketplaceId)) {
            return "https://wiki-acx.amazon.co.uk";
        }
        return "https://wiki-acx.amazon.com";
    }

    private String getMarketplace() {
        return Framework.getService(Marketplace.class).DW("marketplace.obfuscated.id");
    }

    /**
     * Attempts to pick up an explicitly defined Wikipedia URL from our Dynamic Config Service
     *
     * @return as specified, may be <code>null</code> or empty <code>String</code>
     */
    private String readConfiguredUrl() {
        return Framework.getService(SystemServices.class).getDynamicConfigService()
            .getDynamicConfigValue(CONFIG_KEY_URL);
    }

    /**
     * Returns the configured URL of the proxy server, or the default one for the
     * device's marketplace if none is configured.
     *
     * @return the URL
     */
    public String dN() {
        // Configured value wins when set; the marketplace is only queried when it is absent.
        String url = readConfiguredUrl();
        // If the wikipedia proxy url isn't set explicitly fall back to the
        // default location for the device's marketplace
        if(StringUtil.nQ(url)) {
            url = urlForMarketplace(getMarketplace());
        }

        return url;
    }
}
