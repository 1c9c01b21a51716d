// Stand-in for the device's transfer event channel (download progress shown by the home screen): off the device nothing listens.
package com.amazon.kindle.control.behavior.event;

/** Carries download transfer statuses to the device's listeners. */
public class TransferEvent {

    private static final TransferEvent INSTANCE = new TransferEvent();

    public static TransferEvent getInstance() {
        return INSTANCE;
    }

    /** Sends a transfer status to the listeners; the stand-in has none. */
    public void fire(Object status) {
    }

    public void dispatch(Object status) { fire(status); }

    public void notifyTransfer(Object status) { fire(status); }

    public void publish(Object status) { fire(status); }
}
