package com.amazon.ebook.framework.device.events;

/**
 * A source of device state notifications.
 * 
 */
public interface PowerEventSource {

	/**
	 * Adds a listener
	 * 
	 */
	void addStateListener(DeviceStateInfo listener);

	/**
	 * Starts and stops the flow of notifications to listeners added through addStateListener.
	 */
	void start();

	void stop();

}
