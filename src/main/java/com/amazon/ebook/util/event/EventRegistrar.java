package com.amazon.ebook.util.event;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.LogSystem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Abstract event registrar that can be inherited from to add listeners to the event subsystem. */
public abstract class EventRegistrar {

  /** Logger. */
  protected static final Log LOG = LogSystem.getLog("EventRegistrar");

  private static final long SLOW_CALLBACK_MS = 100L;

  /**
   * Log message when a listener took too long to process.
   *
   * <p>Key: EventListenerCallbackTookTooLong
   *
   * <p>Parameters: listener: that was slow time: how long it took (ms)
   */
  private static final LogMessage SLOW_CALLBACK_MESSAGE =
      new LogMessage("EventListenerCallbackTookTooLong", new String[] {"listener", "time"});

  /**
   * Log message for about errors performing callback.
   *
   * <p>Key: ErrorPerformingCallback
   */
  private static final LogMessage ERROR_CALLBACK_MESSAGE =
      new LogMessage("ErrorPerformingCallback", null);

  /** Highest priority, to be echoed first. */
  public static final int PRIORITY_HIGHEST = 0;

  /** High priority, to be echoed early. */
  public static final int PRIORITY_HIGH = 1;

  /** Normal priority. */
  public static final int PRIORITY_NORMAL = 2;

  /** Low priority. */
  public static final int PRIORITY_LOW = 3;

  /** Lowest priority. */
  public static final int PRIORITY_LOWEST = 4;

  private List listeners;

  /** Creates an EventRegistrar with one listener list per priority. */
  public EventRegistrar() {
    int index = 0;
    // Five lists are built, one for each priority 0 to 4, so a list's index equals its priority.
    // The capacity argument is only a sizing hint.
    listeners = new ArrayList(4);

    while (index <= PRIORITY_LOWEST) {
      try {
        listeners.add(new ArrayList());
      } catch (Exception e) {
        e.printStackTrace();
      }
      index++;
    }
  }

  /**
   * Add a listener, unless it is already registered.
   *
   * @param priority the priority of the listener. All listeners are broadcasted to based on their
   *     priority.
   * @param listener the listener to be added
   */
  public synchronized void addListenerWithPriority(int priority, Object listener) {
    // Out-of-range priorities are clamped: 7 becomes 4 (lowest) and -3 becomes 0 (highest).
    int clamped = Math.min(priority, PRIORITY_LOWEST);

    if (priority == clamped) clamped = Math.max(priority, PRIORITY_HIGHEST);

    // listener should be added only if it is unique across all lists
    // so searching across lists
    Iterator listenersListIterator = listeners.iterator();

    // Uniqueness is checked with equals across all priorities, so adding an existing listener
    // again with a new priority is ignored rather than moving it.
    while (listenersListIterator.hasNext()) {
      if (((List) listenersListIterator.next()).contains(listener)) return;
    }

    ((List) listeners.get(clamped)).add(listener);
  }

  /**
   * Add a listener with priority PRIORITY_NORMAL. This calls addListenerWithPriority().
   *
   * @param listener listener to be added
   */
  public void addListener(Object listener) {
    addListenerWithPriority(PRIORITY_NORMAL, listener);
  }

  /**
   * Remove a listener.
   *
   * @param listener listener to be removed
   */
  public synchronized void removeListener(Object listener) {
    Iterator listenersListIterator = listeners.iterator();

    while (listenersListIterator.hasNext()) {
      List list = (List) listenersListIterator.next();
      // add keeps a listener in at most one list, so stopping at the first hit removes it
      // completely.
      if (list.contains(listener)) {
        list.remove(listener);
        return;
      }
    }
  }

  /**
   * Fire the event.
   *
   * @param event event to be fired
   */
  public void fireEvent(Object event) {
    // Each priority list is copied under the registrar lock before its listeners are called, so
    // listeners added or removed mid-pass do not disturb the pass in progress.
    Iterator listenersListIterator = listeners.iterator();

    while (listenersListIterator.hasNext()) {
      Iterator listenerIterator;
      synchronized (this) {
        listenerIterator = new ArrayList((List) listenersListIterator.next()).iterator();
      }

      while (listenerIterator.hasNext()) {
        Object listener = listenerIterator.next();
        // Any Throwable from one listener is logged and swallowed so later listeners still
        // run, a ConcurrentModificationException thrown inside deliverEvent included.
        try {
          if (LogSystem.isLoggingEnabled()) {
            LOG.debug("fireGenericEvent calling " + listener);
          }
          long start = System.currentTimeMillis();
          if (listener != null) {
            deliverEvent(listener, event);
          }
          long end = System.currentTimeMillis();
          if (LogSystem.isLoggingEnabled()) {
            LOG.debug("Callback time:" + (end - start));
          }
          // The reported time is measured again after debug logging, so it can exceed end -
          // start.
          if (end - start > SLOW_CALLBACK_MS) {
            LOG.logWarning(
                SLOW_CALLBACK_MESSAGE,
                new String[] {
                  listener.toString(),
                  String.valueOf(System.currentTimeMillis() - start)
                },
                "Power state");
          }

        } catch (Throwable whoopsie) {
          // Log the failure so we can
          // continue processing the list
          LOG.logError(ERROR_CALLBACK_MESSAGE, null, "", whoopsie);
        }
      }
    }
  }

  /**
   * Implementors will deliver the event to the listener.
   *
   * @param listener listener to get the event
   * @param event event to be delivered
   */
  public void deliverEvent(Object listener, Object event) {
    dispatchEvent(listener, event);
  }

  /** Implementors deliver the event to the listener. */
  public abstract void dispatchEvent(Object listener, Object event);

  /** Sends the event to all listeners. */
  public void dispatch(Object event) {
    fireEvent(event);
  }

  /**
   * Get all registered listeners.
   *
   * @return list of listeners
   */
  public Object[] getListeners() {
    // The result is flattened in priority order, highest first.
    List result = new ArrayList();
    Iterator listenersListIterator = listeners.iterator();

    while (listenersListIterator.hasNext()) {
      Iterator listenerIterator = ((List) listenersListIterator.next()).iterator();

      while (listenerIterator.hasNext()) {
        result.add(listenerIterator.next());
      }
    }

    return result.toArray(new Object[result.size()]);
  }
}
