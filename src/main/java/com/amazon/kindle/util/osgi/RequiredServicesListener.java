package com.amazon.kindle.util.osgi;

/**
 * Told once all the services a component requires are registered.
 */
public interface RequiredServicesListener {

    /**
     * Called once all required services are registered, not once per service.
     */
    void onRequiredServicesRegistered();
}
