// Stand-in for the device toolkit's component holding the place of a window drawn by another process.
package com.amazon.agui.swing;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * A component holding the place of a window drawn by another process (named
 * by its window id). Its listeners are told when it is added to and removed
 * from a shown container, so the other process can open and close its window.
 */
public class ExternalWindowHost extends JComponent {

    /**
     * Told when the host is added to or removed from a shown container.
     */
    public interface NotificationListener {
        void onAddNotify();

        void onRemoveNotify();
    }

    private final String windowId;
    private final List listeners = new ArrayList();

    public ExternalWindowHost(String windowId) {
        this.windowId = windowId;
    }

    public String getWindowId() {
        return windowId;
    }

    public void addNotifyEventListener(NotificationListener l) {
        synchronized (listeners) {
            listeners.add(l);
        }
    }

    public void removeNotifyEventListener(NotificationListener l) {
        synchronized (listeners) {
            listeners.remove(l);
        }
    }

    private NotificationListener[] snapshot() {
        synchronized (listeners) {
            return (NotificationListener[]) listeners.toArray(new NotificationListener[listeners.size()]);
        }
    }

    public void addNotify() {
        super.addNotify();
        NotificationListener[] ls = snapshot();
        for (int i = 0; i < ls.length; i++) {
            ls[i].onAddNotify();
        }
    }

    public void removeNotify() {
        NotificationListener[] ls = snapshot();
        for (int i = 0; i < ls.length; i++) {
            ls[i].onRemoveNotify();
        }
        super.removeNotify();
    }
}
