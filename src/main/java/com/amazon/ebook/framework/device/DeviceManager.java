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

    /** Registers for battery events, through the framework's event manager. */
    default void addBatteryListener(com.amazon.ebook.framework.device.event.BatteryListener listener) {
        com.amazon.ebook.framework.kos.event.EventManager events = com.amazon.ebook.framework.kos.event.EventManager.getInstance();
        if (events != null) events.addBatteryListener(listener);
    }

    /** Registers for power events; this device manager forwards none. */
    default void addPowerEventListener(com.amazon.ebook.framework.service.event.PowerEventListener listener) { }
}
