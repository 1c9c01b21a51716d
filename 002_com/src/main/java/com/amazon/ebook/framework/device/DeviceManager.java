package com.amazon.ebook.framework.device;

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

}
