package com.amazon.kindle.util.systemevent;

/**
 * Told of system events sent by the SystemEventEmitter.
 */
public interface SystemEventListener {

    /**
     * Called for each system event sent to this listener.
     */
    void onSystemEvent(SystemEvent event);
}
