package com.amazon.ebook.framework.device;

/**
 * Defines the method that is called when a device lifecycle event occurs.
 * 
 */
public interface LifecycleListener {
	/**
	 * Called for any lifecycle event.
	 * 
	 */
	void onLifecycleEvent();
}
