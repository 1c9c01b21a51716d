// Stand-in for the device toolkit's event of the page-press sensors beside the screen.
package com.amazon.agui.swing.event;

import java.awt.Component;
import java.awt.event.KeyEvent;

/**
 * A press on the page-turn sensors of the device, delivered as a key event
 * (key code VK_PAGE_DOWN to turn forward, VK_PAGE_UP to turn back).
 */
public class WhisperTouchEvent extends KeyEvent {

    public WhisperTouchEvent(Component source, int id, long when, int modifiers, int keyCode) {
        super(source, id, when, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED);
    }
}
