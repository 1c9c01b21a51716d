package com.amazon.ebook.framework.device.events;

/**
 * Used by sources of timestamped events.
 * 
 */
public class TimestampedEvent {

	/**
	 * Set once in the constructor and never changed afterwards.
	 */
	private final long timestamp;

	public TimestampedEvent(final long timestamp) {
		this.timestamp = timestamp;
	}

	public long getTimestamp() {
		return timestamp;
	}
}
