package com.amazon.ebook.framework.device.events;

/**
 * An object that dispatches events.
 * 
 */
public interface EventDispatcher {

	/**
	 * Dispatches to the associated consumers.
	 * 
	 * @param connectionChecker
	 *            A callback that tells whether the device is connected.
	 */
	public void dispatch(ConnectionChecker connectionChecker);
}
