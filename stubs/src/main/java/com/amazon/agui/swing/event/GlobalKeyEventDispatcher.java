// Stand-in for the device toolkit's global key dispatcher: routes page-press key events to the listener of their window.
package com.amazon.agui.swing.event;

import com.amazon.agui.swing.KindleFrameFactory;

import java.awt.Component;
import java.awt.Frame;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * One dispatcher for the program: each window may have one listener that is handed the page
 * presses made while the window is active: the page-press codes (page down forward, page up
 * back) and the device's page keys (61448 and 61449 next page, 61450 and 61452 previous page),
 * which reach the listener as page down and page up. A window whose content is shown inside the
 * platform's frame (a booklet's window) is the window of the components in its content, and of
 * the platform's frame while that frame holds the focus. A window whose page presses are turned
 * off (its whisper-touch support, KindleFrameFactory.setWhisperTouchSupport) leaves them to the
 * booklet's window shown under it.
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

    /**
     * @return the page-press code of a page key: page down for the next-page keys, page up for the
     *         previous-page keys, 0 for any other key
     */
    static int pageCode(int keyCode) {
        switch (keyCode) {
        case KeyEvent.VK_PAGE_DOWN:
        case 61448:
        case 61449:
            return KeyEvent.VK_PAGE_DOWN;
        case KeyEvent.VK_PAGE_UP:
        case 61450:
        case 61452:
            return KeyEvent.VK_PAGE_UP;
        default:
            return 0;
        }
    }

    /**
     * @return the window the component is in: the frame whose content holds it, also where that
     *         content is shown inside another window
     */
    static Window windowOf(Component c) {
        for (Component p = c; p != null; p = p.getParent()) {
            if (p instanceof JRootPane) {
                Frame[] frames = Frame.getFrames();
                for (int i = 0; i < frames.length; i++) {
                    if (frames[i] instanceof JFrame && ((JFrame) frames[i]).getRootPane() == p) {
                        return frames[i];
                    }
                }
            }
            if (p instanceof Window) {
                return (Window) p;
            }
        }
        return null;
    }

    public boolean dispatchKeyEvent(KeyEvent e) {
        int code = pageCode(e.getKeyCode());
        if (code == 0 || e.getID() == KeyEvent.KEY_TYPED) {
            return false;
        }
        Component c = e.getComponent();
        Window own = windowOf(c);
        boolean passed = own != null && Boolean.FALSE.equals(KindleFrameFactory.getWindowParameters(own).get("WHISPERTOUCH"));
        WhispherKeyEventDispatcher listener;
        synchronized (listeners) {
            listener = passed ? null : (WhispherKeyEventDispatcher) listeners.get(own);
            // A window shown on the device's screen has its root pane in the screen's frame; while that
            // frame itself holds the focus, the window shown in it is the active one.
            for (Iterator it = listeners.keySet().iterator(); listener == null && c != null && it.hasNext();) {
                Object window = it.next();
                if (window instanceof RootPaneContainer
                        && (SwingUtilities.isDescendingFrom(c, ((RootPaneContainer) window).getRootPane())
                            || passed && ((RootPaneContainer) window).getRootPane().isShowing()
                            || c instanceof Window && ((RootPaneContainer) window).getRootPane().isShowing()
                                && SwingUtilities.isDescendingFrom(((RootPaneContainer) window).getRootPane(), c))) {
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
