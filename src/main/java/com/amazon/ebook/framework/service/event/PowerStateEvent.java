package com.amazon.ebook.framework.service.event;

/**
 * A change of the device's power state, sent to power state listeners. A listener may ask to
 * defer an imminent suspend.
 */
public class PowerStateEvent {
    private final int event;
    private int deferredTime;

    public PowerStateEvent(int event) {
        this.event = event;
    }

    /** @return the power state code of this event */
    public int getEvent() {
        return event;
    }

    /** Asks the power service to defer the suspend by the given seconds. */
    public void deferSuspend(int seconds) {
        deferredTime = Math.max(deferredTime, seconds);
    }

    /** @return the deferral asked for, in seconds */
    public int getDeferredSuspendTime() {
        return deferredTime;
    }

    public void setDeferredTime(int seconds) {
        deferredTime = seconds;
    }
}
