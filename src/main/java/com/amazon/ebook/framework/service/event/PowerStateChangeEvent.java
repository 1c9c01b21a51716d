package com.amazon.ebook.framework.service.event;

/**
 * The power state event as the power service dispatches it.
 */
public class PowerStateChangeEvent extends PowerStateEvent {

    /**
     * event is passed unchanged to PowerStateEvent; this class adds no state.
     */
    public PowerStateChangeEvent(int event) {
        super(event);
    }
}
