// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.behavior.event;

public class CursorChangedEvent {
    public static Object bEc() { return null; } // TODO ?ARG CursorChangedEvent.bEc() };
}
