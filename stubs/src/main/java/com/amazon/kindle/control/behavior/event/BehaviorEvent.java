// Stand-in for the device's booklet display-control toolkit: an event the behaviors of a view react to.
package com.amazon.kindle.control.behavior.event;

public class BehaviorEvent {
    /** The controllers whose views are loaded; fire passes the event to their behaviors. */
    private static final java.util.List CONTROLLERS = new java.util.ArrayList();

    private final String name;

    public BehaviorEvent() {
        this("Behavior");
    }

    protected BehaviorEvent(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public static synchronized void register(com.amazon.kindle.control.AbstractDisplayController controller) {
        if (!CONTROLLERS.contains(controller)) {
            CONTROLLERS.add(controller);
        }
    }

    public static synchronized void unregister(com.amazon.kindle.control.AbstractDisplayController controller) {
        CONTROLLERS.remove(controller);
    }

    /** Passes the event to the behaviors of the loaded views. */
    public void fire() {
        Object[] controllers;
        synchronized (BehaviorEvent.class) {
            controllers = CONTROLLERS.toArray();
        }
        for (int i = 0; i < controllers.length; i++) {
            ((com.amazon.kindle.control.AbstractDisplayController) controllers[i]).fireEvent(this, null);
        }
    }

    public String toString() { return name; }
}
