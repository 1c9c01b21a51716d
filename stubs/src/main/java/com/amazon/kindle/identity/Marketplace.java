// Stand-in for the device's marketplace settings: the store region's properties.
package com.amazon.kindle.identity;

public interface Marketplace {
    /** @return the marketplace property, such as "marketplace.obfuscated.id"; null if unknown */
    String getProperty(String name);
    String getAttribute(String name);
    String DW(String name);
    String FZ(String name);
    String HH(String name);
    String Js(String name);
    void addMarketplaceUpdateListener(MarketplaceUpdateListener listener);
    void removeMarketplaceUpdateListener(MarketplaceUpdateListener listener);
    void addUpdateListener(MarketplaceUpdateListener listener);
}
