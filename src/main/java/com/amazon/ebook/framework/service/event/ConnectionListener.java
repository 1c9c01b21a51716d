package com.amazon.ebook.framework.service.event;

import com.amazon.ebook.framework.service.comm.CommService;

/**
 * Listener supporting service connectivity and connection events. 
 *
 */
public interface ConnectionListener extends SystemEventListener {
	
	/**
	 * Callback to indicate connection is available
	 * @param connection
	 */
	default void onConnected(CommService.Connection connection) { }
	
	/**
	 * Event callback to indicate the online state is changed
	 * 
	 * @param state
	 */
	default void onOnlineChanged(boolean state) { }

	/** Event callback of the device policy: parental controls were turned on or off. */
	default void onParentalControlsChanged(boolean on) { }

	/**
	 * Event callback to indicate the connection (its transport) changed
	 *
	 * @param type the transport now in use
	 */
	void onConnectionChanged(com.amazon.ebook.framework.service.comm.ConnectionType type);

}
