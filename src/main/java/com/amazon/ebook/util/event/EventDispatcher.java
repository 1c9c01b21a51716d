/*
 * Delivers an event to listeners kept in five priority buckets. Every listener of priority 0 is
 * called before any of priority 1, and so on, and within a bucket listeners are called in the
 * order they were added. Subclasses decide how a listener is invoked through dispatchEvent. A
 * listener sits in at most one bucket. Each callback is timed, and any Throwable it throws is
 * logged so later listeners still run.
 */
package com.amazon.ebook.util.event;

import com.amazon.ebook.util.log.LogManager;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.MessageId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class EventDispatcher {
	protected static final Logger logger = LogManager.getLogger("EventRegistrar");
	private static final long slowCallbackThresholdMs = 100;

	private static final MessageId slowCallbackError = new MessageId("EventListenerCallbackTookTooLong", new String[] { "listener", "time" });
	private static final MessageId callbackError = new MessageId("ErrorPerformingCallback", null);
	
	public static final int PRIORITY_HIGHEST = 0;
	public static final int PRIORITY_HIGH = 1;
	public static final int PRIORITY_NORMAL = 2;
	public static final int PRIORITY_LOW = 3;
	public static final int PRIORITY_LOWEST = 4;

	/**
	 * The index equals the priority. The constructor fills slots 0 through 4, and this outer list
	 * is never changed afterwards, so fireEvent can walk it without the lock.
	 */
	private List priorityLists = new ArrayList(4);

	public EventDispatcher() {
		int i;
		for(i = PRIORITY_HIGHEST; i <= PRIORITY_LOWEST; ++i) {
			try {
				priorityLists.add(new ArrayList());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Out-of-range priorities are clamped, so 7 becomes 4 and -3 becomes 0. A listener already
	 * present in any bucket keeps its existing priority.
	 */
	public synchronized void addListenerWithPriority(int priority, Object l) {
		priority = Math.min(priority, PRIORITY_LOWEST);
		priority = Math.max(priority, PRIORITY_HIGHEST);

		for(Iterator i = priorityLists.iterator(); i.hasNext(); ) {
			List x = (List)i.next();
			if(x.contains(l) == true) {
				return;
			}
		}

		List priorityList = (List)priorityLists.get(priority);
		priorityList.add(l);
	}

	public void addListener(Object l) {
		addListenerWithPriority(PRIORITY_NORMAL, l);
	}

	/**
	 * Stops at the first match, which is the only one because adds refuse duplicates.
	 */
	public synchronized void removeListener(Object l) {
		for(Iterator i = priorityLists.iterator(); i.hasNext(); ) {
			List x = (List)i.next();
			if(x.contains(l) == true) {
				x.remove(l);
				return;
			}
		}
	}

	/**
	 * Each priority list is copied under the dispatcher's lock before its listeners are called, so
	 * listeners added or removed mid-dispatch do not disturb the pass in progress.
	 */
	public void fireEvent(Object e) {
		for(Iterator i = priorityLists.iterator(); i.hasNext(); ) {
			List x;
			synchronized (this) {
				x = new ArrayList((List)i.next());
			}
			for(Iterator j = x.iterator(); j.hasNext(); ) {
				Object listener = j.next();

				try {
					if (LogManager.isLoggingEnabled()) {
						logger.debug("fireGenericEvent calling " + listener);
					}
					long start = System.currentTimeMillis();
					dispatchEvent(listener, e);
					long end = System.currentTimeMillis();
					if (LogManager.isLoggingEnabled()) {
						logger.debug("Callback time:" + (end - start));
					}
					// Callbacks taking over 100 ms are warned about; the logged time is measured
					// again here, so it can be slightly larger than end - start.
					if (end - start > slowCallbackThresholdMs) {
						logger.logWarningDetails(slowCallbackError, new String[] {listener.toString(), String.valueOf(System.currentTimeMillis() - start)}, "Power state");
					}
				}
				catch ( Throwable t ) {
					logger.logError(callbackError, null, "", t);
				}
			}
		}
	}

	public abstract void dispatchEvent(Object listener, Object event);

	/**
	 * Returns a new array ordered from highest to lowest priority.
	 */
	public Object[] getListeners() {
		List theList = new ArrayList();
		for(Iterator i = priorityLists.iterator(); i.hasNext(); ) {
			List x = (List)i.next();
			for(Iterator j = x.iterator(); j.hasNext(); ) {
				theList.add(j.next());
			}
		}
		return theList.toArray(new Object[theList.size()]);
	}
	
}
