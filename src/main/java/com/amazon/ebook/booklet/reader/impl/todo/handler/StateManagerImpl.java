package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateChangeHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.booklet.reader.sdk.todo.StateObject;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * A state manager that keeps track of the provided keys (books) and their states. Users who register
 * with this state manager will receive events on changes of state for the
 * added keys. So the interaction goes like:
 * <ol>
 * <li>You are interested in monitoring states of the download for "abc.azw", so you add your listener:
 *      StateManagerImpl.getInstance().addStateChangeHandler(myListener)</li>
 * <li>At some point you get a "download queued" state. So you add the item using:
 *      StateManagerImpl.getInstance().addState("abc.azw")</li>
 * <li>Once the download is done, update the state with:
 *      StateManagerImpl.getInstance().updateState("abc.azw", newState);</li>
 * <li>Your listener's onStateChange method will be called with the state update.</li>
 * </ol>
 */
public class StateManagerImpl implements StateManager
{
    private static final Log LOG = Log.getLogger("StateManagerImpl");

    /**
     * 30 minutes is 1,800,000 ms. It is used as both the expiry age and the cleaner's scan period.
     */
    private static final long cleanupDelayMillis = TimeUnit.MILLISECONDS.convert(30, TimeUnit.MINUTES);

    /**
     * The registered handlers that receive events on state change of the added objects.
     */
    protected final Set stateChangeHandlers = new HashSet();

    /**
     * Keeps track of objects (ie: download status) by key. Objects that reached a terminal state
     * and have not been updated for {@link #cleanupDelayMillis} are "automatically" removed
     * from this map.
     */
    protected Map stateObjects = new ConcurrentHashMap();

    /**
     * A manager for removing expired state objects based on a configurable expiration period.
     */
    protected StateManagerCleaner cleaner = new StateManagerCleaner(cleanupDelayMillis);

    /**
     * Holds the single instance of the state manager.
     */
    private static final class InstanceHolder
    {
        /**
         * The actual state manager instance we're storing.
         */
        private static final StateManagerImpl instance = new StateManagerImpl();
    }

    /**
     * Get the state manager singleton.
     */
    public static StateManagerImpl getInstance()
    {
        // The holder class creates the instance on the first call to getInstance(), and class
        // initialization makes that creation thread-safe.
        return InstanceHolder.instance;
    }

    /**
     * Adds a new state object without data for the given key.
     *
     * @param key - The key of the state object.
     * @return The new StateObject.
     */
    public synchronized StateObject addState(String key) throws IllegalArgumentException
    {
        return addStateWithData(key, null);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.amazon.ebook.booklet.reader.sdk.todo.StateManager#addStateWithData(java.lang.String key,
     * java.lang.String data)
     */
    @Override
    public synchronized StateObject addStateWithData(String key, String data)
        throws IllegalArgumentException
    {
        Validate.notEmpty(key);
        // This replaces any existing entry for the key with a fresh object. Cleaner entries queued
        // for the old object stay, but they only remove the new one if it is terminal and its
        // terminated time is old enough.
        stateObjects.put(key, createStateObject(data));
        return (StateObject)stateObjects.get(key);
    }

    /**
     * Creates and returns a new instance of a state Object. For the data for the StateObject
     * corresponds to the arbitrary data that user wants to associate with a state.<br>
     * An example of Data would be an error code or filePath with the download state.
     *
     * @param data - The arbitrary data associated with the StateObject.
     * @return The new StateObject.
     */
    protected DownloadStateObject createStateObject(String data)
    {
        return new DownloadStateObject(data);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.amazon.ebook.booklet.reader.sdk.todo.StateManager#updateState(String,
     * DownloadStateEnum)
     */
    @Override
    public synchronized void updateState(String key, DownloadStateEnum newState)
        throws IllegalArgumentException
    {
        if (StringUtils.isEmpty(key))
        {
            throw new IllegalArgumentException("Key is empty");
        }

        // A key must be added before it can be updated. Unknown keys throw instead of being
        // created.
        if (!stateObjects.containsKey(key))
        {
            throw new IllegalArgumentException("Key does not exist");
        }

        DownloadStateObject stateObject = (DownloadStateObject)stateObjects.get(key);
        DownloadStateEnum oldState = stateObject.getState();

        // Transitions are not enforced. An invalid one is logged and then applied anyway.
        if (!DownloadStateMachine.isValidTransition(oldState, newState))
        {
            // We still set the new state in this case, but log a warning.
            LOG.warning("Trying to update to an invalid new state: from " //$NON-NLS-1$
                + oldState + " to " + newState); //$NON-NLS-1$
        }
        stateObject.setState(newState);

        //If this is a state in which the operation has terminated, we want to set the time at which
        //it was terminated. This is used for clean-up of old state objects after they haven't been
        //touched for a while.
        //In addition, the state object and its associated key should be added to the cleaner.
        if (DownloadStateMachine.TERMINAL_STATES.contains(newState))
        {
            // The terminated time is what the cleaner compares against. Reaching a terminal state
            // again refreshes it and queues the key once more.
            stateObject.markTerminated();
            cleaner.add(key);
        }

        // Handlers run after the new state is stored, so getState() inside a handler already
        // returns it.
        notifyStateChangeHandlers(oldState, newState, key);
    }

