/*
 * Carries an event code, a status value and the carriers involved, all fixed at construction since
 * no setters exist.
 */
package com.amazon.ebook.framework.service.event;

import com.amazon.ebook.framework.service.comm.wan.Carrier;

/**
 * Service event type with variable state
 */
public class StatusEvent {

	public static final int STATUS_NONE = 0;
	public static final int STATUS_READY = 1;
	public static final int STATUS_ACTIVE = 1;
	public static final int STATUS_FAILED = 2;
	public static final int STATUS_PAUSED = 3;
	public static final int STATUS_STOPPED =4;
	
	private Carrier[] sources;
	
	private int event, status;
	
	public StatusEvent(int event, int status, Carrier[] sources) {
		this.sources = sources;
		this.event = event;
		this.status= status;
	}
	
	public int getStatus() {
		return this.status;
	}
	
	public int getEvent() {
		return event;
	}

	/**
	 * Returns the array passed to the constructor itself, so changes made to it by either side are
	 * seen by both; it may be null.
	 */
	public Carrier[] getSources() {
		return sources;
	}

}
