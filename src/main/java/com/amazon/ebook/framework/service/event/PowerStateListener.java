package com.amazon.ebook.framework.service.event;

/**
 * Listener who is interested in power state changes.
 */
public interface PowerStateListener extends PowerStateChangeListener {
	/**
	 * Event callback for power state change 
	 * @param event
	 */
	void onPowerStateChange(PowerStateEvent event);
}
