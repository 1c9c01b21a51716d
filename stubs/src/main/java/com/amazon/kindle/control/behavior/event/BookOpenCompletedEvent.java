// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.behavior.event;

public class BookOpenCompletedEvent {
    public static Object getInstance() { return null; } // TODO ?CHAIN .publish(metricFields);
}
