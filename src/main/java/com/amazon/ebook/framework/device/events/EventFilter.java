package com.amazon.ebook.framework.device.events;

import com.amazon.ebook.framework.device.event.DeviceEvent;

/**
 * An object that identifies event objects worthy of an action.
 * 
 */
public interface EventFilter {

	/**
	 * @param o
	 *            An event to be evaluated.
	 * @return true if the event matches the criteria; otherwise false.
	 */
	abstract public boolean accepts(DeviceEvent o);
}
