// Stand-in for the store's device registration service: the account the device is registered to.
package com.amazon.kindle.webservices.registration;

public class AmazonAccount {
    private final String customerId;
    private final String marketplace;
    private final String givenName;
    private final String countryCode;

    /** An account with its holder's given name and country of residence. */
    public AmazonAccount(String customerId, String marketplace, String givenName, String countryCode) {
        this.customerId = customerId;
        this.marketplace = marketplace;
        this.givenName = givenName;
        this.countryCode = countryCode;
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
        return countryCode;
    }

    public String getGivenName() {
        return givenName;
    }

    /** @return the account's access token; an account without credentials has none */
    public String getToken() {
        return null;
    }

    /** @return the account's country of residence */
    public String cZE() {
        return getCountryCode();
    }
}
