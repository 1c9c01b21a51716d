package com.amazon.ebook.framework.device;

import com.amazon.ebook.framework.device.comm.ws.WebServices;

/**
 * Reports RFF, registration and wireless state. Changes in RFF service status reach callers
 * through RFFServiceUpdateListener.
 */
public interface DeviceManager {
	

	/**
	 * Returns true if the device is connected to RFF.
	 */
	public boolean isInRffNetwork();

	/**
	 * Returns true if the device is registered.
	 */
	public boolean isDeviceRegistered();

	/**
	 * Returns true if the device is online over wireless.
	 */
	public boolean isConnected();

	/**
	 * Add an update-event Listener.
	 * 
	 * @param listener
	 */
	public void addUpdateListener(final RFFServiceUpdateListener listener);

	/**
	 * Remove an update-event Listener.
	 * 
	 * @param listener
	 */
	public void removeUpdateListener(final RFFServiceUpdateListener listener);


    /** The device's web services. */
    public WebServices getWebServices();

    /** Wipes the user's settings (and, when resetEBooks, the books) and restarts. */
    public void resetToFactoryDefaults(boolean resetEBooks);
}
