/*
 * Presents the device's storage to the framework by talking to the volumd service through the
 * LipcService base class. Space and availability figures are fetched as int properties on each
 * call, while the drive mode is cached in a static field. That field is read once in the
 * constructor and then updated only by driveModeStateChanged events. On a real change, the handler
 * rewrites the local availability property and then tells every registered StorageListener the new
 * state. External storage is reported as absent: the count is zero and every per-index query
 * throws.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.config.Configuration;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.StorageService;
import com.amazon.ebook.pl.service.event.StorageStatus;
import com.amazon.ebook.pl.service.event.StorageListener;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.util.Iterator;
import java.util.List;

public class VolumdStorageService
    extends LipcService
    implements StorageService
{
    private static final Logger log =
        Logger.getInstance("StorageService");
    protected static final LogEvent storageAvailabilityEvent = new LogEvent("StorageStatus",
            new String[] {"listener", "state"});
    protected static final LogEvent setPropertyErrorEvent = new LogEvent("SetPropertyError",
            new String[] {"prop", "err-code"});
    protected static final LogEvent unhandledEvent = new LogEvent("UnhandledEvent", new String[] {"event"});
    protected static final LogEvent eventErrorEvent = new LogEvent("EventError");
    protected static final LogEvent ignoreStateChangeEvent = new LogEvent("IgnoreVolumdStateChange",
            new String[] {"ignoringState"});
    protected static final LogEvent invalidStateEvent = new LogEvent("InvalidVolumdStateInFramework",
            new String[] {"volumdState", "frameworkState"});

    /*--------- private constants ---------*/

    private static final String volumdServiceName = "com.torvolor.volumd";
    /**
     * This is the only event onLipcEvent acts on; it is registered against driveModeProperty in
     * the constructor.
     */
    private static final String driveModeChangedEvent = "driveModeStateChanged";
    private static final String userstoreFreeSpaceProperty = "userstoreFreeSpace";
    private static final String userstoreTotalSpaceProperty = "userstoreTotalSpace";
    private static final String userstoreIsAvailableProperty = "userstoreIsAvailable";
    private static final String driveModeProperty = "driveModeState";
    private static final String userstoreReadyToUnmountProperty = "userstoreReadyToUnMount";
    
    /*
     * Configurable paths, with their defaults
     */
    private String removableMediaPath = "/mnt/mmc";
    private String userStorePath = "/mnt/us";

    /*--------- private state ---------*/

    private static volatile int driveModeState = -1;
    private static volatile boolean mountReady = false;

    /*-------- public constructor, methods -------*/

    public VolumdStorageService(Configuration config)
        throws ServiceException
    {
        super(volumdServiceName);
        // The current mode is read before the event registration below, so the first change event
        // is compared against the real state rather than the initial -1.
        driveModeState = getIntProperty(driveModeProperty);
        /*
         * Retrieve configurable parameters
         */
        removableMediaPath = config.getString("REMOVEABLE_MEDIA_PATH_PREFIX", removableMediaPath);
        /*
         * Retrieve configurable parameters
         */
        userStorePath = config.getString("USER_STORE_PATH_PREFIX", userStorePath);
        registerPropChangeEvent(driveModeChangedEvent, driveModeProperty);
    }

    public void addStorageListener(StorageListener listener)
    {
        addListener(listener);
    }

    public int getExternalCount()
    {
        // No external volumes exist, so the index-taking external methods throw for any index,
        // including 0.
        return 0;
    }

    public long getExternalTotalSpace(int index)
        throws IllegalArgumentException
    {
        // There is no external storage, so always throw
        throw new IllegalArgumentException("No legal external storage");
    }

    public long getExternalFreeSpace(int index)
        throws IllegalArgumentException
    {
        // There is no external storage, so always throw
        throw new IllegalArgumentException("No legal external storage");
    }

    public long getUserstoreFreeSpace()
    {
        // Each call reads the property again from volumd; the int result is widened to long.
        return getIntProperty(userstoreFreeSpaceProperty);
    }

    public long getUserstoreTotalSpace()
    {
        return getIntProperty(userstoreTotalSpaceProperty);
    }

    public boolean isExternalAvailable(int index)
        throws IllegalArgumentException
    {
        // There is no external storage, so always throw
        throw new IllegalArgumentException("No legal external storage");
    }

    public int getDriveModeState()
    {
        // Returns the cached value without querying volumd; it changes only when onLipcEvent
        // applies a change.
        return driveModeState;
    }

    public boolean isUserstoreAvailable()
    {
        // Any nonzero value counts as available; onLipcEvent stores 1 or 0 here depending on the
        // drive mode.
        return (0 != getIntProperty(userstoreIsAvailableProperty));
    }

    public void removeStorageListener(StorageListener listener)
    {
        removeListener(listener);
    }

    /*
     * LipcService event handler
     */
    public void onLipcEvent(String service, String event, List args, boolean initial)
    {
        // Upcall
        super.onLipcEvent(service, event, args, true);
        // The base class has already seen the event, with initial passed as true whatever the
        // caller gave.
        if (driveModeChangedEvent.equals(event))
        {
            int oldState = driveModeState;
            // The first event argument is expected to be a Number holding the new mode.
            int newState = ((Number) args.get(0)).intValue();
            // Two cases are dropped without notifying anyone: an unchanged mode, and a move from 0
            // to 3. For example, cached 0 with event 3 is ignored and the cache stays 0, but
            // cached 3 with event 0 is applied.
            if (((0 == oldState) && (3 == newState)) || (newState == oldState))
            {
                log.notice(ignoreStateChangeEvent, new String[] {Integer.toString(newState)},
                    "Ignoring volumd state change as it is a noop");
                return;
            }

            // The cache is updated before the property write and the notification, so a listener
            // calling getDriveModeState sees the new value.
            driveModeState = newState;
            // State from array list is already integer value

            if (driveModeState == 0)
            {
                // Mode 0 alone marks the userstore available; for example, a move from 0 to 1
                // stores 0 in the property.
                setLocalProperty(userstoreIsAvailableProperty, 1);
            }
            else
            {
                setLocalProperty(userstoreIsAvailableProperty, 0);
            }

            StorageStatus enterEvent =
                new StorageStatus(driveModeState);

            notifyStorageListeners(enterEvent);
        }
        else
        {
            // Any other event is only logged, with an empty message.
            log.notice(unhandledEvent, new String[] {event}, "");
        }
    }

    /*--------- Private instance methods ---------*/

    private void notifyStorageListeners(StorageStatus event)
    {
        Iterator iter = getListenerIterator();
        while (iter.hasNext())
        {
            // Each listener gets its own try block, so a listener that throws, even with an Error,
            // is logged and the remaining listeners are still notified.
            try
            {
                StorageListener listener = (StorageListener) iter.next();
                log.info(storageAvailabilityEvent, new String[] {listener.toString(),
                        Integer.toString(event.getState())}, "sending event...");
                listener.onStorageAvailabilityChange(event);
                log.info(storageAvailabilityEvent, new String[] {listener.toString(),
                        Integer.toString(event.getState())}, "processing complete");
            }
            catch (Throwable t)
            {
                log.error(eventErrorEvent, null, "Error in event callback", t);
            }
        }
    }

    /**
     * Return the path where removable media is mounted.
     * 
     * @return the path
     */
    public String getRemovableMediaPath()
    {
        return removableMediaPath;
    }

    /**
     * Return the path where user storage is mounted.
     * 
     * @return the path
     */
    public String getUserStorePath()
    {
        return userStorePath;
    }

    /**
     * Notify volumd that the user store is ready for unmounting.
     */
    public void notifyReadyToUnmount()
    {
        try
        {
            // The value is written to volumd's property; a ServiceException is logged with its
            // error code and not passed on to the caller.
            setProperty(userstoreReadyToUnmountProperty, 1);
        }
        catch (ServiceException se)
        {
            log.error(setPropertyErrorEvent, new String[] {userstoreReadyToUnmountProperty,
                    Integer.toString(se.getErrorCode())}, "Error setting Lipc property", se);
        }
    }
}
