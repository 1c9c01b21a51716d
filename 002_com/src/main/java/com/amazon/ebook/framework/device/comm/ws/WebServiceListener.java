package com.amazon.ebook.framework.device.comm.ws;

/**
 * Told of web-service events (the device was reset or deregistered...).
 */
public interface WebServiceListener {

    public void onEvent(WebServiceEvent event);
}
