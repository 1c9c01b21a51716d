// Stand-in for the device's progressive-download event channel (download progress shown by the home screen): off the device nothing listens.
package com.amazon.kindle.control.behavior.event;

/** Carries progressive-download events to the device's listeners. */
public class ProgressiveDownloadEvent {

    private static final ProgressiveDownloadEvent INSTANCE = new ProgressiveDownloadEvent();

    public static ProgressiveDownloadEvent getInstance() {
        return INSTANCE;
    }

    /** Sends an event to the listeners; the stand-in has none. */
    public void dispatch(Object event) {
    }

    public void publish(Object event) { dispatch(event); }
}
