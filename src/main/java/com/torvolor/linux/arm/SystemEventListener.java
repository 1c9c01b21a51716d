package com.torvolor.linux.arm;

/**
 * Receives the system events that the system event service dispatches.
 */
public interface SystemEventListener {

    /** Called for events from the hardware abstraction layer (source {@link SystemEvent#SOURCE_FIRST}). */
    public void onHalEvent(SystemEvent event);

    /** Called for every other system event. */
    public void onSystemEvent(SystemEvent event);
}
