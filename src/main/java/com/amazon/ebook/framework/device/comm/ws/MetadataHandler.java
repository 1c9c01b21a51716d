package com.amazon.ebook.framework.device.comm.ws;

/**
 * The web services' handler of item metadata shared with the store (the social client).
 */
public interface MetadataHandler {
}
