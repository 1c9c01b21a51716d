package com.amazon.ebook.framework.service.event;

/**
 * Receives the power state changes of the power service.
 */
public interface PowerStateChangeListener {

    /**
     * Also gets PowerStateChangeEvent objects, since they extend PowerStateEvent.
     */
    void onPowerStateChange(PowerStateEvent event);
}
