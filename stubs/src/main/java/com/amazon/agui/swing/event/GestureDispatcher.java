// Stand-in for the device toolkit's gesture dispatcher: turns mouse events into gesture actions.
package com.amazon.agui.swing.event;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A mouse listener that turns the device's gestures into calls of the action
 * bound to the gesture name in the ActionMap of the component (or of the
 * component it forwards to). On the device a gesture comes as a click whose
 * button tells it: 1 tap, 2 hold, 3 north, 4 south, 5 west, 6 east. With a
 * desktop mouse, a drag past a few pixels is taken as a swipe in the
 * direction of the drag ("west" for a drag to the left), a double click as
 * "doubleTap" where such an action is bound, and a long press as "hold",
 * sent while the button is still down, as the device sends it (the finger
 * may then drag on and lift; that release makes no other gesture).
 */
public class GestureDispatcher extends MouseAdapter {

    public static final String TAP = "tap";
    public static final String DOUBLE_TAP = "doubleTap";
    public static final String HOLD = "hold";
    public static final String NORTH = "north";
    public static final String SOUTH = "south";
    public static final String EAST = "east";
    public static final String WEST = "west";

    private static final int SWIPE_DISTANCE = 20;
    private static final long HOLD_TIME = 800;

    private Component forwardTo;
    private Point pressPoint;
    private long pressTime;
    /** Sends the hold while the button stays down. */
    private Timer holdTimer;

    /**
     * Dispatch to the component the events come from.
     */
    public GestureDispatcher() {
        this(null);
    }

    /**
     * Dispatch to the given component, whatever component the events come from.
     */
    public GestureDispatcher(Component forwardTo) {
        this.forwardTo = forwardTo;
    }

    public void setForwardToComponent(Component forwardTo) {
        this.forwardTo = forwardTo;
    }

    public Component getForwardToComponent() {
        return forwardTo;
    }

    public void mousePressed(final MouseEvent e) {
        if (e.getButton() != MouseEvent.BUTTON1) {
            return;
        }
        pressPoint = e.getPoint();
        pressTime = e.getWhen();
        final Point start = pressPoint;
        holdTimer = new Timer((int) HOLD_TIME, new ActionListener() {
            public void actionPerformed(ActionEvent t) {
                if (pressPoint == start) {
                    pressPoint = null;
                    pressTime = Long.MAX_VALUE;
                    dispatch(e, HOLD, start);
                }
            }
        });
        holdTimer.setRepeats(false);
        holdTimer.start();
    }

    public void mouseReleased(MouseEvent e) {
        if (holdTimer != null) {
            holdTimer.stop();
            holdTimer = null;
        }
        if (pressPoint == null || e.getButton() != MouseEvent.BUTTON1) {
            return;
        }
        int dx = e.getX() - pressPoint.x;
        int dy = e.getY() - pressPoint.y;
        Point start = pressPoint;
        pressPoint = null;
        if (Math.abs(dx) < SWIPE_DISTANCE && Math.abs(dy) < SWIPE_DISTANCE) {
            return;
        }
        String gesture;
        if (Math.abs(dx) >= Math.abs(dy)) {
            gesture = dx < 0 ? WEST : EAST;
        } else {
            gesture = dy < 0 ? NORTH : SOUTH;
        }
        dispatch(e, gesture, start);
    }

    public void mouseClicked(MouseEvent e) {
        String gesture;
        switch (e.getButton()) {
            case 1:
                if (pressTime == Long.MAX_VALUE) {
                    // already dispatched as a hold while the button was down
                    return;
                }
                gesture = (e.getClickCount() == 2 && hasAction(e, DOUBLE_TAP)) ? DOUBLE_TAP : TAP;
                break;
            case 2:
                gesture = HOLD;
                break;
            case 3:
                gesture = NORTH;
                break;
            case 4:
                gesture = SOUTH;
                break;
            case 5:
                gesture = WEST;
                break;
            case 6:
                gesture = EAST;
                break;
            default:
                return;
        }
        dispatch(e, gesture, e.getPoint());
    }

    private Component target(MouseEvent e) {
        return forwardTo != null ? forwardTo : e.getComponent();
    }

    private boolean hasAction(MouseEvent e, String gesture) {
        Component c = target(e);
        return c instanceof JComponent && ((JComponent) c).getActionMap().get(gesture) != null;
    }

    /**
     * Call the action bound to the gesture in the target's ActionMap, if it is enabled.
     * @return whether an action was called
     */
    protected boolean dispatch(MouseEvent e, String gesture, Point where) {
        Component c = target(e);
        // Without a forward target, a component that binds no action to the gesture passes it to
        // the nearest enclosing component that does (a label in a panel acting as a button).
        for (Component p = c; forwardTo == null && p instanceof JComponent; p = p.getParent()) {
            if (((JComponent) p).getActionMap().get(gesture) != null) {
                c = p;
                break;
            }
        }
        if (!(c instanceof JComponent)) {
            return false;
        }
        Action action = ((JComponent) c).getActionMap().get(gesture);
        if (action == null || !action.isEnabled()) {
            return false;
        }
        Point p = where;
        if (c != e.getComponent() && e.getComponent() != null) {
            p = SwingUtilities.convertPoint(e.getComponent(), where, c);
        }
        action.actionPerformed(new GestureEvent(c, ActionEvent.ACTION_PERFORMED, gesture,
                                                e.getWhen(), e.getModifiers(), p));
        return true;
    }
}
