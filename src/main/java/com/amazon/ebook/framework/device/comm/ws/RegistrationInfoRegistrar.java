package com.amazon.ebook.framework.device.comm.ws;

/**
 * Listeners interested in receiving RegistrationInfo events must implement
 * this interface.
 *
 * Use {@link DeviceCommunicationManager#addRegistrationListener(RegistrationInfoRegistrar)} to
 * register and {@link DeviceCommunicationManager#removeRegistrationListener(RegistrationInfoRegistrar)}
 * to unregister.
 */
public interface RegistrationInfoRegistrar 
{
    
    /**
     * Receives a registration event.
     * @param m The registration info.
     */
    public void register(RegistrationInfo m);

}
