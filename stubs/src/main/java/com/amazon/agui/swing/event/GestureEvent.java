// Stand-in for the device toolkit's gesture event: an action event naming a gesture and where it happened.
package com.amazon.agui.swing.event;

import java.awt.Point;
import java.awt.event.ActionEvent;

/**
 * The event handed to the action bound to a gesture ("tap", "hold",
 * "doubleTap", "north", "south", "east", "west") in a component's ActionMap.
 * The action command is the gesture name.
 */
public class GestureEvent extends ActionEvent {

    private final Point location;

    public GestureEvent(Object source, int id, String gesture, long when, int modifiers, Point location) {
        super(source, id, gesture, when, modifiers);
        this.location = location != null ? new Point(location) : new Point();
    }

    /**
     * @return where the gesture happened, in the coordinates of the source component
     */
    public Point getLocation() {
        return new Point(location);
    }

    /**
     * @return the gesture name
     */
    public String getGesture() {
        return getActionCommand();
    }
}
