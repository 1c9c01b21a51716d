/*
 * Holds one service event code plus a delay that only TYPE_DELAY events may raise; toString
 * reports both.
 */
package com.amazon.ebook.framework.service.event;

/**
 * Service event type with variable state
 */
public class ServiceEvent {

	public static final int TYPE_OPEN = 2;
	public static final int TYPE_CLOSE = 3;
	public static final int TYPE_DELAY = 4;
	public static final int TYPE_ERROR = 5;
	public static final int TYPE_DONE  = 6;
	public static final int TYPE_PAUSE = 7;
	public static final int TYPE_RESUME= 8;
	public static final int TYPE_STOP  = 9;
	
	/**
	 * Not checked against the TYPE_ constants; any int is stored.
	 */
	private int type;
	private int delay;
	
	public ServiceEvent(int type) {
		this.type = type;
	}

	public int getEvent() {
		return type;
	}

	/**
	 * Keeps the largest delay asked for: setDelay(100) then setDelay(50) leaves 100, and negative
	 * values leave the initial 0.
	 */
	public void setDelay(int millis) throws IllegalStateException {
		if (type != TYPE_DELAY) throw new IllegalStateException();
		else delay = Math.max(millis, delay);
	}

	public int getDelay() {
		return delay;
	}
	
	public String toString() {
		return new StringBuffer("event type: ")
			.append(type)
			.append(" delay ")
			.append(delay)
			.toString();
	}
}
