package com.amazon.ebook.framework.device.power;

/**
 * A power state the device entered (3: woken up).
 */
public class DevicePowerState {

    /**
     * State code as given; 3 means woken up, and other codes are unchecked.
     */
    private final int state;

    public DevicePowerState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
