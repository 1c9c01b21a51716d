package com.amazon.ebook.framework.device.events;

/**
 * This event is fired when the data state changes.
 * 
 */
public class DataStateEvent implements DeviceStateEvent {

	/**
	 * The four data states run from 0 to 3. The constructor stores any int without checking it
	 * against them.
	 */
	public static final int DATA_IDLE = 0;

	public static final int DATA_CONNECTING = 1;

	public static final int DATA_CONNECTED = 2;

	public static final int DATA_DISCONNECTED = 3;

	private int dataState;

	/**
	 * Creates a new DataStateEvent
	 */
	public DataStateEvent(int dataState) {
		this.dataState = dataState;
	}

	/**
	 * Return the data state.
	 */
	public int getDataState() {
		return dataState;
	}

	/**
	 * Returns the event name.
	 */
	public String getEventName() {
		return DATA_STATE_CHANGED_EVENT;
	}

}
