package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.PropertyService;
import com.amazon.ebook.pl.service.event.Listener;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Base class for services backed by a lipc service. It forwards property gets and sets, keeps an
 * optional local cache, and receives the service's events once subscribed.
 */
public class LipcService implements LipcEventListener, PropertyService {
 
    // Static data
    // Logger
    private static final Log logger = Log.getInstance("LipcService");

    // Event loggers
    private static final LogEvent eventArrivedEvent = new LogEvent("EventArrived", new String[] { "source", "name", "arg0", "arg1" });
    private static final LogEvent eventTimeEvent = new LogEvent("EventTime", new String[] { "source", "name", "abs-time" });    
    protected static final LogEvent unhandledLipcEvent = 
        new LogEvent("UnhandledLipcEvent", new String[] { "event" });
    protected static final LogEvent callbackErrorEvent = new LogEvent("EventCallbackError", null);
 
    // Sentinel object used to mark properties whose values are cached locally
    protected static final Object cachedMarker = new Object();

    // Member data
    private Map localProperties = new HashMap();
    private Map propChangeNames = new HashMap();
    /**
     * Synchronized so that listeners can be added or removed while events are dispatched.
     * Iteration still needs the explicit lock taken in getListenerIterator.
     */
    private List listeners = Collections.synchronizedList(new LinkedList());
    private String serviceName;
    
    /** 
     * Create a new LIPC enabled service instance. By virtue of its construction,
     * the service is automatically subscribed to the underlying lipc service.
     * @param serviceName the name of the underlying lipc service e.g. "com.torvolor.powerd"
     */
    protected LipcService(String serviceName) {
        this.serviceName = serviceName;
        subscribe(serviceName);
    }
 
    /** 
     * Subscribe to lipc events published by a service and register
     * this instance with the system event queue for them.
     * @param serviceName the name of the underlying lipc service 
     *        e.g. "com.torvolor.powerd"
     */
    protected final synchronized void subscribe(String serviceName) {
        DBus.subscribeTo(serviceName);
        SystemEventQueue.getInstance().addListener(serviceName, this);
    }

    /**
     * Register a property change(PC) event for a property. The property
     * is cached, and the cached value is replaced by the event's first
     * argument whenever the PC event arrives.
     * @param eventName the name of the lipc PC event e.g. "battLevelChanged"
     * @param propName the name of the corresponding property e.g. "battLevel"
     */
    protected final synchronized void registerPropChangeEvent(String eventName, String propName) {
        propChangeNames.put(eventName, propName);
        // The marker is set at once. The first read goes to the service, and its value is kept
        // until the change event replaces it.
        cacheProperty(propName);
    }

    /** 
     * Mark a property as cached: its value is fetched once from the lipc
     * service and afterwards served from the local cache.
     * @param propName the name of the property whose value should be cached.
     */
    protected final synchronized void cacheProperty(String propName) {
        localProperties.put(propName, cachedMarker);
    }

    protected void addListener(Listener listener) {
        listeners.add(listener);
    }
 
    protected void removeListener(Listener listener) {
        listeners.remove(listener);
    }
 
    protected Iterator getListenerIterator() {
        // Copied under the list's own lock, as a synchronized list requires for iteration. Callers
        // then walk the copy without holding the lock.
        synchronized(listeners) {
            return new LinkedList(listeners).iterator();
        }
    }

    /** 
     * Set a property of the underlying lipc service.
     * @propName the name of the property e.g. "touchScreenSaverTimeout"
     * @propValue the String value of the property e.g. "1"
     * @exception ServiceException if the underlying property set fails
     */
    public final void setProperty(String propName, String propValue) {
        DBus.setProperty(serviceName, propName, propValue);
    }
 
    /** 
     * Set a property of the underlying lipc service.
     * @propName the name of the property e.g. "touchScreenSaverTimeout"
     * @propValue the int value of the property e.g. 1
     * @exception ServiceException if the underlying property set fails.
     */
    public final void setProperty(String propName, int propValue) {
        DBus.setProperty(serviceName, propName, propValue);
    }
 
