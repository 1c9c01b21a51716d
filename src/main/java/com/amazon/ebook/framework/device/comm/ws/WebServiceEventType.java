package com.amazon.ebook.framework.device.comm.ws;

/**
 * The kinds of web-service events.
 */
public enum WebServiceEventType {
    /** The device's account data was reset. */
    RESET,
    /** The device was deregistered. */
    DEREGISTERED
}
