/*
 * Reports, through one method, whether the device is currently connected.
 */
package com.amazon.ebook.framework.device.events;

public interface ConnectionChecker {
	public boolean isConnected();
}
