package com.amazon.ebook.framework.device.comm;

/**
 * Set on a communication channel for the requests with a given id.
 */
public interface RequestCallback {
}
