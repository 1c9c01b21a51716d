package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.LipcPropertyProvider;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.util.LinkedList;
import java.util.List;

/**
 * Loading this class loads the native dbusjni library and fails with UnsatisfiedLinkError if it is
 * absent. The native side feeds events in through onLipcEvent, and Java consumers take them out
 * with getNextEvent.
 */
public class DBus {
    private static final Logger LOG = Logger.getInstance("DBus");

    private static final LogEvent ADD_TO_QUEUE = new LogEvent(
            "AddingEventToQueue", new String[] { "src", "name", "time" });

    private static final LogEvent DISCONNECTED = new LogEvent(
            "DisconnectedFromDBus", new String[] { "reason" });

    static {
        System.loadLibrary("dbusjni");
    }

    /**
     * These codes go to registerProperty and on to the native side as plain ints, so renumbering
     * them changes what the native side receives.
     */
    public static final int TYPE_INTEGER = 0;
    public static final int TYPE_STRING = 1;
    public static final int TYPE_HASHARRAY = 2;

    public static final int ACCESS_READ_ONLY = 1;
    public static final int ACCESS_WRITE_ONLY = 2;
    public static final int ACCESS_READ_WRITE = 3;

    /**
     * Opens the DBus connection.
     * 
     * @throws ServiceException
     */
    public static native void open() throws ServiceException;
    /**
     * Closes the DBus connection.
     * 
     * @throws ServiceException
     */
    public static native void close() throws ServiceException;
    /**
     * Register a subscription for event sourceName
     * 
     * @param sourceName
     * @throws ServiceException
     */
    public static native void subscribeTo(String sourceName) throws ServiceException;
    /**
     * Unregister a subscription for event sourceName
     * 
     * @param sourceName
     * @throws ServiceException
     */
    public static native void unsubscribeFrom(String sourceName) throws ServiceException;
    /**
     * Sends an event to the Lipc bus
     *
     * @param serviceName
     *      the event to send
     * @param params
     *      the event parameters
     */
    public static native void sendEvent(String serviceName, List params) throws ServiceException;
    /**
     * Asks LIPC for the value of a string property of a service.
     * 
     * @param serviceName
     *      The service name
     * @param propertyName
     *      The name of the property you wish to query
     * @return the value of the property as a String
     * @throws ServiceException
     */
    public static native String getStringProperty(String serviceName, String propertyName)
            throws ServiceException;
    /**
     * Asks LIPC for the value of an int property of a service.
     * 
     * @param serviceName
     *      The service name
     * @param propertyName
     *      The name of the property you wish to query
     * @return the value of the property as an int
     * @throws ServiceException
     */
    public static native int getIntProperty(String serviceName, String propertyName)
            throws ServiceException;
    /**
     * Asks LIPC to set a string property of a service.
     * 
     * @param serviceName
     *      The service name
     * @param propertyName
     *      The name of the property to set
     * @param _value
     *      The new value of the property
     * @throws ServiceException
     */
    public static native void setProperty(String serviceName, String propertyName, String _value)
            throws ServiceException;
    /**
     * Asks LIPC to set an int property of a service.
     * 
     * @param serviceName
     *      The service name
     * @param propertyName
     *      The name of the property to set
     * @param _value
     *      The new value of the property
     * @throws ServiceException
     */
    public static native void setProperty(String serviceName, String propertyName, int _value)
            throws ServiceException;

    public static native List accessProperty(
            String serviceName, String propertyName, List params)
            throws ServiceException;

    public static native void registerProperty(
            String serviceName, LipcPropertyProvider provider, int type, int access)
            throws ServiceException;

    public static native void enableTestSource (String serviceName, boolean enable);
    
    // A FIFO event queue. The next event to be sent out
    // is at the head of the queue
    //
    private static final LinkedList mQueue = new LinkedList();

    /**
     * Waits for and returns the next event posted by the JNI library.
     *
     */
    public static final List getNextEvent() {
        // Blocks with no timeout until an event arrives. Interrupts are swallowed and the wait
        // resumes, so this never returns null and interrupting the caller does not stop it.
        List ev = null;

        synchronized (mQueue) {
            // if we have events in the queue, dispatch
            while (mQueue.size() == 0) {

                // Nothing at the head of mQueue, so wait for
                // a notify, that means we have a new event
                try {
                    // Waiting releases the lock on mQueue so onLipcEvent can add an event; the
                    // loop re-checks the size after every wakeup.
                    mQueue.wait();
                } catch (InterruptedException e) {
                }
            }

            // get the first/next event to dispatch
            // and remove from queue
            ev = (List) mQueue.removeFirst();
        }
        return ev;
    }
    
    // Called only by the JNI library, protected against multiple calls from different threads.
    //
    private static final void onLipcEvent(Object o) {
        synchronized (mQueue) {
            // Each event must be a List whose first two elements are the source and name strings;
            // anything else throws here.
            String src = (String) ((List)o).get(0);
            String name = (String) ((List)o).get(1);

            // The debug entry, with its timestamp, is built only when this bit of the level mask
            // is set.
            if ((LOG.getLevelMask() & 0x80000) != 0) {
                LOG.debug(
                        ADD_TO_QUEUE,
                        new String[] { 
                                src,
                                name,
                                String.valueOf(System.currentTimeMillis()) 
                        }, "");
            }
            
            // D-Bus sends this local signal when the connection is lost. The event is not queued:
            // the bus is closed and a restart is requested from the system service, all while the
            // queue lock is held.
            if ("org.freedesktop.DBus.Local".equals(src) && "Disconnected".equals(name)) {
            	close();
            	LOG.warn(DISCONNECTED, new String[] { "unknown" }, "DBus stopped,so restarting kindle.", null);
                AbstractServiceProvider.getProvider().getSystemService().restartKindle();
                return;
            }
            
            mQueue.addLast(o);
            // One notify wakes one waiter for the one event just added.
            mQueue.notify();
        }
    }
}
