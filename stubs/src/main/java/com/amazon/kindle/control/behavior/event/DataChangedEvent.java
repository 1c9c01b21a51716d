// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.behavior.event;

public class DataChangedEvent {
    public static Object bEd() { return null; } // TODO ?ARG DataChangedEvent.bEd() };
}
