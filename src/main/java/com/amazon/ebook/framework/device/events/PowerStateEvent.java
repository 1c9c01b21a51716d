package com.amazon.ebook.framework.device.events;

/**
 * This event is fired when the power state is changed.
 * 
 */
public class PowerStateEvent implements DeviceStateEvent {
	/**
	 * These are the expected states, but the constructor stores any int without checking it.
	 */
	public static final int POWER_OFF = 0;
	public static final int POWER_ON = 1;

	private int state;

	/**
	 * Creates a new PowerStateEvent
	 */
	public PowerStateEvent(int state) {
		this.state = state;
	}

	/**
	 * Returns the power state.
	 */
	public int getState() {
		return state;
	}

	public int getPowerState() {
		return getState();
	}

	/**
	 * Returns the event name.
	 */
	public String getEventName() {
		return POWER_STATE_CHANGED_EVENT;
	}

}
