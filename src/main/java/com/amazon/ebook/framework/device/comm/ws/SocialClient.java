package com.amazon.ebook.framework.device.comm.ws;

/**
 * A client of the sharing service.
 */
public interface SocialClient extends MetadataHandler {
}
