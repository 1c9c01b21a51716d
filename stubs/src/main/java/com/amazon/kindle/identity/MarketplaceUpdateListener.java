// Stand-in for the device's marketplace settings: told when the marketplace changes.
package com.amazon.kindle.identity;

public interface MarketplaceUpdateListener {
    /** Called by the service; each of these calls the next, so a listener overrides any one of them. */
    default void marketplaceUpdated(MarketplaceUpdateEvent event) {
        onMarketplaceUpdated(event);
    }
    
    default void onMarketplaceUpdated(MarketplaceUpdateEvent event) {
        onMarketplaceUpdate(event);
    }
    
    default void onMarketplaceUpdate(MarketplaceChange change) {
    }
}
