// Stand-in for the device's keyboard driver: the PC's keys arrive with the key codes of the device's keys.
package com.torvolor.util.input;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Stand-in for the device's keyboard driver. Installed first among the key event dispatchers, it
 * gives each key press and release of the PC the key code the device's key makes (back, menu,
 * 5-way, page keys); the other keys keep their codes. The 5-way select types no character, so the
 * PC's Enter types its line feed only when no one took its press. The power button is no key of the
 * framework: the device's power daemon reads it, so its key is handed to the daemons' stand-in as
 * the line "powerButton" in the file named by the environment variable DBUS_STANDIN_EVENTS.
 */
public class KeyboardDriver implements KeyEventDispatcher {

    /** The device's key codes. */
    public static final int BACK = 61441;
    public static final int MENU = 65482;
    public static final int SELECT = 61451;
    public static final int NEXT_PAGE = 61448;
    public static final int PREVIOUS_PAGE = 61450;

    /** The PC key of the device's power button. */
    public static final int POWER_KEY = KeyEvent.VK_F12;

    private final String daemonEvents;
    /** The last press of Enter (the 5-way select), until another key is pressed. */
    private KeyEvent select;

    /**
     * @param daemonEvents the file the daemons' stand-in reads its events from, or null when
     *                     there is none
     */
    public KeyboardDriver(String daemonEvents) {
        this.daemonEvents = daemonEvents;
    }

    public KeyboardDriver() {
        this(System.getenv("DBUS_STANDIN_EVENTS"));
    }

    /**
     * @return the device's key code for the PC's key code: Escape is back, F1 menu, Enter the
     *         5-way select, Up and Down the 5-way up and down (page up and down codes, as the 5-way
     *         sends them), Page Down and Page Up the next and previous page keys
     */
    public static int deviceKeyCode(int pcKeyCode) {
        switch (pcKeyCode) {
        case KeyEvent.VK_ESCAPE:
            return BACK;
        case KeyEvent.VK_F1:
            return MENU;
        case KeyEvent.VK_ENTER:
            return SELECT;
        case KeyEvent.VK_UP:
            return KeyEvent.VK_PAGE_UP;
        case KeyEvent.VK_DOWN:
            return KeyEvent.VK_PAGE_DOWN;
        case KeyEvent.VK_PAGE_DOWN:
            return NEXT_PAGE;
        case KeyEvent.VK_PAGE_UP:
            return PREVIOUS_PAGE;
        default:
            return pcKeyCode;
        }
    }

    public boolean dispatchKeyEvent(KeyEvent e) {
        if (e.getID() == KeyEvent.KEY_TYPED && e.getKeyChar() == '\n' && select != null && select.isConsumed()) {
            return true;
        }
        if (e.getID() == KeyEvent.KEY_PRESSED) {
            select = e.getKeyCode() == KeyEvent.VK_ENTER ? e : null;
        }
        if (e.getKeyCode() == POWER_KEY) {
            if (e.getID() == KeyEvent.KEY_PRESSED) {
                pressPowerButton();
            }
            return true;
        }
        e.setKeyCode(deviceKeyCode(e.getKeyCode()));
        return false;
    }

    /** Hands a press of the power button to the power daemon's stand-in. */
    private void pressPowerButton() {
        if (daemonEvents == null) {
            return;
        }
        try {
            FileWriter out = new FileWriter(daemonEvents, true);
            try {
                out.write("powerButton\n");
            } finally {
                out.close();
            }
        } catch (IOException e) {
            System.err.println("keyboard driver: cannot write " + daemonEvents + ": " + e);
        }
    }
}