    /** 
     * Access a method of the underlying lipc service.
     * @propName the name of the property
     * @arguments the list of arguments of the property
     * @return the result list returned by the service
     * @exception ServiceException if the underlying property access fails.
     */
    public final List accessProperty(String propName, List arguments) {
        return DBus.accessProperty(serviceName, propName, arguments);
    }
 
    /** 
     * Set the local value of a property of the underlying lipc service.
     * The new value will be returned as if it were obtained from the 
     * underlying lipc service, until it is updated again.
     * @propName the name of the property whose cache value is to be updated
     * @propValue the new String value of the property
     */
    public final synchronized void setLocalProperty(String propName, String propValue) {
        localProperties.put(propName, propValue);
    }
 
    /** 
     * Just like the String version, for Number values.
     */
    public final synchronized void setLocalProperty(String propName, Number propValue) {
        localProperties.put(propName, propValue);
    }
    
    /** 
     * Just like the String version, for int values.
     */
    public final synchronized void setLocalProperty(String propName, int propValue) {
        // Boxed to Integer so that getIntProperty serves it from the cache. getStringProperty
        // would still go to the service.
        localProperties.put(propName, new Integer(propValue));
    }
 
    /** 
     * Get the local cached value of a property of the underlying lipc service.
     * @propName the name of the property whose value is to be returned
     * @return the cached value, the cache marker, or null if not cached
     */
    protected final synchronized Object getLocalProperty(String propName) {
        return localProperties.get(propName);
    }
 
    /** 
     * Get the value of a property of the underlying lipc service as an int.
     * @propName the name of the property whose value is to be returned
     * @return the int value of the property obtained from the cache or
     *         from the lipc service as appropriate.
     * @exception ServiceException if underlying op fails
     */
    public synchronized int getIntProperty(String propName) {
        // A Number in the cache is returned directly. A marker or a String triggers a service call
        // whose result replaces it as an Integer. With no entry, the call is made every time and
        // nothing is stored. For example, after cacheProperty("battLevel") the first call fetches
        // 80, and later calls return 80 without a service call.
        Object value = getLocalProperty(propName);
 
        if (value instanceof Number)
            return ((Number) value).intValue();
 
        int numericValue = DBus.getIntProperty(serviceName, propName);
        if (value != null)
            localProperties.put(propName, new Integer(numericValue));

        return numericValue;
    }
 
    /** 
     * Get the value of a property of the underlying lipc service as a String.
     * @propName the name of the property whose value is to be returned
     * @return the String value of the property obtained from the cache or
     *         from the lipc service as appropriate.
     * @exception ServiceException if underlying op fails
     */
    public synchronized String getStringProperty(String propName) {
        // Works like getIntProperty for Strings. A cached Integer is not converted but refetched
        // and replaced by a String, so alternating between the two getters on one property goes
        // back to the service at every switch.
        Object value = getLocalProperty(propName);
 
        if (value instanceof String)
            return value.toString();
 
        String stringValue = DBus.getStringProperty(serviceName, propName);
        if (value != null)
            localProperties.put(propName, stringValue);
        return stringValue;
    }
 
    // Logs the event and updates the cache for registered property change events
    public synchronized void onLipcEvent(String name, String event, List args, boolean isActiveFlag) {
        if (isActiveFlag)
            logger.info(eventArrivedEvent, new String[] {
                name, event, (args != null && args.size() > 0) ? args.get(0).toString() : "<None>",
                (args != null && args.size() > 1) ? args.get(1).toString() : "<None>"
            }, null);
 
        // The timing entry is written only when that logger flag bit is set.
        if ((logger.getFlags() & 0x80000) != 0)
            logger.logPerf(eventTimeEvent, 
                new String[]{name, event, String.valueOf(System.currentTimeMillis())}, null);
 
        // Only registered change events update the cache, and only with the first argument, stored
        // as received; args must then hold at least one element. A non-Number argument makes the
        // next getIntProperty go back to the service.
        if (propChangeNames.containsKey(event) && args != null) {
            String propName = (String) propChangeNames.get(event);
            localProperties.put(propName, args.get(0));
        }
    }
 
}
