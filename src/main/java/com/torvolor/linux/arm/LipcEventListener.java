package com.torvolor.linux.arm;

import java.util.List;

/**
 * LIPC event listener
 * 
 */
public interface LipcEventListener {

    /** 
     * Event callback
     * 
     * @param source source of the event
     * @param name name of event to be called
     * @param payload Payload for the event
     * @param verboseLogin whether the event may be logged in detail
     */
    public void onLipcEvent(String source, String name, List payload, boolean verboseLogin);
}
