// Stand-in for the device's booklet display-control toolkit: an event the behaviors of a view react to.
package com.amazon.kindle.control.behavior.event;

public class BehaviorEvent {
    private final String name;

    public BehaviorEvent() {
        this("Behavior");
    }

    protected BehaviorEvent(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public String toString() { return name; }
}
