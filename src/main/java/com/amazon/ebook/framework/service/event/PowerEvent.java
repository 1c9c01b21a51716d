package com.amazon.ebook.framework.service.event;

/**
 * A power event (sleep, wake, screen saver...) as the framework passes it to booklets: the
 * platform's power event.
 */
public class PowerEvent extends com.amazon.ebook.pl.service.event.PowerEvent {

    public PowerEvent(int event, int newState, int reason) {
        super(event, newState, reason);
    }
}
