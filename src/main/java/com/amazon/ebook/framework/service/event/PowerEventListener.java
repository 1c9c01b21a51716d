package com.amazon.ebook.framework.service.event;

/**
 * Told of power events.
 */
public interface PowerEventListener {

    /**
     * Takes PowerEvent, not PowerStateEvent like PowerStateChangeListener.
     */
    public void onPowerStateChange(PowerEvent evt);
}
