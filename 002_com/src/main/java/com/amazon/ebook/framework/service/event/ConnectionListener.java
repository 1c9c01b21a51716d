package com.amazon.ebook.framework.service.event;

import com.amazon.ebook.framework.service.comm.CommService;

/**
 * Listener supporting service connectivity and connection events. 
 *
 */
public interface ConnectionListener {
	
	/**
	 * Callback to indicate connection is available
	 * @param connection
	 */
	void onConnected(CommService.Connection connection);
	
	/**
	 * Event callback to indicate the online state is changed
	 * 
	 * @param state
	 */
	void onOnlineChanged(boolean state);

}
