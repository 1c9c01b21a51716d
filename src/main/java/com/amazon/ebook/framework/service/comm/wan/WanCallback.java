package com.amazon.ebook.framework.service.comm.wan;

/**
 * Registered with the WAN manager for WAN changes.
 */
public interface WanCallback {
}
