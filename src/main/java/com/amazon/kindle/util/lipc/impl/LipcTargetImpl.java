package com.amazon.kindle.util.lipc.impl;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcRequest;
import com.amazon.kindle.util.lipc.LipcTarget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handle for one named target, reached through a source; every call passes the source's ID and
 * this target's name. Property reads use a cache that is filled by registered change events.
 */
public class LipcTargetImpl implements LipcTarget {

    private static final Log LOG = Log.ue("LipcTargetImpl");

    // Marker cached for a property that has a registered change event but no value yet
    private static final Object NO_VALUE = new Object();
    /**
     * One listener is shared by every registered change event and feeds onPropertyEvent. register
     * and unregister must pass this same instance so removeListener finds it.
     */
    private final LipcEventListener eventListener;
    private final LipcEventHandler defaultEventHandler;
    private String targetName;
    private LipcSourceImpl source;
    // Map of event name -> property name
    private Map eventToProperty;
    private Map propertyCache;
    // Map of event name -> LipcEventHandler
    private Map eventHandlers;
    private Lipc lipc = LipcServiceImpl.getLipc();

    LipcTargetImpl(LipcSourceImpl source,
                   String targetService)
    {
        this.source     = source;
        this.targetName = targetService;
        // Built up front, so addLipcEventListener with a null event name always finds a handler
        // and never stores a new one in the map.
        this.defaultEventHandler = new LipcEventHandler(this, true);
        eventListener = new LipcEventListener() {
            public void onLipcEvent(LipcEvent event) {
                onPropertyEvent(event.getEventName(), event.getArgs());
            }
        };
    }

