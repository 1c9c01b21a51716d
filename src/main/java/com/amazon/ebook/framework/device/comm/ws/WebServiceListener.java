package com.amazon.ebook.framework.device.comm.ws;

/**
 * Told of web-service events (the device was reset or deregistered...).
 */
public interface WebServiceListener extends WebServicesListener {

    public void onEvent(WebServiceEvent event);

    /** The web services' other events are not for this listener. */
    public default void onEvent(WebServicesEvent event) {
        // Matching uses instanceof, so subclasses of WebServiceEvent are delivered too; a null
        // event is ignored.
        if (event instanceof WebServiceEvent) onEvent((WebServiceEvent) event);
    }
}
