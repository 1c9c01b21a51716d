package com.amazon.ebook.framework.service.event;

import com.amazon.ebook.framework.service.comm.CommService;

/**
 * Listener supporting service connectivity and connection events. 
 *
 */
public interface ConnectionEventListener extends ConnectionListener {
	
	/**
	 * Lets a listener react to a dropped connection as well as to the connection and online events
	 * it inherits.
	 */
	void onConnectionLost(CommService.Connection service);

}
