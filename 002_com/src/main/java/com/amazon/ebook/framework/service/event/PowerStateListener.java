package com.amazon.ebook.framework.service.event;

/**
 * Listener who is interested in power state changes.
 */
public interface PowerStateListener {
	/**
	 * Event callback for power state change 
	 * @param event
	 */
	void onPowerStateChange(ServiceEvent event);
}
