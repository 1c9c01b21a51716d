/*
 * Turns raw argument lists for one target into LipcEvent objects and hands each event to every
 * registered listener. Events that name a different target are logged and dropped. A listener
 * counts as handling an event only if it returns without throwing. In the default mode the handler
 * then reports the event and that handled flag back to the target through handleEvent. When
 * allEvents is true, it only warns when no listener handled the event.
 */
package com.amazon.kindle.util.lipc.impl;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * EventHandler class for processing incoming lipc events. This class in turn dispatches the events to the
 * set of LipcEventListeners which have registered with it.
 * 
 */
public class LipcEventHandler {
    private static final Log LOG = Log.ue("LipcEventHandler");

    private static final LogMessage TARGET_MISMATCH_MESSAGE = new LogMessage("TargetMismatch", new String[] {
        "expected", "was",
    });

    private static final LogMessage UNHANDLED_EVENT_MESSAGE = new LogMessage("UnhandledLipcEvent", new String[] {
        "src", "event",
    });

    private static final LogMessage HANDLER_EXCEPTION_MESSAGE = new LogMessage("EventHandlerException", new String[] {
        "src", "event" });

    private LipcTargetImpl target;

    /**
     * A synchronized set, so add and remove from other threads are atomic. Adding an equal
     * listener twice keeps one entry.
     */
    private Set listeners;

    /**
     * Decides how dispatchEvent ends: false reports each event to the target, and true only logs.
     */
    private boolean allEvents;

    public LipcEventHandler(LipcTargetImpl target) {
        allEvents = false;
        listeners = Collections.synchronizedSet(new HashSet());
        this.target = target;
    }

    public LipcEventHandler(LipcTargetImpl target, boolean allEvents) {
        this(target);
        this.allEvents = allEvents;
    }

    public void addListener(LipcEventListener l) {
        listeners.add(l);
    }

    public void removeListener(LipcEventListener l) {
        listeners.remove(l);
    }

    public int size() {
        return listeners.size();
    }

    /**
     * Mutates args: the first two elements are removed as target name and event name, and what
     * remains becomes the event's arguments. The list needs at least two String elements at the
     * front, or this fails before the try. For example, ["com.torvolor.wan", "cmConnected", 5]
     * gives event cmConnected with args [5].
     */
    public synchronized void fireRawEvent(List args) {
        String tgtName = (String) args.remove(0);
        String eventName = (String) args.remove(0);

        if (!tgtName.equals(target.getName())) {
            LOG.a(TARGET_MISMATCH_MESSAGE, new String[] {
                    target.getName(), tgtName,
            }, null, null);
            return;
        }

        LipcEvent ev = new LipcEvent(target, eventName, args);
        // dispatchEvent catches listener Throwables itself, so this catch only sees exceptions
        // from the logging or from target.handleEvent.
        try {
            dispatchEvent(ev, false);
        } catch (Exception e) {
            LOG.a(HANDLER_EXCEPTION_MESSAGE, new String[] {
                    tgtName,
                    eventName
            }, "Exception in LIPC Fire Event", null);
        }
    }

    /**
     * Lets package callers pass in an already-handled flag, whereas fireRawEvent always passes
     * false.
     */
    void a(LipcEvent event, boolean wasHandled) {
        dispatchEvent(event, wasHandled);
    }

    void dispatchEvent(LipcEvent event, boolean wasHandled) {
        boolean handled = wasHandled;

        // Iterating a snapshot lets listeners add or remove listeners during dispatch without a
        // ConcurrentModificationException. A listener removed mid-dispatch still receives this
        // event.
        Object[] ell = listeners.toArray();

        for (int i = 0; i < ell.length; i++) {
            try {
                ((LipcEventListener) ell[i]).onLipcEvent(event);
                // Reached only when the listener returns normally. Once handled is true, it stays
                // true. For example, with two listeners where one throws, handled still ends up
                // true.
                handled = true;
            } catch (Throwable t) {
                LOG.logWarning(Log.fCs, null, "Exception while handling Lipc event", t);
            }
        }

        if (!allEvents) {
            if (!handled) {
                LOG.a(UNHANDLED_EVENT_MESSAGE, new String[] {
                        event.getEventSource().getName(), event.getEventName()
                }, "No listener for specific event - handler not getting removed!");
            }
            target.handleEvent(event, handled);
        } else {
            if (!handled) {
                LOG.logWarning(UNHANDLED_EVENT_MESSAGE, new String[] {
                        event.getEventSource().getName(), event.getEventName()
                }, "AllEventHandler called - register handler for specific events!");
            }
        }
    }
}
