// Stand-in for the device's booklet display-control toolkit: something a view does when one of its events fires.
package com.amazon.kindle.control.behavior;

import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.behavior.event.BehaviorEvent;

public abstract class ViewBehavior {
    private final DisplayController controller;

    protected ViewBehavior(DisplayController controller) {
        this.controller = controller;
    }

    /** The controller of the view. */
    public DisplayController bcI() { return controller; }

    public DisplayController getController() { return controller; }

    /** Called when one of the events of {@link #bky()} fires. */
    public abstract void a(BehaviorEvent event, Object context);

    /** The events this behavior reacts to. */
    protected abstract BehaviorEvent[] bky();

    public boolean reactsTo(BehaviorEvent event) {
        BehaviorEvent[] events = bky();
        for (int i = 0; events != null && i < events.length; i++) {
            if (events[i] == event) {
                return true;
            }
        }
        return false;
    }
}
