package com.amazon.ebook.framework.device.event;

/**
 * Tells battery listeners that the battery is critically low.
 */
public class BatteryCriticalEvent {
}
