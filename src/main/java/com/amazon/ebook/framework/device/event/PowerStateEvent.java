package com.amazon.ebook.framework.device.event;

/**
 * The device's power state changed; the state is the new power state code.
 */
public class PowerStateEvent extends DeviceEvent {

    public PowerStateEvent(int state) {
        super(state);
    }
}
