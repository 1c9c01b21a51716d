// Stand-in for the device's booklet display-control toolkit: the cursor of a view's list moved.
package com.amazon.kindle.control.behavior.event;

public class CursorChangedEvent extends BehaviorEvent {
    private static final CursorChangedEvent INSTANCE = new CursorChangedEvent();

    private CursorChangedEvent() {
        super("CursorChanged");
    }

    public static CursorChangedEvent getInstance() { return INSTANCE; }

    public static CursorChangedEvent bEc() { return INSTANCE; }
}
