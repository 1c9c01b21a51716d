/*
 * Declares two methods that register and unregister a SystemEvent handler.
 */
package com.torvolor.linux.arm;

public interface AudioEventSource {

    public void registerHandler(SystemEvent event);

    public void unregisterHandler(SystemEvent event);

}
