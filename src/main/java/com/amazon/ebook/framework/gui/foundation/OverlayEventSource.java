/*
 * One shared instance keeps the listeners in registration order, and fireOverlayToggled calls them
 * from a copy taken under the lock.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.event.OverlayListener;
import com.amazon.ebook.framework.gui.overlays.Overlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered listeners when an overlay opens or closes.
 */
public class OverlayEventSource
{
    private static final OverlayEventSource INSTANCE = new OverlayEventSource();

    private final List listeners = new ArrayList();

    public static OverlayEventSource getInstance()
    {
        return INSTANCE;
    }

    public synchronized void addOverlayListener(OverlayListener l)
    {
        // A duplicate add is ignored, so each listener hears an event only once.
        if (!listeners.contains(l))
            listeners.add(l);
    }

    public synchronized void removeOverlayListener(OverlayListener l)
    {
        listeners.remove(l);
    }

    public void fireOverlayToggled(Overlay overlay, boolean opened)
    {
        Object[] targets;
        synchronized (this) {
            // Calling from a copy, outside the lock, lets a listener add or remove listeners
            // without a ConcurrentModificationException.
            targets = listeners.toArray();
        }
        for (int i = 0; i < targets.length; i++)
            ((OverlayListener) targets[i]).onOverlayToggled(overlay, opened);
    }
}
