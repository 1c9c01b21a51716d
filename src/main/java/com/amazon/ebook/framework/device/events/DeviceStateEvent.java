package com.amazon.ebook.framework.device.events;

/**
 * This is the base event fired by all device status transitions.
 * 
 */
public interface DeviceStateEvent {

	/**
	 * Each event returns one of these names from getEventName. For example, PowerStateEvent always
	 * returns POWER_STATE_CHANGED_EVENT.
	 */
	public final static String SWITCH_CHANGED_EVENT = "switchChanged";
	public final static String SERVICE_STATE_CHANGED_EVENT = "serviceStateChanged";
	public final static String POWER_STATE_CHANGED_EVENT = "powerStateChanged";
	public final static String DATA_STATE_CHANGED_EVENT = "dataStateChanged";

	/**
	 * Returns the event name.
	 * 
	 */
	public String getEventName();

}
