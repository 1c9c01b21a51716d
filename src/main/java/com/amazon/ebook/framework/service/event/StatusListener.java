package com.amazon.ebook.framework.service.event;

/**
 * Event listener for any service. 
 */
public interface StatusListener {
	
	/**
	 * Callback and event handler for service events
	 * @param event
	 */
	void onStatusChanged(StatusEvent event);
}
