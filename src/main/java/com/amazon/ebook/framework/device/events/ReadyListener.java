package com.amazon.ebook.framework.device.events;

/**
 * Notified when its owner is ready.
 * 
 */
public interface ReadyListener {
	/**
	 * Called when the owner is ready.
	 */
	public void onReady();
}
