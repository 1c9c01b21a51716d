package com.amazon.ebook.framework.device.comm.ws;

/**
 * Told the web services' events.
 */
public interface WebServicesListener {

    /**
     * May be any WebServicesEvent; WebServiceListener narrows it to WebServiceEvent by type.
     */
    void onEvent(WebServicesEvent event);
}
