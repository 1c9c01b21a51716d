// Stand-in for the device toolkit's global key dispatcher: routes page-press key events to the listener of their window.
package com.amazon.agui.swing.event;

import java.awt.Component;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * One dispatcher for the program: each window may have one listener that is
 * handed the page keys (page up, page down) pressed while the window is active.
 */
public class GlobalKeyEventDispatcher implements KeyEventDispatcher {

    private static GlobalKeyEventDispatcher instance;

    private final Map listeners = new HashMap();

    private GlobalKeyEventDispatcher() {
    }

    /**
     * @return the one dispatcher, registered with the keyboard focus manager when first asked for
     */
    public static synchronized GlobalKeyEventDispatcher getinstance() {
        if (instance == null) {
            instance = new GlobalKeyEventDispatcher();
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(instance);
        }
        return instance;
    }

    /**
     * Hand the page keys of the window to the listener, in place of any listener it had.
     */
    public void addKeyEventListner(Window window, WhispherKeyEventDispatcher listener) {
        if (window == null || listener == null) {
            return;
        }
        synchronized (listeners) {
            listeners.put(window, listener);
        }
    }

    public void removeKeyEventListner(Window window) {
        synchronized (listeners) {
            listeners.remove(window);
        }
    }

    public boolean dispatchKeyEvent(KeyEvent e) {
        int code = e.getKeyCode();
        if (code != KeyEvent.VK_PAGE_DOWN && code != KeyEvent.VK_PAGE_UP) {
            return false;
        }
        Component c = e.getComponent();
        Window w = c instanceof Window ? (Window) c : (c != null ? SwingUtilities.getWindowAncestor(c) : null);
        WhispherKeyEventDispatcher listener;
        synchronized (listeners) {
            listener = (WhispherKeyEventDispatcher) listeners.get(w);
            // A window shown on the device's screen has its root pane in the screen's frame.
            for (Iterator it = listeners.keySet().iterator(); listener == null && c != null && it.hasNext();) {
                Object window = it.next();
                if (window instanceof RootPaneContainer
                        && SwingUtilities.isDescendingFrom(c, ((RootPaneContainer) window).getRootPane())) {
                    listener = (WhispherKeyEventDispatcher) listeners.get(window);
                }
            }
        }
        if (listener == null) {
            return false;
        }
        listener.dispatchKeyEvent(new WhisperTouchEvent(c, e.getID(), e.getWhen(), e.getModifiers(), code));
        return true;
    }
}
