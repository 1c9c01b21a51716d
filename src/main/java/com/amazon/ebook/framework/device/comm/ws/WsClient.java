package com.amazon.ebook.framework.device.comm.ws;

/**
 * A web-service client; owns the items of the to-do list it fetched.
 */
public interface WsClient {
}
