package com.amazon.kindle.util.lipc;

import java.util.EventObject;
import java.util.List;

/**
 * A LipcEvent instance represents a LIPC event.
 */
public class LipcEvent extends EventObject 
{

    /**
     * Serial version
     */
    private static final long serialVersionUID = 1L;

    /**
     * The name of the LIPC event
     */
    private String eventName;

    /**
     * The LIPC event arguments
     */
    private List args;

    /**
     * Create a LIPC event
     * @param serviceName the name of the LIPC service that delivered the
     * event.
     * @param eventName the name of the LIPC event
     * @param args the LIPC event arguments
     */
    public LipcEvent(LipcServiceName serviceName, String eventName,
            List args) {
        // The service name becomes the EventObject source, and EventObject rejects a null source
        // with IllegalArgumentException, so serviceName must be non-null. getEventSource casts the
        // source back to LipcServiceName.
        super(serviceName);
        this.eventName = eventName;
        // The list is stored by reference, not copied, so later changes by the caller are visible
        // through getArgs and the indexed getters. A null list is allowed and is treated as having
        // no arguments.
        this.args = args;
    }

    /**
     * Copy constructor
     * @param e the LipcEvent instance from which this instance is copied
     */
    public LipcEvent(LipcEvent e) {
        // Shallow copy. The new event shares the same args list object as the original.
        this(e.getEventSource(), e.getEventName(), e.getArgs());
    }

    /**
     * Return the name of the LIPC service that delivered the event
     * @return the name of the LIPC service that delivered the event
     */
    public LipcServiceName getEventSource() {
        return (LipcServiceName)getSource();
    }

    /**
     * Return the name of the LIPC event.
     * @return the name of the LIPC event
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * Return the number of arguments in the list of event arguments.
     * @return the number of arguments in the list of event arguments
     */
    public int getArgCount() {
        // A null argument list counts as empty, so callers can loop up to this count without
        // checking for null.
        return (args == null) ? 0 : args.size();
    }

    /**
     * Return the kth integer argument
     * @param k the index in the list of the integer argument
     * @return the kth integer argument
     */
    public long getIntArg(int k) {
        // Only the upper bound is checked. A negative k passes this test and fails inside List.get
        // instead.
        if (args != null && k < args.size()) {
            // The element must be an Integer, or a ClassCastException is thrown. It is widened to
            // long through intValue, so the result always stays within the int range.
            return ((Integer)args.get(k)).intValue();
        }
        // This also covers a null args list, so for an event with no arguments every index is out
        // of range.
        throw new IndexOutOfBoundsException("Index out of range");
    }

    /**
     * Return the kth string argument
     * @param k the index in the list of the string argument
     * @return the kth string argument
     */
    public String getStringArg(int k) {
        if (args != null && k < args.size()) {
            // The element must be a String or null. Any other type throws ClassCastException.
            return (String)args.get(k);
        }
        throw new IndexOutOfBoundsException("Index out of range");
    }

    /**
     * Return the kth argument.
     * @param k the index in the list of the argument
     * @return the kth argument
     */
    public Object getArg(int k) {
        if (args != null && k < args.size()) {
            return args.get(k);
        }
        throw new IndexOutOfBoundsException("Index out of range");
    }

    /**
     * Return all the arguments
     * @return a list of all the arguments
     */
    public List getArgs() {
        // Returns the stored list itself, or null if the event was built without arguments.
        return args;
    }

}
