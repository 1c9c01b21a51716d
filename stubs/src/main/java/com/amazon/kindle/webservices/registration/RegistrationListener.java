// Stand-in for the store's device registration service: told when the registration changes.
package com.amazon.kindle.webservices.registration;

public interface RegistrationListener {
    void onRegistrationInfoChanged(RegistrationEvent event);
}