    public long getTargetID() {
        return source.getSourceID();
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#setProperty(java.lang.String, java.lang.String)
     */
    public final synchronized void setProperty(String propertyName, String value)
    throws LipcException {
        // A null value is sent as "", so the target cannot tell a null value from an empty string.
        lipc.setProperty(source.getSourceID(), targetName, propertyName,
                         (value == null)? "" : value);
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#setDynamicProperty(java.lang.String, java.lang.String)
     */
    public final synchronized void setDynamicProperty(String propertyName,
                                                      String value)
    throws LipcException {
        lipc.setDynamicProperty(source.getSourceID(), targetName,
                                propertyName, (value == null)? "" : value);
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#setProperty(java.lang.String, int)
     */
    public final synchronized void setProperty(String propertyName, int value)
    throws LipcException {
        lipc.setProperty(source.getSourceID(), targetName, propertyName, value);
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#setDynamicProperty(java.lang.String, int)
     */
    public final synchronized void setDynamicProperty(String propertyName, int value)
    throws LipcException {
        lipc.setDynamicProperty(source.getSourceID(), targetName,
                                propertyName, value);
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#accessProperty(java.lang.String, java.util.List)
     */
    public final synchronized List accessProperty(String methodName,
                                                  List values)
    throws LipcException {
        return lipc.accessProperty(source.getSourceID(), targetName,
                                   methodName, values);
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#accessDynamicProperty(java.lang.String, java.util.List)
     */
    public final synchronized List accessDynamicProperty(String methodName,
                                                         List values)
    throws LipcException {
        return lipc.accessDynamicProperty(source.getSourceID(), targetName,
                                          methodName, values);
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#getIntProperty(java.lang.String)
     */
    public synchronized int getIntProperty(String propertyName)
    throws LipcException {
        // If the property is cached by event then use the cached value
        // else get the value from the target
        Object o = getCachedValue(propertyName);
        // Cache states: null means no change event is registered, so read from the target and
        // cache nothing. NO_VALUE means an event is registered but nothing has arrived, so the
        // fetched value is stored. A Number means an event supplied the value. A cached String is
        // not a Number, so it is fetched again and replaced by an Integer.
        if (o instanceof Number) {
            return ((Number)o).intValue();
        }
        int n = lipc.getIntProperty(source.getSourceID(), targetName, propertyName);
        if (o != null) {
            cacheValue(propertyName, new Integer(n)); // registered event but no update yet
        }
        return n;
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#getDynamicIntProperty(java.lang.String)
     */
    public synchronized int getDynamicIntProperty(String propertyName)
    throws LipcException {
        // If the property is cached by event then use the cached value
        // else get the value from the target
        Object o = getCachedValue(propertyName);
        // Same cache rules as getIntProperty.
        if (o instanceof Number) {
            return ((Number)o).intValue();
        }
        int n =  lipc.getDynamicIntProperty(source.getSourceID(), targetName, propertyName);
        if (o != null) {
            cacheValue(propertyName, new Integer(n)); // registered event but no update yet
        }
        return n;
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#getStringProperty(java.lang.String)
     */
    public synchronized String getStringProperty(String propertyName)
    throws LipcException {
        // If the property is cached by event then use the cached value
        // else get the value from the target
        Object o = getCachedValue(propertyName);
        // Same cache rules as getIntProperty, with String as the accepted type. A cached Number is
        // fetched again and replaced by the String.
        if (o instanceof String) {
            return (String)o;
        }
        String s = lipc.getStringProperty(source.getSourceID(), targetName, propertyName);
        if (o != null) {
            cacheValue(propertyName, s); // registered event but no update yet
        }
        return s;
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#getDynamicStringProperty(java.lang.String)
     */
    public synchronized String getDynamicStringProperty(String propertyName)
    throws LipcException {
        // If the property is cached by event then use the cached value
        // else get the value from the target
        Object o = getCachedValue(propertyName);
        // Same cache rules as getStringProperty.
        if (o instanceof String) {
            return (String)o;
        }
        String s = lipc.getDynamicStringProperty(source.getSourceID(), targetName, propertyName);
        if (o != null) {
            cacheValue(propertyName, s); // registered event but no update yet
        }
        return s;
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#addLipcEventListener(com.amazon.kindle.util.lipc.LipcEventListener)
     */
    public void addLipcEventListener(LipcEventListener l)
    throws LipcException {
        addLipcEventListener(null, l);
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#removeLipcEventListener(com.amazon.kindle.util.lipc.LipcEventListener)
     */
    public void removeLipcEventListener(LipcEventListener l)
    throws LipcException {
        removeLipcEventListener(null, l);
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#addLipcEventListener(java.lang.String, com.amazon.kindle.util.lipc.LipcEventListener)
     */
    public synchronized void addLipcEventListener(String eventName,
                                                  LipcEventListener l)
    throws LipcException {
        if (eventHandlers == null) {
            eventHandlers = new HashMap();
        }
        LipcEventHandler eventHandler = null;
        // Always have a default event handler
        // which receives all events
        // so the event handler can be used to register specific or default event listeners
        if (eventName == null) {
            eventHandler = defaultEventHandler;
        }
        else { 
            // A null name never reaches this lookup, so the null key put below is never used for
            // the default handler.
            eventHandler = (LipcEventHandler)eventHandlers.get(eventName);
        }
        // Only a named event can get here. Its handler subscribes at the source once, and later
        // listeners for that name share it.
        if (eventHandler == null) {
            eventHandler = new LipcEventHandler(this);
            eventHandlers.put(eventName, eventHandler);
            source.subscribe(this.getName(), eventName, eventHandler);
        }
        else if (eventName == null && eventHandler.size() == 0) {
            // Just having a default event handler for the target is not sufficient
            // since a subscription to the event must be registered with the source
            source.subscribe(this.getName(), eventName, eventHandler);
        }
        // This must stay after the size check above. Adding first would make size() nonzero and
        // skip the default handler's subscription.
        eventHandler.addListener(l);
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#removeLipcEventListener(java.lang.String, com.amazon.kindle.util.lipc.LipcEventListener)
     */
    public synchronized void removeLipcEventListener(String eventName,
                                                     LipcEventListener l)
    throws LipcException {
        // The map is created on the first add, so null means no listener was ever added.
        if (eventHandlers == null) {
            return;
        }
        LipcEventHandler eventHandler = null;
        if (eventName == null) {
            eventHandler = defaultEventHandler;
        }
        else {
            eventHandler = (LipcEventHandler)eventHandlers.get(eventName);
        }
        if (eventHandler == null) {
            return;          // Can't remove listener: no listener for this event
        }
        eventHandler.removeListener(l);
        // When the last listener goes, unsubscribe and drop a named handler. The default handler
        // stays in its field and subscribes again when its next first listener is added.
        if (eventHandler.size() == 0) {
            if (eventName != null) {
                eventHandlers.remove(eventName);
            }
            source.unsubscribe(this.getName(), eventName);
        }
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#getName()
     */
    public String getName() {
        return targetName;
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#registerPropChangeEvent(java.lang.String, java.lang.String)
     */
    public synchronized void registerPropChangeEvent(String propChangeEvent, String property) {
        if (eventToProperty == null)
            eventToProperty = new HashMap();
        // Registering an event again replaces its property. The marker below overwrites any cached
        // value, so reads go to the target until a new event arrives.
        eventToProperty.put(propChangeEvent, property);
        // Register with a marker value so that we can check that there is a registered event
        cacheValue(property, NO_VALUE);
        try {
            // A failed subscription is only logged. The property stays marked, so the first read
            // caches the fetched value.
            this.addLipcEventListener(propChangeEvent, eventListener);
       }
        catch (LipcException e) {
            LOG.a(Log.fCy, new String[] { Integer.toString(e.getErrorCode()) }, null);
        }
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcTarget#unregisterPropChangeEvent(java.lang.String)
     */
    public void unregisterPropChangeEvent(String propChangeEvent) {
        if (eventToProperty == null)
            return;
        // A non-null property name means registerPropChangeEvent ran, and its cacheValue created
        // propertyCache. Removing the entry makes reads go to the target again.
        String propertyName = (String)eventToProperty.remove(propChangeEvent);
        if (propertyName != null) {
            // Remove cache
            propertyCache.remove(propertyName);
        }
        try {
            this.removeLipcEventListener(propChangeEvent, eventListener);
       }
        catch (LipcException e) {
            LOG.a(Log.fCy, new String[] { Integer.toString(e.getErrorCode()) }, null);
        }
    }
 
    /**
     * Only the first event argument is cached. Events without arguments, or for names with no
     * registered property, leave the cache unchanged.
     */
    private synchronized void onPropertyEvent(String eventName, List params) {
        if (eventToProperty == null)
            eventToProperty = new HashMap();
        // Check if this is a property event to cache
        if (eventToProperty.containsKey(eventName) && params != null) {
            String propertyName = (String)eventToProperty.get(eventName);
            // Update cache
            cacheValue(propertyName, params.get(0));
        }
    }

    private synchronized void cacheValue(String propertyName, Object value) {
        if (propertyCache == null)
            propertyCache = new HashMap();
        propertyCache.put(propertyName, value);
    }

    private final synchronized Object getCachedValue(String propertyName) {
        if (propertyCache == null)
            return null;
        return propertyCache.get(propertyName);
    }

    /* (non-Javadoc) @see java.lang.Object#equals(java.lang.Object) */
    public boolean equals( Object o ) {
        if( o instanceof LipcTargetImpl ) {
            LipcTargetImpl otherTarget = (LipcTargetImpl)o;
            // Equality uses the target name and source only, matching hashCode below. Cache and
            // listener state are ignored.
            return ( (this.targetName.equals(otherTarget.targetName)) &&
                     (this.source.equals(otherTarget.source) ) );
        } else {
            return false;
        }
    }

   /* (non-Javadoc) @see java.lang.Object#hashCode() */
   public int hashCode()  {
       return ( this.targetName.hashCode() ^ this.source.hashCode() );
   }

    /* (non-Javadoc) @see java.lang.Object#toString() */
    public String toString() {
        return "LipcTarget for:" + targetName + " associated with:" + source.getName();
    }
 
	/**
	 * Incoming events go to the default handler only.
	 */
	void dispatch(LipcEvent event, boolean native_thread) {
		defaultEventHandler.a(event, native_thread);
	}

	/**
	 * After a named event's handler ran, the event also goes to the listeners of all events.
	 */
	void handleEvent(LipcEvent event, boolean handled) {
		defaultEventHandler.dispatchEvent(event, handled);
	}

	public Object methodCall(LipcRequest request) throws LipcException {
		if (StringUtil.pT(request.getTargetServiceName())) {
			// Default to this target's service name when the request names none
			request.setTargetServiceName(this.targetName);
		}
		return this.lipc.methodCall(source.getSourceID(), request);
	}
    
}
