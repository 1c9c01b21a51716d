package com.amazon.ebook.framework.device.comm.ws;

import com.amazon.ebook.framework.device.comm.CommunicationException;

/**
 * The device's web services as booklets use them: the communication manager plus the device's
 * registration and the listeners told of web-service events.
 */
public abstract class WebServices extends DeviceCommunicationManager {

    /** The device's registration with the store. */
    public abstract RegistrationInfo getRegistrationInfo() throws CommunicationException;

    public abstract boolean isRegistered();

    /** Text the user adds to the next log upload. */
    public abstract void setLogDetails(String details);

    public abstract void addListener(WebServiceListener listener);

    public abstract boolean removeListener(WebServiceListener listener);

    /** Whether the web services can be reached: isConnected(). */
    public boolean isAvailable() {
        return isConnected();
    }
}
