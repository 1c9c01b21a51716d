// Stand-in for the device's marketplace settings: the marketplace changed.
package com.amazon.kindle.identity;

public class MarketplaceUpdateEvent extends MarketplaceChange {
    public MarketplaceUpdateEvent(String propertyName) {
        super(propertyName);
    }
}
