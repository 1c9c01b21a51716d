/*
 * Carries only its type. WebServiceListener's default onEvent forwards instances of this class to
 * the typed handler and ignores other events.
 */
package com.amazon.ebook.framework.device.comm.ws;

/**
 * A web-service event, by type.
 */
public class WebServiceEvent implements WebServicesEvent {

    private final WebServiceEventType type;

    public WebServiceEvent(WebServiceEventType type) {
        this.type = type;
    }

    public WebServiceEventType getType() {
        return type;
    }
}
