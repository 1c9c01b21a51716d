// Stand-in for the device platform's mouse event factory.
package com.sun.awt.event;

import java.awt.Component;
import java.awt.event.MouseEvent;

/**
 * Makes mouse events.
 */
public class MouseEvents {

    private MouseEvents() {
    }

    public static MouseEvent createMouseEvent(Component source, int id, long when, int modifiers, int x, int y,
                                              int clickCount, boolean popupTrigger, int button) {
        return new MouseEvent(source, id, when, modifiers, x, y, clickCount, popupTrigger, button);
    }
}
