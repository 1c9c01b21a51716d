package com.amazon.ebook.framework.device.event;

/**
 * Registered with the event manager for network changes.
 */
public interface NetworkListener {
}
