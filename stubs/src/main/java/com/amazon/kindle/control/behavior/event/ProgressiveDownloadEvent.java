// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.behavior.event;

public class ProgressiveDownloadEvent {
    public static Object getInstance() { return null; } // TODO ?CHAIN .dispatch(event);
}
