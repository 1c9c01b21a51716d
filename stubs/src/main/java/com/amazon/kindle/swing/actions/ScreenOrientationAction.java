// Stand-in for the device's screen rotation: an action turning the screen between portrait and landscape.
package com.amazon.kindle.swing.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Turns the screen between portrait and landscape. Its "landscape" value
 * tells the orientation asked for; off the device the screen does not turn.
 */
public class ScreenOrientationAction extends AbstractAction {

    public static final String LANDSCAPE = "landscape";

    private final Object context;

    public ScreenOrientationAction(Object context) {
        super("Orientation");
        this.context = context;
        putValue(LANDSCAPE, Boolean.FALSE);
    }

    public void actionPerformed(ActionEvent e) {
        putValue(LANDSCAPE, Boolean.valueOf(!Boolean.TRUE.equals(getValue(LANDSCAPE))));
    }
}
