package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.kos.util.ManagedObject;

/**
 * Abstract base class for the device-specific hardware controller.
 */
public abstract class DeviceController implements ManagedObject {
	/**
	 * Stays null until a subclass assigns it; getInstance returns whatever was assigned last.
	 */
	protected static DeviceController instance = null;

	/**
	 * @return the single instance of the object which implements this interface
	 */
	public static final DeviceController getInstance() {
		return instance;
	}

	/**
	 * Whether the specific hardware controller implementation supports this build.
	 * @return true is this build supports this objects API,
	 * false otherwise.
	 */
	public abstract boolean isSupported();

	/** Told when the to-do list has been processed; nothing to do by default. */
	public void notifyTodoProcessed() {
	}
}
