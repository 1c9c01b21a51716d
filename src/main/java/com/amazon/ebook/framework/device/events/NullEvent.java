package com.amazon.ebook.framework.device.events;

/**
 * A class to represent a null event.
 * 
 */
public class NullEvent {
}
