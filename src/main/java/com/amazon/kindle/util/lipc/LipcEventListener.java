package com.amazon.kindle.util.lipc;

/**
 * Receives the LIPC events of a target.
 */
public interface LipcEventListener {

    /**
     * Called when an event arrives.
     *
     * @param event the event
     */
    void onLipcEvent(LipcEvent event);
}
