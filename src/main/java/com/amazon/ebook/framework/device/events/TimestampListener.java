package com.amazon.ebook.framework.device.events;

/**
 * Receives timestamped events.
 * 
 */
public interface TimestampListener {

	/**
	 * Called with a timestamped event.
	 * 
	 * @param event
	 *            The event that has occurred.
	 */
	public void onTimestamp(TimestampedEvent event);
}
