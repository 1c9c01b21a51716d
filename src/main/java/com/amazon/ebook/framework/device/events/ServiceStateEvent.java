package com.amazon.ebook.framework.device.events;

import com.amazon.ebook.framework.service.comm.wan.WanServiceState;

/**
 * This event is fired when the WAN service state changes.
 * 
 */
public class ServiceStateEvent implements DeviceStateEvent {

	private WanServiceState wanService;

	/**
	 * Constructs a <code>ServiceStateEvent</code>.
	 * 
	 * @param wanService
	 *            state of the service.
	 */
	public ServiceStateEvent(WanServiceState wanService) {
		this.wanService = wanService;
	}

	/**
	 * Return the WAN service state.
	 */
	public WanServiceState getWanService() {
		return wanService;
	}

	/**
	 * Returns the event name.
	 */
	public String getEventName() {
		// The name is the same whatever the state, so listeners must read getWanService to tell
		// states apart.
		return SERVICE_STATE_CHANGED_EVENT;
	}


	public WanServiceState getServiceState() { return getWanService(); }
}
