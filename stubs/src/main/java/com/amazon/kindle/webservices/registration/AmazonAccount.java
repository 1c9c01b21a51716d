// Stand-in for the store's device registration service: the account the device is registered to.
package com.amazon.kindle.webservices.registration;

public class AmazonAccount {
    private final String customerId;
    private final String marketplace;
    
    public AmazonAccount(String customerId, String marketplace) {
        this.customerId = customerId;
        this.marketplace = marketplace;
    }
    
    public String getCustomerId() {
        return customerId;
    }
    
    public String getAccountId() {
        return customerId;
    }
    
    public String getMarketplace() {
        return marketplace;
    }
    
    public String getProfileMarketplace() {
        return marketplace;
    }
    
    public String getCountryCode() {
        return null;
    }
    
    public String getGivenName() {
        return null;
    }

    /** @return the account's access token; the stand-in account has none */
    public String getToken() {
        return null;
    }

    /** @return the account's country of residence */
    public String cZE() {
        return getCountryCode();
    }
}