    /**
     * Removes the state object stored for the given key.
     *
     * @param key - The key of the state object to remove.
     * @return The removed StateObject, or null if there was none.
     */
    public StateObject removeState(String key)
        throws IllegalArgumentException
    {
        if (StringUtils.isEmpty(key))
        {
            throw new IllegalArgumentException("Cannot remove state because key is empty");
        }
        // This method is not synchronized on the manager and relies on the concurrent map. Returns
        // null when the key is absent.
        return (StateObject)stateObjects.remove(key);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.amazon.ebook.booklet.reader.sdk.todo.StateManager#getState(String)
     */
    @Override
    public synchronized StateObject getState(String key)
        throws IllegalArgumentException
    {
        if (StringUtils.isEmpty(key))
        {
            throw new IllegalArgumentException("Cannot get state because key is empty");
        }
        return (StateObject)stateObjects.get(key);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.amazon.ebook.booklet.reader.sdk.todo.StateManager#addStateChangeHandler(com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateChangeHandler)
     */
    @Override
    public synchronized void addStateChangeHandler(DownloadStateChangeHandler listener)
    {
        LOG.info("Registering to download state change events: " + listener); //$NON-NLS-1$
        // Adding the same handler twice has no effect. A null handler can be stored but is skipped
        // during notification.
        stateChangeHandlers.add(listener);
    }

    /**
     * Remove a state change handler.
     *
     * @param listener - The DownloadStateChangeHandler listener to remove
     */
    public synchronized void removeStateChangeHandler(DownloadStateChangeHandler listener)
    {
        LOG.info("Deregistering from download state change events: " + listener); //$NON-NLS-1$
        stateChangeHandlers.remove(listener);
    }

    /**
     * Get a Map of all Key to StateObject entry.
     *
     * @return Map<String, StateObject> - A map of all StateObjects that store various states of items.
     */
    public synchronized Map getAllStates()
    {
        // A new map is built, but the StateObject values in it are the live ones.
        return new HashMap(stateObjects);
    }

    /**
     * Notify the registered handler listeners.
     *
     * @param oldState - DownloadStateEnum
     * @param newState - DownloadStateEnum
     * @param key - The String key that we are notifying about.
     */
    private synchronized void notifyStateChangeHandlers(DownloadStateEnum oldState, 
        DownloadStateEnum newState, String key)
    {
        if(Log.isDebugEnabled())
        {
            LOG.debug("State changed from " + oldState + " to " + newState + " by " + key);
        }
        // Handlers are collected and removed after the loop, because removing them during
        // iteration would break the HashSet iterator.
        Set listenersToRemove = new HashSet();
        for (Iterator iterator = stateChangeHandlers.iterator(); iterator.hasNext();)
        {
            DownloadStateChangeHandler listener = (DownloadStateChangeHandler)iterator.next();
            try
            {
                // A handler that returns true unregisters itself after this event.
                if (listener != null && listener.onStateChange(oldState, newState, key))
                {
                    //If true is returned, then we should remove this handler.
                    listenersToRemove.add(listener);
                }
            }
            catch (Throwable t)
            {
                // Catching Throwable keeps one failing handler from stopping the others. A handler
                // that throws stays registered.
                LOG.error("Exception while posting state change event for listener ", t);
            }
        }
        //Remove handlers we selected to remove
        for (Iterator removeIterator = listenersToRemove.iterator(); removeIterator.hasNext();)
        {
            DownloadStateChangeHandler listener = (DownloadStateChangeHandler)removeIterator.next();
            LOG.info("Removing download state listener from listeners list: " + listener); //$NON-NLS-1$
            stateChangeHandlers.remove(listener);
        }
    }

    public StateObject getStateObject(String key) { return getState(key); }

    public StateObject getStateById(String key) { return getState(key); }

    public StateObject getDownloadState(String key) { return getState(key); }

    public Map getStateObjects() { return getAllStates(); }

    public void registerDownloadStateChangeHandler(DownloadStateChangeHandler handler) { addStateChangeHandler(handler); }

    /** The record for the key, added first when there is none. */
    public synchronized StateObject getOrCreateState(String key) {
        StateObject state = getState(key);
        return state != null ? state : addState(key);
    }

    /** The record for the key when it was added with the given data, else null. */
    public StateObject findState(String key, String data) {
        StateObject state = getState(key);
        if (state instanceof DownloadStateObject && data != null
                && data.equals(((DownloadStateObject) state).getContentKey())) {
            return state;
        }
        return null;
    }

    public StateObject getStateObjectForProfile(String key, String profileId) {
        StateObject state = getState(key);
        if (state instanceof DownloadStateObject) {
            String owner = ((DownloadStateObject) state).getProfileId();
            if (owner != null && profileId != null && !owner.equals(profileId)) {
                return null;
            }
        }
        return state;
    }

    /** Marks the download for the key as owned by the given profile. */
    public void assignProfile(String key, String profileId) {
        StateObject state = getState(key);
        if (state instanceof DownloadStateObject) {
            ((DownloadStateObject) state).setProfileId(profileId);
        }
    }
}
