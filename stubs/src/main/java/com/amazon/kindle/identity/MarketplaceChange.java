// Stand-in for the device's marketplace settings: a change of a marketplace property.
package com.amazon.kindle.identity;

public class MarketplaceChange {
    private final String propertyName;
    
    public MarketplaceChange(String propertyName) {
        this.propertyName = propertyName;
    }
    
    public String getPropertyName() {
        return propertyName;
    }
}
