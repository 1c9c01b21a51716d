// Stand-in for the store's device registration service (sign-in): see LocalRegistrationService.
package com.amazon.kindle.webservices.registration;

import com.amazon.kindle.profile.Profile;

public interface AmazonRegistrationService {
    /** @return whether the device is registered to an account */
    boolean isRegistered();
    /** @return the account, or null when not registered */
    AmazonAccount getAccount();
    AmazonAccount cZM();
    AmazonAccount getRegistrationInfo();
    AmazonAccount getRegistration();
    AmazonAccount getCustomerInfo();
    Profile getParentProfile();
    void addRegistrationListener(RegistrationListener listener);
    void removeRegistrationListener(RegistrationListener listener);
    void addListener(RegistrationListener listener);
    void removeListener(RegistrationListener listener);
    void a(RegistrationListener listener);
}
