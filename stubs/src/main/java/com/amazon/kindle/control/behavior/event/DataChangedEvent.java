// Stand-in for the device's booklet display-control toolkit: the items of a view's list changed.
package com.amazon.kindle.control.behavior.event;

public class DataChangedEvent extends BehaviorEvent {
    private static final DataChangedEvent INSTANCE = new DataChangedEvent();

    private DataChangedEvent() {
        super("DataChanged");
    }

    public static DataChangedEvent getInstance() { return INSTANCE; }

    public static DataChangedEvent bEd() { return INSTANCE; }
}
