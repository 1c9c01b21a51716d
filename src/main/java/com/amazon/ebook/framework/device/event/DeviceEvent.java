package com.amazon.ebook.framework.device.event;

/**
 * A change of the device's state, told to device listeners; the state is a small int code.
 */
public class DeviceEvent {

    private final int state;

    public DeviceEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Uses the runtime class name, so a subclass prints under its own name, e.g. ...DeviceEvent[2]
     * for state 2.
     */
    public String toString() {
        return getClass().getName() + "[" + state + "]";
    }
}
