package com.amazon.ebook.util.event;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EventListener;

/** A list of event listeners held by weak references. */
public class WeakEventListenerList {

  // Class[0] -> EventListener type.
  // WeakReference[1] -> EventListener
  private static final int ENTRY_SIZE = 2;

  /** List of EventListeners. */
  protected final ArrayList listeners;

  /** Create an empty WeakEventListenerList. */
  public WeakEventListenerList() {
    listeners = new ArrayList();
  }

  /**
   * Get the listeners.
   *
   * @return a new array of alternating Class and listener entries, live listeners only.
   */
  public synchronized Object[] getListenerList() {
    // Entries are flat pairs: an even index holds the Class and the next odd index holds its
    // WeakReference, so the size is always even.
    final int size = listeners.size();
    final ArrayList returnList = new ArrayList(size);
    boolean dirty = false;

    for (int i = 0; i < size; i += ENTRY_SIZE) {
      final Object target = ((WeakReference) listeners.get(i + 1)).get();
      if (null != target) {
        returnList.add(listeners.get(i));
        returnList.add(target);
      } else {
        dirty = true;
      }
    }

    // Dead entries are purged only after the loop, so the indexes used while reading stay valid.
    if (dirty) {
      clean();
    }
    return returnList.toArray();
  }

  /**
   * Get the list of listeners of a certain type.
   *
   * @param t EventListener class type
   * @return an array of listeners of the given type. The length of the array is zero if there are
   *     no such listeners.
   */
  public synchronized EventListener[] getListeners(final Class t) {
    final int size = listeners.size();
    final ArrayList returnList = new ArrayList(size);
    boolean dirty = false;

    for (int i = 0; i < size; i += ENTRY_SIZE) {
      // Types are compared by identity, so only entries registered with exactly this Class object
      // match.
      if (listeners.get(i) == t) {
        final Object target = ((WeakReference) listeners.get(i + 1)).get();
        if (null != target) {
          returnList.add(target);
        } else {
          dirty = true;
        }
      }
    }

    if (dirty) {
      clean();
    }
    return (EventListener[]) returnList.toArray(new EventListener[0]);
  }

  /**
   * Get size of the list.
   *
   * @return listener count
   */
  public synchronized int getListenerCount() {
    // Cleaning first keeps collected listeners out of the count.
    clean();
    return listeners.size() / ENTRY_SIZE;
  }

  /**
   * Get size of the list for listeners of a certain type.
   *
   * @param t EventListener type to be used as filter
   * @return listener count
   */
  public synchronized int getListenerCount(final Class t) {
    int count = 0;
    clean();
    final int size = listeners.size();
    for (int i = 0; i < size; i += ENTRY_SIZE) {
      if (listeners.get(i) == t) {
        count++;
      }
    }
    return count;
  }

  /**
   * Adds listener.
   *
   * @param t event type to be listened for
   * @param listener listener to be added
   */
  public synchronized void add(final Class t, final java.util.EventListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener");
    }
    // The listener must be an instance of t; a null t throws NullPointerException here.
    if (!t.isInstance(listener)) {
      throw new IllegalArgumentException("Listener " + listener + " is not of type " + t);
    }
    // Duplicates are not checked. Adding the same listener twice makes two entries, and one remove
    // call drops only the first.
    listeners.add(t);
    listeners.add(new WeakReference(listener));
  }

  /**
   * Removes listener.
   *
   * @param t event type to be listened for
   * @param listener listener to be removed
   */
  public synchronized void remove(final Class t, final java.util.EventListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener");
    }
    if (!t.isInstance(listener)) {
      throw new IllegalArgumentException("Listener " + listener + " is not of type " + t);
    }
    final int size = listeners.size();
    for (int i = 0; i < size; i += ENTRY_SIZE) {
      final Object currentListener = ((WeakReference) listeners.get(i + 1)).get();

      // Matching uses equals on a live referent only; collected entries are skipped here and left
      // for clean.
      if (null != currentListener && listeners.get(i) == t && currentListener.equals(listener)) {
        // The second remove at the same index takes the WeakReference that shifted down into it.
        listeners.remove(i);
        listeners.remove(i);
        return;
      }
    }
  }

  /**
   * Debug method.
   *
   * @return string description of this class instance
   */
  @Override
  public synchronized String toString() {
    final StringBuffer sb = new StringBuffer("WeakEventListenerList: ");
    sb.append(listeners.size() / ENTRY_SIZE).append(" listeners: ");
    for (int i = 0; i <= listeners.size() - ENTRY_SIZE; i += ENTRY_SIZE) {
      sb.append(" type ").append(((Class) listeners.get(i)).getName());
      sb.append(" listener ").append(((WeakReference) listeners.get(i + 1)).get());
    }
    return sb.toString();
  }

  private void clean() {
    int size = listeners.size();
    for (int i = 0; i < size; i += ENTRY_SIZE) {
      final Object currentListener = ((WeakReference) listeners.get(i + 1)).get();
      if (null == currentListener) {
        listeners.remove(i);
        listeners.remove(i);
        // Stepping back makes the pair that slid into index i the next one examined.
        i -= ENTRY_SIZE;
        size -= ENTRY_SIZE;
      }
    }
  }
}
